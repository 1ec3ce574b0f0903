/*
 * Shows a paged, pull-to-refresh news list for one fixed news type, fetched lazily the first time
 * the fragment becomes visible. initListener builds the adapter, the image loader and the refresh
 * and load-more listeners, which set the shared page counter before calling requestNews. A
 * successful response goes to bindData, which on page 1 rebuilds the list from several sections
 * and on later pages appends articles. A failed or empty page rolls the counter back so the next
 * load-more asks for it again. A delete callback from the adapter posts a care-status change and
 * drops the item once the server confirms.
 */
package com.valsano.home.fragment;

import android.app.ProgressDialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.NewsAdapter2;

import api.HomeApi;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.R2;
import com.valsano.home.model.ZiXunItemBean;
import com.valsano.home.model.ZiXunTotalBean;

import ui.fragment.base.LazyLoadFragment;

import app.imageload.ImageLoader;
import app.imageload.ImageRequestManager;


import app.network2.ApiClient;

import net.BaseObserver;

import router.Router;

import ui.callback.UpdateCheckListener;

import rx.ProgressTransformers;

import util.ClickGuard;
import util.DialogUtil;
import toasts.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HGJJFragment extends LazyLoadFragment {
    @BindView(R2.id.hgjjRecycleView)
    public RecyclerView hgjjRecycleView;
    @BindView(R2.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.defaultLayout)
    public RelativeLayout defaultLayout;
    @BindView(R2.id.loadingLayout)
    public RelativeLayout loadingLayout;
    @BindView(R2.id.loadingImg)
    public ImageView loadingImg;

    /**
     * Sent unchanged as the news type of every list request.
     */
    private String newsType = "26";
    /**
     * 1-based page index, shared by the refresh, load-more and response handlers; on a failed or
     * empty later page it steps back so it points at the last page that loaded.
     */
    private int page = 1;
    private int pageSize = 20;
    private NewsAdapter2 adapter;
    private ImageRequestManager imageLoader;
    private String memberId;
    private String deviceToken;
    /**
     * The same list instance is handed to the adapter, so adapter positions index straight into
     * it; it mixes plain news entries with synthetic section rows built in bindData.
     */
    private List<ZiXunItemBean> items = new ArrayList<>();
    private ProgressDialog progressDialog;
    private MMKV mmkv;
    private String listTitle;
    /**
     * Makes only the first visibility trigger a network load; later ones just redraw.
     */
    private boolean firstLoad = true;

    /**
     * Returns a fragment whose argument Bundle is empty.
     */
    public static HGJJFragment newInstance(String title) {
        HGJJFragment fragment = new HGJJFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The first call shows the loading animation and fetches page 1; later calls restart image
     * requests and redraw the current items without fetching.
     */
    @Override
    public void onFirstVisible() {
        if (firstLoad) {
            hgjjRecycleView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            ((AnimationDrawable) loadingImg.getBackground()).start();
            requestNews();
            firstLoad = false;
        } else {
            // imageLoader and adapter are created in initListener; the null checks skip the redraw
            // if that has not run yet.
            if (imageLoader != null) {
                if (adapter != null) {
                    imageLoader.onStart();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hgjj_fragment_layout;
    }

    @Override
    public void initView() {
        // Falls back to "0" when no member id is stored; initListener reads it again.
        memberId = MMKV.defaultMMKV().decodeString("memberID", "0");
    }

    @Override
    public void initListener() {
        mmkv = MMKV.defaultMMKV();
        memberId = mmkv.decodeString("memberID", "0");
        // An empty string is sent as the device token when none is stored.
        deviceToken = mmkv.decodeString("deviceToken", "");
        adapter = new NewsAdapter2(getContext());
        imageLoader = ImageLoader.with(this);
        // The adapter uses the same request manager that onFirstVisible restarts on later visits.
        adapter.setImageLoader((ImageRequestManager) imageLoader);
        hgjjRecycleView.setHasFixedSize(true);
        hgjjRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        hgjjRecycleView.setNestedScrollingEnabled(false);
        hgjjRecycleView.setAdapter(adapter);
        adapter.setListener(new NewsAdapter2.OnDeleteListener() {
            @Override
            public void onDeleteReason(int position, String careType) {
                // Deleting needs a logged-in user; otherwise a prompt is shown and the login flow
                // is opened, and nothing is sent.
                if (!ClickGuard.isLoggedIn()) {
                    ToastHelper.show(getActivity(), "请先登录");
                    openLoginPage();
                    return;
                }
                // position comes from the adapter, which shows this same items list, so the index
                // picks the tapped entry.
                ZiXunItemBean bean = items.get(position);
                cancelCare(bean, careType, position);
            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes bindData clear the list and rebuild every section
                // instead of appending.
                page = 1;
                requestNews();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A visible empty-state layout means no page has loaded, so load-more restarts at
                // page 1 instead of advancing; for example, after page 1 fails, pulling up asks
                // for page 1 again rather than page 2.
                if (defaultLayout.getVisibility() == View.VISIBLE) {
                    page = 1;
                } else {
                    page++;
                }
                requestNews();
            }
        });
    }

    /**
     * 取消关注
     */
    private void cancelCare(ZiXunItemBean bean, String careType, final int position) {
        // careStatus is always "2" here, while careType comes from the adapter's callback.
        Map<String, String> map = new HashMap<>();
        map.put("umengToken", deviceToken);
        map.put("memberId", memberId);
        map.put("itemId", bean.getItemId());
        map.put("newsId", bean.getNewsId());
        map.put("careType", careType);
        map.put("careStatus", "2");
        map.put("dataSource", bean.getDataSource());

        progressDialog = DialogUtil.showLoading(getContext(), "删除中...");

        ApiClient
                .create(HomeApi.class)
                .setMemberCare(map)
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
                        // Success needs status code 200 and a result that parses to a positive
                        // integer; a non-numeric result makes parseInt throw.
                        if (result.getStatuscode() == 200 && Integer.parseInt(result.getResult()) > 0) {
                            // Removes by equality rather than by position, so the right entry goes
                            // even if the list changed while the request was pending.
                            items.remove(bean);
                            adapter.setItems(items);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 获取新闻数据
     */
    private void requestNews() {
        // Reads the current page, so each caller sets page before calling.
        ApiClient
                .create(HomeApi.class)
                .getMulNewsIndexTotal(memberId, newsType, page, pageSize)
                .compose(ProgressTransformers.withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<ZiXunTotalBean>() {
                    @Override
                    public void onSuccess(final ZiXunTotalBean bean) {
                        ((AnimationDrawable) loadingImg.getBackground()).stop();
                        // Both are finished because either the refresh or the load-more spinner
                        // may be the one running.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // Uses the same success test as cancelCare: status 200 and a positive
                        // numeric result.
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            bindData(bean);
                        } else {
                            ToastHelper.show(getContext(), bean.getMsg());
                            // A failed first page shows the empty state; a failed later page steps
                            // back, e.g. page 3 failing sets page to 2 so the next load-more
                            // requests 3 again.
                            if (page == 1) {
                                loadingLayout.setVisibility(View.GONE);
                                defaultLayout.setVisibility(View.VISIBLE);
                                hgjjRecycleView.setVisibility(View.GONE);
                            } else if (page > 1) {
                                page -= 1;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismiss(progressDialog);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // Mirrors onSuccess: the empty state only for page 1, a rollback for later
                        // pages.
                        if (page == 1) {
                            ((AnimationDrawable) loadingImg.getBackground()).stop();
                            loadingLayout.setVisibility(View.GONE);
                            defaultLayout.setVisibility(View.VISIBLE);
                            hgjjRecycleView.setVisibility(View.GONE);
                        } else if (page > 1) {
                            page -= 1;
                        }
                    }
                });
    }

    /**
     * 登录
     */
    private void openLoginPage() {
        // Gets the UpdateCheckListener service from the router and calls onUpdateCheck with this
        // context.
        UpdateCheckListener updateCheckListener = Router.getService(UpdateCheckListener.class);
        updateCheckListener.onUpdateCheck(getContext());
    }


    /**
     * 绑定数据
     */
    private void bindData(final ZiXunTotalBean bean) {
        // The payload sits in a nested bean of the same type; when it is null the method returns
        // without touching the views or the page.
        ZiXunTotalBean ziXunTotalBeans = bean.getData();
        if (ziXunTotalBeans == null) {
            return;
        }
        List topList = ziXunTotalBeans.getTopList();
        List hotList = ziXunTotalBeans.getHotList();
        List<ZiXunItemBean> hotCommentList = ziXunTotalBeans.getHotCommentList();//精彩点评
        List<ZiXunItemBean> reCommendList = ziXunTotalBeans.getReCommendList();//名家大咖
        List newsArticleList = ziXunTotalBeans.getNewsArticleList();//最新文章
        boolean isSet;
        // The page counts as having data if any one of the five lists is non-empty.
        if ((topList != null && topList.size() != 0)
                || (hotList != null && hotList.size() != 0)
                || (hotCommentList != null && hotCommentList.size() != 0)
                || (reCommendList != null && reCommendList.size() != 0)
                || (newsArticleList != null && newsArticleList.size() != 0)) {
            isSet = true;
        } else {
            isSet = false;
        }

        if (isSet) {
            // Only page 1 clears the list and adds the top, hot, comment and recommendation
            // sections; later pages only append articles.
            if (page == 1) {
                items.clear();
                loadingLayout.setVisibility(View.GONE);
                hgjjRecycleView.setVisibility(View.VISIBLE);
                defaultLayout.setVisibility(View.GONE);
                if (topList != null && topList.size() > 0) {
                    // topList is untyped, so its elements are added through a raw List view of
                    // items with no element type check.
                    for (int i = 0; i < topList.size(); i++) {
                        ((List) items).add(topList.get(i));
                    }
                }

                if (hotList != null && hotList.size() > 0) {
                    for (int i = 0; i < hotList.size(); i++) {
                        ((List) items).add(hotList.get(i));
                    }
                }
                // The whole comment list becomes one synthetic item with data type "8", so it
                // takes a single position in items.
                if (hotCommentList != null && hotCommentList.size() > 0) {
                    ZiXunItemBean bean1 = new ZiXunItemBean();
                    bean1.setHotCommentList(hotCommentList);
                    bean1.setDataType("8");
                    items.add(bean1);
                }

                // The recommendation list likewise becomes one item with data type "9".
                if (reCommendList != null && reCommendList.size() > 0) {
                    ZiXunItemBean bean1 = new ZiXunItemBean();
                    bean1.setReCommendList(reCommendList);
                    bean1.setDataType("9");
                    items.add(bean1);
                }
            }
            // Articles are appended on every page; e.g. page 1 with 2 top, 1 hot, both wrapped
            // sections and 20 articles gives 25 items, and a page 2 of 20 articles makes 45.
            if (newsArticleList != null && newsArticleList.size() > 0) {
                for (int i = 0; i < newsArticleList.size(); i++) {
                    ((List) items).add(newsArticleList.get(i));
                }
            }
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        } else {
            // An empty later page steps back so it can be asked for again; an empty first page
            // shows the empty state instead.
            if (page > 1) {
                page -= 1;
            } else {
                defaultLayout.setVisibility(View.VISIBLE);
                hgjjRecycleView.setVisibility(View.GONE);
            }
            ToastHelper.show(getContext(), "暂无数据");
        }
    }
}
