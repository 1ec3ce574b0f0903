/*
 * One-method callback receiving the current Context through onRefresh.
 */
package ui.callback;

import android.content.Context;

public interface RefreshListener {
    void onRefresh(Context context);
}
