// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves. Charts
// keep what is set on them and draw no chart.
package com.github.mikephil.charting.highlight;

/**
 * A chosen point. Nothing is drawn, so nothing is ever chosen and none is made here.
 */
public class Highlight {
    private int dataSetIndex;

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
