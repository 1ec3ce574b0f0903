// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves. Charts
// keep what is set on them and draw no chart.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class BarEntry extends Entry {
    private Drawable icon;

    public BarEntry(float x, float y) {
        super(x, y, null);
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
