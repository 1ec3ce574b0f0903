// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves.
// It shows Android's own date picker.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.View;

public class TimePickerView {
    private final Dialog dialog;
    private final View topBar;

    public TimePickerView(Dialog dialog, View topBar) {
        this.dialog = dialog;
        this.topBar = topBar;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Looks the id up in the shown picker, whose top bar is the rv_topbar view.
     */
    public View findViewById(int id) {
        View found = dialog.findViewById(id);
        // where the dialog has not put its custom title into its window
        return found != null ? found : topBar.findViewById(id);
    }
}
