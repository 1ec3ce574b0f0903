/*
 * Fills the activity's view fields by looking up each view by id in a source view, and sets them
 * back to null on unbind, following the ButterKnife Unbinder contract. Binding must happen after
 * the layout is set, or the required lookups fail.
 */
package com.valsano.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.valsano.base.component.ShapeTextView;
import com.valsano.home.R;

public class PriceTrendActivity_ViewBinding implements Unbinder {
    private PriceTrendActivity target;

    @UiThread
    public PriceTrendActivity_ViewBinding(PriceTrendActivity target) {
        // Searches the whole window's decor view, so it only works once the content view has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PriceTrendActivity_ViewBinding(PriceTrendActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
        target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
        target.dayBtn = Utils.findRequiredViewAsType(source, R.id.dayBtn, "field 'dayBtn'", ShapeTextView.class);
        target.weekBtn = Utils.findRequiredViewAsType(source, R.id.weekBtn, "field 'weekBtn'", ShapeTextView.class);
        target.mothBtn = Utils.findRequiredViewAsType(source, R.id.mothBtn, "field 'mothBtn'", ShapeTextView.class);
        // The recycleView field is bound to the priceRecycleView id. Every other field uses an id
        // with its own name.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.priceRecycleView, "field 'recycleView'", RecyclerView.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.typeLayout, "field 'typeLayout'", LinearLayout.class);
        target.cityLayout = Utils.findRequiredViewAsType(source, R.id.cityLayout, "field 'cityLayout'", LinearLayout.class);
        target.typeBtn = Utils.findRequiredViewAsType(source, R.id.typeBtn, "field 'typeBtn'", TextView.class);
        target.cityBtn = Utils.findRequiredViewAsType(source, R.id.cityBtn, "field 'cityBtn'", TextView.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceTrendActivity target = this.target;
        // A second unbind call throws, because the first call cleared target.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Sets each field to null so the activity stops holding references to its views after
        // unbinding.
        target.toolbar = null;
        target.topBackBtn = null;
        target.topTitle = null;
        target.backImageView = null;
        target.dayBtn = null;
        target.weekBtn = null;
        target.mothBtn = null;
        target.recycleView = null;
        target.typeLayout = null;
        target.cityLayout = null;
        target.typeBtn = null;
        target.cityBtn = null;
        target.lineChart = null;
    }
}
