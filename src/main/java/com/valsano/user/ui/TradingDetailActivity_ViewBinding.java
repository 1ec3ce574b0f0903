/*
 * Fills the twelve view fields of the trading detail screen from a root view and clears the same
 * twelve on unbind. The one-argument constructor searches the activity window's decor view; the
 * two-argument one accepts any root that contains these ids. The target is stored so that unbind
 * can release it once and reject a repeat call.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.user.R;

public class TradingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while it is null, the bindings count as released.
   */
  private TradingDetailActivity target;

  @UiThread
  public TradingDetailActivity_ViewBinding(TradingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradingDetailActivity_ViewBinding(TradingDetailActivity target, View source) {
    this.target = target;

    // The lookups are required, so a missing id or a view of another class throws. Ids and field
    // names differ (tv_supperlier binds tvSupperlier), so the error names the field, not the id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.ivTitleIcon = Utils.findRequiredViewAsType(source, R.id.iv_titleicon, "field 'ivTitleIcon'", ImageView.class);
    target.tvDealType = Utils.findRequiredViewAsType(source, R.id.tv_dealType, "field 'tvDealType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", TextView.class);
    target.tvSupperlier = Utils.findRequiredViewAsType(source, R.id.tv_supperlier, "field 'tvSupperlier'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvDealDate = Utils.findRequiredViewAsType(source, R.id.tv_dealDate, "field 'tvDealDate'", TextView.class);
    target.tvChargeNo = Utils.findRequiredViewAsType(source, R.id.tv_chargeNo, "field 'tvChargeNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingDetailActivity target = this.target;
    // Reading the target into a local before nulling the field lets the views be released after
    // the binder has dropped its own reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so the activity must not use them after
    // unbind.
    target.toolbar = null;
    target.topTitle = null;
    target.topBackBtn = null;
    target.ivTitleIcon = null;
    target.tvDealType = null;
    target.tvPrice = null;
    target.tvStatus = null;
    target.tvProductName = null;
    target.tvSupperlier = null;
    target.tvPayment = null;
    target.tvDealDate = null;
    target.tvChargeNo = null;
  }
}
