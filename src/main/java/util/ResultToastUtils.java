package util;

import android.app.Activity;

import toasts.ToastHelper;

/**
 * Toasts of a request's outcome on a screen.
 */
public final class ResultToastUtils {

    private ResultToastUtils() {
    }

    public static void show(Activity activity, String message) {
        ToastHelper.show(activity, message);
    }

    public static void showSuccess(Activity activity, String message) {
        ToastHelper.show(activity, message);
    }

    /**
     * The message, followed by the error code when there is one (code -1 means none).
     */
    public static void showFailure(Activity activity, String message, int code) {
        ToastHelper.show(activity, code == -1 ? message : message + "(" + code + ")");
    }
}
