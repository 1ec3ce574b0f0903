// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves. Charts
// keep what is set on them and draw no chart.
package com.github.mikephil.charting.utils;

import android.os.Build;

import java.text.NumberFormat;
import java.util.Locale;

public final class Utils {
    private Utils() {
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * The number with the given count of decimals, and "," between thousands if asked.
     */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        format.setGroupingUsed(separateThousands);
        format.setMinimumFractionDigits(digitCount);
        format.setMaximumFractionDigits(digitCount);
        return format.format(number);
    }
}
