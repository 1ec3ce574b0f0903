/*
 * Drives the account tab in two tests. One taps from launch into the tab while logged out and
 * checks that a protected row sends the user to the login screen with a toast. The other logs in
 * through Members and reads the tab's text. It then changes the member on the server directly
 * through ApiClient and pulls to refresh, so the tab must show the change. Last it follows the
 * pending-payment shortcut and the scan row. Assertions match entries of app.screen() in the form
 * #id "text".
 */
package com.valsano.user.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.belbeto.activity.AppDriver;
import com.belbeto.activity.Members;
import com.google.zxing.activity.CaptureActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.valsano.user.ui.AccountSteps;
import com.valsano.user.ui.CodeLoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.service.ApiService;
import app.network2.ApiClient;

/** The account tab logged out and logged in: rows, states from the server, refresh, scan. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabJobsTest {

    private final AppDriver app = new AppDriver();

    @Test
    public void loggedOutRowsAskForLogin() {
        app.launch();
        app.tap("我知道了");
        app.tap("menu_account");
        // The screen dump is the assertion message, so a failure prints what the tab held.
        String tab = app.screen();
        assertTrue(tab, tab.contains("#tv_register_or_login \"注册/登录\""));
        assertFalse(tab, tab.contains("#balance_status") || tab.contains("#userName"));
        app.tap("偏好设置");
        // While logged out, the settings row gives the login-first toast and switches to
        // CodeLoginActivity instead of opening settings.
        assertEquals("请先登录", AppDriver.toast());
        assertTrue(app.current() instanceof CodeLoginActivity);
    }

    @Test
    public void loggedInTabShowsTheServersStateRefreshesAndScans() {
        app.launch();
        Members.logIn(app, "13988000021");
        String tab = app.screen();
        assertTrue(tab, tab.contains("#userName \"用户13988000021\""));
        assertTrue(tab, tab.contains("#tv_message \"1\""));
        assertTrue(tab, tab.contains("#balance_status \"未开通\""));
        assertTrue(tab, tab.contains("#kefu_status \"未绑定\""));
        assertFalse(tab, tab.contains("优选订单") || tab.contains("#vip_tips \""));

        // Binds a reference code for the member straight through the API, taking memberID from the
        // MMKV store the login filled; the tab shows the new state only after the refresh below.
        Map<String, String> code = new HashMap<>();
        code.put("memberID", MMKV.defaultMMKV().decodeString("memberID"));
        code.put("referenceCode", "ZG8002");
        ApiClient.create(ApiService.class).upReferenceCode(code).blockingFirst();
        ((SmartRefreshLayout) app.find("refresh_layout")).autoRefresh();
        app.settle();
        assertTrue(app.screen(), app.screen().contains("#kefu_status \"已绑定\""));

        app.tap("待付款");
        // The pending-payment shortcut opens the orders pager on item 2, the third tab.
        assertEquals(2, ((ViewPager) app.find("vp_message")).getCurrentItem());
        app.step("back");

        // Camera permission is granted up front so the scan tap goes on to start the capture
        // activity that tapForIntent reads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent scan = AccountSteps.tapForIntent(app, "扫一扫");
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(app.screen(), app.screen().contains("#userName \"用户13988000021\""));
        // After the scan intent the tab is still shown, and the last toast is not the
        // scanned-content message.
        assertFalse(AppDriver.toast().startsWith("你扫描到的内容是"));
    }
}
