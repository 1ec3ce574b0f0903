/*
 * Shows a tabbed, paged news list with a date header above each group of items. On first
 * visibility it plays a loading animation and fetches preference tabs. `applyTabs` then keeps the
 * child items of preference "49", takes the first tab's id as the category and requests page 1
 * through `loadNewsList`. Pull-to-refresh, load-more and tab clicks all change `page` or
 * `categoryId` and call `loadNewsList`, which hands results to `addNewsItems`. Failed or empty
 * later pages roll `page` back. The fetch paths use the adapters created in `initListener`, so
 * they rely on it having run first.
 */
package com.valsano.home.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.NewsListAdapter2;
import app.home.adapter.PreferenceTabAdapter;
import app.imageload.ImageLoader;
import app.imageload.ImageRequestManager;
import app.network2.ApiClient;

import api.HomeApi;

import com.bumptech.glide.RequestManager;

import ui.fragment.base.LazyLoadFragment;

import butterknife.BindView;

import toasts.ToastHelper;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.mmkv.MMKV;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.R2;
import com.valsano.home.model.HangQingItemBean;
import com.valsano.home.model.ZiXunTabBean;

import androidx.annotation.NonNull;

import net.BaseObserver;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import rx.ProgressTransformers;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class JGHZFragment extends LazyLoadFragment {

    /**
     * Filled by `applyTabs`; its selected index mirrors the tab whose id is in `categoryId`.
     */
    private PreferenceTabAdapter tabAdapter;
    private NewsListAdapter2 newsAdapter;
    /**
     * Created in `initListener` and resumed with `onStart` on every visibility after the first.
     */
    private RequestManager imageLoader;
    /**
     * Read from MMKV with an empty default and sent only with the tab request.
     */
    private String deviceToken;
    /**
     * Read from MMKV with default "0"; `loadTabs` still substitutes "0" if the stored value is
     * empty.
     */
    private String memberId;
    private MMKV mmkv;
    //首次显示时加载tabs，之后只刷新列表
    private boolean firstLoad = true;
    /**
     * Only the child items of preference "49"; grid positions index into this list in the click
     * listener.
     */
    private List<ZiXunTabBean> tabList = new ArrayList<>();
    /**
     * One-based page number; reset to 1 by refresh and tab switches, and decremented when a later
     * page fails or comes back empty.
     */
    private int page = 1;
    /**
     * Default category until `applyTabs` or a tab click replaces it with a tab's item id.
     */
    private String categoryId = "29";
    private int pageSize = 20;
    /**
     * Rows for `newsAdapter`: header rows with dataType "1" and only a pubDate, interleaved with
     * server items.
     */
    public List<HangQingItemBean> dataList = new ArrayList<>();
    /**
     * Date of the last header added; kept across pages so a page starting on the same date adds no
     * new header, and reset to "" on page 1.
     */
    private String lastPubDate = "";
    @BindView(R2.id.jghzRecycleView)
    public RecyclerView jghzRecycleView;
    @BindView(R2.id.gridView)
    public GridView gridView;
    @BindView(R2.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.defaultLayout)
    public RelativeLayout defaultLayout;
    @BindView(R2.id.loadingLayout)
    public RelativeLayout loadingLayout;
    @BindView(R2.id.loadingImg)
    public ImageView loadingImg;


    @Override
    public void initView() {
    }

    /**
     * Requests preferences with the member id (or "0"), the literal "5" and the device token.
     * Either way it ends the loading state started in `onFirstVisible`.
     */
    private void loadTabs() {
        ApiClient.create(HomeApi.class)
                .getZiXunPreference(TextUtils.isEmpty(memberId) ? "0" : memberId, "5", deviceToken)
                .compose(ProgressTransformers.withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<ZiXunTabBean>() {
                    @Override
                    public void onSuccess(ZiXunTabBean m) {
                        jghzRecycleView.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        defaultLayout.setVisibility(View.GONE);
                        // Stops the animation started in `onFirstVisible`; the cast requires the
                        // loading image's background to be an `AnimationDrawable`.
                        AnimationDrawable animationDrawable = (AnimationDrawable) loadingImg.getBackground();
                        animationDrawable.stop();
                        // Tabs are applied only when the status is 200 and the result parses to a
                        // count above zero; otherwise the server message is toasted.
                        if (m.getStatuscode() == 200 && Integer.parseInt(m.getResult()) > 0) {
                            applyTabs(m.getData());
                        } else {
                            ToastHelper.show(getContext(), m.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        AnimationDrawable animationDrawable = (AnimationDrawable) loadingImg.getBackground();
                        animationDrawable.stop();
                        // On error the list is hidden and the default layout shown, while the grid
                        // stays visible.
                        jghzRecycleView.setVisibility(View.GONE);
                        defaultLayout.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Requests page `page` of `categoryId`, `pageSize` items at a time. Both refresh and load-more
     * indicators are finished, so whichever gesture started the call stops spinning.
     */
    private void loadNewsList() {
        ApiClient.create(HomeApi.class)
                .getQuoteNewsPage(memberId, categoryId, page, pageSize)
                .compose(ProgressTransformers.withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<HangQingItemBean>() {
                    @Override
                    public void onSuccess(HangQingItemBean m) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (m.getStatuscode() == 200 && Integer.parseInt(m.getResult()) > 0) {
                            addNewsItems(m);
                        } else {
                            ToastHelper.show(getContext(), m.getMsg());
                            // A failed first page shows the default layout. A failed later page
                            // undoes the increment, so the next load-more asks for the same page
                            // again; for example, loading page 3 fails, `page` returns to 2 and
                            // the next load-more requests 3.
                            if (page == 1) {
                                defaultLayout.setVisibility(View.VISIBLE);
                                jghzRecycleView.setVisibility(View.GONE);
                            } else if (page > 1) {
                                page = page - 1;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (page == 1) {
                            defaultLayout.setVisibility(View.VISIBLE);
                            jghzRecycleView.setVisibility(View.GONE);
                        } else if (page > 1) {
                            page = page - 1;
                        }
                    }
                });
    }

    /**
     * The `msg` argument is not stored; the fragment gets an empty arguments bundle.
     */
    public static JGHZFragment newInstance(String msg) {
        Bundle bundle = new Bundle();
        JGHZFragment homeFragment = new JGHZFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    /**
     * Appends one page to `dataList`, inserting a header row whenever `pubDate` differs from
     * `lastPubDate`. For example, dates D1, D1, D2 give header D1, item, item, header D2, item; if
     * the next page starts with D2, no header is added.
     */
    private void addNewsItems(HangQingItemBean m) {
        List<HangQingItemBean> weeklyList = m.getData();
        if (weeklyList != null && weeklyList.size() > 0) {
            // Page 1 replaces the list, so old rows and the remembered date are cleared before
            // anything is added.
            if (page == 1) {
                dataList.clear();
                lastPubDate = "";
                jghzRecycleView.setVisibility(View.VISIBLE);
                defaultLayout.setVisibility(View.GONE);
            }
            for (int i = 0; i < weeklyList.size(); i++) {
                String pubDate = weeklyList.get(i).getPubDate();
                if (!lastPubDate.equals(pubDate)) {
                    lastPubDate = pubDate;
                    HangQingItemBean weeklyItem1 = new HangQingItemBean();
                    weeklyItem1.setPubDate(pubDate);
                    weeklyItem1.setDataType("1");
                    dataList.add(weeklyItem1);
                    dataList.add(weeklyList.get(i));
                } else {
                    dataList.add(weeklyList.get(i));
                }
            }
            // The whole list is handed over and fully redrawn, not just the appended range.
            newsAdapter.setItems(dataList);
            newsAdapter.notifyDataSetChanged();
        } else {
            ToastHelper.show(getContext(), "暂无更多数据");
            if (page == 1) {
                jghzRecycleView.setVisibility(View.GONE);
                defaultLayout.setVisibility(View.VISIBLE);
            } else if (page > 1) {
                page = page - 1;
            }
        }
    }

    /**
     * Collects the children of every preference whose id is "49", appending them if several match.
     * The adapter and the first list request are updated only when `data` is non-empty, but the
     * click listener is installed in all cases.
     */
    private void applyTabs(List<ZiXunTabBean> data) {
        tabList.clear();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if ("49".equals(data.get(i).getPreferenceId())) {
                    tabList.addAll(data.get(i).getChildList());
                }
            }
            tabAdapter.setTabs(tabList);
            //设置选择索引，默认选中第一个
            tabAdapter.setSelectedIndex(0);
            tabAdapter.notifyDataSetChanged();
            // When a tab exists, the first tab's item id replaces the default categoryId before
            // the first list request, matching selected index 0.
            if (!tabList.isEmpty()) {
                categoryId = tabList.get(0).getItemId();
            }
            //网络请求新闻列表
            loadNewsList();
        }
        //tab切换监听
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 设置点击效果
                tabAdapter.setSelectedIndex(position);
                categoryId = tabList.get(position).getItemId();
                tabAdapter.notifyDataSetChanged();
                // The old category's rows are cleared and redrawn at once, so they vanish before
                // the new request returns.
                dataList.clear();
                newsAdapter.notifyDataSetChanged();
                // Back to page 1, so `addNewsItems` clears the list again and resets
                // `lastPubDate`.
                page = 1;
                loadNewsList();
            }
        });
    }

    @Override
    public void onFirstVisible() {
        // The first call shows the loading view and fetches tabs; `firstLoad` then stays false, so
        // later calls only resume image loading and redraw the list.
        if (firstLoad) {
            jghzRecycleView.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingImg.getBackground();
            animationDrawable.start();
            //加载tabs
            loadTabs();
            firstLoad = false;
        } else {
            if (imageLoader != null && newsAdapter != null) {
                imageLoader.onStart();
                newsAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.jghz_fragment_layout2;
    }

    @Override
    public void initListener() {
        mmkv = MMKV.defaultMMKV();
        // Stored ids are read here, before any request uses them.
        memberId = mmkv.decodeString("memberID", "0");
        deviceToken = mmkv.decodeString("deviceToken", "");

        //顶部导航tabs
        tabAdapter = new PreferenceTabAdapter(getContext());
        gridView.setAdapter(tabAdapter);
        //新闻列表数据
        newsAdapter = new NewsListAdapter2(getContext());
        //设置adapter图片加载器
        imageLoader = ImageLoader.with(this);
        // The cast requires `ImageLoader.with` to return an `ImageRequestManager`.
        newsAdapter.setImageLoader((ImageRequestManager) imageLoader);
        //新闻数据源绑定
        jghzRecycleView.setHasFixedSize(true);
        jghzRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the list does not scroll on its own inside the refresh
        // layout.
        jghzRecycleView.setNestedScrollingEnabled(false);
        newsAdapter.notifyDataSetChanged();
        jghzRecycleView.setAdapter(newsAdapter);

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        //监听刷新事件
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // `dataList` is not cleared here; it is cleared in `addNewsItems` only when page 1
                // returns items, so the old rows stay visible while refreshing.
                page = 1;
                loadNewsList();
            }
        });
        //上拉加载监听器
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While the default layout is visible (first page empty or failed), load-more
                // retries page 1 instead of advancing.
                if (defaultLayout.getVisibility() == View.VISIBLE) {
                    page = 1;
                } else {
                    page = page + 1;
                }
                loadNewsList();
            }
        });

    }

}
