/*
 * Shows the combined news feed as a paged RecyclerView with pull-to-refresh and load-more. On
 * first visibility it starts a loading animation and requests page 1. Page 1 is built from top
 * items, hot items, one hot-comment entry, one recommend entry and then articles; later pages only
 * append articles. An empty or failed first page shows a default layout, and an empty or failed
 * later page steps the page counter back by one. The page counter, items and adapter are shared by
 * refresh, load-more and the not-interested flow. That flow posts a care request, then either
 * removes the item or reloads from page 1. mmkv and the adapter are created in initListener, and
 * onFirstVisible and the response handlers rely on them.
 */
package com.valsano.home.fragment;

import android.app.ProgressDialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import ui.fragment.base.LazyLoadFragment;

import net.BaseObserver;

import butterknife.BindView;

import util.ClickGuard;
import util.DialogUtil;
import toasts.ToastHelper;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.mmkv.MMKV;
import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.R2;
import com.valsano.home.model.ZiXunItemBean;
import com.valsano.home.model.ZiXunZHBean;

import androidx.annotation.NonNull;

import rx.ProgressTransformers;

import ui.callback.UpdateCheckListener;

import router.Router;

import api.HomeApi;

import app.network2.ApiClient;

import app.imageload.ImageLoader;
import app.imageload.ImageRequestManager;

