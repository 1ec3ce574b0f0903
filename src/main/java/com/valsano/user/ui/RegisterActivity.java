/*
 * Drives the phone-number registration screen: the user requests an SMS verification code, enters
 * the code and a password twice, ticks the agreement and submits. onCreate binds the annotated
 * views through ButterKnife, and initView then looks up the remaining views and wires every click
 * to onClick, which dispatches by view id. A successful code request starts a 60-second countdown
 * on a java.util.Timer whose ticks are posted back to the UI thread, and resetCountdown restores
 * the button. The public static helpers let the anonymous observers and timer task reach this
 * activity's private members.
 */
package com.valsano.user.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import router.Router;

import api.service.ApiService;

import app.network2.ApiClient;

import app.ui.PasswordValidator;

import common.ApiConfig;
import util.ClickGuard;
import util.CryptoUtils;
import util.DialogUtil;
import util.NetworkUtils;
import util.PhoneValidator;
import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.R2;
import com.valsano.user.model.RegisterBean;

import androidx.annotation.Nullable;

import net.BaseObserver;

import rx.ProgressTransformers;

import ui.callback.ContextActionHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册
 *
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backButton, clearNumberButton, seePasswordAgainButton;
    @BindView(R2.id.seePassword)
    public ImageView seePassword;
    public TextView titleView;
    public EditText phoneEditText, passwordEdit, confirmPasswordEdit;
    public ShapeTextView sendCodeButton, registerButton;
    public TextView warnTextView;
    @BindView(R2.id.code_edit)
    public EditText code_edit;
    @BindView(R2.id.agreeBtn)
    public ImageView agreeBtn;
    @BindView(R2.id.tv_agreement)
    public TextView tv_agreement;
    @BindView(R2.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.loginBtn)
    public TextView loginBtn;
    /**
     * Overwritten with the current phone text on every isPhoneNumberValid call.
     */
    private String phoneNumber;
    /**
     * Assigned in sendVerifyCode and dismissed in both its onSuccess and onError callbacks.
     */
    private ProgressDialog progressDialog;
    /**
     * Tracks whether the password and confirm-password fields show plain text; onClick flips each
     * one before calling togglePasswordVisibility.
     */
    private boolean seeOne = false, seeTwo = false;

    // whether the user agreement checkbox is ticked
    private boolean agreeProtocol = false;


    /**
     * These static wrappers only forward to the activity's private members so the anonymous
     * callbacks and timer code can call them.
     */
    public static void triggerNeedPubCommentBroadcast(RegisterActivity activity) {
        activity.sendNeedPubCommentBroadcast();
    }

    public static ProgressDialog getProgressDialog(RegisterActivity activity) {
        return activity.progressDialog;
    }

    public static void startCountdown(RegisterActivity activity) {
        activity.startCountdown();
    }

    public static int getCountdownSeconds(RegisterActivity activity) {
        return activity.countdownSeconds;
    }

    /**
     * Uses postfix decrement, so it returns the value before the decrement (60 returned, field
     * becomes 59); the timer ignores the return value and re-reads the field through
     * getCountdownSeconds.
     */
    public static int decrementCountdownSeconds(RegisterActivity activity) {
        return activity.countdownSeconds--;
    }

    public static void finishCountdown(RegisterActivity activity) {
        activity.resetCountdown();
    }

    /**
     * Checks connectivity first, then the phone number, and returns with a toast on either
     * failure. It then posts mobile, validateType, keys and Source to sendVcode.
     */
    private void sendVerifyCode() {
        if (!NetworkUtils.isConnected(this)) {
            ToastHelper.show(this, "网络未连接");
            return;
        }
        if (!isPhoneNumberValid()) {
            ToastHelper.showResource(this, R.string.phone_number_invalid_warning);
            return;
        }
        // request signature sent as "keys"
        String nonce = ClickGuard.generateNonce();
        String secretKey = "SIGN_SALT_PLACEHOLDER";
        String dataToEncrypt = nonce + secretKey;
        String encryptedKeys = CryptoUtils.encrypt(dataToEncrypt).toLowerCase();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneEditText.getText().toString());
        map.put("validateType", "0");
        map.put("keys", encryptedKeys);
        map.put("Source", "3");
        // This dialog is shown on top of the progress transformer applied below, so both callbacks
        // must dismiss it.
        progressDialog = DialogUtil.show(this, "");
        ApiClient.create(ApiService.class)
                .sendVcode(map)
                .compose(ProgressTransformers.withProgressTextFlag(RegisterActivity.this, "正在获取信息", false))
                .subscribe(new BaseObserver<RegisterBean>() {
                    @Override
                    public void onSuccess(RegisterBean bean) {
                        DialogUtil.dismiss(getProgressDialog(RegisterActivity.this));
                        // Succeeds only when statuscode is 200 and result parses as a positive
                        // integer; for example result "1" succeeds, while "0" or a non-numeric
                        // value shows the server message instead.
                        if (bean.getStatuscode() == 200 && isPositiveResult(bean.getResult())) {
                            ToastHelper.show(RegisterActivity.this, "发送成功");
                            // The button stays unclickable while the countdown runs, and
                            // resetCountdown makes it clickable again.
                            sendCodeButton.setClickable(false);
                            startCountdown(RegisterActivity.this);
                        } else {
                            ToastHelper.show(RegisterActivity.this, bean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Lets BaseObserver handle the error first, then closes the dialog that
                        // was opened before the request.
                        super.onError(e);
                        DialogUtil.dismiss(getProgressDialog(RegisterActivity.this));
                    }
                });
    }

    /**
     * Has the side effect of caching the current text in phoneNumber before validating it.
     */
    private boolean isPhoneNumberValid() {
        phoneNumber = phoneEditText.getText().toString();
        return PhoneValidator.isValid(phoneNumber);
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, so all of
     * those count as negative results. For example, "2" gives true and "-1" gives false.
     */
    private static boolean isPositiveResult(String result) {
        try {
            return Integer.parseInt(result) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    /**
     * Runs the checks in a fixed order and stops at the first failure: phone, code present,
     * password present, PasswordValidator, confirmation present, match, agreement. A mismatch
     * reveals warnTextView instead of showing a toast. PasswordValidator receives the activity,
     * and this method returns without a toast of its own when it fails.
     */
    private void register() {
        DialogUtil.lock(registerButton);
        // Hides any mismatch warning left from an earlier attempt before re-validating.
        warnTextView.setVisibility(View.GONE);
        if (!isPhoneNumberValid()) {
            ToastHelper.show(this, "请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(code_edit.getText().toString())) {
            ToastHelper.show(this, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
            ToastHelper.show(this, "请输入密码");
            return;
        }
        if (!PasswordValidator.isValid(this, passwordEdit.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(confirmPasswordEdit.getText().toString())) {
            ToastHelper.show(this, "请输入再次确认密码");
            return;
        }

        if (!confirmPasswordEdit.getText().toString().equals(passwordEdit.getText().toString())) {
            warnTextView.setVisibility(View.VISIBLE);
            return;
        }
        if (!agreeProtocol) {
            ToastHelper.show(this, "请先阅读并同意《用户服务协议》");
            return;
        }
        try {

            Map<String, String> map = new HashMap<>();
            map.put("mobile", phoneEditText.getText().toString());
            // The password and its confirmation are each passed through CryptoUtils.encrypt, while
            // the mobile number and the code are sent as typed.
            map.put("password", CryptoUtils.encrypt(passwordEdit.getText().toString()));
            map.put("confirmPassword", CryptoUtils.encrypt(confirmPasswordEdit.getText().toString()));
            map.put("validateCode", code_edit.getText().toString());
            // No onError is overridden here, so request failures get only BaseObserver's default
            // handling.
            ApiClient.create(ApiService.class)
                    .register(map)
                    .compose(ProgressTransformers.withProgressTextFlag(this, "正在获取信息", false))
                    .subscribe(new BaseObserver<RegisterBean>() {
                        @Override
                        public void onSuccess(RegisterBean bean) {
                            if (bean.getStatuscode() == 200 && isPositiveResult(bean.getResult())) {
                                ToastHelper.show(RegisterActivity.this, bean.getMsg());
                                // On success the broadcast is sent before finish() closes the
                                // screen.
                                triggerNeedPubCommentBroadcast(RegisterActivity.this);
                                finish();
                            } else {
                                ToastHelper.show(RegisterActivity.this, bean.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            // An exception while building or sending the request, for example one thrown by
            // encrypt, is only printed, and the registration attempt ends without user feedback.
            e.printStackTrace();
        }
    }


    /**
     * Sends an implicit broadcast with this fixed action, reaching any receiver registered for
     * that action string.
     */
    private void sendNeedPubCommentBroadcast() {
        Intent intent = new Intent("com.valsano.webview.broadcast.NeedPubCommentReceiver");
        sendBroadcast(intent);
    }

    /**
     * HideReturnsTransformationMethod shows the text in plain form and
     * PasswordTransformationMethod masks it. The icon is swapped to match the new state.
     */
    private void togglePasswordVisibility(EditText editText, ImageView imageView, boolean isVisible) {
        if (isVisible) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setBackgroundResource(R.drawable.see_password_pic);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setBackgroundResource(R.drawable.un_see_password);
        }
        // Places the caret after the last character so it does not move when the transformation
        // method changes.
        Editable etable = editText.getText();
        int selectionIndex = etable.length();
        Selection.setSelection(etable, selectionIndex);
    }

    /**
     * Created lazily in startCountdown and released in resetCountdown and onDestroy.
     */
    private Timer countdownTimer;
    private TimerTask countdownTask;
    /**
     * Seconds left before the code can be requested again; it starts at 60 and counts down to 0.
     */
    private int countdownSeconds;

    /**
     * Schedules the first tick after 1000 ms and repeats every 1000 ms. The button therefore shows
     * "60s", then "59s" after one second, and on the 60th tick the value reaches 0 and
     * resetCountdown runs.
     */
    private void startCountdown() {
        countdownSeconds = 60;
        sendCodeButton.setText(countdownSeconds + "s");

        if (countdownTask == null) {
            countdownTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask.run executes on the Timer's background thread, so the field update
                    // and the button text change are posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            decrementCountdownSeconds(RegisterActivity.this);
                            if (getCountdownSeconds(RegisterActivity.this) <= 0) {
                                finishCountdown(RegisterActivity.this);
                            } else {
                                sendCodeButton.setText(getCountdownSeconds(RegisterActivity.this) + "s");
                            }
                        }
                    });
                }
            };
        }

        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }

        countdownTimer.schedule(countdownTask, 1000, 1000);
    }

    /**
     * A cancelled Timer or TimerTask cannot be scheduled again, so both are nulled here and the
     * next startCountdown builds fresh ones.
     */
    private void resetCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        sendCodeButton.setText("重新获取");
        sendCodeButton.setClickable(true);
        // Registers this activity again as the click listener, so the button returns to onClick's
        // sendCodeBtn branch.
        sendCodeButton.setOnClickListener(this);
    }

    /**
     * Builds the agreement URL from ApiConfig.webRoot plus a relative path and opens it through
     * the ContextActionHandler obtained from Router.
     */
    private void openUserAgreement() {
        String url = ApiConfig.webRoot + "hybrid/registerAgr.html";
        Router.create(ContextActionHandler.class).openPage(this, url);
    }

    /**
     * Must run after ButterKnife.bind, because it uses bound fields such as loginBtn, topBackBtn,
     * seePassword, code_edit, agreeBtn and tv_agreement.
     */
    private void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        if (toolbar != null) {
            ImmersionBar.setTitleBar(this, toolbar);
        }

        loginBtn.setOnClickListener(this);
        titleView = $(R.id.topTitle);
        registerButton = $(R.id.registerBtn);
        clearNumberButton = $(R.id.clearNumber);
        phoneEditText = $(R.id.phone_edit);
        sendCodeButton = $(R.id.sendCodeBtn);
        backButton = $(R.id.backImageView);
        seePasswordAgainButton = $(R.id.seePasswordAgain);
        confirmPasswordEdit = $(R.id.password_edit_again);
        passwordEdit = $(R.id.password_edit);
        warnTextView = $(R.id.warnTextView);
        clearNumberButton.setOnClickListener(this);
        topBackBtn.setOnClickListener(this);
        seePasswordAgainButton.setOnClickListener(this);
        seePassword.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        agreeBtn.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);

        titleView.setText("注册");
        titleView.setTextColor(getResources().getColor(R.color.black));
        registerButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        backButton.setBackgroundResource(R.drawable.login_back_icon);
        // setFlags replaces all paint flags with the underline flag, so antialiasing is switched
        // back on afterwards; the same pair is applied to loginBtn.
        warnTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        warnTextView.getPaint().setAntiAlias(true);
        loginBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loginBtn.getPaint().setAntiAlias(true);
        // All four watchers apply the same rule: the register button gets the active colour only
        // when phone, code, password and confirmation are all non-empty. This changes the colour
        // only, and register() still validates everything on click.
        code_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int after, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(phoneEditText.getText().toString()) &&
                        !TextUtils.isEmpty(passwordEdit.getText().toString()) &&
                        !TextUtils.isEmpty(code_edit.getText().toString()) &&
                        !TextUtils.isEmpty(confirmPasswordEdit.getText().toString())) {
                    registerButton.setSolidColor(getResources().getColor(R.color.home_news_state_color));
                    registerButton.setTouchColor(getResources().getColor(R.color.home_news_state_color));
                } else {
                    registerButton.setSolidColor(getResources().getColor(R.color.btn_default_bg_color));
                    registerButton.setTouchColor(getResources().getColor(R.color.btn_default_bg_color));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button is shown only while the phone field has text.
                if (TextUtils.isEmpty(phoneEditText.getText().toString())) {
                    clearNumberButton.setVisibility(View.GONE);
                } else {
                    clearNumberButton.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(phoneEditText.getText().toString()) && !TextUtils.isEmpty(passwordEdit.getText().toString()) && !TextUtils.isEmpty(code_edit.getText().toString()) &&
                        !TextUtils.isEmpty(confirmPasswordEdit.getText().toString())) {
                    registerButton.setSolidColor(getResources().getColor(R.color.home_news_state_color));
                    registerButton.setTouchColor(getResources().getColor(R.color.home_news_state_color));
                } else {
                    registerButton.setSolidColor(getResources().getColor(R.color.btn_default_bg_color));
                    registerButton.setTouchColor(getResources().getColor(R.color.btn_default_bg_color));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The eye icon for the password is visible only while the password field is
                // non-empty.
                if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
                    seePassword.setVisibility(View.GONE);
                } else {
                    seePassword.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(phoneEditText.getText().toString()) && !TextUtils.isEmpty(passwordEdit.getText().toString()) && !TextUtils.isEmpty(code_edit.getText().toString()) &&
                        !TextUtils.isEmpty(confirmPasswordEdit.getText().toString())) {
                    registerButton.setSolidColor(getResources().getColor(R.color.home_news_state_color));
                    registerButton.setTouchColor(getResources().getColor(R.color.home_news_state_color));
                } else {
                    registerButton.setSolidColor(getResources().getColor(R.color.btn_default_bg_color));
                    registerButton.setTouchColor(getResources().getColor(R.color.btn_default_bg_color));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        confirmPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The eye icon for the confirmation is visible only while the confirmation field
                // is non-empty.
                if (TextUtils.isEmpty(confirmPasswordEdit.getText().toString())) {
                    seePasswordAgainButton.setVisibility(View.GONE);
                } else {
                    seePasswordAgainButton.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(phoneEditText.getText().toString()) && !TextUtils.isEmpty(passwordEdit.getText().toString()) && !TextUtils.isEmpty(code_edit.getText().toString()) &&
                        !TextUtils.isEmpty(confirmPasswordEdit.getText().toString())) {
                    registerButton.setSolidColor(getResources().getColor(R.color.home_news_state_color));
                    registerButton.setTouchColor(getResources().getColor(R.color.home_news_state_color));
                } else {
                    registerButton.setSolidColor(getResources().getColor(R.color.btn_default_bg_color));
                    registerButton.setTouchColor(getResources().getColor(R.color.btn_default_bg_color));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The code 10002 matches the request code used when onClick launches LoginActivity. If login
     * returns RESULT_OK, this screen reports RESULT_OK to its own caller and closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10002) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Both back controls, topBackBtn and backImageView, simply finish the activity.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.loginBtn) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 10002);
        } else if (id == R.id.clearNumber) {
            phoneEditText.setText("");
        } else if (id == R.id.topBackBtn) {
            finish();
        } else if (id == R.id.backImageView) {
            finish();
        } else if (id == R.id.seePassword) {
            seeOne = !seeOne;
            togglePasswordVisibility(passwordEdit, seePassword, seeOne);
        } else if (id == R.id.seePasswordAgain) {
            seeTwo = !seeTwo;
            togglePasswordVisibility(confirmPasswordEdit, seePasswordAgainButton, seeTwo);
        } else if (id == R.id.sendCodeBtn) {
            // Locks the button before the request; when the request succeeds, onSuccess also makes
            // it unclickable for the countdown.
            DialogUtil.lock(sendCodeButton);
            sendVerifyCode();
        } else if (id == R.id.registerBtn) {
            register();
        } else if (id == R.id.tv_agreement) {
            openUserAgreement();
        } else if (id == R.id.agreeBtn) {
            // Flips the agreement flag that register() checks and swaps the checkbox icon to
            // match.
            agreeProtocol = !agreeProtocol;
            if (agreeProtocol) {
                agreeBtn.setBackgroundResource(R.drawable.icon_xuanzhong1);
            } else {
                agreeBtn.setBackgroundResource(R.drawable.icon_gouxuan);
            }
        }
    }

    /**
     * setContentView must precede ButterKnife.bind, and bind must precede initView, so that the
     * views exist before they are bound and used.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden on entry and pans the window instead of resizing it when
        // the keyboard opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.register_layout);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Cancelling the Timer discards its scheduled task, so no further ticks are posted after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = null;
        countdownTask = null;

    }
}
