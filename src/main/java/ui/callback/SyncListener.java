/*
 * One-method callback receiving the current Context through onSync.
 */
package ui.callback;

import android.content.Context;

public interface SyncListener {
    void onSync(Context context);
}
