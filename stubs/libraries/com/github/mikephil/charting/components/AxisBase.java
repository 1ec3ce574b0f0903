// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves. Charts
// keep what is set on them and draw no chart.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setGranularity(float granularity) {
    }

    public void setGranularityEnabled(boolean enabled) {
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setValueFormatter(IndexAxisValueFormatter formatter) {
    }
}
