package calendar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.valsano.home.view.selectdate.CalendarList;
import com.valsano.home.view.selectdate.DateBean;

/**
 * Span sizes of the 7-column calendar grid: a month header takes the whole row, a day one column.
 */
public class CalendarSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final CalendarList calendarList;

    public CalendarSpanSizeLookup(CalendarList calendarList) {
        this.calendarList = calendarList;
    }

    @Override
    public int getSpanSize(int position) {
        if (calendarList.adapter.items.get(position).getItemType() == DateBean.item_type_month) {
            return 7;
        }
        return 1;
    }
}
