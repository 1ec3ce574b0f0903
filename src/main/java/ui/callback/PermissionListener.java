/*
 * One-method callback reporting a permission result by Context and integer request code.
 */
package ui.callback;

import android.content.Context;

public interface PermissionListener {
    void onPermissionResult(Context context,int requestCode);
}
