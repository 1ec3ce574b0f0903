/*
 * A fragment that shows a day's quote price list in a ListView, with a tab grid, a date picker, a
 * title row and a news list in the footer. initListener inflates the header and footer views and
 * attaches them to lv_total. It wires clicks, sets today's date and then calls initView, which
 * binds the shared tab adapter and the event-bus subscription. On first visibility the fragment
 * shows a loading animation and requests the tab list and a news page. A tab reply filters the
 * tabs, picks the default one and requests its prices, and the price reply fills the list adapter
 * and switches between the content and empty states. The fields page, dataTime, steelTypeId and
 * jbTypeList are shared by all these requests and callbacks.
 */
package com.valsano.home.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.home.adapter.MarketNewsAdapter;
import app.home.adapter.NewsListAdapter2;
import app.home.adapter.TabGridAdapter;
import app.home.adapter.TodayQuoteAdapter;
import router.Router;
import common.ApiConfig;
import util.ClickGuard;
import util.EventBus;
import toasts.ToastHelper;
import app.network2.ApiClient;
import api.HomeApi;
import rx.ProgressTransformers;
import ui.callback.UpdateCheckListener;
import ui.callback.PrepareReleaseListener;
import ui.calendar.CalendarPopupWindow;
import ui.fragment.base.LazyLoadFragment;
import net.BaseObserver;

import event.EventMessage;

