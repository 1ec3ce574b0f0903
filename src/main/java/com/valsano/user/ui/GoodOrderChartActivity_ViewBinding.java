/*
 * Connects GoodOrderChartActivity to the views it uses. Building a binding assigns the toolbar,
 * the chart radio group and its three buttons, the line chart, the back image and the title
 * fields, and unbind later sets every one of them back to null. The root searched is either the
 * activity's decor view or a view passed in. The instance keeps the activity only until its single
 * permitted unbind.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.valsano.user.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import binding.ViewFinder;

public class GoodOrderChartActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run; that null is the guard against a second unbind.
     */
    private GoodOrderChartActivity targetActivity;

    @UiThread
    public GoodOrderChartActivity_ViewBinding(GoodOrderChartActivity targetActivity) {
        // Delegates with the decor view so the whole window content is searched for the ids.
        this(targetActivity, targetActivity.getWindow().getDecorView());
    }

    @UiThread
    public GoodOrderChartActivity_ViewBinding(GoodOrderChartActivity activity, View view) {
        this.targetActivity = activity;
        activity.toolbar = ViewFinder.findViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.chartRadioGroup = ViewFinder.findViewAsType(view, R.id.chartRadioGroup, "field 'chartRadioGroup'", RadioGroup.class);
        activity.leftRadioButton = ViewFinder.findViewAsType(view, R.id.leftRadioButton, "field 'leftRadioButton'", RadioButton.class);
        activity.centerRadioButton = ViewFinder.findViewAsType(view, R.id.centerRadioButton, "field 'centerRadioButton'", RadioButton.class);
        activity.rightRadioButton = ViewFinder.findViewAsType(view, R.id.rightRadioButton, "field 'rightRadioButton'", RadioButton.class);
        activity.lineChart = ViewFinder.findViewAsType(view, R.id.lineChart, "field 'lineChart'", LineChart.class);
        activity.backImageView = ViewFinder.findViewAsType(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        activity.topTitle = ViewFinder.findViewAsType(view, R.id.topTitle, "field 'topTitle'", TextView.class);
    }

    /**
     * Marked CallSuper, so a subclass that overrides unbind has to call this version as well.
     */
    @Override
    @CallSuper
    public void unbind() {
        GoodOrderChartActivity activity = this.targetActivity;
        // Fails fast on a repeated call instead of clearing the fields again.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Releasing the activity first leaves the binding with no reference to it once the fields
        // are cleared.
        this.targetActivity = null;
        activity.toolbar = null;
        activity.chartRadioGroup = null;
        activity.leftRadioButton = null;
        activity.centerRadioButton = null;
        activity.rightRadioButton = null;
        activity.lineChart = null;
        activity.backImageView = null;
        activity.topTitle = null;
    }
}
