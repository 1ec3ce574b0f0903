package ui.callback;

import android.content.Context;

/**
 * Paired hooks; each implementation must provide both prepare and release.
 */
public interface PrepareReleaseListener {
    void onPrepare(Context context);

    void onRelease(Context context);
}
