/*
 * Shows a paged list of news items for the item id passed in the intent, with pull-to-refresh and
 * load-more, and lets the user remove an entry through the adapter's item callback. initView reads
 * the intent and stored member data, builds the list, then calls fetchList. Refresh and load-more
 * only set page before calling fetchList again. fetchList passes good responses to applyList,
 * which replaces items on page 1 and appends on later pages. On failure, page 1 shows
 * defaultLayout and later pages roll page back. cancelFavorite posts the removal and drops the
 * entry from items when the server reports success.
 */
package com.valsano.home.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindView;
import butterknife.ButterKnife;

import util.DialogUtil;
import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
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
import androidx.annotation.Nullable;

import rx.ProgressTransformers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.home.adapter.NewsListAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import api.HomeApi;

import app.network2.ApiClient;

import app.imageload.ImageLoader;

import app.imageload.ImageRequestManager;

import net.BaseObserver;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class GJYCActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in initView, then replaced by the dialog shown in cancelFavorite; both response
     * handlers dismiss whichever one it holds.
     */
    private ProgressDialog progressDialog;

    @BindView(R.id.gjycRecycleView)
    public RecyclerView gjycRecycleView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.backImageView)
    public ImageView backImageView;
    @BindView(R.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.topTitle)
    public TextView topTitle;


    @BindView(R.id.defaultLayout)
    public RelativeLayout defaultLayout;

    /**
     * Read once from MMKV in initView; an empty string when nothing is stored.
     */
    private String deviceToken;
    /**
     * Defaults to "0" when no member id is stored, and is sent with every list and removal
     * request.
     */
    private String memberId;

    /**
     * This starting value is replaced in initView by the intent extra, which is null when the
     * extra is absent.
     */
    private String itemId = "145";
    private String title;
    /**
     * 1-based page number. It moves forward before a request and is rolled back when that request
     * brings nothing, so it always names the last page that loaded.
     */
    private int page = 1;
    private NewsListAdapter adapter;
    private int pageSize = 20;
    private ImageRequestManager imageLoader;
    /**
     * Backing list for the adapter. It is cleared only when page 1 loads and is appended to on
     * later pages.
     */
    private List<HangQingItemBean> items = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gjyc_activity_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        itemId = getIntent().getStringExtra("itemId");
        title = getIntent().getStringExtra("title");

        topTitle.setText(title);

        backImageView.setBackgroundResource(R.drawable.top_back_pic);
        backImageView.setOnClickListener(this);
        topBackBtn.setOnClickListener(this);

        MMKV mmkv = MMKV.defaultMMKV();
        deviceToken = mmkv.decodeString("deviceToken", "");
        memberId = mmkv.decodeString("memberID", "0");

        adapter = new NewsListAdapter(this);
        imageLoader = ImageLoader.get(this);
        adapter.setImageLoader(imageLoader);

        gjycRecycleView.setHasFixedSize(true);
        gjycRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        gjycRecycleView.setNestedScrollingEnabled(false);
        adapter.notifyDataSetChanged();
        gjycRecycleView.setAdapter(adapter);

        progressDialog = DialogUtil.createProgressDialog(this, "");

        fetchList();

        // The position is used directly as an index into items, so the adapter's rows must stay in
        // the same order as this list.
        adapter.setItemListener(new NewsListAdapter.ItemActionListener() {
            @Override
            public void onItemAction(int position, String method) {
                cancelFavorite(items.get(position), method, position);
            }
        });

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-down always reloads from the first page; applyList then clears the old
                // rows.
                page = 1;
                fetchList();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // While the empty-state layout is showing, nothing has loaded yet, so load-more
                // retries page 1 instead of moving to page 2.
                if (defaultLayout.getVisibility() == View.VISIBLE) {
                    page = 1;
                } else {
                    page += 1;
                }
                fetchList();
            }
        });

    }

    /**
     * Sends careStatus "2" with the row's item, news and data-source ids, using method as
     * careType. When the server reports success, the row is removed from items and the list is
     * redrawn; an error only closes the dialog.
     */
    private void cancelFavorite(HangQingItemBean itemBean, String method, int position) {

        Map<String, String> params = new HashMap<>();
        params.put("umengToken", deviceToken);
        params.put("memberId", memberId);
        params.put("itemId", itemBean.getItemId());
        params.put("newsId", itemBean.getNewsId());
        params.put("careType", method);
        params.put("careStatus", "2");
        params.put("dataSource", itemBean.getDataSource());

        progressDialog = DialogUtil.show(this, "删除中...");

        HomeApi homeApi = ApiClient.create(HomeApi.class);
        homeApi.setMemberCare(params).compose(ProgressTransformers.<BaseBean>withProgressTextFlag(this, "正在获取信息", false))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismiss(progressDialog);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {

                        DialogUtil.dismiss(progressDialog);

                        ToastHelper.show(GJYCActivity.this, baseBean.getMsg());

                        // parseInt throws if the result string is not a number, so removal needs a
                        // 200 status and a positive numeric result. items.remove drops the first
                        // entry equal to itemBean.
                        if (baseBean.getStatuscode() == 200 && Integer.parseInt(baseBean.getResult()) > 0) {
                            items.remove(itemBean);
                            adapter.setItems(items);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Loads the current page of pageSize rows for itemId. Both callbacks close the dialog and end
     * any refresh or load-more animation before deciding what to show.
     */
    private void fetchList() {
        //获取行情
        HomeApi homeApi = ApiClient.create(HomeApi.class);
        homeApi.getQuoteNewsList(memberId, itemId, page, pageSize)
                .compose(ProgressTransformers.<HangQingItemBean>withProgressTextFlag(this, "正在获取信息", false))
                .subscribe(new BaseObserver<HangQingItemBean>() {
                    @Override
                    public void onSuccess(HangQingItemBean newsBean) {

                        DialogUtil.dismiss(progressDialog);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();

                        // A 200 status with a positive numeric result counts as success. Otherwise
                        // the server message is shown and the page is handled as a failure.
                        if (newsBean.getStatuscode() == 200 && Integer.parseInt(newsBean.getResult()) > 0) {
                            applyList(newsBean);
                        } else {
                            ToastHelper.show(GJYCActivity.this, newsBean.getMsg());
                            // With nothing shown yet, page 1 switches to the empty layout. On a
                            // later page the counter drops back, for example from 3 to 2, so the
                            // next load-more asks for page 3 again.
                            if (page == 1) {
                                defaultLayout.setVisibility(View.VISIBLE);
                                gjycRecycleView.setVisibility(View.GONE);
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

                        // Same fallback as a rejected response: empty layout on page 1, otherwise
                        // undo the page step.
                        if (page == 1) {
                            defaultLayout.setVisibility(View.VISIBLE);
                            gjycRecycleView.setVisibility(View.GONE);
                        } else if (page > 1) {
                            page = page - 1;
                        }
                    }
                });
    }

    /**
     * Merges one successful response into items according to the current page.
     */
    private void applyList(HangQingItemBean newsBean) {

        List<HangQingItemBean> data = newsBean.getData();
        if (data != null && data.size() > 0) {
            // The old rows are discarded only here, so a refresh replaces the list while later
            // pages are appended to it.
            if (page == 1) {
                items.clear();
                gjycRecycleView.setVisibility(View.VISIBLE);
                defaultLayout.setVisibility(View.GONE);
            }
            for (HangQingItemBean itemBean : data) {
                items.add(itemBean);
            }
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        } else {
            ToastHelper.show(GJYCActivity.this, "暂无更多数据");
            // Empty data on page 1 shows the empty layout. On a later page it undoes the
            // increment, so page still points at the last page that held rows.
            if (page == 1) {
                gjycRecycleView.setVisibility(View.GONE);
                defaultLayout.setVisibility(View.VISIBLE);
            } else if (page > 1) {
                page = page - 1;
            }
        }
    }

    /**
     * The back image and the frame around it both close the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topBackBtn:
                finish();
                break;
            case R.id.backImageView:
                finish();
                break;
        }
    }
}
