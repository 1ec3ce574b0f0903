/*
 * Connects the four view fields of MessageActivity to its layout and clears them in unbind(),
 * which throws if it is called twice.
 */
package com.valsano.home.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.home.R;

/**
 * @Package: com.valsano.home.activity
 * @ClassName: MessageActivity_ViewBinding
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    // findRequiredView only checks that the view exists and does no cast, since these fields are
    // plain View; findRequiredViewAsType also checks the class. Both throw IllegalStateException
    // when a lookup fails.
    target.topBackBtn = Utils.findRequiredView(source, R.id.topBackBtn, "field 'topBackBtn'");
    target.backImageView = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView'");
    target.lv_message = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lv_message'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so a later call stops at the check above.
    this.target = null;

    target.topTitle = null;
    target.topBackBtn = null;
    target.backImageView = null;
    target.lv_message = null;
  }
}
