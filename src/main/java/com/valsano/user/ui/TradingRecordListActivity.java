/*
 * Shows a paged list of the user's transaction records for one month and one transaction type,
 * fetched from the server ten at a time. onCreate binds the views, then initView wires the refresh
 * layout, adapter, type popup and click handlers before initData loads the stored user and issues
 * the first fetchRecords call. Each trigger (pull-to-refresh, load-more, a month pick or a type
 * pick) sets the shared pageIndex and calls fetchRecords with the current transactionType and
 * selectedMonth. bindRecords then clears or appends to the shared records list. Failed and empty
 * later pages roll pageIndex back, so the next load-more asks for the same page number again.
 */
package com.valsano.user.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.TradingRecordAdapter;
import app.network2.ApiClient;
import api.service.ApiService;
import util.ClickGuard;
import util.DialogUtil;
import toasts.ToastHelper;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import com.valsano.base.model.UserBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.R2;
import com.valsano.user.model.TradingRecordBean;

import net.BaseObserver;

import rx.ProgressTransformers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.popup2.DealTypePopup;

/**
 * 交易记录
 */
public class TradingRecordListActivity extends BaseActivity implements View.OnClickListener{
    private ProgressDialog loadingDialog;//加载动画
    private MMKV mmkv;
    private UserBean user;//用户信息
    /**
     * Holds every page fetched since the last page-1 load; bindRecords clears it only when
     * pageIndex is 1, and the adapter is handed this same list object.
     */
    private List<TradingRecordBean.ChargeRecordListBean> records = new ArrayList<>();

    /**
     * Holds the popup position as a decimal string and is sent as TransactionType; position 0 is
     * the all-types choice.
     */
    private String transactionType="0";//交易类型：全部
    /**
     * Month filter in monthFormat form; it is sent as TransactionTime and shown in tvDate.
     */
    private String selectedMonth;
    private DealTypePopup typePicker;//交易类型选择器

    /**
     * The pattern is a four-digit year, 年, a two-digit month, then 月; the request month, tvDate
     * and parseCalendar all rely on this exact form.
     */
    public SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年MM月");//时间格式
    /**
     * Page number that the next fetchRecords call requests; it starts at 1, and page 1 replaces
     * the list instead of appending to it.
     */
    private int pageIndex = 1;//默认页码
    public TradingRecordAdapter adapter;

    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    //头部标题
    @BindView(R2.id.topTitle)
    public TextView topTitle;
    //返回
    @BindView(R2.id.topBackBtn)
    public FrameLayout topBackBtn;

    @BindView(R2.id.tv_income)
    public TextView tvIncome;//收入
    @BindView(R2.id.tv_expend)
    public TextView tvExpend;//支出

    @BindView(R2.id.tv_dealType)
    public TextView tvDealType;//交易类型
    @BindView(R2.id.ll_tradingPicker)
    public LinearLayout tradingPicker;// 交易类型选择器模块
    @BindView(R2.id.ll_datePicker)
    public LinearLayout datePicker;// 日期选择器模块

