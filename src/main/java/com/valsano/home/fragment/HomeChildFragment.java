/*
 * Shows a paged news list for one category inside a lazily loaded fragment. On the first visit,
 * requestItems fetches page pageIndex of newsCategory. bindData replaces the list on page 1 and
 * appends on later pages. Pull-up load-more advances pageIndex, and an empty or failed page steps
 * it back. refresh restarts from page 1 through a refresh layout supplied by the caller. Item
 * actions call careItem, which posts a care change and then reloads or removes the row. Category 0
 * skips the network and shows fixed sample rows. requestItems reads kv, which initListener sets,
 * so no request may run before initListener.
 */
package com.valsano.home.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.HomeNewsAdapter;

import api.HomeApi;

import ui.fragment.base.LazyLoadFragment;

import butterknife.BindView;

import ui.callback.UpdateCheckListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.model.HomeItemBean;


import app.imageload.ImageLoader;
import app.imageload.ImageRequestManager;

import net.BaseObserver;

import app.network2.ApiClient;

import router.Router;

import rx.ProgressTransformers;

import util.ClickGuard;
import toasts.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeChildFragment extends LazyLoadFragment {

    private HomeNewsAdapter adapter;
    @BindView(2971)
    public RecyclerView listView;
    @BindView(2769)
    public NestedScrollView defaultLayout;
    /**
     * Sent to the API and given to the adapter as its mode. 0 selects the local sample data; 1 to
     * 6 also pick an analytics page name.
     */
    private int newsCategory;
    /**
     * The 1-based page last requested. It is advanced before a load-more request and stepped back
     * when that page comes back empty or fails.
     */
    private int pageIndex;
    @BindView(3228)
    public SmartRefreshLayout smartRefreshLayout;
    private List<HomeItemBean> items = new ArrayList<>();
    private MMKV kv;
    private String memberId;
    private int pageSize;
    /**
     * True only when the current request came from refresh(…, true). Completion then finishes the
     * outer refreshLayout's refresh.
     */
    private boolean refreshing = false;
    /**
     * The outer layout passed to refresh, separate from the bound smartRefreshLayout. It stays
     * null until refresh is first called.
     */
    private SmartRefreshLayout refreshLayout;
    private String deviceToken;
    @BindView(2981)
    public RelativeLayout loadingLayout;
    /**
     * Cleared after the first network load, so later visits only redraw rows.
     */
    private boolean firstLoad = true;
    @BindView(2980)
    public ImageView loadingImg;
    private ImageRequestManager imageLoader;

    //关注商品
    private void careItem(final HomeItemBean entity, String careStatus, final int position) {
        // The action string goes out as careType, while careStatus is fixed at "2" here. The
        // member ID is read again from storage, not from the memberId field.
        Map<String, String> maps = new HashMap<>();
        maps.put("umengToken", deviceToken);
        maps.put("memberId", kv.decodeString("memberID", "0"));
        maps.put("itemId", entity.getItemId());
        maps.put("newsId", entity.getNewsId());
        maps.put("careType", careStatus);
        maps.put("careStatus", "2");
        maps.put("dataSource", entity.getDataSource());
        ApiClient.create(HomeApi.class)
                .setMemberCare(maps)
                .compose(ProgressTransformers.withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastHelper.show(getContext(), baseBean.getMsg());
                        if (baseBean.getStatuscode() == 200) {
                            // Success means status 200 and a numeric result above zero. A
                            // non-numeric result throws inside this callback.
                            if (Integer.parseInt(baseBean.getResult()) > 0) {
                                // Action "2" reloads the whole list from page 1. Any other action
                                // removes only this entry.
                                if ("2".equals(careStatus)) {
                                    restartLoading();
                                } else {
                                    // Removes by object, not by position, so a list that changed
                                    // after the tap does not lose the wrong row.
                                    items.remove(entity);
                                    adapter.setItems(items);
                                    adapter.notifyDataChanged();
                                }
                            }
                        }
                    }
                });
    }

    private void requestItems() {
        // Token and member ID are read again on every request, so changes saved since the last
        // call are used.
        deviceToken = kv.decodeString("deviceToken", "");
        memberId = kv.decodeString("memberID", "0");
        ApiClient.create(HomeApi.class)
                .getIndexList(memberId, newsCategory, pageIndex, pageSize)
                .compose(ProgressTransformers.withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<HomeItemBean>() {
                    @Override
                    public void onSuccess(HomeItemBean baseBean) {
                        // The loading overlay and animation are stopped on both success and
                        // failure.
                        loadingLayout.setVisibility(View.GONE);
                        ((AnimationDrawable) loadingImg.getBackground()).stop();
                        if (refreshing) {
                            refreshLayout.finishRefresh();
                        }
                        smartRefreshLayout.finishLoadMore();
                        // A page counts as filled only with status 200 and a result above zero.
                        // Example: on a load-more from page 2 to 3, a result of 0 sets pageIndex
                        // back to 2, so the next pull asks for page 3 again.
                        if (baseBean.getStatuscode() == 200 && Integer.parseInt(baseBean.getResult()) > 0) {
                            listView.setVisibility(View.VISIBLE);
                            bindData(baseBean);
                        } else {
                            // An empty first page swaps the list for the empty placeholder.
                            if (pageIndex == 1) {
                                defaultLayout.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            } else {
                                pageIndex--;
                            }
                            ToastHelper.show(getContext(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingLayout.setVisibility(View.GONE);
                        ((AnimationDrawable) loadingImg.getBackground()).stop();
                        if (refreshing) {
                            refreshLayout.finishRefresh();
                        }
                        // A failed load-more page is rolled back. Page 1 stays at 1.
                        if (pageIndex > 1) {
                            --pageIndex;
                        }
                        smartRefreshLayout.finishLoadMore();
                    }
                });
    }

    private void checkUpdate() {
        Router.get(UpdateCheckListener.class).onUpdateCheck(getContext());
    }

    public static HomeChildFragment newInstance(String memberId, int newsCategory, int pageIndex, int pageSize) {
        Bundle args = new Bundle();
        HomeChildFragment fragment = new HomeChildFragment();
        args.putString("memberId", memberId);
        args.putInt("newsCategory", newsCategory);
        args.putInt("pageIndex", pageIndex);
        args.putInt("pageSize", pageSize);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Resets to page 1, empties the list and shows the loading animation before fetching. Used
     * after a care action that should change the list's contents.
     */
    private void restartLoading(){
        pageIndex = 1;
        items.clear();
        adapter.setItems(items);
        adapter.notifyDataChanged();
        loadingLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        ((AnimationDrawable) loadingImg.getBackground()).start();
        requestItems();
    }
    /**
     * Page 1 replaces the stored items; later pages append. Example: page 1 with 10 rows and then
     * page 2 with 10 rows gives 20 items. An empty data list shows the placeholder on page 1; on a
     * later page it undoes the page increment.
     */
    private void bindData(HomeItemBean homeItemBean) {
        List<HomeItemBean> itemBeans = homeItemBean.getData();
        if (itemBeans != null && itemBeans.size() > 0) {
            if (pageIndex == 1) {
                items.clear();
                loadingLayout.setVisibility(View.GONE);
                defaultLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < itemBeans.size(); i++) {
                items.add(itemBeans.get(i));
            }
            adapter.setItems(items);
            // The notification is queued on the current thread's looper rather than run
            // immediately.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataChanged();
                }
            });
        } else {
            if (pageIndex == 1) {
                items.clear();
                loadingLayout.setVisibility(View.GONE);
                defaultLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else if (pageIndex > 1) {
                --pageIndex;
            }
            ToastHelper.show(getContext(), "暂无更多数据");
        }
    }

    /**
     * Restarts at page 1 and ends any pending load-more on the given layout before fetching. With
     * pageIndex at 1, bindData then replaces the items instead of appending.
     */
    public void refresh(SmartRefreshLayout refreshLayout, boolean refreshing) {
        pageIndex = 1;
        this.refreshing = refreshing;
        this.refreshLayout = refreshLayout;
        refreshLayout.finishLoadMore();
        requestItems();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Missing keys default to 1. Example: arguments without pageSize request one item per
        // page.
        newsCategory = bundle.getInt("newsCategory", 1);
        pageIndex = bundle.getInt("pageIndex", 1);
        pageSize = bundle.getInt("pageSize", 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // refreshLayout is only set by refresh, so it may still be null here.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Categories 1 to 6 each map to one page name, and onResume uses the same mapping, so each
        // tracked start has a matching end. Other categories are not reported.
        if (newsCategory == 1) {
            MobclickAgent.onPageEnd("home_tuijian");
        } else if (newsCategory == 2) {
            MobclickAgent.onPageEnd("home_hongguan");
        } else if (newsCategory == 3) {
            MobclickAgent.onPageEnd("home_xiehui");
        } else if (newsCategory == 4) {
            MobclickAgent.onPageEnd("home_yangqi");
        } else if (newsCategory == 5) {
            MobclickAgent.onPageEnd("home_xiayou");
        } else if (newsCategory == 6) {
            MobclickAgent.onPageEnd("home_xuexi");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (newsCategory == 1) {
            MobclickAgent.onPageStart("home_tuijian");
        } else if (newsCategory == 2) {
            MobclickAgent.onPageStart("home_hongguan");
        } else if (newsCategory == 3) {
            MobclickAgent.onPageStart("home_xiehui");
        } else if (newsCategory == 4) {
            MobclickAgent.onPageStart("home_yangqi");
        } else if (newsCategory == 5) {
            MobclickAgent.onPageStart("home_xiayou");
        } else if (newsCategory == 6) {
            MobclickAgent.onPageStart("home_xuexi");
        }
    }

    @Override
    public void onFirstVisible() {
        refreshing = false;
        // Category 0 builds one item of data type "8" holding six hot-list entries, each with
        // three identical sample rows. No request is made.
        if (newsCategory == 0) {
            // 分类为0时填充固定的示例数据
            items.clear();
            HomeItemBean homeItemBean = new HomeItemBean();
            List<HomeItemBean> newslist = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                HomeItemBean itemBean = new HomeItemBean();
                List<HomeItemBean> list = new ArrayList<>();
                for (int j = 0; j < 3; j++) {
                    HomeItemBean entity = new HomeItemBean();
                    entity.setMaterial("3.0mm热轧板卷Q235");
                    entity.setPrice("3410");
                    list.add(entity);
                }
                itemBean.setHotList(list);
                newslist.add(itemBean);
            }

            homeItemBean.setHotList(newslist);
            homeItemBean.setDataType("8");
            items.add(homeItemBean);
            adapter.setItems(items);
            adapter.notifyDataChanged();
        } else {
            // The first visit fetches page 1 behind the loading animation. Later visits only
            // restart the image loader and redraw the rows already held.
            if (firstLoad) {
                listView.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                ((AnimationDrawable) loadingImg.getBackground()).start();
                requestItems();
                firstLoad = false;
            } else {
                if (null != imageLoader) {
                    if (adapter != null) {
                        imageLoader.onStart();
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataChanged();
                            }
                        });
                    }
                }
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_child_fragment_layout;
    }

    @Override
    public void initView() {
        // This layout handles only pull-up paging. A reload from page 1 goes through refresh with
        // the caller's layout.
        smartRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多回调
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While the empty placeholder is showing, a pull retries page 1 instead of moving
                // to page 2.
                if (defaultLayout.getVisibility() == View.VISIBLE) {
                    pageIndex = 1;
                } else {
                    pageIndex = pageIndex + 1;
                }
                refreshing = false;
                requestItems();
            }
        });
    }

    @Override
    public void initListener() {
        kv = MMKV.defaultMMKV();
        // The adapter and image loader are created once, so repeated calls keep the same adapter
        // and its items.
        if (adapter == null) {
            adapter = new HomeNewsAdapter(getContext());
            imageLoader = ImageLoader.with(this);
            adapter.setImageLoader(imageLoader);
            adapter.setMode(newsCategory);
            listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            listView.setAdapter(adapter);
            adapter.setActionListener(new HomeNewsAdapter.ItemActionListener() {
                @Override
                public void onItemAction(int position, String actionType) {
                    // Without a login no request is made. A toast is shown, and the router's
                    // UpdateCheckListener is called if one is registered.
                    boolean canInto = ClickGuard.isLogin();
                    if (canInto) {
                        // position indexes items, the same list the adapter received through
                        // setItems.
                        HomeItemBean itemBean = items.get(position);
                        careItem(itemBean, actionType, position);
                    } else {
                        ToastHelper.show(getActivity(), "请先登录");
                        UpdateCheckListener updateCheckListener = Router.get(UpdateCheckListener.class);
                        if (updateCheckListener != null) {
                            updateCheckListener.onUpdateCheck(getContext());
                        }
                    }
                }
            });
        }
    }
}
