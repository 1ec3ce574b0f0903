/*
 * Binds AlreadyLoginActivity's seven annotated view fields by id and clears them again. The
 * one-argument constructor searches the window's decor view, so it is only useful after
 * setContentView has inflated the layout. Each lookup throws if the id is missing or the view has
 * another type, naming the field in the message, and unbind nulls every field and works only once.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;

public class AlreadyLoginActivity_ViewBinding implements Unbinder {
  private AlreadyLoginActivity target;

  @UiThread
  public AlreadyLoginActivity_ViewBinding(AlreadyLoginActivity target) {
    // The decor view is the root of the whole window, so any view in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlreadyLoginActivity_ViewBinding(AlreadyLoginActivity target, View source) {
    this.target = target;

    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.loginBtn, "field 'loginBtn'", ShapeTextView.class);
    target.otherBtn = Utils.findRequiredViewAsType(source, R.id.otherBtn, "field 'otherBtn'", ShapeTextView.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.xieYiLayout = Utils.findRequiredViewAsType(source, R.id.xieYiLayout, "field 'xieYiLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyLoginActivity target = this.target;
    // A second unbind call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeat call is detected even though the fields are
    // reset below.
    this.target = null;

    target.backImageView = null;
    target.toolbar = null;
    target.phoneTv = null;
    target.loginBtn = null;
    target.otherBtn = null;
    target.topBackBtn = null;
    target.xieYiLayout = null;
  }
}
