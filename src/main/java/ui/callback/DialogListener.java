/*
 * One-method callback asking the implementer to show a dialog for a Context.
 */
package ui.callback;

import android.content.Context;

public interface DialogListener {
    void showDialog(Context context);
}
