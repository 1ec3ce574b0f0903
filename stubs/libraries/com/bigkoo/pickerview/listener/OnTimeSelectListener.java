// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /**
     * v is the view the picker was shown for; null here.
     */
    void onTimeSelect(Date date, View v);
}
