// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves. Charts
// keep what is set on them and draw no chart.
package com.github.mikephil.charting.interfaces.datasets;

/**
 * A line chart's data set.
 */
public interface ILineDataSet {
}
