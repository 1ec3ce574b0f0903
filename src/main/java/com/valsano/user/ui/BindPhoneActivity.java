/*
 * Binds a third-party login to a mobile number using an SMS code. The avatar, nickname, open id
 * and login type arrive as intent extras and are kept until submitLogin sends them, with the phone
 * number and code, to bindOpenUser. On success it saves the returned user to MMKV, sends a
 * broadcast and finishes with RESULT_OK. Requesting a code first checks the number with
 * PhoneValidator and then calls sendValidateCode. On success the send button runs a 60-second
 * countdown, driven by a Timer whose ticks switch to the UI thread, and the timer is stopped when
 * the countdown ends and in onDestroy.
 */
package com.valsano.user.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.ClickGuard;
import util.CryptoUtils;
import util.DialogUtil;
import util.PhoneValidator;
import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.model.UserBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.R2;
import com.valsano.user.model.RegisterBean;

import androidx.annotation.Nullable;

import net.BaseObserver;

import rx.ProgressTransformers;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.network2.ApiClient;
import api.service.ApiService;

/**
 * 绑定手机号界面
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R2.id.phone_edit)
    public EditText phone_edit;//用户手机号
    @BindView(R2.id.password_edit)
    public EditText password_edit;//验证码输入框
    @BindView(R2.id.clearNumber)
    public ImageView clearNumber;//清空手机号按钮
    @BindView(R2.id.sendCodeBtn)
    public ShapeTextView sendCodeBtn;//发送验证码按钮
    @BindView(R2.id.loginBtn)
    public ShapeTextView loginBtn;//使用验证码登录 按钮
    @BindView(R2.id.topBackBtn)
    public FrameLayout topBackBtn;//顶部返回按钮
    @BindView(R2.id.topTitle)
    public TextView topTitle;//顶部标题
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.backImageView)
    public ImageView backImageView;//返回按钮

    /**
     * Intent extras read once in initView and forwarded unchanged in submitLogin; a missing extra
     * stays null and is put into the request as null.
     */
    private String openType;
    private String openId;
    private String nickName;
    private String avatarUrl;
    /**
     * Created on the first countdown and set to null whenever it is cancelled, because a cancelled
     * Timer cannot schedule again. A later startCountdown therefore builds a new one.
     */
    private Timer countdownTimer;
    private TimerTask countdownTask;
    /**
     * Seconds still left. It is changed only inside the UI-thread runnable, so the label updates
     * and the value stay in step.
     */
    private int countdown;
    /**
     * Dialog shown while a code is requested and dismissed in both callbacks.
     */
    private ProgressDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_phone_layout);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        ImmersionBar.setTitleBar(BindPhoneActivity.this, toolbar);
        ImmersionBar.with(BindPhoneActivity.this).statusBarDarkFont(true).init();//状态栏字体是深色，不写默认为亮色
        topTitle.setText("绑定手机号");
        topBackBtn.setOnClickListener(this);
        clearNumber.setOnClickListener(this);
        sendCodeBtn.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        Intent intent = getIntent();
        avatarUrl = intent.getStringExtra("headPic");//用户头像url地址
        nickName = intent.getStringExtra("nickName");//用户昵称
        openId = intent.getStringExtra("openId");//用户第三方唯一标识
        openType = intent.getStringExtra("OpenType");//登录方式
        // The extras are only stored here; nothing is sent until the login button is tapped.
        backImageView.setBackgroundResource(R.drawable.top_back_pic);//设置返回键图片
        //监听输入框输入内容的变化
        phone_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //根据输入框的内容显示和隐藏清空按钮
                if (TextUtils.isEmpty(phone_edit.getText().toString())) {
                    clearNumber.setVisibility(View.GONE);
                } else {
                    clearNumber.setVisibility(View.VISIBLE);
                }

                // The colour change only marks the button as ready; a tap on the grey button still
                // reaches submitLogin, which checks only the code field.
                if (!TextUtils.isEmpty(phone_edit.getText().toString()) && !TextUtils.isEmpty(password_edit.getText().toString())) {
                    loginBtn.setSolidColor(getResources().getColor(R.color.home_news_state_color));
                    loginBtn.setTouchColor(getResources().getColor(R.color.home_news_state_color));
                } else {
                    loginBtn.setSolidColor(getResources().getColor(R.color.btn_default_bg_color));
                    loginBtn.setTouchColor(getResources().getColor(R.color.btn_default_bg_color));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        password_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the phone watcher, repeated here so that typing in either field
                // updates the button colour.
                if (!TextUtils.isEmpty(phone_edit.getText().toString()) && !TextUtils.isEmpty(password_edit.getText().toString())) {
                    loginBtn.setSolidColor(getResources().getColor(R.color.home_news_state_color));
                    loginBtn.setTouchColor(getResources().getColor(R.color.home_news_state_color));
                } else {
                    loginBtn.setSolidColor(getResources().getColor(R.color.btn_default_bg_color));
                    loginBtn.setTouchColor(getResources().getColor(R.color.btn_default_bg_color));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.topBackBtn) {
            finish();
        } else if (viewId == R.id.backImageView) {
            finish();
        } else if (viewId == R.id.clearNumber) {//清空手机号
            phone_edit.setText("");
        } else if (viewId == R.id.sendCodeBtn) {
            // The keyboard is hidden before any toast or progress dialog appears.
            DialogUtil.hideSoftInput(loginBtn);
            // A number that fails the format check stops here with a toast, and no request is
            // sent.
            if (PhoneValidator.isMobile(phone_edit.getText().toString())) {//判断手机号格式
                requestValidateCode();//发送验证码
            } else {
                ToastHelper.show(BindPhoneActivity.this, "请输入正确手机号");
            }
        } else if (viewId == R.id.loginBtn) {//登录事件
            submitLogin();
        }
    }

    /**
     * 提交登录
     */
    private void submitLogin() {
        // An empty code is rejected locally; the phone field is not checked again here.
        if (TextUtils.isEmpty(password_edit.getText().toString())) {
            ToastHelper.show(BindPhoneActivity.this, "请输入验证码");
            return;
        }

        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("mobile", phone_edit.getText().toString());
        requestParams.put("validateCode", password_edit.getText().toString());
        requestParams.put("openType", openType);
        requestParams.put("openId", openId);
        requestParams.put("nickName", nickName);
        requestParams.put("avatar", avatarUrl);
        // Source "3" is sent both here and with the code request.
        requestParams.put("source", "3");
        ApiClient.create(ApiService.class).bindOpenUser(requestParams).compose(ProgressTransformers.withProgressTextFlag(BindPhoneActivity.this, "正在获取信息", false)).subscribe(new BaseObserver<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                // Both conditions must hold. A status other than 200, or a result of "0" or less,
                // only shows the server message, and the screen stays open so the user can try
                // again.
                if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {//直接保存登陆状态
                    ToastHelper.show(BindPhoneActivity.this, "登录成功");
                    UserBean userBean= bean.getData();
                    // The user is stored before the broadcast and the result are sent, so whatever
                    // reacts to RESULT_OK can already read memberID and mobile from MMKV.
                    saveUserToMmkv(userBean);
                    sendNeedPubCommentBroadcast();//发送通知需要重新发表评论
                    // RESULT_OK is set only on this path; leaving through either back button gives
                    // the caller the default result.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastHelper.show(BindPhoneActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {
                // Failures are left to BaseObserver; no dialog or field is reset here.
                super.onError(error);
            }
        });
    }

    /**
     * 将用户信息保存到mmkv中
     * */
    private void saveUserToMmkv(UserBean userBean){
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("memberID", userBean.getMemberID());
        mmkv.encode("openId", userBean.getOpenId());
        // An empty or null mobile is stored as "" so that any value left from an earlier login is
        // overwritten.
        if (TextUtils.isEmpty(userBean.getMobile())) {
            mmkv.encode("mobile", "");
        } else {
            mmkv.encode("mobile", userBean.getMobile());
        }
        // fullName is written only when present, so a blank name keeps whatever value MMKV already
        // holds; mobile and password are always overwritten.
        if (!TextUtils.isEmpty(userBean.getFullName())) mmkv.encode("fullName", userBean.getFullName());
        if (TextUtils.isEmpty(userBean.getPassword())) {
            mmkv.encode("password", "");
        } else {
            mmkv.encode("password", userBean.getPassword());
        }
    }

    //发送需要刷新评论的广播
    private void sendNeedPubCommentBroadcast() {
        // Implicit broadcast identified only by its action string; receivers must register for
        // exactly this action.
        Intent intent = new Intent("com.valsano.webview.broadcast.NeedPubCommentReceiver");
        sendBroadcast(intent);
    }

    /**
     * 获取验证码
     */
    private void requestValidateCode() {
        // The keys value is the CryptoUtils result for the prefix from ClickGuard followed by a
        // fixed suffix, lowercased before it is sent.
        String keys_time = CryptoUtils.encrypt(ClickGuard.getKeyPrefix() + "SIGN_SALT_PLACEHOLDER");
        keys_time = keys_time.toLowerCase();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("mobile", phone_edit.getText().toString());//用户手机号
        // Validate type "7" is sent with the code request.
        requestParams.put("validateType", "7");//验证类型
        requestParams.put("source", "3");
        requestParams.put("keys", keys_time);
        //发送短信验证码
        loadingDialog = DialogUtil.showProgress(BindPhoneActivity.this, "");
        ApiClient.create(ApiService.class).sendValidateCode(requestParams).compose(ProgressTransformers.withProgressTextFlag(BindPhoneActivity.this, "正在获取信息", false)).subscribe(new BaseObserver<RegisterBean>() {
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                DialogUtil.dismiss(loadingDialog);
            }

            @Override
            public void onSuccess(RegisterBean bean) {
                DialogUtil.dismiss(loadingDialog);
                // Only a confirmed send starts the countdown; any other reply shows the server
                // message and leaves the button clickable so the user can retry at once.
                if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                    // Blocks more code requests until finishCountdown makes the button clickable
                    // again.
                    sendCodeBtn.setClickable(false);
                    startCountdown();
                    ToastHelper.show(BindPhoneActivity.this, "发送成功");
                } else {
                    ToastHelper.show(BindPhoneActivity.this, bean.getMsg());
                }
            }
        });
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // Worked example: the label shows "60s" at once. The first tick comes after 1000 ms and
        // shows "59s". The sixtieth tick brings the count to 0 and calls finishCountdown, about 60
        // seconds after the send.
        countdown = 60;
        sendCodeBtn.setText(countdown + "s");
        if (countdownTimer == null) countdownTimer = new Timer();
        // Cancelling an older task keeps two tasks from decrementing the same counter if a
        // countdown is started again.
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                // Timer runs its tasks on a background thread, so the view updates are posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        countdown--;
                        // Using <= instead of == still ends the countdown if a tick finds the
                        // counter already at or below zero.
                        if (countdown <= 0) {//倒计时结束
                            finishCountdown();
                        } else {
                            sendCodeBtn.setText(countdown + "s");
                        }
                    }
                });
            }
        };
        countdownTimer.schedule(countdownTask, 1000, 1000);
    }

    //倒计时结束
    private void finishCountdown() {
        // Both the timer and the task are cancelled and set to null, so the next startCountdown
        // creates a fresh Timer.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }

        sendCodeBtn.setText("重新获取");
        sendCodeBtn.setClickable(true);
        // Sets the same listener again; setOnClickListener also makes the button clickable, so
        // this matches the line above.
        sendCodeBtn.setOnClickListener(BindPhoneActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks so that no posted runnable keeps changing the button after the activity
        // is destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = null;
        countdownTask = null;
    }
}
