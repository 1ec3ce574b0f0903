/*
 * ButterKnife view binder for EnsureOrderActivity. A constructor looks up each annotated view by
 * id under a root view and assigns it to the activity's public fields. unbind clears those fields
 * and drops the target. The one-argument form uses the window's decor view as the root.
 */
package com.valsano.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.home.R;

/**
 * Holds the activity until unbind. A null target marks the bindings as already cleared.
 */
public class EnsureOrderActivity_ViewBinding implements Unbinder {
    private EnsureOrderActivity target;

    @UiThread
    public EnsureOrderActivity_ViewBinding(EnsureOrderActivity target) {
        // The decor view is the root of the activity's whole window, so every id in the set
        // content view can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnsureOrderActivity_ViewBinding(EnsureOrderActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
        target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
        target.tv_end_location = Utils.findRequiredViewAsType(source, R.id.tv_end_location, "field 'tv_end_location'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_around_city = Utils.findRequiredViewAsType(source, R.id.tv_around_city, "field 'tv_around_city'", TextView.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.tv_location_select = Utils.findRequiredViewAsType(source, R.id.tv_location_select, "field 'tv_location_select'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_price_2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'tv_price_2'", TextView.class);
        target.tv_total_ton = Utils.findRequiredViewAsType(source, R.id.tv_total_ton, "field 'tv_total_ton'", TextView.class);
        target.tv_price_total = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tv_price_total'", TextView.class);
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
        // Views declared only as View need no type check, so findRequiredView is used instead of
        // the typed lookup.
        target.topBackBtn = Utils.findRequiredView(source, R.id.topBackBtn, "field 'topBackBtn'");
        target.layout_ensure2 = Utils.findRequiredView(source, R.id.layout_ensure2, "field 'layout_ensure2'");
        target.layout_ensure1 = Utils.findRequiredView(source, R.id.layout_ensure1, "field 'layout_ensure1'");
        target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
        target.iv_service = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'iv_service'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so the fields can still be nulled after
        // this.target is cleared.
        EnsureOrderActivity target = this.target;
        if (target == null) {
            // A second unbind fails loudly rather than silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound view lets the destroyed activity's view tree be released even if the
        // activity object itself is still referenced.
        target.topTitle = null;
        target.tv_ok = null;
        target.tv_data = null;
        target.tv_end_location = null;
        target.tv_money = null;
        target.tv_around_city = null;
        target.tv_location = null;
        target.tv_location_select = null;
        target.tv_price = null;
        target.tv_price_2 = null;
        target.tv_total_ton = null;
        target.tv_price_total = null;
        target.tv_weight = null;
        target.et_count = null;
        target.topBackBtn = null;
        target.layout_ensure2 = null;
        target.layout_ensure1 = null;
        target.backImageView = null;
        target.iv_service = null;
    }
}
