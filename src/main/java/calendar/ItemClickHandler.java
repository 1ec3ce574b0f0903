package calendar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsano.home.view.selectdate.CalendarList;

/**
 * Passes a tapped calendar cell on to CalendarList, which updates the selection.
 */
public class ItemClickHandler implements CalendarList.DateAdapter.ItemClickListener {
    private final CalendarList calendarList;

    public ItemClickHandler(CalendarList calendarList) {
        this.calendarList = calendarList;
    }

    @Override
    public void onItemClick(View v, int pos) {
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        calendarList.onClick(v, calendarList.adapter.items.get(pos));
    }
}
