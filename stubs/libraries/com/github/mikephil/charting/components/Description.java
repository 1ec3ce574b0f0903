// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves. Charts
// keep what is set on them and draw no chart.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
