/*
 * Shows a paged news list for one fixed category in a RecyclerView inside a SmartRefreshLayout,
 * loading it lazily the first time the fragment becomes visible. initListener builds the adapter
 * and image loader and wires the delete, pull-down and load-more callbacks, each of which ends in
 * requestList or deleteItem. requestList's success handler passes the response to bindData, which
 * turns the grouped lists into the flat items list the adapter shows. The page field is shared by
 * all of these paths: refresh resets it, load-more advances it, and empty or failed later pages
 * step it back.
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

import app.imageload.ImageRequestManager;
import app.imageload.ImageLoader;
import app.home.adapter.NewsAdapter2;
import app.network2.ApiClient;


import ui.fragment.base.LazyLoadFragment;

import net.BaseObserver;

import butterknife.BindView;

import util.ClickGuard;
import toasts.ToastHelper;
import util.DialogUtil;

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
import com.valsano.home.model.ZiXunTotalBean;

import api.HomeApi;

import router.Router;

import androidx.annotation.NonNull;

import rx.ProgressTransformers;

import ui.callback.UpdateCheckListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class GTXWFragment extends LazyLoadFragment {
    private String title;
    /**
     * Category id sent unchanged with every list request; nothing in this class reassigns it.
     */
    private String categoryId = "46";
    /**
     * One-based page sent to the server, read by bindData to decide between rebuilding and
     * appending, and stepped back when a later page fails or comes back empty.
     */
    private int page = 1;
    private int pageSize = 20;
    @BindView(R2.id.gtxwRecycleView)
    public RecyclerView gtxwRecycleView;
    @BindView(R2.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.defaultLayout)
    public RelativeLayout defaultLayout;
    @BindView(R2.id.loadingLayout)
    public RelativeLayout loadingLayout;
    @BindView(R2.id.loadingImg)
    public ImageView loadingImg;
    /**
     * Backing list for the adapter; the delete callback indexes it by adapter position, so it must
     * stay in the order the adapter was last given.
     */
    private List<ZiXunItemBean> items = new ArrayList<>();
    private NewsAdapter2 adapter;
    /**
     * Starts true so only the first visible callback triggers the initial load; later callbacks
     * just resume images and redraw.
     */
    private boolean firstLoad;
    private ImageRequestManager imageLoader;

    public GTXWFragment() {
        this.firstLoad = true;
    }

    public static GTXWFragment newInstance(String title) {
        Bundle args = new Bundle();
        GTXWFragment fragment = new GTXWFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private MMKV kvStore;
    private String memberId;
    private String deviceToken;
    private ProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.gtxw_fragment_layout;
    }

    @Override
    public void initView() {
        // Falls back to "0" when no member id is stored; initListener reads it again from the same
        // store.
        memberId = MMKV.defaultMMKV().decodeString("memberID", "0");
    }

    @Override
    public void onFirstVisible() {
        // First visit hides the list behind the loading animation until requestList's handler
        // stops it.
        if (firstLoad) {
            gtxwRecycleView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            ((AnimationDrawable) loadingImg.getBackground()).start();
            requestList();
            firstLoad = false;
        } else {
            // Both objects are created in initListener, so the null check skips this branch if
            // that has not run yet.
            if (imageLoader != null && adapter != null) {
                imageLoader.onStart();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initListener() {
        kvStore = MMKV.defaultMMKV();
        memberId = kvStore.decodeString("memberID", "0");
        deviceToken = kvStore.decodeString("deviceToken", "");
        adapter = new NewsAdapter2(getContext());
        imageLoader = ImageLoader.with(this);
        adapter.setImageLoader(imageLoader);

        // Tells RecyclerView that adapter changes do not change its own size, so it need not
        // relayout its parent on each update.
        gtxwRecycleView.setHasFixedSize(true);
        gtxwRecycleView.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false));
        gtxwRecycleView.setNestedScrollingEnabled(false);

        // 赋予数据
        gtxwRecycleView.setAdapter(adapter);

        // 删除item中的某条数据

        adapter.setListener(new NewsAdapter2.OnDeleteListener() {
            @Override
            public void onDeleteReason(int position, String careType) {
                // Only logged-in users may delete; others get a toast and are sent to login
                // without a request.
                if (!ClickGuard.isLoggedIn()) {
                    ToastHelper.show(getActivity(), "请先登录");
                    navigateToLogin();
                    return;
                }
                // position indexes items directly, which matches the adapter because the adapter
                // is always handed this same list.
                deleteItem(items.get(position), careType, position);
            }
        });

        // 上拉、下拉
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-down restarts at page 1, which makes bindData clear items and rebuild the
                // header groups.
                page = 1;
                requestList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // A visible placeholder means nothing is listed, so load-more retries page 1
                // instead of asking for a following page; for example, after page 1 failed the
                // next load-more requests page 1 again.
                if (defaultLayout.getVisibility() == View.VISIBLE) {
                    page = 1;
                } else {
                    page = page + 1;
                }
                requestList();
            }
        });
    }

    private void deleteItem(ZiXunItemBean itemsBean, String careType, int
            position) {
        Map<String, String> queryParams = new HashMap<>();
        // Device and member ids come from MMKV as read in initListener; careStatus is fixed while
        // careType comes from the adapter's callback.
        queryParams.put("umengToken", deviceToken);
        queryParams.put("memberId", memberId);
        queryParams.put("itemId", itemsBean.getItemId());
        queryParams.put("newsId", itemsBean.getNewsId());
        queryParams.put("careType", careType);
        queryParams.put("careStatus", "2");
        queryParams.put("dataSource", itemsBean.getDataSource());
        // Kept in a field so both observer callbacks here and requestList's success handler can
        // dismiss it.
        progressDialog = DialogUtil.showProgress(getContext(), "删除中...");
        // The host activity is cast to BaseActivity for the progress transformer, so any other
        // host type throws ClassCastException.
        ApiClient.create(HomeApi.class).setMemberCare(queryParams)
                .compose(ProgressTransformers.withProgressTextFlag(((BaseActivity) getActivity()),
                        "正在获取信息",
                        false))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismiss(progressDialog);
                    }

                    @Override
                    public void onSuccess(BaseBean courseResponse) {
                        DialogUtil.dismiss(progressDialog);
                        ToastHelper.show(getContext(), courseResponse.getMsg());
                        // Counts as success only for status 200 and a result that parses as a
                        // positive integer; a non-numeric result makes parseInt throw.
                        if (courseResponse.getStatuscode() == 200 && Integer.parseInt(courseResponse
                                .getResult()) > 0) {
                            // 本地数据移除
                            items.remove(itemsBean);
                            // 刷新RecycleView
                            adapter.setItems(items);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void requestList() {
        // Requests the current page with pageSize 20 for the stored member and category.
        ApiClient.create(HomeApi.class).getMulNewsIndexTotal(memberId, categoryId,
                page, pageSize)
                .compose(ProgressTransformers.withProgressTextFlag(((BaseActivity) getActivity()),
                        "正在获取信息", false))
                .subscribe(new BaseObserver<ZiXunTotalBean>() {
                    @Override
                    public void onSuccess(ZiXunTotalBean courseResponse) {
                        // Both spinners are finished regardless of which gesture started the
                        // request.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        loadingLayout.setVisibility(View.GONE);
                        ((AnimationDrawable) loadingImg.getBackground()).stop();
                        DialogUtil.dismiss(progressDialog);
                        // On rejection page 1 shows the placeholder, while a later page steps
                        // back; for example a rejected page 3 leaves page at 2, so the next
                        // load-more asks for 3 again.
                        if (courseResponse.getStatuscode() == 200 && Integer.parseInt
                                (courseResponse.getResult()) > 0) {
                            bindData(courseResponse);
                        } else {
                            ToastHelper.show(getContext(), courseResponse.getMsg());
                            if (page == 1) {
                                defaultLayout.setVisibility(View.VISIBLE);
                                gtxwRecycleView.setVisibility(View.GONE);
                            } else {
                                page = page - 1;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // Only a failed first page replaces the list with the placeholder; a
                        // failed later page keeps the rows already shown.
                        if (page == 1) {
                            defaultLayout.setVisibility(View.VISIBLE);
                            gtxwRecycleView.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                            ((AnimationDrawable) loadingImg.getBackground()).stop();
                        }
                        if (page > 1) {
                            page = page - 1;
                        }
                    }
                });
    }

    private void navigateToLogin() {
        // Login is reached through whatever Router returns for UpdateCheckListener.
        Router.get(UpdateCheckListener.class).onUpdateCheck(getContext());
    }

    private void bindData(ZiXunTotalBean courseResponse) {
        // The groups live in a nested data bean of the same type; if it is null the list and page
        // stay as they were.
        ZiXunTotalBean mul = courseResponse.getData();
        if (mul == null) {
            return;
        }
        // topList, hotList and newsArticleList are raw lists whose elements reach items through
        // raw casts, so their element types are not checked here.
        List topList = mul.getTopList();
        List hotList = mul.getHotList();
        List<ZiXunItemBean> hotCommentList = mul.getHotCommentList();// 热门评论
        List<ZiXunItemBean> reCommendList = mul.getReCommendList();// 推荐
        List newsArticleList = mul
                .getNewsArticleList();
        // Only when all five groups are null or empty is the response treated as no data.
        if ((topList == null || topList.size() == 0) &&
                (hotList == null || hotList.size() == 0) &&
                (hotCommentList == null || hotCommentList.size() == 0) &&
                (reCommendList == null || reCommendList.size() == 0) &&
                (newsArticleList == null || newsArticleList.size() == 0)) {

            // An empty later page steps back so load-more can retry it; an empty first page shows
            // the placeholder.
            if (page > 1) {
                page = page - 1;
            } else {
                defaultLayout.setVisibility(View.VISIBLE);
                gtxwRecycleView.setVisibility(View.GONE);
            }
            ToastHelper.show(getContext(), "暂无数据");
        } else {
            // Page 1 rebuilds in a fixed order: top, hot, one hot-comment row, one recommend row,
            // then articles; later pages append only articles, so other groups sent with them are
            // ignored. Example: 2 top, 0 hot, 3 hot comments, no recommend and 20 articles give 2
            // + 1 + 20 = 23 rows.
            if (page == 1) {
                items.clear();
                gtxwRecycleView.setVisibility(View.VISIBLE);
                defaultLayout.setVisibility(View.GONE);
                if (topList != null && topList.size() > 0) {
                    for (int i = 0; i < topList.size(); ++i) {
                        ((List) items).add(topList.get(i));
                    }
                }
                if (hotList != null && hotList.size() > 0) {
                    for (int i = 0; i < hotList.size(); ++i) {
                        ((List) items).add(hotList.get(i));
                    }
                }
                if (hotCommentList != null && hotCommentList.size() > 0) {
                    // The whole hot-comment list is wrapped in one bean with data type "8", so it
                    // takes a single position in items.
                    ZiXunItemBean mulNews = new ZiXunItemBean();
                    mulNews.setHotCommentList(hotCommentList);
                    mulNews.setDataType("8");
                    items.add(mulNews);
                }
                if (reCommendList != null && reCommendList.size() > 0) {
                    // Likewise the recommend list becomes one bean with data type "9".
                    ZiXunItemBean mulNews = new ZiXunItemBean();
                    mulNews.setReCommendList(reCommendList);
                    mulNews.setDataType("9");
                    items.add(mulNews);
                }
            }
            if (newsArticleList != null && newsArticleList.size() > 0) {
                for (int i = 0; i < newsArticleList.size(); ++i) {
                    ((List) items).add(newsArticleList.get(i));
                }
            }
            // 刷新RecycleView
            adapter.setItems(items);
            // Redraws every row, since items may have been cleared and rebuilt rather than only
            // appended.
            adapter.notifyDataSetChanged();
        }
    }
}
