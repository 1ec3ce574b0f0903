/*
 * Shows the balance screen: whether a pay password is set, the balance, the frozen amount, and
 * links to the pay-password, trading-record and account-info screens. onCreate inflates the
 * layout, opens MMKV, binds views and attaches listeners; every onResume reads memberID again and
 * reloads the user info, so coming back from a sub-screen refreshes the figures. A successful
 * response goes through updateBalance to bindBalanceInfo, which fills the text views from the
 * response's data.
 */
package com.valsano.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ShapeBackGroundRelationView;
import com.valsano.base.model.UserBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;

import router.Router;

import api.service.ApiService;

import app.network2.ApiClient;

import net.BaseObserver;

import rx.ProgressTransformers;

import ui.callback.UpdateCheckListener;

public class BalanceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.topTitle)
    public TextView topTitle;
    //明细
    @BindView(R.id.rightTitle)
    public TextView rightTitle;
    @BindView(R.id.topBackBtn)
    public FrameLayout topBackBtn;
    //交易密码
    @BindView(R.id.srl_pay_pwd)
    public ShapeBackGroundRelationView srlPayPwd;
    //账户信息
    @BindView(R.id.srl_account_info)
    public ShapeBackGroundRelationView srlAccountInfo;
    //状态密码
    @BindView(R.id.tv_passStatus)
    public TextView tvPassStatus;
    //金额
    @BindView(R.id.tv_amount)
    public TextView tvAmount;
    //冻结
    @BindView(R.id.tv_freezeFund)
    public TextView tvFreezeFund;

    /**
     * Re-read on every onResume with default "0".
     */
    private String memberId;
    private MMKV mmkv;
    private UserBean userBean;

    private void loadUserInfo() {
        // Because onResume supplies "0" as the default, a missing key gives "0" and a request is
        // still sent; only a stored empty string triggers the routed update check and skips the
        // request.
        if (TextUtils.isEmpty(memberId)) {
            Router.getService(UpdateCheckListener.class).onUpdateCheck(this);
            return;
        }
        ApiClient.create(ApiService.class).getUserInfo(memberId)
                .compose(ProgressTransformers.<UserBean>withProgressTextFlag(this, "正在获取信息", false))
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        // Both statuscode 200 and a positive result are needed; otherwise nothing
                        // is rebound and the old figures stay on screen.
                        if (userBean.getStatuscode() == 200) {
                            if (Integer.parseInt(userBean.getResult()) > 0) {
                                updateBalance(BalanceActivity.this, userBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }

    /**
     * Static entry point the anonymous observer uses to reach the private bindBalanceInfo.
     */
    public static void updateBalance(BalanceActivity balanceActivity, UserBean userBean) {
        balanceActivity.bindBalanceInfo(userBean);
    }

    private void bindBalanceInfo(UserBean userBean) {
        // Keeps the response's payload, replacing any earlier one; every read below comes from it.
        this.userBean = userBean.getData();
        // "0" means no pay password; any other value shows as set in green.
        if (this.userBean.getIsSetPayPassword().equals("0")) {
            tvPassStatus.setText("未设置");
        } else {
            tvPassStatus.setText("已设置");
            tvPassStatus.setTextColor(getResources().getColor(R.color.green));
        }

        // For "0.0" the label reads "冻结金额  0.0"; for "12.5" it reads "冻结金额  12.5".
        tvFreezeFund.setText(this.userBean.getFreezeFund().equals("0.0")?"冻结金额  0.0":"冻结金额  " + this.userBean.getFreezeFund());

        // The comparison is on text, so a value like "0.00" is shown exactly as received.
        tvAmount.setText(this.userBean.getAccountBalance().equals("0.0") ? "0.0" : this.userBean.getAccountBalance());
    }

    private void initTitleBar() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        topTitle.setText("余额管理");
        rightTitle.setText("明细");
        rightTitle.setTextSize(16);
        rightTitle.setTextColor(getResources().getColor(R.color.home_text_gray));

    }

    //密码管理
    private void openPayVerify() {
        startActivity(new Intent(this, PayVerifyActivity.class));
    }

    //钱包明细
    private void openTradingRecords() {
        startActivity(new Intent(this, TradingRecordListActivity.class));
    }

    //账户信息
    private void openEditZgbInfo() {
        startActivity(new Intent(this, EditZGBInfoActivity.class));
    }

    private void initView() {
        topBackBtn.setOnClickListener(this);
        srlPayPwd.setOnClickListener(this);
        rightTitle.setOnClickListener(this);
        srlAccountInfo.setOnClickListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        // MMKV is opened here so it exists before the first onResume reads memberID.
        mmkv = MMKV.defaultMMKV();
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read here rather than in onCreate so a login or logout done on another screen is seen on
        // return.
        memberId = mmkv.decodeString("memberID", "0");
        loadUserInfo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.topBackBtn) {
            finish();
        } else if (id == R.id.srl_pay_pwd) {
            openPayVerify();
        } else if (id == R.id.rightTitle) {
            openTradingRecords();
        } else if (id == R.id.srl_account_info) {
            openEditZgbInfo();
        }
    }
}
