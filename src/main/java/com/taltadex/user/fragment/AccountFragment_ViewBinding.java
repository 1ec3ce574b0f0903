/*
 * Binds the views of an AccountFragment's layout to that fragment's fields and later releases
 * them. The constructor looks up each view by id under the given root view and writes it into the
 * matching field of the target. unbind sets every one of those fields back to null. The two calls
 * must come in that order, and unbind may run only once per binding, because the target reference
 * is the state both methods share.
 */
package com.taltadex.user.fragment;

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

import com.taltadex.user.AppResources;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valsano.base.component.CutCircleHeadImg;
import com.valsano.base.component.ShapeTextView;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. Null afterwards marks the binding as cleared, which
   * is what unbind checks.
   */
  public AccountFragment target;

  /**
   * Must be called on the main thread, after the fragment's layout has been inflated into source,
   * since each lookup searches only source's view tree.
   */
  @UiThread
  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException if no view with that id exists
    // under source, or if the view is not of the given class. The quoted field text only names the
    // field in that error message. The lookups run in order, so a failure leaves the earlier
    // fields set and the later ones untouched.
    target.settingLayout = Utils.findRequiredViewAsType(source, AppResources.ViewIds.settingLayout, "field 'settingLayout'", RelativeLayout.class);
    target.tv_message = Utils.findRequiredViewAsType(source, AppResources.ViewIds.tv_message, "field 'tv_message'", TextView.class);
    target.tz = Utils.findRequiredViewAsType(source, AppResources.ViewIds.tz, "field 'tz'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, AppResources.ViewIds.tv_status, "field 'tv_status'", TextView.class);
    target.tv_register_or_login = Utils.findRequiredViewAsType(source, AppResources.ViewIds.tv_register_or_login, "field 'tv_register_or_login'", ShapeTextView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, AppResources.ViewIds.backLayout, "field 'backLayout'", RelativeLayout.class);
    target.aboutLayout = Utils.findRequiredViewAsType(source, AppResources.ViewIds.aboutLayout, "field 'aboutLayout'", RelativeLayout.class);
    target.headPic = Utils.findRequiredViewAsType(source, AppResources.ViewIds.headPic, "field 'headPic'", CutCircleHeadImg.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, AppResources.ViewIds.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, AppResources.ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollview = Utils.findRequiredViewAsType(source, AppResources.ViewIds.scrollview, "field 'scrollview'", ScrollView.class);
    target.loveSettingLayout = Utils.findRequiredViewAsType(source, AppResources.ViewIds.loveSettingLayout, "field 'loveSettingLayout'", RelativeLayout.class);
    target.serviceLayout = Utils.findRequiredViewAsType(source, AppResources.ViewIds.serviceLayout, "field 'serviceLayout'", RelativeLayout.class);
    target.companyLayout = Utils.findRequiredViewAsType(source, AppResources.ViewIds.companyLayout, "field 'companyLayout'", RelativeLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, AppResources.ViewIds.userName, "field 'userName'", TextView.class);
    // findRequiredView does the same missing-view check but no cast, so username_layout is
    // assigned as a plain View.
    target.username_layout = Utils.findRequiredView(source, AppResources.ViewIds.username_layout, "field 'username_layout'");
    target.arrowBtn = Utils.findRequiredViewAsType(source, AppResources.ViewIds.arrowBtn, "field 'arrowBtn'", ImageView.class);
    target.tv_daiqueren = Utils.findRequiredViewAsType(source, AppResources.ViewIds.tv_daiqueren, "field 'tv_daiqueren'", TextView.class);
    target.tv_daifukuan = Utils.findRequiredViewAsType(source, AppResources.ViewIds.tv_daifukuan, "field 'tv_daifukuan'", TextView.class);
    target.tv_daifahuo = Utils.findRequiredViewAsType(source, AppResources.ViewIds.tv_daifahuo, "field 'tv_daifahuo'", TextView.class);
    target.tv_daishouhuo = Utils.findRequiredViewAsType(source, AppResources.ViewIds.tv_daishouhuo, "field 'tv_daishouhuo'", TextView.class);
    target.tv_jiaoyiwancheng = Utils.findRequiredViewAsType(source, AppResources.ViewIds.tv_jiaoyiwancheng, "field 'tv_jiaoyiwancheng'", TextView.class);
    // layout_my_order is likewise bound without a type check.
    target.layout_my_order = Utils.findRequiredView(source, AppResources.ViewIds.layout_my_order, "field 'layout_my_order'");
  }

  /**
   * Subclasses that override this must call through, as marked, so that the fields here still get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its own hold on the fragment; the lines below
    // work through the local copy.
    this.target = null;

    // Nulling each field stops the fragment from keeping those views reachable after its view tree
    // is gone. Any fragment code that touches these fields after this point sees null.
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
  }
}
