/*
 * Checks the screens reached from the home tab against live server answers fetched through
 * ServerData, while AppDriver simulates taps, scrolls, location fixes and back presses. Each test
 * launches fresh and taps tv_iknow to dismiss the first-run notice. It then compares the rendered
 * screen text, made of lines like #id "text", or a field read from a view, with values computed
 * from the endpoints the app calls. trend builds the expected average-price column, and
 * assertTrend compares only as many rows as are on screen, so longer server lists still pass.
 */
package com.valsano.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.belbeto.activity.AppDriver;
import com.belbeto.activity.Members;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;
import com.valsano.home.ServerData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import chinamap.MapData;
import chinamap.MapRegion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Screens opened from the home tab: city, shortcuts, price map, trend, flash news, quote lists, today's quotes. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensJobsTest {

    private final AppDriver app = new AppDriver();

    @Test
    public void aChosenCityComesBackToHomeAndIsKept() {
        app.launch();
        app.tap("tv_iknow");
        app.tap("locationLayout");
        // The province list is scrolled to position 5 first, so that the province label is laid
        // out and can be tapped.
        app.step("scroll:recyclerview_xuanzechengshi=5");
        app.tap("江苏");
        app.tap("无锡");
        assertTrue(app.screen().contains("#locationBtn \"无锡\""));
        // The pick is kept under city_current_selected in the default MMKV store, and reopening
        // the picker shows it as the current city.
        assertEquals("无锡", MMKV.defaultMMKV().decodeString("city_current_selected"));
        app.tap("locationLayout");
        assertTrue(app.screen().contains("#tv_current_city \"无锡\""));
    }

    @Test
    public void theLocatedCityShowsOnHomeAndInTheCityPickers() {
        app.launch();
        app.tap("tv_iknow");
        // The fix gives coordinates plus province, city and district names; home shows 杭州 without
        // the 市 suffix the fix carried.
        app.step("locate:30.27,120.16=浙江省,杭州市,余杭区");
        assertTrue(app.screen().contains("#locationBtn \"杭州\""));
        app.tap("locationLayout");
        assertTrue(app.screen().contains("#tv_this_city \"杭州\""));
        app.step("back");
        app.tap("价格走势");
        app.tap("cityLayout");
        // tv_location chooses the located city in the trend's city picker, so the trend expected
        // is product 6, city 杭州, period 1.
        app.tap("tv_location");
        assertTrend("6", "杭州", "1");
        ServerData.backHome(app);
        app.tap("gczxLayout");
        app.tap("changeCityBtn");
        assertTrue(app.screen().contains("#locationBtn \"当前定位城市：杭州\""));
    }

    @Test
    public void editedShortcutsAreSavedShownOnHomeAndOpenTheirScreens() {
        app.launch();
        Members.logIn(app, "13900020001");
        app.tap("menu_home");
        app.tap("更多");
        app.tap("编辑");
        app.tap("钢价预测");
        app.tap("今日快讯");
        app.tap("价格汇总");
        // Scrolls the unselected list four rows further on each pass until the 钢厂直销 label is on
        // screen.
        for (int row = 4; !app.screen().contains("\"钢厂直销\""); row += 4) {
            app.step("scroll:unSelectedRecycleView=" + row);
        }
        app.tap("钢厂直销");
        app.tap("完成");
        List<String> mine = Arrays.asList("行情", "资讯", "最新行情", "今日报价", "价格趋势", "价格汇总", "钢厂直销");
        // The saved order is the two fixed entries followed by the picks in tap order, read back
        // from the server through memberPrefs("3").
        assertEquals(mine, ServerData.memberPrefs("3"));

        ServerData.backHome(app);
        List<String> grid = new ArrayList<>(mine);
        // The home grid shows the saved shortcuts with a trailing 更多 entry.
        grid.add("更多");
        assertEquals(grid, ServerData.shown(app.screen(), "tabName"));
        String[][] opens = {{"价格汇总", "JGHZActivity"}, {"钢厂直销", "GCZXActivity"}, {"今日报价", "TodayPriceActivity"}};
        for (String[] open : opens) {
            app.tap(open[0]);
            assertEquals(open[1], app.current().getClass().getSimpleName());
            ServerData.backHome(app);
        }
    }

    @Test
    public void shortcutsStayBetweenTheFixedTwoAndSeven() {
        app.launch();
        app.tap("tv_iknow");
        app.tap("更多");
        app.tap("编辑");
        // Entries 7 to 13 of tabName are the seven selected shortcuts on the edit screen, read
        // before the extra tap so they can be compared after it.
        List<String> seven = ServerData.shown(app.screen(), "tabName").subList(7, 14);
        app.tap("价格汇总");
        // With seven already selected, one more pick is refused with this toast, and the selection
        // stays unchanged.
        assertEquals("首页最多配置7个", AppDriver.toast());
        assertEquals(seven, ServerData.shown(app.screen(), "tabName").subList(7, 14));
        // Tapping the five non-fixed selections removes them; the two fixed ones are then tapped
        // too, but they must stay as the last two shown entries.
        for (String tab : seven.subList(2, 7)) {
            app.tap(tab);
        }
        app.tap("行情");
        app.tap("资讯");
        List<String> shown = ServerData.shown(app.screen(), "tabName");
        assertEquals(seven.subList(0, 2), shown.subList(shown.size() - 2, shown.size()));
    }

    @Test
    public void priceMapIsColouredByTheServerAndATapShowsThatPlacesPrices() throws Exception {
        app.launch();
        app.tap("tv_iknow");
        app.tap("价格地图");
        app.tap("closeBtn");
        View view = app.find("view");
        // The region colours are held in the view's private map field, which is read by
        // reflection.
        java.lang.reflect.Field field = view.getClass().getDeclaredField("map");
        field.setAccessible(true);
        MapData map = (MapData) field.get(view);
        MapRegion jiangsu = null;
        for (JsonElement e : ServerData.ask("api/TodayQuote/MapDataResult", null).getAsJsonArray("data")) {
            double v = e.getAsJsonObject().get("value").getAsDouble();
            // Bands by value, for example: -2 gives #757575, -0.5 gives #66FCE8, 0 gives #57b2ff,
            // 0.5 gives #ff8b8a and 2 gives #dc8cff.
            String band = v <= -1.002 ? "#757575" : v <= -0.002 ? "#66FCE8" : v <= 0.001 ? "#57b2ff"
                    : v <= 1.001 ? "#ff8b8a" : "#dc8cff";
            for (MapRegion region : map.getRegions()) {
                if (region.getName().equals(e.getAsJsonObject().get("name").getAsString())) {
                    assertEquals(region.getName(), Color.parseColor(band), region.getColor());
                    jiangsu = region.getName().equals("江苏") ? region : jiangsu;
                }
            }
        }
        // Cells are square, sized by the tighter axis, and the grid is centred. For a 1000x800
        // view with 20 columns and 10 rows, size is min(50, 80) = 50. Column 3, row 2 is then
        // touched at x = 0 + 3.5*50 = 175 and y = 150 + 2.5*50 = 275.
        float size = Math.min((float) view.getWidth() / map.getColumns(), (float) view.getHeight() / map.getRows());
        float x = (view.getWidth() - size * map.getColumns()) / 2 + (jiangsu.getColumn() + 0.5f) * size;
        float y = (view.getHeight() - size * map.getRows()) / 2 + (jiangsu.getRow() + 0.5f) * size;
        app.step("touch:view=" + x + "," + y);
        String screen = app.screen();
        assertTrue(screen, screen.contains("#tv_title \"江苏\""));
        List<String> rows = ServerData.shown(screen, "typeName");
        for (JsonElement place : ServerData.ask("api/TodayQuote/GetMap", null).getAsJsonArray("data")) {
            if (place.getAsJsonObject().get("name").getAsString().equals("江苏")) {
                JsonObject prices = new JsonObject();
                prices.add("data", place.getAsJsonObject().getAsJsonArray("list"));
                assertTrue(screen, !rows.isEmpty());
                // The rows shown for 江苏 must match the start of the texture column in that place's
                // list from GetMap.
                assertEquals(ServerData.column(prices, "texture").subList(0, rows.size()), rows);
            }
        }
    }

    private static List<String> trend(String product, String city, String period) {
        // The city is URL-encoded as UTF-8 because it is Chinese text inside a query string.
        return ServerData.column(ServerData.ask("api/MarketQuotations/GetPriceTrendList?partSpecsTypeId=" + product
                + "&cityName=" + java.net.URLEncoder.encode(city, java.nio.charset.StandardCharsets.UTF_8)
                + "&trendType=" + period, null), "avgPrice");
    }

    private void assertTrend(String product, String city, String period) {
        List<String> expected = trend(product, city, period);
        List<String> shown = ServerData.shown(app.screen(), "priceTv");
        assertFalse(shown.isEmpty());
        // subList throws if the screen shows more rows than the server returned.
        assertEquals(expected.subList(0, shown.size()), shown);
    }

    @Test
    public void priceTrendFollowsTheChosenProductCityAndPeriod() {
        app.launch();
        app.tap("tv_iknow");
        app.tap("价格走势");
        String charted = ServerData.column(ServerData.ask("api/MarketQuotations/GetPriceTrendList?partSpecsTypeId=6", null),
                "partName").get(0);
        // The type button shows the first charted partName with every Φ removed.
        assertEquals(((TextView) app.find("typeBtn")).getText().toString(), charted.replace("Φ", ""));
        assertTrend("6", "上海", "1");
        // Period codes used here: the default is 1, 周 gives 2 and 月 gives 3; product 6 is the
        // default, and choosing 高线 HPB300 Φ8 gives product 3.
        app.tap("周");
        assertTrend("6", "上海", "2");
        app.tap("typeLayout");
        app.tap("高线");
        app.tap("HPB300   Φ8");
        app.tap("确定");
        assertTrend("3", "上海", "2");
        app.tap("cityLayout");
        app.tap("江苏");
        app.tap("南京");
        assertTrend("3", "南京", "2");
        app.tap("月");
        assertTrend("3", "南京", "3");
    }

    @Test
    public void flashNewsIsGroupedByDayAndItemsShare() {
        app.launch();
        app.tap("tv_iknow");
        app.tap("arrow");
        List<String> lines = new ArrayList<>();
        String day = "";
        for (JsonElement n : ServerData.ask("api/QuoteNews/GetTodayNewsArticleList?itemId=99&pageIndex=1&pageSize=20", null)
                .getAsJsonArray("data")) {
            // A day heading is inserted whenever postDate changes, followed by each item's
            // pubDate. Items dated D, D, E give the lines D, t1, t2, E, t3, the same order as the
            // titleTv and timeTv nodes.
            if (!n.getAsJsonObject().get("postDate").getAsString().equals(day)) {
                day = n.getAsJsonObject().get("postDate").getAsString();
                lines.add(day);
            }
            lines.add(n.getAsJsonObject().get("pubDate").getAsString());
        }
        String screen = app.screen();
        List<String> shown = new ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("#(?:titleTv|timeTv) \"(.*)\"").matcher(screen);
        while (m.find()) {
            shown.add(m.group(1));
        }
        assertFalse(shown.isEmpty());
        assertEquals(lines.subList(0, shown.size()), shown);
        app.tap("分享");
        assertTrue(app.screen().contains("#share_weichat"));
    }

    @Test
    public void forecastSummaryAndAnalysisShortcutsOpenTheirTabsAndLists() {
        app.launch();
        app.tap("tv_iknow");
        app.tap("钢价预测");
        assertEquals("GJYCActivity", app.current().getClass().getSimpleName());
        // firstQuoteNews with an item id gives the article title expected at the top of the opened
        // list.
        assertTrue(app.screen().contains("\"" + ServerData.firstQuoteNews("145") + "\""));
        ServerData.backHome(app);
        app.tap("更多");
        app.tap("编辑");
        app.tap("今日快讯");
        app.tap("今日报价");
        app.tap("价格汇总");
        app.tap("每日分析");
        app.tap("完成");
        // Each row holds the shortcut label, the expected activity, the first tab's title and item
        // id, and the second tab's label and item id.
        String[][] screens = {{"价格汇总", "JGHZActivity", "建材价格汇总", "291", "板材价格汇总", "292"},
                {"每日分析", "MRFXActivity", "建材分析", "216", "板材分析", "217"}};
        for (String[] s : screens) {
            app.tap(s[0]);
            assertEquals(s[1], app.current().getClass().getSimpleName());
            assertTrue(app.screen().contains("#typeTitle \"" + s[2] + "\""));
            assertTrue(app.screen().contains("\"" + ServerData.firstQuoteNews(s[3]) + "\""));
            app.tap(s[4]);
            assertTrue(app.screen().contains("\"" + ServerData.firstQuoteNews(s[5]) + "\""));
            app.step("back");
        }
    }

    @Test
    public void todaysQuotesShowTheTableOfTheChosenTypeAndDay() {
        app.launch();
        app.tap("tv_iknow");
        app.tap("今日报价");
        // The tab titles must match the server defaults from defaultPrefs("4").
        assertEquals(ServerData.defaultPrefs("4"), ServerData.shown(app.screen(), "titleTv"));
        String today = ServerData.today();
        List<String> rows = ServerData.shown(app.screen(), "tv_location");
        assertFalse(rows.isEmpty());
        // quoteCities gives the city column for a quote type and a day; type 32 is the default and
        // 高线 selects 33.
        assertEquals(ServerData.quoteCities("32", today).subList(0, rows.size()), rows);
        app.tap("高线");
        rows = ServerData.shown(app.screen(), "tv_location");
        assertEquals(ServerData.quoteCities("33", today).subList(0, rows.size()), rows);
        app.tap("tv_select_calendar");
        String day = ServerData.pickFirstCalendarDay(app);
        rows = ServerData.shown(app.screen(), "tv_location");
        List<String> expected = ServerData.quoteCities("33", day);
        // The empty layout must appear exactly when the server has no rows for the picked day.
        assertEquals(expected.isEmpty(), app.screen().contains("#empty_layout"));
        assertEquals(expected.subList(0, rows.size()), rows);
    }
}