import butterknife.BindView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ZGWGridView;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.activity.HQSubscriptionTabActivity;
import com.valsano.home.activity.JRKXActivity;
import com.valsano.home.activity.PriceTrendActivity;
import com.valsano.home.activity.TodayPriceActivity;
import com.valsano.home.activity.ZuixinhangqingActivity2;
import com.valsano.home.model.GetTodayQuotePriceListBean;
import com.valsano.home.model.HangQingItemBean;
import com.valsano.home.model.ZiXunTabBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HQTotalFragment extends LazyLoadFragment implements View.OnClickListener {
    /**
     * These four labels sit in the title header view and get the comma-separated parts of the
     * price title in bindTodayQuote.
     */
    public TextView guige1Text;
    public TextView guige2Text;
    public TextView guige3Text;
    public TextView guige4Text;
    /**
     * Hidden while the loading layout runs, then shown by both showContentState and
     * showEmptyState.
     */
    @BindView(2974)
    public LinearLayout llbody;
    @BindView(2981)
    public RelativeLayout loadingLayout;
    @BindView(2929)
    public LinearLayout latestNewsLayout;
    /**
     * The header copy of latestNewsLayout; it shares the same id, so onClick handles both views in
     * one branch.
     */
    public LinearLayout headerLatestNewsLayout;
    @BindView(2900)
    public TextView iv_empty;
    @BindView(3321)
    public LinearLayout todayPriceBtn;
    @BindView(2920)
    public LinearLayout jrkxLayout;
    @BindView(3126)
    public LinearLayout priceTrendLayout;
    @BindView(2980)
    public ImageView loadingImg;
    @BindView(2854)
    public SmartRefreshLayout homeRefreshLayout;
    @BindView(2999)
    public ListView lv_total;
    /**
     * Always set to the same fixed label once a price reply passes its checks.
     */
    public TextView juanbanText;

    public ImageView vipImage;
    /**
     * Shares gridAdapter with gridView, so one setSelectedPosition call updates the highlight in
     * both grids.
     */
    private GridView headerGridView;
    /**
     * Date label in the top header, always set to the same text as tv_select_calendar, except for
     * the real date written in bindTodayQuote.
     */
    public TextView headerCalendarText;
    @BindView(2948)
    public LinearLayout layout_title_guige;
    @BindView(2947)
    public LinearLayout layout_title;
    @BindView(3428)
    public RadioButton tv_select_calendar;
    @BindView(2839)
    public ZGWGridView gridView;
    @BindView(3444)
    public TextView tv_to_manage_type;
    @BindView(3434)
    public TextView tv_tiaojia_title;
    @BindView(3390)
    public TextView tv_guige4_place;
    @BindView(3388)
    public TextView tv_guige3_place;
    @BindView(3386)
    public TextView tv_guige2_place;
    @BindView(3391)
    public TextView tv_guige_place;

    /**
     * The list found in the footer view; bindWeeklyEvaluation gives it a new MarketNewsAdapter on
     * every successful news page.
     */
    public ListView mrfxList;
    private TabGridAdapter gridAdapter;
    private TodayQuoteAdapter priceListAdapter;
    private Disposable busDisposable;
    private MMKV mmkv;
    /**
     * Price rows kept across pages; each successful bind appends to it, and the list is handed to
     * the adapter only when the adapter is first created.
     */
    private List<GetTodayQuotePriceListBean.DataBean.TodayJbTypeModelListBean> jbTypeList;

    /**
     * Preference id of the chosen tab; it starts at "32" until a tab is bound, and
     * requestTodayQuotes reuses whatever value is here.
     */
    private String steelTypeId = "32";
    /**
     * The month and day in this string are not zero-padded; for example, month 3 and day 5 give
     * "…-3-5".
     */
    private String dataTime = "";
    private boolean firstLoad = true;
    /**
     * One-based page number shared by the price request and the news request; tab and date changes
     * reset it to 1, and failed news loads roll it back by one.
     */
    public int page = 1;

    /**
     * Only tabs whose isHave is "1"; grid click positions index into this filtered list.
     */
    private List<ZiXunTabBean> tabList = new ArrayList<>();
    private MarketNewsAdapter listAdapter;
    private NewsListAdapter2 quoteAdapter;
    /**
     * Holds the publish date of the last item added, across pages, so a date header row is
     * inserted only when the date changes.
     */
    private String lastPubDate = "";
    public List<HangQingItemBean> itemList = new ArrayList<>();
    private String deviceToken;
    private String memberId;
    private CalendarPopupWindow calendarPicker;


    /**
     * Attaches an empty arguments bundle so getArguments() returns non-null.
     */
    public static HQTotalFragment newInstance() {
        HQTotalFragment fragment = new HQTotalFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.total_fragment_layout;
    }

    @Override
    public void initView() {
        // memberId falls back to "0" and deviceToken to an empty string when MMKV has no stored
        // value.
        mmkv = MMKV.defaultMMKV();
        memberId = mmkv.decodeString("memberID", "0");
        deviceToken = mmkv.decodeString("deviceToken", "");
        gridAdapter = new TabGridAdapter(getContext());
        gridView.setAdapter(gridAdapter);
        // headerGridView is assigned in initListener before that method calls initView.
        headerGridView.setAdapter(gridAdapter);
        // A message tagged "hqdingyue" reloads the tab list; the subscription is disposed in
        // onDestroyView.
        busDisposable = EventBus.getDefault().register(EventMessage.class, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                EventMessage message = (EventMessage) o;
                if ("hqdingyue".equals(message.getTag())) {
                    requestTabList();
                }
            }
        });
    }

    @Override
    public void initListener() {
        tv_select_calendar.setOnClickListener(this);
        homeRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        homeRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));


        // Three views are inflated without a parent: the top header, the title row and the footer
        // holding the news list.
        View topView = LayoutInflater.from(getContext()).inflate(R.layout.jinribaojia_top_layout, null);
        View titleView = LayoutInflater.from(getContext()).inflate(R.layout.jinribaojia_title_layout, null);
        // These locals shadow the bound fields of the same names and belong to the header copy;
        // the this.-prefixed calls below cover the bound views.
        View priceTrendLayout = topView.findViewById(R.id.priceTrendLayout);
        View todayPriceBtn = topView.findViewById(R.id.todayPriceBtn);
        View jrkxLayout = topView.findViewById(R.id.jrkxLayout);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.hq_footview, null);

        mrfxList = inflate.findViewById(R.id.mrfxRecycleView);
        TextView tv_to_manage_type = topView.findViewById(R.id.tv_to_manage_type);
        headerCalendarText = topView.findViewById(R.id.tv_select_calendar);
        headerLatestNewsLayout = topView.findViewById(R.id.latestNewsLayout);
        vipImage = topView.findViewById(R.id.iv_openVip);
        headerGridView = topView.findViewById(R.id.gridview_header);
        guige1Text = titleView.findViewById(R.id.tv_guige);
        guige2Text = titleView.findViewById(R.id.tv_guige2);
        guige3Text = titleView.findViewById(R.id.tv_guige3);
        guige4Text = titleView.findViewById(R.id.tv_guige4);
        juanbanText = titleView.findViewById(R.id.cb_juanban);


        // Header order matters for the scroll logic: topView takes adapter position 0 and
        // titleView position 1, so a first visible position of 1 or more means the top header has
        // scrolled off.
        lv_total.addHeaderView(topView);
        lv_total.addHeaderView(titleView);
        lv_total.addFooterView(inflate);
        lv_total.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // i is the first visible position and i2 the total count. For example, with i2 =
                // 30, i = 0 hides both bars, i = 5 shows the pinned title, i = 28 hides both, and
                // i = 29 shows only tv_tiaojia_title.
                if (i >= 1) {
                    layout_title_guige.setVisibility(View.VISIBLE);
                    if (i >= i2 - 2) {
                        if (i >= i2 - 1) {
                            tv_tiaojia_title.setVisibility(View.VISIBLE);
                        } else {
                            tv_tiaojia_title.setVisibility(View.GONE);
                        }
                        layout_title_guige.setVisibility(View.GONE);
                    } else {
                        layout_title_guige.setVisibility(View.VISIBLE);
                        tv_tiaojia_title.setVisibility(View.GONE);
                    }
                } else {
                    tv_tiaojia_title.setVisibility(View.GONE);
                    layout_title_guige.setVisibility(View.GONE);

                }
            }
        });


        // Each clickable view has a header copy and a layout copy, and both route to onClick by
        // id.
        headerCalendarText.setOnClickListener(this);
        headerLatestNewsLayout.setOnClickListener(this);
        priceTrendLayout.setOnClickListener(this);
        todayPriceBtn.setOnClickListener(this);
        jrkxLayout.setOnClickListener(this);
        tv_to_manage_type.setOnClickListener(this);
        this.priceTrendLayout.setOnClickListener(this);
        this.latestNewsLayout.setOnClickListener(this);
        this.todayPriceBtn.setOnClickListener(this);
        this.jrkxLayout.setOnClickListener(this);
        this.tv_to_manage_type.setOnClickListener(this);
        vipImage.setOnClickListener(this);
        // Must run after headerCalendarText is found above, because initDefaultDate writes to it;
        // initView then needs headerGridView, which is also set above.
        initDefaultDate();
        initView();
    }

    /**
     * 接收从fragment栈顶传过来的返回事件
     *
     * @return flag -> 处理完成之后的事件是否继续由该栈下层的fragment继续处理
     */
    public boolean handleBackPress() {
        // Dismissing also drops the reference, so the next showCalendarPicker builds a new popup
        // instead of toggling the old one.
        if (calendarPicker != null && calendarPicker.isShowing()) {
            calendarPicker.dismiss();
            calendarPicker = null;
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // Header views and bound views share ids, so one branch serves both copies.
        int id = view.getId();
        if (id == R.id.todayPriceBtn) {
            startActivity(new Intent(getContext(), TodayPriceActivity.class));
        } else if (id == R.id.jrkxLayout) {
            Intent it = new Intent(getContext(), JRKXActivity.class);
            it.putExtra("itemId", "99");
            it.putExtra("title", "今日快讯");
            startActivity(it);
        } else if (id == R.id.priceTrendLayout) {
            startActivity(new Intent(getContext(), PriceTrendActivity.class));
        } else if (id == R.id.latestNewsLayout) {
            getContext().startActivity(new Intent(getContext(), ZuixinhangqingActivity2.class));
        } else if (id == R.id.tv_to_manage_type) {
            openSubscriptionTab();
        } else if (id == R.id.tv_select_calendar) {
            showCalendarPicker(tv_select_calendar);
        } else if (id == R.id.iv_openVip) {
            // The VIP page opens only for a logged-in user; otherwise the login page opens.
            if (ClickGuard.isLogin()) {
                routeToVipPage();
            } else {
                routeToLoginPage();
            }
        }
    }

    private void routeToLoginPage() {
        Router.getService(UpdateCheckListener.class).openLogin(getContext());
    }

    private void routeToVipPage() {
        Router.getService(PrepareReleaseListener.class).openVip(getContext());
    }

    private void showCalendarPicker(View view) {
        TextView anchor;
        // In the content state layout_title is GONE, so the popup anchors to the header label; in
        // the empty state it anchors to the bound label.
        if (layout_title.getVisibility() == View.GONE) {
            anchor = headerCalendarText;
        } else {
            anchor = tv_select_calendar;
        }
        // An existing popup is reused and toggled open or closed at the current anchor.
        if (calendarPicker != null) {
            calendarPicker.toggle(anchor);
            return;
        }
        calendarPicker = new CalendarPopupWindow(getActivity(), CalendarPopupWindow.LAYOUT_DEFAULT, true);
        calendarPicker.setCallback(new CalendarPopupWindow.DateSelectCallback() {
            @Override
            public void onDateSelected(String date, String label, int index, View view) {
                // A date of "-1" leaves the date, the labels and the list unchanged.
                if (!date.equals("-1")) {
                    dataTime = date;
                    // For example, "Y-3-5" splits into three parts, the day is padded to "05", and
                    // both labels show "3-05"; the month part is not padded here.
                    if (dataTime.split("-").length >= 3) {
                        String day = dataTime.split("-")[2];
                        if (day.length() == 1) {
                            day = "0" + day;
                        }
                        tv_select_calendar.setText(dataTime.split("-")[1] + "-" + day);
                        headerCalendarText.setText(dataTime.split("-")[1] + "-" + day);
                    } else {
                        tv_select_calendar.setText(dataTime);
                        headerCalendarText.setText(dataTime);
                    }
                    // Loads the first page for the new date using the steelTypeId kept from the
                    // last tab.
                    page = 1;
                    requestTodayQuotes();
                }
            }
        });
        calendarPicker.toggle(anchor);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (busDisposable != null) {
            busDisposable.dispose();
        }
    }

    /**
     * Replaces the tab set, selects the default tab, loads its prices and attaches one click
     * listener to both grids.
     */
    private void bindTabs(List<ZiXunTabBean> tabs) {
        tabList.clear();
        for (int i = 0; i < tabs.size(); i++) {
            //获取 tab 导航数据
            if ("1".equals(tabs.get(i).getIsHave())) {
                tabList.add(tabs.get(i));
            }
        }
        page = 1;
        // The default flag is searched only among the kept tabs, so a default tab filtered out by
        // isHave falls back to index 0.
        int selectedIndex = findDefaultTabIndex(tabList);
        gridAdapter.setSelectedPosition(selectedIndex);
        gridAdapter.setTabs(tabList);
        gridAdapter.notifyDataSetChanged();

        // With no kept tabs, no price request is sent and the grids stay empty.
        if (tabList.size() > 0) {
            requestPricesByTab(tabList.get(selectedIndex));
        }
        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                gridAdapter.setSelectedPosition(position);
                gridAdapter.notifyDataSetChanged();

                page = 1;
                // the grids show the filtered tabs, so the position belongs to tabList
                if (tabList != null && tabList.size() > 0) {
                    requestPricesByTab(tabList.get(position));
                }
            }
        };

        gridView.setOnItemClickListener(listener);
        headerGridView.setOnItemClickListener(listener);
    }

    /**
     * Returns the first tab whose isDefaultTag is "1", or 0 if none has it; for example, flags
     * "0","1","1" give 1.
     */
    private int findDefaultTabIndex(List<ZiXunTabBean> tableList) {
        for (int i = 0; i < tableList.size(); i++) {
            if ("1".equals(tableList.get(i).getIsDefaultTag())) {   //判断tab的默认选择选项并获取position
                return i;
            }
        }
        return 0;
    }

    /**
     * Sets dataTime without padding but pads both labels to two digits; for example, month 3 and
     * day 5 give dataTime "…-3-5" and the label "03-05".
     */
    private void initDefaultDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        dataTime = year + "-" + month + "-" + date;
        String month_tostring = month + "";
        String day_tostring = calendar.get(Calendar.DAY_OF_MONTH) + "";
        if (month_tostring.length() == 1) {
            month_tostring = "0" + month_tostring;
        }
        if (day_tostring.length() == 1) {
            day_tostring = "0" + day_tostring;
        }
        tv_select_calendar.setText(month_tostring + "-" + day_tostring);
        headerCalendarText.setText(month_tostring + "-" + day_tostring);
    }

    /**
     * The tab reply is accepted only when statuscode is 200 and result, parsed as an integer, is
     * positive; otherwise its message is shown as a toast.
     */
    private void requestTabList() {
        BaseObserver<ZiXunTabBean> observer = new BaseObserver<ZiXunTabBean>() {
            @Override
            public void onSuccess(ZiXunTabBean articleBean) {
                if (articleBean.getStatuscode() == 200 && Integer.parseInt(articleBean.getResult()) > 0) {
                    bindTabs(articleBean.getData());
                } else {
                    ToastHelper.show(getContext(), articleBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("=========", "getListData.getDingYueTotalTab: " + e.toString());
                // A network error ends the loading view by showing the empty state.
                showEmptyState();
            }
        };

        // An empty memberId is sent as "0".
        ApiClient.create(HomeApi.class)
                .getZiXunPreference(TextUtils.isEmpty(memberId) ? "0" : memberId, ApiConfig.RANDOM_DATA, deviceToken)
                .compose(ProgressTransformers.<ZiXunTabBean>withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(observer);
    }

    @Override
    public void onFirstVisible() {
        // The loading view and the tab and news requests come only on the first call.
        if (firstLoad) {
            llbody.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            ((AnimationDrawable) loadingImg.getBackground()).start();
            requestTabList();
            requestHangQing();
            firstLoad = false;
        }
    }

    /**
     * Requests a page of 20 news items for column "215", using the page number shared with the
     * price list.
     */
    private void requestHangQing() {
        BaseObserver<HangQingItemBean> observer = new BaseObserver<HangQingItemBean>() {
            @Override
            public void onSuccess(HangQingItemBean getListData) {
                if (getListData.getStatuscode() == 200 && Integer.parseInt(getListData.getResult()) > 0) {
                    bindWeeklyEvaluation(getListData);
                } else {
                    ToastHelper.show(getContext(), getListData.getMsg());
                    // A rejected reply rolls the page back by one but never below 1; for example,
                    // page 3 becomes 2 so a retry asks for the same page again.
                    if (page != 1 && page > 1) {
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (page != 1 && page > 1) {
                    page = page - 1;
                }
            }
        };
        String columnID = "215";
        ApiClient.create(HomeApi.class).getQuoteNewsPage(memberId, columnID, page, 20)
                .compose(ProgressTransformers.<HangQingItemBean>withProgressTextFlag((BaseActivity) getActivity(), "", false))
                .subscribe(observer);
    }

    /**
     * Builds the footer list with a date header row, whose dataType is "1", before each new
     * publish date; for example, items dated A, A, B become header A, a1, a2, header B, b1.
     */
    private void bindWeeklyEvaluation(HangQingItemBean articleBean) {
        listAdapter = new MarketNewsAdapter(getContext());
        quoteAdapter = new NewsListAdapter2(getContext());
        List<HangQingItemBean> listData = articleBean.getData();
        if (null != listData && listData.size() > 0) {
            // Only the first page replaces itemList; later pages append to it.
            if (page == 1) {
                itemList.clear();
            }
            for (int i = 0; i < listData.size(); i++) {
                String pubDate = listData.get(i).getPubDate();
                if (!lastPubDate.equals(pubDate)) {
                    lastPubDate = pubDate;
                    HangQingItemBean info = new HangQingItemBean();
                    info.setPubDate(pubDate);
                    info.setDataType("1");
                    itemList.add(info);
                    itemList.add(listData.get(i));
                } else {
                    itemList.add(listData.get(i));
                }
            }
            listAdapter.setItems(itemList);

            quoteAdapter.setItems(itemList);

            listAdapter.notifyDataSetChanged();
            // A fresh adapter is set on the footer list each time, so the list is rebuilt from the
            // whole itemList.
            mrfxList.setAdapter(listAdapter);

        } else {
            // An empty page gives a toast and rolls the shared page counter back, keeping it at
            // least 1.
            ToastHelper.show(getContext(), "暂无更多每周评述数据");
            if (page != 1 && page > 1) {
                page = page - 1;
            }
        }
    }

    /**
     * A null tab keeps the previous steelTypeId; otherwise the tab's preference id becomes the
     * current type for this request and for later date changes.
     */
    private void requestPricesByTab(ZiXunTabBean tab) {
        if (tab != null) {
            steelTypeId = tab.getPreferenceId() + "";
        }
        Map<String, String> params = new HashMap<>();
        params.put("steelTypeId", steelTypeId);
        params.put("dataTime", dataTime + "");
        BaseObserver<GetTodayQuotePriceListBean> observer = new BaseObserver<GetTodayQuotePriceListBean>() {
            @Override
            public void onSuccess(GetTodayQuotePriceListBean articleBean) {
                bindTodayQuote(articleBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showEmptyState();
                Log.e("=====", "onError: " + e.toString());
            }
        };
        // Pages hold 20 rows; the reply goes to bindTodayQuote, and an error shows the empty
        // state.
        ApiClient.create(HomeApi.class)
                .getTodayQuotePriceList(params, page, 20)
                .compose(ProgressTransformers
                        .<GetTodayQuotePriceListBean>withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(observer);
    }

    /**
     * Checks the price reply, fills the title labels, appends rows and switches between the
     * content and empty states.
     */
    private void bindTodayQuote(GetTodayQuotePriceListBean articleBean) {
        mrfxList.setVisibility(View.VISIBLE);
        // 更新今天日期
        if (articleBean != null && articleBean.getData() != null) {
            // The server's real date replaces the bound date label only; the header label keeps
            // the date that was picked.
            tv_select_calendar.setText(articleBean.getData().getRealDate());
        }
        if (jbTypeList == null) {
            jbTypeList = new ArrayList<>();
        }

        // On the first page the adapter is cleared before any checks, so a rejected first page
        // leaves no old rows behind.
        if (page == 1 && priceListAdapter != null) {
            priceListAdapter.clear();
        }

        // Each guard below shows the empty state only for page 1; for later pages it returns and
        // keeps the rows already shown.
        if (articleBean == null) {
            if (page == 1) {
                showEmptyState();
            }
            return;
        }

        if (articleBean.getStatuscode() != 200) {
            if (page == 1) {
                showEmptyState();
            }
            return;
        }

        // This check and the ones after it call getData() without a null check and assume the
        // reply carries data.
        if (articleBean.getData().getTodayJbTypeModelList() == null
                || articleBean.getData().getTodayJbTypeModelList().size() <= 0) {
            if (page == 1) {
                showEmptyState();
            }
            return;
        }

        if (articleBean.getData().getTodayJbTypeModelList().get(0) == null) {
            if (page == 1) {
                showEmptyState();
            }
            return;
        }

        if (articleBean.getData().getTodayJbTypeModelList() == null) {
            if (page == 1) {
                showEmptyState();
            }
            return;
        }

        if (articleBean.getData().getTodayJbTypeModelList().size() <= 0) {
            if (page == 1) {
                showEmptyState();
            }
            return;
        }

        // The title is split on commas into column names; for example, "A,B" gives two names,
        // showing labels 1 and 2 and hiding 3 and 4, and a null title hides all four.
        String gudingge = articleBean.getData().getTitle();
        String[] guiges = gudingge == null ? new String[0] : new String[]{gudingge};
        if (gudingge != null && gudingge.contains(",")) {
            guiges = gudingge.split(",");
            if (guiges.length > 2) {
                String text = guiges[0] + "\n" + guiges[1] + "\n" + guiges[2];
            } else if (guiges.length == 2) {
                String text = guiges[0] + "\n" + guiges[1];
            } else if (guiges.length == 1) {
                String text = guiges[0];
            }
        }

        // At most four names fill the labels, in both the header title row and the bound title
        // row; the full array still goes to setTitles.
        guige1Text.setText(guiges.length > 0 ? guiges[0] : "");
        guige2Text.setText(guiges.length > 1 ? guiges[1] : "");
        guige3Text.setText(guiges.length > 2 ? guiges[2] : "");
        guige4Text.setText(guiges.length > 3 ? guiges[3] : "");
        tv_guige_place.setText(guiges.length > 0 ? guiges[0] : "");
        tv_guige2_place.setText(guiges.length > 1 ? guiges[1] : "");
        tv_guige3_place.setText(guiges.length > 2 ? guiges[2] : "");
        tv_guige4_place.setText(guiges.length > 3 ? guiges[3] : "");
        juanbanText.setText("城市");

        guige1Text.setVisibility(guiges.length > 0 ? View.VISIBLE : View.GONE);
        guige2Text.setVisibility(guiges.length > 1 ? View.VISIBLE : View.GONE);
        guige3Text.setVisibility(guiges.length > 2 ? View.VISIBLE : View.GONE);
        guige4Text.setVisibility(guiges.length > 3 ? View.VISIBLE : View.GONE);

        tv_guige_place.setVisibility(guiges.length > 0 ? View.VISIBLE : View.GONE);
        tv_guige2_place.setVisibility(guiges.length > 1 ? View.VISIBLE : View.GONE);
        tv_guige3_place.setVisibility(guiges.length > 2 ? View.VISIBLE : View.GONE);
        tv_guige4_place.setVisibility(guiges.length > 3 ? View.VISIBLE : View.GONE);

        // The new rows are added to the list the adapter was given, so later pages extend the same
        // list.
        if (articleBean.getData() != null
                && articleBean.getData().getTodayJbTypeModelList().get(0) != null
                && articleBean.getData().getTodayJbTypeModelList() != null
                && articleBean.getData().getTodayJbTypeModelList().size() > 0) {
            jbTypeList.addAll(articleBean.getData().getTodayJbTypeModelList());
        }

        // 设置列表
        if (priceListAdapter == null) {
            priceListAdapter = new TodayQuoteAdapter(getContext());
            priceListAdapter.setQuotes(jbTypeList);
            priceListAdapter.setTitles(guiges);
            lv_total.setAdapter(priceListAdapter);
        } else {
            priceListAdapter.setTitles(guiges);
            priceListAdapter.notifyDataSetChanged();
        }

        // The adapter's own row count decides which state is shown.
        if (priceListAdapter.getCount() <= 0) {
            showEmptyState();
        } else {
            showContentState();
        }
    }

    /**
     * Stops the loading animation, shows the list and hides the empty text and layout_title, which
     * also moves the calendar anchor to the header label.
     */
    private void showContentState() {
        loadingLayout.setVisibility(View.GONE);
        ((AnimationDrawable) loadingImg.getBackground()).stop();
        llbody.setVisibility(View.VISIBLE);
        layout_title.setVisibility(View.GONE);
        iv_empty.setVisibility(View.GONE);
        lv_total.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the loading animation, hides the list and shows layout_title with the empty text, so
     * the calendar anchors to tv_select_calendar.
     */
    private void showEmptyState() {
        loadingLayout.setVisibility(View.GONE);
        ((AnimationDrawable) loadingImg.getBackground()).stop();
        llbody.setVisibility(View.VISIBLE);
        layout_title.setVisibility(View.VISIBLE);
        iv_empty.setVisibility(View.VISIBLE);
        lv_total.setVisibility(View.GONE);
    }

    private void openSubscriptionTab() {
        Intent it = new Intent(getContext(), HQSubscriptionTabActivity.class);
        getContext().startActivity(it);
    }

    /**
     * Reloads prices for the current steelTypeId and dataTime with the same 20-row page size; it
     * is called after a date is picked.
     */
    private void requestTodayQuotes() {
        Map<String, String> params = new HashMap<>();
        params.put("steelTypeId", steelTypeId + "");
        params.put("dataTime", dataTime + "");
        BaseObserver<GetTodayQuotePriceListBean> observer = new BaseObserver<GetTodayQuotePriceListBean>() {
            @Override
            public void onSuccess(GetTodayQuotePriceListBean articleBean) {
                bindTodayQuote(articleBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showEmptyState();
            }
        };
        ApiClient.create(HomeApi.class)
                .getTodayQuotePriceList(params, page, 20)
                .compose(ProgressTransformers
                        .<GetTodayQuotePriceListBean>withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(observer);
    }


}
