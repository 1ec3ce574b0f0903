/*
 * Shows a paged news feed for category 202 in a pull-to-refresh list, fetched through HomeApi and
 * drawn by NewsAdapter2. The first visible call starts a loading animation and requests page 1.
 * Pull-to-refresh resets pageNo to 1 and load-more advances it, and the response callbacks step
 * pageNo back when a page is empty or fails. showData rebuilds dataList on page 1 from the top,
 * hot, hot-comment and recommend sections and appends article items on every page. cancelCare
 * removes an item once the server accepts a delete reason. The adapter and listeners are created
 * in initListener and must exist before any response reaches showData.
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
import com.valsano.home.model.ZiXunItemBean;
import com.valsano.home.model.ZiXunTotalBean;

import androidx.annotation.NonNull;

import rx.ProgressTransformers;

import ui.callback.UpdateCheckListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.home.adapter.NewsAdapter2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import router.Router;
import api.HomeApi;
import app.imageload.ImageLoader;
import app.imageload.ImageRequestManager;
import app.network2.ApiClient;

public class GSRBFragment extends LazyLoadFragment {

    /**
     * These five fields are filled by GSRBFragment_ViewBinding and set back to null by its unbind,
     * so they can be used only between those two calls.
     */
    @BindView(2845)
    public RecyclerView gsrbRecycleView;
    @BindView(3228)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(2769)
    public RelativeLayout defaultLayout;
    @BindView(2981)
    public RelativeLayout loadingLayout;
    @BindView(2980)
    public ImageView loadingImg;

    /**
     * Fixed category sent with every list request.
     */
    private String categoryId = "202";
    /**
     * One-based page index. Load-more raises it, and it is lowered again after an empty or failed
     * page so that the next load-more asks for the same page.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private String memberId; // 用户id
    private String deviceToken;// 友盟deviceToken
    private NewsAdapter2 adapter;
    /**
     * Backing list handed to the adapter. It holds raw section items plus wrapper items marked
     * with dataType "8" or "9", and adapter positions index straight into it.
     */
    private List<ZiXunItemBean> dataList = new ArrayList<>();
    private ProgressDialog progressDialog; //等待加载界面
    private MMKV mmkVnfo;
    private RequestManager imageLoader;
    private String item;

    public static GSRBFragment newInstance(String tab) {
        GSRBFragment fragment = new GSRBFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gsrb_fragment_layout;
    }

    @Override
    public void initView() {
        // When no user id is stored, memberId defaults to "0"; initListener reads it again.
        memberId = MMKV.defaultMMKV().decodeString("memberID", "0");
    }

    @Override
    public void initListener() {
        mmkVnfo = MMKV.defaultMMKV();
        memberId = mmkVnfo.decodeString("memberID", "0");
        deviceToken = mmkVnfo.decodeString("deviceToken", "");

        // The adapter loads images through the same request manager that onFirstVisible restarts
        // on later visits.
        adapter = new NewsAdapter2(getContext());
        imageLoader = ImageLoader.with(this);
        adapter.setImageLoader((ImageRequestManager) imageLoader);

        gsrbRecycleView.setHasFixedSize(true);
        gsrbRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        gsrbRecycleView.setNestedScrollingEnabled(false);//是否启用嵌套滚动事件
        adapter.notifyDataSetChanged();
        gsrbRecycleView.setAdapter(adapter);

        adapter.setListener(new NewsAdapter2.OnDeleteListener() {
            @Override
            public void onDeleteReason(int position, String reasonId) {
                // Deleting needs a logged-in user; otherwise a toast asks the user to log in and
                // the login screen is opened instead.
                if (ClickGuard.isLoggedIn()) {
                    // The adapter position is used directly as an index into dataList. This works
                    // because the adapter is always given dataList itself, so both share one
                    // order.
                    ZiXunItemBean model = dataList.get(position);
                    cancelCare(model, reasonId, position);
                } else {
                    ToastHelper.showToast(getActivity(), "请先登录");
                    openLoginFrom(GSRBFragment.this);
                }
            }
        });

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so showData clears and rebuilds the whole
                // list.
                pageNo = 1;
                fetchList();
            }
        });
        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // While the empty-state layout is showing, load-more reloads page 1 instead of
                // asking for the page after one that had no data.
                if (defaultLayout.getVisibility() == View.VISIBLE) {
                    pageNo = 1;
                } else {
                    pageNo++;
                }
                fetchList();
            }
        });

    }

    /**
     * Separates the first visible call, which fetches data, from later ones, which only resume
     * image loading and redraw.
     */
    private boolean firstLoad = true;

    @Override
    public void onFirstVisible() {
        if (firstLoad) {
            // The list stays hidden behind the animated loading view until a response arrives.
            // onSuccess always hides the loading view, and onError hides it only on page 1.
            gsrbRecycleView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            ((AnimationDrawable) loadingImg.getBackground()).start();
            fetchList();
            firstLoad = false;
        } else {
            // On later visits the rows already in dataList are reused: image requests restart and
            // the list redraws without a network call.
            if (imageLoader != null && adapter != null) {
                imageLoader.onStart();
                adapter.notifyDataSetChanged();
            }
        }
    }

    //分页请求列表数据
    private void fetchList() {
        // The progress transformer casts the hosting activity to BaseActivity, so this fragment
        // must be hosted by a BaseActivity.
        HomeApi apiService = ApiClient.create(HomeApi.class);
        apiService
                .getMulNewsIndexTotal(
                        memberId,
                        categoryId,
                        pageNo,
                        pageSize
                )
                .compose(ProgressTransformers.withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<ZiXunTotalBean>() {
                    @Override
                    public void onSuccess(ZiXunTotalBean result) {
                        // The loading view and both the refresh and load-more spinners are
                        // finished on every response, whichever gesture started the request.
                        loadingLayout.setVisibility(View.GONE);
                        ((AnimationDrawable) loadingImg.getBackground()).stop();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // result is parsed as a number, and a status other than 200 or a count of
                        // 0 or less counts as no data. For example, if page 3 returns "0", pageNo
                        // drops back to 2 so the next load-more asks for page 3 again.
                        if (result.getStatuscode() == 200 && Integer.parseInt(result.getResult()) > 0) {  //有数据
                            gsrbRecycleView.setVisibility(View.VISIBLE);
                            defaultLayout.setVisibility(View.GONE);
                            showData(result);
                        } else {
                            ToastHelper.showToast(getContext(), result.getMsg());
                            if (pageNo == 1) {
                                defaultLayout.setVisibility(View.VISIBLE);
                                gsrbRecycleView.setVisibility(View.GONE);
                            } else {
                                pageNo--;
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((AnimationDrawable) loadingImg.getBackground()).stop();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // On page 1 the empty layout replaces both the list and the loading view.
                        // On later pages pageNo steps back by one so the failed page is requested
                        // again next time.
                        if (pageNo == 1) {
                            defaultLayout.setVisibility(View.VISIBLE);
                            gsrbRecycleView.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                        } else {
                            if (pageNo > 1) {
                                pageNo--;
                            }
                        }
                    }
                });
    }

    /**
     * 展示数据
     */
    private void showData(ZiXunTotalBean result) {
        // The section lists are read from the response's data object, not from the top-level bean;
        // a null data object leaves the screen unchanged.
        ZiXunTotalBean resultData = result.getData();
        if (resultData != null) {
            List topList = resultData.getTopList();   // 置顶集合
            List hotList = resultData.getHotList();  // 热门集合
            List<ZiXunItemBean> hotCommentList = resultData.getHotCommentList(); // 热帖集合
            List<ZiXunItemBean> reCommendList = resultData.getReCommendList(); // 推荐集合
            List newsArticleList = resultData.getNewsArticleList(); // 分页集合

            // The page counts as non-empty when at least one of the five lists has an item.
            if ((topList != null && topList.size() != 0) || (hotList != null && hotList.size() != 0) ||
                    (hotCommentList != null && hotCommentList.size() != 0) ||
                    (reCommendList != null && reCommendList.size() != 0) ||
                    (newsArticleList != null && newsArticleList.size() != 0)) {

                // Page 1 replaces dataList. Top and hot items are copied in one by one, while the
                // hot-comment and recommend lists each become a single wrapper row. For example, 2
                // top, 0 hot, 5 hot-comment and 3 recommend items give 4 rows ahead of the
                // articles.
                if (pageNo == 1) {
                    dataList.clear();
                    gsrbRecycleView.setVisibility(View.VISIBLE);
                    defaultLayout.setVisibility(View.GONE);

                    if (null != topList && topList.size() > 0) {
                        for (int i = 0; i < topList.size(); i++) {
                            ((List) dataList).add(topList.get(i));
                        }
                    }
                    if (null != hotList && hotList.size() > 0) {
                        for (int i = 0; i < hotList.size(); i++) {
                            ((List) dataList).add(hotList.get(i));
                        }
                    }
                    if (null != hotCommentList && hotCommentList.size() > 0) {
                        ZiXunItemBean mode = new ZiXunItemBean();
                        mode.setHotCommentList(hotCommentList);
                        mode.setDataType("8");
                        dataList.add(mode);
                    }

                    if (null != reCommendList && reCommendList.size() > 0) {
                        ZiXunItemBean mode = new ZiXunItemBean();
                        mode.setReCommendList(reCommendList);
                        mode.setDataType("9");
                        dataList.add(mode);
                    }
                }
                // Article items are appended on every page, so later pages extend the list built
                // on page 1 instead of replacing it.
                if (null != newsArticleList && newsArticleList.size() > 0) {
                    for (int i = 0; i < newsArticleList.size(); i++) {
                        ((List) dataList).add(newsArticleList.get(i));
                    }
                }

                // The adapter gets the same dataList each time, and a full notify redraws every
                // row.
                adapter.setItems(dataList);
                adapter.notifyDataSetChanged();
            } else {
                // When every list is empty, a later page is undone by stepping pageNo back, while
                // page 1 shows the empty layout.
                if (pageNo > 1) {
                    pageNo--;
                } else {
                    defaultLayout.setVisibility(View.VISIBLE);
                    gsrbRecycleView.setVisibility(View.GONE);
                }
                ToastHelper.showToast(getContext(), "暂无数据");
            }
        }

    }

    /**
     * 打开登录页
     */
    private void openLoginFrom(GSRBFragment activity) {
        // The login screen is reached through a service looked up from Router, whose onUpdateCheck
        // is called with this fragment's context.
        UpdateCheckListener service = Router.getService(UpdateCheckListener.class);
        service.onUpdateCheck(activity.getContext());
    }

    /**
     * 取消关注
     */
    private void cancelCare(ZiXunItemBean model, String deleteId, int position) {
        // The request sends careStatus "2", with the chosen reason as careType, and identifies the
        // user by memberId and the stored device token.
        Map<String, String> params = new HashMap<>();
        params.put("umengToken", deviceToken);
        params.put("memberId", memberId);
        params.put("itemId", model.getItemId());
        params.put("newsId", model.getNewsId());
        params.put("careType", deleteId);
        params.put("careStatus", "2");
        params.put("dataSource", model.getDataSource());
        // The dialog opened here is dismissed in both onError and onSuccess.
        progressDialog = DialogUtil.showProgressDialog(getContext(), "删除中...");
        HomeApi apiService = ApiClient.create(HomeApi.class);
        apiService
                .setMemberCare(params)
                .compose(ProgressTransformers.withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog(progressDialog);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        DialogUtil.dismissDialog(progressDialog);
                        ToastHelper.showToast(getContext(), baseBean.getMsg());
                        // Only a 200 status with a positive numeric result removes the row.
                        // Removal matches the bean through equals rather than by index, so if a
                        // refresh rebuilt dataList in the meantime, no other row is removed in its
                        // place.
                        if (baseBean.getStatuscode() == 200 && Integer.parseInt(baseBean.getResult()) > 0) {
                            dataList.remove(model);
                            adapter.setItems(dataList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
