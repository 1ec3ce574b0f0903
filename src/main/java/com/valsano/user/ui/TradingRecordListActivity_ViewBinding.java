/*
 * Connects the view fields of TradingRecordListActivity to the inflated layout and later clears
 * them. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument constructor looks up each id under that root and stores the view in the matching
 * public field of the activity. unbind drops the target and sets each of those fields back to
 * null.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.user.R;

public class TradingRecordListActivity_ViewBinding implements Unbinder {
  private TradingRecordListActivity target;

  @UiThread
  public TradingRecordListActivity_ViewBinding(TradingRecordListActivity target) {
    // Searches the whole window, so the layout must already have been set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradingRecordListActivity_ViewBinding(TradingRecordListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another class, and its
    // message names the quoted field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvExpend = Utils.findRequiredViewAsType(source, R.id.tv_expend, "field 'tvExpend'", TextView.class);
    target.tvDealType = Utils.findRequiredViewAsType(source, R.id.tv_dealType, "field 'tvDealType'", TextView.class);
    target.tradingPicker = Utils.findRequiredViewAsType(source, R.id.ll_tradingPicker, "field 'tradingPicker'", LinearLayout.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.ll_datePicker, "field 'datePicker'", LinearLayout.class);
    target.ll_recycle = Utils.findRequiredViewAsType(source, R.id.ll_recycle, "field 'll_recycle'", LinearLayout.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingRecordListActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.topTitle = null;
    target.topBackBtn = null;
    target.tvIncome = null;
    target.tvExpend = null;
    target.tvDealType = null;
    target.tradingPicker = null;
    target.datePicker = null;
    target.ll_recycle = null;
    target.defaultLayout = null;
    target.recyclerView = null;
    target.refresh = null;
    target.tvDate = null;
  }
}
