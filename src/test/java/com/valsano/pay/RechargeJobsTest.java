/*
 * Opens a VIP order on RechargeActivity and checks how that screen answers payment attempts.
 * openOrder logs in and has the server make an order through PaySteps.vipOrder. It then passes the
 * order id to the NavigateListener the Router returns, which shows the order page. No payment
 * notice ever reaches the server, so in the second test both paid answers still end in 未支付成功.
 */
package com.valsano.pay;

import static com.belbeto.activity.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.belbeto.activity.AppDriver;
import com.belbeto.activity.Members;
import com.belbeto.activity.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import router.Router;
import ui.callback.NavigateListener;

/** Paying a VIP order: RechargeActivity as NavigateListener opens it, and the answers it gets. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobsTest {

    private final AppDriver app = new AppDriver();

    private void openOrder(String mobile, String serviceId) {
        app.launch();
        Members.logIn(app, mobile);
        Router.get(NavigateListener.class).navigateTo(app.current(), PaySteps.vipOrder(serviceId));
        app.settle();
    }

    @Test
    public void orderFromTheServerAlipayNotPaidAndNoWeChat() {
        openOrder("13911200001", "2");
        String order = app.screen();
        assertTrue(order, order.contains("== RechargeActivity"));
        assertTrue(order, order.contains("#orderNoTv \"订单编号：HQ"));
        // Service 2 shows its own member type and its price of 1980.00.
        assertTrue(order, order.contains("#vip_type \"板材行情会员\"") && order.contains("#amount_tv \"1980.00\""));

        app.tap("aliLayout");
        // With no canned result the Alipay attempt reports failure, and the WeChat attempt reports
        // that WeChat is not installed.
        app.tap("pay_btn");
        assertEquals("支付失败", toast());
        app.tap("wxLayout");
        app.tap("pay_btn");
        assertEquals("您没有安装微信", toast());
        assertTrue(app.screen().contains("== RechargeActivity"));
    }

    /** A "paid" answer from WeChat or Alipay is checked with the server, which has no notice of it. */
    @Test
    public void paidAnswersAreNotPaidUntilTheServerSaysSo() {
        openOrder("13911200002", "1");
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // Delivers errCode 0 the way WeChat would: an intent to WXPayEntryActivity carrying the
        // SDK's extras and checksum.
        app.current().startActivity(PaySteps.fromWeChat(app.current(), WXPayEntryActivity.class, paid));
        app.settle();
        assertTrue(app.screen().contains("== RechargeActivity"));
        assertEquals("未支付成功", toast());

        // Clears the toasts shown so far, so the next check concerns the Alipay attempt.
        ShadowToast.reset();
        PayTask.setTestResult(Collections.singletonMap("resultStatus", "9000"));
        try {
            app.tap("aliLayout");
            app.tap("pay_btn");
        } finally {
            // Reset in finally so no later test gets the canned answer.
            PayTask.setTestResult(null);
        }
        assertEquals("未支付成功", toast());
        assertTrue(app.screen().contains("== RechargeActivity"));
    }
}
