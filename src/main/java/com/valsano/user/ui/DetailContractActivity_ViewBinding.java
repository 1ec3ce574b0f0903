/*
 * Binds DetailContractActivity's view fields and clears them again. The one-argument constructor
 * searches the window's decor view, while the two-argument one looks up each id under the given
 * root and assigns the result straight to the activity's public fields. findRequiredViewAsType
 * throws IllegalStateException, naming the field, when a view is missing or has the wrong type, so
 * the layout must contain all thirteen ids. unbind nulls those fields and the stored target, and a
 * second call throws.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.base.component.ShapeBackGroundView;
import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class DetailContractActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null afterwards marks the bindings as cleared.
   */
  private DetailContractActivity target;

  @UiThread
  public DetailContractActivity_ViewBinding(DetailContractActivity target) {
    // The decor view is the root, so any view in the activity's whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailContractActivity_ViewBinding(DetailContractActivity target, View source) {
    this.target = target;

    // Each lookup must succeed before the next one runs; the quoted description appears in the
    // exception message on failure.
    target.tv_contract_agree = Utils.findRequiredViewAsType(source, R.id.tv_contract_agree, "field 'tv_contract_agree'", ShapeTextView.class);
    target.tv_contract_disagree = Utils.findRequiredViewAsType(source, R.id.tv_contract_disagree, "field 'tv_contract_disagree'", ShapeTextView.class);
    target.tv_tatoal_ton = Utils.findRequiredViewAsType(source, R.id.tv_tatoal_ton, "field 'tv_tatoal_ton'", TextView.class);
    target.tv_tatoal_money = Utils.findRequiredViewAsType(source, R.id.tv_tatoal_money, "field 'tv_tatoal_money'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lv_detail_contract = Utils.findRequiredViewAsType(source, R.id.lv_detail_contract, "field 'lv_detail_contract'", ListView.class);
    target.layout_contract_detail_refresh = Utils.findRequiredViewAsType(source, R.id.layout_contract_detail_refresh, "field 'layout_contract_detail_refresh'", SmartRefreshLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.topBack, "field 'topBack'", FrameLayout.class);
    target.agreeLayout = Utils.findRequiredViewAsType(source, R.id.agreeLayout, "field 'agreeLayout'", LinearLayout.class);
    target.readContactLayout = Utils.findRequiredViewAsType(source, R.id.readContactLayout, "field 'readContactLayout'", LinearLayout.class);
    target.readContactBtn = Utils.findRequiredViewAsType(source, R.id.readContactBtn, "field 'readContactBtn'", ShapeBackGroundView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailContractActivity target = this.target;
    // Guards against a double unbind, which would otherwise run on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard trips even if nulling the fields
    // fails.
    this.target = null;

    target.tv_contract_agree = null;
    target.tv_contract_disagree = null;
    target.tv_tatoal_ton = null;
    target.tv_tatoal_money = null;
    target.toolbar = null;
    target.lv_detail_contract = null;
    target.layout_contract_detail_refresh = null;
    target.topTitle = null;
    target.parentLayout = null;
    target.topBack = null;
    target.agreeLayout = null;
    target.readContactLayout = null;
    target.readContactBtn = null;
  }
}
