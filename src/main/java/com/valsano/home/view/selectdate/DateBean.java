package com.valsano.home.view.selectdate;

import java.util.Date;

/**
 * One cell of CalendarList: a month header (item_type_month) or a day (item_type_day). A day cell
 * without day text is a placeholder that pads the first and last week of a month. itemState marks
 * a day as the range start, the range end, inside the range, or none of these.
 */
public class DateBean {
    public static final int item_type_day = 1;
    public static final int item_type_month = 2;

    public static final int ITEM_STATE_NORMAL = 0;
    public static final int ITEM_STATE_BEGIN_DATE = 1;
    public static final int ITEM_STATE_END_DATE = 2;
    public static final int ITEM_STATE_SELECTED = 3;

    /**
     * "yyyy-MM" of the month the cell belongs to.
     */
    public String monthStr;
    /**
     * Day of the month as text, unpadded; empty for headers and placeholders.
     */
    public String day;
    private Date date;
    private int itemType = item_type_day;
    private int itemState = ITEM_STATE_NORMAL;

    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }
}
