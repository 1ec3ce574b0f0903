/*
 * One-method callback handed a Context through onCall; implementers choose the action.
 */
package ui.callback;

import android.content.Context;

public interface CallListener {
    void onCall(Context context);
}
