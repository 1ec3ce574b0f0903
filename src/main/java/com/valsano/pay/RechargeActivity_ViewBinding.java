/*
 * Links each public view field of RechargeActivity to the view with the matching id and clears
 * those fields again on unbind. The one-argument constructor searches the activity window's decor
 * view, and the two-argument one searches any given root view. findRequiredViewAsType throws when
 * a view is missing or has the wrong type, so the layout must already be set. unbind may be called
 * once; a second call throws.
 */
package com.valsano.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.base.component.ShapeTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class RechargeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as cleared.
     */
    private RechargeActivity target;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        // The decor view holds the content set by setContentView, so this must run after the
        // layout is inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
        this.target = target;

        // Lookups use R.id while the activity's annotations use R2.id. The quoted field names
        // appear only in the error message for a missing view.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
        target.wx_pay_btn = Utils.findRequiredViewAsType(source, R.id.wx_pay_btn, "field 'wx_pay_btn'", RadioButton.class);
        target.ali_pay_btn = Utils.findRequiredViewAsType(source, R.id.ali_pay_btn, "field 'ali_pay_btn'", RadioButton.class);
        target.pay_btn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'pay_btn'", ShapeTextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.wxLayout = Utils.findRequiredViewAsType(source, R.id.wxLayout, "field 'wxLayout'", RelativeLayout.class);
        target.aliLayout = Utils.findRequiredViewAsType(source, R.id.aliLayout, "field 'aliLayout'", RelativeLayout.class);
        target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
        target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'orderNoTv'", TextView.class);
        target.vip_type = Utils.findRequiredViewAsType(source, R.id.vip_type, "field 'vip_type'", TextView.class);
        target.amount_tv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amount_tv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled before the views are cleared, so a repeated
        // call reaches the exception instead of clearing the fields twice.
        RechargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.topTitle = null;
        target.wx_pay_btn = null;
        target.ali_pay_btn = null;
        target.pay_btn = null;
        target.radioGroup = null;
        target.wxLayout = null;
        target.aliLayout = null;
        target.backImageView = null;
        target.orderNoTv = null;
        target.vip_type = null;
        target.amount_tv = null;
        target.refreshLayout = null;
    }
}
