/*
 * Shows a scrollable calendar in a seven-column grid and tracks either one picked day or a
 * start–end range. The constructor reads the theme attribute into a static field and picks a
 * layout. init then inflates that layout, builds every cell with days() and hands the cells to
 * DateAdapter. DateAdapter draws month headers and day cells in colours chosen from each
 * DateBean's state. onClick(View, DateBean) changes the state of the beans the adapter shares,
 * reports the choice through DateSelectedListener and redraws the whole list. The OK button
 * forwards to OkButtonListener.close.
 */
package com.valsano.home.view.selectdate;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsano.home.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import calendar.CalendarSpanSizeLookup;
import calendar.DayClickListener;
import calendar.DividerDecoration;
import calendar.ItemClickHandler;
import calendar.MonthClickListener;

import app.network2.EmptyUtils;

public class CalendarList extends FrameLayout implements View.OnClickListener {
    /**
     * Static, so a change through setSelectedBackGroundColor reaches every CalendarList and is
     * read on each bind; only in-range days under the white theme use it.
     */
    public static int selectedBackGroundColor= 0xFFFFF6EF;
	/**
	 * Static and overwritten by each constructor from the maincolor attribute (default 0), so the
	 * last CalendarList created decides the theme the adapter reads when creating and binding
	 * cells; 0 picks the white layouts, any other value the dark ones.
	 */
	public static int theme = 1;
    public static final int THEME_WHITE = 0;
    public static final int THEME_BLACK = 1;
    /**
     * When true, onClick(View, DateBean) keeps a single begin day; otherwise clicks build a
     * start–end range.
     */
    public boolean isSingle;

    public static int getSelectedBackGroundColor() {
        return selectedBackGroundColor;
    }

    public static void setSelectedBackGroundColor(int selectedColor) {
        CalendarList.selectedBackGroundColor = selectedColor;
    }

    public static class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Filled once by init from days(); startDate and endDate point at beans in this list, so
         * their state changes show up on the next bind.
         */
        public ArrayList<DateBean> items = new ArrayList<>();
        public ItemClickListener itemClickListener;

