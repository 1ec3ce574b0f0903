/*
 * Connects the six view fields of PbActivity to views looked up by id under a root view, and
 * detaches them again on unbind. Each lookup is a required one that casts to the field's declared
 * type and carries a label naming that field.
 */
package com.taltadex.user.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.taltadex.user.AppResources;

import annotations.BindingConstructor;
import annotations.CallSuper;

import binding.ViewFinder;

public class PbActivity_ViewBinding implements Unbinder {
  public PbActivity target;

  @BindingConstructor
  public PbActivity_ViewBinding(PbActivity target) {
    // Uses the window's decor view as the root, so it can only find the views once the layout has
    // been set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @BindingConstructor
  public PbActivity_ViewBinding(PbActivity target, View source) {
    this.target = target;

    target.toolbar = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.pbSelectedRv = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.pbSelectedRv, "field 'pbSelectedRv'", RecyclerView.class);
    target.topTitle = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.topTitle, "field 'topTitle'", TextView.class);
    target.rightTitle = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.rightTitle, "field 'rightTitle'", TextView.class);
    target.topBackBtn = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.backImageView = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.backImageView, "field 'backImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PbActivity target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, and they are cleared in the
    // same order they were bound.
    target.toolbar = null;
    target.pbSelectedRv = null;
    target.topTitle = null;
    target.rightTitle = null;
    target.topBackBtn = null;
    target.backImageView = null;
  }
}
