/*
 * Shows a paged list of customers for one chosen day, with a date picker, a sort toggle,
 * pull-to-refresh and load-more. Every reload path (onResume, pull down, pull up, a new date, a
 * sort toggle) first sets pageIndex and then calls loadCustomers. loadCustomers sends memberId,
 * selectedDate, the sort flag and pageIndex to ApiService.getPurposeCustomerList and hands a
 * successful bean to updateList. updateList replaces dataList on page 1, appends to it on later
 * pages, and rolls pageIndex back when a later page comes back empty. pageIndex, sortAscending,
 * selectedDate and dataList are shared state that each request reads, so callers must set them
 * before loading.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import common.ApiConfig;
import util.DialogUtil;
import toasts.ToastHelper;

import adapter.CustomerAdapter;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.mmkv.MMKV;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.model.CustomerDescBean;

import androidx.annotation.NonNull;

import rx.ProgressTransformers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import net.BaseObserver;

import api.service.ApiService;

import app.network2.ApiClient;

import ui.calendar.CalendarPopupWindow;

/**
 * 客户展开列表
 */
public class CustomerListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created with null data in initView and later given dataList, the single list that all loaded
     * pages accumulate into.
     */
    private CustomerAdapter adapter;
    private List<CustomerDescBean.DataBean> dataList = new ArrayList<>();
    /**
     * Used only to build the first selectedDate, today in year, month and day form; a date picked
     * later replaces it with the picker's own string.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private String selectedDate = dateFormat.format(System.currentTimeMillis());

    /**
     * Created on the first date-picker tap and reused after that.
     */
    private CalendarPopupWindow datePickerPopup;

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
    @BindView(R.id.countBtn)
    public TextView countBtn;
    @BindView(R.id.countImg)
    public ImageView countImg;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.defaultLayout)
    public RelativeLayout defaultLayout;
    /**
     * Read from MMKV under the key memberID in initView and again on every initData, then sent
     * with each request.
     */
    private String memberId;
    /**
     * Replaced by each loadCustomers call and dismissed in both the success and the error
     * callback.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);
        // Views must be bound before initView and initListeners touch them; ButterKnife.bind finds
        // the generated CustomerListActivity_ViewBinding for this activity.
        ButterKnife.bind(this); // Initialize ButterKnife
        initView();
        initListeners();
    }

    /**
     * Every return to the foreground reloads page 1 with the current date and sort.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        initData();
    }

    private void initListeners() {
        backImageView.setOnClickListener(this);
        llDatePicker.setOnClickListener(this);
        llSort.setOnClickListener(this);
        countBtn.setOnClickListener(this);
        countImg.setOnClickListener(this);
        // Pull-down restarts at page 1, and pull-up asks for the next page through loadNextPage.
        refresh.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout));

        refresh.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
    }

    private MMKV mmkv;

    private void initData() {
        // 使用默认MMKV实例
        mmkv = MMKV.defaultMMKV();
        // Overwrites the value initView read, this time without a fallback default.
        memberId = mmkv.decodeString("memberID");
        loadCustomers(selectedDate);
    }

    private void initView() {
        // 设置状态栏和标题栏
        ImmersionBar.setTitleBar(this, toolbar);
        //默认状态栏字体颜色为黑色
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Falls back to "0" when the key is not stored.
        memberId = MMKV.defaultMMKV().decodeString("memberID", "0");

        // 设置刷新头和刷新尾样式
        refresh.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Scale));
        refresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        adapter = new CustomerAdapter(this, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        topTitle.setText("优选客户");
        tvDate.setText(selectedDate);
    }

    /**
     * Requests one page for date using the current memberId, sortAscending and pageIndex, so the
     * caller sets pageIndex first. Sort goes out as 1 for descending and 0 for ascending, so the
     * default sortAscending of true sends 0.
     */
    private void loadCustomers(String date) {
        // 创建 ApiService 实例
        progressDialog = DialogUtil.showLoading(this, "");
        ApiService apiService = ApiClient.create(ApiService.class);
        apiService.getPurposeCustomerList(memberId, date, !sortAscending ? 1 : 0, pageIndex, ApiConfig.PAGE_SIZE)
                .compose(ProgressTransformers.withProgressText(CustomerListActivity.this, ""))
                .subscribe(new BaseObserver<CustomerDescBean>() {
                    @Override
                    public void onSuccess(CustomerDescBean bean) {
                        DialogUtil.dismissLoading(progressDialog);
                        // Points the adapter at dataList before any change; updateList sets it
                        // again and notifies.
                        adapter.setData(dataList);
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        // Only status code 200 with a numeric result of zero or more counts as
                        // success; anything else shows the bean's msg.
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) >= 0) {
                            updateList(bean);
                        } else {
                            ToastHelper.showToast(CustomerListActivity.this, bean.getMsg());
                            // A failed first page shows the empty placeholder. A failed later page
                            // undoes loadNextPage's increment: if page 3 fails, pageIndex returns
                            // to 2, so the next pull-up asks for page 3 again.
                            if (pageIndex == 1) {
                                defaultLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else if (pageIndex > 1) {
                                pageIndex--;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissLoading(progressDialog);
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        // A network error leaves the list as it is and only rolls back a later
                        // page's number; page 1 stays at 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                });
    }

    private void reloadFirstPage(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadCustomers(selectedDate);//页码为1 就是清空数据重新加载
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // While the placeholder shows, the list is empty, so load-more asks for page 1 again
        // instead of page 2.
        if (defaultLayout.getVisibility() == View.VISIBLE) {//暂无数据
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        loadCustomers(selectedDate);
    }


    private void showDatePicker(View view) {
        if (datePickerPopup == null) {
            datePickerPopup = new CalendarPopupWindow(CustomerListActivity.this, 0, true);
        }
        togglePopup(view);
        // The callback is set again on each tap, after the popup is toggled.
        datePickerPopup.setCallback((startDate, endDate, dateCount, checkedView) -> onDateSelected(startDate, endDate, dateCount, checkedView));
    }

    private void onDateSelected(String startDate, String endDate, int dateCount, View checkedView) {
        // 处理选择的日期
        if (!startDate.equals("-1")) {
            // selectedDate keeps the picker's raw year-month-day string, and later requests send
            // that string, while tvDate shows a padded form.
            selectedDate = startDate;
            String month_day = startDate.split("-")[1] + "-" + startDate.split("-")[2];
            String year = startDate.split("-")[0];
            String month = startDate.split("-")[1];
            String day = startDate.split("-")[2];
            // Pads one-digit parts, so a month of 3 shows as 03.
            if (month.length() <= 1) month = "0" + month;
            if (day.length() <= 1) day = "0" + day;
            String time = year + "年" + month + "月" + day + "日";
            tvDate.setText(time);
            pageIndex = 1;
            loadCustomers(selectedDate);
        }
    }

    private boolean sortAscending = true;

    /**
     * This flips the flag and the arrow icon, then reloads from page 1.
     */
    public void toggleSortOrder() {
        if (sortAscending) {
            sortAscending = false; // 切换为降序
            ivSortArrow.setImageResource(R.drawable.time_arrow_down);
        } else {
            sortAscending = true; // 切换为升序
            ivSortArrow.setImageResource(R.drawable.time_arrow);
        }
        pageIndex = 1;
        loadCustomers(selectedDate);
    }

    private void togglePopup(View view) {
        // Shows the popup through toggle while it is hidden, and otherwise dismisses it, so a
        // second tap closes it.
        if (datePickerPopup != null && !datePickerPopup.isShowing()) {
            datePickerPopup.toggle(view);
        } else {
            datePickerPopup.dismiss();
        }
    }

    private void updateList(CustomerDescBean bean) {
        // A null bean or empty data means no results. Otherwise page 1 clears dataList before
        // appending, so a refresh replaces the old rows while later pages add to them.
        if (null != bean && bean.getData().size() > 0) {
            if (pageIndex == 1) {
                dataList.clear();
                recyclerView.setVisibility(View.VISIBLE);
                defaultLayout.setVisibility(View.GONE);
            }

            for (CustomerDescBean.DataBean item : bean.getData()) {
                dataList.add(item);
            }
        } else {//暂无查到数据
            if (pageIndex == 1) {//暂无数据
                recyclerView.setVisibility(View.GONE);
                defaultLayout.setVisibility(View.VISIBLE);
            } else if (pageIndex > 1) {
                // An empty later page is taken as the end of the list, and pageIndex goes back so
                // that the next load-more asks for the same page again.
                pageIndex--;
            }
        }
        adapter.setData(dataList);
        adapter.notifyDataSetChanged();
    }

    /**
     * A 1-based page number shared by every load path. Only loadNextPage increments it; failures
     * and empty later pages decrement it.
     */
    private int pageIndex = 1;

    @Override
    public void onClick(View v) {
        // Dispatches by view id, and countBtn and countImg both open GoodCustomerChartActivity.
        if (v.getId() == R.id.backImageView) {
            finish();
        } else if (v.getId() == R.id.ll_datePicker) {
            showDatePicker(v);
        } else if (v.getId() == R.id.ll_sort) {
            toggleSortOrder();
        } else if (v.getId() == R.id.countBtn || v.getId() == R.id.countImg) {
            //点击跳转到优选客户图表界面
            startActivity(new Intent(this, GoodCustomerChartActivity.class));
        }
    }
}
