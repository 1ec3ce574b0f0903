package calendar;

import android.view.View;

import com.valsano.home.view.selectdate.CalendarList;

/**
 * Click on a day cell: hands the cell's current position to the adapter's item listener.
 */
public class DayClickListener implements View.OnClickListener {
    private final CalendarList.DateAdapter adapter;
    private final CalendarList.DateAdapter.DayViewHolder holder;

    public DayClickListener(CalendarList.DateAdapter adapter, CalendarList.DateAdapter.DayViewHolder holder) {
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
