/*
 * Runs a two-phase change of the account's bound phone number: the stored old number is verified
 * with a code, then a new number is entered and verified. Clicks reach onClick, which either
 * requests a code through requestVerifyCode or validates input in handleNextStep and sends a step
 * through submitChangeMobile. Each network reply goes to an observer object built with this
 * activity. The mode field picks which number every request carries. The send-code countdown
 * spreads its state over a Timer, a Handler and tickRunnable, and onDestroy tears all three down.
 */
package com.valsano.user.ui;

import changephone.CountdownTask;
import changephone.SendCodeObserver;
import changephone.TickRunnable;
import changephone.UpdateMobileObserver;

import util.DialogUtil;
import util.CryptoUtils;
import util.LoginUtils;
import toasts.ToastHelper;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.valsano.user.R;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.ui.BaseActivity;

import json.JsonSerializer;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import app.network2.ApiClient;
import app.network2.EmptyUtils;

import rx.ProgressTransformers;

import api.service.ApiService;

public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {
  /**
   * Assigned in initView; until then it is null, and getKvStore returns null too.
   */
  public MMKV kvStore;
  @BindView(2542)
  public ImageView backImageView;
  /**
   * Created lazily on the thread that first calls startCountdown, and never replaced after that.
   */
  public Handler handler;
  public Timer countdownTimer;
  private static final int MODE_OLD_NUMBER_INPUT_CODE = 0;
  private static final int MODE_NEW_NUMBER_INPUT = 1;
  @BindView(2647)
  public EditText et_new_number;
  @BindView(2652)
  public EditText et_test;
  @BindView(2837)
  public TextView oldPhone;
  public ProgressDialog progressDialog;
  @BindView(2898)
  public RadioButton rb_new_number;
  @BindView(2899)
  public RadioButton rb_old_number;

  @BindView(3045)
  public Toolbar toolbar;
  @BindView(3100)
  public TextView tv_next;
  @BindView(3102)
  public TextView tv_old_number;
  @BindView(3108)
  public ShapeTextView tv_send_test;
  public int mode = 0; // 0 = 输入旧手机，1 = 输入新手机
  /**
   * Reset to 60 by startCountdown; this class only ever writes it.
   */
  public int countdownSeconds = 60;

  /**
   * Built when the field is initialised and removed from handler in onDestroy, so the same
   * instance must be the one posted.
   */
  public  Runnable tickRunnable = new TickRunnable(this);

  /**
   * The static accessors below give code that holds an activity reference access to private state
   * and methods; the class itself never calls them.
   */
  public static void dismissProgress(ChangePhoneActivity activity) {
    activity.closeProgressDialog();
  }

  public static ProgressDialog getProgressDialog(ChangePhoneActivity activity) {
    return activity.progressDialog;
  }

  public static void invokeSetupNewNumberMode(ChangePhoneActivity activity) {
    activity.setupNewNumberMode();
  }

  public static MMKV getKvStore(ChangePhoneActivity activity) {
    return activity.kvStore;
  }

  public static void invokeStartCountdown(ChangePhoneActivity activity) {
    activity.startCountdown();
  }

  public static Handler getHandler(ChangePhoneActivity activity) {
    return activity.handler;
  }

  public static void invokeResetSendButton(ChangePhoneActivity activity) {
    activity.resetSendButton();
  }

  public static void invokeUpdateCountdownText(ChangePhoneActivity activity, int seconds) {
    activity.updateCountdownText(seconds);
  }

  /**
   * Within this class, the switch to new-number mode happens only through
   * invokeSetupNewNumberMode. It clears any code typed for the old number, so the next submit must
   * carry a fresh one.
   */
  private void setupNewNumberMode() {
    tv_next.setText("提交");
    rb_new_number.setChecked(true);
    tv_old_number.setVisibility(View.GONE);
    et_new_number.setVisibility(View.VISIBLE);
    et_new_number.setHint("请输入新手机号");
    et_test.setText("");
    mode = MODE_NEW_NUMBER_INPUT;
  }

  private void showSubmittingProgress() {
    showProgress("正在提交信息");
  }

  private void initView() {
    kvStore = MMKV.defaultMMKV();
    // The toolbar is only used as the title bar when it was bound.
    if (toolbar != null) {
      ImmersionBar.setTitleBar(this, new View[]{toolbar});
    }
    ImmersionBar.with(this).statusBarDarkFont(true).init();
    initTitle("修改绑定手机");
    backImageView.setImageResource(R.drawable.top_back_pic);
    // The old number comes from the stored "mobile" entry. It is empty if that entry is absent.
    tv_old_number.setText(kvStore.decodeString("mobile", ""));
    rb_new_number.setOnClickListener(this);
    rb_old_number.setOnClickListener(this);
    tv_send_test.setOnClickListener(this);
    tv_next.setOnClickListener(this);
    oldPhone.setOnClickListener(this);
    backImageView.setOnClickListener(this);
    SpannableString spannableString = new SpannableString("手机号已停用?");
    UnderlineSpan underlineSpan = new UnderlineSpan();
    spannableString.setSpan(underlineSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    oldPhone.setText(spannableString);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_phone);
    // Binding has to come after setContentView and before initView, because initView dereferences
    // bound views such as backImageView and tv_old_number.
    ButterKnife.bind(this);
    initView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancelling the timer stops further countdown ticks once the screen is gone; removing
    // tickRunnable drops any tick still queued on the handler.
    if (countdownTimer != null) {
      countdownTimer.cancel();
      countdownTimer = null;
    }
    if (handler != null) {
      handler.removeCallbacks(tickRunnable);
    }
  }

  private void onCodeInput(String code) {
  }

  private void submitChangeMobile(int step) {
    Map<String, String> params = new HashMap<>();
    // String concatenation turns a missing memberID, which decodeString returns as null, into the
    // text "null".
    params.put("memberID", kvStore.decodeString("memberID") + "");
    // Step 2 sends the newly typed number; any other step sends the old number shown on screen.
    if (step == 2) {
      params.put("mobile", et_new_number.getText().toString() + "");
    } else {
      params.put("mobile", tv_old_number.getText().toString() + "");
    }
    params.put("validateCode", et_test.getText().toString() + "");
    params.put("step", step + "");
    // the verification code is left out of the log
    Map<String, String> logParams = new HashMap<>(params);
    logParams.remove("validateCode");
    Log.e("=========", "UpdateMobile: " + new JsonSerializer().toJson(logParams));
    // Both buttons stay unclickable until the reply; UpdateMobileObserver gives both back.
    tv_send_test.setClickable(false);
    tv_next.setClickable(false);
    showSubmittingProgress();
    (ApiClient.create(ApiService.class).updateMobile(params).compose(ProgressTransformers.create(ChangePhoneActivity.this, ""))).subscribe(new UpdateMobileObserver(ChangePhoneActivity.this, step));
  }

  private void closeProgressDialog() {
    DialogUtil.dismiss(progressDialog);
  }

  /**
   * Cancels the timer but keeps the reference, so onDestroy still cancels it again. It then
   * restores the idle look: white fill, orange text and a one-dp orange border.
   */
  private void resetSendButton() {
    if (countdownTimer != null) {
      countdownTimer.cancel();
    }
    tv_send_test.setClickable(true);
    tv_send_test.setText("发送验证码");
    tv_send_test.setSolidColor(Color.WHITE);
    tv_send_test.setTextColor(0xFFFF7100);
    tv_send_test.setStroke(dpToPx(1.0f), 0xFFFF7100);
  }

  private void handleNextStep() {
    // Any running countdown is stopped on every attempt, whether or not the input passes
    // validation.
    resetSendButton();
    if (mode == MODE_OLD_NUMBER_INPUT_CODE) {
      // 在输入旧手机号验证码
      if (EmptyUtils.isEmpty(et_test.getText().toString())) {
        ToastHelper.show(ChangePhoneActivity.this, "请输入验证码");
        rb_old_number.setChecked(true);
        return;
      }
      // With no stored old number, the code also asks the server for a code to an empty mobile
      // value before returning.
      if (EmptyUtils.isEmpty(tv_old_number.getText().toString())) {
        ToastHelper.show(ChangePhoneActivity.this, "请输入手机号");
        rb_old_number.setChecked(true);
        requestVerifyCode();
        return;
      }
      onCodeInput(et_test.getText().toString());
      submitChangeMobile(1);
    } else {
      // Only the length is checked: "1380013800" (10 characters) is rejected, while any 11
      // characters pass.
      if (et_new_number.getText().toString().length() != 11) {
        ToastHelper.show(ChangePhoneActivity.this, "请输入正确的手机号");
        return;
      }
      if (EmptyUtils.isEmpty(et_test.getText().toString())) {
        ToastHelper.show(ChangePhoneActivity.this, "请输入验证码");
        rb_old_number.setChecked(true);
        return;
      }
      // 在输入新手机号码
      submitChangeMobile(2);
    }
  }

  /**
   * Returns to the first phase and empties the code field. The new-number field is hidden but
   * keeps its text.
   */
  private void setupOldNumberMode() {
    rb_old_number.setChecked(true);
    tv_old_number.setVisibility(View.VISIBLE);
    et_new_number.setVisibility(View.GONE);
    et_test.setText("");
    et_test.setHint("请输入验证码");
    mode = MODE_OLD_NUMBER_INPUT_CODE;
  }

  private void requestVerifyCode() {
    Map<String, String> params = new HashMap<>();
    params.put("source", "3");
    // Mode 0 sends the displayed old number; mode 1 sends whatever is in the new-number field.
    if (mode == MODE_OLD_NUMBER_INPUT_CODE) {
      params.put("mobile", tv_old_number.getText().toString() + "");
    } else {
      params.put("mobile", et_new_number.getText().toString() + "");
    }
    params.put("validateType", "1");
    // request signature: hash of the prefix plus the signing salt
    String key = CryptoUtils.hash(LoginUtils.getSignPrefix() + "YOUR_SIGN_SALT").toLowerCase();
    params.put("keys", key + "");
    // The send button stays disabled from here; only resetSendButton sets it clickable again.
    tv_send_test.setClickable(false);
    showProgress("正在获取验证码");
    (ApiClient.create(ApiService.class).sendValidateCode(params).compose(ProgressTransformers.create(ChangePhoneActivity.this, ""))).subscribe(new SendCodeObserver(ChangePhoneActivity.this));
  }

  private void showProgress(String message) {
    // An empty message shows no dialog and leaves progressDialog pointing at the previous one, so
    // closeProgressDialog would act on that older dialog.
    if (!TextUtils.isEmpty(message)) {
      progressDialog = DialogUtil.show(this, message + "");
    }
  }

  private void startCountdown() {
    countdownSeconds = 60;
    if (handler == null) {
      handler = new Handler();
    }
    // A zero delay and a 1000 ms period make the first tick run at once and then once per second.
    // Each call creates a new Timer and only the latest one is kept in countdownTimer.
    countdownTimer = new Timer();
    countdownTimer.schedule(new CountdownTask(this), 0L, 1000L);
  }

  private void updateCountdownText(int seconds) {
    // -1 cancels the timer and re-enables the button through resetSendButton before the text below
    // is written.
    if (seconds == -1) {
      resetSendButton();
    }
    tv_send_test.setText(seconds + "秒");
    tv_send_test.setSolidColor(Color.WHITE);
    // A zero width removes the orange border, which is how a running countdown looks different
    // from the idle button.
    tv_send_test.setStroke(0, 0);
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.tv_send_test) {
      requestVerifyCode();
    } else if (id == R.id.tv_next) {
      handleNextStep();
    } else if (id == R.id.rb_new_number) {
      handleNextStep();
    } else if (id == R.id.rb_old_number) {
      setupOldNumberMode();
    } else if (id == R.id.oldPhone) {
      Intent intent = new Intent(ChangePhoneActivity.this, ServiceActivity.class);
      startActivity(intent);
    } else if (id == R.id.backImageView) {
      finish();
    }
  }

  /**
   * Rounds to the nearest pixel: 1.0 dp at density 2.75 gives 2.75 + 0.5 = 3.25, which truncates
   * to 3.
   */
  public int dpToPx(float dpValue) {
    float density = getResources().getDisplayMetrics().density;
    return (int) (dpValue * density + 0.5f);
  }
}
