/*
 * Binds the toolbar, title, back frame and confirm button of SetPasswrodStatusActivity and clears
 * them on unbind.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class SetPasswrodStatusActivity_ViewBinding implements Unbinder {
  private SetPasswrodStatusActivity target;

  @UiThread
  public SetPasswrodStatusActivity_ViewBinding(SetPasswrodStatusActivity target) {
    // Delegates with the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswrodStatusActivity_ViewBinding(SetPasswrodStatusActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    // The btn_confirm id is stored in the field named confirm, and that view must be a
    // ShapeTextView or the cast in findRequiredViewAsType throws IllegalStateException.
    target.confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirm'", ShapeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswrodStatusActivity target = this.target;
    // Unbinding twice throws; the first call clears target before it resets the four fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.topTitle = null;
    target.topBackBtn = null;
    target.confirm = null;
  }
}
