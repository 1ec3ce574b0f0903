/*
 * Shows a price-trend screen with a line chart and a list of price rows for one category, city and
 * period. The current choice lives in categoryId, cityName and periodType. Each change ends in
 * getTrendChart: a period button goes through setSelectType, the city popup through its callback,
 * and the type popup through onSelected. A successful response goes to initLinechar, which refills
 * both the list adapter and the chart. The category and city lists are fetched on first tap and
 * their popups are kept for reuse. onCreate binds the views before initView, because everything
 * after it uses the bound fields.
 */
package com.valsano.home.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.DialogUtil;
import common.ApiConfig;
import toasts.ToastHelper;
import util.LogUtil;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.R2;
import com.valsano.home.model.CitylistBean;
import com.valsano.home.model.PriceTrendBean;
import com.valsano.home.model.PriceTrendLineChartBean;
import com.valsano.home.util.MyMarkerView;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.home.adapter.PriceTrendAdapter;

import popup.CityPopup;
import popup.PriceTrendPopup;

import net.BaseObserver;
import rx.ProgressTransformers;
import api.HomeApi;
import app.network2.ApiClient;

public class PriceTrendActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;

    @BindView(R2.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R2.id.topTitle)
    public TextView topTitle;
    @BindView(R2.id.backImageView)
    public ImageView backImageView;

    @BindView(R2.id.dayBtn)
    public ShapeTextView dayBtn;
    @BindView(R2.id.weekBtn)
    public ShapeTextView weekBtn;
    @BindView(R2.id.mothBtn)
    public ShapeTextView mothBtn;
    @BindView(R2.id.priceRecycleView)
    public RecyclerView recycleView;
    @BindView(R2.id.typeLayout)
    public LinearLayout typeLayout;
    @BindView(R2.id.cityLayout)
    public LinearLayout cityLayout;
    @BindView(R2.id.typeBtn)
    public TextView typeBtn;
    @BindView(R2.id.cityBtn)
    public TextView cityBtn;

    @BindView(R2.id.lineChart)
    public LineChart lineChart;
    private PriceTrendAdapter priceAdapter;
    /**
     * Period code sent with the trend request: "1" for the day button, "2" for week and "3" for
     * month. It starts at "1", which the first request in initView uses.
     */
    private String periodType = "1";
    /**
     * Category options for the type popup. Each successful getTypelist replaces its contents
     * before the popup is built from it.
     */
    private List<PriceTrendBean> typeList = new ArrayList<>();
    /**
     * Rows given to priceAdapter. initLinechar refills this list before it reverses the incoming
     * data, so the list keeps the server's order.
     */
    private List<PriceTrendLineChartBean> beans = new ArrayList<>();
    /**
     * Holds the most recently shown progress dialog. Each request overwrites it, and that
     * request's handlers dismiss whatever dialog is stored when they finish.
     */
    private ProgressDialog loadingDialog;
    private CityPopup cityPopup;
    /**
     * City name sent as the trend request's city argument and shown on cityBtn. It starts at the
     * configured default and is replaced by data[1] from the city popup.
     */
    private String cityName = ApiConfig.DEFAULT_CITY;
    /**
     * X-axis labels, one per plotted row, cleared and rebuilt on each initLinechar call.
     */
    private List<String> labels = new ArrayList<>();

    /**
     * 设置单击事件
     */
    @Override
    public void onClick(View v) {
        // Each period branch sets periodType before calling setSelectType, because setSelectType
        // sends the request with the current field value.
        if (v.getId() == R.id.mothBtn) {//近一月
            periodType = "3";
            setSelectType(mothBtn, weekBtn, dayBtn);
        } else if (v.getId() == R.id.dayBtn) { //近一日
            periodType = "1";
            setSelectType(dayBtn, weekBtn, mothBtn);
        } else if (v.getId() == R.id.weekBtn) { //近一周
            periodType = "2";
            setSelectType(weekBtn, dayBtn, mothBtn);
        } else if (v.getId() == R.id.typeLayout) {
            // The first tap fetches the categories, and that fetch builds and shows the popup.
            // typePopup stays null until a fetch succeeds, so a failed fetch is retried on the
            // next tap.
            if (typePopup == null) {
                getTypelist();
            } else {
                typePopup.show(typeLayout);
            }
        } else if (v.getId() == R.id.cityLayout) {
            // cityPopup is only built inside showCityPopup, so the first tap goes through
            // getCityList, which may use the cached list.
            if (cityPopup == null) {
                getCityList();
            } else {
                cityPopup.toggleShowAt(cityLayout);
            }
        } else if (v.getId() == R.id.backImageView) {
            finish();
        }
    }

    /**
     * 设置选中那种类型
     */
    private void setSelectType(ShapeTextView selectedBtn, ShapeTextView selected, ShapeTextView selected1) {
        selectedBtn.setSolidColor(getResources().getColor(R.color.orange));
        selectedBtn.setTouchColor(getResources().getColor(R.color.orange));
        selected.setSolidColor(getResources().getColor(R.color.hangqing_price_type_bg));
        selected.setTouchColor(getResources().getColor(R.color.hangqing_price_type_bg));
        selected1.setSolidColor(getResources().getColor(R.color.hangqing_price_type_bg));
        selected1.setTouchColor(getResources().getColor(R.color.hangqing_price_type_bg));
        getTrendChart(categoryId, cityName, periodType);
    }

    // 设置右侧的drawable 图片

    private void setDrawableEnd(TextView textView, int price_arrow_up_icon) {
        Drawable drawable = getResources().getDrawable(price_arrow_up_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * citySaveMap keeps the last city list that had non-null data under the key "citybean". Once
     * such a response has arrived, no further network request is made.
     */
    private void getCityList() {
        // 已缓存城市数据时直接显示
        if (citySaveMap.get("citybean") != null) {
            showCityPopup(citySaveMap.get("citybean"));
            return;
        }
        ApiClient.create(HomeApi.class)
                .getProvinceCityList().
                compose(ProgressTransformers.withProgressText(this, ""))
                .subscribe(new BaseObserver<CitylistBean>() {
                    @Override
                    public void onSuccess(CitylistBean citylistBean) {
                        showCityPopup(citylistBean);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastHelper.show(PriceTrendActivity.this, "获取城市失败");
                    }
                });
    }

    /**
     * 显示城市选择弹窗
     */
    private void showCityPopup(CitylistBean citylistBean) {
        if (citylistBean.getStatuscode() > 0 && citylistBean != null) {
            if (citylistBean.getData() != null) {
                citySaveMap.put("citybean", citylistBean);
            }
            if (cityPopup == null) {
                cityPopup = new CityPopup(PriceTrendActivity.this);
                cityPopup.setCallback(new CityPopup.CityCallback() {
                    @Override
                    public void obtain(String[] data) {
                        // Index 1 is the city name and is applied before any other check. A fourth
                        // entry of "donclose" returns right away. A first entry of "3" skips the
                        // dismiss and reload. Any other first entry closes the popup and reloads
                        // the chart.
                        if (data != null && data.length > 1) {
                            cityName = data[1];
                            cityBtn.setText(cityName);
                            if (data.length > 3 && data[3].equals("donclose")) {
                                return;
                            }
                            if (!data[0].equals("3")) {
                                cityPopup.dismiss();
                                getTrendChart(categoryId, cityName, periodType);
                            }
                        }
                    }
                });
                cityPopup.setCityData(citylistBean);
            }
            cityPopup.show(cityLayout);
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        try {
            ImmersionBar.setTitleBar(this, toolbar);
            ImmersionBar.with(this).statusBarDarkFont(false).init();
            toolbar.setBackgroundResource(R.color.hangqing_left_price_type_bg);
            topTitle.setText("价格走势");
            backImageView.setBackgroundResource(R.drawable.price_back);
            topTitle.setTextColor(getResources().getColor(R.color.white));
            topBackBtn.setOnClickListener(this);
            dayBtn.setOnClickListener(this);
            weekBtn.setOnClickListener(this);
            typeLayout.setOnClickListener(this);
            cityLayout.setOnClickListener(this);
            mothBtn.setOnClickListener(this);
            // The initial label matches the default categoryId and typeLabel, so the first request
            // and the label agree.
            typeBtn.setText("螺纹钢 HRB400E 16-25");
            typeBtn.setTextColor(getResources().getColor(R.color.orange));
            setDrawableEnd(typeBtn, R.drawable.price_arrow_up_icon);
            cityBtn.setTextColor(getResources().getColor(R.color.orange));
            cityBtn.setText(cityName);
            setDrawableEnd(cityBtn, R.drawable.price_arrow_up_icon);
            backImageView.setOnClickListener(this);
            setChart();
            getTrendChart(categoryId, cityName, periodType);
            priceAdapter = new PriceTrendAdapter(this);
            recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recycleView.setAdapter(priceAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绘制折线图
     */
    private void initLinechar(List<PriceTrendLineChartBean> data) {
        lineChart.clear();
        labels.clear();
        if (data != null && data.size() != 0) {
            beans.clear();
            beans.addAll(data);
            priceAdapter.setItems(beans);
            priceAdapter.notifyDataSetChanged();
            // Reverses the caller's list in place. beans was already copied, so the list order is
            // unaffected. The labels, the marker and the entries all use the reversed index.
            Collections.reverse(data);
            for (int i = 0; i < data.size(); i++) {
                try {
                    String str = data.get(i).getPriceDate();
                    // Day and week labels are parsed and reformatted as yyyy-MM-dd. Parsing reads
                    // only the leading date pattern, so any trailing time text is dropped. Month
                    // labels keep the raw string. A row whose parse throws is printed and adds no
                    // label.
                    if ("1".equals(periodType) || "2".equals(periodType)) {
                        if (!TextUtils.isEmpty(data.get(i).getPriceDate())) {
                            Date d = new SimpleDateFormat("yyyy-MM-dd").parse(data.get(i).getPriceDate());
                            String format = new SimpleDateFormat("yyyy-MM-dd").format(d);
                            str = format;
                        }
                    }
                    labels.add(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            XAxis xAxis = lineChart.getXAxis();//获取X轴
            // IndexAxisValueFormatter shows labels[i] at x value i. This matches the entries
            // below, which use the same loop index as x.
            xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
            MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
            mv.showDate(data, this);
            mv.setChartView(lineChart);
            lineChart.setMarker(mv);

            ArrayList<Entry> entries = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                // x is the row index, y is the average price parsed as a float, and the part name
                // is carried as the entry's data. A non-numeric price throws
                // NumberFormatException, and the chart does not get the new data.
                entries.add(new Entry(i, Float.parseFloat(data.get(i).getAvgPrice()), data.get(i).getPartName()));
            }
            // typeLabel names the data set and holds the last category picked in the type popup.
            LineDataSet set1 = new LineDataSet(entries, typeLabel);

            LineData chartData = new LineData();

            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(getResources().getColor(com.valsano.base.R.color.chart_line_color_1));
            set1.setLineWidth(2.0f);
            set1.setCircleRadius(1f);
            set1.setCircleColor(getResources().getColor(com.valsano.base.R.color.chart_line_color_1));

            // Fill opacity is 65 out of 255, so the area under the line stays mostly transparent.
            set1.setFillAlpha(65);
            set1.setDrawCircles(true);
            if (set1.isDrawFilledEnabled()) {
                set1.setDrawFilled(false);
            } else {
                set1.setDrawFilled(true);
            }
            set1.setDrawFilled(true);

            // A gradient drawable fill is used on API 18 and up. Older versions fall back to a
            // solid fill in the line color.
            if (Utils.getSDKInt() >= 18) {
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_red);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(getResources().getColor(com.valsano.base.R.color.chart_line_color_1));
            }

            set1.setHighLightColor(getResources().getColor(com.valsano.base.R.color.chart_line_color_4));
            set1.setDrawCircleHole(false);
            set1.setDrawValues(false);

            chartData.addDataSet(set1);

            chartData.setValueTextColor(Color.WHITE);
            chartData.setValueTextSize(9f);
            lineChart.setData(chartData);

            // Makes the chart recompute its bounds from the newly set data.
            lineChart.notifyDataSetChanged();

        } else {
            lineChart.setNoDataText("暂无数据");
            beans.clear();
            priceAdapter.setItems(beans);
            priceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Styling applied once before any data arrives. Touch stays on so the marker can highlight a
     * point, while dragging and scaling are off. Only the bottom x-axis and the left y-axis are
     * drawn.
     */
    private void setChart() {
        lineChart.getDescription().setEnabled(false);

        // enable touch gestures
        lineChart.setTouchEnabled(true);

        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setDrawGridBackground(false);

        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setPinchZoom(true);
        lineChart.setNoDataText("加载中");
        lineChart.setBackgroundColor(Color.TRANSPARENT);
        // 获取此图表的图例
        lineChart.getLegend().setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();//获取X轴
        xAxis.setTextSize(11f);
        xAxis.setTextColor(getResources().getColor(R.color.default_trend_bg));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // 设置x轴的数据显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Labels are tilted 60 degrees so date strings fit. Granularity 1 keeps labels on whole x
        // indexes only, each of which maps to one row.
        xAxis.setLabelRotationAngle(-(60f));
        xAxis.setGranularity(1f);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(R.color.default_trend_bg));
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(false);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Default category sent with the trend request. Together with typeLabel it is replaced when a
     * category is picked in the type popup.
     */
    private String categoryId = "6";
    private String typeLabel = "螺纹钢 HRB400E 16-25";

    /**
     * 获取价格趋势折线图
     */
    private void getTrendChart(String categoryId, String cityId, String periodType) {
        loadingDialog = DialogUtil.showProgressDialog(this, "");
        ApiClient.create(HomeApi.class).getPriceTrendList(categoryId, cityId, periodType).
                compose(ProgressTransformers.withProgressText(this, ""))
                .subscribe(new BaseObserver<PriceTrendLineChartBean>() {
                    @Override
                    public void onSuccess(PriceTrendLineChartBean priceTrendChartBean) {
                        DialogUtil.dismissDialog(loadingDialog);
                        // The chart is redrawn only when the status is 200. A result that does not
                        // parse to a number above 0 shows the empty state. Otherwise the previous
                        // chart stays. A non-numeric result makes Integer.parseInt throw.
                        if (priceTrendChartBean.getStatuscode() == 200) {
                            initLinechar(Integer.parseInt(priceTrendChartBean.getResult()) > 0 ? priceTrendChartBean.getData() : null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors are only logged, so the previous chart and list stay on screen.
                        LogUtil.log("TAG", e.toString());
                        DialogUtil.dismissDialog(loadingDialog);
                    }
                });
    }

    /**
     * 获取品种数据
     */
    private void getTypelist() {
        loadingDialog = DialogUtil.showProgressDialog(this, "");
        ApiClient.create(HomeApi.class).getPriceChartPart().
                compose(ProgressTransformers.withProgressTextFlag(this, "正在获取信息", false))
                .subscribe(new BaseObserver<PriceTrendBean>() {
                    @Override
                    public void onSuccess(PriceTrendBean priceTrendBean) {
                        DialogUtil.dismissDialog(loadingDialog);
                        // getResult is parsed as an integer, so a non-numeric value throws inside
                        // onSuccess.
                        if (priceTrendBean.getStatuscode() == 200 && Integer.parseInt(priceTrendBean.getResult()) > 0) {
                            typeList.clear();
                            typeList.addAll(priceTrendBean.getData());
                            loadTypelist();
                        } else {
                            ToastHelper.show(PriceTrendActivity.this, priceTrendBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog(loadingDialog);
                    }
                });
    }

    /**
     * ButterKnife.bind runs after setContentView so the view fields exist before initView uses
     * them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.price_trend_layout);
        ButterKnife.bind(this);
        initView();
    }

    private Map<String, CitylistBean> citySaveMap = new HashMap<>();

    /**
     * Built once in loadTypelist and reused by later taps on typeLayout.
     */
    private PriceTrendPopup typePopup;

    /**
     * 显示品种选择弹窗
     */
    private void loadTypelist() {
        if (typePopup == null) {
            typePopup = new PriceTrendPopup(this, typeList, "螺纹钢", "HRB400E");
        }
        typePopup.show(typeLayout);
        typePopup.setListener(new PriceTrendPopup.OnPriceTrendSelectedListener() {
            @Override
            public void onReset() {
                typeBtn.setText("种类");
                setDrawableEnd(typeBtn, R.drawable.price_arrow_icon);
                typeBtn.setTextColor(getResources().getColor(R.color.white));

            }

            @Override
            public void onSelected(String items, String productMode, String categoryId) {
                typeBtn.setText(items + " " + productMode);
                typeBtn.setTextColor(getResources().getColor(R.color.orange));
                // The category id from the popup replaces the field before the reload, so later
                // period or city changes keep using it.
                PriceTrendActivity.this.categoryId = categoryId;
                typeLabel = items + " " + productMode;
                setDrawableEnd(typeBtn, R.drawable.price_arrow_up_icon);
                getTrendChart(PriceTrendActivity.this.categoryId, cityName, periodType);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cityPopup != null && cityPopup.isShowing()) {
            cityPopup.dismiss();
        }
        if (typePopup != null && typePopup.isShowing()) {
            typePopup.dismiss();
        }
    }

}
