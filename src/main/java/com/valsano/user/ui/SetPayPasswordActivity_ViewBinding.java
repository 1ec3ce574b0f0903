/*
 * Binds the password-setting screen's view fields to views found by id in a root view, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view, so
 * the layout must already be set. The two-argument constructor stores the target and fills each of
 * the nine fields with a required, type-checked lookup. unbind may run only once: it nulls the
 * stored target and throws on a repeat call.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.base.component.PasswordInputView;
import com.valsano.base.component.ShapeBackGroundRelationView;
import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;

public class SetPayPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; a null here means the bindings were already cleared.
   */
  private SetPayPasswordActivity target;

  @UiThread
  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target, View source) {
    this.target = target;

    // Each lookup is required. If the id is missing from source or the view is not of the given
    // class, Utils throws, and the quoted field name appears in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirm'", ShapeTextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", PasswordInputView.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", PasswordInputView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.srvBoderPwd = Utils.findRequiredViewAsType(source, R.id.srv_boder_pwd, "field 'srvBoderPwd'", ShapeBackGroundRelationView.class);
    target.srvBoderPwdConfirm = Utils.findRequiredViewAsType(source, R.id.srv_boder_pwd_confirm, "field 'srvBoderPwdConfirm'", ShapeBackGroundRelationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPasswordActivity target = this.target;
    // The target is read into a local and checked, then the field is nulled before the views are
    // released, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.topTitle = null;
    target.topBackBtn = null;
    target.confirm = null;
    target.etPwd = null;
    target.etPwdConfirm = null;
    target.tvError = null;
    target.srvBoderPwd = null;
    target.srvBoderPwdConfirm = null;
  }
}
