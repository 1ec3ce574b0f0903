/*
 * Connects CJXWFragment's six view fields to views in the given root by resource id, and clears
 * them again on unbind. Each lookup uses findRequiredViewAsType, which fails when a view is
 * missing or has the wrong type and names the field in its message.
 */
package com.valsano.home.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.home.R;

public class CJXWFragment_ViewBinding implements Unbinder {
  private CJXWFragment target;

  @UiThread
  public CJXWFragment_ViewBinding(CJXWFragment target, View source) {
    this.target = target;

    // The assignment order does not matter; the constructor fails on the first view that cannot be
    // found.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.cjxwRecycleView = Utils.findRequiredViewAsType(source, R.id.cjxwRecycleView, "field 'cjxwRecycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", LinearLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", RelativeLayout.class);
    target.loadingImg = Utils.findRequiredViewAsType(source, R.id.loadingImg, "field 'loadingImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CJXWFragment target = this.target;
    // unbind works once. A second call throws IllegalStateException because target has already
    // been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null and must not be used.
    target.gridview = null;
    target.cjxwRecycleView = null;
    target.smartRefreshLayout = null;
    target.defaultLayout = null;
    target.loadingLayout = null;
    target.loadingImg = null;
  }
}
