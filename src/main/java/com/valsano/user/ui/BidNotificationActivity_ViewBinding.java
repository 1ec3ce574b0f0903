/*
 * Connects each bound field of BidNotificationActivity to its view in a given view tree, and
 * clears those fields again on unbind. The one-argument constructor uses the activity window's
 * decor view as the root, so it works only after setContentView. unbind can run only once: it
 * drops the target reference before clearing the ten fields, so a second call throws.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;

public class BidNotificationActivity_ViewBinding implements Unbinder {
  private BidNotificationActivity target;

  @UiThread
  public BidNotificationActivity_ViewBinding(BidNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidNotificationActivity_ViewBinding(BidNotificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view has another type, so the layout must contain all ten ids with these classes.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirm'", ShapeTextView.class);
    target.btnTryOther = Utils.findRequiredViewAsType(source, R.id.btn_tryother, "field 'btnTryOther'", ShapeTextView.class);
    target.btnDetail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btnDetail'", ShapeTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidNotificationActivity target = this.target;
    // Checking target and then nulling it first makes a repeated unbind fail at once instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.topTitle = null;
    target.topBackBtn = null;
    target.confirm = null;
    target.btnTryOther = null;
    target.btnDetail = null;
    target.tvTitle = null;
    target.llBtn = null;
    target.tvContent = null;
    target.ivStatus = null;
  }
}
