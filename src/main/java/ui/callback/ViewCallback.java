/*
 * Callback pair reporting the affected View when it is shown and when hidden.
 */
package ui.callback;

import android.view.View;

public interface ViewCallback {
    void onViewShown(View view);
    void onViewHidden(View view);
}
