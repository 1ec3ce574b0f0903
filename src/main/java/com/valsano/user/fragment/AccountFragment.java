/*
 * Drives an account screen fragment. onCreateView binds views with ButterKnife, wires one shared
 * click listener and a pull-to-refresh header, and then onResume reads the cached profile, member
 * ID and company ID from MMKV before choosing the logged-in or logged-out layout. When logged in,
 * it requests the user profile and the enterprise record through RxJava observables, and
 * bindUserInfo turns the profile into badges, labels and visibility, writing the profile and
 * company ID back to storage. onClick routes taps to helpers that check login through ClickGuard,
 * start activities or hand off to router services. Results from the QR scanner, the image picker
 * and the preference screen come back through onActivityResult by request code, and the MMKV
 * handle created in initViews must exist before onResume runs.
 */
package com.valsano.user.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import ui.fragment.base.ToolbarFragment;

import ui.popup.PhotoPickerPopup;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.ApiConfig;
import util.ClickGuard;
import util.EventBus;
import toasts.ToastHelper;

import com.google.zxing.activity.CaptureActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.CutCircleHeadImg;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.model.HQServiceVipBean;
import com.valsano.base.model.HQVipInfoBean;
import com.valsano.base.model.UserBean;
import com.valsano.base.picselector.entity.LocalMedia;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.R2;
import com.valsano.user.model.GetEnterpriseInfoByEpIdBean;
import com.valsano.user.ui.BalanceActivity;
import com.valsano.user.ui.BindCodeActivity;
import com.valsano.user.ui.CustomerListActivity;
import com.valsano.user.ui.EditCompanyInformationActivity;
import com.valsano.user.ui.EditSelfinformationActivity;
import com.valsano.user.ui.EditZGBInfoActivity;
import com.valsano.user.ui.FeedbackActivity;
import com.valsano.user.ui.HighQualityOrderActivity;
import com.valsano.user.ui.MyOrderActivity;
import com.valsano.user.ui.OpenZGBActivity;
import com.valsano.user.ui.ReviewActivity;
import com.valsano.user.ui.SettingActivity;
import com.valsano.user.ui.SteelResourceActivity;
import com.valsano.user.ui.UserLoveSettingActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import event.EventMessage;

import selector.PictureSelector;

import ui.callback.SyncListener;
import ui.callback.PrepareReleaseListener;
import ui.callback.ContextActionHandler;
import ui.callback.UpdateCheckListener;

import java.util.ArrayList;
import java.util.List;

import config.PickerConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.Observer;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import net.BaseObserver;

import rx.ProgressTransformers;

import app.imageload.ImageLoader;

import app.network2.ApiClient;
import app.network2.EmptyUtils;

import api.service.ApiService;

import router.Router;

import com.tbruyelle.rxpermissions2.RxPermissions;

import cleanup.ActivityResourceReleaser;


import io.reactivex.disposables.Disposable;

/**
 * Account fragment that is its own View.OnClickListener, so every view registered in initViews is
 * dispatched through the single onClick by view ID.
 */
public class AccountFragment extends ToolbarFragment implements View.OnClickListener {

