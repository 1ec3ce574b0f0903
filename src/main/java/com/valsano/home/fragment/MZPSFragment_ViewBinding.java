/*
 * Fills the view fields of an MZPSFragment from an inflated layout and empties them again. The
 * constructor looks up five views by id and assigns each, typed, to the target. unbind drops the
 * target reference before nulling those fields, so each binding can be released exactly once.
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

public class MZPSFragment_ViewBinding implements Unbinder {
  private MZPSFragment target;

  /**
   * source must already be inflated, because each lookup searches it by id; the quoted text names
   * the field being filled.
   */
  @UiThread
  public MZPSFragment_ViewBinding(MZPSFragment target, View source) {
    this.target = target;

    target.mzpsRecycleView = ViewFinder.findViewAsType(source, R.id.mzpsRecycleView, "field 'mzpsRecycleView'", RecyclerView.class);
    target.smartRefreshLayout = ViewFinder.findViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.defaultLayout = ViewFinder.findViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
    target.loadingLayout = ViewFinder.findViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", RelativeLayout.class);
    target.loadingImg = ViewFinder.findViewAsType(source, R.id.loadingImg, "field 'loadingImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MZPSFragment target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mzpsRecycleView = null;
    target.smartRefreshLayout = null;
    target.defaultLayout = null;
    target.loadingLayout = null;
    target.loadingImg = null;
  }
}
