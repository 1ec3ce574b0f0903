package com.valsano.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valsano.base.component.CutCircleHeadImg;
import com.valsano.user.R;

import d.i_2;
import d.v0_2;

import d3.f_2;

/**
 * Assigns the activity's view fields by resource ID, so those fields cannot be private.
 */
public class EditSelfinformationActivity_ViewBinding implements Unbinder {
  private EditSelfinformationActivity target;

  @v0_2
  public EditSelfinformationActivity_ViewBinding(EditSelfinformationActivity target) {
    // Uses the window's decor view as the root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @v0_2
  public EditSelfinformationActivity_ViewBinding(EditSelfinformationActivity target, View source) {
    this.target = target;

    target.backImageView = f_2.f(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.tv_save = f_2.f(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.et_name = f_2.f(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_mobile_phone = f_2.f(source, R.id.et_mobile_phone, "field 'et_mobile_phone'", TextView.class);
    target.headPic = f_2.f(source, R.id.headPic, "field 'headPic'", CutCircleHeadImg.class);
    target.tv_edit_phone = f_2.f(source, R.id.tv_edit_phone, "field 'tv_edit_phone'", TextView.class);
    // Bound as plain View, with no type cast.
    target.topLayout = f_2.e(source, R.id.topLayout, "field 'topLayout'");
    target.refresh_layout = f_2.f(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.change_avatar_layout = f_2.e(source, R.id.change_avatar_layout, "field 'change_avatar_layout'");
  }

  @Override
  @i_2
  public void unbind() {
    EditSelfinformationActivity target = this.target;
    // Unbinding works only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views.
    target.backImageView = null;
    target.tv_save = null;
    target.et_name = null;
    target.et_mobile_phone = null;
    target.headPic = null;
    target.tv_edit_phone = null;
    target.topLayout = null;
    target.refresh_layout = null;
    target.change_avatar_layout = null;
  }
}
