/*
 * Builds the system settings screen from a generated binding and sends every row tap through one
 * onClick. Login state is read from and written to the "memberID" key in the default MMKV store:
 * isLoggedIn treats an empty value or "0" as logged out, and clearLogin writes "0" so later checks
 * see a logout. That state decides whether the abort button shows at startup and whether the
 * phone-change screen opens. The cache row shows the size from CacheUtils and refreshes it after
 * clearing. The version row either runs a Bugly upgrade check or reports that the app is current.
 */
package com.taltadex.user.ui;

import common.AppConfig;
import common.CacheUtils;
import common.LoginUtils;
import common.ToastUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.taltadex.user.AppResources;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.mmkv.MMKV;
import com.valsano.base.ui.BaseActivity;

import d.I_2;

import ja.m_2;

import databinding.SettingBinding;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the generated view binding; it is assigned in onCreate before initView reads it, so
     * nothing may use it earlier.
     */
    public SettingBinding binding;

    @Override
    public void onCreate(@I_2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = m_2.a(this, AppResources.layout.setting_layout);
        initView();
    }

    private void initView() {
        ImmersionBar.setTitleBar(this, binding.titleBar.toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Visibility is decided only here, at creation, and returning from another screen does not
        // re-evaluate it; INVISIBLE, unlike GONE, keeps the button's space in the layout.
        if (isLoggedIn())
            binding.abortBtn.setVisibility(View.VISIBLE);
        else
            binding.abortBtn.setVisibility(View.INVISIBLE);
        binding.titleBar.backImageView.setImageResource(AppResources.drawable.top_back_pic);
        binding.titleBar.topTitle.setText("系统设置");
        binding.titleBar.topBackBtn.setOnClickListener(this);
        binding.loginLayout.setOnClickListener(this);
        binding.extraLayout.setOnClickListener(this);
        binding.versionLayout.setOnClickListener(this);
        binding.modifyPhoneLayout.setOnClickListener(this);
        binding.cashLayout.setOnClickListener(this);
        binding.abortBtn.setOnClickListener(this);
        binding.otherLayout.setOnClickListener(this);
        binding.titleBar.backImageView.setOnClickListener(this);
        binding.modifyLayout.setOnClickListener(this);

        binding.versionText.setText(AppConfig.VERSION_NAME);


        // The size is read once at creation; the cash row handler recomputes it after clearing.
        String nowSize = CacheUtils.getCacheSize(this);
        binding.cacheSizeText.setText(nowSize);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == AppResources.ViewIds.topBackBtn) {
            finish();
        } else if (id == AppResources.ViewIds.backImageView) {
            finish();
        } else if (id == AppResources.ViewIds.modifyLayout) {
            startActivity(new Intent(SettingActivity.this, PasswordActivity.class));
        } else if (id == AppResources.ViewIds.abortBtn) {
            // Writing "0" before finishing means the next isLoggedIn call returns false.
            clearLogin();
            finish();
        } else if (id == AppResources.ViewIds.modifyPhoneLayout) {
            goChangePhone();
        } else if (id == AppResources.ViewIds.versionLayout) {
            checkUpgrade();
        } else if (id == AppResources.ViewIds.cashLayout) {
            CacheUtils.clearCache(this);
            String nowSize = CacheUtils.getCacheSize(this);
            binding.cacheSizeText.setText(nowSize);
        } else if (id == AppResources.ViewIds.loginLayout) {
            // A tap that LoginUtils.isFastClick flags is dropped before any login check or
            // navigation.
            if (LoginUtils.isFastClick()) {
                return;
            }
            if (LoginUtils.isLogin()) {
                startActivity(new Intent(this, BindAccountActivity.class));
            } else {
                ToastUtils.show(this, "请先登录");
            }
        }
    }

    private void goChangePhone() {
        if (!isLoggedIn()) {
            ToastUtils.show(this, "请先登录");
            return;
        }
        startActivity(new Intent(this, ChangePhoneActivity.class));
    }


    private boolean isLoggedIn() {
        MMKV mmkv = MMKV.defaultMMKV();
        // Both tests are needed, because an absent or empty ID and the literal "0" written by
        // clearLogin both mean logged out; for example "0" gives false and "1234" gives true.
        return !TextUtils.isEmpty(mmkv.decodeString("memberID")) && !mmkv.decodeString("memberID").equals("0");
    }

    private void clearLogin() {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("memberID", "0");
    }


    private void checkUpgrade() {
        // The Beta options are set, Bugly initialised and a check started only when Bugly already
        // holds upgrade info; otherwise a toast reports the latest version. The options are
        // assigned before Bugly.init and checkUpgrade so those calls see them.
        if (Beta.getUpgradeInfo() != null) {
            Beta.autoCheckUpgrade = true;
            Beta.upgradeCheckPeriod = 60 * 1000;
            Beta.initDelay = 1000;
            Beta.largeIconId = AppResources.drawable.app_icon;
            Beta.smallIconId = AppResources.drawable.app_icon;
            Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            Beta.showInterruptedStrategy = true;
            Bugly.init(SettingActivity.this, "YOUR_BUGLY_APP_ID", true);
            Beta.checkUpgrade();
        } else {
            ToastUtils.show(SettingActivity.this, "已是最新版本");
        }

    }

}
