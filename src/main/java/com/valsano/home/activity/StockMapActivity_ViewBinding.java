/*
 * Binds StockMapActivity's map view, root layout, toolbar and back image into the activity's
 * fields, and nulls them on unbind. Each lookup throws if its id is missing or the view has a
 * different class, and a second unbind throws.
 */
package com.valsano.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.valsano.base.component.pricemap.ChinaMapView;
import com.valsano.home.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class StockMapActivity_ViewBinding implements Unbinder {
  private StockMapActivity target;

  @UiThread
  public StockMapActivity_ViewBinding(StockMapActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockMapActivity_ViewBinding(StockMapActivity target, View source) {
    this.target = target;

    target.mapview = Utils.findRequiredViewAsType(source, R.id.view, "field 'mapview'", ChinaMapView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockMapActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;
    target.parentLayout = null;
    target.toolbar = null;
    target.backImageView = null;
  }
}
