/*
 * One-method callback notified with a Context through onCacheCleared.
 */
package ui.callback;

import android.content.Context;

public interface ClearCacheListener {
    void onCacheCleared(Context context);
}
