/*
 * Static helpers that show text in a NoticeToast and keep the latest one in the static
 * currentToast. showToast and showLongToast build a new toast on every call. showToastOnUiThread
 * runs on the UI thread, reuses the current toast if there is one, and cancels the current toast
 * 2000 ms later. The string-resource overloads resolve their text with context.getString and then
 * delegate to showToast.
 */
package toasts;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastHelper {
    private static NoticeToast currentToast;

    public static NoticeToast getCurrentToast() {
        return currentToast;
    }

    public static NoticeToast setCurrentToast(NoticeToast currentToast) {
        return ToastHelper.currentToast = currentToast;
    }

    public static void showToast(Context context, String txt) {
        if (currentToast != null) {
            // Only the reference is cleared; a toast already on screen is not cancelled.
            currentToast = null;
        }
        currentToast = new NoticeToast(context);
        currentToast.setNotice(txt);
        currentToast.show();
    }

    /**
     * The Activity is used only for runOnUiThread; cxt is the context used to build the toast.
     */
    public static void showToastOnUiThread(Activity context, final Context cxt, final String txt) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getCurrentToast() == null) {
                    setCurrentToast(new NoticeToast(cxt));
                    getCurrentToast().setNotice(txt);
                    getCurrentToast().setDuration(Toast.LENGTH_SHORT);
                    getCurrentToast().show();

                } else {
                    // A reused toast keeps whatever duration it was given earlier.
                    getCurrentToast().setNotice(txt);
                    getCurrentToast().show();
                }
                // The Handler is created on the UI thread, so it runs there. After 2000 ms it
                // cancels whichever toast is current at that moment, which may be a newer one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getCurrentToast() != null) {
                            getCurrentToast().cancel();
                        }
                    }
                }, 2000);
            }
        });
    }

    public static void showLongToast(Context context, String txt) {
        if (currentToast != null) {
            currentToast = null;
        }
        currentToast = new NoticeToast(context);
        currentToast.setNotice(txt);
        currentToast.setDuration(Toast.LENGTH_LONG);
        currentToast.show();
    }

    /**
     * Same as showToast(Context, String).
     */
    public static void show(Context context, String txt) {
        showToast(context, txt);
    }

    /**
     * Shows the string resource resId.
     */
    public static void showToast(Context context, @StringRes int resId) {
        showToast(context, context.getString(resId));
    }

    /**
     * Same as showToast(Context, int).
     */
    public static void showResource(Context context, @StringRes int resId) {
        showToast(context, context.getString(resId));
    }
}
