package com.valsano.user.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;

import d.i_2;
import d.v0_2;

import d3.f_2;

/**
 * Binds four views of SetPasswrodStatusActivity. The field confirm is bound to the id btn_confirm,
 * so the two names differ.
 */
public class SetPasswrodStatusActivity_ViewBinding implements Unbinder {
  private SetPasswrodStatusActivity target;

  @v0_2
  public SetPasswrodStatusActivity_ViewBinding(SetPasswrodStatusActivity target) {
    // The decor view is the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @v0_2
  public SetPasswrodStatusActivity_ViewBinding(SetPasswrodStatusActivity target, View source) {
    this.target = target;

    target.toolbar = f_2.f(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topTitle = f_2.f(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.topBackBtn = f_2.f(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    // The field name and the id differ. Renaming either one needs this line updated.
    target.confirm = f_2.f(source, R.id.btn_confirm, "field 'confirm'", ShapeTextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    SetPasswrodStatusActivity target = this.target;
    // A second unbind throws. The reference is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.topTitle = null;
    target.topBackBtn = null;
    target.confirm = null;
  }
}
