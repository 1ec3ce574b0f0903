/*
 * Connects the fields of an MRFXActivity to the views of its layout, and later disconnects them.
 * The single-argument constructor searches the window's decor view, and the other searches a given
 * root; both fill each field by finding its view by id and casting it to the field's type.
 * unbind() clears the target and those fields, and it may run only once per instance, because a
 * second call throws.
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

/**
 * @Package: com.valsano.home.activity
 * @ClassName: MRFXActivity_ViewBinding
 */
public class MRFXActivity_ViewBinding implements Unbinder {
  private MRFXActivity target;

  @UiThread
  public MRFXActivity_ViewBinding(MRFXActivity target) {
    // Uses the whole window as the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MRFXActivity_ViewBinding(MRFXActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view is of another class. The quoted field name appears in that message.
    target.mrfxRecycleView = Utils.findRequiredViewAsType(source, R.id.mrfxRecycleView, "field 'mrfxRecycleView'", RecyclerView.class);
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
    MRFXActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes a repeated unbind() fail at the check above instead of
    // running again.
    this.target = null;

    target.mrfxRecycleView = null;
    target.smartRefreshLayout = null;
    target.gridView = null;
    target.backImageView = null;
    target.topBackBtn = null;
    target.toolbar = null;
    target.topTitle = null;
    target.defaultLayout = null;
  }
}
