package com.valsano.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;

import d.i_2;
import d.v0_2;

import d3.f_2;

/**
 * Binds each view field of the target from the given root view, and clears the same fields in
 * unbind. Each instance serves one target and can be unbound once.
 */
public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  @v0_2
  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole content view. It should
    // run only after the activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  @v0_2
  public PasswordActivity_ViewBinding(PasswordActivity target, View source) {
    this.target = target;

    target.topTitle = f_2.f(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.topBackBtn = f_2.f(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.nextBtn = f_2.f(source, R.id.nextBtn, "field 'nextBtn'", ShapeTextView.class);
    target.okBtn = f_2.f(source, R.id.okBtn, "field 'okBtn'", ShapeTextView.class);
    target.newPasswordEdit = f_2.f(source, R.id.newPasswordEdit, "field 'newPasswordEdit'", EditText.class);
    target.phoneCheckLayout = f_2.f(source, R.id.phoneCheckLayout, "field 'phoneCheckLayout'", LinearLayout.class);
    target.againPasswordEdit = f_2.f(source, R.id.againPasswordEdit, "field 'againPasswordEdit'", EditText.class);
    target.toolbar = f_2.f(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.backImageView = f_2.f(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.code_edit = f_2.f(source, R.id.code_edit, "field 'code_edit'", EditText.class);
    target.passwordLayout = f_2.f(source, R.id.passwordLayout, "field 'passwordLayout'", LinearLayout.class);
    target.checkTv = f_2.f(source, R.id.checkTv, "field 'checkTv'", TextView.class);
    target.settingTv = f_2.f(source, R.id.settingTv, "field 'settingTv'", TextView.class);
    target.clearNumber = f_2.f(source, R.id.clearNumber, "field 'clearNumber'", ImageView.class);
    target.seePassword = f_2.f(source, R.id.seePassword, "field 'seePassword'", ImageView.class);
    target.seePasswordAgain = f_2.f(source, R.id.seePasswordAgain, "field 'seePasswordAgain'", ImageView.class);
  }

  @Override
  @i_2
  public void unbind() {
    PasswordActivity target = this.target;
    // A second unbind throws rather than passing silently, so each binding must be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked spent before the fields are cleared, so any later call fails at the
    // check above.
    this.target = null;

    // Nulling every bound view drops the activity's references into the view tree after unbind.
    target.topTitle = null;
    target.topBackBtn = null;
    target.nextBtn = null;
    target.okBtn = null;
    target.newPasswordEdit = null;
    target.phoneCheckLayout = null;
    target.againPasswordEdit = null;
    target.toolbar = null;
    target.backImageView = null;
    target.code_edit = null;
    target.passwordLayout = null;
    target.checkTv = null;
    target.settingTv = null;
    target.clearNumber = null;
    target.seePassword = null;
    target.seePasswordAgain = null;
  }
}