    /**
     * Request code passed to startActivityForResult for the scanner and matched as the first case
     * in onActivityResult; it must stay distinct from 188 and 10002, which the picker and the
     * preference screen use.
     */
    private static final int captureRequestCode = 0;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    /**
     * Default MMKV instance, assigned in initViews; holds the "userBean", "memberID" and
     * "companyID" entries read in onResume and by the steel-resource and enterprise-status checks.
     */
    private MMKV kv;
    @BindView(com.valsano.user.R2.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    /**
     * Current profile: loaded from MMKV in onResume, then replaced by the server copy in
     * bindUserInfo; the balance branch of onClick and updateVipTips both dereference it.
     */
    private UserBean user;
    @BindView(R2.id.scrollview)
    public ScrollView scrollview;
    @BindView(R2.id.settingLayout)
    public RelativeLayout settingLayout;
    @BindView(R2.id.tv_daiqueren)
    public TextView tv_daiqueren;
    @BindView(R2.id.tv_daishouhuo)
    public TextView tv_daishouhuo;
    @BindView(R2.id.tv_jiaoyiwancheng)
    public TextView tv_jiaoyiwancheng;
    @BindView(R2.id.tv_daifahuo)
    public TextView tv_daifahuo;
    @BindView(R2.id.tv_daifukuan)
    public TextView tv_daifukuan;
    @BindView(R2.id.kefu_status)
    public TextView kefu_status;
    @BindView(R2.id.balanceStatus)
    public TextView balanceStatus;
    @BindView(R2.id.zxing)
    public TextView zxing;
    @BindView(R2.id.loveSettingLayout)
    public RelativeLayout loveSettingLayout;
    @BindView(R2.id.companyLayout)
    public RelativeLayout companyLayout;
    @BindView(R2.id.aboutLayout)
    public RelativeLayout aboutLayout;
    @BindView(R2.id.balanceLayout)
    public RelativeLayout balanceLayout;
    @BindView(R2.id.tz)
    public ImageView tz;
    @BindView(R2.id.tv_message)
    public TextView tv_message;
    @BindView(R2.id.headPic)
    public CutCircleHeadImg headPic;
    @BindView(R2.id.userName)
    public TextView userName;
    @BindView(R2.id.username_layout)
    public View username_layout;
    @BindView(R2.id.arrowBtn)
    public ImageView arrowBtn;
    /**
     * Popup whose listener is wired in initViews to call openImagePicker.
     */
    private PhotoPickerPopup pickerHelper;
    private static final String codedContentKey = "codedContent";
    private static final String codedBitmapKey = "codedBitmap";
    @BindView(R2.id.backLayout)
    public RelativeLayout backLayout;
    @BindView(R2.id.serviceLayout)
    public RelativeLayout serviceLayout;
    @BindView(R2.id.customerLayout)
    public RelativeLayout customerLayout;
    @BindView(R2.id.goodOrderLayout)
    public RelativeLayout goodOrderLayout;
    @BindView(R2.id.kefuLayout)
    public RelativeLayout kefuLayout;
    @BindView(R2.id.layout_my_order)
    public View layout_my_order;
    @BindView(R2.id.line1)
    public View line1;
    @BindView(R2.id.line2)
    public View line2;
    /**
     * Picker selection; cleared before each picker launch, passed to the camera builder, and
     * overwritten with the returned list when request 188 completes.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<LocalMedia>();
    @BindView(R2.id.tv_status)
    public TextView tv_status;
    @BindView(R2.id.resourceLayout)
    public RelativeLayout resourceLayout;
    @BindView(R2.id.tv_register_or_login)
    public ShapeTextView tv_register_or_login;
    @BindView(R2.id.stv_customer_msg)
    public ShapeTextView stvCustomerMsg;
    @BindView(R2.id.stv_order_msg)
    public ShapeTextView stvOrderMsg;
    @BindView(R2.id.hq_vip_btn)
    public ImageView hq_vip_btn;
    @BindView(R2.id.vip_tips)
    public TextView vip_tips;
    @BindView(R2.id.iv_vip)
    public ImageView ivVip;
    /**
     * Member ID read in onResume with default "0" and sent as the getUserInfo argument.
     */
    private String memberId;
    /**
     * Company ID read in onResume with default "0"; loadUserInfo checks it only for emptiness
     * before requesting the profile.
     */
    private String companyId;

    /**
     * Factory that attaches an empty argument Bundle; nothing in this class reads the arguments.
     */
    public static AccountFragment newInstance() {
        AccountFragment fragment = new AccountFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void openBalance() {
        Intent intent = new Intent(getContext(), BalanceActivity.class);
        startActivity(intent);
    }

    /**
     * Login gate shared by several helpers below: a logged-in user gets the target activity, and
     * anyone else gets a toast and then the login flow through openLogin.
     */
    private void openBindCode() {
        if (ClickGuard.isLoggedIn()) {
            Intent intent = new Intent(getContext(), BindCodeActivity.class);
            startActivity(intent);
        } else {
            ToastHelper.show(getContext(), "请先登录");
            openLogin();
        }
    }

    private void openCustomerList() {
        if (ClickGuard.isLoggedIn()) {
            Intent intent = new Intent(getContext(), CustomerListActivity.class);
            startActivity(intent);
        } else {
            ToastHelper.show(getContext(), "请先登录");
            openLogin();
        }
    }

    private void openEditZgbInfo() {
        Intent intent = new Intent(getContext(), EditZGBInfoActivity.class);
        startActivity(intent);
    }

    private void openHighQualityOrder() {
        if (ClickGuard.isLoggedIn()) {
            Intent intent = new Intent(getContext(), HighQualityOrderActivity.class);
            startActivity(intent);
        } else {
            ToastHelper.show(getContext(), "请先登录");
            openLogin();
        }
    }

    /**
     * Needs a login and a stored company ID that is neither empty nor "0". bindUserInfo writes
     * that key only for such values, so a blank or "0" from the server leaves an earlier stored ID
     * in place.
     */
    private void openSteelResource() {
        if (ClickGuard.isLoggedIn()) {
            if (!TextUtils.isEmpty(kv.decodeString("companyID")) &&
                    !"0".equals(kv.decodeString("companyID"))) {
                Intent intent = new Intent(getContext(), SteelResourceActivity.class);
                startActivity(intent);
            } else {
                ToastHelper.show(getContext(), "请在企业资料进行信息认证");
            }
        } else {
            ToastHelper.show(getContext(), "请先登录");
            openLogin();
        }

    }

    private void openReview() {
        Intent intent = new Intent(getContext(), ReviewActivity.class);
        startActivity(intent);
    }

    private void openOpenZgb() {
        Intent intent = new Intent(getContext(), OpenZGBActivity.class);
        startActivity(intent);
    }

    /**
     * Builds the page URL by appending a relative path to ApiConfig.BASE_URL and passes the full
     * URL to the router's ContextActionHandler service.
     */
    private void openAbout() {
        String url = ApiConfig.BASE_URL + "hybrid/about.html";
        Router.getService(ContextActionHandler.class).openPage(getContext(), url);
    }

    /**
     * Fetches the profile for memberId and hands a successful one to bindUserInfo. finishRefresh
     * runs on the early return, on success and on error, so a pull-to-refresh spinner does not
     * stay open.
     */
    private void loadUserInfo() {
        if (TextUtils.isEmpty(companyId)) {
            tv_status.setVisibility(View.INVISIBLE);
            refresh_layout.finishRefresh();
            return;
        }
        // The flag passed to withProgressTextFlag is false here, while loadEnterpriseStatus uses
        // withProgressText; ProgressTransformers decides what the flag changes.
        ApiClient.create(ApiService.class).getUserInfo(memberId)
                .compose(ProgressTransformers.withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        refresh_layout.finishRefresh();
                        // Two checks in a row: status code 200, then a result string that parses
                        // to a number above zero; parseInt throws NumberFormatException for a null
                        // or non-numeric result.
                        if (userBean.getStatuscode() == 200)
                            if (Integer.parseInt(userBean.getResult()) > 0) {
                                user = userBean;
                                bindUserInfo(user);
                            }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refresh_layout.finishRefresh();
                    }
                });
    }

