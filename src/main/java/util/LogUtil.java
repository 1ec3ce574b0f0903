/*
 * Sends messages to logcat: log writes at info level, while debug, d and print all end in the
 * debug-level call.
 */
package util;

import android.util.Log;

/**
 * Writes messages to logcat; the one-argument forms use the tag "LogUtil".
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it is logged.
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void print(String msg) {
        debug(TAG, msg);
    }
}
