/*
 * Drives a logged-in member through the preference screens in one Robolectric test. It saves a
 * followed type and reads the stored preference ids back from MMKV, then opens the news-channel
 * and quote-subscription screens and returns from each. It blocks two columns through the API and
 * restores them on screen, and finally picks a home shortcut and checks the title it lands on. The
 * block helper posts a care record for the signed-in member, and labelled searches a view tree for
 * a TextView by its exact text.
 */
package com.valsano.user.ui;

import static com.belbeto.activity.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbeto.activity.AppDriver;
import com.belbeto.activity.Members;
import com.belbeto.activity.home.SelfSettingActivity;
import com.tencent.mmkv.MMKV;
import com.valsano.home.activity.HQSubscriptionTabActivity;
import com.valsano.home.activity.ZiXunTabActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.HomeApi;
import app.network2.ApiClient;

/** Preferences: followed types, news channels, quote subscriptions, blocked columns, home shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceJobsTest {

    private final AppDriver app = new AppDriver();

    /**
     * Posts a care record for the member id that MMKV holds under memberID, so a member must be
     * logged in first. Care type and status are both sent as "2". blockingFirst waits for the
     * response, so the block exists before the blocked-columns screen is opened.
     */
    private void block(String itemId) {
        Map<String, String> care = new HashMap<>();
        care.put("memberId", MMKV.defaultMMKV().decodeString("memberID"));
        care.put("itemId", itemId);
        care.put("careType", "2");
        care.put("careStatus", "2");
        ApiClient.create(HomeApi.class).setMemberCare(care).blockingFirst();
    }

    /**
     * Depth-first search that returns v itself when it is a TextView whose text equals text
     * exactly. Otherwise it returns the first match among its descendants in child order, or null
     * when none matches. For a view that is not a ViewGroup the loop condition fails at once.
     */
    private static View labelled(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = labelled(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void eachPreferenceScreenOpensAndTheChosenTabComesBack() {
        app.launch();
        Members.logIn(app, "13988000031");
        app.tap("偏好设置");

        app.tap("关注种类");
        assertTrue(app.current() instanceof SelfSettingActivity);
        app.tap("型管");
        app.tap("确定");
        assertEquals("设置成功", toast());
        // The saved choice is read back from MMKV under preferenceIds rather than from the screen,
        // so the check proves the selection was stored.
        assertTrue(MMKV.defaultMMKV().decodeString("preferenceIds").contains("63"));

        app.tap("资讯频道");
        assertTrue(app.current() instanceof ZiXunTabActivity);
        app.step("back");
        app.tap("报价订阅");
        assertTrue(app.current() instanceof HQSubscriptionTabActivity);
        app.step("back");

        // Both columns are blocked through the API before the screen opens, so it lists them.
        // Restoring one by tapping it must leave the other listed, and 全部恢复 must then remove the
        // other as well.
        block("46");
        block("52");
        app.tap("屏蔽栏目");
        app.tap("钢铁新闻");
        assertEquals("已恢复", toast());
        assertFalse(app.screen(), app.screen().contains("钢铁新闻"));
        assertTrue(app.screen(), app.screen().contains("钢厂动态"));
        app.tap("全部恢复");
        assertFalse(app.screen(), app.screen().contains("钢厂动态"));
        app.step("back");

        app.tap("首页快捷入口");
        View news = labelled(app.find("selectedRe"), "资讯");
        // The label found by text may not be clickable itself, so the walk climbs its parents
        // until it reaches the clickable ancestor that receives the click.
        while (!news.isClickable()) {
            news = (View) news.getParent();
        }
        news.performClick();
        // performClick bypasses app.tap, so the screen is read only after settle has let the
        // resulting navigation finish.
        app.settle();
        assertTrue(app.screen(), app.screen().contains("#topTitle \"资讯\""));
    }
}