    /**
     * Launches through getContext().startActivity instead of the fragment's own startActivity,
     * which the other helpers use.
     */
    private void openEditCompanyInfo() {
        if (ClickGuard.isLoggedIn()) {
            Intent intent = new Intent(getContext(), EditCompanyInformationActivity.class);
            getContext().startActivity(intent);
        } else {
            ToastHelper.show(getContext(), "请先登录");
            openLogin();
        }

    }

    /**
     * Unlike most helpers here, a logged-out tap skips the toast and goes straight to openLogin.
     */
    private void openEditSelfInfo() {
        if (ClickGuard.isLoggedIn()) {
            Intent intent = new Intent(getActivity(), EditSelfinformationActivity.class);
            startActivity(intent);
        } else {
            openLogin();
        }
    }

    private void openFeedback() {
        if (ClickGuard.isLoggedIn()) {
            Intent intent = new Intent(getActivity(), FeedbackActivity.class);
            startActivity(intent);
        } else {
            ToastHelper.show(getContext(), "请先登录");
            openLogin();
        }
    }

    /**
     * The scanner result returns with request code 0 and is read from the "qr_scan_result" extra
     * in onActivityResult.
     */
    private void openCaptureScanner() {
        Intent intent = new Intent(getContext(), CaptureActivity.class);
        startActivityForResult(intent, captureRequestCode);
    }


