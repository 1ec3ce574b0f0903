/*
 * One-method callback given a Context and the url string to open.
 */
package ui.callback;

import android.content.Context;

public interface OpenUrlListener {
    void openUrl(Context context,String url);
}
