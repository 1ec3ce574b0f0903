/*
 * Connects the views of an AccountFragment's layout to the fragment's fields, and releases them on
 * unbind. The constructor takes the fragment and the root view it inflated, resolves each id under
 * that root and stores the result in the matching field. unbind nulls all the same fields and
 * drops the target. The binding is single-use: after unbind, the instance rejects a second call by
 * throwing.
 */
package com.valsano.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.base.component.CutCircleHeadImg;
import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here as its already-cleared marker.
   */
  private AccountFragment target;

  /**
   * There is only a two-argument form, because a fragment is not itself a View, so the caller must
   * pass the fragment's inflated root as source. Every lookup is required: an absent id, or a view
   * of another class, throws IllegalStateException with the quoted field name in its message.
   */
  @UiThread
  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.settingLayout, "field 'settingLayout'", RelativeLayout.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tz = Utils.findRequiredViewAsType(source, R.id.tz, "field 'tz'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // tv_register_or_login, stvOrderMsg and stvCustomerMsg are typed as ShapeTextView, and headPic
    // as CutCircleHeadImg. The layout must use those classes, or subclasses, for these ids.
    target.tv_register_or_login = Utils.findRequiredViewAsType(source, R.id.tv_register_or_login, "field 'tv_register_or_login'", ShapeTextView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", RelativeLayout.class);
    target.aboutLayout = Utils.findRequiredViewAsType(source, R.id.aboutLayout, "field 'aboutLayout'", RelativeLayout.class);
    target.headPic = Utils.findRequiredViewAsType(source, R.id.headPic, "field 'headPic'", CutCircleHeadImg.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.loveSettingLayout = Utils.findRequiredViewAsType(source, R.id.loveSettingLayout, "field 'loveSettingLayout'", RelativeLayout.class);
    target.serviceLayout = Utils.findRequiredViewAsType(source, R.id.serviceLayout, "field 'serviceLayout'", RelativeLayout.class);
    target.companyLayout = Utils.findRequiredViewAsType(source, R.id.companyLayout, "field 'companyLayout'", RelativeLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    // username_layout is fetched with findRequiredView, which does no class check, so any View at
    // that id is accepted. layout_my_order, line1 and line2 below are fetched the same way.
    target.username_layout = Utils.findRequiredView(source, R.id.username_layout, "field 'username_layout'");
    target.arrowBtn = Utils.findRequiredViewAsType(source, R.id.arrowBtn, "field 'arrowBtn'", ImageView.class);
    target.tv_daiqueren = Utils.findRequiredViewAsType(source, R.id.tv_daiqueren, "field 'tv_daiqueren'", TextView.class);
    target.tv_daifukuan = Utils.findRequiredViewAsType(source, R.id.tv_daifukuan, "field 'tv_daifukuan'", TextView.class);
    target.tv_daifahuo = Utils.findRequiredViewAsType(source, R.id.tv_daifahuo, "field 'tv_daifahuo'", TextView.class);
    target.tv_daishouhuo = Utils.findRequiredViewAsType(source, R.id.tv_daishouhuo, "field 'tv_daishouhuo'", TextView.class);
    target.tv_jiaoyiwancheng = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyiwancheng, "field 'tv_jiaoyiwancheng'", TextView.class);
    target.layout_my_order = Utils.findRequiredView(source, R.id.layout_my_order, "field 'layout_my_order'");
    target.resourceLayout = Utils.findRequiredViewAsType(source, R.id.resourceLayout, "field 'resourceLayout'", RelativeLayout.class);
    target.zxing = Utils.findRequiredViewAsType(source, R.id.zxing, "field 'zxing'", TextView.class);
    target.kefu_status = Utils.findRequiredViewAsType(source, R.id.kefu_status, "field 'kefu_status'", TextView.class);
    // Here the field name differs from the id: stvOrderMsg comes from stv_ordermsg, and the error
    // message names the field, not the id. The same holds for stvCustomerMsg, ivVip and
    // balanceStatus.
    target.stvOrderMsg = Utils.findRequiredViewAsType(source, R.id.stv_ordermsg, "field 'stvOrderMsg'", ShapeTextView.class);
    target.stvCustomerMsg = Utils.findRequiredViewAsType(source, R.id.stv_customermsg, "field 'stvCustomerMsg'", ShapeTextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.kefuLayout = Utils.findRequiredViewAsType(source, R.id.kefuLayout, "field 'kefuLayout'", RelativeLayout.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.balanceLayout, "field 'balanceLayout'", RelativeLayout.class);
    target.goodOrderLayout = Utils.findRequiredViewAsType(source, R.id.goodOrderLayout, "field 'goodOrderLayout'", RelativeLayout.class);
    target.customerLayout = Utils.findRequiredViewAsType(source, R.id.customerLayout, "field 'customerLayout'", RelativeLayout.class);
    target.balanceStatus = Utils.findRequiredViewAsType(source, R.id.balance_status, "field 'balanceStatus'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.hq_vip_btn = Utils.findRequiredViewAsType(source, R.id.hq_vip_btn, "field 'hq_vip_btn'", ImageView.class);
    target.vip_tips = Utils.findRequiredViewAsType(source, R.id.vip_tips, "field 'vip_tips'", TextView.class);
  }

  /**
   * CallSuper obliges an overriding subclass to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    // Throwing on a second call exposes double unbinding instead of hiding it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, the untyped ones included, so the
    // fragment holds no view once its view is gone. A field added to one list must be added to the
    // other.
    target.settingLayout = null;
    target.tv_message = null;
    target.tz = null;
    target.tv_status = null;
    target.tv_register_or_login = null;
    target.backLayout = null;
    target.aboutLayout = null;
    target.headPic = null;
    target.refresh_layout = null;
    target.toolbar = null;
    target.scrollview = null;
    target.loveSettingLayout = null;
    target.serviceLayout = null;
    target.companyLayout = null;
    target.userName = null;
    target.username_layout = null;
    target.arrowBtn = null;
    target.tv_daiqueren = null;
    target.tv_daifukuan = null;
    target.tv_daifahuo = null;
    target.tv_daishouhuo = null;
    target.tv_jiaoyiwancheng = null;
    target.layout_my_order = null;
    target.resourceLayout = null;
    target.zxing = null;
    target.kefu_status = null;
    target.stvOrderMsg = null;
    target.stvCustomerMsg = null;
    target.ivVip = null;
    target.kefuLayout = null;
    target.balanceLayout = null;
    target.goodOrderLayout = null;
    target.customerLayout = null;
    target.balanceStatus = null;
    target.line1 = null;
    target.line2 = null;
    target.hq_vip_btn = null;
    target.vip_tips = null;
  }
}
