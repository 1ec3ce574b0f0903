/*
 * Drives the launched app through AppDriver and asserts on its printed screen text. The home tab
 * shows the server's news under the first tab name, along with the tv_iknow overlay. Dismissing
 * the overlay and tapping the account tab shows the register/login entry, and two backs finish the
 * activity.
 */
package com.belbeto.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app as the start command runs it: home tab from the server, tabs, overlay and exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeTabShowsTheServersNewsAndTheAccountTabOpens() {
        AppDriver app = new AppDriver();
        app.launch();
        String home = app.screen();
        assertTrue(home, home.contains("#tabName \"最新行情\""));
        assertTrue(home, home.contains("一季度重点钢企粗钢日产环比增长"));
        assertTrue(home, home.contains("#tv_iknow"));

        // The overlay is dismissed first, so the account screen can then be checked for its
        // absence.
        app.tap("我知道了");
        app.tap("menu_account");
        String account = app.screen();
        assertTrue(account, account.contains("#tv_register_or_login \"注册/登录\""));
        assertFalse(account, account.contains("#tv_iknow"));
    }

    @Test
    public void backTwiceLeavesAndTheOverlayIsNotShownAgain() {
        AppDriver first = new AppDriver();
        first.launch();
        first.step("back");
        // The first back leaves the activity running, and only the second one finishes it.
        assertFalse(first.current().isFinishing());
        first.step("back");
        assertTrue(first.current().isFinishing());

        // A new driver launched after the first run no longer shows tv_iknow, so having shown it
        // once is remembered across launches.
        AppDriver again = new AppDriver();
        again.launch();
        assertFalse(again.screen().contains("#tv_iknow"));
    }
}
