/*
 * Shows a screen that charts order counts over time for the member id stored in MMKV, with three
 * radio buttons choosing the trend period. Startup binds the views, styles the chart and requests
 * the list of trend types. On success, the buttons are labelled from that list's first three
 * entries, the first type's chart is requested, and only then is the checked-change listener
 * attached. Each chart request fetches points for one trend type, and drawChart rebuilds the
 * x-axis labels and the line from them. The trendTypes list, mapDates and the shared
 * progressDialog field carry state between these steps.
 */
package com.valsano.user.ui;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.DialogUtil;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.compontent.GoodOrderMarkerView;
import com.valsano.user.model.GoodOrderChartBean;
import com.valsano.user.model.TrendTypeBean;

import androidx.annotation.Nullable;

import rx.ProgressTransformers;

import compat.ContextResources;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.data.LineData;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import utils.SdkVersion;

import app.network2.ApiClient;

import api.service.ApiService;

import net.BaseObserver;

public class GoodOrderChartActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.chartRadioGroup)
    public RadioGroup chartRadioGroup;
    @BindView(R.id.leftRadioButton)
    public RadioButton leftRadioButton;
    @BindView(R.id.centerRadioButton)
    public RadioButton centerRadioButton;
    @BindView(R.id.rightRadioButton)
    public RadioButton rightRadioButton;
    @BindView(R.id.lineChart)
    public LineChart lineChart;
    @BindView(R.id.backImageView)
    public ImageView backImageView;
    @BindView(R.id.topTitle)
    public TextView topTitle;
    private MMKV mmkv;
    /**
     * Read once in initView with a default of "0" and sent with every chart request.
     */
    private String memberId;
    /**
     * Shared by both loaders; each request overwrites it, so the dismiss in a callback acts on
     * whichever dialog was shown last.
     */
    private ProgressDialog progressDialog;
    /**
     * Indexes 0, 1 and 2 back the left, center and right buttons; stays null if the trend-type
     * reply has a status other than 200 or a result count of 0 or less.
     */
    private List<TrendTypeBean.DataBean> trendTypes;
    private List<GoodOrderChartBean.DataBean> orderChartData;
    /**
     * Reused label list for the x-axis formatter; position i labels the point drawn at x = i.
     */
    private List<String> mapDates = new ArrayList<>();

    /**
     * Requests the points for one trend type and redraws the chart; a reply whose status is not
     * 200 or whose result count is 0 or less leaves the current chart untouched.
     */
    private void loadOrderChart(int trendTypeId) {
        // The dialog is shown here in addition to the progress handling composed below, so both
        // callbacks dismiss it explicitly.
        progressDialog = DialogUtil.showProgress(GoodOrderChartActivity.this, "");
        ApiClient.create(ApiService.class)
                .getSelectiveOrderChart(memberId, trendTypeId)
                .compose(ProgressTransformers.withProgress(GoodOrderChartActivity.this, ""))
                .subscribe(new BaseObserver<GoodOrderChartBean>() {
                    @Override
                    public void onSuccess(GoodOrderChartBean data) {
                        DialogUtil.dismiss(progressDialog);
                        if (data.getStatuscode() == 200) {
                            if (Integer.parseInt(data.getResult()) > 0) {
                                orderChartData = data.getData();
                                drawChart(orderChartData);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismiss(progressDialog);
                    }
                });
    }

    private void loadTrendTypes() {
        progressDialog = DialogUtil.showProgress(GoodOrderChartActivity.this, "");
        ApiClient.create(ApiService.class)
                .getTrendType(2)
                .compose(ProgressTransformers.withProgress(GoodOrderChartActivity.this, ""))
                .subscribe(new BaseObserver<TrendTypeBean>() {
                    @Override
                    public void onSuccess(TrendTypeBean data) {
                        DialogUtil.dismiss(progressDialog);
                        // This branch reads entries 0 to 2, so it expects at least three trend
                        // types; appending an empty string turns each description into text,
                        // giving "null" for a null description.
                        if (data.getStatuscode() == 200 && Integer.parseInt(data.getResult()) > 0) {
                            trendTypes = data.getData();
                            leftRadioButton.setText(trendTypes.get(0).getTrendTypeDesc() + "");
                            centerRadioButton.setText(trendTypes.get(1).getTrendTypeDesc() + "");
                            rightRadioButton.setText(trendTypes.get(2).getTrendTypeDesc() + "");
                            // The first chart load happens here, for the type behind the left
                            // button that initView checked.
                            loadOrderChart(trendTypes.get(0).getTrendTypeId());
                        } else {
                            // Fallback labels when no trend types are returned
                            leftRadioButton.setText("近7日");
                            centerRadioButton.setText("近14日");
                            rightRadioButton.setText("近30日");
                            // Returning skips the listener registration below, so in this case
                            // tapping a button starts no request.
                            return;
                        }
                        // Attached only after trendTypes is filled, so onCheckedChanged always
                        // finds the list it indexes.
                        chartRadioGroup.setOnCheckedChangeListener(GoodOrderChartActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismiss(progressDialog);
                    }
                });
    }

    /**
     * Configures the chart once, before any data arrives: taps stay enabled for the marker,
     * dragging and scaling are off, only the left y-axis is shown, and the x-axis sits at the
     * bottom with one label per whole index, rotated -60 degrees.
     */
    private void setupChart() {
        Description description = lineChart.getDescription();
        description.setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setPinchZoom(true);
        lineChart.setNoDataText("加载中");
        lineChart.setBackgroundColor(Color.TRANSPARENT);
        lineChart.getLegend().setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(getResources().getColor(R.color.default_desc_color));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(-60f);
        xAxis.setGranularity(1f);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setTextColor(getResources().getColor(R.color.default_desc_color));
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(false);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Clears the old line and labels, then builds one entry per item, with x set to its index and
     * y set to its parsed order count. For counts "5", "8" and "2", the entries are (0,5), (1,8)
     * and (2,2), labelled mapDates[0] to mapDates[2].
     */
    private void drawChart(List<GoodOrderChartBean.DataBean> data) {
        lineChart.clear();
        mapDates.clear();
        // A null or empty list leaves the chart cleared and showing the no-data text.
        if (data == null || data.size() == 0) {
            lineChart.setNoDataText("暂无数据");
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            try {
                String date = TextUtils.isEmpty(data.get(i).getMapDate()) ? data.get(i).getMapDate() : data.get(i).getMapDate();
                mapDates.add(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The formatter maps each whole x value to the date at the same index in mapDates.
        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(mapDates));
        GoodOrderMarkerView mv = new GoodOrderMarkerView(GoodOrderChartActivity.this, R.layout.good_order_chart_marker_layout);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);

        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // The map date rides along as the entry's data object; Float.parseFloat throws if an
            // order count is not numeric, which ends the draw after the chart was already cleared.
            Entry entry = new Entry(i, Float.parseFloat(data.get(i).getOrderNum()), data.get(i).getMapDate());
            values.add(entry);
        }

        LineDataSet set1 = new LineDataSet(values, "单");
        LineData lineData = new LineData();
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(getResources().getColor(R.color.good_order_chart_bg));
        set1.setLineWidth(2f);
        set1.setCircleRadius(1f);
        set1.setColor(getResources().getColor(R.color.good_order_chart_bg));
        set1.setCircleColor(getResources().getColor(R.color.good_order_chart_bg));
        set1.setFillAlpha(65);
        set1.setDrawValues(false);
        set1.setDrawCircles(true);
        if (set1.isDrawFilledEnabled()) {
            set1.setDrawFilled(false);
        } else {
            set1.setDrawFilled(true);
        }
        set1.setDrawFilled(true);
        // The fill uses the drawable resource when SdkVersion.current() is 18 or higher, and the
        // plain color otherwise.
        if (SdkVersion.current() >= 18) {
            set1.setFillDrawable(ContextResources.getDrawable(this, R.drawable.good_order_chart_bg));
        } else {
            set1.setFillColor(getResources().getColor(R.color.good_order_chart_bg));
        }
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setDrawCircleHole(false);
        lineData.addDataSet(set1);
        lineData.setValueTextColor(Color.WHITE);
        lineData.setValueTextSize(9f);
        lineChart.setData(lineData);
        // Tells the chart its data changed so it recalculates before the next redraw.
        lineChart.notifyDataSetChanged();
    }

    private void initView() {
        mmkv = MMKV.defaultMMKV();
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        memberId = mmkv.decodeString("memberID", "0");
        backImageView.setOnClickListener(this);
        backImageView.setBackgroundResource(R.drawable.top_back_pic);
        topTitle.setText("优选订单数据统计");
        loadTrendTypes();
        setupChart();
        // The listener is not attached yet at this point, so checking the button here does not
        // itself request data; the initial load comes from the trend-type callback.
        leftRadioButton.setChecked(true);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.good_order_chart_layout);
        // Binding has to come before initView, which uses the bound views immediately.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Each button id selects the trend type at the matching index: left 0, center 1, right 2;
        // any other id is ignored.
        if (checkId == R.id.leftRadioButton) {
            loadOrderChart(trendTypes.get(0).getTrendTypeId());
        } else if (checkId == R.id.centerRadioButton) {
            loadOrderChart(trendTypes.get(1).getTrendTypeId());
        } else if (checkId == R.id.rightRadioButton) {
            loadOrderChart(trendTypes.get(2).getTrendTypeId());
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back image finishes the activity.
        if (view.getId() == R.id.backImageView) {
            finish();
        }
    }
}
