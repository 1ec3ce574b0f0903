/*
 * Connects HongBaoFragment's five view fields to views under the dialog's inflated root and clears
 * them through ButterKnife's Unbinder contract; unbind is allowed once per instance.
 */
package com.valsano.home.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.home.R;

public class HongBaoFragment_ViewBinding implements Unbinder {
  private HongBaoFragment target;

  @UiThread
  public HongBaoFragment_ViewBinding(HongBaoFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or has another view class, so the dialog
    // layout must contain all five views, the title included.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    target.btnGet = Utils.findRequiredViewAsType(source, R.id.btn_get, "field 'btnGet'", ImageButton.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HongBaoFragment target = this.target;
    // Nulling target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnClose = null;
    target.btnGet = null;
    target.tvNum = null;
    target.tvContent = null;
  }
}
