package com.valsano.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

/** What the VIP, payment and wallet tests share. */
public final class PaySteps {

    private PaySteps() {
    }

    /** A VIP order made as VipManagerActivity makes it (its own test drives that page); the order id. */
    public static String vipOrder(String serviceId) {
        Map<String, String> order = new HashMap<>();
        order.put("iSourceID", "4");
        order.put("iMemberID", MMKV.defaultMMKV().decodeString("memberID"));
        order.put("strServiceID", serviceId);
        return app.network2.ApiClient.create(api.service.ApiService.class).makeQuoteFeeOrder(order)
                .blockingFirst().getOrderid();
    }

    /** A bank transfer into the logged-in member's wallet, of which the bank tells the server (nothing in the app can). */
    public static void bankTransfer(String amount, String chargeNo) throws java.io.IOException {
        java.net.HttpURLConnection bank = (java.net.HttpURLConnection) new java.net.URL(
                com.belbeto.activity.AppDriver.server().baseUrl() + "api/ZGBPay/RechargeNotify").openConnection();
        bank.setDoOutput(true);
        bank.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        bank.getOutputStream().write(("memberId=" + MMKV.defaultMMKV().decodeString("memberID") + "&amount=" + amount
                + "&chargeNo=" + chargeNo).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        if (bank.getResponseCode() != 200) {
            throw new java.io.IOException("bank notice refused: " + bank.getResponseCode());
        }
    }

    /** The intent with which WeChat hands an answer to one of the app's entry screens. */
    public static Intent fromWeChat(Context context, Class<?> entry, BaseResp answer) {
        Bundle extras = new Bundle();
        answer.toBundle(extras);
        return fromWeChat(context, entry, extras);
    }

    public static Intent fromWeChat(Context context, Class<?> entry, Bundle extras) {
        String content = "weixin://sendresp?appid=" + common.ApiConfig.WX_APP_ID;
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        return new Intent(context, entry).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                // the checksum that the SDK itself computes and checks
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
    }
}
