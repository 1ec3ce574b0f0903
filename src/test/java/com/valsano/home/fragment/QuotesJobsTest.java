/*
 * Drives the app's quotes tab through AppDriver and checks what it shows against answers fetched
 * straight from the test server with ServerData. table asks the server for one steel type's quote
 * list on one day. assertTable and firstPrices compare the screen's city column, spec headers and
 * first-product prices with that answer, over only as many rows as the screen renders. Each test
 * launches the app and opens the tab with a tap on hangqing; all but the logged-in test first tap
 * away tv_iknow. The subscription tests then work in the 管理 editor.
 */
package com.valsano.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.belbeto.activity.AppDriver;
import com.belbeto.activity.Members;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valsano.home.ServerData;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The quotes tab: the overview table with its date picker and footer, the four news pages, subscriptions. */
@RunWith(RobolectricTestRunner.class)
public class QuotesJobsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own driver.
     */
    private final AppDriver app = new AppDriver();

    private static JsonObject table(String type, String date) {
        // Always asks for page 1 with 20 rows, with the steel type and day in the JSON body, and
        // returns only the answer's data object.
        return ServerData.ask("api/MarketQuotations/GetTodayQuotePriceList?pageIndex=1&pageSize=20",
                "{\"steelTypeId\":\"" + type + "\",\"dataTime\":\"" + date + "\"}").getAsJsonObject("data");
    }

    private void assertTable(String type, String date) {
        JsonObject expected = table(type, date);
        String screen = app.screen();
        // rows holds only the cities the screen currently renders, so the server's list is cut to
        // that length: with 8 rows shown, the server's first 8 cities must match in order.
        List<String> rows = ServerData.shown(screen, "tv_location");
        assertFalse(screen, rows.isEmpty());
        assertEquals(ServerData.quoteCities(type, date).subList(0, rows.size()), rows);
        // The server's title is a comma-separated list of specs, and its first three must be the
        // three column headers, in order.
        assertEquals(Arrays.asList(expected.get("title").getAsString().split(",")).subList(0, 3),
                Arrays.asList(ServerData.shown(screen, "tv_guige").get(0), ServerData.shown(screen, "tv_guige2").get(0),
                        ServerData.shown(screen, "tv_guige3").get(0)));
    }

    @Test
    public void quotesTabShowsTheDaysTableItsFooterNewsAndFourPages() {
        app.launch();
        app.tap("tv_iknow");
        app.tap("hangqing");
        String today = ServerData.today();
        // Logged out, the first four tab titles are the server's default preferences for setting
        // type "4".
        assertEquals(ServerData.defaultPrefs("4"), ServerData.shown(app.screen(), "titleTv").subList(0, 4));
        assertTable("32", today);
        app.tap("高线");
        // After switching to 高线 and scrolling to position 1, the first city shown must be type
        // 33's first city, so the table now holds the new type's rows.
        app.step("scroll:lv_total=1");
        String screen = app.screen();
        assertEquals(ServerData.quoteCities("33", today).get(0), ServerData.shown(screen, "tv_location").get(0));
        // Scrolls to the last position, getCount() - 1, where the first news title of channel 215
        // must appear.
        app.step("scroll:lv_total=" + (((android.widget.ListView) app.find("lv_total")).getCount() - 1));
        assertTrue(app.screen().contains("\"" + ServerData.firstQuoteNews("215") + "\""));

        app.tap("钢价预测");
        assertTrue(app.screen().contains("\"" + ServerData.firstQuoteNews("145") + "\""));
        app.tap("综合"); // back on the overview: its table again, not only the loading view
        assertTrue(app.screen().contains("#lv_total"));
        app.tap("价格汇总");
        // 价格汇总 opens on its 板材价格汇总 sub-type with news 291, and tapping that title then shows news
        // 292.
        assertTrue(app.screen().contains("#typeTitle \"板材价格汇总\""));
        assertTrue(app.screen().contains("\"" + ServerData.firstQuoteNews("291") + "\""));
        app.tap("板材价格汇总");
        assertTrue(app.screen().contains("\"" + ServerData.firstQuoteNews("292") + "\""));
        app.tap("每日分析");
        assertTrue(app.screen().contains("#typeTitle \"建材分析\""));
        assertTrue(app.screen().contains("\"" + ServerData.firstQuoteNews("216") + "\""));
        app.tap("每周评述");
        assertTrue(app.screen().contains("\"" + ServerData.firstQuoteNews("196") + "\""));
    }

    /** The first product's price in each city of the server's table of that day. */
    private static List<String> firstPrices(String type, String date) {
        List<String> out = new ArrayList<>();
        for (JsonElement row : table(type, date).getAsJsonArray("todayJbTypeModelList")) {
            // Takes the price of element 0 of each city row's product list as a string, so it
            // compares directly with the texts on screen.
            out.add(row.getAsJsonObject().getAsJsonArray("jbTypeSubModelList").get(0).getAsJsonObject().get("price").getAsString());
        }
        return out;
    }

    @Test
    public void aDayPickedInTheCalendarShowsThatDaysPrices() {
        app.launch();
        app.tap("tv_iknow");
        app.tap("hangqing");
        app.tap("tv_select_calendar");
        // Taps yesterday's date in the picker; the returned date string is then used for the
        // server queries.
        String yesterday = ServerData.pickCalendarDay(app, LocalDate.now().minusDays(1));
        assertTable("32", yesterday);
        List<String> shown = ServerData.shown(app.screen(), "tv_rzbj30price");
        assertEquals(firstPrices("32", yesterday).subList(0, shown.size()), shown);
        // The same cities must show prices different from today's, which proves the table really
        // changed day; this relies on the server's two days having different prices.
        assertNotEquals(firstPrices("32", ServerData.today()).subList(0, shown.size()), shown);
    }

    @Test
    public void aKindWithOneSpecShowsItsOneHeaderAndItsOwnPrices() {
        app.launch();
        app.tap("tv_iknow");
        app.tap("hangqing");
        // Adds 中厚板 to the subscriptions in the editor, then opens its tab.
        app.tap("管理");
        app.tap("+中厚板");
        app.tap("完成");
        app.tap("中厚板");
        String screen = app.screen();
        // This kind's table has a single spec header, so tv_guige2 must be absent, and its prices
        // are those of type 37.
        assertEquals(Arrays.asList("Q235B 20mm"), ServerData.shown(screen, "tv_guige"));
        assertFalse(screen, screen.contains("#tv_guige2"));
        List<String> shown = ServerData.shown(screen, "tv_rzbj30price");
        assertEquals(firstPrices("37", ServerData.today()).subList(0, shown.size()), shown);
    }

    @Test
    public void movedSubscriptionsAreSavedAndTheOverviewReloadsThem() {
        app.launch();
        // Logged in, so the edit below can be checked in the member's preferences on the server.
        Members.logIn(app, "13900030001");
        app.tap("hangqing");
        app.tap("管理");
        // Tapping a subscribed kind removes it, and +盘螺 appends 盘螺, so 高线 drops out and 盘螺 becomes
        // fourth.
        app.tap("高线");
        app.tap("+盘螺");
        app.tap("完成");
        List<String> mine = Arrays.asList("螺纹钢", "热轧板卷", "冷轧板卷", "盘螺");
        assertEquals(mine, ServerData.memberPrefs("4"));
        // 完成 returns to MainActivity, whose first four tabs must follow the saved order.
        assertEquals("MainActivity", app.current().getClass().getSimpleName());
        assertEquals(mine, ServerData.shown(app.screen(), "titleTv").subList(0, 4));
    }

    @Test
    public void oneSubscriptionIsAlwaysKept() {
        app.launch();
        app.tap("tv_iknow");
        app.tap("hangqing");
        app.tap("管理");
        // Each tap removes one subscribed kind; the removal of the last one is refused with a
        // toast, and its tab stays.
        for (String type : Arrays.asList("螺纹钢", "高线", "热轧板卷", "冷轧板卷")) {
            app.tap(type);
        }
        assertEquals("请您最少保留一个", AppDriver.toast());
        assertTrue(app.screen().contains("#tabName \"冷轧板卷\""));
    }
}
