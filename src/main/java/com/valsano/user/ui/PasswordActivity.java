/*
 * Runs a two-step password reset on one screen. initView reads the stored member id and mobile
 * from MMKV to pick the title and prefill the number, then sends every tap to onClick. onClick
 * checks input on the device before handing off: requestCode asks SendCodeCountdown for the SMS,
 * checkCode asks the server to unlock step two, and submitPassword posts the new password. Both
 * requests read phoneEdit and code_edit when they are sent, so the number and code checked in step
 * one go out again with the password. The countdown field ties the send button's timer to the
 * screen's life and is ended in onDestroy.
 */
package com.valsano.user.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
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
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.model.VerifyCodeBean;

import java.util.HashMap;
import java.util.Map;

import api.service.ApiService;
import app.network2.ApiClient;
import net.BaseObserver;
import rx.ProgressTransformers;
import toasts.ToastHelper;
import util.CryptoUtils;
import util.DialogUtil;
import util.PhoneValidator;

/**
 * Find the login password (from the login screen) or change it (from the settings, with the
 * logged-in user's number filled in). Step one checks an SMS code sent to the number; step two
 * sets the new password, 6 to 20 characters, typed twice.
 */
public class PasswordActivity extends BaseActivity implements View.OnClickListener {

    public TextView topTitle;
    public FrameLayout topBackBtn;
    public ShapeTextView nextBtn;
    public ShapeTextView okBtn;
    public EditText newPasswordEdit;
    public LinearLayout phoneCheckLayout;
    public EditText againPasswordEdit;
    public Toolbar toolbar;
    public ImageView backImageView;
    public EditText code_edit;
    public LinearLayout passwordLayout;
    /** Sends the SMS code. */
    public TextView checkTv;
    public TextView settingTv;
    public ImageView clearNumber;
    public ImageView seePassword;
    public ImageView seePasswordAgain;

