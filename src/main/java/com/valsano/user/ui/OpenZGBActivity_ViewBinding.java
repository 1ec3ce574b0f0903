/*
 * Assigns OpenZGBActivity's three view fields from a root view and clears them on unbind. The
 * one-argument constructor uses the window's decor view as that root. Each lookup is required and
 * fails with the quoted field text when the id is missing or the view has the wrong type.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;

public class OpenZGBActivity_ViewBinding implements Unbinder {
  private OpenZGBActivity target;

  @UiThread
  public OpenZGBActivity_ViewBinding(OpenZGBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenZGBActivity_ViewBinding(OpenZGBActivity target, View source) {
    this.target = target;

    // top_view is declared as a plain View, so no cast class is checked.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", ShapeTextView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenZGBActivity target = this.target;
    // unbind works once per binding; a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.tvAuth = null;
    target.backImageView = null;
  }
}
