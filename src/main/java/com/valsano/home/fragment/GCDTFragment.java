/*
 * Shows a paged news list for category "52": it loads lazily on first visibility, adds pages on
 * pull-up and restarts from page 1 on pull-down. initListener builds the adapter, image loader and
 * refresh listeners. Each gesture sets page and calls loadData, whose good responses go to
 * applyListResult to rebuild or extend items. items, page and the three layouts (loading overlay,
 * empty default page, list) are shared state. When a later page fails or comes back empty, page is
 * rolled back so the next pull-up asks for it again. A row's delete reason posts a care request
 * through startDelete and drops that row on success.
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

import util.ClickGuard;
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
import com.valsano.home.model.ZiXunItemBean;
import com.valsano.home.model.ZiXunTotalBean;

import app.home.adapter.NewsAdapter2;

import app.imageload.ImageLoader;
import app.imageload.ImageRequestManager;

import app.network2.ApiClient;

import api.HomeApi;

import rx.ProgressTransformers;

import ui.callback.UpdateCheckListener;

import router.Router;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GCDTFragment extends LazyLoadFragment {

    @BindView(R.id.loadingImg)
    public ImageView loadingImg;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.defaultLayout)
    public RelativeLayout defaultLayout;

    @BindView(R.id.loadingLayout)
    public RelativeLayout loadingLayout;

    @BindView(R.id.gcdtRecycleView)
    public RecyclerView gcdtRecycleView;

    /**
     * Sent as the category argument of every list request and never reassigned in this class.
     */
    private String categoryId = "52";
    /**
     * One-based page of the last request. Refresh sets it to 1 and load-more raises it; a failed
     * or empty later page lowers it again. For example, page 3 goes to 4 on pull-up, and an empty
     * answer puts it back to 3.
     */
    private int page = 1;
    private int pageSize = 20;

    private String tabType;

    /**
     * Rows accumulate across pages here. They are cleared only when a page-1 response actually has
     * content, so an empty refresh leaves the old rows in memory.
     */
    private List<ZiXunItemBean> items = new ArrayList<>();
    private ProgressDialog progressDialog;
    private NewsAdapter2 adapter;
    private MMKV mmkv;

    private String memberId;
    private String deviceToken;

    /**
     * Separates the first visibility, which triggers the initial load, from later ones, which only
     * resume images and redraw.
     */
    private boolean firstLoad = true;

    private ImageRequestManager imageLoader;

    @Override
    public void onFirstVisible() {
        // On the first show the list is hidden behind the loading overlay, and its animation runs
        // until a loadData callback stops it. The cast needs loadingImg's background to be an
        // AnimationDrawable.
        if (firstLoad) {
            gcdtRecycleView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            ((AnimationDrawable) loadingImg.getBackground()).start();
            loadData();
            firstLoad = false;
        } else {
            // 再次可见时恢复图片加载并刷新列表
            if (imageLoader!=null&&adapter!=null){
                // Both fields are null until initListener has run, so the guard skips the resume
                // if visibility arrives earlier.
                imageLoader.onStart();
                adapter.refresh();
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.gcdt_fragment_layout;
    }

    @Override
    public void initView() {

        // A member id of "0" is the default when none is stored; initListener reads the same key
        // again.
        memberId = MMKV.defaultMMKV().decodeString("memberID", "0");


    }

    @Override
    public void initListener() {

        mmkv = MMKV.defaultMMKV();
        memberId = mmkv.decodeString("memberID", "0");
        // The device token defaults to an empty string and is sent as umengToken with each delete
        // request.
        deviceToken = mmkv.decodeString("deviceToken", "");

        adapter = new NewsAdapter2(getContext());
        // Kept in imageLoader so onFirstVisible can restart it. The cast only works while
        // ImageLoader.with returns an ImageRequestManager.
        imageLoader = ImageLoader.with(this);
        adapter.setImageLoader((ImageRequestManager) imageLoader);
        gcdtRecycleView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        gcdtRecycleView.setLayoutManager(layoutManager);

        gcdtRecycleView.setNestedScrollingEnabled(false);
        gcdtRecycleView.setAdapter(adapter);
        adapter.setListener(new NewsAdapter2.OnDeleteListener() {
            @Override
            public void onDeleteReason(int position, String cancelReason) {
                // position indexes items, the list handed to the adapter, so it must still be in
                // range when the reason arrives. Logged-out users get a toast and are sent to
                // goToLogin instead.
                if (ClickGuard.isLoggedIn()) {
                    startDelete(items.get(position), cancelReason, position);
                } else {
                    ToastHelper.show(getActivity(), "请先登录");
                    goToLogin();

                }
            }
        });

        this.smartRefreshLayout.setEnableRefresh(true);
        this.smartRefreshLayout.setEnableLoadMore(true);

        // Header and footer both use the Scale spinner style.
        this.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        this.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        this.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Pull-down always restarts at page 1, so applyListResult will clear and rebuild
                // items.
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
                    // Normal pull-up asks for the next page; a failure or empty answer undoes this
                    // step.
                    page++;
                }
                loadData();
            }
        });
    }

    /**
     * careStatus is always "2" and careType carries the reason the user picked. Item, news and
     * data-source ids come from the clicked bean.
     */
    private void startDelete(ZiXunItemBean itemBean, String careType, int position) {

        Map<String, String> params = new HashMap<>();
        params.put("umengToken", deviceToken);
        params.put("memberId", memberId);
        params.put("itemId", itemBean.getItemId());
        params.put("newsId", itemBean.getNewsId());
        params.put("careType", careType);
        params.put("careStatus", "2");

        params.put("dataSource", itemBean.getDataSource());
        // The dialog is kept in a field so that both callbacks can dismiss it.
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
                        // integer. Integer.parseInt throws if result is not a decimal integer.
                        if (baseBean.getStatuscode() == 200) {
                            if (Integer.parseInt(baseBean.getResult()) > 0) {
                                // The clicked row is removed by identity. Because items is the
                                // adapter's list, setItems followed by refresh redraws it.
                                items.remove(itemBean);
                                adapter.setItems(items);
                                adapter.refresh();
                            }
                        }
                    }

                });
    }

    /**
     * Delegates to the UpdateCheckListener service obtained from Router, passing the current
     * context.
     */
    private void goToLogin() {
        Router.getService(UpdateCheckListener.class).onUpdateCheck(getContext());
    }

    private void loadData() {
        // Requests page number page with pageSize rows (20) for the fixed category and current
        // member id.
        ApiClient.create(HomeApi.class).getMulNewsIndexTotal(memberId, categoryId, page, pageSize)
                .compose(ProgressTransformers.withProgress((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<ZiXunTotalBean>() {
                    @Override
                    public void onSuccess(ZiXunTotalBean ziXunTotalBean) {
                        // Any server answer, good or bad, ends the initial loading overlay and its
                        // animation.
                        loadingLayout.setVisibility(View.GONE);
                        ((AnimationDrawable) loadingImg.getBackground()).stop();

                        // loadData serves both gestures and does not know which one started it, so
                        // both indicators are finished.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();

                        // Content is taken only when the status code is 200 and result parses to a
                        // positive integer; anything else counts as a failed page.
                        if (ziXunTotalBean.getStatuscode() == 200 && Integer.parseInt(ziXunTotalBean.getResult()) > 0) {

                            applyListResult(ziXunTotalBean);

                        } else {

                            // A failed first page shows the empty default page. A failed later
                            // page rolls page back by one: a failure at page 2 returns to 1, and
                            // the next pull-up asks for 2 again.
                            if (page == 1) {
                                defaultLayout.setVisibility(View.VISIBLE);
                                gcdtRecycleView.setVisibility(View.GONE);
                            } else {
                                page--;
                            }
                            ToastHelper.show(getContext(), ziXunTotalBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // Only a first-page error needs the overlay torn down and the empty page
                        // shown; later pages keep the rows already on screen.
                        if (page == 1) {

                            ((AnimationDrawable) loadingImg.getBackground()).stop();
                            loadingLayout.setVisibility(View.GONE);
                            defaultLayout.setVisibility(View.VISIBLE);
                            gcdtRecycleView.setVisibility(View.GONE);
                        }
                        // The page > 1 check keeps page from dropping below 1.
                        if (page > 1) {
                            page--;
                        }

                    }

                });
    }

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static GCDTFragment newInstance(String tabType) {

        Bundle args = new Bundle();
        GCDTFragment fragment = new GCDTFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Combines five lists from the response into items. On page 1, items is cleared and gets top
     * rows, hot rows, one hot-comment row and one recommend row, followed by articles. Later pages
     * append articles only. For example, page 1 with 2 top, 3 hot, some comments, no recommends
     * and 20 articles gives 2+3+1+20 = 26 rows, and page 2 with 20 articles makes 46.
     */
    private void applyListResult(ZiXunTotalBean ziXunBean) {

        // The lists sit in a nested bean. When it is null nothing changes: no toast, no rollback
        // and no layout change.
        ZiXunTotalBean ziXunTotalBean = ziXunBean.getData();
        if (ziXunTotalBean != null) {
            List<ZiXunItemBean> kanZhongList = ziXunTotalBean.getTopList();
            List<ZiXunItemBean> keZhongList = ziXunTotalBean.getHotList();
            List<ZiXunItemBean> hotCommentList = ziXunTotalBean.getHotCommentList();
            List<ZiXunItemBean> reCommendList = ziXunTotalBean.getReCommendList();
            List<ZiXunItemBean> mainArticleList = ziXunTotalBean.getNewsArticleList();
            // Counts as empty only when all five lists are null or empty. A later page with only
            // top rows still takes the content branch but adds nothing.
            if ((kanZhongList == null || kanZhongList.size() == 0)
                    && (keZhongList == null || keZhongList.size() == 0)
                    && (hotCommentList == null || hotCommentList.size() == 0)
                    && (reCommendList == null || reCommendList.size() == 0)
                    && (mainArticleList == null || mainArticleList.size() == 0)) {

                if (page > 1) {
                    page--;
                } else {
                    defaultLayout.setVisibility(View.VISIBLE);
                    gcdtRecycleView.setVisibility(View.GONE);
                }
                ToastHelper.show(getContext(), "暂无数据");

            } else {
                // 置顶、热门、热评和推荐只在第一页加入
                if (page == 1) {
                    // Clearing here, and only after content is confirmed, makes a refresh replace
                    // rows rather than append to them.
                    items.clear();
                    gcdtRecycleView.setVisibility(View.VISIBLE);
                    defaultLayout.setVisibility(View.GONE);

                    if (kanZhongList != null && kanZhongList.size() > 0) {
                        for (int i = 0; i < kanZhongList.size(); i++) {
                            items.add(kanZhongList.get(i));
                        }
                    }
                    if (keZhongList != null && keZhongList.size() > 0) {
                        for (int i = 0; i < keZhongList.size(); i++) {
                            items.add(keZhongList.get(i));
                        }
                    }
                    if (hotCommentList != null && hotCommentList.size() > 0) {
                        // The whole hot-comment list is folded into one synthetic row with
                        // dataType "8".
                        ZiXunItemBean hotCommnet = new ZiXunItemBean();
                        hotCommnet.setHotCommentList(hotCommentList);
                        hotCommnet.setDataType("8");
                        items.add(hotCommnet);
                    }
                    if (reCommendList != null && reCommendList.size() > 0) {
                        // Likewise, recommendations become a single synthetic row with dataType
                        // "9".
                        ZiXunItemBean reItem = new ZiXunItemBean();
                        reItem.setReCommendList(reCommendList);
                        reItem.setDataType("9");
                        items.add(reItem);
                    }
                }
                // Articles are appended on every page, after the page-1 header rows.
                if (mainArticleList != null && mainArticleList.size() > 0) {
                    for (int i = 0; i < mainArticleList.size(); i++) {
                        items.add(mainArticleList.get(i));
                    }
                }

                adapter.setItems(items);
                adapter.refresh();
            }
        }
    }
}
