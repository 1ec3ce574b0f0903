// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves.
// It builds Android's own date picker and hands the chosen date to the listener.
package com.bigkoo.pickerview.builder;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Date, range, button texts, title and outside-cancel apply to the dialog. Colours, sizes,
 * labels and the wheel options have no counterpart in it and are ignored.
 */
public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;
    private String cancelText;
    private String submitText;
    private String titleText;
    private boolean outSideCancelable = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        titleText = text;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setSubCalSize(int size) {
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins,
            String seconds) {
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    /**
     * The dialog's title is a top bar holding the title text; it takes the app's rv_topbar id
     * when the app's resources define one.
     */
    public TimePickerView build() {
        Calendar shown = date != null ? date : Calendar.getInstance();
        // Setting only year, month and day on a fresh Calendar keeps the present time of day in
        // the chosen date, and setType is ignored, so unlike the library's wheels no hour, minute
        // or second can be picked here.
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.set(year, month, day);
            // The view is always null here, whereas the library passes the view that was given to
            // show(View).
            listener.onTimeSelect(chosen.getTime(), null);
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) {
            dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        }
        if (submitText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, submitText, dialog);
        }
        if (cancelText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, dialog);
        }
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        RelativeLayout topBar = new RelativeLayout(context);
        int topBarId = context.getResources().getIdentifier("rv_topbar", "id", context.getPackageName());
        if (topBarId != 0) {
            topBar.setId(topBarId);
        }
        TextView title = new TextView(context);
        title.setText(titleText);
        topBar.addView(title);
        dialog.setCustomTitle(topBar);
        return new TimePickerView(dialog, topBar);
    }
}
