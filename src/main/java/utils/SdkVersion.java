package utils;

import android.os.Build;

/**
 * The Android API level the app runs on.
 */
public final class SdkVersion {

    private SdkVersion() {
    }

    public static int current() {
        return Build.VERSION.SDK_INT;
    }
}
