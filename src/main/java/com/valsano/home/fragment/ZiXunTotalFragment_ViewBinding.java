/*
 * Attaches five views from an inflated layout to fields of a ZiXunTotalFragment and later detaches
 * them. The constructor resolves each view by resource id and expected class through ViewFinder
 * and assigns it straight onto the target. unbind is meant to run once after that: it clears every
 * assigned field and the stored target, so the fragment stops holding those views.
 */
package com.valsano.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.home.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import binding.ViewFinder;

public class ZiXunTotalFragment_ViewBinding implements Unbinder {
  private ZiXunTotalFragment target;

  @UiThread
  public ZiXunTotalFragment_ViewBinding(ZiXunTotalFragment target, View source) {
    this.target = target;

    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.homeRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.homeRefreshLayout, "field 'homeRefreshLayout'", SmartRefreshLayout.class);
    target.defaultLayout = ViewFinder.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
    target.loadingLayout = ViewFinder.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", RelativeLayout.class);
    target.loadingImg = ViewFinder.findRequiredViewAsType(source, R.id.loadingImg, "field 'loadingImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiXunTotalFragment target = this.target;
    // Since unbind clears this.target, a second call finds null here and throws instead of quietly
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.homeRefreshLayout = null;
    target.defaultLayout = null;
    target.loadingLayout = null;
    target.loadingImg = null;
  }
}
