/*
 * One-method callback given a Context plus url, title and des strings.
 */
package ui.callback;

import android.content.Context;

public interface ShareCallback {
    void onShare(Context context,String url,String title,String des);
}
