/*
 * Shows a single-category news feed, paged and grouped under date header rows, where tapping a row
 * opens a share popup. `onFirstVisible` loads the current page through `loadData`, which shows a
 * progress dialog and passes results to `addWeeklyItems`. Refresh clears `dataList` and requests
 * page 1, while load-more advances `page`. Failed or empty later pages roll `page` back. Header
 * rows get dataType "1" and items are tagged "3" in place.
 */
package com.valsano.home.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.HangQingAdapter;
import app.home.adapter.PreferenceTabAdapter;
import app.network2.ApiClient;

import api.HomeApi;

import share.SharePopupWindow;

import ui.fragment.base.LazyLoadFragment;

import butterknife.BindView;

import util.ClickGuard;
import util.DialogUtil;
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

import androidx.annotation.NonNull;

import net.BaseObserver;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import rx.ProgressTransformers;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class JRKXFragment extends LazyLoadFragment {

    private PreferenceTabAdapter tabAdapter;
    private String memberId;
    private MMKV mmkv;
    /**
     * Shown at the start of every `loadData` and dismissed in both success and error callbacks.
     */
    private ProgressDialog progressDialog;
    /**
     * One-based page number; reset by refresh, advanced by load-more, rolled back on failure.
     */
    private int page = 1;
    /**
     * Sent with every request; nothing in this class changes it.
     */
    private String categoryId = "99";
    private int pageSize = 20;
    /**
     * Rows given to `newsAdapter`; never cleared except by refresh, so each successful page
     * appends.
     */
    public List<HangQingItemBean> dataList = new ArrayList<>();
    @BindView(R2.id.jrkxRecycleView)
    public RecyclerView jrkxRecycleView;
    @BindView(R2.id.gridView)
    public GridView gridView;
    @BindView(R2.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.parentLayout)
    public LinearLayout parentLayout;

    private HangQingAdapter newsAdapter;

    /**
     * Requests page `page` of `categoryId`, `pageSize` items at a time.
     */
    private void loadData() {
        progressDialog = DialogUtil.showProgress(getContext(), "数据请求中...");
        ApiClient.create(HomeApi.class)
                .getTodayNewsArticleList(memberId, categoryId, page, pageSize)
                .compose(ProgressTransformers.withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<HangQingItemBean>() {
                    @Override
                    public void onSuccess(HangQingItemBean m) {
                        DialogUtil.dismiss(progressDialog);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // Items are appended only when the status is 200 and the result parses to
                        // a count above zero.
                        if (m.getStatuscode() == 200 && Integer.parseInt(m.getResult()) > 0) {
                            addWeeklyItems(m);
                        } else {
                            ToastHelper.show(getContext(), m.getMsg());
                            // A failed first page only toasts; later pages undo the load-more
                            // increment.
                            if (page == 1) {
                                return;
                            }
                            page = page - 1;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DialogUtil.dismiss(progressDialog);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // A network error rolls back only pages after the first and shows no empty
                        // view.
                        if (page > 1) {
                            page = page - 1;
                        }
                    }
                });
    }

    /**
     * The argument is not stored; the fragment gets an empty arguments bundle.
     */
    public static JRKXFragment newInstance(String something) {
        Bundle bundle = new Bundle();
        JRKXFragment fragment = new JRKXFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Appends one page, inserting a header row wherever the post date changes. The date of item
     * `i` is compared with the previous item in the same page.
     */
    private void addWeeklyItems(HangQingItemBean m) {
        List<HangQingItemBean> weeklyList = m.getData();
        if (weeklyList != null && weeklyList.size() > 0) {
            //1:时间栏 3:消息栏
            //循环过滤确定某一项为时间栏还是信息栏
            for (int i = 0; i < weeklyList.size(); i++) {
                // A page whose first date matches the last row already listed continues that
                // group without a new header. For example, dates
                // A,A,B give header A, A, A, header B, B. Items are tagged "3" in place.
                if (i > 0) {
                    //判断是不是同一天，如果是放入列表
                    if (weeklyList.get(i).getPostDate().equals(weeklyList.get(i - 1).getPostDate())) {
                        weeklyList.get(i).setDataType("3");
                        dataList.add(weeklyList.get(i));
                    } else {
                        String postDate = weeklyList.get(i).getPostDate();
                        HangQingItemBean weeklyItem1 = new HangQingItemBean();
                        weeklyItem1.setPostDate(postDate);
                        weeklyItem1.setDataType("1");
                        weeklyList.get(i).setDataType("3");
                        dataList.add(weeklyItem1);
                        dataList.add(weeklyList.get(i));
                    }
                } else if (!dataList.isEmpty() && weeklyList.get(i).getPostDate().equals(dataList.get(dataList.size() - 1).getPostDate())) {
                    weeklyList.get(i).setDataType("3");
                    dataList.add(weeklyList.get(i));
                } else {
                    String postDate = weeklyList.get(i).getPostDate();
                    HangQingItemBean weeklyItem1 = new HangQingItemBean();
                    weeklyItem1.setPostDate(postDate);
                    weeklyItem1.setDataType("1");
                    weeklyList.get(i).setDataType("3");
                    dataList.add(weeklyItem1);
                    dataList.add(weeklyList.get(i));
                }
            }
            // The full list is handed over and fully redrawn.
            newsAdapter.setItems(dataList);
            newsAdapter.notifyDataSetChanged();
        } else {
            ToastHelper.show(getContext(), "暂无更多每周评述数据");
            if (page > 1) {
                page = page - 1;
            }
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void onFirstVisible() {
        // Requests the current value of `page`, which is 1 until a refresh or load-more changes
        // it.
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrkx_fragment_layout;
    }

    @Override
    public void initListener() {
        mmkv = MMKV.defaultMMKV();
        // Member id defaults to "0" when nothing is stored.
        memberId = mmkv.decodeString("memberID", "0");
        tabAdapter = new PreferenceTabAdapter(getContext());
        gridView.setAdapter(tabAdapter);
        newsAdapter = new HangQingAdapter(getContext());
        jrkxRecycleView.setHasFixedSize(true);
        jrkxRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        jrkxRecycleView.setNestedScrollingEnabled(false);
        newsAdapter.notifyDataSetChanged();
        jrkxRecycleView.setAdapter(newsAdapter);
        //新闻列表监听
        if (null == shareHelper) {
            shareHelper = new SharePopupWindow();
        }
        newsAdapter.setClickListener(new HangQingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, HangQingItemBean quotationItemEntry) {
                // Share data comes from the tapped row: image URL, share URL, title and article
                // text.
                String finalUrl = quotationItemEntry.getShareImgUrl();
                String shareUrl = quotationItemEntry.getShareUrl();
                String title = quotationItemEntry.getTitle();
                String des = quotationItemEntry.getArticleContent();
                String imageUrl = "";
                if (quotationItemEntry.getImageList() != null && quotationItemEntry.getImageList().size() > 0) {
                    // The first entry of the image list becomes the shared image and must be a
                    // `String`; with no images it stays "".
                    imageUrl = (String) quotationItemEntry.getImageList().get(0);
                }
                shareHelper.show(parentLayout, getContext(), finalUrl, shareUrl, title, des);
                shareHelper.setNewsInfo(quotationItemEntry.getDataSource(), quotationItemEntry.getNewsId(), imageUrl);
                // `shareState` is initialised at declaration, which runs during construction, so
                // it is set before any click arrives.
                shareHelper.setClickGuard(shareState);
            }
        });

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        //监听刷新事件
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Clearing before the request means the first returned item always gets a header;
                // the adapter is not redrawn until data arrives.
                dataList.clear();
                loadData();
            }
        });
        //上拉加载监听器
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances optimistically; `loadData` decrements again if this page fails or comes
                // back empty.
                page = page + 1;
                loadData();
            }
        });
    }

    private ClickGuard shareState = new ClickGuard();
    private SharePopupWindow shareHelper;

}
