/*
 * Opens news screens from the home 更多 list and checks their first article against
 * GetMulNewsIndexList, fetched through NewsHost. firstTitle gives the first title of topList, or
 * of hotList when topList is empty, for an item id. Windows are closed after each test so the next
 * launch starts fresh.
 */
package com.valsano.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.belbeto.activity.AppDriver;
import com.google.gson.JsonObject;
import com.valsano.home.NewsHost;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A channel's article list and the industry news screen, from the home shortcuts ("更多"). */
@RunWith(RobolectricTestRunner.class)
public class ZiXunAllActivityTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() throws Exception {
        NewsHost.closeWindows(app);
    }

    private static String firstTitle(String itemId) throws Exception {
        JsonObject data = NewsHost.get("api/Master/GetMulNewsIndexList?itemId=" + itemId + "&pageIndex=1&pageSize=20")
                .getAsJsonObject("data");
        // Falls back to hotList when topList is empty; hotList must then hold at least one entry,
        // or get(0) throws.
        String list = data.getAsJsonArray("topList").size() > 0 ? "topList" : "hotList";
        return data.getAsJsonArray(list).get(0).getAsJsonObject().get("title").getAsString();
    }

    private void openShortcut(String name) {
        app.launch();
        app.tap("tv_iknow");
        app.tap("更多");
        app.tap(name);
    }

    @Test
    public void channelShortcutListsTheChannelsArticles() throws Exception {
        openShortcut("钢铁新闻");
        assertTrue(app.current() instanceof ZiXunAllActivity);
        assertEquals("钢铁新闻", ((android.widget.TextView) app.find("topTitle")).getText().toString());
        // The channel's list must start with the first article of item 46.
        assertEquals(firstTitle("46"), NewsHost.texts(app.find("allRecycleView")).get(0));
    }

    @Test
    public void industryNewsShortcutListsEachSubTab() throws Exception {
        openShortcut("产经新闻");
        assertTrue(app.current() instanceof CJXWActivity);
        GridView tabs = (GridView) app.find("gridview");
        assertEquals(Arrays.asList("国内产经", "国际产经"), NewsHost.texts(tabs));
        assertEquals(firstTitle("112"), NewsHost.texts(app.find("cjxwRecycleView")).get(0));
        // Clicks the second sub-tab at position 1, and settle lets its reload finish before the
        // list is read; the list must then start with the first article of item 113.
        tabs.performItemClick(tabs.getChildAt(1), 1, 1);
        app.settle();
        assertEquals(firstTitle("113"), NewsHost.texts(app.find("cjxwRecycleView")).get(0));
    }
}
