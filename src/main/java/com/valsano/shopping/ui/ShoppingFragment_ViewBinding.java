/*
 * Fills the fragment's view fields from the inflated layout and clears them again on unbind. The
 * constructor looks up each view by resource id and type, and unbind nulls the same fields and its
 * own target reference, so a second unbind throws.
 */
package com.valsano.shopping.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.base.component.ShapeTextView;
import com.valsano.shopping.R;

public class ShoppingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null here marks the bindings as already
   * released.
   */
  private ShoppingFragment target;

  @UiThread
  public ShoppingFragment_ViewBinding(ShoppingFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    target.shoppingRecycleView = Utils.findRequiredViewAsType(source, R.id.shoppingRecycleView, "field 'shoppingRecycleView'", RecyclerView.class);
    target.allPriceTv = Utils.findRequiredViewAsType(source, R.id.allPriceTv, "field 'allPriceTv'", TextView.class);
    target.allSelectedBtn = Utils.findRequiredViewAsType(source, R.id.allSelectedBtn, "field 'allSelectedBtn'", AppCompatCheckBox.class);
    target.totalPriceLayout = Utils.findRequiredViewAsType(source, R.id.totalPriceLayout, "field 'totalPriceLayout'", RelativeLayout.class);
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.payBtn, "field 'payBtn'", ShapeTextView.class);
    target.allCount = Utils.findRequiredViewAsType(source, R.id.allCount, "field 'allCount'", TextView.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
    target.shopListLayout = Utils.findRequiredViewAsType(source, R.id.shopListLayout, "field 'shopListLayout'", RelativeLayout.class);
    target.addShopBtn = Utils.findRequiredViewAsType(source, R.id.addShopBtn, "field 'addShopBtn'", ShapeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before clearing the field lets the method null the views after
    // marking the binder released.
    ShoppingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every view field is null, so fragment code that runs later must not touch these
    // views without a null check, as setTopBackHidden does.
    target.toolbar = null;
    target.topBackBtn = null;
    target.backImageView = null;
    target.topTitle = null;
    target.rightTitle = null;
    target.shoppingRecycleView = null;
    target.allPriceTv = null;
    target.allSelectedBtn = null;
    target.totalPriceLayout = null;
    target.payBtn = null;
    target.allCount = null;
    target.defaultLayout = null;
    target.shopListLayout = null;
    target.addShopBtn = null;
  }
}
