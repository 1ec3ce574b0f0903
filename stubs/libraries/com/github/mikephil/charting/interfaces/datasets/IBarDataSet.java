// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves. Charts
// keep what is set on them and draw no chart.
package com.github.mikephil.charting.interfaces.datasets;

/**
 * A bar chart's data set.
 */
public interface IBarDataSet {
}
