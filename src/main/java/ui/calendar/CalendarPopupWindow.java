/*
 * Shows a full-width popup anchored to the bottom of the screen that holds a CalendarList, and
 * passes the chosen dates on to a DateSelectCallback. The constructor inflates one of two layouts,
 * wires the calendar's listeners and sizes the window; toggle then shows or dismisses it. While it
 * shows, the host activity's window alpha is lowered to 0.8, and the overridden dismiss sets it
 * back to 1 on each close. The callback field is read only when an event fires, so it may be set
 * after construction.
 */
package ui.calendar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.valsano.common.R;
import com.valsano.home.view.selectdate.CalendarList;

public class CalendarPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Used for inflation, for screen metrics and as the window whose alpha is changed, so it must
     * be a live activity with a window.
     */
    private Activity activity;
    public DateSelectCallback callback;
    public boolean single;

    public static final int LAYOUT_DEFAULT = 0;
    public static final int LAYOUT_ALTERNATE = 1;

    /**
     * Builds the whole window before returning, so the calendar listeners are wired before a
     * caller can call setCallback.
     */
    public CalendarPopupWindow(Activity context, int layoutType, boolean single) {
        super(context);
        this.activity = context;
        this.single = single;
        initView(layoutType, single);
    }

    /**
     * Changes the alpha of the activity's own window, not the popup's, and sets dimAmount to 0, so
     * FLAG_DIM_BEHIND adds no extra darkening.
     */
    private void setWindowAlpha(float alpha) {
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        lp.dimAmount = 0;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    private void initView(int layoutType, boolean single) {
        int layoutResId;
        // Any unknown layoutType falls through the default label to the first layout.
        switch (layoutType) {
            default:
            case LAYOUT_DEFAULT: {
                layoutResId = R.layout.popupwindow_xuanzeriqi;
                break;
            }
            case LAYOUT_ALTERNATE: {
                layoutResId = R.layout.popupwindow_xuanzeriqi2;
                break;
            }
        }
        View inflateView = LayoutInflater.from(activity).inflate(layoutResId, null);
        setupCalendar(inflateView, single);
        setContentView(inflateView);
        // The width is the full display width in pixels; the height is replaced by toggle before
        // each show.
        setWidth(activity.getResources().getDisplayMetrics().widthPixels);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.AT_MOST);
        // A transparent background is set so the popup's own drawn content is the only thing
        // visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // The activity is already set to 0.8 alpha here at construction, before any show; toggle
        // sets it again when it shows.
        setWindowAlpha(0.8f);
        setFocusable(false);
        setOutsideTouchable(false);
        this.setAnimationStyle(R.style.style_share_popupwindow);
        this.update();
    }

    /**
     * The layout must contain a CalendarList with id calendar_list, or the cast or the setSingle
     * call fails.
     */
    private void setupCalendar(View wrapperView, boolean single) {
        CalendarList calendarList = (CalendarList) wrapperView.findViewById(R.id.calendar_list);
        calendarList.setSingle(single);
        calendarList.setOnDateSelected(new CalendarList.DateSelectedListener() {
            @Override
            public void onDateSelected(String startDate, String endDate, int dateCount, View view) {
                // -200 keeps the popup open
                if (dateCount != -200) {
                    dismiss();
                }
                // The callback runs after dismiss, so the activity alpha is back to 1 when the
                // callback sees the dates.
                if (callback != null) callback.onDateSelected(startDate, endDate, dateCount, view);
            }
        });
        // Closing through the OK button reports the fixed values "-1", "-1", -1 and a null view to
        // the callback.
        calendarList.setOkBtnListener(new CalendarList.OkButtonListener() {
            @Override
            public void close() {
                if (callback != null)
                    callback.onDateSelected("-1", "-1", -1, null);
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    public Context getContext() {
        return activity;
    }

    /**
     * Every dismissal through this method, including those from the calendar listeners, restores
     * full window alpha.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1f);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(DateSelectCallback callback) {
        this.callback = callback;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public boolean isSingle() {
        return single;
    }

    /**
     * Alternates between showing and dismissing based on isShowing.
     */
    public void toggle(View view) {
        if (!isShowing()) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int resourceX = location[1];

            int resourceY = (int) view.getY();

            // The height is five sixths of the display height, taken as integer pixels; a
            // 1920-pixel screen gives 1600.
            setHeight(activity.getResources().getDisplayMetrics().heightPixels * 5 / 6);
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
            setWindowAlpha(0.8f);
        } else {
            dismiss();
        }
    }

    public interface DateSelectCallback {
        void onDateSelected(String startDate, String endDate, int dateCount, View view);
    }
}
