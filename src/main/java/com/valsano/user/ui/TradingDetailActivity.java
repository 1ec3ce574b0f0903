/*
 * Shows one transaction record fetched from the server by its charge record id. onCreate binds the
 * views and sets the title bar and back button. Then initData reads the cached user and the id
 * from the intent extras and calls loadDetail. onResume calls initData again, so the request also
 * runs on every resume. A response with status 200 and a non-negative result goes to showDetail;
 * any other response shows its message as a toast.
 */
package com.valsano.user.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.DialogUtil;
import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.model.UserBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.model.TradingDetailBean;

import net.BaseObserver;

import rx.ProgressTransformers;

import java.util.HashMap;
import java.util.Map;

import api.service.ApiService;

import app.network2.ApiClient;

/**
 * 交易详情
 */

public class TradingDetailActivity extends BaseActivity implements View.OnClickListener {

    private UserBean userBean;
    /**
     * Taken from the "chargeRecordId" int extra; Bundle.getInt yields 0 when that key is absent.
     */
    private int chargeRecordId = 0;
    private TradingDetailBean detail;
    private MMKV mmkv;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.topTitle)
    public TextView topTitle;
    @BindView(R.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R.id.iv_titleicon)
    public ImageView ivTitleIcon;
    @BindView(R.id.tv_dealType)
    public TextView tvDealType;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_productName)
    public TextView tvProductName;
    @BindView(R.id.tv_supperlier)
    public TextView tvSupperlier;
    @BindView(R.id.tv_payment)
    public TextView tvPayment;
    @BindView(R.id.tv_dealDate)
    public TextView tvDealDate;
    @BindView(R.id.tv_chargeNo)
    public TextView tvChargeNo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trading_detail);
        ButterKnife.bind(this);
        setupTitleBar();
        initView();
        initData();
    }

    private void initData() {
        mmkv = MMKV.defaultMMKV();
        userBean = mmkv.decodeParcelable("userBean", UserBean.class);
        // The launching intent must carry extras, because getExtras() is dereferenced directly
        // here.
        chargeRecordId = getIntent().getExtras().getInt("chargeRecordId");
        loadDetail();
    }

    private void loadDetail() {
        Map<String, String> params = new HashMap<>();
        // Requires a cached userBean, because its member id is sent with the request.
        params.put("memberID", userBean.getMemberID());
        params.put("chargeRecordId", String.valueOf(chargeRecordId));
        // Two progress displays are involved: this dialog, dismissed in both callbacks, and the
        // one attached by ProgressTransformers.
        final ProgressDialog progressDialog = DialogUtil.showProgress(this, "");
        ApiClient.create(ApiService.class).getChargeDetail(params)
                .compose(ProgressTransformers.withProgress(this, ""))
                .subscribe(new BaseObserver<TradingDetailBean>() {
                    @Override
                    public void onSuccess(TradingDetailBean bean) {
                        DialogUtil.dismiss(progressDialog);
                        // The status is checked first, so parseInt runs only on a 200 response. A
                        // result of 0 still counts as success here. For example, status 200 with
                        // result "0" reaches showDetail.
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) >= 0) {
                            showDetail(bean.getData());
                        } else {
                            ToastHelper.show(TradingDetailActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The dialog is dismissed after BaseObserver's own error handling, so it
                        // also closes on failure.
                        DialogUtil.dismiss(progressDialog);
                    }
                });
    }

    private void setupTitleBar() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        topTitle.setText("交易详情");
    }

    private void initView() {
        topBackBtn.setOnClickListener(this);
    }

    private void showDetail(TradingDetailBean bean) {
        detail = bean;
        // chargeType 1 gets the payment icon and a "+" sign, and every other type gets the deal
        // icon and a "-" sign. For example, type 1 with payPrice "12.50" shows "+ 12.50", while
        // type 2 with an empty price shows "- 0".
        if (bean.getChargeType() == 1) {
            ivTitleIcon.setImageResource(R.mipmap.ic_payment);
            tvPrice.setText(TextUtils.isEmpty(detail.getPayPrice()) ? "+ 0" : "+ " + detail.getPayPrice());
        } else {
            ivTitleIcon.setImageResource(R.mipmap.ic_deal);
            tvPrice.setText(TextUtils.isEmpty(detail.getPayPrice()) ? "- 0" : "- " + detail.getPayPrice());
        }
        // Each empty or null field falls back to a placeholder ("无", a zero date or "0"), so no
        // label is left blank.
        tvStatus.setText(TextUtils.isEmpty(detail.getDealState()) ? "无" : detail.getDealState());
        tvProductName.setText(TextUtils.isEmpty(detail.getDealDescription()) ? "无" : detail.getDealDescription());
        tvSupperlier.setText(TextUtils.isEmpty(detail.getEnterPriseName()) ? "无" : detail.getEnterPriseName());
        tvPayment.setText(TextUtils.isEmpty(detail.getPayStyle()) ? "无" : detail.getPayStyle());
        tvDealDate.setText(TextUtils.isEmpty(detail.getAddDate()) ? "0000-00-00  00:00:00" : detail.getAddDate());
        tvChargeNo.setText(TextUtils.isEmpty(detail.getChargeNo()) ? "0" : detail.getChargeNo());
        tvDealType.setText(TextUtils.isEmpty(detail.getChargeTypeName()) ? "无" : detail.getChargeTypeName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because onCreate already called initData, the first display issues the request twice:
        // once from onCreate and once here.
        initData();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.topBackBtn) {
            finish();
        }
    }
}
