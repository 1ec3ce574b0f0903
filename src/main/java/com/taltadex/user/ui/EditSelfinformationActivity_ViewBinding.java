/*
 * Binds the activity's annotated view fields to views found under a root view, and sets them back
 * to null on unbind.
 */
package com.taltadex.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.taltadex.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valsano.base.component.CutCircleHeadImg;

import annotation.BindingConstructor;
import annotation.CallSuper;

import binding.ViewFinder;

public class EditSelfinformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null to mark the binding as cleared.
   */
  public EditSelfinformationActivity target;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set, as
   * onCreate does with setContentView before binding.
   */
  @BindingConstructor
  public EditSelfinformationActivity_ViewBinding(EditSelfinformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @BindingConstructor
  public EditSelfinformationActivity_ViewBinding(EditSelfinformationActivity target, View source) {
    this.target = target;

    target.backImageView = ViewFinder.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.tv_save = ViewFinder.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.et_name = ViewFinder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_mobile_phone = ViewFinder.findRequiredViewAsType(source, R.id.et_mobile_phone, "field 'et_mobile_phone'", TextView.class);
    target.headPic = ViewFinder.findRequiredViewAsType(source, R.id.headPic, "field 'headPic'", CutCircleHeadImg.class);
    target.tv_edit_phone = ViewFinder.findRequiredViewAsType(source, R.id.tv_edit_phone, "field 'tv_edit_phone'", TextView.class);
    // topLayout and change_avatar_layout are declared as plain View, so they are fetched without a
    // type argument.
    target.topLayout = ViewFinder.findRequiredView(source, R.id.topLayout, "field 'topLayout'");
    target.refresh_layout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.change_avatar_layout = ViewFinder.findRequiredView(source, R.id.change_avatar_layout, "field 'change_avatar_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSelfinformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
