/*
 * Connects the activity's annotated view fields to the views in its layout. The constructor finds
 * each view by id under a root view, casts it and assigns it to the activity's public field, and
 * unbind later sets all of those fields to null. One binding serves one activity instance and can
 * be unbound only once.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class EditZGBInfoActivity_ViewBinding implements Unbinder {
  private EditZGBInfoActivity target;

  @UiThread
  public EditZGBInfoActivity_ViewBinding(EditZGBInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set, as
    // onCreate does by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditZGBInfoActivity_ViewBinding(EditZGBInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. The quoted field
    // name appears only in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'submit'", ShapeTextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'etCompanyName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardID = Utils.findRequiredViewAsType(source, R.id.et_cardID, "field 'etCardID'", EditText.class);
    target.ivCardFront = Utils.findRequiredViewAsType(source, R.id.iv_card_front, "field 'ivCardFront'", ImageView.class);
    target.ivCardBack = Utils.findRequiredViewAsType(source, R.id.iv_card_back, "field 'ivCardBack'", ImageView.class);
    target.ivLicenses = Utils.findRequiredViewAsType(source, R.id.iv_licenses, "field 'ivLicenses'", ImageView.class);
    target.llCardFront = Utils.findRequiredViewAsType(source, R.id.ll_card_front, "field 'llCardFront'", LinearLayout.class);
    target.llCardBark = Utils.findRequiredViewAsType(source, R.id.ll_card_back, "field 'llCardBark'", LinearLayout.class);
    target.llLlicenses = Utils.findRequiredViewAsType(source, R.id.ll_licenses, "field 'llLlicenses'", LinearLayout.class);
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditZGBInfoActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view field drops the activity's references to its views, so any use of those
    // fields after unbinding finds null.
    target.toolbar = null;
    target.topTitle = null;
    target.rightTitle = null;
    target.topBackBtn = null;
    target.submit = null;
    target.etCompanyName = null;
    target.etName = null;
    target.etCardID = null;
    target.ivCardFront = null;
    target.ivCardBack = null;
    target.ivLicenses = null;
    target.llCardFront = null;
    target.llCardBark = null;
    target.llLlicenses = null;
    target.rlSubmit = null;
  }
}
