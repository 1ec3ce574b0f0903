/*
 * Connects JGHZActivity's view fields to its layout. The constructor looks up each required view
 * by id under the source view, which defaults to the window's decor view, and stores it in the
 * matching field; unbind clears those fields. Utils.findRequiredViewAsType fails if a view is
 * missing or has another type, and its message names the field.
 */
package com.valsano.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.home.R;

public class JGHZActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private JGHZActivity target;

  @UiThread
  public JGHZActivity_ViewBinding(JGHZActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JGHZActivity_ViewBinding(JGHZActivity target, View source) {
    this.target = target;

    target.jghzRecycleView = Utils.findRequiredViewAsType(source, R.id.jghzRecycleView, "field 'jghzRecycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JGHZActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jghzRecycleView = null;
    target.smartRefreshLayout = null;
    target.gridView = null;
    target.backImageView = null;
    target.topBackBtn = null;
    target.toolbar = null;
    target.topTitle = null;
    target.defaultLayout = null;
  }
}
