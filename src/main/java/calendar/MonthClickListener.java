package calendar;

import android.view.View;

import com.valsano.home.view.selectdate.CalendarList;

/**
 * Click on a month header: hands the header's current position to the adapter's item listener.
 */
public class MonthClickListener implements View.OnClickListener {
    private final CalendarList.DateAdapter adapter;
    private final CalendarList.DateAdapter.MonthViewHolder holder;

    public MonthClickListener(CalendarList.DateAdapter adapter, CalendarList.DateAdapter.MonthViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.getItemClickListener() != null) {
            adapter.getItemClickListener().onItemClick(v, holder.getAdapterPosition());
        }
    }
}
