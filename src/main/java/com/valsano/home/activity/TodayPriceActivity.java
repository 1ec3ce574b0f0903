/*
 * Shows one day's quote table for a steel type, together with that member's subscribed types,
 * which appear both as a grid and as tabs over a pager. At startup the subscription request runs
 * first. Its reply fills the tabs list, and the grid, pager pages and tab titles all read from
 * that list. Then one type is selected, and that triggers the quote request for the current date.
 * Grid taps, page swipes and tab taps all meet in selectTab, which keeps the grid highlight and
 * the pager in step. It asks for quotes only when the type differs from the last one requested.
 * The date picker changes dataTime and requests again for the current type.
 */
package com.valsano.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ZGWGridView;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.model.GetTodayQuotePriceListBean;
import com.valsano.home.model.ZiXunTabBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.HomeApi;
import app.home.adapter.TabGridAdapter;
import app.home.adapter.TodayQuoteAdapter;
import app.network2.ApiClient;
import butterknife.ButterKnife;
import common.ApiConfig;
import fragments.NewsListFragment;
import net.BaseObserver;
import pager.OrderPagerAdapter;
import rx.ProgressTransformers;
import toasts.ToastHelper;
import ui.calendar.CalendarPopupWindow;

/**
 * 今日报价: the day's quotes of one steel type, one row per city. The types are the member's quote
 * subscriptions (the same list as the quotes tab); they show both as a grid and as tabs over a
 * chart page each, and choosing either selects the other. The date picker reloads the table for
 * another day.
 */
public class TodayPriceActivity extends BaseActivity implements View.OnClickListener {
    public ViewPager todayViewPager;
    public ListView listView_jinribaojia;
    public TabLayout todayTabLayout;
    public TextView topTitle;
    public TextView tv_select_calendar;
    public FrameLayout topBackBtn;
    public ImageView backImageView;
    public View empty_layout;
    public View line;
    public ZGWGridView zGWGridViewOut;

