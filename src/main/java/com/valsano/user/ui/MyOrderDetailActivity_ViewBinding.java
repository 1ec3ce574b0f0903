/*
 * Fills the order-detail activity's view fields from a layout and later clears them. The
 * one-argument constructor passes the activity window's decor view to the two-argument one. That
 * constructor keeps the activity and assigns each field by resource id, cast to the field's
 * declared type. unbind works once per binding: it drops the stored activity, then nulls every
 * field, so the activity holds no view references afterwards.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;
import com.valsano.user.view.OrderStateView;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a repeated call.
   */
  private MyOrderDetailActivity target;

  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    // The decor view is the window's root, so lookups reach the layout set with setContentView;
    // that layout must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view that is not of the given class, raises an
    // exception whose message uses the quoted field text. Layout ids and field types must
    // therefore stay in step, including the five fields typed OrderStateView.
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.orderLayout, "field 'orderLayout'", OrderStateView.class);
    target.contactStateLayout = Utils.findRequiredViewAsType(source, R.id.contactStateLayout, "field 'contactStateLayout'", OrderStateView.class);
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.payLayout, "field 'payLayout'", OrderStateView.class);
    target.sendLayout = Utils.findRequiredViewAsType(source, R.id.sendLayout, "field 'sendLayout'", OrderStateView.class);
    target.finishLayout = Utils.findRequiredViewAsType(source, R.id.finishLayout, "field 'finishLayout'", OrderStateView.class);
    target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contactLayout, "field 'contactLayout'", RelativeLayout.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.okBtn, "field 'okBtn'", ShapeTextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'orderNoTv'", TextView.class);
    target.selfTitle = Utils.findRequiredViewAsType(source, R.id.selfTitle, "field 'selfTitle'", TextView.class);
    target.self_state = Utils.findRequiredViewAsType(source, R.id.self_state, "field 'self_state'", ShapeTextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields, so any later unbind call reaches the
    // exception above.
    this.target = null;

    // These assignments mirror the constructor one for one; a field bound there but not nulled
    // here would keep its view reachable from the activity.
    target.backImageView = null;
    target.listView = null;
    target.topTitle = null;
    target.toolbar = null;
    target.orderLayout = null;
    target.contactStateLayout = null;
    target.payLayout = null;
    target.sendLayout = null;
    target.finishLayout = null;
    target.contactLayout = null;
    target.okBtn = null;
    target.parentLayout = null;
    target.orderNoTv = null;
    target.selfTitle = null;
    target.self_state = null;
    target.timeTv = null;
    target.priceTv = null;
    target.bottomLayout = null;
  }
}