    @BindView(R2.id.ll_recycle)//交易记录布局
    public LinearLayout ll_recycle;
    @BindView(R2.id.defaultLayout)//无数据显示布局
    public RelativeLayout defaultLayout;
    @BindView(R2.id.rv_record)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)//刷新
    public SmartRefreshLayout refresh;

    //当前日期月份
    @BindView(R2.id.tv_date)
    public TextView tvDate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trading_record);
        //绑定
        ButterKnife.bind(this);

        //初始化状态栏
        initStatusBar();
        // initView runs before initData so that the adapter and refresh listeners exist before the
        // first request's callback touches them.
        initView();
        initData();
    }

    private void initStatusBar(){
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        topTitle.setText("交易明细");//设置标题
    }

    private void initView(){
        //初始化类型选择器
        initTypePicker();
        //结束当前页面
        topBackBtn.setOnClickListener(this);
        //设置SmartRefreshLayout
        //设置 Header 为 经典 样式
        refresh.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Scale));
        //设置 Footer 为 经典 样式
        refresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //创建适配器
        adapter = new TradingRecordAdapter(this, null);
        // The adapter starts with no records; bindRecords supplies the list after the first
        // successful fetch.
        recyclerView.setAdapter(adapter);
        //设置列表点击事件
        adapter.setListener(new TradingRecordAdapter.RecordClickListener() {
            @Override
            public void onRecordClick(int chargeRecordId) {
                onRecordSelected(chargeRecordId);
            }
        });

        //刷新，加载更多事件
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//刷新事件
                // Resetting to page 1 makes bindRecords clear the old rows rather than append them
                // a second time.
                pageIndex=1;
                fetchRecords(transactionType,selectedMonth);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//加载更多事件
                //当前是否有数据，无数据重置为第一页
                if (defaultLayout.getVisibility() == View.VISIBLE) {//说明无数据
                    pageIndex = 1;
                } else {
                    pageIndex++;
                }
                fetchRecords(transactionType, selectedMonth);
            }
        });

        datePicker.setOnClickListener(this);
        tradingPicker.setOnClickListener(this);
    }


    private void initData() {
        // 当前用户信息
        mmkv = MMKV.defaultMMKV();
        // fetchRecords reads the member and company IDs from this object, so a user must be stored
        // under "userBean" before this screen opens.
        user = mmkv.decodeParcelable("userBean", UserBean.class);
        selectedMonth = getCurrentMonth();
        tvDate.setText(selectedMonth);
        //查询接口
        fetchRecords(transactionType, selectedMonth);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.topBackBtn){
            finish();
        } else if (id == R.id.ll_datePicker) {//时间选择器
            showDatePicker(tvDate);
        } else if (id == R.id.ll_tradingPicker) {//类型选择器
            toggleTypePicker();
        }
    }

    //交易记录查询接口
    private void fetchRecords(String transactionType, String tranctionTime){
        // Builds the query from the current filters and from the pageIndex field rather than a
        // parameter, with a fixed page size of 10. It then shows a progress dialog and subscribes
        // to the charge record call.
        Map<String,String> map = new HashMap<>();
        map.put("MemberId",user.getMemberID());
        map.put("CompanyID",user.getCompanyID());
        map.put("TransactionType",transactionType);
        map.put("TransactionTime",tranctionTime);
        map.put("PageIndex",String.valueOf(pageIndex));
        map.put("PageSize",String.valueOf(10));
        loadingDialog = DialogUtil.showProgress(this, "");
        ApiClient.create(ApiService.class)
                .getChargeRecordList(map)
                .compose(ProgressTransformers.withProgressText(TradingRecordListActivity.this,""))
                .subscribe(new BaseObserver<TradingRecordBean>() {
                    @Override
                    public void onSuccess(TradingRecordBean tradingRecordBean) {

                        // Both the refresh and load-more indicators are finished whichever gesture
                        // started the request, because the callback does not track which one did.
                        DialogUtil.dismissProgress(loadingDialog);
                        //刷新或加载完毕
                        refresh.finishRefresh();
                        refresh.finishLoadMore();

                        // Success needs status code 200 and a Result that parses to zero or more;
                        // anything else shows the server's message instead of binding rows.
                        if(tradingRecordBean.getStatuscode() == 200 && Integer.parseInt(tradingRecordBean.getResult()) >= 0){
                            //绑定个人交易记录
                            bindRecords(tradingRecordBean);
                        }else{
                            //请求出错提示异常
                            ToastHelper.showToast(TradingRecordListActivity.this,tradingRecordBean.getMsg());
                            // A failed first page shows the empty view. A failed later page steps
                            // pageIndex back so that the next load-more retries the same page
                            // number.
                            if(pageIndex == 1){
                                defaultLayout.setVisibility(View.VISIBLE);//显示无数据图
                                recyclerView.setVisibility(View.GONE);//不显示交易记录
                            }else if(pageIndex > 1){
                                pageIndex--;
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissProgress(loadingDialog);
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        // On a transport error the list stays as it is; only a later page is
                        // rolled back, e.g. page 4 returns to 3.
                        if(pageIndex > 1){
                            pageIndex--;
                        }
                    }
                });
    }

    //当前年月
    @SuppressLint("SimpleDateFormat")
    private String getCurrentMonth() {
        // Formats the current time with monthFormat, giving the month the screen first queries.
        return monthFormat.format(new Date(System.currentTimeMillis()));
    }

    //日期解析器
    private Calendar parseCalendar(String name) {

        // Starts from the current time so that a string monthFormat cannot parse still yields a
        // usable calendar for the picker.
        Calendar now = Calendar.getInstance();
        try {
            // A parsed month string carries no day, so the calendar lands on the first of that
            // month.
            now.setTime(monthFormat.parse(name));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return now;
    }
    /**
     * 交易类型popup
     */
    private void initTypePicker() {
        // Creates the popup once and then attaches the selection listener; toggleTypePicker and
        // onDestroy call typePicker without a null check after this.
        if (typePicker == null) {
            typePicker = new DealTypePopup(this);
        }
        typePicker.setOnTypeSelectedListener((position, name) -> onTypeSelected(position, name));
    }

    private void onTypeSelected(int position, String name) {
        // The popup position becomes the TransactionType value, so position 3 is sent as "3".
        transactionType=String.valueOf(position);
        if (position==0){
            tvDealType.setText("全部交易类型");
        }else {
            tvDealType.setText(name);
        }
        // A new filter starts again from page 1 so that bindRecords replaces the list.
        pageIndex=1;
        fetchRecords(transactionType,selectedMonth);
    }
    private void onRecordSelected(int chargeRecordId){
         openDetail(chargeRecordId);
    }
    /**
     * 时间选择器
     */
    public void showDatePicker(TextView tvDate) {
        //设置时间显示模式
        //只显示年月
        boolean[] type = new boolean[]{true, true, false, false, false, false};
        //当前选中的月份
        Calendar selectedDate = parseCalendar(selectedMonth);
        //设置可选时间最小值
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month index 0 here and 11 below bound the range to
        // whole years. The six flags in type enable only the year and month columns.
        startDate.set(1960, 0, 1);
        //设置可选时间最大值
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 01);

        // The picker opens on the month held in selectedMonth; confirming a choice calls
        // onDateSelected, which fetches the data again.
        TimePickerView pvTime = new TimePickerBuilder(TradingRecordListActivity.this, (date, v) -> {
            onDateSelected(tvDate, date, v);
        }).setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setSubCalSize(20)//确定和取消按钮文字大小
                .setTitleText("")//标题
                .isCyclic(false)//是否循环滚动
                .setOutSideCancelable(true)//点击外部dismiss
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.orange))//取消按钮颜色
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setBgColor(Color.WHITE)//选择器背景颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setDate(selectedDate)// 设置时间内容
                .setRangDate(startDate, endDate)
                .setItemVisibleCount(3)//显示的数量
                .setLineSpacingMultiplier(3)//行间距
                .setType(type)
                .setLabel("", "", "", "时", "分", "秒")
                .isCenterLabel(false)
                .build();
        pvTime.show();
        // Looks up the picker's top bar inside the built view and swaps in the selector
        // background.
        RelativeLayout relativeLayout = (RelativeLayout) pvTime.findViewById(R.id.rv_topbar);
        relativeLayout.setBackgroundResource(R.drawable.selector_pickerview_bg);
    }

    private void onDateSelected(TextView tvDate, Date date, View v) {
        // Stores the picked month in monthFormat form, so the sixth month becomes year, 年, 06, 月
        // and is sent as TransactionTime.
        selectedMonth = monthFormat.format(date);
        tvDate.setText(monthFormat.format(date));
        pageIndex=1;
        fetchRecords(transactionType,selectedMonth);
    }

    private void bindRecords(TradingRecordBean tradingRecordBean) {

        List<TradingRecordBean.ChargeRecordListBean> chargeRecords = tradingRecordBean.getChargeRecordList();
        // A null list and an empty list are both treated as no data.
        if (chargeRecords != null && chargeRecords.size() > 0) {
            if (pageIndex == 1) {//第一页数据，清理列表
                records.clear();
                recyclerView.setVisibility(View.VISIBLE);
                ll_recycle.setVisibility(View.VISIBLE);
                defaultLayout.setVisibility(View.GONE);
            }
            for (TradingRecordBean.ChargeRecordListBean record : chargeRecords) {
                records.add(record);
            }
        } else {
            ToastHelper.showToast(TradingRecordListActivity.this, "暂无更多数据");
            // An empty first page shows the empty view. An empty later page means the end was
            // reached, so pageIndex returns to the last page that had rows.
            if (pageIndex == 1) {//无数据，显示空图
                recyclerView.setVisibility(View.GONE);
                ll_recycle.setVisibility(View.GONE);
                defaultLayout.setVisibility(View.VISIBLE);
            } else if (pageIndex > 1) {//最后一页数据，页码减一
                pageIndex--;
            }

        }
        //重新绑定
        adapter.setRecords(records);
        // The adapter holds the same records list, so a full redraw is requested after each
        // change.
        adapter.notifyDataSetChanged();
    }

    private void toggleTypePicker() {

        // A tap that ClickGuard reports as too quick is dropped, so one gesture cannot open the
        // popup and then close it.
        if (ClickGuard.isFastClick()) {//防连击
            return;
        }
        if (typePicker.isShowing()) {
            typePicker.hide();
        } else {
            typePicker.show(tradingPicker);
        }
    }
    private void openDetail(int chargeRecordId) {//详情
        Intent intent = new Intent(this, TradingDetailActivity.class);
        Bundle bundle=new Bundle();
        // Passes the tapped record's id to TradingDetailActivity under the key "chargeRecordId".
        bundle.putInt("chargeRecordId",chargeRecordId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides a popup that is still showing, so it is not left attached to the finished
        // activity's window.
        if(typePicker.isShowing()){
            typePicker.hide();
        }
    }
}
