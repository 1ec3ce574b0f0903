/*
 * Shows a paged news list for one category id taken from the intent, grouping rows by postDate and
 * opening a share popup when a row is clicked. fetchList asks HomeApi for page `page`. On success
 * appendList merges the page into dataList, inserting a header item before each new postDate and
 * marking every news row with data type "3". The refresh, load-more and fetch callbacks share
 * page, dataList and lastPostDate, and each path sets page before calling fetchList.
 */
package com.valsano.home.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import share.SharePopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.ClickGuard;
import util.DialogUtil;
import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.R2;
import com.valsano.home.model.HangQingItemBean;

import net.BaseObserver;

import app.home.adapter.HangQingAdapter;

import app.network2.ApiClient;

import api.HomeApi;

import rx.ProgressTransformers;

import java.util.ArrayList;
import java.util.List;

public class JRKXActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R2.id.jrkxRecycleView)
    public RecyclerView jrkxRecycleView;
    @BindView(R2.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.backImageView)
    public ImageView backImageView;
    @BindView(R2.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.topTitle)
    public TextView topTitle;
    @BindView(R2.id.defaultLayout)
    public RelativeLayout defaultLayout;
    @BindView(R2.id.parentLayout)
    public LinearLayout parentLayout;

    private ProgressDialog progressDialog;
    private MMKV mmkv;
    private HangQingAdapter listAdapter;
    private String memberId;

    /**
     * One-based page number; 1 rebuilds the list, higher values append.
     */
    private int page = 1;
    /**
     * Default category id, replaced in initView by the itemId intent extra before the first
     * request.
     */
    private String itemId = "99";
    private int pageSize = 20;

    private String title;
    private SharePopupWindow shareHelper;
    /**
     * One ClickGuard instance, passed to the share popup on every row click.
     */
    private ClickGuard helper = new ClickGuard();

    /**
     * Adapter rows: date headers with data type "1" and news rows retagged to "3" by appendList.
     */
    public List<HangQingItemBean> dataList = new ArrayList<>();
    /**
     * postDate of the last appended row. It is carried across pages so a date spanning two pages
     * keeps one header; it is empty before the first header.
     */
    private String lastPostDate = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jrkx_activity_layout);
        ButterKnife.bind(this);
        initView();
        progressDialog = DialogUtil.createProgressDialog(this, "");
        // The first page loads only after initView has read the intent and member id and set up
        // the adapter, since fetchList uses all of them.
        fetchList();
    }

    // 加载列表
    private void fetchList() {
        // Requests page `page` of itemId. Both callbacks dismiss progressDialog and end the
        // refresh and load-more animations, whichever one started the request.
        ApiClient.create(HomeApi.class).getTodayNewsArticleList(memberId, itemId, page, pageSize)
                .compose(ProgressTransformers.withProgressTextFlag(this, "正在获取信息", false)).subscribe(new BaseObserver<HangQingItemBean>() {
            @Override
            public void onSuccess(HangQingItemBean itemBean) {
                DialogUtil.dismiss(progressDialog);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Only status 200 with a positive result count reaches appendList. Otherwise a
                // failure on page 1 shows the empty layout, and a later page steps page back: a
                // failed page 3 returns to 2, so the next pull retries 3.
                if (itemBean.getStatuscode() == 200 && Integer.parseInt(itemBean.getResult()) > 0) {
                    appendList(itemBean);
                } else {
                    ToastHelper.show(JRKXActivity.this, itemBean.getMsg());
                    if (page == 1) {
                        defaultLayout.setVisibility(View.VISIBLE);
                        jrkxRecycleView.setVisibility(View.GONE);
                    } else if (page > 1) {
                        page = page - 1;
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DialogUtil.dismiss(progressDialog);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (page == 1) {
                    defaultLayout.setVisibility(View.VISIBLE);
                    jrkxRecycleView.setVisibility(View.GONE);
                } else if (page > 1) {
                    page = page - 1;
                }
            }
        });
    }

    /**
     * Page 1 clears dataList and lastPostDate and shows the list over the empty layout; later
     * pages append. A null or empty page shows a toast and is handled like a failed fetch.
     */
    private void appendList(HangQingItemBean itemBean) {
        List<HangQingItemBean> temp = itemBean.getData();
        if (temp != null && temp.size() > 0) {
            if (page == 1) {
                dataList.clear();
                lastPostDate = "";
                jrkxRecycleView.setVisibility(View.VISIBLE);
                defaultLayout.setVisibility(View.GONE);
            }
            // 按发布日期分组，每组前插入一条日期标题项
            for (int i = 0; i < temp.size(); i++) {
                String time = temp.get(i).getPostDate();
                // A header is inserted only on a date change: dates X, X, Y produce header X, row,
                // row, header Y, row. The response objects themselves get data type "3" before
                // being added.
                if (!lastPostDate.equals(time)) {
                    lastPostDate = time;
                    HangQingItemBean mItem = new HangQingItemBean();
                    mItem.setPostDate(time);
                    mItem.setDataType("1");
                    dataList.add(mItem);
                    temp.get(i).setDataType("3");
                    dataList.add(temp.get(i));
                } else {
                    temp.get(i).setDataType("3");
                    dataList.add(temp.get(i));
                }
            }
            // Rebinds the full list and redraws everything after each page.
            listAdapter.setItems(dataList);
            listAdapter.notifyDataSetChanged();
        } else {
            ToastHelper.show(JRKXActivity.this,"暂无更多数据");
            if (page == 1) {
                jrkxRecycleView.setVisibility(View.GONE);
                defaultLayout.setVisibility(View.VISIBLE);
            } else if (page > 1) {
                page = page - 1;
            }
        }
    }

    public void initView() {
        // 适配状态栏
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        itemId = getIntent().getStringExtra("itemId");
        title = getIntent().getStringExtra("title");
        topTitle.setText(title);
        backImageView.setBackgroundResource(R.drawable.top_back_pic);
        backImageView.setOnClickListener(this);
        topBackBtn.setOnClickListener(this);

        mmkv = MMKV.defaultMMKV();
        memberId = mmkv.decodeString("memberID", "0");
        listAdapter = new HangQingAdapter(JRKXActivity.this);
        jrkxRecycleView.setHasFixedSize(true);
        jrkxRecycleView.setLayoutManager(new LinearLayoutManager(JRKXActivity.this, RecyclerView.VERTICAL, false));
        jrkxRecycleView.setNestedScrollingEnabled(false);
        listAdapter.notifyDataSetChanged();
        jrkxRecycleView.setAdapter(listAdapter);

        // One popup is created here and reused for every share.
        if (shareHelper == null) {
            shareHelper = new SharePopupWindow();
        }

        listAdapter.setClickListener(new HangQingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, HangQingItemBean item) {
                // The share fields come from the clicked row. The thumbnail is the first entry of
                // its image list, or empty when that list is null or empty.
                String shareImgUrl = item.getShareImgUrl();
                String shareUrl = item.getShareUrl();
                String shareTitle = item.getTitle();
                String shareDesc = item.getArticleContent();
                String thumb = "";
                if (item.getImageList() != null && item.getImageList().size() > 0) {
                    thumb = (String) item.getImageList().get(0);
                }
                // The popup is shown anchored to parentLayout, then given the row's data source,
                // news id, thumbnail and the click guard.
                shareHelper.show(parentLayout, JRKXActivity.this, shareImgUrl, shareUrl, shareTitle, shareDesc);
                shareHelper.setNewsInfo(item.getDataSource(), item.getNewsId(), thumb);
                shareHelper.setClickGuard(helper);
            }
        });

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                fetchList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While the empty layout is visible, pulling up reloads page 1 rather than
                // advancing past a page that never loaded.
                if (defaultLayout.getVisibility() == View.VISIBLE) {
                    page = 1;
                } else {
                    page = page + 1;
                }
                fetchList();
            }
        });
    }

    /**
     * Either back control finishes the activity.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.topBackBtn) {
            finish();
        } else if (id == R.id.backImageView) {
            finish();
        }
    }

}
