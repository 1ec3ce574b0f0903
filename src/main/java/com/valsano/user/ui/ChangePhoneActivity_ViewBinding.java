/*
 * Attaches a ChangePhoneActivity to its ten views. The constructors resolve each view from R.id
 * under a root view and write it into the activity field of the same name, and unbind sets those
 * fields back to null. The one-argument form searches the window's decor view, so the layout must
 * already be in place, as it is when onCreate calls setContentView first.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.valsano.user.R;
import com.valsano.base.component.ShapeTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import binding.ViewFinder;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from binding until unbind; null afterwards.
   */
  public ChangePhoneActivity target;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Delegates with the decor view as root, so both constructors end in the same lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target, View source) {
    this.target = target;
    // The class argument fixes each field's type: tv_send_test arrives as ShapeTextView, and the
    // two inputs as EditText.
    target.backImageView = ViewFinder.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.rb_old_number = ViewFinder.findRequiredViewAsType(source, R.id.rb_old_number, "field 'rb_old_number'", RadioButton.class);
    target.rb_new_number = ViewFinder.findRequiredViewAsType(source, R.id.rb_new_number, "field 'rb_new_number'", RadioButton.class);
    target.tv_old_number = ViewFinder.findRequiredViewAsType(source, R.id.tv_old_number, "field 'tv_old_number'", TextView.class);
    target.et_new_number = ViewFinder.findRequiredViewAsType(source, R.id.et_new_number, "field 'et_new_number'", EditText.class);
    target.et_test = ViewFinder.findRequiredViewAsType(source, R.id.et_test, "field 'et_test'", EditText.class);
    target.tv_send_test = ViewFinder.findRequiredViewAsType(source, R.id.tv_send_test, "field 'tv_send_test'", ShapeTextView.class);
    target.tv_next = ViewFinder.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.oldPhone = ViewFinder.findRequiredViewAsType(source, R.id.oldPhone, "field 'oldPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // target is nulled straight after this check, so only the first unbind clears anything and any
    // later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the activity keeps none of the bound
    // views after unbinding.
    target.backImageView = null;
    target.rb_old_number = null;
    target.rb_new_number = null;
    target.tv_old_number = null;
    target.et_new_number = null;
    target.et_test = null;
    target.tv_send_test = null;
    target.tv_next = null;
    target.toolbar = null;
    target.oldPhone = null;
  }
}
