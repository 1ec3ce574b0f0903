/*
 * Fills LoginActivity's six @BindView fields from a root view and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root. Each lookup is
 * required, so ButterKnife throws if an id is missing or has the wrong view type. unbind nulls
 * every field and drops the activity reference.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.qq_login = Utils.findRequiredViewAsType(source, R.id.qq_login, "field 'qq_login'", ImageView.class);
    target.image_new = Utils.findRequiredViewAsType(source, R.id.image_new, "field 'image_new'", ImageView.class);
    target.we_chat = Utils.findRequiredViewAsType(source, R.id.we_chat, "field 'we_chat'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.loginBtn, "field 'loginBtn'", ShapeTextView.class);
    target.xieYiLayout = Utils.findRequiredViewAsType(source, R.id.xieYiLayout, "field 'xieYiLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds the reference already cleared and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qq_login = null;
    target.image_new = null;
    target.we_chat = null;
    target.toolbar = null;
    target.loginBtn = null;
    target.xieYiLayout = null;
  }
}
