/*
 * Connects the six view fields of the order success screen to views in a layout hierarchy and
 * clears them again. The one-argument constructor searches from the activity's window decor view,
 * so create the binding only after the content view is set. The two-argument constructor stores
 * the activity and looks up each field by id and required class. unbind nulls the stored reference
 * before it clears the fields, so a second call throws IllegalStateException.
 */
package com.valsano.shopping.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.valsano.base.component.ShapeTextView;
import com.valsano.shopping.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import binding.ViewFinder;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
    /**
     * A null value here marks a binding that has already been unbound.
     */
    private OrderSuccessActivity target;

    @UiThread
    public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target, View source) {
        this.target = target;

        target.addBtn = ViewFinder.findRequiredViewAsType(source, R.id.addBtn, "field 'addBtn'", ShapeTextView.class);
        target.orderBtn = ViewFinder.findRequiredViewAsType(source, R.id.orderBtn, "field 'orderBtn'", ShapeTextView.class);
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.backImageView = ViewFinder.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
        target.topTitle = ViewFinder.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
        target.topBackBtn = ViewFinder.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSuccessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field before nulling the views makes any later unbind call fail at the null
        // check.
        this.target = null;

        target.addBtn = null;
        target.orderBtn = null;
        target.toolbar = null;
        target.backImageView = null;
        target.topTitle = null;
        target.topBackBtn = null;
    }
}
