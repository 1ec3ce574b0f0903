package com.valsano.user.ui;

import static com.belbeto.activity.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belbeto.activity.AppDriver;
import com.belbeto.activity.Members;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import popup.VipDialog;
import popup.VipGuideDialog;

/** The VIP page (VipManagerActivity) and my VIP services (VipEquityActivity), as VipDialog opens them. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {

    private final AppDriver app = new AppDriver();

    private void showDialog(VipDialog dialog) {
        dialog.show();
        app.settle();
        app.tap("okBtn");
    }

    /** Packages from the server, an order that RechargeActivity shows, then the coupon and my services, expiring and then expired. */
    @Test
    public void packagesOrderAndCouponThenMyServices() {
        app.launch();
        Members.logIn(app, "13911300001");
        // as the quote lists show it to a member without VIP
        showDialog(new VipGuideDialog(app.current()));
        String page = app.screen();
        assertTrue(page, page.contains("== VipManagerActivity") && page.contains("#tv_date_out \"您暂未开通会员\""));
        assertTrue(page, page.contains("#tv_all_name \"建材行情会员\"") && page.contains("#tv_all_name \"板材行情会员\""));
        assertTrue(page, page.contains("#tv_coupon_type \"行情会员体验券\"") && page.contains("#tv_day_number \"7\""));

        app.tap("板材行情会员");
        app.tap("cb_agree");
        app.tap("tv_open_vip");
        String order = app.screen();
        assertTrue(order, order.contains("== RechargeActivity"));
        assertTrue(order, order.contains("#vip_type \"板材行情会员\"") && order.contains("#amount_tv \"1980.00\""));

        app.step("back");
        app.tap("rl_coupon");
        assertEquals("领取成功", toast());
        String mine = app.screen();
        assertTrue(mine, mine.contains("== VipEquityActivity") && mine.contains("#tv_type \"全品种行情套餐\""));
        assertTrue(mine, mine.contains("#tv_date_out \"您的全品种行情套餐会员即将到期\""));
        assertTrue(mine, mine.contains("#tv_date \"将于" + LocalDate.now().plusDays(7) + "到期\""));
        // renew from the card: the VIP page again, the coupon gone
        app.tap("tv_open");
        assertTrue(app.screen(), app.screen().contains("== VipManagerActivity") && !app.screen().contains("#rl_coupon"));
        app.step("wait:8"); // the coupon's 7 days run out
        app.tap("tv_look");
        assertTrue(app.screen(), app.screen().contains("#tv_date_out \"您的全品种行情套餐会员已过期\""));
    }

    /** Type 1 asks for a login, 2 and 3 open the VIP page; an order wants a package and the agreement. */
    @Test
    public void dialogTypesAndWhatTheOpenButtonWants() {
        app.launch();
        app.tap("tv_iknow");
        VipDialog login = new VipDialog(app.current());
        login.setContent("1", "会员登录后查看行情");
        showDialog(login);
        assertTrue(app.screen(), app.screen().startsWith("== CodeLoginActivity"));

        app.launch();
        Members.logIn(app, "13911300002");
        VipDialog vip = new VipDialog(app.current());
        vip.setContent("3", "");
        showDialog(vip);
        assertTrue(app.screen().startsWith("== VipManagerActivity"));
        app.tap("tv_open_vip");
        assertEquals("请阅读并同意《会员服务协议》", toast());
        app.tap("建材行情会员"); // the preselected one: now nothing is chosen
        app.tap("cb_agree");
        app.tap("tv_open_vip");
        assertEquals("请选择需要购买的套餐", toast());

        app.find("tv_agreement").performClick();
        Intent agreement = shadowOf(app.current()).peekNextStartedActivity();
        assertEquals(common.ApiConfig.BASE_URL + "hybrid/HqAgr.html", agreement.getDataString());
    }
}
