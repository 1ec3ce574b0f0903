/*
 * Fills the seven view fields of GJYCActivity from a view tree, looking each one up by its id, and
 * clears them again on unbind. The single-argument constructor searches the activity window's
 * decor view. unbind may run only once, because it drops the target reference before nulling the
 * fields.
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

import binding.ViewFinder;

public class GJYCActivity_ViewBinding implements Unbinder {
  private GJYCActivity target;

  @UiThread
  public GJYCActivity_ViewBinding(GJYCActivity target) {
    // Uses the whole window content as the search root for all seven views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GJYCActivity_ViewBinding(GJYCActivity target, View source) {
    this.target = target;

    target.gjycRecycleView = ViewFinder.findRequiredViewAsType(source, R.id.gjycRecycleView, "field 'gjycRecycleView'", RecyclerView.class);
    target.smartRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.backImageView = ViewFinder.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.topBackBtn = ViewFinder.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topTitle = ViewFinder.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.defaultLayout = ViewFinder.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GJYCActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gjycRecycleView = null;
    target.smartRefreshLayout = null;
    target.backImageView = null;
    target.topBackBtn = null;
    target.toolbar = null;
    target.topTitle = null;
    target.defaultLayout = null;
  }
}
