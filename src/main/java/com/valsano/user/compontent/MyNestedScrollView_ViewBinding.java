/*
 * Binds the child views of a MyNestedScrollView to its fields, and later clears them. The
 * constructor looks up each view by resource id under a source view, checks its class and stores
 * it in the target's field. unbind sets every one of those fields back to null and forgets the
 * target, so it can run only once per binding.
 */
package com.valsano.user.compontent;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.base.component.ZGWGridView;
import com.valsano.user.R;

/**
 * Holds the target only between binding and unbind. A null target marks a binding that has already
 * been cleared.
 */
public class MyNestedScrollView_ViewBinding implements Unbinder {
  private MyNestedScrollView target;

  /**
   * Uses the target as its own source, so every lookup searches the target's own view subtree.
   * This compiles because MyNestedScrollView is passed where a View is expected.
   */
  @UiThread
  public MyNestedScrollView_ViewBinding(MyNestedScrollView target) {
    this(target, target);
  }

  /**
   * Both arguments must be non-null, and the source must contain every listed id. Each lookup
   * throws if an id is absent or the view is not of the stated class, and the message names the
   * field. So a layout change that drops or retypes one of these views fails here rather than at
   * first use.
   */
  @UiThread
  public MyNestedScrollView_ViewBinding(MyNestedScrollView target, View source) {
    this.target = target;

    // Fields are assigned in order. If a later lookup throws, the fields set before it stay
    // assigned and the rest keep their previous values.
    target.productListView = Utils.findRequiredViewAsType(source, R.id.productListView, "field 'productListView'", ZGWGridView.class);
    target.typeNameListView = Utils.findRequiredViewAsType(source, R.id.typeNameListView, "field 'typeNameListView'", ZGWGridView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.productNameTv, "field 'productNameTv'", TextView.class);
    target.productLayout = Utils.findRequiredViewAsType(source, R.id.productLayout, "field 'productLayout'", RelativeLayout.class);
    target.materialLayout = Utils.findRequiredViewAsType(source, R.id.materialLayout, "field 'materialLayout'", RelativeLayout.class);
    target.ggLayout = Utils.findRequiredViewAsType(source, R.id.ggLayout, "field 'ggLayout'", RelativeLayout.class);
    target.lengthLayout = Utils.findRequiredViewAsType(source, R.id.lengthLayout, "field 'lengthLayout'", RelativeLayout.class);
    target.calcWeightLayout = Utils.findRequiredViewAsType(source, R.id.calcWeightLayout, "field 'calcWeightLayout'", RelativeLayout.class);
    target.factoryLayout = Utils.findRequiredViewAsType(source, R.id.factoryLayout, "field 'factoryLayout'", RelativeLayout.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.addressLayout, "field 'addressLayout'", RelativeLayout.class);
    target.materialTv = Utils.findRequiredViewAsType(source, R.id.materialTv, "field 'materialTv'", TextView.class);
    target.materialImg = Utils.findRequiredViewAsType(source, R.id.materialImg, "field 'materialImg'", ImageView.class);
    target.ggImg = Utils.findRequiredViewAsType(source, R.id.ggImg, "field 'ggImg'", ImageView.class);
    target.lengthImg = Utils.findRequiredViewAsType(source, R.id.lengthImg, "field 'lengthImg'", ImageView.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.productImg, "field 'productImg'", ImageView.class);
    target.ggListView = Utils.findRequiredViewAsType(source, R.id.ggListView, "field 'ggListView'", ZGWGridView.class);
    target.lengthListView = Utils.findRequiredViewAsType(source, R.id.lengthListView, "field 'lengthListView'", ZGWGridView.class);
    target.calcWeightListView = Utils.findRequiredViewAsType(source, R.id.calcWeightListView, "field 'calcWeightListView'", ZGWGridView.class);
    target.factoryListView = Utils.findRequiredViewAsType(source, R.id.factoryListView, "field 'factoryListView'", ZGWGridView.class);
    target.ggTv = Utils.findRequiredViewAsType(source, R.id.ggTv, "field 'ggTv'", TextView.class);
    target.lengthTv = Utils.findRequiredViewAsType(source, R.id.lengthTv, "field 'lengthTv'", TextView.class);
    target.calcWeightTv = Utils.findRequiredViewAsType(source, R.id.calcWeightTv, "field 'calcWeightTv'", TextView.class);
    target.factoryTv = Utils.findRequiredViewAsType(source, R.id.factoryTv, "field 'factoryTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.calcWeightImg = Utils.findRequiredViewAsType(source, R.id.calcWeightImg, "field 'calcWeightImg'", ImageView.class);
    target.factoryImg = Utils.findRequiredViewAsType(source, R.id.factoryImg, "field 'factoryImg'", ImageView.class);
    target.addressImg = Utils.findRequiredViewAsType(source, R.id.addressImg, "field 'addressImg'", ImageView.class);
    // These three are bound as AppCompatEditText, so the layout must use that class, or a
    // subclass, for these ids.
    target.stockAreaEdit = Utils.findRequiredViewAsType(source, R.id.stockAreaEdit, "field 'stockAreaEdit'", AppCompatEditText.class);
    target.priceEdit = Utils.findRequiredViewAsType(source, R.id.priceEdit, "field 'priceEdit'", AppCompatEditText.class);
    target.tonEdit = Utils.findRequiredViewAsType(source, R.id.tonEdit, "field 'tonEdit'", AppCompatEditText.class);
  }

  /**
   * CallSuper requires any overriding subclass to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyNestedScrollView target = this.target;
    // A second call finds target null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so it no longer holds the
    // view.
    this.target = null;

    // Nulling each field stops the target from keeping references to its child views. This list
    // must match the constructor's, or a field would outlive unbind.
    target.productListView = null;
    target.typeNameListView = null;
    target.productNameTv = null;
    target.productLayout = null;
    target.materialLayout = null;
    target.ggLayout = null;
    target.lengthLayout = null;
    target.calcWeightLayout = null;
    target.factoryLayout = null;
    target.addressLayout = null;
    target.materialTv = null;
    target.materialImg = null;
    target.ggImg = null;
    target.lengthImg = null;
    target.productImg = null;
    target.ggListView = null;
    target.lengthListView = null;
    target.calcWeightListView = null;
    target.factoryListView = null;
    target.ggTv = null;
    target.lengthTv = null;
    target.calcWeightTv = null;
    target.factoryTv = null;
    target.addressTv = null;
    target.calcWeightImg = null;
    target.factoryImg = null;
    target.addressImg = null;
    target.stockAreaEdit = null;
    target.priceEdit = null;
    target.tonEdit = null;
  }
}