    /**
     * Clears the previous selection, then opens the gallery (true) or the camera (false) for
     * exactly one image; both builders use request code 188, so onActivityResult handles them in
     * one case.
     */
    private void openImagePicker(boolean fromGallery) {
        selectedMedia.clear();
        if (fromGallery) {
            // Gallery mode is compressed, uncropped and has its camera entry hidden;
            // singleDirectReturn with a one-item limit returns as soon as a picture is chosen.
            PictureSelector.create(this)
                    .openGallery(PickerConfig.ofImage())
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(1)
                    .singleDirectReturn(true)
                    .previewVideo(false)
                    .previewImage(true)
                    .newStyle(true)
                    .compress(true)
                    .enableCrop(false)
                    .circleDimmedLayer(false)
                    .enableCamera(false)
                    .showCameraButton(false)
                    .forResult(188);

        } else {
            // Camera mode saves with a ".png" suffix and passes the just-cleared list as the
            // preselection; minimumCompressSize(4) sets the library's size threshold for
            // compression.
            PictureSelector.create(this)
                    .openCamera(PickerConfig.ofImage())
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .minimumCompressSize(4)
                    .imageSpanCount(1)
                    .cameraFileSuffix(".png")
                    .singleDirectReturn(true)
                    .previewVideo(false)
                    .newStyle(true)
                    .compress(true)
                    .enableCrop(false)
                    .circleDimmedLayer(false)
                    .selectionMedia(selectedMedia)
                    .showCameraButton(false)
                    .forResult(188);
        }
    }

    /**
     * A logged-in user is handed to the router's SyncListener service; anyone else goes to
     * openLogin with no toast.
     */
    private void openMessageCenter() {
        if (ClickGuard.isLoggedIn()) {
            Router.getService(SyncListener.class).onSync(getContext());
        } else {
            openLogin();
        }
    }

    /**
     * Must run after ButterKnife.bind because it registers listeners on bound views; it also
     * creates the MMKV handle that onResume and the navigation helpers read.
     */
    @SuppressLint("NewApi")
    private void initViews(View view) {
        kv = MMKV.defaultMMKV();
        pickerHelper = new PhotoPickerPopup();
        tv_register_or_login.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        tz.setOnClickListener(this);
        tv_message.setOnClickListener(this);
        headPic.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        loveSettingLayout.setOnClickListener(this);
        companyLayout.setOnClickListener(this);
        username_layout.setOnClickListener(this);
        zxing.setOnClickListener(this);
        kefuLayout.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        tv_jiaoyiwancheng.setOnClickListener(this);
        tv_daiqueren.setOnClickListener(this);
        tv_daifukuan.setOnClickListener(this);
        tv_daifahuo.setOnClickListener(this);
        tv_daishouhuo.setOnClickListener(this);
        layout_my_order.setOnClickListener(this);
        resourceLayout.setOnClickListener(this);
        goodOrderLayout.setOnClickListener(this);
        customerLayout.setOnClickListener(this);
        hq_vip_btn.setOnClickListener(this);
        // The header scales while pulling, and load-more is off, so the layout offers only
        // pull-down refresh, which reruns loadUserInfo.
        refresh_layout.setRefreshHeader(new ClassicsHeader(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadUserInfo();
            }
        });

