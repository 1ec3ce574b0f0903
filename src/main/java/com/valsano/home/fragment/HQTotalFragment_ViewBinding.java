/*
 * Copies references to the views of a HQTotalFragment's layout into the fragment's fields and
 * later clears them. The constructor looks up each of the twenty views by resource ID under the
 * given root view and casts it to the field's type. ButterKnife's lookup throws if an ID is absent
 * or the view has another type, so the layout must contain every one of these IDs. A binding can
 * be unbound once: unbind clears its own target first, and a second call throws.
 */
package com.valsano.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.base.component.ZGWGridView;

public class HQTotalFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private HQTotalFragment target;

  /**
   * Must run on the UI thread. source is the inflated root view that contains all twenty IDs.
   */
  @UiThread
  public HQTotalFragment_ViewBinding(HQTotalFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the error message raised when the view is missing
    // or has the wrong type.
    target.tv_tiaojia_title = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.tv_tiaojia_title, "field 'tv_tiaojia_title'", TextView.class);
    target.homeRefreshLayout = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.homeRefreshLayout, "field 'homeRefreshLayout'", SmartRefreshLayout.class);
    target.tv_select_calendar = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.tv_select_calendar, "field 'tv_select_calendar'", RadioButton.class);
    target.todayPriceBtn = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.todayPriceBtn, "field 'todayPriceBtn'", LinearLayout.class);
    target.layout_title = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.layout_title, "field 'layout_title'", LinearLayout.class);
    target.layout_title_guige = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.layout_title_guige, "field 'layout_title_guige'", LinearLayout.class);
    target.priceTrendLayout = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.priceTrendLayout, "field 'priceTrendLayout'", LinearLayout.class);
    target.jrkxLayout = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.jrkxLayout, "field 'jrkxLayout'", LinearLayout.class);
    target.tv_to_manage_type = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.tv_to_manage_type, "field 'tv_to_manage_type'", TextView.class);
    target.latestNewsLayout = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.latestNewsLayout, "field 'latestNewsLayout'", LinearLayout.class);
    target.lv_total = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.lv_total, "field 'lv_total'", ListView.class);
    target.gridView = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.gridView, "field 'gridView'", ZGWGridView.class);
    // iv_empty is bound as a TextView, so the view with this ID must be a TextView or a subclass
    // of it.
    target.iv_empty = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.iv_empty, "field 'iv_empty'", TextView.class);
    target.tv_guige_place = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.tv_guige_place, "field 'tv_guige_place'", TextView.class);
    target.tv_guige2_place = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.tv_guige2_place, "field 'tv_guige2_place'", TextView.class);
    target.tv_guige3_place = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.tv_guige3_place, "field 'tv_guige3_place'", TextView.class);
    target.tv_guige4_place = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.tv_guige4_place, "field 'tv_guige4_place'", TextView.class);
    // The field llbody is filled from the ID ll_body; field and ID names need not match.
    target.llbody = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.ll_body, "field 'llbody'", LinearLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.loadingLayout, "field 'loadingLayout'", RelativeLayout.class);
    target.loadingImg = Utils.findRequiredViewAsType(source, com.valsano.home.R.id.loadingImg, "field 'loadingImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HQTotalFragment target = this.target;
    // Checking before clearing makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each reference is dropped so the views can be collected while the fragment object itself may
    // still be alive.
    target.tv_tiaojia_title = null;
    target.homeRefreshLayout = null;
    target.tv_select_calendar = null;
    target.todayPriceBtn = null;
    target.layout_title = null;
    target.layout_title_guige = null;
    target.priceTrendLayout = null;
    target.jrkxLayout = null;
    target.tv_to_manage_type = null;
    target.latestNewsLayout = null;
    target.lv_total = null;
    target.gridView = null;
    target.iv_empty = null;
    target.tv_guige_place = null;
    target.tv_guige2_place = null;
    target.tv_guige3_place = null;
    target.tv_guige4_place = null;
    target.llbody = null;
    target.loadingLayout = null;
    target.loadingImg = null;
  }
}
