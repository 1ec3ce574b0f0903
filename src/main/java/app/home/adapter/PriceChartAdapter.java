/*
 * Shows three identical rows, each holding a bar chart. Each bind wraps the row's BarChart in a
 * new BarChartHelper and gives it six entries written in code, with the first bar carrying the
 * price_up_icon drawable.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.valsano.home.R;

import java.util.ArrayList;
import java.util.List;

import chart.BarChartHelper;

public class PriceChartAdapter extends RecyclerView.Adapter<PriceChartAdapter.ChartViewHolder> {
    private Context context;

    public PriceChartAdapter(Context context) {
        super();
        this.context=context;
    }

    public class ChartViewHolder extends RecyclerView.ViewHolder {
        private BarChart chart;
        public ChartViewHolder(View view) {
            super(view);
            this.chart=view.findViewById(R.id.barChat);
        }

        /**
         * Static accessor used by onBindViewHolder.
         */
        public static BarChart getChart(ChartViewHolder viewHolder) {
            return viewHolder.chart;
        }
    }


    @Override
    public void onBindViewHolder(ChartViewHolder holder, final int position) {
        final ChartViewHolder viewHolder=holder;

        // A helper is built per bind around this row's chart.
        BarChartHelper barChartHelper = new BarChartHelper(ChartViewHolder.getChart(viewHolder),context);

        List list = new ArrayList<>();

        // BarEntry(x, y) takes x positions 1 to 6 and y values rising from 3950 to 4300; only this
        // first entry has an icon.
        BarEntry priceUp=new BarEntry(1,3950);
        priceUp.setIcon(context.getResources().getDrawable(R.drawable.price_up_icon));
        list.add(priceUp);

        list.add(new BarEntry(2,3950));
        list.add(new BarEntry(3,4000));
        list.add(new BarEntry(4,4200));
        list.add(new BarEntry(5,4200));
        list.add(new BarEntry(6,4300));
        // An empty label and the colour #233454 are handed on; how they are drawn is up to
        // BarChartHelper.
        barChartHelper.setData(list, "", Color.parseColor("#233454"));
    }

    @Override
    public ChartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take layout params sized for the
        // RecyclerView without adding it twice.
        View v = LayoutInflater.from(context).inflate(R.layout.today_price_item_layout, parent,false);
        ChartViewHolder viewHolder=new ChartViewHolder(v);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // The count is a constant 3 with no backing list, so every row shows the same chart.
        return 3;
    }
}
