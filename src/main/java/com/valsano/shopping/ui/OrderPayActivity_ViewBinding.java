/*
 * Connects the order payment screen's view fields to the views of a layout hierarchy, and later
 * disconnects them. The one-argument constructor uses the activity's window decor view as the
 * search root and hands off to the two-argument constructor. That constructor stores the activity
 * and fills its 21 public view fields, looking each one up by id and expected type. unbind clears
 * the stored reference first and then nulls every field the constructor set, so the activity stops
 * holding these views; each binding can be unbound only once.
 */
package com.valsano.shopping.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valsano.base.component.ShapeBackGroundRelationView;
import com.valsano.base.component.ShapeBackGroundView;
import com.valsano.base.component.ShapeTextView;
import com.valsano.shopping.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import binding.ViewFinder;

public class OrderPayActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind; a null here means the bindings were already cleared,
     * and unbind checks for exactly that.
     */
    private OrderPayActivity target;

    @UiThread
    public OrderPayActivity_ViewBinding(OrderPayActivity target) {
        // The decor view is the root of the whole window, so the toolbar and the content views are
        // all searched. Create this binding only after the activity's content view is set, or the
        // layout's ids are not under this root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPayActivity_ViewBinding(OrderPayActivity target, View source) {
        // The activity is stored before any field is filled, so unbind later clears the same
        // instance that received the views.
        this.target = target;

        // Each lookup passes the view id, a quoted description naming the target field, and the
        // class the view must have. For example, radioButtonLayout is requested as
        // ShapeBackGroundView and orderBtn as ShapeTextView.
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.backImageView = ViewFinder.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
        target.topTitle = ViewFinder.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
        target.topBackBtn = ViewFinder.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
        target.selfBtn = ViewFinder.findRequiredViewAsType(source, R.id.selfBtn, "field 'selfBtn'", TextView.class);
        target.peiSongBtn = ViewFinder.findRequiredViewAsType(source, R.id.peiSongBtn, "field 'peiSongBtn'", TextView.class);
        target.radioButtonLayout = ViewFinder.findRequiredViewAsType(source, R.id.radioButtonLayout, "field 'radioButtonLayout'", ShapeBackGroundView.class);
        target.addressLayout = ViewFinder.findRequiredViewAsType(source, R.id.addressLayout, "field 'addressLayout'", RelativeLayout.class);
        target.noAddressLayout = ViewFinder.findRequiredViewAsType(source, R.id.noAddressLayout, "field 'noAddressLayout'", ShapeBackGroundRelationView.class);
        target.selfTv = ViewFinder.findRequiredViewAsType(source, R.id.selfTv, "field 'selfTv'", TextView.class);
        target.selectedAddress = ViewFinder.findRequiredViewAsType(source, R.id.selectedAddress, "field 'selectedAddress'", RelativeLayout.class);
        target.ticketLayout = ViewFinder.findRequiredViewAsType(source, R.id.ticketLayout, "field 'ticketLayout'", ShapeBackGroundRelationView.class);
        target.parentLayout = ViewFinder.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
        target.productRecycleView = ViewFinder.findRequiredViewAsType(source, R.id.productRecycleView, "field 'productRecycleView'", RecyclerView.class);
        target.addressTv = ViewFinder.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
        target.detailAddressTv = ViewFinder.findRequiredViewAsType(source, R.id.detailAddressTv, "field 'detailAddressTv'", TextView.class);
        target.phoneTv = ViewFinder.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
        target.invoiceTv = ViewFinder.findRequiredViewAsType(source, R.id.invoiceTv, "field 'invoiceTv'", TextView.class);
        target.allCount = ViewFinder.findRequiredViewAsType(source, R.id.allCount, "field 'allCount'", TextView.class);
        target.allPriceTv = ViewFinder.findRequiredViewAsType(source, R.id.allPriceTv, "field 'allPriceTv'", TextView.class);
        target.orderBtn = ViewFinder.findRequiredViewAsType(source, R.id.orderBtn, "field 'orderBtn'", ShapeTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is copied to a local and the field is nulled before the view fields are
        // cleared. A second call then finds null and throws IllegalStateException instead of
        // clearing everything again.
        OrderPayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled here, so activity code that reads these
        // fields after unbind gets null instead of a detached view.
        target.toolbar = null;
        target.backImageView = null;
        target.topTitle = null;
        target.topBackBtn = null;
        target.selfBtn = null;
        target.peiSongBtn = null;
        target.radioButtonLayout = null;
        target.addressLayout = null;
        target.noAddressLayout = null;
        target.selfTv = null;
        target.selectedAddress = null;
        target.ticketLayout = null;
        target.parentLayout = null;
        target.productRecycleView = null;
        target.addressTv = null;
        target.detailAddressTv = null;
        target.phoneTv = null;
        target.invoiceTv = null;
        target.allCount = null;
        target.allPriceTv = null;
        target.orderBtn = null;
    }
}
