/*
 * Connects GCDTFragment's five view fields for ButterKnife. The constructor looks up each id in
 * the source view and casts it to the field's type; Utils.findRequiredViewAsType fails when a view
 * is missing or has another type. unbind then sets every field back to null.
 */
package com.valsano.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.home.R;

public class GCDTFragment_ViewBinding implements Unbinder {
  private GCDTFragment target;

  @UiThread
  public GCDTFragment_ViewBinding(GCDTFragment target, View source) {
    this.target = target;

    target.gcdtRecycleView = Utils.findRequiredViewAsType(source, R.id.gcdtRecycleView, "field 'gcdtRecycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", RelativeLayout.class);
    target.loadingImg = Utils.findRequiredViewAsType(source, R.id.loadingImg, "field 'loadingImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GCDTFragment target = this.target;
    // Calling unbind a second time throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.gcdtRecycleView = null;
    target.smartRefreshLayout = null;
    target.defaultLayout = null;
    target.loadingLayout = null;
    target.loadingImg = null;
  }
}
