/*
 * ButterKnife view binder for GCZXCityActivity. It finds the grid, toolbar, location label and
 * back button by id with type checks. unbind nulls them and clears the target, so a repeated
 * unbind throws.
 */
package com.valsano.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.home.R;

public class GCZXCityActivity_ViewBinding implements Unbinder {
    private GCZXCityActivity target;

    @UiThread
    public GCZXCityActivity_ViewBinding(GCZXCityActivity target) {
        // Uses the decor view as the root, so it only works once the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GCZXCityActivity_ViewBinding(GCZXCityActivity target, View source) {
        this.target = target;

        target.cityGridView = Utils.findRequiredViewAsType(source, R.id.cityGridView, "field 'cityGridView'", GridView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.locationBtn = Utils.findRequiredViewAsType(source, R.id.locationBtn, "field 'locationBtn'", TextView.class);
        target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be cleared after the target reference is
        // dropped.
        GCZXCityActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cityGridView = null;
        target.toolbar = null;
        target.locationBtn = null;
        target.topBackBtn = null;
    }
}
