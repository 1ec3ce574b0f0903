/*
 * Looks up each of the eleven view fields of a ZiXunFragment in the root view by resource id. Each
 * lookup checks the view's type, and unbind sets all eleven fields back to null.
 */
package com.valsano.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.valsano.base.component.ShapeTextView;
import com.valsano.home.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ZiXunFragment_ViewBinding implements Unbinder {
  private ZiXunFragment target;

  @UiThread
  public ZiXunFragment_ViewBinding(ZiXunFragment target, View source) {
    // The fragment is kept so unbind can clear the same instance's fields later.
    this.target = target;

    // The quoted field name is only used to describe the failure if the view is missing or has
    // another type.
    target.zxTabLayout = Utils.findRequiredViewAsType(source, R.id.zxTabLayout, "field 'zxTabLayout'", TabLayout.class);
    target.fl_arrow_down = Utils.findRequiredViewAsType(source, R.id.fl_arrow_down, "field 'fl_arrow_down'", FrameLayout.class);
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
    target.zxViewPager = Utils.findRequiredViewAsType(source, R.id.zxViewPager, "field 'zxViewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.topTabLayout = Utils.findRequiredViewAsType(source, R.id.topTabLayout, "field 'topTabLayout'", RelativeLayout.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
    target.refreshBtn = Utils.findRequiredViewAsType(source, R.id.refreshBtn, "field 'refreshBtn'", ShapeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiXunFragment target = this.target;
    // Each binding can be cleared once; a repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the fragment no longer holds the old view hierarchy after
    // unbind.
    target.zxTabLayout = null;
    target.fl_arrow_down = null;
    target.ivArrowDown = null;
    target.zxViewPager = null;
    target.toolbar = null;
    target.backImageView = null;
    target.topBackBtn = null;
    target.topTitle = null;
    target.topTabLayout = null;
    target.defaultLayout = null;
    target.refreshBtn = null;
  }
}
