/*
 * Shows a paged list of quote news for category "145". It loads lazily on first visibility, adds
 * pages on pull-up and restarts from page 1 on pull-down. initListener wires the adapter, image
 * loader and refresh listeners; each gesture sets page and calls loadData. A good response goes to
 * applyListResult, which clears items on page 1 and appends the returned flat list. Failures or
 * empty later pages roll page back one step. A row's action posts a care request through
 * startDelete, with no login check, and removes that row on success.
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


import ui.fragment.base.LazyLoadFragment;

import net.BaseObserver;

import butterknife.BindView;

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
import com.valsano.home.model.HangQingItemBean;

import rx.ProgressTransformers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.home.adapter.NewsListAdapter;

import app.imageload.ImageLoader;
import app.imageload.ImageRequestManager;

import app.network2.ApiClient;

import api.HomeApi;

public class GJYCFragment extends LazyLoadFragment {

    @BindView(R.id.loadingImg)
    public ImageView loadingImg;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.defaultLayout)
    public RelativeLayout defaultLayout;

    @BindView(R.id.loadingLayout)
    public RelativeLayout loadingLayout;

    @BindView(R.id.gjycRecycleView)
    public RecyclerView gjycRecycleView;

    /**
     * One-based page of the last request. Refresh resets it, load-more raises it and failed or
     * empty later pages lower it; it never goes below 1.
     */
    private int page = 1;
    /**
     * Rows accumulate across pages and are cleared only when a page-1 response has data.
     */
    private List<HangQingItemBean> items = new ArrayList<>();


    private String memberId;
    private String deviceToken;
    private ProgressDialog progressDialog;
    private NewsListAdapter adapter;

    /**
     * Fixed category sent with every list request, with 20 rows per page.
     */
    private String categoryId = "145";
    private int pageSize = 20;

    private ImageRequestManager imageLoader;

    /**
     * The first visibility starts the initial load; later visibilities only resume images and
     * redraw.
     */
    private boolean firstLoad = true;

    @Override
    public void onFirstVisible() {
        // Hides the list behind the loading overlay until a loadData callback stops the animation.
        // The cast needs loadingImg's background to be an AnimationDrawable.
        if (firstLoad) {
            gjycRecycleView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            ((AnimationDrawable) loadingImg.getBackground()).start();
            loadData();
            firstLoad = false;
        } else {
            // 再次可见时恢复图片加载并刷新列表
            if (imageLoader!=null&&adapter!=null){
                // Both fields are set in initListener; the null guard covers visibility arriving
                // before it has run.
                imageLoader.onStart();
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.gjyc_fragment_layout;
    }

    @Override
    public void initView() {
        // The member id defaults to "0" when nothing is stored and is read again in initListener.
        MMKV mmkv = MMKV.defaultMMKV();
        memberId = mmkv.decodeString("memberID", "0");

    }

    @Override
    public void initListener() {
        MMKV mmkv = MMKV.defaultMMKV();
        //获取memberId和deviceToken
        deviceToken = mmkv.decodeString("deviceToken", "");
        memberId = mmkv.decodeString("memberID", "0");

        adapter = new NewsListAdapter(getContext());
        // Kept in imageLoader so onFirstVisible can restart it. The cast requires
        // ImageLoader.with to return an ImageRequestManager.
        imageLoader = ImageLoader.with(this);
        adapter.setImageLoader((ImageRequestManager) imageLoader);
        gjycRecycleView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        gjycRecycleView.setLayoutManager(layoutManager);

        gjycRecycleView.setNestedScrollingEnabled(false);
        adapter.notifyDataSetChanged();
        gjycRecycleView.setAdapter(adapter);
        adapter.setItemListener(new NewsListAdapter.ItemActionListener() {
            @Override
            public void onItemAction(int position, String cancelReason) {
                // position indexes items directly, so it must match the row the adapter was
                // showing. Unlike GCDTFragment, no login state is checked here.
                startDelete(items.get(position), cancelReason, position);
            }
        });

        this.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        this.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));


        this.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down restarts from page 1, so the next good answer replaces the rows
                // instead of adding to them.
                page = 1;
                loadData();

            }
        });
        this.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 显示空数据页时从第一页重新加载
                if (defaultLayout.getVisibility() == View.VISIBLE) {
                    page = 1;
                } else {
                    // A normal pull-up requests the next page; loadData's failure paths undo this.
                    page++;
                }
                loadData();
            }
        });
    }

    /**
     * careStatus is always "2" and careType is the reason chosen for the row. The ids and data
     * source are taken from the clicked bean.
     */
    private void startDelete(HangQingItemBean itemBean, String careType, int position) {

        Map<String, String> params = new HashMap<>();
        params.put("umengToken", deviceToken);
        params.put("memberId", memberId);
        params.put("itemId", itemBean.getItemId());
        params.put("newsId", itemBean.getNewsId());
        params.put("careType", careType);
        params.put("careStatus", "2");

        params.put("dataSource", itemBean.getDataSource());
        // Shown before the request and dismissed in both callbacks.
        progressDialog = DialogUtil.showProgress(getContext(), "删除中...");

        ApiClient.create(HomeApi.class).setMemberCare(params)
                .compose(ProgressTransformers.withProgress((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismiss(progressDialog);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        DialogUtil.dismiss(progressDialog);
                        ToastHelper.show(getContext(), baseBean.getMsg());
                        // Removal needs status code 200 and a result that parses to a positive
                        // integer; Integer.parseInt throws on a non-numeric result.
                        if (baseBean.getStatuscode() == 200) {
                            if (Integer.parseInt(baseBean.getResult()) > 0) {
                                // The clicked row is removed by identity, then the shared list
                                // is redrawn.
                                items.remove(itemBean);
                                adapter.setItems(items);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                });
    }

    private void loadData() {
        // Requests rows from the quote-news endpoint for the current page, category and member id.
        ApiClient.create(HomeApi.class).getQuoteNewsList(memberId, categoryId, page, pageSize)
                .compose(ProgressTransformers.withProgress((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<HangQingItemBean>() {
                    @Override
                    public void onSuccess(HangQingItemBean hangQingItemBean) {
                        // Any answer ends the initial loading overlay, so it is hidden before the
                        // status is checked.
                        loadingLayout.setVisibility(View.GONE);
                        ((AnimationDrawable) loadingImg.getBackground()).stop();

                        // The same method serves both gestures, so both indicators are finished.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (hangQingItemBean.getStatuscode() == 200 && Integer.parseInt(hangQingItemBean.getResult()) > 0) {
                            applyListResult(hangQingItemBean);
                        } else {
                            ToastHelper.show(getContext(), hangQingItemBean.getMsg());
                            // A bad first page swaps in the empty default page. A bad later page
                            // rolls back, so page 3 becomes 2 and the next pull-up retries 3.
                            if (page == 1) {
                                defaultLayout.setVisibility(View.VISIBLE);
                                gjycRecycleView.setVisibility(View.GONE);
                            } else {
                                if (page > 1) {
                                    page--;
                                }

                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // Only a first-page error removes the overlay and shows the empty page;
                        // later pages keep the rows already loaded.
                        if (page == 1) {
                            defaultLayout.setVisibility(View.VISIBLE);
                            gjycRecycleView.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                            ((AnimationDrawable) loadingImg.getBackground()).stop();
                        } else {
                            if (page > 1) {
                                page--;
                            }
                        }

                    }

                });
    }

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static GJYCFragment newInstance(String tabType) {

        Bundle args = new Bundle();
        GJYCFragment fragment = new GJYCFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * getData supplies a flat list. With data, page 1 clears items first and every page then
     * appends. For example, 20 rows on page 1 and 7 on page 2 give 27. With no data, page 1 shows
     * the empty page and a later page rolls back by one; both then toast.
     */
    private void applyListResult(HangQingItemBean rapidScrollBean) {
        List<HangQingItemBean> itemList = rapidScrollBean.getData();
        if (itemList != null && itemList.size() > 0) {
            if (page == 1) {
                items.clear();
                gjycRecycleView.setVisibility(View.VISIBLE);
                defaultLayout.setVisibility(View.GONE);
            }

            for (HangQingItemBean item : itemList) {
                items.add(item);
            }
            // The same list is handed back, then every row is redrawn.
            adapter.setItems(items);
            adapter.notifyDataSetChanged();

        } else {
            if (page == 1) {
                gjycRecycleView.setVisibility(View.GONE);
                defaultLayout.setVisibility(View.VISIBLE);
            } else {
                if (page > 1) {
                    page--;
                }
            }
            ToastHelper.show(getContext(), "暂无更多数据");
        }
    }

}
