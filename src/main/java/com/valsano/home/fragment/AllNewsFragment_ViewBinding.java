/*
 * Binds views found under a given root view to fields of an AllNewsFragment and releases them
 * again through ButterKnife's Unbinder interface. There is only the two-argument constructor, so
 * the caller supplies the root view to search. The constructor fills 20 fields by resource id
 * through ViewFinder, and unbind nulls the same fields and the stored target. unbind may run once,
 * as a second call throws.
 */
package com.valsano.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.home.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import binding.ViewFinder;

public class AllNewsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings cleared.
   */
  private AllNewsFragment target;

  @UiThread
  public AllNewsFragment_ViewBinding(AllNewsFragment target, View source) {
    // Each typed lookup passes the root, the id, a description naming the field and the widget
    // class; the untyped ones, such as manage_layout and the layout_ fields, yield a plain View.
    this.target = target;

    target.lv_zuixinhangqing = ViewFinder.findRequiredViewAsType(source, R.id.lv_zuixinhangqing, "field 'lv_zuixinhangqing'", ListView.class);
    target.manage_layout = ViewFinder.findRequiredView(source, R.id.manage_layout, "field 'manage_layout'");
    target.tv_focus = ViewFinder.findRequiredViewAsType(source, R.id.tv_focus, "field 'tv_focus'", TextView.class);
    // R.id.refreshlayout fills the field refreshlayoutThenewest, the one place here where id and
    // field name differ.
    target.refreshlayoutThenewest = ViewFinder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayoutThenewest'", SmartRefreshLayout.class);
    target.cb_zhonglei_zxhq = ViewFinder.findRequiredViewAsType(source, R.id.cb_zhonglei_zxhq, "field 'cb_zhonglei_zxhq'", RadioButton.class);
    target.cb_select_date = ViewFinder.findRequiredViewAsType(source, R.id.cb_select_date, "field 'cb_select_date'", RadioButton.class);
    target.cb_factory = ViewFinder.findRequiredViewAsType(source, R.id.cb_factory, "field 'cb_factory'", RadioButton.class);
    target.cb_chengshi_zxhq = ViewFinder.findRequiredViewAsType(source, R.id.cb_chengshi_zxhq, "field 'cb_chengshi_zxhq'", RadioButton.class);
    target.cb_pinming = ViewFinder.findRequiredViewAsType(source, R.id.cb_pinming, "field 'cb_pinming'", RadioButton.class);
    target.cb_jiancai_zxhq = ViewFinder.findRequiredViewAsType(source, R.id.cb_jiancai_zxhq, "field 'cb_jiancai_zxhq'", RadioButton.class);
    target.tv_empty = ViewFinder.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // cb_jiage is requested as a TextView while the other cb_ fields are requested as RadioButton.
    target.cb_jiage = ViewFinder.findRequiredViewAsType(source, R.id.cb_jiage, "field 'cb_jiage'", TextView.class);
    target.iv_select_factory = ViewFinder.findRequiredViewAsType(source, R.id.iv_select_factory, "field 'iv_select_factory'", ImageView.class);
    target.iv_select_pinming = ViewFinder.findRequiredViewAsType(source, R.id.iv_select_pinming, "field 'iv_select_pinming'", ImageView.class);
    target.iv_select_jiancai = ViewFinder.findRequiredViewAsType(source, R.id.iv_select_jiancai, "field 'iv_select_jiancai'", ImageView.class);
    target.iv_select_jiage = ViewFinder.findRequiredViewAsType(source, R.id.iv_select_jiage, "field 'iv_select_jiage'", ImageView.class);
    target.layout_jiage = ViewFinder.findRequiredView(source, R.id.layout_jiage, "field 'layout_jiage'");
    target.layout_caizhi = ViewFinder.findRequiredView(source, R.id.layout_caizhi, "field 'layout_caizhi'");
    target.layout_pinming = ViewFinder.findRequiredView(source, R.id.layout_pinming, "field 'layout_pinming'");
    target.layout_factory = ViewFinder.findRequiredView(source, R.id.layout_factory, "field 'layout_factory'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeping a local copy lets the fields be cleared after this.target is set to null, and the
    // null check turns a repeated unbind into an IllegalStateException instead of a silent no-op.
    AllNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 20 fields set in the constructor so the fragment keeps no reference to these
    // views; keep this list in step with the constructor.
    target.lv_zuixinhangqing = null;
    target.manage_layout = null;
    target.tv_focus = null;
    target.refreshlayoutThenewest = null;
    target.cb_zhonglei_zxhq = null;
    target.cb_select_date = null;
    target.cb_factory = null;
    target.cb_chengshi_zxhq = null;
    target.cb_pinming = null;
    target.cb_jiancai_zxhq = null;
    target.tv_empty = null;
    target.cb_jiage = null;
    target.iv_select_factory = null;
    target.iv_select_pinming = null;
    target.iv_select_jiancai = null;
    target.iv_select_jiage = null;
    target.layout_jiage = null;
    target.layout_caizhi = null;
    target.layout_pinming = null;
    target.layout_factory = null;
  }
}
