/*
 * Shows a grid of category tabs above a paged news list, and the list inserts a date heading each
 * time the publish date changes. On first visibility it shows a looping loading animation and
 * calls loadCategories. onTabsLoaded flattens the child tabs of every preference with id "50" into
 * the grid, selects the first tab and requests its list. Pull-to-refresh, load-more and tab taps
 * all change the shared pageNum and categoryId and then call loadList, which hands accepted pages
 * to appendData. A page that fails or comes back empty after page 1 moves pageNum back by one, so
 * the next load-more asks for that page again. The adapters and deviceToken are created in
 * initListener, so that method must run before onFirstVisible.
 */
package com.valsano.home.fragment;

import android.app.ProgressDialog;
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

import com.bumptech.glide.RequestManager;

import ui.fragment.base.LazyLoadFragment;

import net.BaseObserver;

import butterknife.BindView;

import toasts.ToastHelper;

import util.DialogUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.mmkv.MMKV;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.model.HangQingItemBean;
import com.valsano.home.model.ZiXunTabBean;

import androidx.annotation.NonNull;

import rx.ProgressTransformers;

import api.HomeApi;

import app.network2.ApiClient;

import app.imageload.ImageLoader;

import app.imageload.ImageRequestManager;

import java.util.ArrayList;
import java.util.List;

