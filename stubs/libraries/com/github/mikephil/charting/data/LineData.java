// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves. Charts
// keep what is set on them and draw no chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineData extends ChartData<ILineDataSet> {
    public LineData(ILineDataSet... dataSets) {
        for (ILineDataSet dataSet : dataSets) {
            addDataSet(dataSet);
        }
    }
}
