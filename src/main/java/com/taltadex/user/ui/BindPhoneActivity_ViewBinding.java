/*
 * Attaches a BindPhoneActivity to its views. The constructors look up nine views by id under a
 * root view and store each in the activity's field of the same name, and unbind later sets those
 * same fields back to null. The activity stays in target between the two steps, so the binding
 * holds it until unbind runs.
 */
package com.taltadex.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.taltadex.user.AppResources;
import com.valsano.base.component.ShapeTextView;

import annotation.BindingConstructor;
import annotation.CallSuper;

import binding.ViewFinder;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept only until unbind; a null value marks the binding as already
   * released.
   */
  public BindPhoneActivity target;

  @BindingConstructor
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The search root is the window's decor view, so it can only find views once the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @BindingConstructor
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;
    // Each view is found by its AppResources id and stored as the given class, so both buttons
    // arrive as ShapeTextView and the two inputs as EditText.
    target.backImageView = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.backImageView, "field 'backImageView'", ImageView.class);
    target.toolbar = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.topBackBtn = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.topTitle = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.topTitle, "field 'topTitle'", TextView.class);
    target.phone_edit = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.phone_edit, "field 'phone_edit'", EditText.class);
    target.password_edit = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.password_edit, "field 'password_edit'", EditText.class);
    target.sendCodeBtn = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.sendCodeBtn, "field 'sendCodeBtn'", ShapeTextView.class);
    target.loginBtn = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.loginBtn, "field 'loginBtn'", ShapeTextView.class);
    target.clearNumber = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.clearNumber, "field 'clearNumber'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Because target is cleared right after this check, a second call to unbind throws
    // IllegalStateException instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views it was given at bind time.
    target.backImageView = null;
    target.toolbar = null;
    target.topBackBtn = null;
    target.topTitle = null;
    target.phone_edit = null;
    target.password_edit = null;
    target.sendCodeBtn = null;
    target.loginBtn = null;
    target.clearNumber = null;
  }
}
