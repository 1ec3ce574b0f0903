/*
 * Binds the view fields of EditCompanyInformationActivity and clears them again. Construction with
 * only the activity uses its window's decor view as the search root, and the other constructor
 * resolves eighteen ids under any given root view. Each result is written straight into a field of
 * the activity, so those fields must be visible within the package. A missing view or one of the
 * wrong type throws IllegalStateException with the quoted field description. unbind nulls every
 * field and the stored target, so each binding can be released only once.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.base.component.ZGWGridView;
import com.valsano.user.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class EditCompanyInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state is what the double-unbind check
   * reads.
   */
  private EditCompanyInformationActivity target;

  @UiThread
  public EditCompanyInformationActivity_ViewBinding(EditCompanyInformationActivity target) {
    // Searches the whole window by starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCompanyInformationActivity_ViewBinding(EditCompanyInformationActivity target,
      View source) {
    this.target = target;

    // Each id is cast to the type shown, so a layout change of a view's class must be matched here
    // and in the field declaration.
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", TextView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.et_number_area = Utils.findRequiredViewAsType(source, R.id.et_number_area, "field 'et_number_area'", EditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.et_link_mobile_phone = Utils.findRequiredViewAsType(source, R.id.et_link_mobile_phone, "field 'et_link_mobile_phone'", EditText.class);
    target.et_qq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'et_qq'", EditText.class);
    target.tv_address_storage = Utils.findRequiredViewAsType(source, R.id.tv_address_storage, "field 'tv_address_storage'", TextView.class);
    target.et_instance_company = Utils.findRequiredViewAsType(source, R.id.et_instance_company, "field 'et_instance_company'", EditText.class);
    target.tv_remain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tv_remain'", TextView.class);
    target.et_linkman = Utils.findRequiredViewAsType(source, R.id.et_linkman, "field 'et_linkman'", EditText.class);
    target.iv_add_three_to_one = Utils.findRequiredViewAsType(source, R.id.iv_add_three_to_one, "field 'iv_add_three_to_one'", ImageView.class);
    // The grid uses the base component ZGWGridView, so the layout must declare that class for this
    // id.
    target.gv_type = Utils.findRequiredViewAsType(source, R.id.gv_type, "field 'gv_type'", ZGWGridView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.layout_refresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layout_refresh'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCompanyInformationActivity target = this.target;
    // Calling unbind twice fails here instead of touching an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail even if the field resets below are
    // interrupted.
    this.target = null;

    // Nulling each field drops the activity's references to its views once they are unbound.
    target.tv_address = null;
    target.et_address_detail = null;
    target.backImageView = null;
    target.et_name = null;
    target.tv_status = null;
    target.et_number_area = null;
    target.et_number = null;
    target.et_link_mobile_phone = null;
    target.et_qq = null;
    target.tv_address_storage = null;
    target.et_instance_company = null;
    target.tv_remain = null;
    target.et_linkman = null;
    target.iv_add_three_to_one = null;
    target.gv_type = null;
    target.tv_save = null;
    target.layout_refresh = null;
    target.toolbar = null;
  }
}
