/*
 * Connects the activity's annotated fields to views in its layout and releases them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches the
 * given root. Each lookup fails with an exception when the id is missing or the view has the wrong
 * type. unbind clears every field it set and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.base.component.CutCircleHeadImg;
import com.valsano.user.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class EditSelfinformationActivity_ViewBinding implements Unbinder {
  private EditSelfinformationActivity target;

  @UiThread
  public EditSelfinformationActivity_ViewBinding(EditSelfinformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSelfinformationActivity_ViewBinding(EditSelfinformationActivity target, View source) {
    this.target = target;

    // The mobile field is typed as TextView here to match its declaration. topLayout and
    // change_avatar_layout need only View, so they use findRequiredView without a cast.
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_mobile_phone = Utils.findRequiredViewAsType(source, R.id.et_mobile_phone, "field 'et_mobile_phone'", TextView.class);
    target.headPic = Utils.findRequiredViewAsType(source, R.id.headPic, "field 'headPic'", CutCircleHeadImg.class);
    target.tv_edit_phone = Utils.findRequiredViewAsType(source, R.id.tv_edit_phone, "field 'tv_edit_phone'", TextView.class);
    target.topLayout = Utils.findRequiredView(source, R.id.topLayout, "field 'topLayout'");
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.change_avatar_layout = Utils.findRequiredView(source, R.id.change_avatar_layout, "field 'change_avatar_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSelfinformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the bindings as cleared, which is what makes a repeated unbind
    // fail at the check above.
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
