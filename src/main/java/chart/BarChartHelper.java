package chart;

import android.content.Context;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Dresses a bar chart for a price card: no description, legend or grid, the x axis at the bottom,
 * only the left value axis, and no touch. setData then shows one set of bars in one colour.
 */
public class BarChartHelper {
    private final BarChart chart;

    public BarChartHelper(BarChart chart, Context context) {
        this.chart = chart;
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(false);
        chart.setNoDataText("暂无数据");
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisRight().setEnabled(false);
    }

    /**
     * Shows the entries as bars labelled label, all in color (an ARGB int).
     */
    public void setData(List<BarEntry> entries, String label, int color) {
        BarDataSet dataSet = new BarDataSet(entries, label);
        dataSet.setColor(color);
        chart.setData(new BarData(dataSet));
        chart.invalidate();
    }
}
