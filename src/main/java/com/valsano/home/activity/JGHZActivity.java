/*
 * Shows a paged news list filtered by tabs: it reads the member id and device token from MMKV,
 * asks HomeApi for tab preferences, and fills the GridView with the children of the entry whose
 * preference id is 49. Finishing the tab load or picking a tab sets itemId and calls fetchList. On
 * success fetchList runs appendList, which merges the page into dataList with a date header item
 * before each new pubDate. The refresh, load-more and tab-click callbacks share page, itemId,
 * dataList and lastPubDate, so each of them sets page before calling fetchList.
 */
package com.valsano.home.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.valsano.home.model.ZiXunTabBean;

import net.BaseObserver;

import app.home.adapter.PreferenceTabAdapter;
import app.home.adapter.NewsListAdapter2;

import app.imageload.ImageLoader;
import app.imageload.ImageRequestManager;

import app.network2.ApiClient;

import api.HomeApi;

import rx.ProgressTransformers;

import java.util.ArrayList;
import java.util.List;

public class JGHZActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R2.id.jghzRecycleView)
    public RecyclerView jghzRecycleView;
    @BindView(R2.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.gridView)
    public GridView gridView;
    @BindView(R2.id.backImageView)
    public ImageView backImageView;
    @BindView(R2.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.topTitle)
    public TextView topTitle;
    @BindView(R2.id.defaultLayout)
    public LinearLayout defaultLayout;
    private ProgressDialog progressDialog;
    private ImageRequestManager imageLoader;
    private MMKV mmkv;
    private NewsListAdapter2 listAdapter;
    private String memberId;
    private String deviceToken;
    private PreferenceTabAdapter gridAdapter;

    /**
     * Tabs shown in the GridView; grid positions index into this list, so a tab click reads its
     * itemId from here.
     */
    private List<ZiXunTabBean> categoryList = new ArrayList<>();
    /**
     * One-based page number sent with each list request; 1 means the list is rebuilt rather than
     * appended to.
     */
    private int page = 1;
    /**
     * Category id sent with each list request; initView overwrites this default with the itemId
     * intent extra, and bindCategories and tab clicks replace it again.
     */
    private String itemId = "29";
    private int pageSize = 20;
    private String title;

    /**
     * Rows handed to NewsListAdapter2: news items interleaved with date header items whose data
     * type is "1".
     */
    public List<HangQingItemBean> dataList = new ArrayList<>();
    /**
     * pubDate of the last row appended. It is kept across pages, so a date that continues onto the
     * next page gets no second header; empty means no header has been added yet.
     */
    private String lastPubDate = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jghz_acitivity_layout);
        ButterKnife.bind(this);
        initView();
        progressDialog = DialogUtil.createProgressDialog(this, "");
        fetchCategories();
    }

    // 加载分类
    private void fetchCategories() {
        // Asks for tab preferences, sending member id "0" when none is stored, the fixed value "5"
        // and the device token; both callbacks dismiss progressDialog.
        ApiClient.create(HomeApi.class).getZiXunPreference(TextUtils.isEmpty(memberId) ? "0" : memberId, "5", deviceToken)
                .compose(ProgressTransformers.withProgressTextFlag(this, "正在获取信息", false)).subscribe(new BaseObserver<ZiXunTabBean>() {
            @Override
            public void onSuccess(ZiXunTabBean bean) {
                DialogUtil.dismiss(progressDialog);
                // Only a 200 status with a positive result count counts as data; anything else
                // shows the server message. A result that is not a number makes parseInt throw.
                if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                    bindCategories(bean.getData());
                } else {
                    ToastHelper.show(JGHZActivity.this, bean.getMsg());
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DialogUtil.dismiss(progressDialog);
            }
        });
    }

    // 加载资讯列表
    private void fetchList() {
        // Loads page `page` of category itemId, pageSize rows at a time. The caller sets page
        // first, and both callbacks end the refresh and the load-more animations, whichever one
        // started the call.
        ApiClient.create(HomeApi.class).getQuoteNewsPage(memberId, itemId, page, pageSize)
                .compose(ProgressTransformers.withProgressTextFlag(this, "正在获取信息", false)).subscribe(new BaseObserver<HangQingItemBean>() {
            @Override
            public void onSuccess(HangQingItemBean bean) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                    appendList(bean);
                } else {
                    ToastHelper.show(JGHZActivity.this,bean.getMsg());
                    // On failure the first page shows the empty-state layout instead of the list.
                    // A later page rolls page back: a load-more that moved 2 to 3 and failed
                    // returns to 2, so the next pull asks for 3 again.
                    if (page == 1) {
                        defaultLayout.setVisibility(View.VISIBLE);
                        jghzRecycleView.setVisibility(View.GONE);
                    } else if (page > 1) {
                        page = page - 1;
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (page == 1) {
                    defaultLayout.setVisibility(View.VISIBLE);
                    jghzRecycleView.setVisibility(View.GONE);
                } else if (page > 1) {
                    page = page - 1;
                }
            }
        });
    }

    /**
     * Merges one page into dataList. Page 1 first clears the list and lastPubDate and swaps the
     * empty-state layout for the list; later pages append. A null or empty page acts like a
     * failure: a toast, then the empty layout on page 1 or a page rollback on later pages.
     */
    private void appendList(HangQingItemBean bean) {
        List<HangQingItemBean> temp = bean.getData();
        if (temp != null && temp.size() > 0) {
            if (page == 1) {
                dataList.clear();
                lastPubDate = "";
                jghzRecycleView.setVisibility(View.VISIBLE);
                defaultLayout.setVisibility(View.GONE);
            }
            // 按发布日期分组，每组前插入一条日期标题项
            for (int i = 0; i < temp.size(); i++) {
                String time = temp.get(i).getPubDate();
                // A header is added only when the date changes. Dates A, A, B give header A, item,
                // item, header B, item; if the next page starts with B, its rows go straight under
                // the existing B header.
                if (!lastPubDate.equals(time)) {
                    lastPubDate = time;
                    HangQingItemBean mItem = new HangQingItemBean();
                    mItem.setPubDate(time);
                    mItem.setDataType("1");
                    dataList.add(mItem);
                    dataList.add(temp.get(i));
                } else {
                    dataList.add(temp.get(i));
                }
            }
            // The whole list is rebound and redrawn on every page, not just the added range.
            listAdapter.setItems(dataList);
            listAdapter.notifyDataSetChanged();
        } else {
            ToastHelper.show(JGHZActivity.this,"暂无更多数据");
            if (page == 1) {
                jghzRecycleView.setVisibility(View.GONE);
                defaultLayout.setVisibility(View.VISIBLE);
            } else if (page > 1) {
                page = page - 1;
            }
        }
    }

    private void bindCategories(List<ZiXunTabBean> list) {
        // The tab list is rebuilt from scratch and keeps only the child lists of entries whose
        // preference id is 49, in response order.
        categoryList.clear();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String itemId = list.get(i).getPreferenceId();
                if ("49".equals(itemId)) {
                    List<ZiXunTabBean> beans = list.get(i).getChildList();
                    categoryList.addAll(beans);
                }
            }
            gridAdapter.setTabs(categoryList);
            gridAdapter.setSelectedIndex(0);
            gridAdapter.notifyDataSetChanged();
            // The first tab is selected and its itemId loaded right away, so the list follows the
            // grid's highlighted tab.
            itemId = categoryList.get(0).getItemId();
            fetchList();
        }

        // This runs even when the response held no entries, so the listener is registered on every
        // successful tab load.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gridAdapter.setSelectedIndex(position);
                itemId = categoryList.get(position).getItemId();
                gridAdapter.notifyDataSetChanged();
                // Choosing a tab restarts paging at 1 for the new category; appendList clears
                // dataList and lastPubDate again when that page arrives.
                dataList.clear();
                page = 1;
                fetchList();
            }
        });
    }

    public void initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The itemId and title extras replace the field defaults before any request is made.
        itemId = getIntent().getStringExtra("itemId");
        title = getIntent().getStringExtra("title");
        topTitle.setText(title);
        backImageView.setBackgroundResource(R.drawable.top_back_pic);

        topBackBtn.setOnClickListener(this);
        backImageView.setOnClickListener(this);

        mmkv = MMKV.defaultMMKV();
        // Member id falls back to "0" when none is stored; the device token falls back to empty.
        memberId = mmkv.decodeString("memberID", "0");
        deviceToken = mmkv.decodeString("deviceToken", "");

        gridAdapter = new PreferenceTabAdapter(this);
        gridView.setAdapter(gridAdapter);
        listAdapter = new NewsListAdapter2(this);
        imageLoader = ImageLoader.with(this);
        listAdapter.setImageLoader(imageLoader);
        jghzRecycleView.setHasFixedSize(true);
        jghzRecycleView.setLayoutManager(new LinearLayoutManager(JGHZActivity.this, RecyclerView.VERTICAL, false));
        jghzRecycleView.setNestedScrollingEnabled(false);
        listAdapter.notifyDataSetChanged();
        jghzRecycleView.setAdapter(listAdapter);
        // Tab loading starts here, before the refresh header, footer and listeners below are set.
        fetchCategories();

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
                // While the empty-state layout is showing, pulling up retries the first page
                // instead of advancing; otherwise page moves forward by one before fetching.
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
     * Both back controls close the activity.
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
