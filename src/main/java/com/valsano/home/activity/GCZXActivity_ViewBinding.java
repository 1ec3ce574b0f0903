/*
 * ButterKnife view binder for GCZXActivity. It assigns the toolbar, back button, cart button,
 * title and badge views by id, with type checks. unbind nulls those fields and clears the target,
 * so a second unbind throws IllegalStateException.
 */
package com.valsano.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.base.component.ShapeTextView;
import com.valsano.home.R;

public class GCZXActivity_ViewBinding implements Unbinder {
    private GCZXActivity target;

    @UiThread
    public GCZXActivity_ViewBinding(GCZXActivity target) {
        // Uses the window's decor view as the root, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GCZXActivity_ViewBinding(GCZXActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not the declared type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
        target.shoppingBtn = Utils.findRequiredViewAsType(source, R.id.shoppingBtn, "field 'shoppingBtn'", ImageView.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
        target.shopCountTv = Utils.findRequiredViewAsType(source, R.id.shopCountTv, "field 'shopCountTv'", ShapeTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GCZXActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.topBackBtn = null;
        target.shoppingBtn = null;
        target.topTitle = null;
        target.shopCountTv = null;
    }
}
