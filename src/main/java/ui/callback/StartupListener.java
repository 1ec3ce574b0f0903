/*
 * One-method callback receiving the current Context through onStart.
 */
package ui.callback;

import android.content.Context;

public interface StartupListener {
    void onStart(Context context);
}
