/*
 * Connects ServiceActivity's five view fields to views found by id under a root view, and clears
 * them on unbind. One of them is the phone button, typed as ShapeBackGroundView. The label passed
 * to each lookup names the field being bound.
 */
package com.taltadex.user.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.taltadex.user.AppResources;
import com.valsano.base.component.ShapeBackGroundView;

import annotations.BindingConstructor;
import annotations.CallSuper;

import binding.ViewFinder;

public class ServiceActivity_ViewBinding implements Unbinder {
  public ServiceActivity target;

  @BindingConstructor
  public ServiceActivity_ViewBinding(ServiceActivity target) {
    // Roots the search at the window's decor view, which holds the layout set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @BindingConstructor
  public ServiceActivity_ViewBinding(ServiceActivity target, View source) {
    this.target = target;

    target.backImageView = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.backImageView, "field 'backImageView'", ImageView.class);
    target.toolbar = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.topBackBtn = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.topTitle = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.topTitle, "field 'topTitle'", TextView.class);
    // The cast target is ShapeBackGroundView, matching the field's declared type rather than a
    // plain View.
    target.phoneBtn = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.phoneBtn, "field 'phoneBtn'", ShapeBackGroundView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceActivity target = this.target;
    // Guards against unbinding twice, because target is nulled on the first call and a repeat
    // therefore throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImageView = null;
    target.toolbar = null;
    target.topBackBtn = null;
    target.topTitle = null;
    target.phoneBtn = null;
  }
}
