/*
 * Shows a news feed split into tabs. On the first visible call it plays a loading animation and
 * fetches tab preferences. The children of preference "13" become grid tabs, and the news list for
 * the selected tab is loaded page by page into a RecyclerView. The fields page, currentItemId and
 * itemList are shared by the refresh, load-more, tab-click and delete paths. Each news callback
 * compares its own tab and page with these fields, so a late response for an old tab or page is
 * ignored. A row is deleted by posting careStatus "2" with a reason, and it is then removed from
 * itemList without reloading.
 */
package com.valsano.home.fragment;

import android.app.ProgressDialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import router.Router;

import api.HomeApi;

import app.home.adapter.NewsAdapter2;
import app.home.adapter.TabGridAdapter;

import app.imageload.ImageLoader;
import app.imageload.ImageRequestManager;

import app.network2.ApiClient;


import butterknife.BindView;

import common.ApiConfig;
import util.ClickGuard;
import util.DialogUtil;
import toasts.ToastHelper;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.model.ZiXunItemBean;
import com.valsano.home.model.ZiXunTabBean;
import com.valsano.home.model.ZiXunTotalBean;

import net.BaseObserver;

import rx.ProgressTransformers;

import ui.callback.UpdateCheckListener;

import ui.fragment.base.LazyLoadFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CJXWFragment extends LazyLoadFragment {

    /**
     * The view fields below are set by CJXWFragment_ViewBinding from the layout's ids and set to
     * null on unbind, so they are only usable while bound.
     */
    @BindView(2842)
    public GridView gridview;

    @BindView(2737)
    public RecyclerView cjxwRecycleView;

    @BindView(3228)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(2769)
    public LinearLayout defaultLayout;

    @BindView(2981)
    public RelativeLayout loadingLayout;

    @BindView(2980)
    public ImageView loadingImg;

    private ImageRequestManager imageLoader;

    private NewsAdapter2 adapter;

    private TabGridAdapter gridAdapter;

    /**
     * Holds the children of preference "13", rebuilt by applyTabs; grid click positions index into
     * this list.
     */
    public List<ZiXunTabBean> tabList = new ArrayList<>();

    /**
     * Starts at "111" until applyTabs replaces it with the first tab's id; news callbacks compare
     * against it to drop responses for a tab that is no longer selected.
     */
    private String currentItemId = "111";

    /**
     * Filled from MMKV in initListener, so loadTabs and cancelCare depend on that having run
     * first.
     */
    private String deviceToken, memberId;

    /**
     * Page numbers start at 1; a later page that fails or comes back empty steps back by one, so
     * the next load-more asks for the same page again.
     */
    private int page = 1, pageSize = 20;

    private ProgressDialog progressDialog;

    private boolean firstLoad = true;

    /**
     * Rows given to the adapter. Page 1 replaces them, later pages append, and cancelCare removes
     * from them, so adapter positions index into this list.
     */
    private List<ZiXunItemBean> itemList = new ArrayList<>();

    public static CJXWFragment newInstance(String memberId) {
        Bundle bundle = new Bundle();
        CJXWFragment fragment = new CJXWFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initListener() {
        MMKV mmkv = MMKV.defaultMMKV();
        deviceToken = mmkv.decodeString("deviceToken", "");
        // Missing keys fall back to "" for the token and "0" for the member id.
        memberId = mmkv.decodeString("memberID", "0");

        adapter = new NewsAdapter2(getContext());
        imageLoader = ImageLoader.with(this);
        adapter.setImageLoader(imageLoader);
        cjxwRecycleView.setHasFixedSize(true);
        cjxwRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        cjxwRecycleView.setNestedScrollingEnabled(false);
        cjxwRecycleView.setAdapter(adapter);

        gridAdapter = new TabGridAdapter(getContext());
        gridview.setAdapter(gridAdapter);

        adapter.setListener(new NewsAdapter2.OnDeleteListener() {
            @Override
            public void onDeleteReason(int position, String reason) {
                // A logged-out user gets a toast and jumpToLogin, and no delete request is sent.
                if (!ClickGuard.isLoggedIn()) {
                    ToastHelper.show(getActivity(), "请先登录");
                    jumpToLogin();
                    return;
                }
                // position comes from the adapter, which was handed itemList through setItems, so
                // the two stay aligned.
                ZiXunItemBean bean = itemList.get(position);
                cancelCare(bean, reason, position);
            }
        });

        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Page 1 makes renderTotal clear itemList before adding rows, so a refresh
                // replaces the list rather than appending.
                page = 1;
                loadNewsList(memberId, currentItemId);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // With the empty view showing, loading more starts again from the first page
                if (defaultLayout.getVisibility() == View.VISIBLE) {
                    page = 1;
                } else {
                    // For example, after page 2 is shown a pull-up requests page 3; if page 3 is
                    // empty or fails, page falls back to 2.
                    page++;
                }
                loadNewsList(memberId, currentItemId);
            }
        });
    }

    /**
     * Sends careStatus "2" with the chosen reason for one item. On a positive result the row is
     * dropped locally by identity, without reloading the list.
     */
    private void cancelCare(ZiXunItemBean bean, String reason, int position) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("umengToken", deviceToken);
        paramsMap.put("memberId", memberId);
        paramsMap.put("itemId", bean.getItemId());
        paramsMap.put("newsId", bean.getNewsId());
        paramsMap.put("careType", reason);
        paramsMap.put("careStatus", "2");
        paramsMap.put("dataSource", bean.getDataSource());
        // The dialog is dismissed in both onSuccess and onError.
        progressDialog = DialogUtil.showProgress(getContext(), "删除中...");

        ApiClient.create(HomeApi.class).setMemberCare(paramsMap)
                .compose(ProgressTransformers.withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismiss(progressDialog);
                    }

                    @Override
                    public void onSuccess(BaseBean result) {
                        DialogUtil.dismiss(progressDialog);
                        ToastHelper.show(getContext(), result.getMsg());
                        if (result.getStatuscode() == 200) {
                            // The result must parse as an integer. The adapter is only updated
                            // when remove found an element equal to bean.
                            if (Integer.parseInt(result.getResult()) > 0 && itemList.remove(bean)) {
                                adapter.setItems(itemList);
                                adapter.refresh();
                            }
                        }
                    }
                });
    }

    /**
     * Captures page at call time as requestPage. If tab A's page 2 is in flight and the user taps
     * tab B, page becomes 1 and currentItemId changes, so the late A response returns without
     * touching the UI.
     */
    private void loadNewsList(String memberId, String subId) {
        final int requestPage = page;
        ApiClient.create(HomeApi.class).getMulNewsIndexTotal(memberId, subId, page, pageSize)
                .compose(ProgressTransformers.withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<ZiXunTotalBean>() {
                    @Override
                    public void onSuccess(ZiXunTotalBean result) {
                        if (!subId.equals(currentItemId) || requestPage != page) {
                            return;
                        }
                        // Both spinners are finished whichever gesture started this load.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // Rows are rendered only for status 200 with a result above zero.
                        // Otherwise page 1 shows the empty view, and page 3, for example, steps
                        // back to 2.
                        if (result.getStatuscode() == 200 && Integer.parseInt(result.getResult()) > 0) {
                            renderTotal(result);
                        } else {
                            ToastHelper.show(getContext(), result.getMsg());
                            if (page == 1) {
                                defaultLayout.setVisibility(View.VISIBLE);
                                cjxwRecycleView.setVisibility(View.GONE);
                            } else if (page > 1) {
                                page -= 1;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!subId.equals(currentItemId) || requestPage != page) {
                            return;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // A failed first page shows the empty view; a failed later page steps back
                        // one page.
                        if (page == 1) {
                            defaultLayout.setVisibility(View.VISIBLE);
                            cjxwRecycleView.setVisibility(View.GONE);
                        } else if (page > 1) {
                            page -= 1;
                        }
                    }
                });
    }

    @Override
    public void initView() {
    }

    /**
     * Both callbacks hide the loading layout, show the list and stop the animation started in
     * onFirstVisible. This requires loadingImg's background to be an AnimationDrawable.
     */
    private void loadTabs() {
        ApiClient.create(HomeApi.class).getZiXunPreferenceByToken(deviceToken, memberId, ApiConfig.preferenceType)
                .compose(ProgressTransformers.withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<ZiXunTabBean>() {
                    @Override
                    public void onSuccess(ZiXunTabBean result) {
                        loadingLayout.setVisibility(View.GONE);
                        cjxwRecycleView.setVisibility(View.VISIBLE);
                        AnimationDrawable animationDrawable = (AnimationDrawable) loadingImg.getBackground();
                        animationDrawable.stop();
                        // When the check fails the server message is shown and no tabs or news are
                        // loaded.
                        if (result.getStatuscode() == 200 && Integer.parseInt(result.getResult()) > 0) {
                            applyTabs(result);
                        } else {
                            ToastHelper.show(getContext(), result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingLayout.setVisibility(View.GONE);
                        cjxwRecycleView.setVisibility(View.VISIBLE);
                        AnimationDrawable animationDrawable = (AnimationDrawable) loadingImg.getBackground();
                        animationDrawable.stop();
                    }
                });
    }

    private void applyTabs(ZiXunTabBean bean) {
        List<ZiXunTabBean> tabs = bean.getData();
        // Clearing first keeps repeated loads from stacking duplicate tabs.
        tabList.clear();
        // Only the children of preference "13" are shown as tabs
        for (ZiXunTabBean item : tabs) {
            if ("13".equals(item.getPreferenceId())) {
                tabList.addAll(item.getChildList());
            }
        }
        gridAdapter.setTabs(tabList);
        gridAdapter.notifyDataSetChanged();
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Tapping a tab highlights it, resets paging, empties the list at once and loads
                // page 1 for that tab.
                gridAdapter.setSelectedPosition(position);
                gridAdapter.notifyDataSetChanged();
                currentItemId = tabList.get(position).getItemId();
                page = 1;
                // Clearing before the request removes the old tab's rows straight away; the
                // currentItemId check drops any late responses for that tab.
                itemList.clear();
                adapter.refresh();
                loadNewsList(memberId, currentItemId);
            }
        });
        // With no tabs, no news request is made and currentItemId keeps its prior value.
        if (tabList != null && tabList.size() > 0) {
            currentItemId = tabList.get(0).getItemId();
            loadNewsList(memberId, currentItemId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.cjxw_fragment_layout;
    }

    @Override
    public void onFirstVisible() {
        // Only the first call starts the tab request. Later calls restart the image loader and
        // redraw the rows that are already loaded.
        if (firstLoad) {
            cjxwRecycleView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingImg.getBackground();
            animationDrawable.start();
            loadTabs();
            // firstLoad is cleared right after the request starts, so a quick second call does not
            // fetch the tabs twice.
            firstLoad = false;
        } else {
            if (imageLoader != null && adapter != null) {
                imageLoader.onStart();
                adapter.refresh();
            }
        }
    }

    /**
     * Builds rows from the five lists in the response. For example, page 1 with 3 top items, 2 hot
     * items, some hot comments, no recommendations and 10 articles gives 3 + 2 + 1 + 10 = 16 rows.
     * A later page only appends its articles.
     */
    private void renderTotal(ZiXunTotalBean totalBean) {
        ZiXunTotalBean bean = totalBean.getData();
        if (bean != null) {
            List carouselList = bean.getTopList();
            List tuijianList = bean.getHotList();
            List<ZiXunItemBean> subscribeList = bean.getHotCommentList();
            List<ZiXunItemBean> hezuoList = bean.getReCommendList();
            List articleList = bean.getNewsArticleList();

            // When all five lists are null or empty, the page counts as having no data.
            if ((carouselList == null || carouselList.size() == 0)
                    && (tuijianList == null || tuijianList.size() == 0)
                    && (subscribeList == null || subscribeList.size() == 0)
                    && (hezuoList == null || hezuoList.size() == 0)
                    && (articleList == null || articleList.size() == 0)) {
                // An empty later page steps page back, so the next load-more asks for the same
                // page number again.
                if (page > 1) {
                    page -= 1;
                } else {
                    defaultLayout.setVisibility(View.VISIBLE);
                    cjxwRecycleView.setVisibility(View.GONE);
                }
                ToastHelper.show(getContext(), "暂无数据");
                return;
            }

            // The first page also carries the top, hot, hot-comment and recommend sections
            if (page == 1) {
                // Page 1 rebuilds the list from scratch and switches from the empty view back to
                // the list.
                itemList.clear();
                cjxwRecycleView.setVisibility(View.VISIBLE);
                defaultLayout.setVisibility(View.GONE);
                if (carouselList != null && carouselList.size() > 0) {
                    // The raw List cast adds these elements without a compile-time type check.
                    for (int j = 0; j < carouselList.size(); j++) {
                        ((List) itemList).add(carouselList.get(j));
                    }
                }
                if (tuijianList != null && tuijianList.size() > 0) {
                    for (int j = 0; j < tuijianList.size(); j++) {
                        ((List) itemList).add(tuijianList.get(j));
                    }
                }
                if (subscribeList != null && subscribeList.size() > 0) {
                    // All hot-comment items go into a single wrapper row marked dataType "8".
                    ZiXunItemBean newsItemBean = new ZiXunItemBean();
                    newsItemBean.setHotCommentList(subscribeList);
                    newsItemBean.setDataType("8");
                    itemList.add(newsItemBean);
                }
                if (hezuoList != null && hezuoList.size() > 0) {
                    // All recommend items go into a single wrapper row marked dataType "9".
                    ZiXunItemBean item = new ZiXunItemBean();
                    item.setReCommendList(hezuoList);
                    item.setDataType("9");
                    itemList.add(item);
                }
            }

            // Articles are appended on every page, after the page-1 sections.
            if (articleList != null && articleList.size() > 0) {
                for (int i = 0; i < articleList.size(); i++) {
                    ((List) itemList).add(articleList.get(i));
                }
            }
            // The adapter is handed the whole list again after each change.
            adapter.setItems(itemList);
            adapter.refresh();
        }
    }

    /**
     * Looks up UpdateCheckListener through Router and calls onUpdateCheck with this context; used
     * as the login step when a delete needs a signed-in user.
     */
    private void jumpToLogin() {
        Router.get(UpdateCheckListener.class).onUpdateCheck(getContext());
    }

}
