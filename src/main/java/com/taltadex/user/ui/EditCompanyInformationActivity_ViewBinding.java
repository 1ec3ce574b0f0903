/*
 * Binds the activity's views and clears them again. A constructor looks up each view by id under a
 * root view and assigns it to the matching activity field. The lookup fails if a view is missing
 * or has the wrong type. unbind sets every field back to null.
 */
package com.taltadex.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltadex.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valsano.base.component.ZGWGridView;

public class EditCompanyInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  public EditCompanyInformationActivity target;

  @UiThread
  public EditCompanyInformationActivity_ViewBinding(EditCompanyInformationActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCompanyInformationActivity_ViewBinding(EditCompanyInformationActivity target, View source) {
    // Each lookup below throws if the id is missing from source or if the view cannot be cast to
    // the given class.
    this.target = target;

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
    target.gv_type = Utils.findRequiredViewAsType(source, R.id.gv_type, "field 'gv_type'", ZGWGridView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.layout_refresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layout_refresh'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so calling unbind a second time throws
    // IllegalStateException.
    EditCompanyInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views.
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
