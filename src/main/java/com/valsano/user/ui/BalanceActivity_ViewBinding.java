/*
 * Binds BalanceActivity's nine annotated view fields by id and clears them again. The one-argument
 * constructor searches the window's decor view, so the layout must already be set with
 * setContentView. Each lookup throws if the id is missing or the view has another type, naming the
 * field in the message, so a layout change that removes or retypes a view fails at bind time
 * rather than later. unbind nulls every field and can run only once.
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

import com.valsano.base.component.ShapeBackGroundRelationView;
import com.valsano.user.R;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // The decor view is the window's root, so every view in the inflated layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.srlPayPwd = Utils.findRequiredViewAsType(source, R.id.srl_pay_pwd, "field 'srlPayPwd'", ShapeBackGroundRelationView.class);
    target.srlAccountInfo = Utils.findRequiredViewAsType(source, R.id.srl_account_info, "field 'srlAccountInfo'", ShapeBackGroundRelationView.class);
    target.tvPassStatus = Utils.findRequiredViewAsType(source, R.id.tv_passStatus, "field 'tvPassStatus'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvFreezeFund = Utils.findRequiredViewAsType(source, R.id.tv_freezeFund, "field 'tvFreezeFund'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    // A second unbind call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call is caught even though the fields are reset
    // below.
    this.target = null;

    target.toolbar = null;
    target.topTitle = null;
    target.rightTitle = null;
    target.topBackBtn = null;
    target.srlPayPwd = null;
    target.srlAccountInfo = null;
    target.tvPassStatus = null;
    target.tvAmount = null;
    target.tvFreezeFund = null;
  }
}