        // onTakePhotos passes true and onSelectAlbum passes false; in openImagePicker, true opens
        // the gallery and false opens the camera.
        pickerHelper.setListener(new PhotoPickerPopup.PickerListener() {
            @Override
            public void onTakePhotos() {
                openImagePicker(true);
            }

            @Override
            public void onSelectAlbum() {
                openImagePicker(false);
            }
        });
    }

    /**
     * itemPosition goes out as the "index" extra; onClick passes 0 for the whole order row and 1
     * to 5 for the five status labels. The getContext() checks stop an Intent or toast from being
     * built once the fragment is detached.
     */
    private void openMyOrder(int itemPosition) {
        if (ClickGuard.isLoggedIn()) {
            if (getContext() == null) return;
            Intent intent = new Intent(getContext(), MyOrderActivity.class);
            intent.putExtra("index", itemPosition);
            startActivity(intent);
        } else {
            if (getContext() == null) return;
            ToastHelper.show(getContext(), "请先登录");
            openLogin();
        }

    }

    /**
     * A null member info or an empty service list returns before either view is touched, so the
     * VIP button and tip keep their previous visibility.
     */
    private void updateVipTips() {
        HQVipInfoBean vipInfo =  user.getHqMemberInfo();
        if (vipInfo == null) return;
        List<HQServiceVipBean> hqServiceVipList = vipInfo.getHqServiceList();
        if (hqServiceVipList == null || hqServiceVipList.size() == 0) return;
        boolean isVip = false;
        boolean needShowTips = false;
        String tips = "";
        // Scans in list order: any VIP entry sets isVip, and the first VIP entry with an expiry
        // reminder sets the tip and ends the loop. For example, [non-VIP, VIP without reminder,
        // VIP with reminder for service "A"] gives isVip true and a tip naming "A"; a reminder on
        // a non-VIP entry is ignored.
        for (int i = 0; i < hqServiceVipList.size(); i++) {
            if (hqServiceVipList.get(i).isVip()) {
                isVip = true;
                if (hqServiceVipList.get(i).isExpiringRemind()) {
                    needShowTips = true;
                    tips = "您的" + hqServiceVipList.get(i).getServiceName() + "即将到期";
                    break;
                }
            }
        }
        hq_vip_btn.setVisibility(isVip ? View.VISIBLE : View.GONE);
        vip_tips.setVisibility(needShowTips ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(tips)) vip_tips.setText(tips);
    }

    /**
     * response is the wrapper. The profile itself is response.getData(), which replaces this.user
     * and is persisted through saveUser before any view is updated.
     */
    private void bindUserInfo(UserBean response) {
        user = response.getData();
        user.saveUser(user);
        // With a profile loaded, the name row replaces the register/login button.
        username_layout.setVisibility(View.VISIBLE);
        tv_register_or_login.setVisibility(View.GONE);
        // "0" hides the badge (INVISIBLE keeps its space), 1 to 99 shows the number, and anything
        // above 99 is capped: "150" shows "99+", "7" shows "7". The customer and order badges
        // below repeat this, and parseInt throws on a null or non-numeric count.
        if (Integer.parseInt(user.getNoReadMsgCount()) > 0) {
            tv_message.setVisibility(View.VISIBLE);
            if (Integer.parseInt(user.getNoReadMsgCount()) > 99) {
                tv_message.setText("99+");
            } else {
                tv_message.setText(user.getNoReadMsgCount() + "");
            }
        } else {
            tv_message.setVisibility(View.INVISIBLE);
        }
        // Without a full name, the label is a fixed prefix followed by the mobile number, or the
        // prefix alone when there is no mobile.
        if (TextUtils.isEmpty(this.user.getFullName())) {
            this.userName.setText("用户" + (TextUtils.isEmpty(this.user.getMobile()) ? "" : this.user.getMobile()));
        } else {
            this.userName.setText(this.user.getFullName());
        }
        // Stores only a non-empty company ID other than "0", the same value openSteelResource and
        // loadEnterpriseStatus read.
        if (!EmptyUtils.isEmptyString(user.getCompanyID()) && !user.getCompanyID().equals("0")) {
            kv.encode("companyID", user.getCompanyID());
        }
        // Runs after user has been replaced, so it reads the fresh member info.
        updateVipTips();
        // Any value other than "0", including null, selects the bound label.
        if ("0".equals(this.user.getIsHaveReferenceCode())) {
            kefu_status.setText("未绑定");
        } else {
            kefu_status.setText("已绑定");
        }
        // A "0" account flag shows the not-opened label; otherwise the balance string is shown as
        // returned. Calling equals on a null flag throws.
        if (user.getIsHaveZGBAccount().equals("0")) {
            balanceStatus.setText("未开通");
        } else {
            balanceStatus.setText(user.getAccountBalance());
        }

        // Membership above zero shows the VIP icon plus the customer and good-order rows and their
        // dividers; this overrides the visibility onResume set for logged-in users.
        if (Integer.parseInt(user.getIsGsmMember()) > 0) {
            ivVip.setVisibility(View.VISIBLE);
            goodOrderLayout.setVisibility(View.VISIBLE);
            customerLayout.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
            goodOrderLayout.setVisibility(View.GONE);
            customerLayout.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }
        if (Integer.parseInt(user.getPurposeNoReadCount()) > 0) {
            stvCustomerMsg.setVisibility(View.VISIBLE);
            if (Integer.parseInt(user.getPurposeNoReadCount()) > 99) {
                stvCustomerMsg.setText("99+");
            } else {
                stvCustomerMsg.setText(user.getPurposeNoReadCount() + "");
            }
        } else {
            stvCustomerMsg.setVisibility(View.INVISIBLE);
        }
        if (Integer.parseInt(user.getSelectiveOrderNoReadCount()) > 0) {
            stvOrderMsg.setVisibility(View.VISIBLE);
            if (Integer.parseInt(user.getSelectiveOrderNoReadCount()) > 99) {
                stvOrderMsg.setText("99+");
            } else {
                stvOrderMsg.setText(user.getSelectiveOrderNoReadCount() + "");
            }
        } else {
            stvOrderMsg.setVisibility(View.INVISIBLE);
        }
        // The detach check guards only the image load, so the text updates above still run on a
        // detached fragment.
        if (getContext() == null) return;
        ImageLoader.with(getContext()).load(user.getUserImg()).placeholder(R.drawable.user_photo).error(R.drawable.user_photo).into(headPic);
    }

    /**
     * sampleSize 1 decodes at full resolution; 2 would halve width and height and cut pixels to a
     * quarter. System.gc() runs first to request a collection before the decode.
     */
    private BitmapFactory.Options createSampleOptions(int sampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = sampleSize;
        return options;
    }

    /**
     * Acts only when resultCode is RESULT_OK; cancelled results are ignored for every request
     * code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case captureRequestCode:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        // The scanned text is shown in a toast and not kept.
                        String scanResult = bundle.getString("qr_scan_result");
                        ToastHelper.show(getContext(), "你扫描到的内容是：" + scanResult);
                    }
                    break;
                case 188: {
                    try {
                        // Any failure while reading the result or decoding, such as an empty
                        // selection list, is caught and printed, and headPic stays unchanged.
                        selectedMedia = PictureSelector.obtainResult(data);
                        // Neither picker crops, so an empty cut path falls back to the original.
                        String picPath = selectedMedia.get(0).getCutPath();
                        if (TextUtils.isEmpty(picPath)) {
                            picPath = selectedMedia.get(0).getPath();
                        }
                        // Sets the decoded picture on headPic directly; decodeFile returns null
                        // for an unreadable file, and setting null clears the image.
                        Bitmap bitmap = BitmapFactory.decodeFile(picPath, this.createSampleOptions(1));
                        this.headPic.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                // Result of the preference screen: its "type" extra is mapped to one of two event
                // messages on the app EventBus, and any other or empty type posts nothing.
                case 10002:
                    if (!TextUtils.isEmpty(data.getStringExtra("type"))) {
                        if ("16".equals(data.getStringExtra("type"))) {
                            EventBus.getInstance().post(new EventMessage("turnZiXun"));
                        } else if ("15".equals(data.getStringExtra("type"))) {
                            EventBus.getInstance().post(new EventMessage("turnHQ"));
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Login entry used throughout the class; it delegates to the router's UpdateCheckListener
     * service with the current context.
     */
    private void openLogin() {
        Router.getService(UpdateCheckListener.class).onUpdateCheck(getContext());
    }

    /**
     * Dispatches by view ID through an if/else chain, so the first matching branch wins. Branches
     * that call ClickGuard.isFastClick drop taps that come too soon after a previous one; the
     * order-status, message, scanner, bind-code, about and VIP branches skip that check.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.settingLayout) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            startActivity(new Intent(getActivity(), SettingActivity.class));
        } else if (v.getId() == R.id.backLayout) {//问题反馈
            if (ClickGuard.isFastClick()) {
                return;
            }
            openFeedback();
        } else if (v.getId() == R.id.headPic) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            openEditSelfInfo();
        } else if (v.getId() == R.id.loveSettingLayout) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            if (ClickGuard.isLoggedIn()) {
                Intent intent = new Intent(getContext(), UserLoveSettingActivity.class);
                startActivityForResult(intent, 10002);
            } else {
                ToastHelper.show(getContext(), "请先登录");
                openLogin();
            }

        } else if (v.getId() == R.id.serviceLayout) {
            openAbout();
        } else if (v.getId() == R.id.settingLayout) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            startActivity(new Intent(getActivity(), SettingActivity.class));

        } else if (v.getId() == R.id.customerLayout) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            openCustomerList();
        } else if (v.getId() == R.id.companyLayout) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            //企业资料
            openEditCompanyInfo();
        } else if (v.getId() == R.id.aboutLayout) {
            openAbout();
        } else if (v.getId() == R.id.tv_register_or_login) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            openLogin();
        } else if (v.getId() == R.id.arrowBtn) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            openEditSelfInfo();
        } else if (v.getId() == R.id.userName) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            openEditSelfInfo();
        } else if (v.getId() == R.id.username_layout) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            openEditSelfInfo();
        } else if (v.getId() == R.id.tv_daiqueren) {
            openMyOrder(1);
        } else if (v.getId() == R.id.tv_daifukuan) {
            openMyOrder(2);
        } else if (v.getId() == R.id.tv_daifahuo) {
            openMyOrder(3);
        } else if (v.getId() == R.id.tv_daishouhuo) {
            openMyOrder(4);
        } else if (v.getId() == R.id.tv_jiaoyiwancheng) {
            openMyOrder(5);
        } else if (v.getId() == R.id.layout_my_order) {
            openMyOrder(0);
        } else if (v.getId() == R.id.tv_message) {
            openMessageCenter();
        } else if (v.getId() == R.id.tz) {
            openMessageCenter();
        } else if (v.getId() == R.id.resourceLayout) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            openSteelResource();
        } else if (v.getId() == R.id.zxing) {
            // The scanner opens only after the camera permission request comes back granted.
            requestCameraPermission();
        } else if (v.getId() == R.id.kefuLayout) {
            openBindCode();
        } else if (v.getId() == R.id.balanceLayout) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            // Checks run in order: login, then a company ID, then the ZGB check state. A missing
            // company sends the user to edit company info instead of the balance screens.
            if (!ClickGuard.isLoggedIn()) {
                ToastHelper.show(getContext(), "请先登录");
                openLogin();
                return;
            }
            if (this.user.getCompanyID().equals("0") || TextUtils.isEmpty(this.user.getCompanyID())) {
                ToastHelper.show(getContext(), "请先完善企业信息");
                openEditCompanyInfo();
                return;
            }
            handleZgbCheckState(user.getZgbCheckState());
        } else if (v.getId() == R.id.goodOrderLayout) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            openHighQualityOrder();
        } else if (v.getId() == R.id.hq_vip_btn) {
            // Hands the host activity to the router's PrepareReleaseListener service.
            Router.getService(PrepareReleaseListener.class).onRelease(getActivity());
        }
    }

    /**
     * Inflates and binds with ButterKnife, then gives the toolbar the immersive status bar with
     * dark status-bar text before initViews runs; initViews would fail on unbound views if it ran
     * first.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_layout, container, false);
        ButterKnife.bind(this, view);
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        initViews(view);
        return view;
    }

    /**
     * Passes the fragment's context to ActivityResourceReleaser after the superclass teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityResourceReleaser.release(getContext());
    }

    /**
     * Runs on each return to the screen and reloads the cached values from MMKV first, so the
     * login branch and both requests use current IDs. kv is set in initViews, which onCreateView
     * runs before the first onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        // user is replaced again once loadUserInfo succeeds and bindUserInfo runs.
        this.user = kv.decodeParcelable("userBean", UserBean.class);
        memberId = kv.decodeString("memberID", "0");
        companyId = kv.decodeString("companyID", "0");
        if (ClickGuard.isLoggedIn()) {
            loadUserInfo();
            // Both requests start together, and bindUserInfo may change the visibility set below
            // when the profile arrives.
            loadEnterpriseStatus();
            balanceStatus.setVisibility(View.VISIBLE);
            kefu_status.setVisibility(View.VISIBLE);
            customerLayout.setVisibility(View.VISIBLE);
            goodOrderLayout.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        } else {
            tv_message.setVisibility(View.GONE);
            username_layout.setVisibility(View.GONE);
            customerLayout.setVisibility(View.GONE);
            goodOrderLayout.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            tv_register_or_login.setVisibility(View.VISIBLE);
            tv_register_or_login.setText("注册/登录");
            tv_status.setVisibility(View.INVISIBLE);
            balanceStatus.setVisibility(View.GONE);
            kefu_status.setVisibility(View.GONE);
            if (getContext() == null) return;
            ImageLoader.with(getContext()).loadResource(R.drawable.user_photo).placeholder(R.drawable.user_photo).error(R.drawable.user_photo).into(headPic);
        }
    }

    /**
     * Reads companyID without a default, so a missing key gives null, which TextUtils.isEmpty
     * treats as empty, and the request is skipped. The local companyId shadows the field.
     */
    private void loadEnterpriseStatus() {
        String companyId = kv.decodeString("companyID");
        if (TextUtils.isEmpty(companyId)) {
            tv_status.setVisibility(View.INVISIBLE);
            return;
        }
        ApiClient.create(ApiService.class).getEnterpriseInfoByEpId(companyId)
                .compose(ProgressTransformers.withProgressText((BaseActivity) getActivity(), ""))
                .subscribe(new BaseObserver<GetEnterpriseInfoByEpIdBean>() {
                    @Override
                    public void onSuccess(GetEnterpriseInfoByEpIdBean enterpriseInfoByEpIdBean) {
                        if (enterpriseInfoByEpIdBean == null) return;
                        if (enterpriseInfoByEpIdBean.getData() == null) return;
                        // State 2 alone shows tv_status and any other value hides it; a null body
                        // or data returns early and leaves it as it was.
                        if (enterpriseInfoByEpIdBean.getData().getReZhengState() == 2) {
                            tv_status.setVisibility(View.VISIBLE);
                        } else {
                            tv_status.setVisibility(View.INVISIBLE);
                        }
                    }

                    // Errors go only to BaseObserver's handling, so tv_status keeps its previous
                    // visibility.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });


    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Requests the camera permission through RxPermissions, built on the host context cast to
     * BaseActivity. onNext receives true when the permission is granted and false when it is
     * denied, and the other callbacks are empty.
     */
    private void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions((BaseActivity) getContext());
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    openCaptureScanner();
                } else {
                    Toast.makeText(getContext(), "你拒绝了权限申请，可能无法打开相机扫码哟！", Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Maps the check-state string to a screen: "0" review, "1" balance, "2" edit ZGB info, "-1"
     * open ZGB. Any other value does nothing, and a null state throws NullPointerException from
     * the string switch.
     */
    public void handleZgbCheckState(String state) {
        switch (state) {
            case "0":
                openReview();
                break;
            case "1":
                openBalance();
                break;
            case "2":
                openEditZgbInfo();
                break;
            case "-1":
                openOpenZgb();
                break;

        }
    }
}
