/*
 * Looks up five child views of the GSRBFragment's root view by resource id and stores them in the
 * fragment's public fields, then clears them again in unbind. The constructor has to run before
 * the fragment's listeners or fetch callbacks use these views, and each binding can be unbound
 * only once.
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

import butterknife.internal.Utils;

public class GSRBFragment_ViewBinding implements Unbinder {
  private GSRBFragment target;

  @UiThread
  public GSRBFragment_ViewBinding(GSRBFragment target, View source) {
    // Keeping the target lets unbind null the same fragment's fields, and it also marks this
    // binding as still live.
    this.target = target;

    // Each lookup throws an error naming the field if the id is absent from the layout or the view
    // has another type, so a layout change fails here rather than as a null later.
    target.gsrbRecycleView = Utils.findRequiredViewAsType(source, R.id.gsrbRecycleView, "field 'gsrbRecycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", RelativeLayout.class);
    target.loadingImg = Utils.findRequiredViewAsType(source, R.id.loadingImg, "field 'loadingImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GSRBFragment target = this.target;
    // A second call finds target already null and throws, so unbind must not be called twice on
    // one binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gsrbRecycleView = null;
    target.smartRefreshLayout = null;
    target.defaultLayout = null;
    target.loadingLayout = null;
    target.loadingImg = null;
  }
}
