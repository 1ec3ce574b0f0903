/*
 * Fills ServiceActivity's five view fields by id from a root view and nulls them on unbind, so the
 * activity's handlers may only use them between those two points.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.valsano.base.component.ShapeBackGroundView;
import com.valsano.user.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target) {
    // The one-argument form searches the whole window under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is not of the stated class, for example if phoneBtn is not a ShapeBackGroundView.
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.phoneBtn = Utils.findRequiredViewAsType(source, R.id.phoneBtn, "field 'phoneBtn'", ShapeBackGroundView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImageView = null;
    target.toolbar = null;
    target.topBackBtn = null;
    target.topTitle = null;
    target.phoneBtn = null;
  }
}
