// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves. Charts
// keep what is set on them and draw no chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class BarChart extends Chart {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
