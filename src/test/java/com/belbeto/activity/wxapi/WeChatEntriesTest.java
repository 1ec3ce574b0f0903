/*
 * Launches the app, then starts WXPayEntryActivity with PayResp answers that fromWeChat packs as
 * WeChat would. It checks the toast for each answer, then starts WXEntryActivity with a bundled
 * ShowMessageFromWX request. Each start is followed by settle(), so the entry screen has run and
 * closed before the toast or the current screen is read.
 */
package com.belbeto.activity.wxapi;

import static com.valsano.pay.PaySteps.fromWeChat;
import static com.belbeto.activity.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.belbeto.activity.AppDriver;
import com.belbeto.activity.home.MainActivity;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens WeChat hands its answers to, given the answers as WeChat sends them. */
@RunWith(RobolectricTestRunner.class)
public class WeChatEntriesTest {

    @Test
    public void payCancelAndFailureAreToldAndAShowMessageRequestOpensTheApp() {
        AppDriver app = new AppDriver();
        app.launch();
        app.tap("tv_iknow");
        PayResp answer = new PayResp();
        // The same PayResp object is reused with only errCode changed: -2 must give the cancel
        // toast and -1 the failure toast.
        answer.errCode = -2;
        app.current().startActivity(fromWeChat(app.current(), WXPayEntryActivity.class, answer));
        app.settle();
        assertEquals("支付取消", toast());
        answer.errCode = -1;
        app.current().startActivity(fromWeChat(app.current(), WXPayEntryActivity.class, answer));
        app.settle();
        assertEquals("支付失败", toast());
        // After both answers the pay entry screen is gone and MainActivity is on top again.
        assertTrue(app.screen().startsWith("== MainActivity"));

        // The current activity is kept so the check below can tell a newly opened MainActivity
        // from this one.
        Activity first = app.current();
        ShowMessageFromWX.Req show = new ShowMessageFromWX.Req();
        show.message = new WXMediaMessage();
        Bundle request = new Bundle();
        show.toBundle(request);
        first.startActivity(fromWeChat(first, WXEntryActivity.class, request));
        app.settle();
        // The show-message request must open a new MainActivity instance rather than just return
        // to the existing one.
        assertTrue(app.current() instanceof MainActivity && app.current() != first);
    }
}
