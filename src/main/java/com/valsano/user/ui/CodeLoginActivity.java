/*
 * Logs a user in with a phone number and an SMS code, and links to the password login,
 * registration, QQ and WeChat login and the agreement page. One text watcher on both fields shows
 * the clear button and recolours the login button. Send-code requests go through
 * SendCodeCountdown; logins go to loginByValidateCode, or to existsOpenUser after a QQ or WeChat
 * authorisation, and a successful reply passes through onLoginResult. Screens opened for a result
 * report back in onActivityResult, which also forwards every result to UMShareAPI for its
 * authorisation flow.
 */
package com.valsano.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.model.UserBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;

import java.util.HashMap;
import java.util.Map;

import api.service.ApiService;
import app.network2.ApiClient;
import common.ApiConfig;
import net.BaseObserver;
import router.Router;
import rx.ProgressTransformers;
import toasts.ToastHelper;
import ui.callback.ContextActionHandler;
import util.ClickGuard;
import util.DialogUtil;
import util.PhoneValidator;

/**
 * Login with the phone number and an SMS code (an unknown number is registered by the server on
 * the way); links to the password login and the registration, QQ and WeChat login, and the user
 * agreement. A login stores the user as the password login does and closes the screen with
 * RESULT_OK; so does a login finished on the screens opened from here.
 */
