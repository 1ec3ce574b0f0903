/*
 * Chart marker for MPAndroidChart that shows details of the highlighted point. showDate must run
 * before a line entry is highlighted, because refreshContent looks up that point's date by index
 * in the stored list. Candle entries show only their high value, and getOffset places the marker
 * centred above the point.
 */
package com.valsano.home.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.valsano.home.R;
import com.valsano.home.model.PriceTrendLineChartBean;

import java.util.List;

@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;
    private final TextView timeTv;
    private final TextView priceTv;
    private List<PriceTrendLineChartBean> chartList;
    private Context context;


    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        tvContent = findViewById(R.id.tvContent);
        timeTv = findViewById(R.id.timeTv);
        priceTv = findViewById(R.id.priceTv);
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (e instanceof CandleEntry) {

            final CandleEntry ce = (CandleEntry) e;

            tvContent.setText(Utils.formatNumber(ce.getHigh(), 0, true));
        } else {

            final float x = e.getX();
            // The x value is truncated to a list index, so x = 3.7 reads element 3; an index
            // outside 0 to size-1 shows the no-data text instead.
            if (chartList.size() > (int) x && (int) x >= 0) {
                highlight.getDataSetIndex();
                final String date = chartList.get((int) x).getPriceDate();
                timeTv.setText("时间  " + date);
                // The entry must carry a data object, because its text is shown as it is.
                tvContent.setText(e.getData().toString());
                priceTv.setText(e.getY() + "元/吨");
            } else {
                timeTv.setText("暂无当天数据");
                tvContent.setText("");
            }
        }

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width and up by the full height centres the marker
        // horizontally with its bottom edge on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    public void showDate(List<PriceTrendLineChartBean> chartBeanList, Context context) {
        this.chartList = chartBeanList;
        this.context = context;
    }
}
