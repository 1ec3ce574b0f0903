/*
 * One-method callback receiving the current Context through onExit.
 */
package ui.callback;

import android.content.Context;

public interface ExitListener {
    void onExit(Context context);
}
