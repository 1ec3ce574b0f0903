/*
 * Shows a paged list of orders for one date, with pull-to-refresh, load-more, a date picker, and a
 * sort toggle. The fields page, ascending, currentDate, and dataList are shared state. Each
 * trigger (resume, refresh, load-more, date pick, sort click) adjusts that state and then calls
 * requestOrders. requestOrders sends the state to the API. When the answer succeeds, renderData
 * appends the rows to dataList and hands it to the adapter. When the answer fails, page is rolled
 * back so the next load-more asks for the same page again.
 */
package com.valsano.user.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.BaseObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.ApiConfig;
import util.DialogUtil;
import toasts.ToastHelper;

import app.adapter.HighQualityOrderAdapter;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.mmkv.MMKV;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.model.HighQualityBean;

import androidx.annotation.Nullable;

import rx.ProgressTransformers;

import api.service.ApiService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import ui.calendar.CalendarPopupWindow;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.network2.ApiClient;

public class HighQualityOrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.backImageView)
    public ImageView backImageView;
    @BindView(R.id.topTitle)
    public TextView topTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.iv_sort_arrow)
    public ImageView ivSortArrow;
    @BindView(R.id.ll_datePicker)
    public LinearLayout llDatePicker;
    @BindView(R.id.ll_sort)
    public LinearLayout llSort;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.countImg)
    public ImageView countImg;
    @BindView(R.id.countBtn)
    public TextView countBtn;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.defaultLayout)
    public RelativeLayout defaultLayout;

    /**
     * Replaced by each requestOrders call and dismissed in both onSuccess and onError.
     */
    private ProgressDialog progressDialog;
    /**
     * Rows from every page loaded so far, kept in order; it is cleared only when page 1 returns at
     * least one row.
     */
    private List<HighQualityBean.DataBean> dataList = new ArrayList<>();
    private String memberId;
    private MMKV kv;
    /**
     * Starts as today in the pattern yyyy年MM月dd日. After the user picks a date it holds the
     * picker's dash-separated string instead, and requestOrders sends whichever form it currently
     * holds.
     */
    private String currentDate = new SimpleDateFormat("yyyy年MM月dd日").format(System.currentTimeMillis());
    /**
     * Sent to the API as 0 when true and 1 when false.
     */
    private boolean ascending = true;
    /**
     * One-based page number. It goes up before a load-more and comes back down when that page
     * fails or returns no rows.
     */
    private int page = 1;
    private HighQualityOrderAdapter adapter;
    private CalendarPopupWindow datePicker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_quality_order);
        // Must run before initView and bindListeners, because both dereference the @BindView
        // fields.
        ButterKnife.bind(this);
        initView();
        bindListeners();
    }

    private void initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        refresh.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Scale));
        refresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

        topTitle.setText("优选订单");
        tvDate.setText(currentDate);
        // Created with a null list; rows arrive only later, through setOrders.
        adapter = new HighQualityOrderAdapter(this, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        backImageView.setOnClickListener(this);
        llDatePicker.setOnClickListener(this);
        llSort.setOnClickListener(this);
        countImg.setOnClickListener(this);
        countBtn.setOnClickListener(this);
        // Pull-to-refresh restarts at page 1, while pull-up advances the page; both go through
        // requestOrders with currentDate.
        refresh.setOnRefreshListener(this::reloadFirstPage);
        refresh.setOnLoadMoreListener(this::loadNextPage);
    }

    private void requestOrders(String date) {
        // Shows a progress dialog itself and also applies ProgressTransformers, so two progress
        // indicators can be active for one request.
        progressDialog = DialogUtil.showProgress(this, "");
        ApiClient.create(ApiService.class).getSelectiveOrderList(memberId, date, !ascending ? 1 :0,page, ApiConfig.PAGE_SIZE)
                .compose(ProgressTransformers.create(this, ""))
                .subscribe(new BaseObserver<HighQualityBean>() {
                    @Override
                    public void onSuccess(HighQualityBean data) {
                        DialogUtil.dismiss(progressDialog);
                        // The adapter first gets the accumulated list. On success, renderData
                        // updates that list and sets it again.
                        adapter.setOrders(dataList);
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        // The request counts as a success only when statuscode is 200 and result,
                        // read as an integer, is zero or more. Anything else shows the server
                        // message instead.
                        if (data.getStatuscode() == 200 && Integer.parseInt(data.getResult())>=0) {
                            renderData(data);
                        } else {
                            ToastHelper.show(HighQualityOrderActivity.this, data.getMsg());
                            // A failed page 1 swaps the list for the empty layout. A failed later
                            // page undoes the increment: for example, a failed page 3 sets page
                            // back to 2, so the next load-more asks for page 3 again.
                            if(page == 1){
                                defaultLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }else if(page > 1){
                                page --;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismiss(progressDialog);
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        // On a transport error page 1 stays at 1 and later pages roll back by one,
                        // but the list and empty layout keep whatever they showed before.
                        if(page > 1){
                            page --;
                        }
                    }
                });
    }

    private void reloadFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        requestOrders(currentDate);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // While the empty layout is visible, load-more asks for page 1 again instead of advancing
        // past a page that had no rows.
        if(defaultLayout.getVisibility()==View.VISIBLE){
            page =1;
        }else{
            page += 1;
        }
        requestOrders(currentDate);
    }

    private void showDatePicker(View anchor) {
        // The popup is created once and reused. A new callback is set on every open, replacing the
        // previous one.
        if (datePicker == null) {
            datePicker = new CalendarPopupWindow(this, 0, true);
        }
        togglePicker(anchor);
        datePicker.setCallback(new CalendarPopupWindow.DateSelectCallback() {
            @Override
            public void onDateSelected(String dateStr, String endDate, int dateCount, View v) {
                // A dateStr of "-1" leaves the date, the label, and the list unchanged.
                if (!dateStr.equals("-1")) {
                    currentDate = dateStr;
                    String mmdd = dateStr.split("-")[1] + "-" + dateStr.split("-")[2];
                    String year = dateStr.split("-")[0];
                    String month = dateStr.split("-")[1];
                    String day = dateStr.split("-")[2];
                    // Pads single-digit parts for the label only; for example, parts "3" and "7"
                    // become "03" and "07". currentDate keeps the unpadded string from the picker.
                    if (month.length() <= 1) {
                        month = "0" + month;
                    }
                    if (day.length() <= 1) {
                        day = "0" + day;

                    }
                    String result = year + "年" + month + "月" + day + "日";
                    tvDate.setText(result);
                    // A new date always restarts from page 1, so renderData clears the rows from
                    // the old date.
                    page = 1;

                    requestOrders(currentDate);
                }
            }
        });
    }

    private void renderData(HighQualityBean data) {
        // The data.getData() list must be non-null here. When it is non-empty, page 1 clears the
        // old rows and shows the list, and later pages append to it.
        if (data != null && data.getData().size() > 0) {
            if (page == 1) {
                dataList.clear();
                recyclerView.setVisibility(View.VISIBLE);
                defaultLayout.setVisibility(View.GONE);
            }
            for (HighQualityBean.DataBean bean : data.getData()) {
                dataList.add(bean);
            }
        } else {
            // An empty page 1 shows the empty layout. An empty later page rolls page back, so the
            // next load-more tries that page number again.
            if(page == 1){
                recyclerView.setVisibility(View.GONE);
                defaultLayout.setVisibility(View.VISIBLE);
            }else if(page> 1){
                page --;
            }
        }

        // Runs in every branch, so the adapter always gets the current accumulated list, even when
        // the page added nothing.
        adapter.setOrders(dataList);
        adapter.notifyDataSetChanged();
    }

    private void togglePicker(View anchor) {
        // Opens the popup at the anchor when it is closed, and dismisses it otherwise.
        if (datePicker != null && !datePicker.isShowing()) {
            datePicker.toggle(anchor);
        } else {
            datePicker.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume re-reads memberId and requests page 1 again.
        page = 1;
        initData();
    }

    private void initData() {
        // memberId is read again from the default MMKV store on each resume; when the key is
        // absent, the value passed to the API is whatever decodeString returns for a missing key.
        kv = MMKV.defaultMMKV();
        memberId = kv.decodeString("memberID");

        requestOrders(currentDate);
    }

    /**
     * Flips the order, swaps the arrow icon to match, and re-requests page 1 in the new
     * order.
     */
    public void toggleSortOrder(){
        if (ascending){
            ascending = false;
            ivSortArrow.setImageResource(R.drawable.time_arrow_down);
        }else {
            ascending = true;
            ivSortArrow.setImageResource(R.drawable.time_arrow);
        }
        page = 1;
        requestOrders(currentDate);
    }

    @Override
    public void onClick(View view) {
        // Both the count image and the count text open GoodOrderChartActivity. The back image
        // finishes this activity. Views with any other id do nothing.
        int id = view.getId();
        if (id == R.id.backImageView) {
            this.finish();
        } else if (id == R.id.ll_datePicker) {
            showDatePicker(view);
        } else if (id == R.id.ll_sort) {
            toggleSortOrder();
        }else if (id == R.id.countBtn || id == R.id.countImg) {
            Intent intent = new Intent(this, GoodOrderChartActivity.class);
            startActivity(intent);
        }
    }

}
