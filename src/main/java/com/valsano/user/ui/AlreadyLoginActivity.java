/*
 * Shows a login screen for an account already stored on the device: it reads the mobile and
 * password from the default MMKV store, shows the mobile with its middle digits masked, and logs
 * in with those stored values when the login button is tapped. A successful response saves the
 * returned user, sets RESULT_OK and finishes, so the screen that started it can react. The
 * other-login button opens CodeLoginActivity for result 10001, and this screen closes when that
 * returns OK. initView must run after ButterKnife.bind, because it uses the bound views.
 */
package com.valsano.user.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.ApiConfig;
import util.DialogUtil;
import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.model.UserBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;

import router.Router;

import api.service.ApiService;

import app.network2.ApiClient;

import ui.callback.ContextActionHandler;

import net.BaseObserver;

import rx.ProgressTransformers;

import java.util.HashMap;
import java.util.Map;

/**
 * 一键登录
 */
public class AlreadyLoginActivity extends BaseActivity  implements View.OnClickListener {

    /**
     * Assigned in initView; login reads deviceToken from it, which is fine because the login
     * listener is only attached after this is set.
     */
    public MMKV mmkv;
    /**
     * Set by login and reached from the observer callbacks through getProgressDialog so they can
     * dismiss it.
     */
    private ProgressDialog progressDialog;
    @BindView(R.id.backImageView)
    public ImageView backImageView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.phoneTv)
    public TextView phoneTv;
    /**
     * mobile and password are read once in initView and reused by every login attempt.
     */
    private String mobile;
    private String password;
    @BindView(R.id.loginBtn)
    public ShapeTextView loginBtn;
    @BindView(R.id.otherBtn)
    public ShapeTextView otherBtn;
    @BindView(R.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R.id.xieYiLayout)
    public LinearLayout xieYiLayout;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.already_layout);
        // Binding must come before initView, which uses phoneTv and the buttons.
        ButterKnife.bind(this);
        initView();
    }

    private void login() {
        progressDialog = DialogUtil.showLoading(this,"");
        Map<String, String> options = new HashMap<>();
        options.put("mobile",mobile);
        options.put("password", password);
        // Read at call time; MMKV returns null for a key never stored, so the map may carry a null
        // deviceToken.
        options.put("deviceToken", mmkv.decodeString("deviceToken"));

        ApiClient.create(ApiService.class).loginByPwd(options)
                .compose(ProgressTransformers.<UserBean>withProgressTextFlag(this, "正在获取信息", false))
                .subscribe(new BaseObserver<UserBean>() {


                    @Override
                    public void onSuccess(UserBean loginBean) {
                        DialogUtil.dismiss(getProgressDialog(AlreadyLoginActivity.this));
                        // Both checks must pass: with statuscode 200, a result of "1" logs in,
                        // while "0" falls to the else branch and shows the server message; a
                        // non-numeric result makes parseInt throw.
                        if (loginBean.getStatuscode() == 200 && Integer.parseInt(loginBean.getResult()) > 0) {
                            ToastHelper.show(AlreadyLoginActivity.this, "登录成功");
                            UserBean userBean = loginBean.getData();
                            // The returned payload saves itself.
                            userBean.saveUser(userBean);
                            // RESULT_OK tells the starting screen the login completed before this
                            // one closes.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastHelper.show(AlreadyLoginActivity.this, loginBean.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first; the dialog is then dismissed
                        // so the spinner does not stay up.
                        super.onError(e);
                        DialogUtil.dismiss(getProgressDialog(AlreadyLoginActivity.this));
                    }
                });
    }

    /**
     * Writes memberID, mobile and password, storing "" for an empty mobile or password so older
     * values are overwritten; fullName is written only when non-empty, which keeps any earlier
     * name.
     */
    private void saveUserInfo(UserBean loginBean) {
        mmkv.encode("memberID",loginBean.getMemberID());
        if (TextUtils.isEmpty(loginBean.getMobile())){
            mmkv.encode("mobile","");
        }else {
            mmkv.encode("mobile",loginBean.getMobile());
        }
        if (!TextUtils.isEmpty(loginBean.getFullName())) {
            mmkv.encode("fullName", loginBean.getFullName());
        }
        if (TextUtils.isEmpty(loginBean.getPassword())){
            mmkv.encode("password","");
        }else {
            mmkv.encode("password",loginBean.getPassword());
        }

    }

    private void initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        mmkv = MMKV.defaultMMKV();
        mobile = mmkv.decodeString("mobile");
        // password defaults to "" when absent, while mobile has no default.
        password = mmkv.decodeString("password","");
        // Mask the middle digits of the stored phone number
        String substring = mobile.substring(0, 3);
        // Keeps the first three characters and everything from index 7 on: "13812345678" becomes
        // "138" + "****" + "5678" = "138****5678". mobile must be non-null and at least 7
        // characters long, or substring throws.
        String substring1 = mobile.substring(7, mobile.length());
        String tmpStr =substring+"****"+substring1;
        phoneTv.setText(tmpStr);

        loginBtn.setOnClickListener(this);
        otherBtn.setOnClickListener(this);
        xieYiLayout.setOnClickListener(this);
        topBackBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.loginBtn) {
            login();
        } else if (id == R.id.otherBtn) {
            Intent intent = new Intent(this, CodeLoginActivity.class);
            // 10001 is matched in onActivityResult to close this screen after a code login.
            startActivityForResult(intent, 10001);
        } else if (id == R.id.topBackBtn) {
            finish();
        } else if (id == R.id.xieYiLayout) {
            String newXie ="registerAgr.html";
            // The agreement page URL is BASE_URL + "hybrid/registerAgr.html", opened through the
            // routed ContextActionHandler.
            String urlXie = ApiConfig.BASE_URL + "hybrid/"+newXie;
            Router.getService(ContextActionHandler.class).openPage(this,urlXie);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,  @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes only when the code-login screen reports success; a cancelled code login leaves
        // this screen open.
        if (resultCode == RESULT_OK && requestCode == 10001){
            finish();
        }
    }

    /**
     * Static accessor the anonymous observer uses to reach the dialog field; it returns null if
     * login has not run yet.
     */
    public static ProgressDialog getProgressDialog(AlreadyLoginActivity alreadyLoginActivity) {
            return alreadyLoginActivity.progressDialog;
    }
}
