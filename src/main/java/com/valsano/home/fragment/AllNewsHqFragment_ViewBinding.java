/*
 * Binds views under a supplied root view to the fields of an AllNewsHqFragment and clears them
 * again via ButterKnife's Unbinder. It looks up the same layout ids that
 * AllNewsFragment_ViewBinding uses for its filter controls, but stores them in differently named
 * fields. Where that class takes a ListView from R.id.lv_zuixinhangqing, this one takes a
 * RecyclerView from R.id.recyclerView. The constructor fills 18 fields; unbind nulls the same 18
 * and the target, and throws if called again.
 */
package com.valsano.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.home.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import binding.ViewFinder;

public class AllNewsHqFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private AllNewsHqFragment target;

  @UiThread
  public AllNewsHqFragment_ViewBinding(AllNewsHqFragment target, View source) {
    this.target = target;

    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshlayout = ViewFinder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    // From here the field names do not follow the ids: for example R.id.cb_zhonglei_zxhq fills
    // categoryCb and R.id.cb_jiage fills priceTv, so a layout id change must be matched here by
    // id, not by field name.
    target.categoryCb = ViewFinder.findRequiredViewAsType(source, R.id.cb_zhonglei_zxhq, "field 'categoryCb'", RadioButton.class);
    target.dateCb = ViewFinder.findRequiredViewAsType(source, R.id.cb_select_date, "field 'dateCb'", RadioButton.class);
    target.factoryCb = ViewFinder.findRequiredViewAsType(source, R.id.cb_factory, "field 'factoryCb'", RadioButton.class);
    target.cityCb = ViewFinder.findRequiredViewAsType(source, R.id.cb_chengshi_zxhq, "field 'cityCb'", RadioButton.class);
    target.productNameCb = ViewFinder.findRequiredViewAsType(source, R.id.cb_pinming, "field 'productNameCb'", RadioButton.class);
    target.materialCb = ViewFinder.findRequiredViewAsType(source, R.id.cb_jiancai_zxhq, "field 'materialCb'", RadioButton.class);
    target.emptyTv = ViewFinder.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyTv'", TextView.class);
    // priceTv is requested as a TextView, while the other Cb fields are requested as RadioButton.
    target.priceTv = ViewFinder.findRequiredViewAsType(source, R.id.cb_jiage, "field 'priceTv'", TextView.class);
    target.factoryIv = ViewFinder.findRequiredViewAsType(source, R.id.iv_select_factory, "field 'factoryIv'", ImageView.class);
    target.productNameIv = ViewFinder.findRequiredViewAsType(source, R.id.iv_select_pinming, "field 'productNameIv'", ImageView.class);
    target.materialIv = ViewFinder.findRequiredViewAsType(source, R.id.iv_select_jiancai, "field 'materialIv'", ImageView.class);
    target.priceIv = ViewFinder.findRequiredViewAsType(source, R.id.iv_select_jiage, "field 'priceIv'", ImageView.class);
    target.priceLayout = ViewFinder.findRequiredView(source, R.id.layout_jiage, "field 'priceLayout'");
    target.materialLayout = ViewFinder.findRequiredView(source, R.id.layout_caizhi, "field 'materialLayout'");
    target.productNameLayout = ViewFinder.findRequiredView(source, R.id.layout_pinming, "field 'productNameLayout'");
    target.factoryLayout = ViewFinder.findRequiredView(source, R.id.layout_factory, "field 'factoryLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied locally because this.target is nulled before the 18 fields below are cleared; a
    // second call finds null and throws IllegalStateException.
    AllNewsHqFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshlayout = null;
    target.categoryCb = null;
    target.dateCb = null;
    target.factoryCb = null;
    target.cityCb = null;
    target.productNameCb = null;
    target.materialCb = null;
    target.emptyTv = null;
    target.priceTv = null;
    target.factoryIv = null;
    target.productNameIv = null;
    target.materialIv = null;
    target.priceIv = null;
    target.priceLayout = null;
    target.materialLayout = null;
    target.productNameLayout = null;
    target.factoryLayout = null;
  }
}
