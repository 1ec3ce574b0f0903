// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves.
// It shows Android's own date picker.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.View;

public class TimePickerView {
    private final Dialog dialog;

    public TimePickerView(Dialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Looks the id up in the shown picker, whose top bar is the rv_topbar view.
     */
    public View findViewById(int id) {
        return dialog.findViewById(id);
    }
}
