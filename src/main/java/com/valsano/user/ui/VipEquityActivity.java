/*
 * Shows the signed-in user's membership page: a header with name and avatar from locally stored
 * data, and a list of membership services fetched for the stored member id. onCreate binds views
 * and the pull-to-refresh listener, fills the header, handles the "itemOpen" extra, subscribes to
 * the event bus, then loads the list. Each load runs loadVipList, then parseVipFlags reduces the
 * list to three flags with service names, then showVipInfo draws labels and the adapter from those
 * fields. Pull-to-refresh and onNewIntent also reload. The loading dialog is shared state:
 * finishLoading clears it so the next load can open a new one.
 */
package com.valsano.user.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import util.DialogUtil;
import util.LogUtil;
import util.EventBus;

import app.adapter.VipEquityAdapter;

import io.reactivex.functions.Consumer;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.CutCircleHeadImg;
import com.valsano.base.model.UserBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.model.VipManagerListBean;

import androidx.annotation.NonNull;

import rx.ProgressTransformers;

import event.EventMessage;

import api.service.ApiService;

import net.BaseObserver;

import lf.MessageDialog;

import app.network2.ApiClient;

import app.imageload.ImageLoader;

import io.reactivex.annotations.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class VipEquityActivity extends BaseActivity implements View.OnClickListener {


    private ScrollView scrollView;
    /**
     * Non-null only while a loading dialog is up; finishLoading sets it back to null.
     */
    public ProgressDialog progressDialog;
    /**
     * Read from MMKV key "memberID" with default "0", and sent as the request's member id.
     */
    private String memberId;
    private CutCircleHeadImg headImg;
    private TextView nameView;
    private TextView typeView;
    private TextView expireView;
    private RecyclerView recyclerView;

    private VipEquityAdapter adapter;

    private SmartRefreshLayout refreshLayout;
    public Toolbar toolbar;
    private TextView titleView;
    private FrameLayout backLayout;
    private ImageView topImage;

    /**
     * Null when MMKV holds no "userBean"; initData then leaves name and avatar untouched.
     */
    private UserBean user;

    /**
     * Kept so onDestroy can dispose the event-bus subscription.
     */
    private Disposable subscription;

    /**
     * Holds the last non-empty server list; an empty response leaves it and the screen unchanged.
     */
    private ArrayList<VipManagerListBean> vipList;

    /**
     * Reset and recomputed by parseVipFlags. The three names are only overwritten when a matching
     * item is found, so a false flag can sit beside a name from an earlier load.
     */
    private boolean isVip;
    private boolean expiringRemind;
    private boolean expiredRemind;
    private String vipServiceName, expiringServiceName, expiredServiceName, statusText;

    /**
     * The "itemOpen" extra from the launching intent; any other non-empty value is shown as the
     * service just opened.
     */
    private String openItem;

    /**
     * Shows its own dialog and also wraps the request in ProgressTransformers.withProgress.
     * Success and error both call finishLoading, so the refresh spinner stops either way.
     */
    private void loadVipList() {
        showLoadingDialog();
        ApiClient.create(ApiService.class).getHqServiceByMemberId(memberId, true).compose(ProgressTransformers.withProgress(this, "")).subscribe(new BaseObserver<VipManagerListBean>() {
            @Override
            public void onSuccess(@Nullable VipManagerListBean vipManagerListBean) {
                finishLoading();
                // A null or empty data list skips the redraw, keeping whatever was shown before.
                if (vipManagerListBean.getData() != null && vipManagerListBean.getData().size() > 0) {
                    vipList = (ArrayList<VipManagerListBean>) vipManagerListBean.getData();
                    parseVipFlags(vipList);
                    showVipInfo();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                finishLoading();
                // Errors are only logged after the base observer handles them; the screen keeps
                // its previous content.
                Log.e("=============", "onError: " + throwable.toString());
            }
        });
    }

    /**
     * Three independent passes, each stopping at its first match. With items A(isVip) and
     * B(isVip), vipServiceName is A's name. One item can set several flags.
     */
    private void parseVipFlags(List<VipManagerListBean> vipList) {
        isVip = false;
        expiringRemind = false;
        expiredRemind = false;
        for (VipManagerListBean item : vipList) {
            if (item.isIsVip()) {
                isVip = true;
                // Appending "" turns a null service name into the text "null" instead of null.
                vipServiceName = item.getServiceName() + "";
                break;
            }
        }
        for (VipManagerListBean item : vipList) {
            if (item.isIsExpiringRemind()) {
                expiringRemind = true;
                expiringServiceName = item.getServiceName() + "";
                break;
            }
        }
        for (VipManagerListBean item : vipList) {
            if (item.isIsExpiredRemind()) {
                expiredRemind = true;
                expiredServiceName = item.getServiceName() + "";
                break;
            }
        }
    }

    /**
     * Must follow parseVipFlags, since it reads only the flag and name fields. The expired check
     * runs last and overrides both branches: with isVip, expiringRemind and expiredRemind all
     * true, typeView shows the member service while expireView ends up with the expired message.
     */
    private void showVipInfo() {
        // 会员信息
        if (isVip) {
            typeView.setVisibility(View.VISIBLE);
            expireView.setVisibility(View.GONE);
            typeView.setText(vipServiceName + "");
            // expireView was hidden above and reappears only for an expiring service.
            if (expiringRemind) {
                expireView.setText("您的" + expiringServiceName + "会员即将到期");
                expireView.setVisibility(View.VISIBLE);
            }
        } else {
            // A non-member sees the not-a-member message unless an expired item replaces it below.
            expireView.setVisibility(View.VISIBLE);
            typeView.setVisibility(View.GONE);
            expireView.setText("您暂未开通会员");
        }
        if (expiredRemind) {
            expireView.setText("您的" + expiredServiceName + "会员已过期");
            expireView.setVisibility(View.VISIBLE);
        }

        // Lists only current or expired services. An item flagged only as expiring is left out.
        ArrayList<VipManagerListBean> list = new ArrayList<>();
        for (int i = 0; i < vipList.size(); i++) {
            if (vipList.get(i).isIsVip() || vipList.get(i).isIsExpiredRemind()) {
                list.add(vipList.get(i));
            }
        }

        // A fresh layout manager and adapter are set on every load instead of updating the old
        // adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(VipEquityActivity.this, RecyclerView.VERTICAL, false));

        adapter = new VipEquityAdapter(VipEquityActivity.this, list);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Message is the fixed prefix followed by openItem. The confirm button only dismisses.
     */
    private void showOpenSuccessDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        builder.setMessage("您已成功开通" + openItem);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void showLoadingDialog() {
        // Prevents stacking a second dialog if a load starts while one is still showing.
        if (progressDialog == null) {
            progressDialog = DialogUtil.showProgress(this, "");
        }
    }

    private void bindRxEvents() {
        // The consumer ignores every EventMessage.
        subscription = EventBus.getInstance().subscribe(EventMessage.class, new Consumer() {
            @Override
            public void accept(Object object) throws Exception {
            }
        });
    }

    private void finishLoading() {
        // Called even when no pull-to-refresh is active, for example after the first load.
        refreshLayout.finishRefresh();
        if (progressDialog != null) {
            DialogUtil.dismiss(progressDialog);
            progressDialog = null;
        }
    }

    /**
     * Relies on initView having bound the views and read user, so it must run after it.
     */
    private void initData() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        titleView.setText("行情会员");
        // With no full name the label becomes "用户" plus the mobile number, or just "用户" when the
        // mobile is empty too. With no stored user (a third-party login stores none) both stay.
        if (user != null) {
            // Falls back to the mobile number when the full name is empty, for example "用户"
            // followed by the digits.
            if (TextUtils.isEmpty(user.getFullName())) {
                nameView.setText("用户" + (TextUtils.isEmpty(user.getMobile()) ? "" : user.getMobile()));
            } else {
                nameView.setText(user.getFullName());
            }
            // The same default photo covers both loading and failure.
            ImageLoader.with(VipEquityActivity.this).load(user.getUserImg()).placeholder(R.drawable.user_photo).error(R.drawable.user_photo).into(headImg);
        }
        ImageLoader.with(VipEquityActivity.this).load(R.mipmap.ic_pic_vip).into(topImage);

        openItem = getIntent().getStringExtra("itemOpen");
        LogUtil.debug("itemOpen::::::" + openItem);
        // Any non-empty extra triggers another loadVipList. On a launch with the extra, onCreate
        // therefore loads twice.
        if (!TextUtils.isEmpty(openItem)) {
            // The literal "itemOpen" only asks for a reload. Any other value names a service to
            // announce.
            if (!"itemOpen".equals(openItem)) {
                showOpenSuccessDialog();
            }
            loadVipList();
        }
    }

    private void initView() {
        // With no stored id the request goes out with "0".
        memberId = MMKV.defaultMMKV().decodeString("memberID", "0");
        user = MMKV.defaultMMKV().decodeParcelable("userBean", UserBean.class);

        toolbar = findViewById(R.id.includeLayout);
        titleView = findViewById(R.id.topTitle);
        backLayout = findViewById(R.id.topBackBtn);
        backLayout.setOnClickListener(this);

        scrollView = findViewById(R.id.sw);
        headImg = findViewById(R.id.headPic);
        nameView = findViewById(R.id.tv_name);
        typeView = findViewById(R.id.tv_type);
        expireView = findViewById(R.id.tv_date_out);
        recyclerView = findViewById(R.id.rcl_count);
        refreshLayout = findViewById(R.id.smart_refresh_layout);
        topImage = findViewById(R.id.img_top);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Only pull-down refresh is used, so the onLoadMore callback is never triggered.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadVipList();
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back area is the only view registered with this listener.
        if (id == R.id.topBackBtn) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_equity);
        ButterKnife.bind(this);

        initView();
        // initData comes after initView because it writes into views that initView bound.
        initData();
        bindRxEvents();
        // Runs on every creation, whatever the intent extras.
        loadVipList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscription.dispose();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent below reads the new extra.
        setIntent(intent);
        //  openItem 有值进行的操作
        openItem = getIntent().getStringExtra("itemOpen");
        LogUtil.debug("itemOpen::::::" + openItem);
        if (!TextUtils.isEmpty(openItem)) {
            if (!"itemOpen".equals(openItem)) {
                showOpenSuccessDialog();
            }
            loadVipList();
        }
    }
}
