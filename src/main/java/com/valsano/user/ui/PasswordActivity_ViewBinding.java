/*
 * Connects PasswordActivity's sixteen view fields to views in a layout and later releases them.
 * The one-argument constructor passes the window's decor view to the two-argument one, which
 * assigns each field by id and expected class. unbind must come after construction and may run
 * only once, because it clears target and then nulls every field the constructor set.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class PasswordActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private PasswordActivity target;

  @UiThread
  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // The decor view covers the whole window, so the activity's layout must already be set, or the
    // lookups will not find the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordActivity_ViewBinding(PasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the given class. The quoted
    // text names the field in that exception, so a mismatch between layout and field surfaces at
    // bind time rather than on first use.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", ShapeTextView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.okBtn, "field 'okBtn'", ShapeTextView.class);
    target.newPasswordEdit = Utils.findRequiredViewAsType(source, R.id.newPasswordEdit, "field 'newPasswordEdit'", EditText.class);
    target.phoneCheckLayout = Utils.findRequiredViewAsType(source, R.id.phoneCheckLayout, "field 'phoneCheckLayout'", LinearLayout.class);
    target.againPasswordEdit = Utils.findRequiredViewAsType(source, R.id.againPasswordEdit, "field 'againPasswordEdit'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.code_edit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'code_edit'", EditText.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.passwordLayout, "field 'passwordLayout'", LinearLayout.class);
    target.checkTv = Utils.findRequiredViewAsType(source, R.id.checkTv, "field 'checkTv'", TextView.class);
    target.settingTv = Utils.findRequiredViewAsType(source, R.id.settingTv, "field 'settingTv'", TextView.class);
    target.clearNumber = Utils.findRequiredViewAsType(source, R.id.clearNumber, "field 'clearNumber'", ImageView.class);
    target.seePassword = Utils.findRequiredViewAsType(source, R.id.seePassword, "field 'seePassword'", ImageView.class);
    target.seePasswordAgain = Utils.findRequiredViewAsType(source, R.id.seePasswordAgain, "field 'seePasswordAgain'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordActivity target = this.target;
    // A repeated call finds the reference already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so code that runs after
    // unbind sees null for each of them.
    target.topTitle = null;
    target.topBackBtn = null;
    target.nextBtn = null;
    target.okBtn = null;
    target.newPasswordEdit = null;
    target.phoneCheckLayout = null;
    target.againPasswordEdit = null;
    target.toolbar = null;
    target.backImageView = null;
    target.code_edit = null;
    target.passwordLayout = null;
    target.checkTv = null;
    target.settingTv = null;
    target.clearNumber = null;
    target.seePassword = null;
    target.seePasswordAgain = null;
  }
}
