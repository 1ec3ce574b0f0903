/*
 * Shows a grid of tabs above a paged news list with pull-to-refresh and load-more. onCreate binds
 * the views, then initView reads the intent extras and the MMKV values, wires the adapters and
 * refresh listeners, and calls loadTabs. bindTabs fills the grid and loads the first tab through
 * loadNewsList, and bindNewsList merges each page into itemList. The fields pageNo, itemId and
 * itemList are shared by the listeners and the network callbacks. Every failure path puts pageNo
 * back so that a later load-more asks for the same page again. The adapter's delete callback goes
 * through updateCare, which removes the row once the server confirms.
 */
package com.valsano.home.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import router.Router;

import api.HomeApi;

import app.home.adapter.NewsAdapter2;
import app.home.adapter.TabGridAdapter;
import app.imageload.ImageLoader;
import app.imageload.ImageRequestManager;
import app.network2.ApiClient;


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
import com.valsano.home.model.HomeTabBean;
import com.valsano.home.model.ZiXunItemBean;
import com.valsano.home.model.ZiXunTabBean;
import com.valsano.home.model.ZiXunTotalBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.BaseObserver;

import rx.ProgressTransformers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import ui.callback.UpdateCheckListener;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CJXWActivity extends BaseActivity implements View.OnClickListener {
    @BindView(2842)
    public GridView gridview;
    @BindView(2737)
    public RecyclerView cjxwRecycleView;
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
    public LinearLayout defaultLayout;
    /**
     * Read from MMKV key "deviceToken" with an empty default and sent as "umengToken" and as the
     * tabs request token.
     */
    private String token;
    /**
     * Read from MMKV key "memberID" with a default of "0"; loadTabs also turns an empty value into
     * "0".
     */
    private String memberId;
    private String title;
    /**
     * Replaced in initView by the "itemId" intent extra and again by bindTabs or a tab click; it
     * is the id that refresh and load-more request.
     */
    private String itemId = "111";
    /**
     * One-based page index that loadNewsList reads directly. Refresh and tab clicks reset it to 1,
     * load-more raises it, and empty or failed later pages lower it again.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    public List<ZiXunTabBean> tabList = new ArrayList<>();
    private TabGridAdapter gridAdapter;
    /**
     * The same list instance is handed to itemAdapter, so positions reported by the adapter index
     * straight into it.
     */
    private List<ZiXunItemBean> itemList = new ArrayList<>();
    private ImageRequestManager imageLoader;
    private NewsAdapter2 itemAdapter;

    private ProgressDialog progressDialog;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cjxw_activity_layout);
        // Binding must happen before initView, which uses every @BindView field.
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Resolves an UpdateCheckListener through Router and calls onUpdateCheck with this activity;
     * the delete callback uses it when the user is not logged in.
     */
    private void navigateToLogin() {
        Router.route(UpdateCheckListener.class).onUpdateCheck(this);
    }

    /**
     * Rebuilds or extends itemList from response.getData(). Page 1 clears the list, adds top and
     * hot items one by one, and wraps the hot-comment and recommend lists each into one synthetic
     * row of data type "8" or "9". Articles are appended on every page. Example: page 1 with 2
     * top, 0 hot, 3 hot-comment, 0 recommend and 20 articles gives 2+1+20 = 23 rows, and a page 2
     * with 20 articles grows it to 43.
     */
    private void bindNewsList(final ZiXunTotalBean response) {
        ZiXunTotalBean newsTotalBean = response.getData();
        if (newsTotalBean != null) {
            List<ZiXunItemBean> topList = newsTotalBean.getTopList();
            List<ZiXunItemBean> hotList = newsTotalBean.getHotList();
            List<ZiXunItemBean> hotCommentList = newsTotalBean.getHotCommentList();
            List<ZiXunItemBean> reCommendList = newsTotalBean.getReCommendList();
            List<ZiXunItemBean> newsArticleList = newsTotalBean.getNewsArticleList();
            // Takes the filling branch when at least one of the five lists has an element.
            if (!((topList == null || topList.size() == 0)
                    && (hotList == null || hotList.size() == 0)
                    && (hotCommentList == null || hotCommentList.size() == 0)
                    && (reCommendList == null || reCommendList.size() == 0)
                    && (newsArticleList == null || newsArticleList.size() == 0))) {
                // Only page 1 shows the top, hot, hot-comment and recommend sections; later pages
                // contribute only articles.
                if (pageNo == 1) {
                    itemList.clear();
                    cjxwRecycleView.setVisibility(View.VISIBLE);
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
                    if (hotCommentList != null && hotCommentList.size() > 0) {
                        ZiXunItemBean hotCommit = new ZiXunItemBean();
                        hotCommit.setHotCommentList(hotCommentList);
                        hotCommit.setDataType("8");
                        itemList.add(hotCommit);
                    }

                    if (reCommendList != null && reCommendList.size() > 0) {
                        ZiXunItemBean recomment = new ZiXunItemBean();
                        recomment.setReCommendList(reCommendList);
                        recomment.setDataType("9");
                        itemList.add(recomment);
                    }
                }

                if (newsArticleList != null && newsArticleList.size() > 0) {
                    for (int i = 0; i < newsArticleList.size(); i++) {
                        itemList.add(newsArticleList.get(i));
                    }
                }
                itemAdapter.setItems(itemList);
                itemAdapter.notifyDataSetChanged();
            } else {
                // An empty later page undoes the increment from load-more, so pageNo 3 drops back
                // to 2. An empty page 1 swaps the list for the placeholder layout.
                if (pageNo > 1) {
                    pageNo = pageNo - 1;
                } else {
                    defaultLayout.setVisibility(View.VISIBLE);
                    cjxwRecycleView.setVisibility(View.GONE);
                }

                ToastHelper.show(this, "暂无数据");
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Both back controls close the activity.
        if (view.getId() == com.valsano.home.R.id.topBackBtn) {
            finish();
        } else if (view.getId() == com.valsano.home.R.id.backImageView) {
            finish();
        }
    }

    public class ViewHolder {
        public CheckBox checkBox;
    }// end inner class

    /***
     *   View initView
     */
    public void initView() {
        // ImmersionBar fits the toolbar under the status bar and switches the status bar to dark
        // text.
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)    //状态栏字体设为暗色
                .init();
        Intent intent = getIntent();
        // Until bindTabs picks the first tab, this extra is the id that refresh and load-more use.
        itemId = intent.getStringExtra("itemId");
        title = intent.getStringExtra("title");
        topTitle.setText(title);
        backImageView.setBackgroundResource(R.drawable.top_back_pic);
        backImageView.setOnClickListener(this);
        topBackBtn.setOnClickListener(this);
        MMKV mmkv = MMKV.defaultMMKV();
        token = mmkv.decodeString("deviceToken", "");
        memberId = mmkv.decodeString("memberID", "0");
        itemAdapter = new NewsAdapter2(this);
        imageLoader = ImageLoader.with(this);
        itemAdapter.setImageLoader((ImageRequestManager) imageLoader);
        cjxwRecycleView.setHasFixedSize(true);
        cjxwRecycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        cjxwRecycleView.setNestedScrollingEnabled(false);
        cjxwRecycleView.setAdapter(itemAdapter);

        gridAdapter = new TabGridAdapter(this);
        gridview.setAdapter(gridAdapter);
        // Delete requests are refused with a toast and a login route unless ClickGuard reports a
        // login.
        itemAdapter.setListener(new NewsAdapter2.OnDeleteListener() {

            @Override
            public void onDeleteReason(int position, String reason) {
                if (!ClickGuard.isLoggedIn()) {
                    ToastHelper.show(CJXWActivity.this, "请先登录");
                    navigateToLogin();
                    return;
                }

                // position comes from the adapter, which shares itemList, so it selects the row
                // that was tapped.
                updateCare(itemList.get(position), reason, position);
            }
        });

        //允许弹回刷新
        smartRefreshLayout.setEnableRefresh(true);
        //允许加载更多
        smartRefreshLayout.setEnableLoadMore(true);
        //设置Header为ClassicsHeader
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Both the header and the footer scale their spinner while pulled.
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        //事件处理
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // A refresh always restarts at page 1, so bindNewsList clears and rebuilds the
                // list.
                pageNo = 1;
                loadNewsList(memberId, itemId);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // When the placeholder is showing, the last page-1 load was empty or failed, so
                // load-more retries page 1 instead of advancing; otherwise pageNo 3 becomes 4.
                if (defaultLayout.getVisibility() == View.VISIBLE) {
                    pageNo = 1;
                } else {
                    pageNo = pageNo + 1;
                }

                loadNewsList(memberId, itemId);
            }
        });
        // Created before loadTabs, whose two callbacks both close this dialog.
        progressDialog = DialogUtil.createProgressDialog(this, "");

        // Called last because the tabs request needs memberId and token, and bindTabs needs
        // gridAdapter and itemAdapter.
        loadTabs();
    }

    /**
     * On success with status 200 and a positive result, removes the requested row if it is still
     * listed. index is the position at the time of the request.
     */
    private void updateCare(ZiXunItemBean homeBean, String reason, final int index) {
        Map<String, String> params = new HashMap<>();
        params.put("umengToken", token);
        params.put("memberId", memberId);
        params.put("itemId", homeBean.getItemId());
        params.put("newsId", homeBean.getNewsId());
        params.put("careType", reason);
        // careStatus is always "2" here; only careType changes, carrying the reason chosen in the
        // adapter.
        params.put("careStatus", "2");
        params.put("dataSource", homeBean.getDataSource());


        // Replaces the shared dialog field with a new one, which both callbacks dismiss.
        progressDialog = DialogUtil.showProgress(this, "删除中...");
        ApiClient.create(HomeApi.class)
                .setMemberCare(params)
                .compose(ProgressTransformers.<BaseBean>withProgressTextFlag(CJXWActivity.this, "正在获取信息", false))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        DialogUtil.dismiss(progressDialog);
                    }

                    @Override
                    public void onSuccess(BaseBean response) {
                        DialogUtil.dismiss(progressDialog);

                        ToastHelper.show(CJXWActivity.this, response.getMsg());
                        // result must parse as an integer; only status 200 with a result above
                        // zero removes the row, while the server message is shown in every case.
                        if (response.getStatuscode() == 200 && Integer.parseInt(response.getResult()) > 0) {
                            itemList.remove(homeBean);
                            itemAdapter.setItems(itemList);
                            itemAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * The page comes from the pageNo field rather than a parameter, so callers set pageNo first.
     * Both callbacks finish refresh and load-more because either gesture may have started the
     * request.
     */
    private void loadNewsList(String memberId, String itemId) {
        ApiClient.create(HomeApi.class)
                .getMulNewsIndexTotal(memberId, itemId, pageNo, pageSize)
                .compose(ProgressTransformers.<ZiXunTotalBean>withProgressTextFlag(CJXWActivity.this, "正在获取信息", false))
                .subscribe(new BaseObserver<ZiXunTotalBean>() {
                    @Override
                    public void onSuccess(ZiXunTotalBean response) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // Success needs status 200 and a result above zero. Otherwise page 1 shows
                        // the placeholder and a later page is rolled back so the next load-more
                        // asks for it again.
                        if (response.getStatuscode() == 200 && Integer.parseInt(response.getResult()) > 0) {
                            bindNewsList(response);
                        } else {
                            ToastHelper.show(CJXWActivity.this, response.getMsg());
                            if (pageNo == 1) {
                                defaultLayout.setVisibility(View.VISIBLE);
                                cjxwRecycleView.setVisibility(View.GONE);
                            } else if (pageNo > 1) {
                                pageNo = pageNo - 1;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // A failed request is undone the same way as a non-success response.
                        if (pageNo == 1) {
                            defaultLayout.setVisibility(View.VISIBLE);
                            cjxwRecycleView.setVisibility(View.GONE);
                        } else if (pageNo > 1) {
                            pageNo = pageNo - 1;
                        }
                    }
                });
    }

    private void loadTabs() {

        // An empty memberId is sent as "0".
        ApiClient.create(HomeApi.class)
                .getPreferenceWithPhoneType(TextUtils.isEmpty(memberId) ? "0" : memberId, "3", token, "4")
                .compose(ProgressTransformers.<com.valsano.home.model.HomeTabBean>withProgressTextFlag(CJXWActivity.this, "正在获取信息", false))
                .subscribe(new BaseObserver<com.valsano.home.model.HomeTabBean>() {
                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        DialogUtil.closeProgressDialog(progressDialog);
                    }

                    @Override
                    public void onSuccess(com.valsano.home.model.HomeTabBean response) {
                        DialogUtil.closeProgressDialog(progressDialog);
                        if (response.getStatuscode() == 200 && Integer.parseInt(response.getResult()) > 0) {
                            bindTabs(response);
                        } else {
                            ToastHelper.show(CJXWActivity.this, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Collects the children of every entry whose preferenceId is "28" into tabList, shows them in
     * the grid, and loads the first tab's news.
     */
    private void bindTabs(com.valsano.home.model.HomeTabBean response) {
        List<HomeTabBean> list = response.getData();
        tabList.clear();
        for (HomeTabBean homeTabBean : list) {
            if ("28".equals(homeTabBean.getPreferenceId())) {
                // A matching entry without children ends the method at once, so the grid is not
                // updated and no news request is made.
                if (homeTabBean.getChildList() == null) {
                    return;
                }
                tabList.addAll(homeTabBean.getChildList());
            }
        }
        gridAdapter.setTabs(tabList);
        gridAdapter.notifyDataSetChanged();
        // The click listener is set only after tabs arrive, so the grid ignores clicks before
        // that.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gridAdapter.setSelectedPosition(position);
                gridAdapter.notifyDataSetChanged();

                // Switching tabs restarts paging and empties the list at once, so rows from the
                // old tab are not shown while the new page loads.
                pageNo = 1;
                itemList.clear();
                itemAdapter.notifyDataSetChanged();
                itemId = tabList.get(position).getItemId();
                loadNewsList(memberId, itemId);
            }
        });
        // With no tabs, no news request is made here and the list stays as it was.
        if(tabList != null && tabList.size() > 0){
            itemId = tabList.get(0).getItemId();
            loadNewsList(memberId,itemId);
        }
    }
}
