/*
 * Looks up each view of InvoiceListActivity by id and assigns it to the matching public field, and
 * clears those fields again on unbind.
 */
package com.valsano.shopping.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valsano.base.component.ShapeTextView;
import com.valsano.shopping.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class InvoiceListActivity_ViewBinding implements Unbinder {
  private InvoiceListActivity target;

  @UiThread
  public InvoiceListActivity_ViewBinding(InvoiceListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceListActivity_ViewBinding(InvoiceListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is not found or the
    // view has a different type.
    target.addInvoiceBtn = Utils.findRequiredViewAsType(source, R.id.addInvoiceBtn, "field 'addInvoiceBtn'", ShapeTextView.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceListActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    // Nulling the fields means the activity no longer references the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addInvoiceBtn = null;
    target.topBackBtn = null;
    target.backImageView = null;
    target.topTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
