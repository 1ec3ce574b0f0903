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
 * Sets GJYCFragment's view fields from the source view by id. unbind() clears them again, so the
 * fragment keeps no view references after teardown.
 */
public class GJYCFragment_ViewBinding implements Unbinder {
  private GJYCFragment target;

  @v0_2
  public GJYCFragment_ViewBinding(GJYCFragment target, View source) {
    this.target = target;

    target.gjycRecycleView = f_2.f(source, R.id.gjycRecycleView, "field 'gjycRecycleView'", RecyclerView.class);
    target.smartRefreshLayout = f_2.f(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.defaultLayout = f_2.f(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
    target.loadingLayout = f_2.f(source, R.id.loadingLayout, "field 'loadingLayout'", RelativeLayout.class);
    target.loadingImg = f_2.f(source, R.id.loadingImg, "field 'loadingImg'", ImageView.class);
  }

  @Override
  @i_2
  public void unbind() {
    GJYCFragment target = this.target;
    // A second unbind() call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that any repeat call fails at the check above.
    this.target = null;

    target.gjycRecycleView = null;
    target.smartRefreshLayout = null;
    target.defaultLayout = null;
    target.loadingLayout = null;
    target.loadingImg = null;
  }
}
