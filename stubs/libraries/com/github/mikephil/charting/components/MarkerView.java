// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves. Charts
// keep what is set on them and draw no chart.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * The view shown over a chosen point, made from the given layout.
 */
public class MarkerView extends RelativeLayout {
    private Chart chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(Chart chart) {
        this.chart = chart;
    }

    /**
     * Where the view sits relative to the point.
     */
    public MPPointF getOffset() {
        return new MPPointF(0, 0);
    }

    /**
     * Lays the view out again for the content the subclass has just set.
     */
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
