/*
 * Fills a HangQingFragment's seven view fields from its inflated layout by resource ID and casts
 * each view to the field's type; unbind nulls them again. Any missing ID or wrong view type makes
 * construction throw.
 */
package com.valsano.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class HangQingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  private HangQingFragment target;

  @UiThread
  public HangQingFragment_ViewBinding(HangQingFragment target, View source) {
    this.target = target;

    // The lookup is by ID under source. The quoted text only appears in the error if the view is
    // absent.
    target.topBackBtn = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.backImageView = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.topTitle, "field 'topTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.hqTabLayout = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.hqTabLayout, "field 'hqTabLayout'", TabLayout.class);
    target.hqViewPager = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.hqViewPager, "field 'hqViewPager'", ViewPager.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HangQingFragment target = this.target;
    // A second unbind throws here rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference lets the view tree be collected while the fragment instance
    // may remain.
    target.topBackBtn = null;
    target.backImageView = null;
    target.topTitle = null;
    target.toolbar = null;
    target.hqTabLayout = null;
    target.hqViewPager = null;
    target.contentLayout = null;
  }
}
