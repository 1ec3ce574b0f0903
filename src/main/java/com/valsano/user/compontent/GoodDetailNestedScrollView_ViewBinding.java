/*
 * Finds each of the scroll view's bound views by id under a source view and assigns it to the
 * matching public field, failing if a view is missing or has the wrong type; unbind clears the
 * same fields. ButterKnife.bind(this, view) in initView constructs it.
 */
package com.valsano.user.compontent;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.user.R;

public class GoodDetailNestedScrollView_ViewBinding implements Unbinder {
  private GoodDetailNestedScrollView target;

  @UiThread
  public GoodDetailNestedScrollView_ViewBinding(GoodDetailNestedScrollView target) {
    // Uses the target as its own source view, so ids are looked up in the target's own hierarchy.
    this(target, target);
  }

  @UiThread
  public GoodDetailNestedScrollView_ViewBinding(GoodDetailNestedScrollView target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the view is missing or has the wrong
    // type.
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.addressLayout, "field 'addressLayout'", RelativeLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.priceEdit = Utils.findRequiredViewAsType(source, R.id.priceEdit, "field 'priceEdit'", AppCompatEditText.class);
    target.factoryTv = Utils.findRequiredViewAsType(source, R.id.factoryTv, "field 'factoryTv'", TextView.class);
    target.factoryLayout = Utils.findRequiredViewAsType(source, R.id.factoryLayout, "field 'factoryLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.shippingEdit = Utils.findRequiredViewAsType(source, R.id.shippingEdit, "field 'shippingEdit'", AppCompatEditText.class);
    target.factoryImg = Utils.findRequiredViewAsType(source, R.id.factoryImg, "field 'factoryImg'", ImageView.class);
    target.shipLayout = Utils.findRequiredViewAsType(source, R.id.shipLayout, "field 'shipLayout'", RelativeLayout.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unitTv, "field 'unitTv'", TextView.class);
    target.shipPrice = Utils.findRequiredViewAsType(source, R.id.shipPrice, "field 'shipPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailNestedScrollView target = this.target;
    // A second unbind throws, because the first clears target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field that the constructor set is cleared here, so the views are not reached from the
    // target after unbind.
    target.addressLayout = null;
    target.addressTv = null;
    target.priceEdit = null;
    target.factoryTv = null;
    target.factoryLayout = null;
    target.recyclerView = null;
    target.shippingEdit = null;
    target.factoryImg = null;
    target.shipLayout = null;
    target.unitTv = null;
    target.shipPrice = null;
  }
}
