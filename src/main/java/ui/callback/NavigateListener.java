/*
 * One-method callback given a Context and a target page name.
 */
package ui.callback;

import android.content.Context;

public interface NavigateListener {
    void navigateTo(Context context,String targetPage);
}
