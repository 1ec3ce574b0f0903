/*
 * Shows one paged news list for a fixed category, with delete actions on its rows. On first
 * visibility it starts the loading animation and calls loadList. Refresh and load-more change
 * pageNum and call loadList again, and accepted pages pass through appendData, which appends items
 * as they come with no date headings. A row action from the adapter calls requestDelete, which
 * posts a care-status change and removes the item from dataList only when the server accepts it.
 * initListener creates the adapter and reads deviceToken, so it must run before onFirstVisible.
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
import com.valsano.home.model.HangQingItemBean;

import androidx.annotation.NonNull;

import rx.ProgressTransformers;

import api.HomeApi;

import app.network2.ApiClient;

import app.imageload.ImageLoader;

import app.imageload.ImageRequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.home.adapter.NewsListAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 每周评述
 */
public class MZPSFragment extends LazyLoadFragment {

    @BindView(R.id.mzpsRecycleView)
    public RecyclerView mzpsRecycleView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.defaultLayout)
    public RelativeLayout defaultLayout;
    @BindView(R.id.loadingLayout)
    public RelativeLayout loadingLayout;
    @BindView(R.id.loadingImg)
    public ImageView loadingImg;
    /**
     * Reports row actions back to the fragment as a position and a type string.
     */
    private NewsListAdapter listAdapter;
    private RequestManager imageLoader;
    private ProgressDialog loadingDialog;
    private ProgressDialog deleteDialog;
    private int pageNum = 1;
    /**
     * Passed to the adapter, so adapter positions index this list directly.
     */
    private List<HangQingItemBean> dataList = new ArrayList<HangQingItemBean>();
    private String memberId;
    /**
     * Fixed category sent with every list request; nothing in this class changes it.
     */
    private String categoryId = "196";
    private int pageSize = 20;
    private boolean isFirstLoad = true;
    private String deviceToken;
    @Override
    public void onFirstVisible() {
        // Only the first call shows the loading state and fetches page 1; later calls resume image
        // loading and rebind the existing rows.
        if (isFirstLoad) {
            mzpsRecycleView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingImg.getBackground();
            animationDrawable.start();//开始动画效果
            loadList();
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
        return R.layout.mzps_fragment_layout;
    }

    @Override
    public void initView() {
        memberId = MMKV.defaultMMKV().decodeString("memberID", "0");
    }

    @Override
    public void initListener() {
        MMKV mmkv = MMKV.defaultMMKV();
        // Missing keys yield an empty token and member "0"; initListener reads memberId again, so
        // it is current even if initView's read was earlier.
        deviceToken = mmkv.decodeString("deviceToken", "");
        memberId = mmkv.decodeString("memberID", "0");
        listAdapter = new NewsListAdapter(getContext());
        imageLoader = ImageLoader.with(this);
        listAdapter.setImageLoader((ImageRequestManager) imageLoader);
        mzpsRecycleView.setHasFixedSize(true);
        mzpsRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mzpsRecycleView.setNestedScrollingEnabled(false);
        listAdapter.notifyDataSetChanged();
        mzpsRecycleView.setAdapter(listAdapter);
        // The item is looked up by position when the action fires, and the adapter's type is
        // forwarded and becomes careType in the request.
        listAdapter.setItemListener(new NewsListAdapter.ItemActionListener() {
            @Override
            public void onItemAction(int position, String type) {
                requestDelete(dataList.get(position), type, position);
            }
        });

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 so the list is replaced rather than appended to.
                pageNum = 1;
                loadList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While the empty state is showing, load-more retries page 1 instead of moving to
                // the next page.
                if (defaultLayout.getVisibility() == View.VISIBLE) {
                    pageNum = 1;
                } else {
                    pageNum++;
                }
                loadList();
            }
        });
    }

    private void loadList() {
        ApiClient.create(HomeApi.class)
                .getQuoteNewsList(memberId, categoryId, pageNum, pageSize)
                .compose(ProgressTransformers.withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<HangQingItemBean>() {
                    @Override
                    public void onSuccess(HangQingItemBean bean) {
                        // Any response, accepted or not, ends the initial loading state.
                        loadingLayout.setVisibility(View.GONE);
                        AnimationDrawable animationDrawable = (AnimationDrawable) loadingImg.getBackground();
                        animationDrawable.stop();//停止动画效果
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // Integer.parseInt throws NumberFormatException if the result field is not
                        // numeric.
                        if ((bean.getStatuscode() == 200) && (Integer.parseInt(bean.getResult()) > 0)) {
                            appendData(bean);
                        } else {
                            ToastHelper.show(getContext(), bean.getMsg());
                            // A rejected page 1 keeps any rows already shown with only a toast;
                            // when no list is showing, it shows the empty state. A rejected
                            // later page is stepped back.
                            if (pageNum != 1) {
                                pageNum--;
                            } else if (mzpsRecycleView.getVisibility() != View.VISIBLE) {
                                defaultLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DialogUtil.dismiss(loadingDialog);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // A failure on page 1 swaps the loading view for the empty state; a
                        // failure on a later page only steps pageNum back so that page is
                        // requested again.
                        if (pageNum == 1) {
                            defaultLayout.setVisibility(View.VISIBLE);
                            mzpsRecycleView.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                            AnimationDrawable animationDrawable = (AnimationDrawable) loadingImg.getBackground();
                            animationDrawable.stop();//停止动画效果
                        } else if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                });
    }

    /**
     * Sends careStatus "2" for the item, using the adapter's action type as careType. The item,
     * captured when the action fired, is removed only after status 200 and a positive
     * result.
     */
    private void requestDelete(HangQingItemBean item, String dataSource, int position) {
        // umengToken comes from the stored device token, and dataSource from the item itself
        // rather than from the action type.
        Map<String, String> params = new HashMap<>();
        params.put("umengToken", deviceToken);
        params.put("memberId", memberId);
        params.put("itemId", item.getItemId());
        params.put("newsId", item.getNewsId());
        params.put("careType", dataSource);
        params.put("careStatus", "2");
        params.put("dataSource", item.getDataSource());
        // The progress dialog is shown before the request is sent and dismissed in both the
        // success and error callbacks.
        deleteDialog = DialogUtil.showProgress(getContext(), "删除中...");
        ApiClient.create(HomeApi.class)
                .setMemberCare(params)
                .compose(ProgressTransformers.withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        DialogUtil.dismiss(deleteDialog);
                        // The server message is shown whether or not the delete is accepted.
                        ToastHelper.show(getContext(), bean.getMsg());
                        if ((bean.getStatuscode() == 200) && (Integer.parseInt(bean.getResult()) > 0)) {
                            // The item is removed by object, not by the captured position, so the
                            // right row goes even if earlier rows have moved since the action.
                            dataList.remove(item);
                            listAdapter.setItems(dataList);
                            listAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DialogUtil.dismiss(deleteDialog);
                    }
                });
    }

    /**
     * Returns a new fragment with an empty arguments Bundle.
     */
    public static MZPSFragment newInstance(String param1) {
        Bundle args = new Bundle();
        MZPSFragment fragment = new MZPSFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called only for accepted responses; it adds items in server order, with no date headings.
     */
    private void appendData(HangQingItemBean bean) {
        List<HangQingItemBean> data = bean.getData();
        if (null != data && data.size() > 0) {
            // Page 1 clears the old rows first and makes sure the list is showing instead of the
            // empty state.
            if (pageNum == 1) {
                dataList.clear();
                mzpsRecycleView.setVisibility(View.VISIBLE);
                defaultLayout.setVisibility(View.GONE);
            }
            for (HangQingItemBean bean1 : data) {
                dataList.add(bean1);
            }
            listAdapter.setItems(dataList);
            listAdapter.notifyDataSetChanged();
        } else {
            // An accepted but empty page shows a toast; on page 1 it shows the empty state, and on
            // a later page it steps pageNum back so load-more asks for that page again.
            ToastHelper.show(getContext(), "暂无更多每周评述数据");
            if (pageNum == 1) {
                mzpsRecycleView.setVisibility(View.GONE);
                defaultLayout.setVisibility(View.VISIBLE);
            } else if (pageNum > 1) {
                pageNum--;
            }
        }
    }
}
