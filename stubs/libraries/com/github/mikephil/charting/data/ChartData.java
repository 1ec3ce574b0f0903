// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves. Charts
// keep what is set on them and draw no chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The data sets of a chart. Value text style is only for drawing and is not kept.
 */
public class ChartData<T> {
    private final List<T> dataSets = new ArrayList<>();

    public void addDataSet(T dataSet) {
        dataSets.add(dataSet);
    }

    public void setValueTextColor(int color) {
    }

    public void setValueTextSize(float size) {
    }
}