public class CodeLoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that tell onActivityResult whose RESULT_OK should close this screen too.
     */
    private static final int REQUEST_ACCOUNT_LOGIN = 10001;
    private static final int REQUEST_BIND_PHONE = 10002;

    public FrameLayout topBackBtn;
    public TextView topTitle;
    public TextView accountLogin;
    public ImageView clearNumber;
    public EditText phone_edit;
    public ShapeTextView sendCodeBtn;
    public ImageView backImageView;
    public TextView rightTitle;
    public TextView warnTextView;
    public Toolbar toolbar;
    public ShapeTextView loginBtn;
    /** The SMS code. */
    public EditText password_edit;
    public ImageView qq_login;
    public ImageView we_chat;
    public LinearLayout xieYiLayout;

    /**
     * Default MMKV store, read for the deviceToken sent with each login request.
     */
    private MMKV kvStore;
    /**
     * Latest send-code countdown, kept so onDestroy can cancel it; each send replaces it.
     */
    private SendCodeCountdown countdown;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard stays hidden when the screen opens, and the window pans instead of resizing
        // when it appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.code_login_layout);
        // Binding has to come before initView, which touches the views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        kvStore = MMKV.defaultMMKV();
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        topTitle.setText("验证码登录");
        rightTitle.setText("注册");
        warnTextView.setText("未注册的手机号验证后将自动注册");
        backImageView.setBackgroundResource(R.drawable.top_back_pic);
        topBackBtn.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        rightTitle.setOnClickListener(this);
        accountLogin.setOnClickListener(this);
        clearNumber.setOnClickListener(this);
        sendCodeBtn.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        qq_login.setOnClickListener(this);
        we_chat.setOnClickListener(this);
        xieYiLayout.setOnClickListener(this);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button follows the phone field only; the login button takes the active
                // colour only while both fields have text, though it stays clickable and onClick
                // does the checks.
                clearNumber.setVisibility(TextUtils.isEmpty(phone_edit.getText()) ? View.GONE : View.VISIBLE);
                int color = TextUtils.isEmpty(phone_edit.getText()) || TextUtils.isEmpty(password_edit.getText())
                        ? R.color.btn_default_bg_color : R.color.home_news_state_color;
                loginBtn.setSolidColor(getResources().getColor(color));
                loginBtn.setTouchColor(getResources().getColor(color));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        phone_edit.addTextChangedListener(watcher);
        password_edit.addTextChangedListener(watcher);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.topBackBtn || id == R.id.backImageView) {
            finish();
        } else if (id == R.id.clearNumber) {
            // Emptying the field fires the watcher, which hides the clear button again.
            phone_edit.setText("");
        } else if (id == R.id.accountLogin) {
            // Opened for a result so a login finished there also closes this screen.
            startActivityForResult(new Intent(this, LoginActivity.class), REQUEST_ACCOUNT_LOGIN);
        } else if (id == R.id.rightTitle) {
            // Opened without a result, so finishing the registration does not close this screen.
            startActivity(new Intent(this, RegisterActivity.class));
        } else if (id == R.id.sendCodeBtn) {
            DialogUtil.hideSoftInput(sendCodeBtn);
            // A code is only requested for a number PhoneValidator accepts.
            if (PhoneValidator.isPhoneNumber(phone_edit.getText().toString())) {
                requestCode();
            } else {
                ToastHelper.show(this, "请输入正确手机号");
            }
        } else if (id == R.id.loginBtn) {
            DialogUtil.hideSoftInput(loginBtn);
            // The phone number is checked before the code, so an invalid number is reported first.
            if (!PhoneValidator.isPhoneNumber(phone_edit.getText().toString())) {
                ToastHelper.show(this, "请输入正确手机号");
            } else if (TextUtils.isEmpty(password_edit.getText().toString())) {
                ToastHelper.show(this, "请输入验证码");
            } else {
                login();
            }
        } else if (id == R.id.qq_login) {
            startPlatformLogin(SHARE_MEDIA.QQ, "您尚未安装QQ");
        } else if (id == R.id.we_chat) {
            startPlatformLogin(SHARE_MEDIA.WEIXIN, "您尚未安装微信");
        } else if (id == R.id.xieYiLayout) {
            Router.get(ContextActionHandler.class).openPage(this, ApiConfig.BASE_URL + "hybrid/registerAgr.html");
        }
    }

    private void requestCode() {
        // A fresh countdown drives the send button for this request; onDestroy cancels the latest
        // one.
        countdown = new SendCodeCountdown(sendCodeBtn);
        countdown.send(this, phone_edit.getText().toString(), "4");
    }

    private void login() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone_edit.getText().toString());
        params.put("validateCode", password_edit.getText().toString());
        params.put("deviceToken", kvStore.decodeString("deviceToken"));
        ApiClient.create(ApiService.class).loginByValidateCode(params)
                .compose(ProgressTransformers.withProgressTextFlag(this, "正在获取信息", false))
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    public void onSuccess(UserBean bean) {
                        onLoginResult(bean);
                    }
                });
    }

    /**
     * A login reply: status 200 with a positive result stores the user and closes the screen;
     * anything else shows the server's message.
     */
    private void onLoginResult(UserBean bean) {
        // The result is parsed as an integer, so a non-numeric one throws NumberFormatException;
        // e.g. status 200 with result "1" logs in, while 200 with "0" shows the message.
        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
            ToastHelper.show(this, "登录成功");
            UserBean userBean = bean.getData();
            userBean.saveUser(userBean);
            // Sends this broadcast action so its receivers can react to the new login.
            sendBroadcast(new Intent("com.valsano.webview.broadcast.NeedPubCommentReceiver"));
            // RESULT_OK tells the caller the login succeeded; onActivityResult passes the same on
            // for the screens opened from here.
            setResult(RESULT_OK);
            finish();
        } else {
            ToastHelper.show(this, bean.getMsg());
        }
    }

    private void startPlatformLogin(SHARE_MEDIA platform, String notInstalled) {
        // Taps in quick succession are dropped, so only one authorisation starts.
        if (ClickGuard.isFastClick()) {
            return;
        }
        // Authorisation is only asked of an installed app; otherwise the passed message is shown.
        if (!UMShareAPI.get(this).isInstall(this, platform)) {
            ToastHelper.show(this, notInstalled);
            return;
        }
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> map) {
                // Keys as UMShareAPI returns them; QQ maps to openType "1" and the other platform,
                // WeChat, to "2".
                if (map != null) {
                    loginWithOpenId(media == SHARE_MEDIA.QQ ? "1" : "2", map.get("openid"), map.get("name"), map.get("iconurl"));
                }
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                ToastHelper.show(CodeLoginActivity.this, "登录失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                ToastHelper.show(CodeLoginActivity.this, "登录取消");
            }
        });
    }

    /**
     * A QQ (openType "1") or WeChat ("2") account already bound to a member logs in; otherwise
     * the user binds a phone number to it first.
     */
    private void loginWithOpenId(String openType, String openId, String nickName, String headPic) {
        Map<String, String> params = new HashMap<>();
        params.put("openType", openType);
        params.put("openId", openId);
        params.put("deviceToken", kvStore.decodeString("deviceToken"));
        ApiClient.create(ApiService.class).existsOpenUser(params)
                .compose(ProgressTransformers.withProgressTextFlag(this, "正在获取信息", false))
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    public void onSuccess(UserBean bean) {
                        // Status 200 with a positive result means the account is already bound and
                        // logs in; 200 otherwise means unbound, so BindPhoneActivity gets the
                        // account's id, type, nickname and avatar; any other status shows the
                        // server's message.
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            onLoginResult(bean);
                        } else if (bean.getStatuscode() == 200) {
                            Intent intent = new Intent(CodeLoginActivity.this, BindPhoneActivity.class);
                            intent.putExtra("openId", openId);
                            intent.putExtra("OpenType", openType);
                            intent.putExtra("nickName", nickName);
                            intent.putExtra("headPic", headPic);
                            startActivityForResult(intent, REQUEST_BIND_PHONE);
                        } else {
                            ToastHelper.show(CodeLoginActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded on every result so the QQ and WeChat authorisation gets its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A successful password login or phone binding closes this screen as well, passing
        // RESULT_OK on.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_ACCOUNT_LOGIN || requestCode == REQUEST_BIND_PHONE)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdown != null) {
            // Stops the countdown from ticking once the screen is gone.
            countdown.cancel();
        }
    }
}
