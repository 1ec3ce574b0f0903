/*
 * Checks the news channel picker. Tapping a label with a leading + adds a channel, tapping a
 * selected one removes it, and rightTitle confirms the pick and rebuilds the news tab's TabLayout.
 * openChannels starts a new process, logs in when a mobile is given, and opens the picker from the
 * services tab. tabs reads the tab titles in order. A saved pick is checked as a comma list in
 * MMKV and as the tabs and pages that follow from it.
 */
package com.valsano.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belbeto.activity.AppDriver;
import com.belbeto.activity.Members;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mmkv.MMKV;
import com.valsano.home.NewsHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** News channels: picked, saved for the member, and the news tab reloads its tabs. */
@RunWith(RobolectricTestRunner.class)
public class ZiXunTabActivityTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() throws Exception {
        NewsHost.closeWindows(app);
    }

    private void openChannels(String mobile) throws Exception {
        NewsHost.newProcess();
        app.launch();
        if (mobile != null) {
            Members.logIn(app, mobile);
        }
        app.tap("menu_services");
        app.tap("fl_arrow_down");
        assertTrue(app.current() instanceof ZiXunTabActivity);
    }

    private List<String> tabs() {
        TabLayout tabs = (TabLayout) app.find("zxTabLayout");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(tabs.getTabAt(i).getText().toString());
        }
        return out;
    }

    @Test
    public void pickedChannelsAreSavedAndTheNewsTabReloads() throws Exception {
        openChannels("13911220011");
        app.tap("+宏观经济");
        app.tap("钢市日报");
        app.tap("rightTitle"); // 完成
        assertEquals(Arrays.asList("综合", "钢铁新闻", "钢厂动态", "产经新闻", "宏观经济"), tabs());
        // zixun_tab keeps one id per tab, in tab order: five tabs give five ids.
        assertEquals("9,11,12,13,14", MMKV.defaultMMKV().decodeString("zixun_tab"));
        app.tap("宏观经济");
        // The new 宏观经济 tab must show the first topList title of item 26; get(0) throws if topList
        // is empty.
        String first = NewsHost.get("api/Master/GetMulNewsIndexList?itemId=26&pageIndex=1&pageSize=20")
                .getAsJsonObject("data").getAsJsonArray("topList").get(0).getAsJsonObject().get("title").getAsString();
        assertEquals(first, NewsHost.texts(app.find("hgjjRecycleView")).get(0));
    }

    @Test
    public void aChannelMovedToTheEndKeepsItsOwnPage() throws Exception {
        openChannels("13911220012");
        // Removing 钢市日报 and adding it back after 宏观经济 puts it last, and each tab must still open
        // its own list.
        app.tap("钢市日报");
        app.tap("+宏观经济");
        app.tap("+钢市日报");
        app.tap("rightTitle");
        assertEquals(Arrays.asList("综合", "钢铁新闻", "钢厂动态", "产经新闻", "宏观经济", "钢市日报"), tabs());
        app.tap("钢铁新闻");
        // Each tab, once opened, must bring up its own recycler view.
        app.find("gtxwRecycleView");
        app.tap("宏观经济");
        app.find("hgjjRecycleView");
    }

    @Test
    public void theOverviewChannelCannotBeRemoved() throws Exception {
        openChannels(null); // a logged-out device keeps its channels under its push token
        // Every other channel is removed; 综合 stays selected even when tapped, so it is the only
        // tab left.
        for (String channel : new String[] {"钢市日报", "钢铁新闻", "钢厂动态", "产经新闻", "综合"}) {
            app.tap(channel);
        }
        assertEquals(Arrays.asList("综合"), NewsHost.texts(app.find("ziXunSelectedRv")));
        app.tap("rightTitle");
        assertEquals(Arrays.asList("综合"), tabs());
    }
}
