/*
 * Binds views from a ZuixinhangqingActivity layout to that activity's fields and later releases
 * them, implementing ButterKnife's Unbinder. A constructor looks up each view by resource id under
 * a root view through ViewFinder and assigns it to the matching activity field. unbind clears
 * those same fields and the held target. Construct once and call unbind at most once, since a
 * second call throws. The one-argument constructor only picks the root, the window's decor view,
 * and delegates to the two-argument one.
 */
package com.valsano.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.base.component.ShapeTextView;
import com.valsano.home.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import binding.ViewFinder;

public class ZuixinhangqingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, non-null from construction until unbind; null afterwards marks the
   * bindings as cleared, which is what unbind checks to reject a second call.
   */
  private ZuixinhangqingActivity target;

  @UiThread
  public ZuixinhangqingActivity_ViewBinding(ZuixinhangqingActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window with a
    // matching id can be found; lookups happen at once, so the activity's content should already
    // be in the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZuixinhangqingActivity_ViewBinding(ZuixinhangqingActivity target, View source) {
    // The target is stored before any lookup so unbind can later reach every field set below; each
    // lookup passes the source root, the id, a description naming the destination field, and, for
    // typed lookups, the expected widget class.
    this.target = target;

    target.lv_zuixinhangqing = ViewFinder.findRequiredViewAsType(source, R.id.lv_zuixinhangqing, "field 'lv_zuixinhangqing'", ListView.class);
    target.lv_newest_have_noticed = ViewFinder.findRequiredViewAsType(source, R.id.lv_newest_have_noticed, "field 'lv_newest_have_noticed'", ListView.class);
    // Untyped lookup: the field receives a plain View, as do the other layout fields bound with
    // findRequiredView.
    target.layout_focus = ViewFinder.findRequiredView(source, R.id.layout_focus, "field 'layout_focus'");
    target.manage_layout = ViewFinder.findRequiredView(source, R.id.manage_layout, "field 'manage_layout'");
    target.tv_manage = ViewFinder.findRequiredViewAsType(source, R.id.tv_manage, "field 'tv_manage'", TextView.class);
    // Id and field name differ here: R.id.refreshlayout fills refreshlayoutThenewest, while
    // R.id.refreshlayoutFocus fills refreshlayoutFocus on the next line, so renaming either id
    // must keep this mapping.
    target.refreshlayoutThenewest = ViewFinder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayoutThenewest'", SmartRefreshLayout.class);
    target.refreshlayoutFocus = ViewFinder.findRequiredViewAsType(source, R.id.refreshlayoutFocus, "field 'refreshlayoutFocus'", SmartRefreshLayout.class);
    target.backImageView = ViewFinder.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.cb_zhonglei_zxhq = ViewFinder.findRequiredViewAsType(source, R.id.cb_zhonglei_zxhq, "field 'cb_zhonglei_zxhq'", RadioButton.class);
    target.cb_select_date = ViewFinder.findRequiredViewAsType(source, R.id.cb_select_date, "field 'cb_select_date'", RadioButton.class);
    target.cb_factory = ViewFinder.findRequiredViewAsType(source, R.id.cb_factory, "field 'cb_factory'", RadioButton.class);
    target.cb_chengshi_zxhq = ViewFinder.findRequiredViewAsType(source, R.id.cb_chengshi_zxhq, "field 'cb_chengshi_zxhq'", RadioButton.class);
    target.cb_pinming = ViewFinder.findRequiredViewAsType(source, R.id.cb_pinming, "field 'cb_pinming'", RadioButton.class);
    target.cb_jiancai_zxhq = ViewFinder.findRequiredViewAsType(source, R.id.cb_jiancai_zxhq, "field 'cb_jiancai_zxhq'", RadioButton.class);
    target.topTitle = ViewFinder.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", ShapeTextView.class);
    target.rightTitle = ViewFinder.findRequiredViewAsType(source, R.id.rightTitle, "field 'rightTitle'", ShapeTextView.class);
    target.newst_layout_left = ViewFinder.findRequiredView(source, R.id.newst_layout_left, "field 'newst_layout_left'");
    target.newst_layout_right = ViewFinder.findRequiredView(source, R.id.newst_layout_right, "field 'newst_layout_right'");
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_empty = ViewFinder.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.tv_empty_focus = ViewFinder.findRequiredViewAsType(source, R.id.tv_empty_focus, "field 'tv_empty_focus'", TextView.class);
    // cb_jiage is requested as a TextView, unlike the other cb_ fields above, which are requested
    // as RadioButton.
    target.cb_jiage = ViewFinder.findRequiredViewAsType(source, R.id.cb_jiage, "field 'cb_jiage'", TextView.class);
    target.tv_delete = ViewFinder.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.iv_select_factory = ViewFinder.findRequiredViewAsType(source, R.id.iv_select_factory, "field 'iv_select_factory'", ImageView.class);
    target.iv_select_pinming = ViewFinder.findRequiredViewAsType(source, R.id.iv_select_pinming, "field 'iv_select_pinming'", ImageView.class);
    target.iv_select_jiancai = ViewFinder.findRequiredViewAsType(source, R.id.iv_select_jiancai, "field 'iv_select_jiancai'", ImageView.class);
    target.iv_select_jiage = ViewFinder.findRequiredViewAsType(source, R.id.iv_select_jiage, "field 'iv_select_jiage'", ImageView.class);
    target.iv_select_all = ViewFinder.findRequiredViewAsType(source, R.id.iv_select_all, "field 'iv_select_all'", ImageView.class);
    target.layout_jiage = ViewFinder.findRequiredView(source, R.id.layout_jiage, "field 'layout_jiage'");
    target.layout_caizhi = ViewFinder.findRequiredView(source, R.id.layout_caizhi, "field 'layout_caizhi'");
    target.layout_pinming = ViewFinder.findRequiredView(source, R.id.layout_pinming, "field 'layout_pinming'");
    target.layout_factory = ViewFinder.findRequiredView(source, R.id.layout_factory, "field 'layout_factory'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is nulled, so the fields below can still
    // be cleared through it.
    ZuixinhangqingActivity target = this.target;
    // A second call finds target null and throws, so unbind must run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each of the 32 fields assigned in the constructor, in the same order, so after unbind
    // the activity references none of the bound views; a field added to the constructor needs a
    // matching line here.
    target.lv_zuixinhangqing = null;
    target.lv_newest_have_noticed = null;
    target.layout_focus = null;
    target.manage_layout = null;
    target.tv_manage = null;
    target.refreshlayoutThenewest = null;
    target.refreshlayoutFocus = null;
    target.backImageView = null;
    target.cb_zhonglei_zxhq = null;
    target.cb_select_date = null;
    target.cb_factory = null;
    target.cb_chengshi_zxhq = null;
    target.cb_pinming = null;
    target.cb_jiancai_zxhq = null;
    target.topTitle = null;
    target.rightTitle = null;
    target.newst_layout_left = null;
    target.newst_layout_right = null;
    target.toolbar = null;
    target.tv_empty = null;
    target.tv_empty_focus = null;
    target.cb_jiage = null;
    target.tv_delete = null;
    target.iv_select_factory = null;
    target.iv_select_pinming = null;
    target.iv_select_jiancai = null;
    target.iv_select_jiage = null;
    target.iv_select_all = null;
    target.layout_jiage = null;
    target.layout_caizhi = null;
    target.layout_pinming = null;
    target.layout_factory = null;
  }
}