import app.home.adapter.NewsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ZiXunTotalFragment extends LazyLoadFragment {

    @BindView(R2.id.defaultLayout)
    public RelativeLayout defaultLayout;

    @BindView(R2.id.homeRefreshLayout)
    public SmartRefreshLayout homeRefreshLayout;

    @BindView(R2.id.loadingImg)
    public ImageView loadingImg;
    @BindView(R2.id.loadingLayout)
    public RelativeLayout loadingLayout;

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    private MMKV mmkv;
    private String memberId;
    private String deviceToken;

    private NewsAdapter adapter;
    private RequestManager imageLoader;

    /**
     * Category and page size stay fixed. The 1-based page is changed only by refresh, load-more,
     * refreshList and the rollbacks after an empty or failed later page.
     */
    private String category = "0";
    private int page = 1;
    private int pageSize = 20;
    /**
     * Raw list; raw List casts below add elements from untyped server lists into it.
     */
    private List<ZiXunItemBean> items = new ArrayList();

    public static ZiXunTotalFragment newInstance() {
        Bundle args = new Bundle();

        ZiXunTotalFragment fragment = new ZiXunTotalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFirstVisible() {

        // firstLoad, declared below, starts true and is cleared after the first request.
        if (firstLoad) {//第一次加载
            recyclerView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            ((AnimationDrawable) loadingImg.getBackground()).start();

            memberId = mmkv.decodeString("memberID", "0");//初始咨询主页列表
            requestList();
            firstLoad = false;
        } else { //后续加载

            // On later visibility, image requests are resumed and the existing rows are redrawn
            // without a new network request.
            if (imageLoader != null && adapter != null) {

                imageLoader.onStart();
                adapter.notifyDataSetChanged();
            }
        }
    }

    private boolean firstLoad = true;

    private void requestList() {
        // The page value is read again when the response arrives, so a rollback adjusts whatever
        // page is current at that moment.
        ApiClient.create(HomeApi.class).getMulNewsIndexList(memberId, category, page, pageSize)
                .compose(ProgressTransformers.withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<ZiXunZHBean>() {
                    @Override
                    public void onSuccess(ZiXunZHBean zzxBean) {
                        ((AnimationDrawable) loadingImg.getBackground()).stop();
                        loadingLayout.setVisibility(View.GONE);

                        // Both are called whichever gesture started the request, so any refresh or
                        // load-more indicator that is showing stops.
                        homeRefreshLayout.finishRefresh();
                        homeRefreshLayout.finishLoadMore();

                        // Same acceptance rule as the tab request: statuscode 200 and a positive
                        // numeric result.
                        if (zzxBean.getStatuscode() == 200 && Integer.parseInt(zzxBean.getResult()) > 0) {
                            loadingLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                            bindHomeData(zzxBean);
                        } else {

                            ToastHelper.show(getContext(), zzxBean.getMsg());//查询失败
                            // A rejected first page leaves the default layout. A rejected later
                            // page undoes the increment, so page 3 failing sets page back to 2 and
                            // the next load-more asks for page 3 again.
                            if (page == 1) {
                                recyclerView.setVisibility(View.GONE);
                                defaultLayout.setVisibility(View.VISIBLE);
                            } else {
                                page--;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {//请求数据异常
                        super.onError(e);

                        ((AnimationDrawable) loadingImg.getBackground()).stop();

                        homeRefreshLayout.finishRefresh();
                        homeRefreshLayout.finishLoadMore();

                        // Same split on error: page 1 shows the default layout, and a later page
                        // steps back by one.
                        if (page == 1) {
                            loadingLayout.setVisibility(View.GONE);
                            defaultLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            page--;
                        }
                    }

                });
    }

    private void bindHomeData(ZiXunZHBean homeIndexBean) {  // 资讯，首页
        ZiXunZHBean data = homeIndexBean.getData();
        if (data != null) {
            List zxTopList = data.getTopList();                     //置顶栏目
            List zxHotList = data.getHotList();                     //热点新闻
            List<ZiXunItemBean> zxHotCommentList = data.getHotCommentList();           //资讯 8 热点评论
            List<ZiXunItemBean> zxReCommendList = data.getReCommendList();          //资讯 9 热读资讯
            List zxNewsArticleList = data.getNewsArticleList();

            // The page counts as empty only when all five lists are null or empty.
            if ((zxTopList == null || zxTopList.size() == 0)
                    && (zxHotList == null || zxHotList.size() == 0)
                    && (zxHotCommentList == null || zxHotCommentList.size() == 0)
                    && (zxReCommendList == null || zxReCommendList.size() == 0)
                    && (zxNewsArticleList == null || zxNewsArticleList.size() == 0)
            ) {
                // An empty later page keeps the existing list visible and steps back, so the next
                // load-more retries the same page number.
                if (page == 1) {
                    defaultLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    defaultLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                    page--;
                }
                ToastHelper.show(getContext(), "暂无数据");
            } else {

                // Only page 1 rebuilds the list header, clearing items first so a refresh does not
                // duplicate entries.
                if (page == 1) {
                    items.clear();

                    recyclerView.setVisibility(View.VISIBLE);
                    defaultLayout.setVisibility(View.GONE);

                    if (zxTopList != null && zxTopList.size() > 0) {
                        // The raw List cast lets elements from the untyped list go into items
                        // without a compile-time type check.
                        for (int i = 0; i < zxTopList.size(); i++) {
                            ((List) items).add(zxTopList.get(i));
                        }
                    }

                    if (zxHotList != null && zxHotList.size() > 0) {
                        for (int i = 0; i < zxHotList.size(); i++) {
                            ((List) items).add(zxHotList.get(i));
                        }
                    }

                    if (zxHotCommentList != null && zxHotCommentList.size() > 0) {
                        // The whole hot-comment list is wrapped in one entry with data type "8";
                        // the recommend list gets the same treatment with "9".
                        ZiXunItemBean itemBean = new ZiXunItemBean();
                        itemBean.setHotCommentList(zxHotCommentList);
                        itemBean.setDataType("8");
                        items.add(itemBean);
                    }

                    if (zxReCommendList != null && zxReCommendList.size() > 0) {
                        ZiXunItemBean itemBean = new ZiXunItemBean();
                        itemBean.setReCommendList(zxReCommendList);
                        itemBean.setDataType("9");
                        items.add(itemBean);
                    }
                }

                // Articles are appended on every page. For example, page 1 with 2 top, 1 hot, both
                // wrappers and 20 articles gives 25 entries, and page 2 with 20 articles brings it
                // to 45.
                if (zxNewsArticleList != null && zxNewsArticleList.size() > 0) {
                    for (int i = 0; i < zxNewsArticleList.size(); i++) {
                        ((List) items).add(zxNewsArticleList.get(i));
                    }
                }


                // The adapter receives the whole accumulated list plus the current page number.
                adapter.setData(items, page);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.zixun_total_layout;
    }

    @Override
    public void initView() {

    }


    @Override
    public void initListener() {

        mmkv = MMKV.defaultMMKV();
        memberId = mmkv.decodeString("memberID", "0");
        deviceToken = mmkv.decodeString("deviceToken", "");

        // The adapter and image loader are created once here and reused across all pages and
        // refreshes.
        adapter = new NewsAdapter(getContext());
        imageLoader = ImageLoader.with(this);
        adapter.setImageLoader((ImageRequestManager) imageLoader);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        adapter.setReasonListener(new NewsAdapter.ReasonListener() {//列表不感兴趣监听
            @Override
            public void onReasonSelected(int position, String reasonId) {

                // The position indexes items directly, so it assumes the adapter rows follow the
                // same order as items.
                if (ClickGuard.isLogin()) {
                    deleteItem(items.get(position), reasonId, position);
                } else {
                    ToastHelper.show(getActivity(), "请先登录");
                    openLogin();
                }
            }
        });


        homeRefreshLayout.setEnableRefresh(true);
        homeRefreshLayout.setEnableLoadMore(true);
        homeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which makes bindHomeData clear and rebuild
                // the list.
                page = 1;
                requestList();
            }
        });
        homeRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        homeRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        homeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // While the default layout shows, load-more retries page 1 instead of advancing.
                // For example, after page 1 errors, pulling up requests page 1 again rather than
                // page 2.
                if (defaultLayout.getVisibility() == View.VISIBLE) {
                    page = 1;
                } else {
                    page++;
                }
                requestList();
            }
        });
    }

    private ProgressDialog progressDialog;

    private void deleteItem(ZiXunItemBean item, String reasonId, int position) {//不感兴趣

        // The request always uses careStatus "2" and the chosen reason as careType, plus the
        // item's ids and data source.
        Map<String, String> param = new HashMap<>();
        param.put("umengToken", deviceToken);
        param.put("memberId", memberId);
        param.put("itemId", item.getItemId());
        param.put("newsId", item.getNewsId());
        param.put("careType", reasonId);
        param.put("careStatus", "2");
        param.put("dataSource", item.getDataSource());

        // The request also carries the progress transformer, so the dialog is dismissed explicitly
        // on both success and error.
        progressDialog = DialogUtil.showProgress(getContext(), "删除中...");

        ApiClient.create(HomeApi.class).setMemberCare(param)
                .compose(ProgressTransformers.withProgressTextFlag((BaseActivity) (getActivity()), "正在获取信息", false))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        DialogUtil.dismiss(progressDialog);
                        // The server message is shown whether or not the care request succeeded.
                        ToastHelper.show(getContext(), baseBean.getMsg());

                        if (baseBean.getStatuscode() == 200 && Integer.parseInt(baseBean.getResult()) > 0) {
                            // Reason "2" reloads the whole feed from page 1. Any other reason
                            // removes only this item locally, using the first element equal to it.
                            if ("2".equals(reasonId)) {
                                refreshList();
                            } else {

                                items.remove(item);
                                adapter.setData(items, page);
                                adapter.notifyDataSetChanged();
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

    private void refreshList() {
        // The list is emptied and redrawn before the request, so old rows disappear while the
        // loading animation shows.
        page = 1;
        items.clear();
        adapter.notifyDataSetChanged();

        loadingLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        ((AnimationDrawable) loadingImg.getBackground()).start();
        requestList();
    }

    /**
     * Reached when a not-interested reason is picked without a login; it calls the
     * UpdateCheckListener service obtained from Router with the current context.
     */
    private void openLogin() {
        UpdateCheckListener loginModule = Router.getService(UpdateCheckListener.class);
        loginModule.onUpdateCheck(getContext());//跳入登录界面
    }
}