import app.home.adapter.PreferenceTabAdapter;
import app.home.adapter.NewsListAdapter2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MRFXFragment extends LazyLoadFragment implements View.OnClickListener {

    @BindView(R.id.mrfxRecycleView)
    public RecyclerView mrfxRecycleView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.gridView)
    public GridView gridView;
    @BindView(R.id.defaultLayout)
    public RelativeLayout defaultLayout;
    @BindView(R.id.loadingLayout)
    public RelativeLayout loadingLayout;
    @BindView(R.id.loadingImg)
    public ImageView loadingImg;
    /**
     * Grid adapter for the tabs; its selected index is kept in step with categoryId.
     */
    private PreferenceTabAdapter categoryAdapter;
    private NewsListAdapter2 listAdapter;
    /**
     * Glide request manager bound to this fragment; it is also cast to ImageRequestManager for the
     * list adapter and restarted on later visibilities.
     */
    private RequestManager imageLoader;
    private ProgressDialog progressDialog;
    /**
     * Set to false once the first tab request is sent, so later visibilities only refresh the
     * list.
     */
    private boolean isFirstLoad = true;
    /**
     * Flattened child tabs in grid order; the grid click handler looks up a tab by position in
     * this list.
     */
    private List<ZiXunTabBean> tabList = new ArrayList<ZiXunTabBean>();
    /**
     * One-based page index; page 1 replaces dataList and any higher page is appended to it.
     */
    private int pageNum = 1;
    /**
     * Category used for list requests until the first tab's item id replaces it.
     */
    private String categoryId = "215";
    private int pageSize = 20;
    /**
     * Holds both fetched items and synthetic heading rows with dataType "1", so its size can be
     * larger than the number of items fetched.
     */
    public List<HangQingItemBean> dataList = new ArrayList<HangQingItemBean>();
    private String memberId;
    /**
     * Publish date of the last appended item; it carries across pages so that a page continuing
     * the same date adds no second heading.
     */
    private String lastPubDate = "";
    private MMKV mmkv;
    private String deviceToken;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onFirstVisible() {
        // On the first call it hides the content, starts the animation and fetches the tabs; on
        // later calls it only resumes image loading and rebinds the rows already held.
        if (isFirstLoad) {
            mrfxRecycleView.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            // The cast requires loadingImg's background to be an AnimationDrawable, or it throws
            // ClassCastException.
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingImg.getBackground();
            animationDrawable.start();//开始动画效果
            loadCategories();
            isFirstLoad = false;
        } else {
            if (null != imageLoader && null != listAdapter) {
                imageLoader.onStart();
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mrfx_fragment_layout2;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        mmkv = MMKV.defaultMMKV();
        // A missing key yields "0" for the member and an empty token for the device.
        memberId = mmkv.decodeString("memberID", "0");
        deviceToken = mmkv.decodeString("deviceToken", "");
        categoryAdapter = new PreferenceTabAdapter(getContext());
        gridView.setAdapter(categoryAdapter);
        listAdapter = new NewsListAdapter2(getContext());
        imageLoader = ImageLoader.with(this);
        // The cast throws ClassCastException unless ImageLoader.with returns an
        // ImageRequestManager.
        listAdapter.setImageLoader((ImageRequestManager) imageLoader);
        mrfxRecycleView.setHasFixedSize(true);
        mrfxRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mrfxRecycleView.setNestedScrollingEnabled(false);
        listAdapter.notifyDataSetChanged();
        mrfxRecycleView.setAdapter(listAdapter);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so appendData replaces the list rather than
                // appending to it.
                pageNum = 1;
                loadList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While the empty state is showing, load-more retries page 1 instead of advancing;
                // for example, a failed first page followed by a pull-up requests page 1 again.
                if (defaultLayout.getVisibility() == View.VISIBLE) {
                    pageNum = 1;
                } else {
                    pageNum++;
                }
                loadList();
            }
        });
    }

    private void loadCategories() {
        String memeberId;

        // An empty or null member id is sent as "0" for this request only.
        if (TextUtils.isEmpty(memberId)) {
            memeberId = "0";
        } else {
            memeberId = memberId;
        }
        // The host activity must be a BaseActivity for the progress transformer cast.
        ApiClient.create(HomeApi.class)
                .getZiXunPreference(memeberId, "5", deviceToken)
                .compose(ProgressTransformers.withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<ZiXunTabBean>() {
                    @Override
                    public void onSuccess(ZiXunTabBean bean) {
                        // Every response that arrives, accepted or rejected, swaps the loading
                        // view for the grid and list and stops the animation.
                        defaultLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        mrfxRecycleView.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.VISIBLE);
                        AnimationDrawable animationDrawable = (AnimationDrawable) loadingImg.getBackground();
                        animationDrawable.stop();//停止动画效果
                        // A response counts as accepted only with status 200 and a result greater
                        // than zero; Integer.parseInt throws NumberFormatException if the result
                        // is not numeric.
                        if ((bean.getStatuscode() == 200) && (Integer.parseInt(bean.getResult()) > 0)) {
                            // 处理数据
                            List<ZiXunTabBean> tabs = bean.getData();
                            onTabsLoaded(tabs);
                        } else {
                            ToastHelper.show(getContext(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A network failure hides the grid, list and loading view and leaves only
                        // the empty-state layout.
                        mrfxRecycleView.setVisibility(View.GONE);
                        gridView.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        defaultLayout.setVisibility(View.VISIBLE);
                        DialogUtil.dismiss(progressDialog);
                    }
                });
    }

    private void onTabsLoaded(List<ZiXunTabBean> tabs) {
        // Clearing first keeps a repeated call from duplicating tabs.
        tabList.clear();
        if (null != tabs && tabs.size() > 0) {

            for (int i = 0; i < tabs.size(); i++) {
                // Only preferences whose id equals "50" contribute tabs; if several match, their
                // children are concatenated in response order.
                if ("50".equals(tabs.get(i).getPreferenceId())) {
                    tabList.addAll(tabs.get(i).getChildList());
                }
            }
            categoryAdapter.setTabs(tabList);
            // Index 0 is selected even when no tabs were found.
            categoryAdapter.setSelectedIndex(0);
            categoryAdapter.notifyDataSetChanged();
            // With no tabs, categoryId stays at its default and no list request is made.
            if (!tabList.isEmpty()) {
                categoryId = tabList.get(0).getItemId();
                // 请求分类列表
                loadList();
            }
        }
        // This listener is attached even when no tabs arrived; positions map directly into
        // tabList.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                categoryAdapter.setSelectedIndex(position);
                categoryId = tabList.get(position).getItemId();
                categoryAdapter.notifyDataSetChanged();
                // The old category's rows are cleared at once, so they don't show while the new
                // category's first page loads.
                dataList.clear();
                listAdapter.notifyDataSetChanged();
                pageNum = 1;
                loadList();
            }
        });
    }

    private void loadList() {
        ApiClient.create(HomeApi.class).getQuoteNewsPage(memberId, categoryId, pageNum, pageSize).compose(ProgressTransformers.withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<HangQingItemBean>() {
                    @Override
                    public void onSuccess(HangQingItemBean bean) {
                        // Both finish calls run because this method serves refresh, load-more and
                        // the initial load alike.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if ((bean.getStatuscode() == 200) && (Integer.parseInt(bean.getResult()) > 0)) {
                            appendData(bean);
                        } else {
                            ToastHelper.show(getContext(), bean.getMsg());
                            // A rejected first page shows the empty state, and a rejected later
                            // page steps back; for example, page 3 rejected leaves pageNum at 2,
                            // so the next load-more requests page 3 again.
                            if (pageNum == 1) {
                                defaultLayout.setVisibility(View.VISIBLE);
                                mrfxRecycleView.setVisibility(View.GONE);
                            } else if (pageNum > 1) {
                                pageNum--;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (pageNum == 1) {
                            defaultLayout.setVisibility(View.VISIBLE);
                            mrfxRecycleView.setVisibility(View.GONE);
                        } else if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                });
    }

    /**
     * Returns a new fragment with an empty arguments Bundle.
     */
    public static MRFXFragment newInstance(String param1) {
        Bundle args = new Bundle();
        MRFXFragment fragment = new MRFXFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called only for accepted responses; it merges one page into dataList and adds date headings.
     */
    private void appendData(HangQingItemBean bean) {
        List<HangQingItemBean> data2 = bean.getData();
        if (null != data2 && data2.size() > 0) {
            if (pageNum == 1) {
                dataList.clear();
                // Resetting the date makes the first item of a fresh page 1 always get a heading.
                lastPubDate = "";
                mrfxRecycleView.setVisibility(View.VISIBLE);
                defaultLayout.setVisibility(View.GONE);
            }
            for (int i = 0; i < data2.size(); i++) {
                HangQingItemBean bean1 = data2.get(i);
                String date = bean1.getPubDate();
                // 日期变化时先插入一条日期标题项
                if (!lastPubDate.equals(date)) {
                    lastPubDate = date;
                    HangQingItemBean bean2 = new HangQingItemBean();
                    bean2.setPubDate(date);
                    bean2.setDataType("1");
                    dataList.add(bean2);
                    dataList.add(data2.get(i));
                } else {
                    dataList.add(data2.get(i));
                }
            }
            // The same list instance is handed to the adapter each time, followed by a full
            // rebind.
            listAdapter.setItems(dataList);
            listAdapter.notifyDataSetChanged();
        } else {
            // An accepted but empty page shows a toast; on page 1 it shows the empty state, and on
            // a later page it steps pageNum back.
            ToastHelper.show(getContext(), "暂无更多每周评述数据");
            if (pageNum == 1) {
                mrfxRecycleView.setVisibility(View.GONE);
                defaultLayout.setVisibility(View.VISIBLE);
            } else if (pageNum > 1) {
                pageNum--;
            }
        }
    }
}