    /**
     * Only the subscribed types, in server order; index i here is also grid cell i and pager page
     * i, which is what lets selectTab map a position back to a type.
     */
    private final List<ZiXunTabBean> tabs = new ArrayList<>();
    private TabGridAdapter gridAdapter;
    private TodayQuoteAdapter quoteAdapter;
    /**
     * Handed once to quoteAdapter and afterwards only cleared and refilled in place, never
     * replaced, so notifyDataSetChanged is enough to show new rows.
     */
    private final List<GetTodayQuotePriceListBean.DataBean.TodayJbTypeModelListBean> quotes = new ArrayList<>();
    private CalendarPopupWindow calendarPicker;
    private String memberId;
    private String deviceToken;
    /**
     * The type whose quotes are shown: the chosen tab's preferenceId, "32" until the tabs load.
     */
    private String steelTypeId = "32";
    /**
     * The type of the last quote request, so that a selection already shown is not asked again.
     */
    private String requestedTypeId;
    /**
     * The day asked for, "yyyy-M-d" as the date picker gives it.
     */
    private String dataTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.today_price_layout);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).init();
        MMKV mmkv = MMKV.defaultMMKV();
        // "0" stands for no logged-in member; requestTabs also turns an empty id into "0".
        memberId = mmkv.decodeString("memberID", "0");
        deviceToken = mmkv.decodeString("deviceToken", "");
        topTitle.setText("今日报价");
        topBackBtn.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        tv_select_calendar.setOnClickListener(this);

        gridAdapter = new TabGridAdapter(this);
        zGWGridViewOut.setAdapter(gridAdapter);
        zGWGridViewOut.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Moving the pager to a different page also fires onPageSelected, so selectTab can
                // run twice for one tap; the requestedTypeId check in selectTab keeps that to one
                // request.
                todayViewPager.setCurrentItem(position);
                selectTab(position);
            }
        });
        todayViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        quoteAdapter = new TodayQuoteAdapter(this);
        quoteAdapter.setQuotes(quotes);
        listView_jinribaojia.setAdapter(quoteAdapter);

        Calendar today = Calendar.getInstance();
        // Builds the unpadded form, with the month shifted from Calendar's 0-based value; showDate
        // then pads it for display only.
        showDate(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH));
        // Quotes are not requested here because the type to ask for is only known once the
        // subscriptions arrive; every outcome of requestTabs ends in a quote request or an empty
        // table.
        requestTabs();
    }

    /**
     * Shows the date as "MM-dd" and keeps the unpadded form for the request.
     */
    private void showDate(String date) {
        dataTime = date;
        String[] parts = date.split("-");
        // A value without two dashes is shown unchanged rather than reformatted.
        if (parts.length >= 3) {
            tv_select_calendar.setText(pad(parts[1]) + "-" + pad(parts[2]));
        } else {
            tv_select_calendar.setText(date);
        }
    }

    private static String pad(String part) {
        // Pads a single digit to two, so "3" becomes "03"; a two-digit part such as "12" is
        // returned unchanged.
        return part.length() == 1 ? "0" + part : part;
    }

    private void requestTabs() {
        ApiClient.create(HomeApi.class)
                .getZiXunPreference(TextUtils.isEmpty(memberId) ? "0" : memberId, ApiConfig.RANDOM_DATA, deviceToken)
                .compose(ProgressTransformers.<ZiXunTabBean>withProgressTextFlag(this, "正在获取信息", false))
                .subscribe(new BaseObserver<ZiXunTabBean>() {
                    @Override
                    public void onSuccess(ZiXunTabBean bean) {
                        // A reply only counts as having tabs when the status is 200 and result
                        // parses to a positive number. Otherwise its message is shown and quotes
                        // are requested for the default type "32".
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            showTabs(bean.getData());
                        } else {
                            ToastHelper.show(TodayPriceActivity.this, bean.getMsg());
                            requestQuotes();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("=====", "TodayPriceActivity.requestTabs: " + e);
                        // A network failure does not request quotes at all; it only clears the
                        // table and shows the empty layout.
                        showQuotes(null);
                    }
                });
    }

    /**
     * Keeps the subscribed types (isHave "1"), builds the grid, the tabs and one chart page per
     * type, and opens the default type (isDefaultTag "1", else the first).
     */
    private void showTabs(List<ZiXunTabBean> all) {
        tabs.clear();
        if (all != null) {
            for (ZiXunTabBean tab : all) {
                if ("1".equals(tab.getIsHave())) {
                    tabs.add(tab);
                }
            }
        }
        // The divider under the grid is shown only when there is at least one tab.
        line.setVisibility(tabs.isEmpty() ? View.GONE : View.VISIBLE);
        gridAdapter.setTabs(tabs);
        gridAdapter.notifyDataSetChanged();

        List<String> titles = new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();
        for (ZiXunTabBean tab : tabs) {
            titles.add(tab.getPreferenceName());
            pages.add(NewsListFragment.newInstance(tab.getPreferenceName(), tab.getPreferenceId()));
        }
        // A new pager adapter is built on every load, so pages from an earlier load are not
        // reused.
        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setData(titles, pages);
        todayViewPager.setAdapter(pagerAdapter);
        // The tab titles come from the pager adapter's titles; a tab tap changes the page and so
        // reaches selectTab through onPageSelected.
        todayTabLayout.setupWithViewPager(todayViewPager);

        // With no subscribed types nothing can be selected, so the default type "32" is requested
        // directly.
        if (tabs.isEmpty()) {
            requestQuotes();
            return;
        }
        // The first tab flagged as default wins; with no flag the first tab is used.
        int selected = 0;
        for (int i = 0; i < tabs.size(); i++) {
            if ("1".equals(tabs.get(i).getIsDefaultTag())) {
                selected = i;
                break;
            }
        }
        todayViewPager.setCurrentItem(selected);
        // Called directly as well, because setCurrentItem reports no page change when the page is
        // already current; a duplicate call is dropped by the requestedTypeId check.
        selectTab(selected);
    }

    private void selectTab(int position) {
        // Guards against positions from a grid or pager that no longer matches tabs, for example
        // while the tabs list is being rebuilt.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        gridAdapter.setSelectedPosition(position);
        gridAdapter.notifyDataSetChanged();
        String id = tabs.get(position).getPreferenceId();
        // A grid tap and the page change it causes both land here; the type is asked for once.
        if (!TextUtils.isEmpty(id) && !id.equals(requestedTypeId)) {
            steelTypeId = id;
            requestQuotes();
        }
    }

    private void requestQuotes() {
        // Recorded when the request is sent, not when it succeeds, so selecting this type again is
        // skipped even if this request fails.
        requestedTypeId = steelTypeId;
        Map<String, String> params = new HashMap<>();
        params.put("steelTypeId", steelTypeId);
        // Sent in the unpadded "yyyy-M-d" form, not the padded text shown on screen.
        params.put("dataTime", dataTime);
        // One page holds every city of a type.
        ApiClient.create(HomeApi.class)
                .getTodayQuotePriceList(params, 1, 50)
                .compose(ProgressTransformers.<GetTodayQuotePriceListBean>withProgressTextFlag(this, "正在获取信息", false))
                .subscribe(new BaseObserver<GetTodayQuotePriceListBean>() {
                    @Override
                    public void onSuccess(GetTodayQuotePriceListBean bean) {
                        showQuotes(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("=====", "TodayPriceActivity.requestQuotes: " + e);
                        showQuotes(null);
                    }
                });
    }

    /**
     * Fills the table: the reply's title lists the columns, comma separated; its realDate is the
     * day the prices are from. No rows shows the empty text instead.
     */
    private void showQuotes(GetTodayQuotePriceListBean bean) {
        quotes.clear();
        if (bean != null && bean.getStatuscode() == 200 && bean.getData() != null) {
            if (!TextUtils.isEmpty(bean.getData().getRealDate())) {
                // dataTime becomes the reply's own day, so a later type switch asks for that day
                // rather than the one last picked.
                showDate(bean.getData().getRealDate());
            }
            if (bean.getData().getTodayJbTypeModelList() != null) {
                quotes.addAll(bean.getData().getTodayJbTypeModelList());
            }
            String title = bean.getData().getTitle();
            // For example, a title of "a,b,c" gives three column titles. On a failed reply the
            // previous titles are kept, because only the rows are cleared.
            quoteAdapter.setTitles(TextUtils.isEmpty(title) ? new String[0] : title.split(","));
        }
        // Runs on every path, including failures, so the list never keeps rows from an earlier
        // request.
        quoteAdapter.notifyDataSetChanged();
        boolean empty = quotes.isEmpty();
        listView_jinribaojia.setVisibility(empty ? View.GONE : View.VISIBLE);
        empty_layout.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private void toggleCalendar() {
        // Built lazily on the first tap and then reused, so the callback is registered only once.
        if (calendarPicker == null) {
            calendarPicker = new CalendarPopupWindow(this, CalendarPopupWindow.LAYOUT_DEFAULT, true);
            calendarPicker.setCallback(new CalendarPopupWindow.DateSelectCallback() {
                @Override
                public void onDateSelected(String startDate, String endDate, int dateCount, View view) {
                    // "-1" comes from the OK button, which only closes the picker.
                    if (!"-1".equals(startDate) && !TextUtils.isEmpty(startDate)) {
                        showDate(startDate);
                        // The new date applies to the type currently in steelTypeId.
                        requestQuotes();
                    }
                }
            });
        }
        // Anchored to the date text, and opens or closes depending on whether it is currently
        // showing.
        calendarPicker.toggle(tv_select_calendar);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.topBackBtn || id == R.id.backImageView) {
            finish();
        } else if (id == R.id.tv_select_calendar) {
            toggleCalendar();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A popup still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (calendarPicker != null && calendarPicker.isShowing()) {
            calendarPicker.dismiss();
        }
    }
}
