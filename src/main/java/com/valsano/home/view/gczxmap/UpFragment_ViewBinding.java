/*
 * Binds UpFragment's 19 annotated views: the constructor finds each view by id in the inflated
 * layout and writes it into the matching fragment field, and unbind sets those fields back to
 * null. ButterKnife.bind in onCreateView is what builds this object.
 */
package com.valsano.home.view.gczxmap;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.base.component.ShapeTextView;
import com.valsano.base.component.ZGWGridView;
import com.valsano.common.customview.CustomPullView;
import com.valsano.common.customview.NoscrollListView;
import com.valsano.common.customview.SyncHorizontalScrollView;
import com.valsano.home.R;

public class UpFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind knows which fragment's fields to clear; it is null once unbinding has run.
   */
  private UpFragment target;

  /**
   * Must run on the UI thread after inflation, since it looks up views in source.
   */
  @UiThread
  public UpFragment_ViewBinding(UpFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type;
    // the quoted text names the field in that error.
    target.customPullView = Utils.findRequiredViewAsType(source, R.id.customPullView, "field 'customPullView'", CustomPullView.class);
    target.cityGridView = Utils.findRequiredViewAsType(source, R.id.cityGridView, "field 'cityGridView'", ZGWGridView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.typeBtn = Utils.findRequiredViewAsType(source, R.id.typeBtn, "field 'typeBtn'", TextView.class);
    target.materialName = Utils.findRequiredViewAsType(source, R.id.materialName, "field 'materialName'", TextView.class);
    target.lengthBtn = Utils.findRequiredViewAsType(source, R.id.lengthBtn, "field 'lengthBtn'", TextView.class);
    target.materialLayout = Utils.findRequiredViewAsType(source, R.id.materialLayout, "field 'materialLayout'", RelativeLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.typeLayout, "field 'typeLayout'", RelativeLayout.class);
    target.lengthLayout = Utils.findRequiredViewAsType(source, R.id.lengthLayout, "field 'lengthLayout'", RelativeLayout.class);
    target.changeCityBtn = Utils.findRequiredViewAsType(source, R.id.changeCityBtn, "field 'changeCityBtn'", ShapeTextView.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", ShapeTextView.class);
    // The layout ids and field names differ here, for example lv_left goes to mLeft and lv_data to
    // mDataListView.
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'mLeft'", NoscrollListView.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'mDataListView'", NoscrollListView.class);
    target.lin_year_title = Utils.findRequiredViewAsType(source, R.id.lin_year_title, "field 'lin_year_title'", LinearLayout.class);
    target.mDataHorizontal = Utils.findRequiredViewAsType(source, R.id.data_horizontal, "field 'mDataHorizontal'", SyncHorizontalScrollView.class);
    target.mHeaderHorizontal = Utils.findRequiredViewAsType(source, R.id.header_horizontal, "field 'mHeaderHorizontal'", SyncHorizontalScrollView.class);
    target.listDataLayout = Utils.findRequiredViewAsType(source, R.id.listDataLayout, "field 'listDataLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", NestedScrollView.class);
    target.comparePriceBtn = Utils.findRequiredViewAsType(source, R.id.comparePriceBtn, "field 'comparePriceBtn'", ShapeTextView.class);
  }

  /**
   * Clears every bound field, so the fragment keeps no references to the destroyed view tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.customPullView = null;
    target.cityGridView = null;
    target.addressTv = null;
    target.typeBtn = null;
    target.materialName = null;
    target.lengthBtn = null;
    target.materialLayout = null;
    target.typeLayout = null;
    target.lengthLayout = null;
    target.changeCityBtn = null;
    target.searchBtn = null;
    target.mLeft = null;
    target.mDataListView = null;
    target.lin_year_title = null;
    target.mDataHorizontal = null;
    target.mHeaderHorizontal = null;
    target.listDataLayout = null;
    target.noDataLayout = null;
    target.comparePriceBtn = null;
  }
}
