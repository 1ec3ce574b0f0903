/*
 * Assigns PayVerifyActivity's seven view fields from a layout by id and type, and releases them on
 * unbind. The one-argument constructor searches the activity's decor view. unbind clears target
 * before the fields, so a second call throws.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class PayVerifyActivity_ViewBinding implements Unbinder {
  private PayVerifyActivity target;

  @UiThread
  public PayVerifyActivity_ViewBinding(PayVerifyActivity target) {
    // The decor view spans the whole window, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayVerifyActivity_ViewBinding(PayVerifyActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    // The ids use underscore names (btn_send, tv_phone, et_verifyCode) unlike the camelCase
    // fields. The activity's onClick compares against these same ids.
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", ShapeTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", ShapeTextView.class);
    // A missing id or a view of another class stops binding with an exception that names the
    // quoted field.
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifyCode, "field 'etVerifyCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the view references held in the activity's public fields.
    target.toolbar = null;
    target.topTitle = null;
    target.topBackBtn = null;
    target.btnSend = null;
    target.tvPhone = null;
    target.btnNext = null;
    target.etVerifyCode = null;
  }
}
