package com.valsano.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valsano.home.R;

import d.i_2;
import d.v0_2;

import d3.f_2;

/**
 * Sets GSRBFragment's view fields from the source view by id. unbind() nulls them so the fragment
 * holds no views after teardown.
 */
public class GSRBFragment_ViewBinding implements Unbinder {
  private GSRBFragment target;

  @v0_2
  public GSRBFragment_ViewBinding(GSRBFragment target, View source) {
    this.target = target;

    target.gsrbRecycleView = f_2.f(source, R.id.gsrbRecycleView, "field 'gsrbRecycleView'", RecyclerView.class);
    target.smartRefreshLayout = f_2.f(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.defaultLayout = f_2.f(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
    target.loadingLayout = f_2.f(source, R.id.loadingLayout, "field 'loadingLayout'", RelativeLayout.class);
    target.loadingImg = f_2.f(source, R.id.loadingImg, "field 'loadingImg'", ImageView.class);
  }

  @Override
  @i_2
  public void unbind() {
    GSRBFragment target = this.target;
    // Calling unbind() twice throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call fails at the check above.
    this.target = null;

    target.gsrbRecycleView = null;
    target.smartRefreshLayout = null;
    target.defaultLayout = null;
    target.loadingLayout = null;
    target.loadingImg = null;
  }
}
