/*
 * Fills CJXWActivity's eight view fields by looking up each id in a source view, and clears them
 * again in unbind. The single-argument constructor uses the activity window's decor view as the
 * source.
 */
package com.valsano.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.home.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import binding.ViewFinder;

public class CJXWActivity_ViewBinding implements Unbinder {
  private CJXWActivity target;

  @UiThread
  public CJXWActivity_ViewBinding(CJXWActivity target) {
    // The decor view contains the whole content view, so every id set by setContentView can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CJXWActivity_ViewBinding(CJXWActivity target, View source) {
    this.target = target;

    // ViewFinder.find is given the field name and expected class for each id.
    target.gridview = ViewFinder.find(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.cjxwRecycleView = ViewFinder.find(source, R.id.cjxwRecycleView, "field 'cjxwRecycleView'", RecyclerView.class);
    target.smartRefreshLayout = ViewFinder.find(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.backImageView = ViewFinder.find(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.topBackBtn = ViewFinder.find(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.toolbar = ViewFinder.find(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topTitle = ViewFinder.find(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.defaultLayout = ViewFinder.find(source, R.id.defaultLayout, "field 'defaultLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CJXWActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview = null;
    target.cjxwRecycleView = null;
    target.smartRefreshLayout = null;
    target.backImageView = null;
    target.topBackBtn = null;
    target.toolbar = null;
    target.topTitle = null;
    target.defaultLayout = null;
  }
}
