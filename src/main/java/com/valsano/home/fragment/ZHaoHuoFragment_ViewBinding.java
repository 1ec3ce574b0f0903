/*
 * Connects ZHaoHuoFragment's eleven view fields to an inflated layout and later disconnects them.
 * The constructor looks each view up by id and assigns it with the listed type, and unbind nulls
 * the same fields. The two lists must stay in step when a field is added or removed, otherwise
 * that field would keep a stale view after unbinding.
 */
package com.valsano.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.valsano.base.component.ShapeTextView;
import com.valsano.home.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import binding.ViewFinder;

public class ZHaoHuoFragment_ViewBinding implements Unbinder {
  private ZHaoHuoFragment target;

  /**
   * Runs on the UI thread against an already inflated source. Each view is requested as the class
   * its field declares, such as ShapeTextView for the three tab buttons and TabLayout for the
   * record tabs.
   */
  @UiThread
  public ZHaoHuoFragment_ViewBinding(ZHaoHuoFragment target, View source) {
    this.target = target;

    target.fastBtn = ViewFinder.findViewAsType(source, R.id.fastBtn, "field 'fastBtn'", ShapeTextView.class);
    target.recordBtn = ViewFinder.findViewAsType(source, R.id.recordBtn, "field 'recordBtn'", ShapeTextView.class);
    target.releaseBtn = ViewFinder.findViewAsType(source, R.id.releaseBtn, "field 'releaseBtn'", ShapeTextView.class);
    target.recordLayout = ViewFinder.findViewAsType(source, R.id.recordLayout, "field 'recordLayout'", LinearLayout.class);
    target.fastLayout = ViewFinder.findViewAsType(source, R.id.fastLayout, "field 'fastLayout'", RelativeLayout.class);
    target.caiGouLayout = ViewFinder.findViewAsType(source, R.id.caiGouLayout, "field 'caiGouLayout'", LinearLayout.class);
    target.recordViewpager = ViewFinder.findViewAsType(source, R.id.recordViewpager, "field 'recordViewpager'", ViewPager.class);
    target.recordTabLayout = ViewFinder.findViewAsType(source, R.id.recordTabLayout, "field 'recordTabLayout'", TabLayout.class);
    target.photoLayout = ViewFinder.findViewAsType(source, R.id.photoLayout, "field 'photoLayout'", LinearLayout.class);
    target.vedioLayout = ViewFinder.findViewAsType(source, R.id.vedioLayout, "field 'vedioLayout'", LinearLayout.class);
    target.contentTv = ViewFinder.findViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZHaoHuoFragment target = this.target;
    // The target is read into a local and the field is nulled right away, so a second unbind
    // throws IllegalStateException instead of nulling fields on nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fastBtn = null;
    target.recordBtn = null;
    target.releaseBtn = null;
    target.recordLayout = null;
    target.fastLayout = null;
    target.caiGouLayout = null;
    target.recordViewpager = null;
    target.recordTabLayout = null;
    target.photoLayout = null;
    target.vedioLayout = null;
    target.contentTv = null;
  }
}
