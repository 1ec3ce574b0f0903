/*
 * One-method callback asking the implementer to show a message string as a toast.
 */
package ui.callback;

import android.content.Context;

public interface ToastListener {
    void showToast(Context context,String message);
}
