/*
 * Screen for buying quote-membership services: it shows the user's membership state, an unclaimed
 * coupon and a selectable list of single services, and submits an order for the checked ones.
 * onCreate subscribes to a global event bus and then binds views and reads the stored member id
 * and user from MMKV. It then starts two requests: loadVipList splits the service list into
 * singleServices and packageServices and builds the single-service list, and loadUserInfo
 * refreshes the user and drives the coupon and status views. The open button runs
 * validateSelection, which sets hasSelection. submitSelectedServices then reads that flag to build
 * the id list for submitOrder. The name of the last selected service is kept for the later
 * "startEquity" event, which opens VipEquityActivity.
 */
package com.valsano.user.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import common.ApiConfig;
import util.ClickGuard;
import util.DialogUtil;
import util.EventBus;
import util.LogUtil;
import toasts.ToastHelper;

import app.adapter.VipManagerAdapter;
import app.adapter.VipManagerAllAdapter;
import app.adapter.ImageListAdapter;

import io.reactivex.functions.Consumer;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.CutCircleHeadImg;
import com.valsano.base.model.BaseBean;
import com.valsano.base.model.HQServiceVipBean;
import com.valsano.base.model.HQVipInfoBean;
import com.valsano.base.model.UserBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.model.VipManagerListBean;

import androidx.annotation.NonNull;

import event.EventMessage;

import ui.callback.NavigateListener;
import ui.callback.ContextActionHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.imageload.ImageLoader;

import router.Router;
import net.BaseObserver;
import rx.ProgressTransformers;
import api.service.ApiService;
import app.network2.ApiClient;

/**
 * 行情会员页
 */
public class VipManagerActivity extends BaseActivity implements View.OnClickListener {
    private ImageView topImage;
    private TextView dayNumberText;
    private RelativeLayout couponLayout;
    private TextView couponNameText;
    private TextView couponTypeText;
    private CutCircleHeadImg headImage;
    private TextView nameText;
    private TextView typeText;
    private TextView dateOutText;
    private TextView lookText;
    private ImageView couponImage;
    private TextView agreementText;

    /**
     * Id of the first receivable coupon, set by updateCouponView and sent by receiveCoupon; it
     * stays null until user info has loaded.
     */
    private String couponBatchId;
    private TextView openVipButton;
    private CheckBox agreeCheckBox;

    /**
     * Comma-separated ids built by submitSelectedServices; the trailing comma is cut off before
     * the order is sent.
     */
    private String selectedIds = "";
    /**
     * Name of the last checked service in list order; it is passed as the "itemOpen" extra when a
     * "startEquity" event arrives.
     */
    private String selectedServiceName = "";
    /**
     * Written by validateSelection and read by submitSelectedServices, so validation must run
     * before the ids are built.
     */
    private boolean hasSelection = false;
    /**
     * Event-bus subscription created in bindRxEvents and disposed in onDestroy.
     */
    private io.reactivex.disposables.Disposable eventDisposable;
    private VipManagerAdapter packageAdapter;
    private VipManagerAllAdapter serviceAdapter;
    private RecyclerView countRecycler;
    private RecyclerView countAllRecycler;
    private RecyclerView imageRecycler;
    private FrameLayout backButton;
    private TextView titleText;
    public Toolbar toolbar;
    private UserBean userBean;
    private String memberId;
    private ScrollView scrollView;
    private SmartRefreshLayout refreshLayout;
    public ProgressDialog progressDialog;
    public boolean isEnabled = false;
    private String targetId; //跳转进来指定套餐的id

