/*
 * Connects the activity's view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view; the two-argument one searches any
 * given root. Each lookup uses Utils.findRequiredViewAsType, which fails with an error naming the
 * field if the view is missing or of the wrong type. unbind drops the target and sets all seven
 * fields to null, so a second call throws.
 */
package com.valsano.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.home.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ZiXunAllActivity_ViewBinding implements Unbinder {
  private com.valsano.home.activity.ZiXunAllActivity target;

  @UiThread
  public ZiXunAllActivity_ViewBinding(com.valsano.home.activity.ZiXunAllActivity target) {
    // The decor view holds the content only after setContentView, which onCreate calls before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiXunAllActivity_ViewBinding(com.valsano.home.activity.ZiXunAllActivity target,
      View source) {
    this.target = target;

    // The quoted field description is what the error message names if this lookup fails.
    target.allRecycleView = Utils.findRequiredViewAsType(source, R.id.allRecycleView, "field 'allRecycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    com.valsano.home.activity.ZiXunAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the exception above.
    this.target = null;

    target.allRecycleView = null;
    target.smartRefreshLayout = null;
    target.backImageView = null;
    target.topBackBtn = null;
    target.toolbar = null;
    target.topTitle = null;
    target.defaultLayout = null;
  }
}
