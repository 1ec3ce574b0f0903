/*
 * Tests the home tab as first shown: the shortcut grid, the flash-news ticker, the tiles that open
 * their activities, and the news feed with paging, refresh and the 宏观 category, all checked
 * against server data read through ServerData. The second test covers a row's menu. Reducing or
 * blocking content first asks a visitor to log in; once logged in, reducing drops that row and
 * blocking hides every article of its column.
 */
package com.valsano.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.belbeto.activity.AppDriver;
import com.belbeto.activity.Members;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.home.ServerData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab as the app opens it: shortcuts, ticker, tiles and the paged news feed. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private final AppDriver app = new AppDriver();

    @Test
    public void homeShowsTheShortcutsTickerTilesAndPagedNews() {
        app.launch();
        app.tap("tv_iknow");
        JsonObject data = ServerData.data();
        List<String> grid = ServerData.defaultPrefs("3");
        // The grid is the default shortcuts from defaultPrefs("3"), followed by 更多.
        grid.add("更多");
        String home = app.screen();
        assertEquals(grid, ServerData.shown(home, "tabName"));
        List<String> flash = ServerData.column(ServerData.ask("api/Master/GetIndexExpressNewsList?top=5", null), "title");
        // At least one of the five flash titles must appear on the home screen.
        assertTrue(home, flash.stream().anyMatch(t -> home.contains("\"" + t + "\"")));

        String[][] tiles = {{"mapLayout", "StockMapActivity"}, {"jgzsLayout", "PriceTrendActivity"},
                {"gjycLayout", "GJYCActivity"}, {"zxhqLayout", "ZuixinhangqingActivity2"}, {"gczxLayout", "GCZXActivity"}};
        for (String[] tile : tiles) {
            app.tap(tile[0]);
            assertEquals(tile[1], app.current().getClass().getSimpleName());
            ServerData.backHome(app);
        }

        // Counts each pairing of a news item with a column of kind news that shares its itemId.
        // After one load-more, the feed must hold that many rows plus the hot-price row.
        int news = 0;
        for (JsonElement n : data.getAsJsonArray("news")) {
            for (JsonElement c : data.getAsJsonArray("columns")) {
                news += c.getAsJsonObject().get("itemId").equals(n.getAsJsonObject().get("itemId"))
                        && "news".equals(c.getAsJsonObject().get("kind").getAsString()) ? 1 : 0;
            }
        }
        RecyclerView feed = (RecyclerView) app.find("listView");
        assertEquals(20 + 1, feed.getAdapter().getItemCount()); // a page, and the hot-price row
        ((SmartRefreshLayout) feed.getParent()).autoLoadMore();
        app.settle();
        assertEquals(news + 1, feed.getAdapter().getItemCount());
        ((SmartRefreshLayout) app.find("smartRefreshLayout")).autoRefresh();
        app.settle();
        assertEquals(20 + 1, feed.getAdapter().getItemCount());
        app.tap("宏观");
        String macro = ServerData.column(ServerData.ask("api/Master/GetIndexList?newsCategory=2&pageIndex=1&pageSize=20", null),
                "title").get(0);
        assertTrue(app.screen().contains("\"" + macro + "\""));
    }

    @Test
    public void showLessAndBlockAskForLoginThenHideTheRowAndItsColumn() {
        app.launch();
        app.tap("tv_iknow");
        app.tap("deleteBtn");
        app.tap("减少此类内容");
        assertEquals("请先登录", AppDriver.toast());
        assertTrue(app.current().getClass().getSimpleName().contains("Login"));

        ServerData.backHome(app);
        Members.logIn(app, "13900010001");
        app.tap("menu_home"); // the feed as it was loaded before the login
        // The first title is read before reducing, and that row must then leave the feed.
        String first = ServerData.shown(app.screen(), "titleTv").get(0);
        app.tap("deleteBtn");
        app.tap("减少此类内容");
        assertFalse(app.screen().contains("\"" + first + "\""));

        // Scrolls one row at a time until a row with a delete button is on screen.
        for (int row = 1; !app.screen().contains("#deleteBtn"); row++) {
            app.step("scroll:listView=" + row);
        }
        app.tap("deleteBtn");
        // subTitle names the row's column; blocking it must hide every news title of that column,
        // and exactly one column must carry that name.
        String column = ServerData.shown(app.screen(), "subTitle").get(0);
        app.tap("屏蔽");
        String feed = app.screen();
        assertFalse(ServerData.shown(feed, "titleTv").isEmpty());
        JsonObject data = ServerData.data();
        int blocked = 0;
        for (JsonElement c : data.getAsJsonArray("columns")) {
            if (c.getAsJsonObject().get("name").getAsString().equals(column)) {
                blocked++;
                for (JsonElement n : data.getAsJsonArray("news")) {
                    if (n.getAsJsonObject().get("itemId").equals(c.getAsJsonObject().get("itemId"))) {
                        assertFalse(feed.contains("\"" + n.getAsJsonObject().get("title").getAsString() + "\""));
                    }
                }
            }
        }
        assertEquals(1, blocked);
    }
}
