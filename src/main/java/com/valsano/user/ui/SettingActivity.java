/*
 * Settings screen that reads the stored login state from MMKV, wires click handling for its rows,
 * and shows the app version and the cache size. onClick dispatches by view id to navigation, cache
 * clearing, an upgrade check through Bugly's Beta module, or account cancellation. Cancellation
 * sends a signed request built from the stored member id and the cached user's mobile number. On a
 * positive server result it resets the MMKV login keys and closes the screen. initView reads
 * memberId and userBean, and cancelAccount uses them later.
 */
package com.valsano.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import binding.SettingBinding;

import common.ApiConfig;
import utils.CacheUtils;
import util.ClickGuard;
import util.CryptoUtils;
import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.mmkv.MMKV;
import com.valsano.base.model.BaseBean;
import com.valsano.base.model.UserBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;

import net.BaseObserver;

import rx.ProgressTransformers;

import java.util.HashMap;
import java.util.Map;

import api.service.ApiService;

import app.network2.ApiClient;

/**
 * 系统设置
 */

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from MMKV under "memberID" with "0" as the default, and sent as the memberId parameter
     * when the account is cancelled.
     */
    private String memberId;
    /**
     * Cached profile decoded from MMKV under "userBean"; cancelAccount reads its mobile number to
     * build the signature.
     */
    private UserBean userBean;

    private SettingBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates setting_layout and returns the generated binding, whose fields
        // initView uses.
        binding = DataBindingUtil.setContentView(this, R.layout.setting_layout);
        initView();
    }

    private void initView() {
        ImmersionBar.setTitleBar(this, binding.toolbar.toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // The sign-out button (退出登录) shows only when the stored member id is neither empty nor "0".
        if (isLoggedIn()) {
            binding.abortBtn.setVisibility(View.VISIBLE);
        } else {
            binding.abortBtn.setVisibility(View.GONE);
        }

        memberId = MMKV.defaultMMKV().decodeString("memberID", "0");
        userBean = MMKV.defaultMMKV().decodeParcelable("userBean", UserBean.class);
        binding.toolbar.backImageView.setBackgroundResource(R.drawable.top_back_pic);
        binding.toolbar.topTitle.setText("系统设置");
        binding.toolbar.topBackBtn.setOnClickListener(this);
        binding.loginArrow.setOnClickListener(this);
        binding.cashLayout.setOnClickListener(this);
        binding.versionLayout.setOnClickListener(this);
        binding.pushLayout.setOnClickListener(this);
        binding.aboutLayout.setOnClickListener(this);
        binding.abortBtn.setOnClickListener(this);
        binding.loginLayout.setOnClickListener(this);
        binding.toolbar.backImageView.setOnClickListener(this);
        binding.modifyPhoneLayout.setOnClickListener(this);
        binding.modifyLayout.setOnClickListener(this);
        binding.versionTv.setText(ApiConfig.versionName);
        // CacheUtils returns the size as a ready-made string; the cashLayout branch repeats the
        // same call after clearing.
        String cacheSize = CacheUtils.getTotalCacheSize(this);
        binding.totalTv.setText(cacheSize);

    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.topBackBtn) {
            finish();
        } else if (i == R.id.backImageView) {
            finish();
        } else if (i == R.id.modifyLayout) {
            startActivity(new Intent(this, PasswordActivity.class));
        } else if (i == R.id.abortBtn) {
            cancelAccount();
        } else if (i == R.id.modifyPhoneLayout) {
            openChangePhone();
        } else if (i == R.id.versionLayout) {
            checkUpgrade();
        } else if (i == R.id.cashLayout) {
            // The cache is cleared first and the size read again afterwards, so the label shows
            // the remaining total.
            CacheUtils.clearAllCache(this);
            String cacheSize = CacheUtils.getTotalCacheSize(this);
            binding.totalTv.setText(cacheSize);
        } else if (i == R.id.loginLayout) {
            // Taps repeated within ClickGuard's interval are ignored, so a double tap opens only
            // one BindAccountActivity.
            if (ClickGuard.isFastClick()) {
                return;
            }

            // This branch uses ClickGuard's login check, not the local isLoggedIn; a logged-out
            // user gets the toast below instead.
            if (ClickGuard.isLoggedIn()) {
                startActivity(new Intent(this, BindAccountActivity.class));
                return;
            }

            ToastHelper.show(this, "请先登录");

        }
    }

    /**
     * True only when "memberID" is present, non-empty and not "0". For example, a stored "1024"
     * gives true, while "0" or no key gives false. The isEmpty test short-circuits, so equals
     * never runs on a missing value. clearLoginInfo writes "0", so this returns false after
     * sign-out.
     */
    private boolean isLoggedIn() {
        MMKV mmkv = MMKV.defaultMMKV();
        return !TextUtils.isEmpty(mmkv.decodeString("memberID"))
                && !mmkv.decodeString("memberID").equals("0");
    }

    /**
     * Guards the phone-change screen with the same check that decides whether the sign-out button
     * is shown.
     */
    private void openChangePhone() {
        if (!isLoggedIn()) {
            ToastHelper.show(this, "请先登录");
            return;
        }
        startActivity(new Intent(this, ChangePhoneActivity.class));
    }

    private void checkUpgrade() {
        // Beta is configured and Bugly initialised only when Beta already holds upgrade info;
        // otherwise the user is told this is the latest version.
        if (Beta.getUpgradeInfo() != null) {
            /* 设置自动检查周期为1分钟 */
            Beta.autoCheckUpgrade = true;
            Beta.upgradeCheckPeriod = 1 * 60 * 1000;

            /* 设置启动时检查的延迟时间为1秒 */
            Beta.initDelay = 1 * 1000;

            /* 设置下载保存路径 */
            Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

            Beta.showInterruptedStrategy = true;

            /* 设置大小图标 */
            Beta.largeIconId = R.mipmap.app_icon;
            Beta.smallIconId = R.mipmap.app_icon;
            /* 初始化Bugly */
            Bugly.init(this, "YOUR_BUGLY_APP_ID", true);
            // Runs after Bugly.init so that the check uses the Beta settings assigned above.
            Beta.checkUpgrade();
        } else {
            ToastHelper.show(this, "已是最新版本");
        }
    }

    private void cancelAccount() {
        Map<String, String> params = new HashMap<>();
        // This is the value read in initView, so without a stored login it sends "0".
        params.put("memberId", memberId);
        /* 请求签名 */
        String keystr = ClickGuard.getSignPrefix() + userBean.getMobile() + "YOUR_SIGN_SALT";
        // The signature is the ClickGuard prefix, the mobile number and the salt joined in that
        // order, passed through CryptoUtils.encrypt and lower-cased before being sent as "keys".
        String keys = CryptoUtils.encrypt(keystr).toLowerCase();
        params.put("keys", keys);
        // compose ties a progress display to this request; the outcome arrives in the BaseObserver
        // callbacks below.
        ApiClient.create(ApiService.class).cancelAccount(params).compose(ProgressTransformers.withProgress(this, ""))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastHelper.show(SettingActivity.this, bean.getMsg());
                        // The server message is always toasted. Login is cleared and the screen
                        // closed only when status is 200 and result parses above 0. The status is
                        // checked first, so parseInt runs only on a 200 response.
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            clearLoginInfo();
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only delegates to BaseObserver, so a failed request leaves the stored
                        // login untouched.
                        super.onError(e);
                    }
                });
    }

    /**
     * memberID is overwritten with "0" instead of being removed, which isLoggedIn treats as logged
     * out; the cached userBean is deleted.
     */
    private void clearLoginInfo() {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("memberID", "0");
        mmkv.removeValueForKey("userBean");
    }
}