        /**
         * Static accessor returning whatever setItemClickListener stored, possibly null.
         */
        public static ItemClickListener itemClickListenerOf(DateAdapter adapter) {
            return adapter.itemClickListener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public ItemClickListener getItemClickListener() {
            return itemClickListener;
        }

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The layout is picked from the static theme when the holder is created, so holders
            // made before a theme change keep their old layout.
            if (viewType == DateBean.item_type_day) {
            	int day_id;
            	if (theme == THEME_WHITE) {
            		day_id = R.layout.item_day;
				} else {
					day_id = R.layout.item_day2;
				}
                View dayHolder = LayoutInflater.from(parent.getContext()).inflate(day_id, parent, false);
                DayViewHolder holder = new DayViewHolder(dayHolder);
                // Each holder's click listener is given both the adapter and the holder.
                holder.itemView.setOnClickListener(new DayClickListener(this, holder));
                return holder;
            } else if (viewType == DateBean.item_type_month) {
            	int month_id;
            	if (theme == THEME_WHITE) {
            		month_id = R.layout.item_month;
				} else {
					month_id = R.layout.item_month2;
				}
                View monthHolder = LayoutInflater.from(parent.getContext()).inflate(month_id, parent, false);
                MonthViewHolder holder = new MonthViewHolder(monthHolder);
                holder.itemView.setOnClickListener(new MonthClickListener(this, holder));
                return holder;
            } else
                return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof DateAdapter.MonthViewHolder) {
                MonthViewHolder monthViewHolder = (DateAdapter.MonthViewHolder) holder;
                monthViewHolder.monthText.setText(items.get(position).getMonthStr());
            } else {
                // Every holder that is not a month holder is bound as a day cell, including
                // placeholder beans, which carry no day value.
                DayViewHolder dayViewHolder = (DateAdapter.DayViewHolder) holder;
                dayViewHolder.dayText.setText(items.get(position).getDay());
                dayViewHolder.checkInOutText.setVisibility(GONE);
				DateBean dateBean = items.get(position);
                // 设置当前日期标色
                Date date =new Date();//取时间
                // Today is read on every bind; the month is zero-padded to match the MM part of
                // monthStr, while the day stays unpadded like the day strings built in days(), so
                // the 7th compares as "7".
                Calendar calendar =Calendar.getInstance();
                calendar.setTime(date);
                String nowYear=""+ calendar.get(Calendar.YEAR);
                String nowDay=""+ calendar.get(Calendar.DATE);
                String nowMonth=""+ (calendar.get(Calendar.MONTH)+1);
                if(nowMonth.length()<2){
                    nowMonth="0"+nowMonth;
                }
                String itemMonth=""+items.get(position).getMonthStr();
                String itemDay=""+items.get(position).getDay();
                // For beans built by days(), monthStr has the yyyy-MM form, so index 1 is the
                // two-digit month.
                String monthOfItem=itemMonth.split("-")[1];

                //判断选中日期
                if (dateBean.getItemState() == DateBean.ITEM_STATE_BEGIN_DATE
                || dateBean.getItemState() == DateBean.ITEM_STATE_END_DATE) {
                    dayViewHolder.itemView.setBackgroundColor(Color.parseColor("#FF7100"));
                    dayViewHolder.dayText.setTextColor(Color.WHITE);
                    dayViewHolder.checkInOutText.setVisibility(GONE);
                } else {
                    // Days strictly between start and end, as marked by setState.
                    if (dateBean.getItemState() == DateBean.ITEM_STATE_SELECTED) {
                        int bg = 0;
                        int fg = 0;
                        if (theme == THEME_WHITE) {
                            bg = selectedBackGroundColor;
                            fg = Color.BLACK;
                        } else {
                            bg = 0xFF121212;
                            fg = Color.WHITE;
                        }
                        dayViewHolder.itemView.setBackgroundColor(bg);
                        dayViewHolder.dayText.setTextColor(fg);
                    }else {
                        int bg = 0;
                        int fg = 0;
                        if (theme == THEME_WHITE) {
                            bg = Color.WHITE;
                            fg = Color.BLACK;
                        } else {
                            bg = 0xFF2C2C2C;
                            fg = Color.WHITE;
                        }
                        dayViewHolder.itemView.setBackgroundColor(bg);
                        dayViewHolder.dayText.setTextColor(fg);

                        // Today gets red text only when it is neither an endpoint nor in range;
                        // the year prefix check is needed because the list spans 14 months, so the
                        // same month and day also appear a year earlier.
                        if(!EmptyUtils.isEmpty(itemDay)&&!EmptyUtils.isEmpty(monthOfItem)
                                &&itemDay.equals(nowDay)&&monthOfItem.equals(nowMonth)
                                &&itemMonth.startsWith(nowYear+"-")){
                            dayViewHolder.dayText.setTextColor(Color.RED);
                        }
                    }
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The bean's own item type, which onCreateViewHolder compares with item_type_day and
            // item_type_month.
            return items.get(position).getItemType();
        }

        public class DayViewHolder extends RecyclerView.ViewHolder {
            public TextView dayText, checkInOutText;

            public DayViewHolder(@NonNull View itemView) {
                super(itemView);
                dayText = itemView.findViewById(R.id.tv_day);
                checkInOutText = itemView.findViewById(R.id.tv_check_in_check_out);
            }
        }

        public class MonthViewHolder extends RecyclerView.ViewHolder {
            public TextView monthText;

            public MonthViewHolder(@NonNull View itemView) {
                super(itemView);
                monthText = itemView.findViewById(R.id.tv_month);
            }
        }

        public interface ItemClickListener {
            void onItemClick(View v, int pos);
        }
    }

    /**
     * Called from onClick(View) when okBtn is pressed.
     */
    public static interface OkButtonListener {
		void close();
	}

    /**
     * In range mode the strings are yyyy-MM-dd and day is 0 once a range completes; a start still
     * waiting for its end is reported by showTip as two empty strings with day -200; single mode
     * fills only startDate.
     */
    public static interface DateSelectedListener {
		void onDateSelected(String startDate, String endDate, int day, View v);
	}

    public OkButtonListener listener;
    public void setOkBtnListener(OkButtonListener l) {
		listener = l;
	}

