/*
 * Verifies the stored user's mobile number with a code before opening SetPayPasswordActivity.
 * onCreate binds the views, reads the saved UserBean from MMKV to fill phone, and wires the
 * clicks. The send button requests a code and, on a positive result, starts a 60-second countdown
 * whose Timer ticks are moved onto the UI thread. The next button checks the typed code and, when
 * it is accepted, finishes this screen and forwards the server's validatenum. The timer,
 * countdownTask and countdown fields are shared by startCountdown, stopCountdown and onDestroy,
 * and initView must set phone before either request uses it.
 */
package com.valsano.user.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.ClickGuard;
import util.CryptoUtils;
import util.DialogUtil;
import util.NetworkUtils;
import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.model.UserBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.model.RegisterBean;
import com.valsano.user.model.VerifyCodeBean;

import androidx.annotation.Nullable;

import rx.ProgressTransformers;

import app.network2.ApiClient;

import api.service.ApiService;

import net.BaseObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class PayVerifyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(3657)
    public Toolbar toolbar;
    @BindView(3667)
    public TextView topTitle;
    @BindView(3661)
    public FrameLayout topBackBtn;
    @BindView(2857)
    public ShapeTextView btnSend;
    @BindView(2856)
    public ShapeTextView btnNext;
    @BindView(3022)
    public EditText etVerifyCode;
    @BindView(3772)
    public TextView tvPhone;
    private MMKV kv;
    private UserBean userBean;
    /**
     * Stays null when no user is stored or the stored mobile is empty. In that case both request
     * maps receive null under "mobile".
     */
    private String phone;
    /**
     * Holds the most recently shown dialog. Each request replaces it, and its callbacks dismiss
     * whatever it holds at that moment.
     */
    private ProgressDialog progressDialog;
    private Timer timer;
    private TimerTask countdownTask;
    /**
     * Seconds left before resend is allowed. It is changed only on the UI thread, either inside
     * runOnUiThread or in the UI methods that call startCountdown.
     */
    private int countdown;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_verify);
        // Must follow setContentView so the views exist when the fields are assigned; initTitleBar
        // and initView use them right after.
        ButterKnife.bind(this);
        // kv is assigned before initView, which reads the stored user from it.
        kv = MMKV.defaultMMKV();
        initTitleBar();
        initView();
    }

    private void submitVerifyCode() {
        // An empty code is rejected locally, with no network call.
        if (TextUtils.isEmpty(etVerifyCode.getText().toString())) {
            showToast("验证码不能为空");
            return;
        }
        if (!NetworkUtils.isConnected(PayVerifyActivity.this)) {
            ToastHelper.show(PayVerifyActivity.this, "网络未连接");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("mobile", phone);
            map.put("validateCode", etVerifyCode.getText().toString());
            progressDialog = DialogUtil.showProgress(this, "");
            ApiClient.create(ApiService.class).checkValidateCode(map)
                    .compose(ProgressTransformers.withProgressTextFlag(PayVerifyActivity.this, "正在获取信息", false))
                    .subscribe(new BaseObserver<VerifyCodeBean>() {
                        @Override
                        public void onSuccess(VerifyCodeBean verifyCodeBean) {
                            DialogUtil.dismissProgress(progressDialog);
                            // Success needs status code 200 and a result that parses to a positive
                            // integer. For example, statuscode 200 with result "0" only shows the
                            // server message and keeps this screen open.
                            if (verifyCodeBean.getStatuscode() == 200) {
                                if (Integer.parseInt(verifyCodeBean.getResult()) > 0) {
                                    // The navigation runs before the toast. The value forwarded is
                                    // the server's validatenum, not the code the user typed.
                                    navigateToSetPassword(verifyCodeBean.getValidatenum());
                                    showToast("验证成功");
                                } else {
                                    showToast(verifyCodeBean.getMsg());
                                }
                            } else {
                                showToast(verifyCodeBean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The base observer's error handling runs first, then the dialog is
                            // dismissed so it does not stay on screen.
                            super.onError(e);
                            DialogUtil.dismissProgress(progressDialog);
                        }
                    });
        }
    }

    private void sendVerifyCode() {
        if (!NetworkUtils.isConnected(PayVerifyActivity.this)) {
            ToastHelper.show(PayVerifyActivity.this, "网络未连接");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("mobile", phone);
            map.put("validateType", "3");
            map.put("source", "3");
            // keys is the lowercased result of CryptoUtils.md5 over ClickGuard.timestamp() joined
            // with a constant suffix, computed anew for each request.
            map.put("keys", CryptoUtils.md5(ClickGuard.timestamp() + "SIGN_SALT_PLACEHOLDER").toLowerCase());
            progressDialog = DialogUtil.showProgress(this, "");
            ApiClient.create(ApiService.class).sendVcode(map)
                    .compose(ProgressTransformers.withProgressTextFlag(PayVerifyActivity.this, "正在获取信息", false))
                    .subscribe(new BaseObserver<RegisterBean>() {
                        @Override
                        public void onSuccess(RegisterBean registerBean) {
                            DialogUtil.dismissProgress(progressDialog);
                            if (registerBean.getStatuscode() == 200) {
                                if (Integer.parseInt(registerBean.getResult()) > 0) {
                                    // Disabling clicks stops repeat sends while the countdown
                                    // runs; stopCountdown enables the button again.
                                    btnSend.setClickable(false);
                                    startCountdown();
                                    showToast("发送成功");
                                } else {
                                    showToast(registerBean.getMsg());
                                }
                            } else {
                                showToast(registerBean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            DialogUtil.dismissProgress(progressDialog);
                        }
                    });
        }
    }

    private void initTitleBar() {
        // Pads the toolbar below the status bar and switches the status bar to dark icons.
        ImmersionBar.setTitleBar(PayVerifyActivity.this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true)
                .init();
        topTitle.setText("设置支付密码");
    }

    private void startCountdown() {
        // Resets to 60 on every start, so a restart always begins from the full count.
        countdown = 60;
        btnSend.setText(countdown + "s");

        // stopCountdown cancels and discards the Timer, and a cancelled java.util.Timer cannot
        // schedule again. A new one is therefore created whenever the field is null.
        if (timer == null) {
            timer = new Timer();
        }
        // Cancelling an earlier task keeps two tasks from decrementing the same counter at double
        // speed.
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so the counter and the button
                // text are changed on the UI thread.
                runOnUiThread(() -> {
                    countdown--;
                    // Trace: the button shows 60s at start and 59s after the first tick one second
                    // later. The sixtieth tick brings the counter to 0 and calls stopCountdown,
                    // about 60 seconds in all.
                    if (countdown <= 0) {
                        stopCountdown();
                    } else {
                        btnSend.setText(countdown + "s");
                    }
                });
            }
        };
        // First run after a one-second delay, then once every second.
        timer.schedule(countdownTask, 1000, 1000);
    }

    private void stopCountdown() {
        // Cancelling the Timer ends its thread. Both fields are nulled so startCountdown rebuilds
        // them, and a later call such as the one from onDestroy skips both cancels.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        btnSend.setText("重新获取");
        btnSend.setClickable(true);
        // Registering the listener again also marks the view clickable.
        btnSend.setOnClickListener(this);
    }

    private void initView() {
        topBackBtn.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        userBean = kv.decodeParcelable("userBean", UserBean.class);
        // The mask needs at least 11 characters. For 13800001234 it shows 138******34; a shorter
        // number makes substring throw.
        if (userBean != null && !userBean.getMobile().equals("")) {
            phone = userBean.getMobile();
            tvPhone.setText("请验证账号" + phone.substring(0, 3) + "******" + phone.substring(9, 11));
        }
    }

    public void navigateToSetPassword(String verifyCode) {
        // finish only schedules this activity's removal, so startActivity below still opens the
        // next screen, and going back will not return here.
        finish();
        Intent intent = new Intent(PayVerifyActivity.this, SetPayPasswordActivity.class);
        Bundle bundle = new Bundle();
        // The token is stored under the extra key verifyCode.
        bundle.putString("verifyCode", verifyCode);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // These ids are the same ones PayVerifyActivity_ViewBinding uses to assign topBackBtn,
        // btnSend and btnNext.
        if (v.getId() == R.id.topBackBtn) finish();
        else if (v.getId() == R.id.btn_send) {
            // The keyboard is hidden even when ClickGuard.isFastClick() then returns true and the
            // click is ignored.
            DialogUtil.hideSoftInput(btnSend);
            if (ClickGuard.isFastClick()) {
                return;
            }
            sendVerifyCode();
        } else if (v.getId() == R.id.btn_next) submitVerifyCode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the Timer so its tasks no longer post button updates after the activity is
        // destroyed.
        stopCountdown();
    }
}