    private EditText phoneEdit;
    private MMKV kvStore;
    /**
     * The latest send-code countdown. It is null until a code is requested, and onDestroy cancels
     * it so its timer stops with the screen.
     */
    private SendCodeCountdown countdown;
    /**
     * Whether each password field shows plain text. Both start false, so the first tap on an eye
     * icon reveals its field.
     */
    private boolean passwordVisible;
    private boolean againVisible;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        kvStore = MMKV.defaultMMKV();
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        phoneEdit = $(R.id.phone_edit);
        backImageView.setBackgroundResource(R.drawable.top_back_pic);
        String memberId = kvStore.decodeString("memberID", "0");
        // An absent key reads as "0", so a member counts as logged in only with an id that is
        // neither empty nor "0". For example, id "12345" gives 修改密码 with the stored mobile filled
        // in, while "" or "0" gives 找回密码 with an empty number.
        boolean loggedIn = !TextUtils.isEmpty(memberId) && !"0".equals(memberId);
        topTitle.setText(loggedIn ? "修改密码" : "找回密码");
        if (loggedIn) {
            phoneEdit.setText(kvStore.decodeString("mobile", ""));
        }
        settingTv.setText("请设置6-20位新密码");
        // The screen always opens on step one: the number and code are visible and the password
        // fields are gone.
        showStep(false);
        topBackBtn.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        clearNumber.setOnClickListener(this);
        checkTv.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
        seePassword.setOnClickListener(this);
        seePasswordAgain.setOnClickListener(this);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the number field holds text. The prefilled
                // number is set before this watcher is added, so that text does not pass through
                // here.
                clearNumber.setVisibility(TextUtils.isEmpty(phoneEdit.getText()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Step one (number and code) or step two (new password).
     */
    private void showStep(boolean setPassword) {
        phoneCheckLayout.setVisibility(setPassword ? View.GONE : View.VISIBLE);
        passwordLayout.setVisibility(setPassword ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Taps are told apart by view id. The send, next and OK buttons first hide the keyboard,
        // then check input locally, so no request goes out for input that is already wrong.
        int id = v.getId();
        if (id == R.id.topBackBtn || id == R.id.backImageView) {
            finish();
        } else if (id == R.id.clearNumber) {
            phoneEdit.setText("");
        } else if (id == R.id.checkTv) {
            DialogUtil.hideSoftInput(checkTv);
            if (PhoneValidator.isPhoneNumber(phoneEdit.getText().toString())) {
                requestCode();
            } else {
                ToastHelper.show(this, "请输入正确手机号");
            }
        } else if (id == R.id.nextBtn) {
            DialogUtil.hideSoftInput(nextBtn);
            // The number is checked again here because it may have changed since the code was
            // sent. The code is only checked for being non-empty; its value is left to the server.
            if (!PhoneValidator.isPhoneNumber(phoneEdit.getText().toString())) {
                ToastHelper.show(this, "请输入正确手机号");
            } else if (TextUtils.isEmpty(code_edit.getText().toString())) {
                ToastHelper.show(this, "请输入验证码");
            } else {
                checkCode();
            }
        } else if (id == R.id.okBtn) {
            DialogUtil.hideSoftInput(okBtn);
            String password = newPasswordEdit.getText().toString();
            // Bounds are inclusive: 6 or 20 characters pass, while 5 or 21 fail. The length check
            // runs first, so a short password that also differs from the repeat reports only the
            // length.
            if (password.length() < 6 || password.length() > 20) {
                ToastHelper.show(this, "请输入6-20位登录密码");
            } else if (!password.equals(againPasswordEdit.getText().toString())) {
                ToastHelper.show(this, "两次输入的密码不一致");
            } else {
                submitPassword(password);
            }
        } else if (id == R.id.seePassword) {
            // Each eye icon flips its own flag and reapplies it, so the two fields toggle
            // independently.
            passwordVisible = !passwordVisible;
            showPassword(newPasswordEdit, seePassword, passwordVisible);
        } else if (id == R.id.seePasswordAgain) {
            againVisible = !againVisible;
            showPassword(againPasswordEdit, seePasswordAgain, againVisible);
        }
    }

    private void showPassword(EditText edit, ImageView eye, boolean visible) {
        edit.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        eye.setBackgroundResource(visible ? R.drawable.see_password_pic : R.drawable.un_see_password);
        // Puts the cursor back at the end of the text after the display switch.
        edit.setSelection(edit.getText().length());
    }

    private void requestCode() {
        // A new countdown is built for each request and passed the "2" type. It disables checkTv
        // only after the server confirms the send.
        countdown = new SendCodeCountdown(checkTv);
        countdown.send(this, phoneEdit.getText().toString(), "2");
    }

    private void checkCode() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneEdit.getText().toString());
        params.put("validateCode", code_edit.getText().toString());
        ApiClient.create(ApiService.class).checkValidateCode(params)
                .compose(ProgressTransformers.withProgressTextFlag(this, "正在获取信息", false))
                .subscribe(new BaseObserver<VerifyCodeBean>() {
                    @Override
                    public void onSuccess(VerifyCodeBean bean) {
                        // Step two opens only when statuscode is 200 and result parses to a number
                        // above zero. Anything else shows the server's msg and keeps the user on
                        // step one.
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            showStep(true);
                        } else {
                            ToastHelper.show(PasswordActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * The password is sent through CryptoUtils.encrypt, as the login sends it. A stored one-tap
     * login of the same number is given the new password.
     */
    private void submitPassword(String password) {
        // The number is read once, so the success callback compares the number that was actually
        // submitted.
        String mobile = phoneEdit.getText().toString();
        String encrypted = CryptoUtils.encrypt(password);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("validateCode", code_edit.getText().toString());
        params.put("password", encrypted);
        // Both fields are encrypted separately; the OK check has already made them equal.
        params.put("confirmPassword", CryptoUtils.encrypt(againPasswordEdit.getText().toString()));
        ApiClient.create(ApiService.class).findPassword(params)
                .compose(ProgressTransformers.withProgressTextFlag(this, "正在提交信息", false))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // The server's msg is shown for success and failure alike. The screen
                        // stays open unless the same test of a 200 status and a positive result
                        // passes.
                        ToastHelper.show(PasswordActivity.this, bean.getMsg());
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            // The stored password is replaced only when the reset number matches
                            // the stored mobile, so resetting another number leaves the saved
                            // login as it was.
                            if (mobile.equals(kvStore.decodeString("mobile", ""))) {
                                kvStore.encode("password", encrypted);
                            }
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // countdown is null when no code was requested. Cancelling stops the timer, so no tick
        // posts to the closed screen's button.
        if (countdown != null) {
            countdown.cancel();
        }
    }
}