    public Context context;
    /**
     * Formats range endpoints for onDateSelected; single mode builds its string from monthStr and
     * day instead.
     */
    public SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public DateSelectedListener onDateSelected;
    public DateBean startDate;
    public DateBean endDate;
    public RecyclerView recyclerView;
    public DateAdapter adapter;
    public ImageView okBtn;
    /**
     * Chosen by the constructor from the theme and inflated by init.
     */
    public int layoutId;
    public void setOnDateSelected(DateSelectedListener onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    /**
     * Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public CalendarList(Context context) {
        this(context, null);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CalendarList);
        // Writes the static theme, which affects every instance; the layout chosen below stays
        // fixed for this view even if setTheme is called later.
        theme = ta.getInt(R.styleable.CalendarList_maincolor, 0);
        ta.recycle();
        if (theme == THEME_WHITE) {
            layoutId = R.layout.item_calendar;
        } else {
            layoutId = R.layout.item_calendar2;
        }
        // init inflates layoutId, so it must run after the theme branch.
        init(context);
    }

    public int getTheme() {
        return theme;
    }

    /**
     * Only updates the static field; inflated layouts and created holders keep their look, while
     * later binds use the new colours.
     */
    public void setTheme(int theme) {
        CalendarList.theme = theme;
    }

    /**获取 一个calendar的初始化,为后面的循环画月的日期段
     */
    private Calendar initStartTime() {
        // Setting the year back 2 and the month forward 11 lets the lenient Calendar roll over to
        // 13 months before now: for month index m, m + 11 either stays in that year (m = 0 gives
        // December two years back) or spills into the next one, and both land 13 months earlier.
        // Day and time of day are carried over; days() resets the day to 1.
        Calendar start=Calendar.getInstance();
        start.set(Calendar.YEAR, start.get(Calendar.YEAR) - 2);//设置起始时间为2年前
        start.set(Calendar.MONTH, start.get(Calendar.MONTH) + 11);//月份为加11个月间距
        start.set(Calendar.DAY_OF_MONTH,start.get(Calendar.DAY_OF_MONTH));
        return start;
    }
    private int initEndTime() {
        return 0;
    }
    /**
     * Maps DAY_OF_WEEK strings "1" (Sunday) to "7" (Saturday) to single Chinese weekday
     * characters; any other string comes back unchanged. Only the log in days() uses it.
     */
    private String getWeekStr(String idx) {
        String idxstr = idx;
        if ("1".equals(idx)) {
            idxstr = "天";
        } else if ("2".equals(idx)) {
            idxstr = "一";
        } else if ("3".equals(idx)) {
            idxstr = "二";
        } else if ("4".equals(idx)) {
            idxstr = "三";
        } else if ("5".equals(idx)) {
            idxstr = "四";
        } else if ("6".equals(idx)) {
            idxstr = "五";
        } else if ("7".equals(idx)) {
            idxstr = "六";
        }
        return idxstr;
    }

 // 给月份前的空缺天数的占位
    private void addDatePlaceholder(List<DateBean> list,int count,String MonthStr){
        for (int i=0;i<count;i++){
            DateBean insertBean_before=new DateBean();
            insertBean_before.setMonthStr(MonthStr);
            list.add(insertBean_before);
        }
    }
    /**
     * Builds the whole cell list in date order: for each month from 13 months ago through the
     * current one, a month header bean, leading placeholders, one bean per day, then trailing
     * placeholders, so each month's days fill whole seven-column rows starting on Sunday. An
     * exception ends the build and returns the cells built so far.
     */
    private List<DateBean> days(String minms, String maxms){
        List<DateBean> list=new ArrayList<>();
        try{
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat str=new SimpleDateFormat("yyyy-MM");
            Calendar iCal= initStartTime();//起始时间截日历
            Calendar eCal= Calendar.getInstance();//终止时间亦然。为当前时间
            // Day 1 makes the outer loop step over month starts; the time of day stays the current
            // one, so the current month's first day still compares at or before now, giving 14
            // month sections.
            iCal.set(Calendar.DAY_OF_MONTH,1);

            Calendar mCal = Calendar.getInstance();
            while (iCal.getTimeInMillis() <= eCal.getTimeInMillis()){
                DateBean dateBean=new DateBean();
                dateBean.setDate(iCal.getTime());
                dateBean.setMonthStr(str.format(dateBean.getDate()));
                dateBean.setItemType(DateBean.item_type_month);
                list.add(dateBean);//第一个是月

                // mCal moves to the first, forward a month and back a day to find this month's
                // last day, then returns to the first to walk the days.
                mCal.setTime(iCal.getTime());
                mCal.set(Calendar.DAY_OF_MONTH,1);
                Date dateStart=iCal.getTime();//该月起始时间
                mCal.add(Calendar.MONTH,1);
                mCal.add(Calendar.DAY_OF_MONTH,-1);
                Date dateEnd=mCal.getTime();//该月结束时间
                mCal.set(Calendar.DAY_OF_MONTH,1);

                Log.d("====","月份的开始日期:"+sdf.format(dateStart)+"---------结束日期:"+sdf.format(dateEnd));

                while (mCal.getTimeInMillis() <= dateEnd.getTime()) {
                    // 月初按星期几补齐前面的空位
                    if(mCal.get(Calendar.DAY_OF_MONTH) == 1)
                    {
                        // Leading placeholders number DAY_OF_WEEK - 1, since Sunday is 1: a month
                        // starting on Wednesday (4) gets 3, and Sunday needs none, so it has no
                        // case.
                        switch (mCal.get(Calendar.DAY_OF_WEEK))
                        {
                            case 2:
                                addDatePlaceholder(list,1,dateBean.getMonthStr());
                                break;
                            case 3:
                                addDatePlaceholder(list,2,dateBean.getMonthStr());
                                break;
                            case 4:
                                addDatePlaceholder(list,3,dateBean.getMonthStr());
                                break;
                            case 5:
                                addDatePlaceholder(list,4,dateBean.getMonthStr());
                                break;
                            case 6:
                                addDatePlaceholder(list,5,dateBean.getMonthStr());
                                break;
                            case 7:
                                addDatePlaceholder(list,6,dateBean.getMonthStr());
                                break;
                        }
                    }
                    DateBean dateBean2=new DateBean();
                    dateBean2.setDate(mCal.getTime());
                    dateBean2.setDay(mCal.get(Calendar.DAY_OF_MONTH)+"");
                    dateBean2.setMonthStr(dateBean.getMonthStr());
                    list.add(dateBean2);
                    // 月末补齐后面的空位
                    if(mCal.getTimeInMillis()==dateEnd.getTime()){
                        // Trailing placeholders number 7 - DAY_OF_WEEK, with Saturday needing
                        // none. Example: a 30-day month starting Wednesday gets 3 leading cells,
                        // ends on Thursday (5) and gets 2 trailing, for 35 cells or five full
                        // rows.
                        switch (mCal.get(Calendar.DAY_OF_WEEK))
                        {
                            case 1:
                                addDatePlaceholder(list,6,dateBean.getMonthStr());
                                break;
                            case 2:
                                addDatePlaceholder(list,5,dateBean.getMonthStr());
                                break;
                            case 3:
                                addDatePlaceholder(list,4,dateBean.getMonthStr());
                                break;
                            case 4:
                                addDatePlaceholder(list,3,dateBean.getMonthStr());
                                break;
                            case 5:
                                addDatePlaceholder(list,2,dateBean.getMonthStr());
                                break;
                            case 6:
                                addDatePlaceholder(list,1,dateBean.getMonthStr());
                                break;
                        }
                    }
                    mCal.add(Calendar.DAY_OF_MONTH,1);
                }
                Log.e("=======", "日期"+sdf.format(iCal.getTime())+ "----周几" +this.getWeekStr("" + iCal.get(Calendar.DAY_OF_WEEK)));
                // Moves to the next month's first; the day is already 1, so adding a month cannot
                // overflow into a later month.
                iCal.add(Calendar.MONTH,1);
            }
        }catch (Exception e){}
        return list;
    }

    private void init(Context context) {
    	// Inflated without attaching and then added, so the findViewById below searches the added
    	// layout for the list.
    	View view = LayoutInflater.from(context).inflate(layoutId, this, false);
        okBtn = view.findViewById(R.id.okBtn);
        okBtn.setOnClickListener(this);
    	addView(view);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new DateAdapter();
        // Seven columns, one per weekday; the span lookup is given this view to size each item.
        GridLayoutManager glm = new GridLayoutManager(context, 7);
        glm.setSpanSizeLookup(new CalendarSpanSizeLookup(this));

        recyclerView.setLayoutManager(glm);
        recyclerView.setAdapter(adapter);
        List<DateBean> items = days("", "");
        adapter.items.addAll(items);
        // Starts scrolled to the last item so the current month shows first.
        glm.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
        // The divider gets the static theme both in its constructor and as its colour.
        DividerDecoration dd = new DividerDecoration(theme);
        dd.setDividerColor(theme);
        recyclerView.addItemDecoration(dd);
        adapter.setItemClickListener(new ItemClickHandler(this));
    }

    /**
     * Reports a begin day that still waits for an end as empty strings with the marker day value
     * -200.
     */
    private void showTip(View v) {
        if (onDateSelected != null) {
            onDateSelected.onDateSelected("", "", -200, v);
        }
    }

    /**
     *
     * @param v 数据的触发点击事件
     * @param dateBean 点击事件的实体对象，判断是否是起始日期
     */
	public final void onClick(View v, DateBean dateBean) {
        // Month headers and cells with empty day text ignore the click.
        if (dateBean.getItemType() == DateBean.item_type_month || TextUtils.isEmpty(dateBean.getDay())) return;
        // Single mode resets the previous begin day if it is a different bean; the reported string
        // is monthStr plus the unpadded day, so the 7th ends in "-7" rather than the zero-padded
        // yyyy-MM-dd of range mode.
        if (this.isSingle) {
            if (this.startDate != null && this.startDate != dateBean) {
                this.startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
            }
            this.startDate = dateBean;
            this.startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
            if (onDateSelected != null)
                onDateSelected.onDateSelected("" + startDate.monthStr + "-" + startDate.day, "", 0, v);
        } else {
            // Range mode cycles through three states: no start, start only, start and end; the
            // first click sets the start.
            if (this.startDate == null) {
                this.startDate = dateBean;
                dateBean.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                showTip(v);
            } else {
                if (this.endDate == null) {
                    // Clicking the start again does nothing; an earlier day moves the start, and
                    // any later day closes the range.
                    if (this.startDate != dateBean) {
                        if (dateBean.getDate().getTime() < startDate.getDate().getTime()) {
                            this.startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                            this.startDate = dateBean;
                            this.startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                            showTip(v);
                        } else {
                            endDate = dateBean;
                            endDate.setItemState(DateBean.ITEM_STATE_END_DATE);
                            // Must run after endDate is set, because setState walks the list
                            // between the two beans.
                            setState();
                            if (onDateSelected != null)
                                onDateSelected.onDateSelected(simpleDateFormat.format(startDate.getDate()), simpleDateFormat.format(endDate.getDate()), 0, v);
                        }
                    }
                } else {
                    // A click after a finished range clears the old range and starts a new one
                    // from the clicked day, without a callback; clearState runs first because it
                    // needs both ends still set.
                    if (this.startDate != null && this.endDate != null) {
                        clearState();
                        this.startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                        this.endDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                        this.endDate = null;
                        this.startDate = dateBean;
                        this.startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                    }
                }

            }
        }
        // Redraws every item, since any number of beans may have changed state.
        adapter.notifyDataSetChanged();
    }
	/**
	 * Marks every bean strictly between the start and end positions as selected, skipping beans
	 * with empty day text. It relies on the start coming before the end in the list, which holds
	 * because days() adds beans in date order and an end is only taken at or after the start.
	 */
	private void setState() {
        if (this.endDate == null || this.startDate == null) return;
        int indexFirst = adapter.items.indexOf(this.startDate) + 1;
        int indexEnd = adapter.items.indexOf(this.endDate);
        for (int i = indexFirst; i < indexEnd; i++) {
            DateBean dateBean = adapter.items.get(i);
            if (!TextUtils.isEmpty(dateBean.getDay())) {
                dateBean.setItemState(DateBean.ITEM_STATE_SELECTED);
            }
        }
    }

	/**
	 * Resets every bean strictly between the ends to normal, whatever its day text; the caller
	 * resets the two ends itself.
	 */
	private void clearState() {
        if (this.endDate == null || this.startDate == null) return;
        int indexFirst = adapter.items.indexOf(this.startDate) + 1;
        int indexEnd = adapter.items.indexOf(this.endDate);
        for (int i = indexFirst; i < indexEnd; i++) {
            adapter.items.get(i).setItemState(DateBean.ITEM_STATE_NORMAL);
        }
    }

	@Override
	public void onClick(View v) {
		// Requires setOkBtnListener to have been called before the button is pressed.
		if (R.id.okBtn == v.getId()) {
            listener.close();
		}
	}

    /**
     * Switching mode leaves any existing selection and its bean states in place.
     */
    public void setSingle(boolean flag) {
        this.isSingle = flag;
    }

}