    /**
     * Each item's index lines up with its position key in serviceAdapter's checked map, which
     * submitSelectedServices relies on; both lists are recreated on each non-empty loadVipList
     * result.
     */
    private ArrayList<VipManagerListBean> singleServices;
    private ArrayList<VipManagerListBean> packageServices;
    /**
     * This flag and the five fields below are filled by updateVipInfo from the first service
     * matching each condition; they are only ever assigned true or a name there.
     */
    private boolean hasVip;
    private String vipServiceName;
    private boolean expiringRemind;
    private String expiringServiceName;
    private boolean expiredRemind;
    private String expiredServiceName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_manager);
        bindRxEvents();
        targetId = getIntent().getStringExtra("id");
        ButterKnife.bind(this);
        // initView must run before initData and before both requests. It loads memberId and
        // userBean from MMKV, and initData reads userBean when one was stored.
        initView();
        initData();
        loadVipList();
        loadUserInfo();
    }

    /**
     * Listens for EventMessage posts; on the text "startEquity" it opens VipEquityActivity with
     * the current selectedServiceName and closes this screen. Other texts are only logged.
     */
    private void bindRxEvents() {
        eventDisposable = EventBus.getInstance()
                .subscribe(EventMessage.class,
                        new Consumer<EventMessage>() {
                            @Override
                            public void accept(EventMessage refreshEvent) throws Exception {
                                LogUtil.log("refreshEvent.getText()+++" + refreshEvent.getText());
                                if ("startEquity".equals(refreshEvent.getText())) {
                                    LogUtil.log("itemOpen----" + selectedServiceName);
                                    Intent intent = new Intent(VipManagerActivity.this, VipEquityActivity.class);
                                    intent.putExtra("itemOpen", selectedServiceName);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
    }

    /**
     * Shows the given image URLs as a vertical list, or hides the list when it is null or empty.
     */
    public void setupImageList(ArrayList<String> imgList) {
        imageRecycler.setHasFixedSize(true);
        // Nested scrolling is off so that the surrounding scroll container, not the list, handles
        // scrolling.
        imageRecycler.setNestedScrollingEnabled(false);
        if (imgList != null && imgList.size() > 0) {
            imageRecycler.setVisibility(View.VISIBLE);
            LinearLayoutManager linearManager = new LinearLayoutManager(this);
            imageRecycler.setLayoutManager(linearManager);
            ImageListAdapter imageAdapter = new ImageListAdapter(this, imgList);
            imageRecycler.setAdapter(imageAdapter);
        } else {
            imageRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Ends the pull-to-refresh animation and dismisses the dialog; the progressDialog field stays
     * set afterwards.
     */
    private void stopLoading() {
        refreshLayout.finishRefresh();
        if (progressDialog != null) DialogUtil.dismiss(progressDialog);
    }


    /**
     * Picks the label "renew now" for existing members and "open now" otherwise.
     */
    public void setOpenButtonText(boolean hasVip) {
        if (hasVip) {
            openVipButton.setText("立即续费");
        } else {
            openVipButton.setText("立即开通");
        }
    }

    /**
     * Returns true only when at least one single service is checked and the agreement box is
     * ticked, showing a toast for the first rule that fails. It scans the checked map by position
     * from 0 and stops at the first true; for example {0:false, 1:true} sets hasSelection at i =
     * 1. With no adapter, meaning no services have loaded yet, the "please select a package" toast
     * is shown.
     */
    private boolean validateSelection() {
        hasSelection = false;
        if (serviceAdapter != null) {
            for (int i = 0; i < serviceAdapter.getCheckedMap().size(); i++) {
                if (serviceAdapter.getCheckedMap().get(i)) {
                    hasSelection = true;
                    break;
                }
            }
        }
        if (!hasSelection) {
            ToastHelper.show(this, "请选择需要购买的套餐");
            return false;
        }
        if (!agreeCheckBox.isChecked()) {
            ToastHelper.show(this, "请阅读并同意《会员服务协议》");
            return false;
        }
        return true;
    }

    /**
     * Claims the coupon chosen by updateCouponView with source "4". Success needs status code 200
     * and result "1"; it then hides the coupon, opens VipEquityActivity with itemOpen set to
     * "itemOpen", and closes this screen. Any other reply shows the server message.
     */
    private void receiveCoupon() {
        showProgress();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("iSource", "4");
        paramMap.put("iMemberID", memberId);
        paramMap.put("iCouponBatchID", couponBatchId + "");
        ApiClient.create(ApiService.class)
                .receiveQuoteVoucher(paramMap)
                .compose(ProgressTransformers.withProgressText(VipManagerActivity.this,""))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(@NonNull BaseBean orderSubmitBean) {
                        if (orderSubmitBean.getStatuscode() == 200 && "1".equals(orderSubmitBean.getResult())) {
                            ToastHelper.show(VipManagerActivity.this, "领取成功");
                            couponLayout.setVisibility(View.GONE);
                            Intent intent = new Intent(VipManagerActivity.this, VipEquityActivity.class);
                            intent.putExtra("itemOpen", "itemOpen");
                            startActivity(intent);
                            finish();
                        } else {
                            ToastHelper.show(VipManagerActivity.this, orderSubmitBean.getMsg() + "");
                        }
                    }
                });
    }

    /**
     * Fetches the member's services, called from onCreate and on pull-to-refresh. Only a non-empty
     * result rebuilds the lists and reveals refreshLayout; an empty result keeps whatever was
     * shown before. Errors only stop the loading indicators.
     */
    private void loadVipList() {
        showProgress();
        ApiClient.create(ApiService.class)
                .getHqServiceByMemberId(memberId, false)
                .compose(ProgressTransformers.withProgressText(VipManagerActivity.this,""))
                .subscribe(new BaseObserver<VipManagerListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        stopLoading();
                        Log.e("=============", "onError: " + e.toString());
                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull VipManagerListBean vipServiceBean) {
                        stopLoading();
                        if (vipServiceBean.getData() != null && vipServiceBean.getData().size() > 0) {
                            List<VipManagerListBean> temp = vipServiceBean.getData();
                            packageServices = new ArrayList<>();
                            singleServices = new ArrayList<>();
                            filterServices(temp);
                            setupSingleServiceList();
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Keeps only items whose isAvailable is 0. Kind 1 goes to singleServices and every other kind
     * goes to packageServices. For example, kind 2 with isAvailable 0 becomes a package, and kind
     * 1 with isAvailable 1 is dropped.
     */
    private void filterServices(List<VipManagerListBean> temp) {
        for (VipManagerListBean item : temp) {
            if (item.getServiceKind() != 1 && item.getIsAvailable() == 0) {
                packageServices.add(item);
            } else if (item.getServiceKind() == 1 && item.getIsAvailable() == 0) {
                singleServices.add(item);
            }
        }
    }

    /**
     * Refreshes the user from the server. The reply counts only with status code 200 and a result
     * that parses to an int above 0. The new user is then stored, and the coupon and membership
     * views are redrawn from it in that order.
     */
    private void loadUserInfo() {
        ApiClient.create(ApiService.class)
                .getUserInfo(memberId)
                .compose(ProgressTransformers.withProgressTextFlag(VipManagerActivity.this, "正在获取信息", false))
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(UserBean vipInfoBean) {
                        if (vipInfoBean.getStatuscode() == 200 && Integer.parseInt(vipInfoBean.getResult()) > 0) {
                            userBean = vipInfoBean.getData();
                            userBean.saveUser(userBean);
                            updateCouponView();
                            updateVipInfo();
                        }
                    }
                });
    }

    /**
     * Posts an order for the comma-separated service ids with source "4". The open button is
     * re-enabled on both error and success so another attempt is possible. On success the returned
     * order id is handed to the NavigateListener route.
     */
    private void submitOrder(String serviceId) {
        showProgress();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("iSourceID", "4");
        paramMap.put("iMemberID", memberId);
        paramMap.put("strServiceID", serviceId + "");
        ApiClient.create(ApiService.class)
                .makeQuoteFeeOrder(paramMap)
                .compose(ProgressTransformers.withProgressText(VipManagerActivity.this,""))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        updateOpenButton(true);
                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull BaseBean orderSubmitBean) {
                        updateOpenButton(true);
                        if (orderSubmitBean.getStatuscode() == 200 && "1".equals(orderSubmitBean.getResult())) {
                            ToastHelper.show(VipManagerActivity.this, "提交订单成功");
                            Router.get(NavigateListener.class).navigateTo(VipManagerActivity.this, orderSubmitBean.getOrderid());
                        } else {
                            ToastHelper.show(VipManagerActivity.this, orderSubmitBean.getMsg() + "");
                        }
                    }
                });
    }

    /**
     * Shows the first coupon whose isCanRecv is "1" and isReceived is "0", or hides the coupon
     * area when there is none or the list is null or empty. For example, with [A (can 1, received
     * 1), B (can 1, received 0)] it picks index 1 and stores B's id. couponIndex's default of 0 is
     * only used once showCoupon is true.
     */
    private void updateCouponView() {
        HQVipInfoBean hqMemberInfo = userBean.getHqMemberInfo();
        List<HQServiceVipBean> couponList = hqMemberInfo.getCouponList();
        boolean showCoupon = false;
        int couponIndex = 0;
        if (hqMemberInfo.getCouponList() != null && hqMemberInfo.getCouponList().size() > 0) {
            for (int i = 0; i < couponList.size(); i++) {
                if ("1".equals(couponList.get(i).getIsCanRecv()) && "0".equals(couponList.get(i).getIsReceived())) {
                    couponIndex = i;
                    showCoupon = true;
                    break;
                }
            }
        }
        if (hqMemberInfo.getCouponList() != null && hqMemberInfo.getCouponList().size() > 0) {
            if (showCoupon) {
                couponBatchId = hqMemberInfo.getCouponList().get(couponIndex).getId();
                couponLayout.setVisibility(View.VISIBLE);
                dayNumberText.setText(hqMemberInfo.getCouponList().get(couponIndex).getDayCnt() + "");
                couponTypeText.setText(hqMemberInfo.getCouponList().get(couponIndex).getTitle() + "");
            } else {
                couponLayout.setVisibility(View.GONE);
            }
        } else {
            couponLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Makes three separate scans of the service list, each taking the first item that is a member,
     * is expiring or has expired. The expired message is applied last, so it overrides the others.
     * For example, with one active-and-expiring service and another expired one, typeText shows
     * the active name and dateOutText shows the expired text. The cast requires the returned list
     * to be an ArrayList.
     */
    private void updateVipInfo() {
        ArrayList<HQServiceVipBean> list = (ArrayList<HQServiceVipBean>) userBean.getHqMemberInfo().getHqServiceList();
        for (HQServiceVipBean item : list) {
            if (item.isVip()) {
                hasVip = true;
                vipServiceName = item.getServiceName() + "";
                break;
            }
        }
        for (HQServiceVipBean item : list) {
            if (item.isExpiringRemind()) {
                expiringRemind = true;
                expiringServiceName = item.getServiceName() + "";
                break;
            }
        }
        for (HQServiceVipBean item : list) {
            if (item.isExpiredRemind()) {
                expiredRemind = true;
                expiredServiceName = item.getServiceName() + "";
                break;
            }
        }
        if (hasVip) {
            typeText.setVisibility(View.VISIBLE);
            typeText.setText(vipServiceName + "");
            lookText.setVisibility(View.VISIBLE);
            // Hidden first and shown again only when an expiring notice applies.
            dateOutText.setVisibility(View.GONE);
            if (expiringRemind) {
                dateOutText.setText("您的" + expiringServiceName + "会员即将到期");
                dateOutText.setVisibility(View.VISIBLE);
            }
        } else {
            dateOutText.setVisibility(View.VISIBLE);
            typeText.setVisibility(View.GONE);
            dateOutText.setText("您暂未开通会员");
        }

        if (expiredRemind) {
            dateOutText.setText("您的" + expiredServiceName + "会员已过期");
            dateOutText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Joins the ids of every checked position and then drops the final character. For example,
     * positions 0 and 2 with ids 11 and 13 give "11,13," and then "11,13". This relies on
     * validateSelection having found a checked item, because with an empty string the substring
     * call would throw.
     */
    private void submitSelectedServices() {
        selectedIds = "";
        selectedServiceName = "";
        if (hasSelection) {
            for (int i = 0; i < serviceAdapter.getCheckedMap().size(); i++) {
                if (serviceAdapter.getCheckedMap().get(i)) {
                    selectedIds = selectedIds + singleServices.get(i).getId() + ",";
                    selectedServiceName = singleServices.get(i).getServiceName() + "";
                }
            }
        }
        LogUtil.log("itemOpen::::" + selectedServiceName);
        submitOrder(selectedIds.substring(0, selectedIds.length() - 1));
    }

    /**
     * Builds a two-column grid of package services and preselects targetId only when it is
     * non-empty; the grid is hidden when there are no packages.
     */
    private void setupPackageList() {
        countRecycler.setHasFixedSize(true);
        countRecycler.setNestedScrollingEnabled(false);
        if (packageServices != null && packageServices.size() > 0) {
            countRecycler.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            countRecycler.setLayoutManager(gridLayoutManager);
            packageAdapter = new VipManagerAdapter(VipManagerActivity.this, packageServices);
            if (!TextUtils.isEmpty(targetId)) {
                packageAdapter.selectById(targetId);
            }
            countRecycler.setAdapter(packageAdapter);
        } else {
            countRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the vertical list of single services. targetId is passed on unchanged, so it is null
     * when the intent carried no id.
     */
    private void setupSingleServiceList() {
        countAllRecycler.setHasFixedSize(true);
        countAllRecycler.setNestedScrollingEnabled(false);
        if (singleServices != null && singleServices.size() > 0) {
            countAllRecycler.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            countAllRecycler.setLayoutManager(linearLayoutManager);
            serviceAdapter = new VipManagerAllAdapter(VipManagerActivity.this, singleServices);
            serviceAdapter.selectById(targetId);
            countAllRecycler.setAdapter(serviceAdapter);
        } else {
            countAllRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles clickability together with the matching background and text colour. It is disabled
     * while an order is being submitted and re-enabled by submitOrder's callbacks.
     */
    private void updateOpenButton(boolean isClickable) {
        if (isClickable) {
            openVipButton.setClickable(true);
            openVipButton.setBackgroundResource(R.drawable.shape_vip_open_btn);
            openVipButton.setTextColor(Color.parseColor("#333333"));
        } else {
            openVipButton.setClickable(false);
            openVipButton.setBackgroundResource(R.drawable.shape_vip_close_btn);
            openVipButton.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Creates the dialog only while the field is null.
     */
    private void showProgress() {
        if (progressDialog == null)
            progressDialog = DialogUtil.show(this,"");
    }


    /**
     * Opens the membership agreement page under ApiConfig.BASE_URL through the routed
     * ContextActionHandler.
     */
    private void openAgreement() {
        String url = ApiConfig.BASE_URL + "hybrid/HqAgr.html";
        ContextActionHandler iRouteService = Router.get(ContextActionHandler.class);
        iRouteService.openPage(this, url);
    }


    /**
     * Sets up the status bar and title, then fills name and avatar from the stored user when one
     * exists. The top banner image is loaded in every case.
     */
    private void initData() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        titleText.setText("行情会员");
        if (userBean != null) {
            if (TextUtils.isEmpty(userBean.getFullName())) {
                // With no full name the label is "user" plus the mobile number, or just "user"
                // when the mobile is empty too.
                nameText.setText("用户" + (TextUtils.isEmpty(userBean.getMobile()) ? "" : userBean.getMobile()));
            } else {
                nameText.setText(userBean.getFullName());
            }
            ImageLoader.with(this)
                    .load(userBean.getUserImg())
                    .placeholder(R.drawable.user_photo)
                    .error(R.drawable.user_photo).into(headImage);
        }
        ImageLoader.with(this)
                .load(R.mipmap.ic_pic_vip)
                .into(topImage);
    }

    private void initView() {
        // The member id defaults to "0" when none is stored, and that value is still sent to every
        // request.
        memberId = MMKV.defaultMMKV().decodeString("memberID", "0");
        userBean = MMKV.defaultMMKV().decodeParcelable("userBean", UserBean.class);
        toolbar = findViewById(R.id.includeLayout);
        titleText = findViewById(R.id.topTitle);
        backButton = findViewById(R.id.topBackBtn);
        backButton.setOnClickListener(this);

        scrollView = findViewById(R.id.sw);
        headImage = findViewById(R.id.headPic);
        nameText = findViewById(R.id.tv_name);
        typeText = findViewById(R.id.tv_type);
        dateOutText = findViewById(R.id.tv_date_out);
        lookText = findViewById(R.id.tv_look);
        lookText.setOnClickListener(this);
        couponImage = findViewById(R.id.img_coupon);
        countRecycler = findViewById(R.id.rcl_count);
        imageRecycler = findViewById(R.id.rcl_img);
        openVipButton = findViewById(R.id.tv_open_vip);
        openVipButton.setOnClickListener(this);

        agreeCheckBox = findViewById(R.id.cb_agree);
        agreementText = findViewById(R.id.tv_agreement);
        agreementText.setOnClickListener(this);
        topImage = findViewById(R.id.img_top);
        dayNumberText = findViewById(R.id.tv_day_number);
        couponLayout = findViewById(R.id.rl_coupon);
        couponLayout.setOnClickListener(this);

        couponNameText = findViewById(R.id.tv_coupon_name);
        couponTypeText = findViewById(R.id.tv_coupon_type);
        countAllRecycler = findViewById(R.id.rcl_count_all);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Load-more is disabled, so only onRefresh matters; it reloads the service list but not
        // the user info.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadVipList();
            }
        });
    }

    /**
     * Routes clicks by view id to back, viewing benefits, ordering, the agreement page and
     * claiming the coupon.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.topBackBtn) {
            finish();
        } else if (v.getId() == R.id.tv_look) {
            startActivity(new Intent(VipManagerActivity.this, VipEquityActivity.class));
        } else if (v.getId() == R.id.tv_open_vip) {
            // Validation comes before the fast-click guard, so an invalid tap always gets its
            // toast.
            if (validateSelection()) {
                if (ClickGuard.isFastClick()) {  //不要快速点2次
                    return;
                }
                // The button is disabled before submitting so that a repeat tap cannot start a
                // second order while one is pending.
                updateOpenButton(false);
                LogUtil.log("tv_open_vip");
                submitSelectedServices();
            }
        } else if (v.getId() == R.id.tv_agreement) {
            openAgreement();
        } else if (v.getId() == R.id.rl_coupon) {
            if (ClickGuard.isFastClick()) {  //不要快速点2次
                return;
            }
            receiveCoupon();
        }
    }

    /**
     * Disposing the subscription stops bus events from starting activities after this screen is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        eventDisposable.dispose();
    }
}
