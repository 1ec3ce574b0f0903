package com.valsano.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.valsano.base.component.pricemap.ChinaMapView;
import com.valsano.home.R;

import d.i_2;
import d.v0_2;

import d3.f_2;

public class StockMapActivity_ViewBinding implements Unbinder {
  private StockMapActivity target;

  @v0_2
  public StockMapActivity_ViewBinding(StockMapActivity target) {
    // Looks up views from the decor view, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @v0_2
  public StockMapActivity_ViewBinding(StockMapActivity target, View source) {
    this.target = target;

    target.mapview = f_2.f(source, R.id.view, "field 'mapview'", ChinaMapView.class);
    target.parentLayout = f_2.f(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.toolbar = f_2.f(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.backImageView = f_2.f(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
  }

  @Override
  @i_2
  public void unbind() {
    StockMapActivity target = this.target;
    // Throws on a repeated unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.mapview = null;
    target.parentLayout = null;
    target.toolbar = null;
    target.backImageView = null;
  }
}
