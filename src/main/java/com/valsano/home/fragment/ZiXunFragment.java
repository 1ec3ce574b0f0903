/*
 * Shows the news tab strip and pager. On the first resume it reads the member id and device token
 * from MMKV, requests the user's tab preferences, and fills a ViewPager with the tabs whose isHave
 * flag is "1". A successful, positive response shows the tabs and pager. A failed or errored
 * request hides them and shows a default layout whose refresh button repeats the request. An
 * EventBus subscription made in initViews also repeats the request on a ziXunRefreshTab message
 * and is disposed in onDestroyView, while the arrow button opens ZiXunTabActivity.
 */
package com.valsano.home.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import net.BaseObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.ApiConfig;
import util.EventBus;
import toasts.ToastHelper;

import io.reactivex.functions.Consumer;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.R2;
import com.valsano.home.activity.ZiXunTabActivity;
import com.valsano.home.model.ZiXunTabBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import event.EventMessage;

import api.HomeApi;

import app.network2.ApiClient;

import app.home.adapter.TabPagerAdapter;

import rx.ProgressTransformers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class ZiXunFragment extends Fragment implements View.OnClickListener {

    @BindView(R2.id.zxTabLayout)
    public TabLayout zxTabLayout;

    @BindView(R2.id.fl_arrow_down)
    public FrameLayout fl_arrow_down;
    @BindView(R2.id.iv_arrow_down)
    public ImageView ivArrowDown;

    @BindView(R2.id.zxViewPager)
    public ViewPager zxViewPager;

    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.backImageView)
    public ImageView backImageView;
    @BindView(R2.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R2.id.topTitle)
    public TextView topTitle;
    @BindView(R2.id.topTabLayout)
    public RelativeLayout topTabLayout;

    @BindView(R2.id.defaultLayout)
    public RelativeLayout defaultLayout;
    @BindView(R2.id.refreshBtn)
    public ShapeTextView refreshBtn;

    /**
     * Assigned in initViews, which runs from onCreateView, so it is set before onResume calls
     * requestTabs.
     */
    private MMKV mmkv;
    private String memberId;
    private TabPagerAdapter adapter;
    /**
     * The same list instance is cleared and refilled on every load, then handed to the adapter.
     */
    private List<ZiXunTabBean> listItems = new ArrayList<>();

    private Disposable disposable;

    public static ZiXunFragment newInstance() {
        Bundle args = new Bundle();

        ZiXunFragment fragment = new ZiXunFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zixun_fragment_layout, container, false);
        ButterKnife.bind(this, view);

        initViews();
        return view;
    }

    /**
     * Only the first onResume of this fragment instance loads tabs; after that, loads come only
     * from the refresh button or the ziXunRefreshTab event.
     */
    private boolean firstLoad = true;

    @Override
    public void onResume() {
        super.onResume();

        if (firstLoad) {//第一次加载
            requestTabs();
            firstLoad = false;
        }
    }

    private void requestTabs() {
        // Falls back to "0" for the member id and an empty device token when nothing is stored.
        memberId = mmkv.decodeString("memberID", "0");//初始咨询主页列表
        String deviceToken = mmkv.decodeString("deviceToken", "");
        // The progress transformer needs the host activity cast to BaseActivity, so hosting this
        // fragment in any other activity type makes this cast throw ClassCastException.
        ApiClient.create(HomeApi.class).getZiXunPreferenceByToken(deviceToken, memberId, ApiConfig.APP_TYPE)
                .compose(ProgressTransformers.withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<ZiXunTabBean>() {
                    @Override
                    public void onSuccess(ZiXunTabBean zzxBean) {
                        // Both checks must pass: statuscode 200 and a result that parses to a
                        // positive integer. For example, a result of "0" takes the else branch and
                        // shows the default layout with the server message.
                        if (zzxBean.getStatuscode() == 200 && Integer.parseInt(zzxBean.getResult()) > 0) {
                            setupTabs(zzxBean);
                            defaultLayout.setVisibility(View.GONE);
                            refreshBtn.setVisibility(View.GONE);
                            topTabLayout.setVisibility(View.VISIBLE);
                            zxViewPager.setVisibility(View.VISIBLE);
                        } else {
                            defaultLayout.setVisibility(View.VISIBLE);
                            refreshBtn.setVisibility(View.VISIBLE);
                            topTabLayout.setVisibility(View.GONE);
                            zxViewPager.setVisibility(View.GONE);

                            ToastHelper.show(getContext(), zzxBean.getMsg());//查询失败
                        }
                    }

                    @Override
                    public void onError(Throwable e) {//请求数据异常
                        super.onError(e);

                        // An error shows the same empty state as a rejected response, so the
                        // refresh button stays the way to retry.
                        defaultLayout.setVisibility(View.VISIBLE);
                        refreshBtn.setVisibility(View.VISIBLE);
                        topTabLayout.setVisibility(View.GONE);
                        zxViewPager.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * When data is null or empty, listItems is still cleared but the adapter gets no setData or
     * notify call.
     */
    private void setupTabs(ZiXunTabBean zzxBean) {
        List<ZiXunTabBean> tabs = zzxBean.getData();

        listItems.clear();
        if (tabs != null && tabs.size() > 0) {
            // The adapter is created and attached once per view. setupWithViewPager comes after setAdapter
            // so the tab strip has pages to mirror. Later loads reuse both.
            if (adapter == null) {
                adapter = new TabPagerAdapter(getChildFragmentManager());
                zxViewPager.setAdapter(adapter);
                zxTabLayout.setupWithViewPager(zxViewPager);
            }

            // Only tabs whose isHave equals "1" are kept, in server order. For example, flags "1",
            // "0", "1" give two pages, and a null flag is skipped without error.
            for (int i = 0; i < tabs.size(); i++) {
                if ("1".equals(tabs.get(i).getIsHave())) {
                    listItems.add(tabs.get(i));
                }
            }

            adapter.setData(listItems);
            adapter.notifyDataSetChanged();
        }
    }

    private void initViews() {

        // Adjusts the toolbar for the status bar area and switches to dark status bar icons, which
        // suit the white toolbar set just after.
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        toolbar.setBackgroundResource(R.color.white);
        topBackBtn.setVisibility(View.GONE);
        topTitle.setText("资讯");
        topTitle.setTextSize(18f);
        topTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        fl_arrow_down.setOnClickListener(this);
        refreshBtn.setOnClickListener(this);

        mmkv = MMKV.defaultMMKV();

        // The raw Consumer receives Object, so each message is cast to EventMessage. Any message
        // of type ziXunRefreshTab reruns requestTabs while this view exists.
        disposable = EventBus.getInstance().subscribe(EventMessage.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if ("ziXunRefreshTab".equals(((EventMessage) o).getType())) {
                    requestTabs();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // The arrow button opens the tab management screen; the refresh button reissues the tab
        // request.
        if (id == R.id.fl_arrow_down) {
            startActivity(new Intent(getContext(), ZiXunTabActivity.class));
        } else if (id == R.id.refreshBtn) {
            requestTabs();//加载失败时重新加载数据
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops the event from calling requestTabs against destroyed views. Nulling the
        // adapter makes setupTabs create and attach a new one to the next view's ViewPager.
        disposable.dispose();
        adapter = null;
    }
}
