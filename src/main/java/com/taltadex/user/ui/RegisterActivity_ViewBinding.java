/*
 * Connects seven view fields of RegisterActivity, from topBackBtn to tv_agreement, to views looked
 * up by id under a root view, and clears them on unbind. The one-argument constructor searches the
 * activity's window decor view, while the two-argument one accepts any root, so the same binding
 * can run against a different view tree. Each lookup casts to the field's type and carries a label
 * naming the field.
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

import annotations.BindingConstructor;
import annotations.CallSuper;

import binding.ViewFinder;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  @BindingConstructor
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @BindingConstructor
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.topBackBtn = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.seePassword = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.seePassword, "field 'seePassword'", ImageView.class);
    target.toolbar = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.loginBtn = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.loginBtn, "field 'loginBtn'", TextView.class);
    target.code_edit = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.code_edit, "field 'code_edit'", EditText.class);
    target.agreeBtn = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.agreeBtn, "field 'agreeBtn'", ImageView.class);
    target.tv_agreement = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.tv_agreement, "field 'tv_agreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Unbinding twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity keeps no references to these seven views.
    target.topBackBtn = null;
    target.seePassword = null;
    target.toolbar = null;
    target.loginBtn = null;
    target.code_edit = null;
    target.agreeBtn = null;
    target.tv_agreement = null;
  }
}
