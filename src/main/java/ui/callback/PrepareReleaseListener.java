package ui.callback;

import android.content.Context;

/**
 * Paired hooks; each implementation must provide both prepare and release.
 */
public interface PrepareReleaseListener {
    void onPrepare(Context context);

    void onRelease(Context context);

    /**
     * Same as onPrepare: opens the VIP page.
     */
    default void openVip(Context context) {
        onPrepare(context);
    }

    /**
     * Same as onPrepare: opens the VIP page.
     */
    default void onPrepareRelease(Context context) {
        onPrepare(context);
    }
}
