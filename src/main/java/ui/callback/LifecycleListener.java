/*
 * Callback pair, onCreate and onDestroy, each receiving the Context concerned.
 */
package ui.callback;

import android.content.Context;

public interface LifecycleListener {
    void onCreate(Context context);
    void onDestroy(Context context);
}
