/*
 * Payment screen for an existing order, looked up by the "orderNo" intent extra and the member ID
 * stored in MMKV. It shows the order details, lets the user pick WeChat or Alipay, asks the server
 * to create a payment for that provider, and passes the returned data to the provider SDK.
 * Alipay's blocking call runs on a worker thread and reports back through payHandler, which
 * queries the order's pay status with "1". WeChat completion arrives as a "weChatPay" message on
 * the app EventBus and triggers the same query with "2". A paid status posts "startEquity" and
 * closes the screen.
 */
package com.valsano.pay;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.ApiConfig;
import util.ClickGuard;
import util.DialogUtil;
import util.LogUtil;
import util.EventBus;
import toasts.ToastHelper;

import io.reactivex.functions.Consumer;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.ui.BaseActivity;
import com.valsano.pay.model.AliPayInfoBean;
import com.valsano.pay.model.OrderInfoBean;
import com.valsano.pay.model.WeChatPayBean;

import androidx.annotation.Nullable;

import event.EventMessage;

import pay.PayApi;

import payment.PayResult;

import app.network2.ApiClient;

import net.BaseObserver;

import rx.ProgressTransformers;

import java.util.HashMap;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.disposables.Disposable;

public class RechargeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * This value is set as msg.what on Alipay result messages. payHandler ignores messages with
     * any other value.
     */
    private static final int PAY_RESULT_MSG = 1;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.topTitle)
    public TextView topTitle;
    @BindView(R2.id.wx_pay_btn)
    public RadioButton wx_pay_btn;
    @BindView(R2.id.ali_pay_btn)
    public RadioButton ali_pay_btn;
    @BindView(R2.id.pay_btn)
    public ShapeTextView pay_btn;
    @BindView(R2.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R2.id.wxLayout)
    public RelativeLayout wxLayout;
    @BindView(R2.id.aliLayout)
    public RelativeLayout aliLayout;
    @BindView(R2.id.backImageView)
    public ImageView backImageView;
    @BindView(R2.id.orderNoTv)
    public TextView orderNoTv;
    @BindView(R2.id.vip_type)
    public TextView vip_type;
    @BindView(R2.id.amount_tv)
    public TextView amount_tv;
    /**
     * Stays null if createWxApi catches an exception.
     */
    private IWXAPI wxApi;
    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Read in initView, defaulting to "0" when nothing is stored. It is sent with the Alipay and
     * order-info requests.
     */
    private String memberId;
    private String orderNo;
    /**
     * Filled from the server's order data and used only for display. Requests use orderNo instead.
     */
    private String orderNumber;
    /**
     * Shared by every request. Each new request overwrites it, so a dismiss call affects only the
     * most recent dialog.
     */
    private ProgressDialog loadingDialog;
    /**
     * The EventBus subscription from initView. It is disposed in onDestroy so events stop reaching
     * a destroyed screen.
     */
    private Disposable disposable;

    /**
     * Built without a Looper argument, so it handles messages on the thread that created the
     * activity, the main thread. This lets the toast and the next request start from the UI
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (PAY_RESULT_MSG == msg.what) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // Only a result status equal to the literal "9000" leads to the server status
                // check. Any other status is logged and shown as "支付失败" (payment failed).
                if (TextUtils.equals("9000", payResult.getResultStatus())) {
                    requestPayStatus("1");
                } else {
                    LogUtil.d("TAG", "getMemo == " + payResult.getMemo());
                    LogUtil.d("TAG", "getResult == " + payResult.getResult());
                    LogUtil.d("TAG", "getResult == " + payResult.getResultStatus());
                    ToastHelper.show(RechargeActivity.this, "支付失败");
                }
            }
        }
    };

    /**
     * Does nothing when there is no order number or ClickGuard refuses the request. On success it
     * starts the Alipay SDK only if statuscode is 200 and result parses to a positive integer.
     */
    private void requestAliPay() {
        if (TextUtils.isEmpty(orderNo) || !ClickGuard.canRequest()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("memberID", memberId);
        params.put("hqOrderID", orderNo);
        params.put("alipayType", "3");
        loadingDialog = DialogUtil.showProgress(this, "");

        ApiClient.create(PayApi.class)
                .createAliPayOrder(params)
                .compose(ProgressTransformers.withProgressText(this, ""))
                .subscribe(new BaseObserver<AliPayInfoBean>() {
                    @Override
                    public void onSuccess(AliPayInfoBean bean) {
                        DialogUtil.dismiss(loadingDialog);
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            runAliPayAsync(bean.getResponsebody());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DialogUtil.dismiss(loadingDialog);
                    }
                });
    }

    /**
     * Even the early return calls finishRefresh, so a pull-to-refresh that triggers this method
     * never leaves the header spinning. The success and error paths both finish the refresh and
     * dismiss the dialog.
     */
    private void requestOrderInfo() {
        if (TextUtils.isEmpty(orderNo) || !ClickGuard.canRequest()) {
            refreshLayout.finishRefresh();
            return;
        }
        loadingDialog = DialogUtil.showProgress(this, "");

        ApiClient.create(PayApi.class)
                .getOrderInfo(orderNo, memberId)
                .compose(ProgressTransformers.withProgressText(this, ""))
                .subscribe(new BaseObserver<OrderInfoBean>() {
                    @Override
                    public void onSuccess(OrderInfoBean bean) {
                        refreshLayout.finishRefresh();
                        DialogUtil.dismiss(loadingDialog);
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            showOrderInfo(bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        refreshLayout.finishRefresh();
                        DialogUtil.dismiss(loadingDialog);
                    }
                });
    }

    /**
     * Uses the keys "orderId" and "payStyle" rather than the "memberID" and "hqOrderID" sent for
     * Alipay. Unlike requestAliPay, it has no order-number or ClickGuard check.
     */
    private void requestWeChatPay() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderNo);
        params.put("payStyle", "2");
        loadingDialog = DialogUtil.showProgress(this, "");

        ApiClient.create(PayApi.class)
                .createWeChatOrder(params)
                .compose(ProgressTransformers.withProgressText(this, ""))
                .subscribe(new BaseObserver<WeChatPayBean>() {
                    @Override
                    public void onSuccess(WeChatPayBean bean) {
                        DialogUtil.dismiss(loadingDialog);
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            startWeChatPay(bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DialogUtil.dismiss(loadingDialog);
                    }
                });
    }

    /**
     * payV2 blocks until the user leaves the Alipay flow, so this runs only on the thread started
     * by runAliPayAsync. The true argument asks the SDK to show its own loading UI. The result map
     * is handed to payHandler because the UI cannot be touched from this thread.
     */
    private void payWithAlipay(final String orderInfo) {
        PayTask alipay = new PayTask(this);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Message msg = new Message();
        msg.what = PAY_RESULT_MSG;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    private void onRefreshRequested(RefreshLayout layout) {
        requestOrderInfo();
    }

    /**
     * payStatus is "1" after Alipay and "2" after a WeChat event, and both use
     * queryWeChatPayResult. A returned status of "1" posts "startEquity" and closes the screen,
     * "2" and "0" show different failure toasts, and any other value does nothing.
     */
    private void requestPayStatus(final String payStatus) {
        ApiClient.create(PayApi.class)
                .queryWeChatPayResult(orderNo, payStatus)
                .compose(ProgressTransformers.withProgressText(this, ""))
                .subscribe(new BaseObserver<WeChatPayBean>() {
                    @Override
                    public void onSuccess(WeChatPayBean bean) {
                        DialogUtil.dismiss(loadingDialog);
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            if ("1".equals(bean.getData().getPayStatus())) {
                                EventBus.getInstance().post(new EventMessage("startEquity"));
                                finish();

                            } else if ("2".equals(bean.getData().getPayStatus())) {
                                ToastHelper.show(RechargeActivity.this, "支付失败");

                            } else if ("0".equals(bean.getData().getPayStatus())) {
                                ToastHelper.show(RechargeActivity.this, "未支付成功");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DialogUtil.dismiss(loadingDialog);
                    }
                });
    }

    /**
     * No app ID is given here. startWeChatPay registers the app ID that the server returns just
     * before sending each request.
     */
    private void createWxApi() {
        try {
            wxApi = WXAPIFactory.createWXAPI(this, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * initView checks the WeChat button by default, so the "choose a payment method" toast appears
     * only if neither button is checked.
     */
    private void startPay() {
        if (ali_pay_btn.isChecked()) {
            requestAliPay();

        } else if (wx_pay_btn.isChecked()) {
            requestWeChatPay();
        } else {
            ToastHelper.show(this, "请选择支付方式");
        }
    }

    /**
     * Null or empty fields are shown as empty text. The order number is stored in orderNumber and
     * shown after its label.
     */
    private void showOrderInfo(OrderInfoBean bean) {
        if (bean == null) {
            return;
        }
        orderNumber = bean.getOrderNo();
        orderNoTv.setText("订单编号：" + (TextUtils.isEmpty(orderNumber) ? "" : orderNumber));
        vip_type.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        amount_tv.setText(!TextUtils.isEmpty(bean.getDueAmount()) ? bean.getDueAmount() : "");
    }

    /**
     * Stops with a toast if WeChat is not installed or its supported API level is below
     * PAY_SUPPORTED_SDK_INT. Otherwise it fills a PayReq entirely from the server's data plus the
     * fixed package value, stores the app ID in ApiConfig.appId, and registers that ID before
     * sending.
     */
    private void startWeChatPay(WeChatPayBean bean) {
        if (bean == null) {
            return;
        }
        if (!wxApi.isWXAppInstalled()) {
            ToastHelper.show(this, "您没有安装微信");
            return;
        }
        if (wxApi.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            ToastHelper.show(this, "不支持微信支付，建议安装新版微信后重试");
            return;
        }
        PayReq payReq = new PayReq();
        //微信binding的appId
        payReq.appId = bean.getAppid();

        //微信APP_ID
        ApiConfig.appId = bean.getAppid();
        //微信binding的mchId
        payReq.partnerId = bean.getPartnerid();
        //预支付订单
        payReq.prepayId = bean.getPrepayid();
        //固定值 Sign=WXPay
        payReq.packageValue = "Sign=WXPay";
        //随机字符串
        payReq.nonceStr = bean.getNoncestr();
        //时间戳
        payReq.timeStamp = bean.getTimestamp();
        //签名
        payReq.sign = bean.getSign();
        wxApi.registerApp(bean.getAppid());
        wxApi.sendReq(payReq);

    }

    /**
     * The order matters. Views must be bound before they are touched, wxApi must exist before any
     * WeChat payment, and memberId and orderNo must be read before the first requestOrderInfo.
     */
    private void initView() {
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        createWxApi();

        topTitle.setText("我的订单");
        radioGroup.setOnCheckedChangeListener(this);
        wx_pay_btn.setChecked(true);
        aliLayout.setOnClickListener(this);
        wxLayout.setOnClickListener(this);

        backImageView.setOnClickListener(this);
        pay_btn.setOnClickListener(this);

        // "0" is used when no member ID has been stored.
        memberId = MMKV.defaultMMKV().decodeString("memberID", "0");
        orderNo = getIntent().getStringExtra("orderNo");
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        requestOrderInfo();

        // The raw Consumer receives Object, so the value is cast to EventMessage. Only the
        // "weChatPay" message triggers a status query.
        disposable = EventBus.getInstance().subscribe(EventMessage.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if ("weChatPay".equals(((EventMessage) o).getMessage())) {
                    requestPayStatus("2");
                }
            }
        });
    }

    /**
     * Starts a new thread on every call. The thread ends once payWithAlipay has posted its result.
     */
    public void runAliPayAsync(String orderInfo) {
        Runnable payRunnable = () -> payWithAlipay(orderInfo);
        new Thread(payRunnable).start();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        checkedId = R.id.wx_pay_btn;
    }

    /**
     * Tapping a whole WeChat or Alipay row checks its radio button. The pay button ignores taps
     * that ClickGuard.isFastClick reports as too quick.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.wxLayout) {
            wx_pay_btn.setChecked(true);
        } else if (view.getId() == R.id.aliLayout) {
            ali_pay_btn.setChecked(true);
        } else if (view.getId() == R.id.backImageView) {
            finish();
        } else if (view.getId() == R.id.pay_btn) {
            if (ClickGuard.isFastClick()) return;
            startPay();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView binds views from it.
        setContentView(R.layout.recharge_layout);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != disposable) {
            disposable.dispose();
        }
    }
}
