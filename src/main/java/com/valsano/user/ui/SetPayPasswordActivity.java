/*
 * Collects a pay password twice, checks the pair locally and sends it to the server with the
 * member and company IDs and a verification code. onCreate binds the views, opens the default MMKV
 * store, reads the code from the intent and then loads the stored user in initView; submitPassword
 * depends on all of these being set. Touching either input highlights its border orange and resets
 * the other. A successful response replaces this screen with SetPasswrodStatusActivity, and
 * failures show the server message.
 */
package com.valsano.user.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.CryptoUtils;
import util.DialogUtil;
import util.NetworkUtils;
import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.PasswordInputView;
import com.valsano.base.component.ShapeBackGroundRelationView;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.model.BaseBean;
import com.valsano.base.model.UserBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;

import androidx.annotation.Nullable;

import api.service.ApiService;

import app.network2.ApiClient;

import net.BaseObserver;

import rx.ProgressTransformers;

import java.util.HashMap;
import java.util.Map;

public class SetPayPasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.topTitle)
    public TextView topTitle;
    @BindView(R.id.topBackBtn)
    public FrameLayout topBackBtn;

    @BindView(R.id.srv_pwd_border)
    public ShapeBackGroundRelationView srvBoderPwd;
    @BindView(R.id.srv_pwd_confirm_border)
    public ShapeBackGroundRelationView srvBoderPwdConfirm;

    @BindView(R.id.et_pwd)
    public PasswordInputView etPwd;
    @BindView(R.id.et_pwd_confirm)
    public PasswordInputView etPwdConfirm;
    @BindView(R.id.btn_confirm)
    public ShapeTextView confirm;

    /**
     * Opened in onCreate before initView, which reads userBean from it.
     */
    private MMKV mmkv;
    /**
     * Shown just before the request and dismissed in both onSuccess and onError.
     */
    private ProgressDialog loadingDialog;

    /**
     * Read from the MMKV key userBean; submitPassword calls its getters, so the user must be
     * stored before this screen opens.
     */
    private UserBean userBean;

    /**
     * Stays null when the intent carries no verifyCode extra, and is then sent as a null
     * validateCode.
     */
    private String verifyCode;


    private void initStatusBar() {

        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        topTitle.setText("设置支付密码");
    }


    private boolean onPwdTouch(View v, MotionEvent event) {
        srvBoderPwd.setStrokeColor(getResources().getColor(R.color.orange));
        srvBoderPwdConfirm.setStrokeColor(getResources().getColor(R.color.default_stroke_color));
        // Returning false leaves the touch unconsumed, so the input view still handles it and
        // takes focus.
        return false;
    }

    private boolean onPwdConfirmTouch(View v, MotionEvent event) {
        srvBoderPwd.setStrokeColor(getResources().getColor(R.color.default_stroke_color));

        srvBoderPwdConfirm.setStrokeColor(getResources().getColor(R.color.orange));

        return false;
    }

    private void submitPassword() {


        // Rejects only when both entries are shorter than 6. With 123 and 123456 this check
        // passes, and the mismatch check below catches the pair.
        if (etPwd.getPassword().length() < 6 && etPwdConfirm.getPassword().length() < 6) {
            showToast("请输入6位支付密码");
            return;
        }

        // Reached only when at least one entry has 6 or more characters, so this fires for a case
        // such as an empty first entry with 123456 in the second.
        if (TextUtils.isEmpty(etPwd.getPassword()) || TextUtils.isEmpty(etPwdConfirm.getPassword())) {

            showToast("支付密码不能为空");
            return;
        }

        // The error text stays visible until a later attempt gets past this check while a network
        // connection is present.
        if (!etPwd.getPassword().equals(etPwdConfirm.getPassword())) {
            tvError.setVisibility(View.VISIBLE);
            return;
        }

        if (!NetworkUtils.isConnected(this)) {//判断是否有网络
            ToastHelper.show(this, "网络未连接");
        } else {
            tvError.setVisibility(View.GONE);

            Map<String, String> map = new HashMap<>();
            map.put("memberID", userBean.getMemberID());
            map.put("companyID", userBean.getCompanyID());
            // Both entries are encrypted with CryptoUtils before sending; the plain text never
            // enters the map.
            map.put("payPassword", CryptoUtils.encrypt(etPwd.getPassword()));
            map.put("confirmPayPassword", CryptoUtils.encrypt(etPwdConfirm.getPassword()));
            map.put("validateCode", verifyCode);
            loadingDialog = DialogUtil.showProgress(this, "");

            ApiClient.create(ApiService.class)
                    .setPayPassword(map)
                    .compose(ProgressTransformers.withProgressTextFlag(this, "正在获取信息", false))
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);

                            DialogUtil.dismiss(loadingDialog);

                        }

                        @Override
                        public void onSuccess(BaseBean baseBean) {

                            DialogUtil.dismiss(loadingDialog);

                            if (baseBean.getStatuscode() == 200) {
                                int status;
                                try {
                                    // result holds numeric text. A result of 1 gives status 1 and
                                    // opens the status page, while a non-numeric result falls back
                                    // to 0 and shows the message.
                                    status = Integer.parseInt(baseBean.getResult());
                                } catch (NumberFormatException e) {
                                    status = 0;
                                }
                                if (status > 0) {
                                    goToStatusPage();
                                } else {

                                    showToast(baseBean.getMsg());
                                }
                            } else {
                                showToast(baseBean.getMsg());

                            }
                        }

                    });


        }


    }

    private void initData() {

        // Without an intent, verifyCode is left null.
        if (getIntent() == null) return;
        if (getIntent().getStringExtra("verifyCode") != null) {
            verifyCode = getIntent().getStringExtra("verifyCode");
        }
    }


    /**
     * Silences the lint warning about touch listeners that do not call performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {

        userBean = mmkv.decodeParcelable("userBean", UserBean.class);

        topBackBtn.setOnClickListener(this);

        confirm.setOnClickListener(this);

        etPwd.setOnTouchListener((v, event) -> onPwdTouch(v, event));

        etPwdConfirm.setOnTouchListener((v, event) -> onPwdConfirmTouch(v, event));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_password);

        ButterKnife.bind(this);
        mmkv = MMKV.defaultMMKV();
        initData();
        initStatusBar();
        initView();


    }


    public void goToStatusPage() {

        // finish runs first so this form leaves the back stack; the status page still starts,
        // because startActivity works from a finishing activity.
        finish();
        startActivity(new Intent(SetPayPasswordActivity.this, SetPasswrodStatusActivity.class));

    }


    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.topBackBtn) {

            finish();

        } else if (id == R.id.btn_confirm) {


            submitPassword();

        } else if (id == R.id.et_pwd) {

            srvBoderPwd.setStrokeColor(getResources().getColor(R.color.orange));
            srvBoderPwdConfirm.setStrokeColor(getResources().getColor(R.color.white));

        } else if (id == R.id.et_pwd_confirm) {


            srvBoderPwdConfirm.setStrokeColor(getResources().getColor(R.color.orange));

            srvBoderPwd.setStrokeColor(getResources().getColor(R.color.white));


        }
    }
}
