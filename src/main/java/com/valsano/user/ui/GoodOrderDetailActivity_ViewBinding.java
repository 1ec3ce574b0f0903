/*
 * Connects each view field of a GoodOrderDetailActivity to its view in the layout, and later
 * clears those fields again. The one-argument constructor searches the activity's window decor
 * view. The two-argument constructor looks up every field by resource id and checks its type.
 * unbind() reverses this exactly once: it nulls the stored target and every view field, so the
 * activity stops pointing at views after teardown.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valsano.base.component.ShapeBackGroundView;
import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;
import com.valsano.user.compontent.GoodDetailNestedScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class GoodOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are filled; unbind() sets it to null, and that null is how a
     * second unbind() is detected.
     */
    private GoodOrderDetailActivity target;

    @UiThread
    public GoodOrderDetailActivity_ViewBinding(GoodOrderDetailActivity target) {
        // Delegates to the two-argument constructor, using the window's decor view as the root for
        // every lookup, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodOrderDetailActivity_ViewBinding(GoodOrderDetailActivity target, View source) {
        this.target = target;

        target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.orderInfoTv = Utils.findRequiredViewAsType(source, R.id.orderInfoTv, "field 'orderInfoTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
        // The field names and ids cross over here: mDrawerLayout gets the DrawerLayout whose id is
        // drawerLayout, and the field drawerLayout gets the LinearLayout whose id is
        // drawer_content.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerLayout'", LinearLayout.class);
        target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commitBtn, "field 'commitBtn'", ShapeTextView.class);
        target.okBtn = Utils.findRequiredViewAsType(source, R.id.okBtn, "field 'okBtn'", TextView.class);
        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", TextView.class);
        // The field nestedScrollView is bound to the id myNestedScrollView, and it must be the
        // custom GoodDetailNestedScrollView class, not a plain nested scroll view.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.myNestedScrollView, "field 'nestedScrollView'", GoodDetailNestedScrollView.class);
        target.offerCountTv = Utils.findRequiredViewAsType(source, R.id.offerCountTv, "field 'offerCountTv'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        // freeShippingBtn and noFreeShippingBtn are bound as separate fields; this binding does
        // not check whether they sit inside radioGroup.
        target.freeShippingBtn = Utils.findRequiredViewAsType(source, R.id.freeShippingBtn, "field 'freeShippingBtn'", RadioButton.class);
        target.noFreeShippingBtn = Utils.findRequiredViewAsType(source, R.id.noFreeShippingBtn, "field 'noFreeShippingBtn'", RadioButton.class);
        target.messageEdit = Utils.findRequiredViewAsType(source, R.id.messageEdit, "field 'messageEdit'", EditText.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        target.chanelTv = Utils.findRequiredViewAsType(source, R.id.chanelTv, "field 'chanelTv'", TextView.class);
        target.operateTv = Utils.findRequiredViewAsType(source, R.id.operateTv, "field 'operateTv'", TextView.class);
        target.invoiceTv = Utils.findRequiredViewAsType(source, R.id.invoiceTv, "field 'invoiceTv'", TextView.class);
        target.priceTypeTv = Utils.findRequiredViewAsType(source, R.id.priceTypeTv, "field 'priceTypeTv'", TextView.class);
        target.timeTipsTv = Utils.findRequiredViewAsType(source, R.id.timeTipsTv, "field 'timeTipsTv'", TextView.class);
        target.resetBtn = Utils.findRequiredViewAsType(source, R.id.resetBtn, "field 'resetBtn'", ShapeTextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
        target.zbLayout = Utils.findRequiredViewAsType(source, R.id.zbLayout, "field 'zbLayout'", RelativeLayout.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.phoneBtn = Utils.findRequiredViewAsType(source, R.id.phoneBtn, "field 'phoneBtn'", ShapeBackGroundView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is set to null here; a view field added to the
        // constructor needs a matching line in this list.
        target.backImageView = null;
        target.topTitle = null;
        target.toolbar = null;
        target.addressTv = null;
        target.recycleView = null;
        target.orderInfoTv = null;
        target.priceTv = null;
        target.mDrawerLayout = null;
        target.drawerLayout = null;
        target.commitBtn = null;
        target.okBtn = null;
        target.closeBtn = null;
        target.nestedScrollView = null;
        target.offerCountTv = null;
        target.radioGroup = null;
        target.freeShippingBtn = null;
        target.noFreeShippingBtn = null;
        target.messageEdit = null;
        target.timeTv = null;
        target.chanelTv = null;
        target.operateTv = null;
        target.invoiceTv = null;
        target.priceTypeTv = null;
        target.timeTipsTv = null;
        target.resetBtn = null;
        target.bottomLayout = null;
        target.zbLayout = null;
        target.tv_count = null;
        target.phoneBtn = null;
    }
}
