/*
 * Shows a line chart of view counts split into three sources, for the logged-in member, with the
 * reporting period picked from three radio buttons. onCreate binds the views and calls initView,
 * which reads the member id, starts the trend-type request and styles the chart. When the trend
 * types arrive, their descriptions label the buttons and checking the left button fires
 * onCheckedChanged, which requests chart data for that type. A successful response goes to
 * updateChart, which rebuilds three series that share one x index and a date label per point.
 */
package com.valsano.user.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.compontent.GoodCustomerMarkerView;
import com.valsano.user.model.GoodCustomerChartBean;
import com.valsano.user.model.TrendTypeBean;

import androidx.annotation.NonNull;

import net.BaseObserver;

import rx.ProgressTransformers;

import api.service.ApiService;

import app.network2.ApiClient;

import util.DialogUtil;


import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.data.LineData;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

/**
 * 趋势分析
 */
public class GoodCustomerChartActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Each of the three buttons is tied to one index of trendTypes (left 0, center 1, right 2) in
     * both loadTrendTypes and onCheckedChanged.
     */
    @BindView(R.id.chartRadioGroup)
    public RadioGroup chartRadioGroup;

    @BindView(R.id.lineChart)
    public LineChart lineChart;

    @BindView(R.id.leftRadioButton)
    public RadioButton leftRadioButton;
    @BindView(R.id.centerRadioButton)
    public RadioButton centerRadioButton;
    @BindView(R.id.rightRadioButton)
    public RadioButton rightRadioButton;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.backImageView)
    public ImageView backImageView;
    @BindView(R.id.top_title)
    public TextView topTitle;

    /**
     * Holds the three entry lists in the order phone, computer, program, so index i lines up with
     * seriesLabels[i] and seriesColors[i] in updateChart.
     */
    private List<ArrayList<Entry>> chartEntries = new ArrayList<>();
    private String[] seriesLabels = {"手机端", "电脑端", "小程序"};
    /**
     * Filled once by setupChart; updateChart reads indices 0 to 2, so it must be populated before
     * any chart data is drawn.
     */
    private List<Integer> seriesColors = new ArrayList<>();

    /**
     * One date per data point, indexed by the entry x value so the axis formatter can map x back
     * to its date.
     */
    private List<String> chartDates = new ArrayList<>();
    private List<GoodCustomerChartBean> chartBeans = new ArrayList<>();
    /**
     * Stays null until the trend-type request succeeds; onCheckedChanged ignores clicks until
     * then.
     */
    private List<TrendTypeBean.DataBean> trendTypes;

    private ProgressDialog loadingDialog;
    /**
     * Sent with every chart request; taken from MMKV in initView.
     */
    private String memberId;


    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.good_customer_chart_layout);
        ButterKnife.bind(this);
        initView();

    }

    private void loadChartData(int trendTypeId) {
        // The response is drawn only when its result field parses to a number above zero and its
        // status code is 200; otherwise the chart keeps its previous state.
        ApiClient.create(ApiService.class).getPurposeCustomerChart(memberId, trendTypeId).compose(ProgressTransformers.withProgressText(GoodCustomerChartActivity.this, ""))
                .subscribe(new BaseObserver<GoodCustomerChartBean>() {
                    @Override
                    public void onSuccess(GoodCustomerChartBean infoBean) {
                        // A result string that is not an integer makes parseInt throw inside
                        // onSuccess.
                        if (Integer.parseInt(infoBean.getResult()) > 0) {
                            if (infoBean.getStatuscode() == 200) {
                                updateChart(infoBean);
                            }
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * Shows its own loading dialog as well as the progress transformer, and dismisses that dialog
     * on both success and error.
     */
    private void loadTrendTypes() {
        loadingDialog = DialogUtil.showLoadingDialog(this, "");
        ApiClient.create(ApiService.class).getTrendType(1).compose(ProgressTransformers.withProgressText(GoodCustomerChartActivity.this, ""))
                .subscribe(new BaseObserver<TrendTypeBean>() {
                    @Override
                    public void onSuccess(TrendTypeBean bean) {
                        DialogUtil.dismissDialog(loadingDialog);
                        trendTypes = bean.getData();
                        // Assumes at least three trend types; fewer makes get throw before any
                        // button is checked.
                        leftRadioButton.setText(trendTypes.get(0).getTrendTypeDesc());
                        centerRadioButton.setText(trendTypes.get(1).getTrendTypeDesc());
                        rightRadioButton.setText(trendTypes.get(2).getTrendTypeDesc());
                        // trendTypes is already set, so checking the button here passes the null
                        // guard in onCheckedChanged and loads the first type's data.
                        leftRadioButton.setChecked(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog(loadingDialog);
                    }
                });
    }

    /**
     * 设置样式
     */
    private void setupChart() {
        //禁用描述文本
        lineChart.getDescription().setEnabled(false);

        // Touch stays on while drag and scale are off, so taps can still select a point and show
        // the marker.
        lineChart.setTouchEnabled(true);

        //禁止拖拽
        lineChart.setDragEnabled(false);
        //禁止缩放
        lineChart.setScaleEnabled(false);

        lineChart.setDrawGridBackground(false);
        //禁用在拖动高光
        lineChart.setHighlightPerDragEnabled(false);
        //启用双指缩放
        lineChart.setPinchZoom(true);

        //设置没有数据时的提示文本
        lineChart.setNoDataText("加载中");
        //设置背景透明
        lineChart.setBackgroundColor(0x00000000);

        //隐藏图例.
        lineChart.getLegend().setEnabled(false);


        //获取X轴和Y轴
        XAxis xAxis = lineChart.getXAxis();
        //设置X轴字体大小
        xAxis.setTextSize(11f);
        xAxis.setTextColor(getResources().getColor(R.color.default_desc_color));
        //坐标轴显示选项
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置图表中X轴上相邻值之间的最小间隔　
        xAxis.setGranularity(1f);

        YAxis leftYAxis = lineChart.getAxisLeft();
        leftYAxis.enableGridDashedLine(10, 10, 0);
        //设置Y轴左侧的文字颜色
        leftYAxis.setTextColor(getResources().getColor(R.color.default_desc_color));
        //坐标轴显示选项
        leftYAxis.setDrawGridLines(true);
        // With granularity off on the left axis, its labels may fall on fractional values.
        leftYAxis.setGranularityEnabled(false);

        YAxis rightYAxis = lineChart.getAxisRight();
        //隐藏右侧Y轴
        rightYAxis.setEnabled(false);

        //三条折线的颜色
        seriesColors.add(getResources().getColor(R.color.good_order_chart_bg));
        seriesColors.add(getResources().getColor(R.color.red4));
        seriesColors.add(getResources().getColor(R.color.wx_small_chart_bg));
    }

    /**
     * Clears the chart and all cached lists first, so the previous period's points never mix with
     * the new ones.
     */
    private void updateChart(GoodCustomerChartBean infoBean) {
        if (infoBean == null) {
            return;
        }
        // 图表数据清理
        lineChart.clear();
        chartEntries.clear();
        chartBeans.clear();
        chartDates.clear();
        // On a null or empty list the chart is left cleared and shows the no-data text instead of
        // empty series.
        if (infoBean.getData() != null && infoBean.getData().size() != 0) {
            chartBeans.addAll(infoBean.getData());
        } else {
            //无数据
            lineChart.setNoDataText("无数据");
            return;
        }
        //应用自定义的LayoutMarker
        MarkerView layoutMarkerView = new GoodCustomerMarkerView(this, R.layout.good_customer_chart_marker_layout);
        // The marker is rebuilt on every update and attached to this chart so it can position
        // itself against it.
        layoutMarkerView.setChartView(lineChart);
        lineChart.setMarker(layoutMarkerView);


        ArrayList<Entry> entriesPhone = new ArrayList<>();
        ArrayList<Entry> entriesComputer = new ArrayList<>();
        ArrayList<Entry> entriesProgram = new ArrayList<>();
        // counter equals i, so each point's x is its position in the list; with three beans x is
        // 0, 1, 2 and x=1 shows chartDates.get(1) on the axis.
        int counter = 0;
        GoodCustomerChartBean item;
        for (int i = 0; i < chartBeans.size(); i++) {
            item = chartBeans.get(i);
            chartDates.add(item.getMapDate());
            // Each count arrives as a string; a value that is not numeric makes parseFloat throw
            // and stops the update. The label is stored as the entry's data for the marker.
            entriesPhone.add(new Entry(counter, Float.parseFloat(item.getAppViews()), seriesLabels[0]));
            entriesComputer.add(new Entry(counter, Float.parseFloat(item.getPcViews()), seriesLabels[1]));
            entriesProgram.add(new Entry(counter, Float.parseFloat(item.getWeChatViews()), seriesLabels[2]));
            counter++;
        }
//自定义X轴
        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(chartDates));
        // Added in the same order as the labels and colors so the loop below can pair them by
        // index.
        chartEntries.add(entriesPhone);
        chartEntries.add(entriesComputer);
        chartEntries.add(entriesProgram);

        //	LineDataSetを使用して、それをグループ化します。 これはシリーズと呼ばれます。
        LineData lineData = new LineData();
        for (int i = 0; i < chartEntries.size(); i++) {
            // One data set per series, all on the left axis, each with its own color for line and
            // circles.
            LineDataSet lineDataSet = new LineDataSet(chartEntries.get(i), seriesLabels[i]);
            //线性图的左下角Y轴原点
            lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            //LineDataSetの色
            lineDataSet.setColor(seriesColors.get(i));
            //ラインの太さ
            lineDataSet.setLineWidth(2f);
            lineDataSet.setCircleRadius(1.0f);
            lineDataSet.setCircleColor(seriesColors.get(i));
            //直线着色  半透明
            lineDataSet.setFillAlpha(65);
            //カッコの値を削除する
            lineDataSet.setDrawValues(false);
            // 加入事项数据集合
            lineData.addDataSet(lineDataSet);
        }
        // setData followed by notifyDataSetChanged makes the chart recompute its axes from the new
        // sets.
        lineChart.setData(lineData);
        //更新
        lineChart.notifyDataSetChanged();
    }

    private void initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        chartRadioGroup.setOnCheckedChangeListener(this);
        backImageView.setOnClickListener(this);
        backImageView.setBackgroundResource(R.drawable.top_back_pic);

        topTitle.setText("优选客户数据推送统计");

        // Falls back to "0" when no member id has been stored.
        memberId = MMKV.defaultMMKV().decodeString("memberID", "0");

        // The request runs asynchronously, so setupChart below finishes first and seriesColors is
        // filled before any response can reach updateChart.
        loadTrendTypes();
        setupChart();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Guards clicks that happen before trend types arrive, when there is no id to request.
        if (trendTypes == null) {
            return;
        }
        // The checked button's index selects which trend type id is requested.
        if (checkedId == R.id.leftRadioButton) {
            loadChartData(trendTypes.get(0).getTrendTypeId());
        } else if (checkedId == R.id.centerRadioButton) {
            loadChartData(trendTypes.get(1).getTrendTypeId());
        } else if (checkedId == R.id.rightRadioButton) {
            loadChartData(trendTypes.get(2).getTrendTypeId());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener, so other ids are ignored.
        if (v.getId() == R.id.backImageView) {
            this.finish();
        }
    }
}
