/*
 * Shows a paged, pull-to-refresh list of news items for one channel, whose id and title come from
 * the launching intent. onCreate binds the views, sets up the list and refresh layout, then asks
 * for page 1. Each refresh or load-more adjusts the shared page counter and calls requestList, and
 * a good reply goes to bindData. bindData rebuilds itemList on page 1 from top, hot and grouped
 * items, appends article items on every page, then hands the list to the adapter. A failed or
 * empty page moves the counter back, or on page 1 swaps in the empty view; tapping an item's care
 * action needs a login and then posts a care update.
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

import util.ClickGuard;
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
import com.valsano.home.model.ZiXunItemBean;
import com.valsano.home.model.ZiXunTotalBean;

import router.Router;

import api.HomeApi;

import app.home.adapter.NewsAdapter2;
import app.imageload.ImageLoader;
import app.imageload.ImageRequestManager;
import app.network2.ApiClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.BaseObserver;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import rx.ProgressTransformers;

import ui.callback.UpdateCheckListener;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZiXunAllActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The bound fields are filled by the binding class when ButterKnife.bind runs in onCreate, so
     * they are null before that call and after unbind.
     */
    @BindView(2648)
    public RecyclerView allRecycleView;
    @BindView(3228)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(2670)
    public ImageView backImageView;
    @BindView(3327)
    public FrameLayout topBackBtn;
    @BindView(3324)
    public Toolbar toolbar;
    @BindView(3333)
    public TextView topTitle;
    @BindView(2769)
    public RelativeLayout defaultLayout;

    private NewsAdapter2 adapter;
    private MMKV mmkv;
    /**
     * One-based page index sent with every list request; load-more raises it, refresh resets it to
     * 1, and a failed or empty later page lowers it again.
     */
    private int page = 1;
    private ImageRequestManager imageLoader;
    private String memberId;
    private String title;
    /**
     * Rows shown by the adapter; this list is passed whole to adapter.setItems after each change,
     * and the item listener's position indexes into it.
     */
    private List<ZiXunItemBean> itemList = new ArrayList<>();
    /**
     * Replaced in initView by the "itemId" intent extra, which is null if the launching intent did
     * not set it.
     */
    private String channelId = "145";

    /**
     * Rows asked for per request; the page counter moves in steps of one page of this size.
     */
    private int pageSize = 20;
    private String deviceToken;
    /**
     * Created in onCreate and replaced by sendCareRequest; the request callbacks close whichever
     * dialog is current.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initView reads bound views, so ButterKnife.bind must come after setContentView and
        // before initView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zixun_all_activity_layout);
        ButterKnife.bind(this);
        initView();
        progressDialog = DialogUtil.createProgressDialog(this, "数据请求中...");
        // The dialog is created before the first request so its callbacks have one to close.
        requestList();
    }

    private void initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        channelId = getIntent().getStringExtra("itemId");
        title = getIntent().getStringExtra("title");
        topTitle.setText(title);
        backImageView.setBackgroundResource(R.drawable.top_back_pic);
        topBackBtn.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        mmkv = MMKV.defaultMMKV();
        // With nothing stored, memberId falls back to "0" and deviceToken to an empty string; both
        // are sent with later requests.
        memberId = mmkv.decodeString("memberID", "0");
        deviceToken = mmkv.decodeString("deviceToken", "");
        adapter = new NewsAdapter2(this);
        imageLoader = ImageLoader.with(this);
        adapter.setImageLoader(imageLoader);
        allRecycleView.setHasFixedSize(true);
        allRecycleView.setLayoutManager(new LinearLayoutManager(ZiXunAllActivity.this, RecyclerView.VERTICAL, false));
        allRecycleView.setNestedScrollingEnabled(false);
        adapter.notifyDataSetChanged();
        allRecycleView.setAdapter(adapter);
        // The listener gets the tapped position and a reason string; a logged-out user gets a
        // toast and the login route instead of a request.
        adapter.setListener((position, reason) -> {
            boolean flag = ClickGuard.isLoggedIn();
            if (!flag) {
                ToastHelper.show(ZiXunAllActivity.this, "请先登录");
                openLogin(this);
                return;
            }
            // The position must still match itemList when tapped; on success the row is removed by
            // its item.
            updateCare(this, itemList.get(position), reason, position);
        });
        // Header and footer give the pull-down refresh and pull-up load-more gestures that drive
        // the two listeners below.
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes bindData clear itemList and rebuild it, rather than append to it.
                page = 1;
                loadList(ZiXunAllActivity.this);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With the empty view shown, loading more starts over from the first page
                if (defaultLayout.getVisibility() == View.VISIBLE) {
                    page = 1;
                } else {
                    // For example page 2 becomes 3; if page 3 then fails or is empty, requestList
                    // or bindData brings it back to 2.
                    page++;
                }
                loadList(ZiXunAllActivity.this);
            }
        });
    }

    /**
     * Sends a care update for one item, built from the stored member and device values plus the
     * item's ids and source; careStatus is always the constant "2" and careType is the reason from
     * the listener.
     */
    private void sendCareRequest(ZiXunItemBean item, String relString, int position) {
        HashMap<String, String> updateMap = new HashMap<>();
        updateMap.put("umengToken", deviceToken);
        updateMap.put("memberId", memberId);
        updateMap.put("itemId", item.getItemId());
        updateMap.put("newsId", item.getNewsId());
        updateMap.put("careType", relString);
        updateMap.put("careStatus", "2");
        updateMap.put("dataSource", item.getDataSource());
        // A new dialog is shown for this request and stored in the field, so both callbacks below
        // dismiss this one.
        progressDialog = DialogUtil.show(this, "删除中...");
        ApiClient.create(HomeApi.class).setMemberCare(updateMap)
                .compose(ProgressTransformers.withProgressTextFlag(this, "正在获取信息", false))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        DialogUtil.dismiss(progressDialog);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        DialogUtil.dismiss(progressDialog);
                        ToastHelper.show(ZiXunAllActivity.this, baseBean.getMsg());
                        // Counts as done only for status 200 and a result that parses to a
                        // positive integer; a result that is not a decimal integer makes
                        // Integer.parseInt throw.
                        if (baseBean.getStatuscode() == 200 && Integer.parseInt(baseBean.getResult()) > 0) {
                            // Removing the item shifts later rows up, so the whole list is
                            // refreshed.
                            itemList.remove(item);
                            adapter.setItems(itemList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Static entry the refresh listeners use to reach the private requestList.
     */
    public static void loadList(ZiXunAllActivity activity) {
        activity.requestList();
    }

    /**
     * Fetches the current page for the stored member and channel; the page value is read when the
     * call is built, so listeners must set it first.
     */
    private void requestList() {
        ApiClient.create(HomeApi.class).getMulNewsIndexTotal(memberId, channelId, page, pageSize)
                .compose(ProgressTransformers.withProgressTextFlag(this, "正在获取信息", false))
                .subscribe(new BaseObserver<ZiXunTotalBean>() {
                    @Override
                    public void onSuccess(ZiXunTotalBean baseBean) {
                        DialogUtil.closeProgressDialog(progressDialog);
                        // Both indicators are finished whichever gesture started the request, and
                        // before any data is bound.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (baseBean.getStatuscode() == 200 && Integer.parseInt(baseBean.getResult()) > 0) {
                            onDataLoaded(ZiXunAllActivity.this, baseBean);
                        } else {
                            ToastHelper.show(ZiXunAllActivity.this, baseBean.getMsg());
                            // Example: a bad reply for page 3 sets page to 2, so the next
                            // load-more asks for page 3 again; on page 1 the empty view replaces
                            // the list.
                            if (page == 1) {
                                defaultLayout.setVisibility(View.VISIBLE);
                                allRecycleView.setVisibility(View.GONE);
                            } else if (page > 1) {
                                page--;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        DialogUtil.closeProgressDialog(progressDialog);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // A network or parsing error is handled the same way as a bad reply, minus
                        // the toast.
                        if (page == 1) {
                            defaultLayout.setVisibility(View.VISIBLE);
                            allRecycleView.setVisibility(View.GONE);
                        } else if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Turns one reply into rows; if the reply's data is null nothing changes, and at least one of
     * the five lists must be non-empty to count as data.
     */
    private void bindData(ZiXunTotalBean baseBean) {
        ZiXunTotalBean totalBean = baseBean.getData();
        if (totalBean != null) {
            List<ZiXunItemBean> topList = totalBean.getTopList();
            List<ZiXunItemBean> hotList = totalBean.getHotList();
            List<ZiXunItemBean> hotCommentList = totalBean.getHotCommentList();
            List<ZiXunItemBean> reCommendList = totalBean.getReCommendList();
            List<ZiXunItemBean> newsArticleList = totalBean.getNewsArticleList();
            if ((topList != null && topList.size() != 0) || (hotList != null && hotList.size() != 0) || (hotCommentList != null && hotCommentList.size() != 0) || (reCommendList != null && reCommendList.size() != 0) || (newsArticleList != null && newsArticleList.size() != 0)) {
                // Example: page 1 with 3 top, 2 hot, some hot comments, no recommendations and 20
                // articles gives 3 + 2 + 1 + 20 = 26 rows; page 2 then only appends its articles.
                if (page == 1) {
                    itemList.clear();
                    allRecycleView.setVisibility(View.VISIBLE);
                    defaultLayout.setVisibility(View.GONE);
                    if (topList != null && topList.size() > 0) {
                        for (int i = 0; i < topList.size(); i++) {
                            itemList.add(topList.get(i));
                        }
                    }
                    if (hotList != null && hotList.size() > 0) {
                        for (int i = 0; i < hotList.size(); i++) {
                            itemList.add(hotList.get(i));
                        }
                    }
                    // Hot comments are shown as one grouped item
                    if(hotCommentList!=null && hotCommentList.size()>0){
                        ZiXunItemBean itemBean = new ZiXunItemBean();
                        itemBean.setHotCommentList(hotCommentList);
                        itemBean.setDataType("8");
                        itemList.add(itemBean);
                    }
                    // Recommendations are shown as one grouped item
                    if(reCommendList!=null && reCommendList.size()>0){
                        ZiXunItemBean itemBean = new ZiXunItemBean();
                        itemBean.setReCommendList(reCommendList);
                        itemBean.setDataType("9");
                        itemList.add(itemBean);
                    }
                }
                // Articles are appended on every page, after the page-1 items when page is 1.
                if (newsArticleList != null && newsArticleList.size() > 0) {
                    for (int i = 0; i < newsArticleList.size(); i++) {
                        itemList.add(newsArticleList.get(i));
                    }
                }
                adapter.setItems(itemList);
                adapter.notifyDataSetChanged();
            } else {
                // An empty later page undoes its increment; an empty first page shows the empty
                // view.
                if (page > 1) {
                    page--;
                } else {
                    defaultLayout.setVisibility(View.VISIBLE);
                    allRecycleView.setVisibility(View.GONE);
                }
                ToastHelper.show(ZiXunAllActivity.this, "暂无数据");
            }
        }
    }

    /**
     * Static forwarder from the request callback to the private bindData.
     */
    public static void onDataLoaded(com.valsano.home.activity.ZiXunAllActivity activity, com.valsano.home.model.ZiXunTotalBean baseBean) {
        activity.bindData(baseBean);
    }

    /**
     * Static forwarder used by the item listener when the user is not logged in.
     */
    public static void openLogin(com.valsano.home.activity.ZiXunAllActivity activity) {
        activity.navigateToLogin();
    }

    /**
     * Looks up the UpdateCheckListener registered with Router and calls onUpdateCheck with this
     * activity.
     */
    private void navigateToLogin() {
        UpdateCheckListener listener = Router.get(UpdateCheckListener.class);
        listener.onUpdateCheck(this);
    }

    /**
     * Static forwarder from the item listener to the private sendCareRequest.
     */
    public static void updateCare(com.valsano.home.activity.ZiXunAllActivity activity, com.valsano.home.model.ZiXunItemBean ZiXunItemBean, java.lang.String relString, int position) {
        activity.sendCareRequest(ZiXunItemBean, relString, position);
    }

    /**
     * Static accessors give other code reach into the page counter, item list, adapter and dialog;
     * setPage also returns the value it stored.
     */
    public static int getPage(com.valsano.home.activity.ZiXunAllActivity activity) {
        return activity.page;
    }

    public static int setPage(com.valsano.home.activity.ZiXunAllActivity activity, int page) {
        activity.page = page;
        return page;
    }

    public static List getItemList(com.valsano.home.activity.ZiXunAllActivity activity) {
        return activity.itemList;
    }

    public static NewsAdapter2 getAdapter(com.valsano.home.activity.ZiXunAllActivity activity) {
        return activity.adapter;
    }

    public static ProgressDialog getProgressDialog(com.valsano.home.activity.ZiXunAllActivity activity) {
        return activity.progressDialog;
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
