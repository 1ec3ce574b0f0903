/*
 * Exercises the latest-quotes screen, reached through zxhqLayout, against GetNewPriceList by
 * sending the same JSON filter body the screen is expected to send. rows builds the expected
 * "partName price" lines. shownRows pairs the tv_name and tv_price nodes by position. assertRows
 * compares those pairs with the head of the server list. Other tests cover the VIP dialog as the
 * server clock is moved forward, and the followed-price list, whose prices are followed through
 * SetSubscribePrice before the screen opens.
 */
package com.valsano.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.belbeto.activity.AppDriver;
import com.belbeto.activity.Members;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.valsano.home.ServerData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Latest quotes: its cascading filters and sort, the VIP gate, and the followed prices. */
@RunWith(RobolectricTestRunner.class)
public class LatestQuotesJobsTest {

    private final AppDriver app = new AppDriver();

    /** "name price" of each row the server gives for these filters (JSON members, without braces). */
    private static List<String> rows(String filters) {
        List<String> out = new ArrayList<>();
        for (JsonElement r : ServerData.ask("api/MarketQuotations/GetNewPriceList?pageIndex=1&pageSize=20",
                "{\"type\":\"1\"," + (filters.contains("\"date\"") ? "" : "\"date\":\"-1\",") + filters + "}").getAsJsonArray("data")) {
            out.add(r.getAsJsonObject().get("partName").getAsString() + " " + r.getAsJsonObject().get("price").getAsString());
        }
        return out;
    }

    private List<String> shownRows() {
        String screen = app.screen();
        List<String> names = ServerData.shown(screen, "tv_name");
        List<String> prices = ServerData.shown(screen, "tv_price");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            // Names and prices are paired by index, so a name without a matching price makes get
            // throw.
            out.add(names.get(i) + " " + prices.get(i));
        }
        return out;
    }

    private List<Integer> prices() {
        List<Integer> out = new ArrayList<>();
        for (String p : ServerData.shown(app.screen(), "tv_price")) {
            // Each shown price must parse as a whole number, or Integer.valueOf throws
            // NumberFormatException.
            out.add(Integer.valueOf(p));
        }
        return out;
    }

    private void assertRows(String filters) {
        List<String> shown = shownRows();
        assertFalse(app.screen(), shown.isEmpty());
        assertEquals(rows(filters).subList(0, shown.size()), shown);
    }

    @Test
    public void filtersCascadeFromCityToSpecAndTheListSorts() {
        app.launch();
        app.tap("tv_iknow");
        app.tap("zxhqLayout");
        // 取消 dismisses the VIP dialog so that a visitor still sees the list; the default filters
        // are city 310100 and type 2.
        app.tap("取消");
        assertRows("\"cityId\":\"310100\",\"steelTypeId\":\"2\"");
        app.tap("cb_chengshi_zxhq");
        app.tap("杭州");
        // Picking a city limits every row's tv_city to that city.
        assertTrue(ServerData.shown(app.screen(), "tv_city").stream().allMatch("杭州"::equals));
        app.tap("cb_zhonglei_zxhq");
        app.tap("板材");
        app.tap("确定");
        assertRows("\"cityId\":\"330100\",\"steelTypeId\":\"3\"");
        app.tap("cb_factory");
        app.tap("宝钢");
        assertRows("\"cityId\":\"330100\",\"steelTypeId\":\"3\",\"steelPlace\":\"宝钢\"");
        app.tap("cb_pinming");
        app.tap("冷轧板卷");
        app.tap("SPCC");
        app.tap("0.8*1250*C");
        app.tap("确定");
        assertRows("\"cityId\":\"330100\",\"steelTypeId\":\"3\",\"steelPlace\":\"宝钢\",\"partName\":\"冷轧板卷\","
                + "\"texture\":\"SPCC\",\"specs\":\"0.8*1250*C\"");

        app.tap("cb_select_date");
        String date = ServerData.pickFirstCalendarDay(app);
        String dated = "\"cityId\":\"330100\",\"steelTypeId\":\"3\",\"date\":\"" + date + "\"";
        // A picked day may have no prices, in which case only the empty text is expected.
        if (rows(dated).isEmpty()) {
            assertTrue(app.screen().contains("#tv_empty"));
        } else {
            assertRows(dated);
        }
        app.tap("cb_select_date");
        ServerData.pickCalendarDay(app, true);
        app.tap("cb_factory");
        app.tap("不限");
        // The first tap sorts by price descending and the second ascending; high.get(0) >
        // low.get(0) needs at least two distinct prices.
        app.tap("价格");
        List<Integer> high = prices();
        app.tap("价格");
        List<Integer> low = prices();
        List<Integer> sorted = new ArrayList<>(high);
        sorted.sort(Collections.reverseOrder());
        assertEquals(sorted, high);
        sorted = new ArrayList<>(low);
        Collections.sort(sorted);
        assertEquals(sorted, low);
        assertTrue(high.get(0) > low.get(0));

        app.tap("行情");
        // For a visitor, the followed tab shows 管理 and the empty-follow view.
        assertTrue(app.screen().contains("#tv_manage \"管理\""));
        assertTrue(app.screen().contains("#tv_empty_focus"));
    }

    @Test
    public void theVipGateSendsEachVisitorToTheirDialog() {
        app.launch();
        app.tap("tv_iknow");
        app.tap("zxhqLayout");
        // Logged out, the dialog asks for a login, and its confirm button opens a Login activity.
        assertTrue(app.screen().contains("\"会员登录后查看行情\""));
        app.tap("确定");
        assertTrue(app.current().getClass().getSimpleName().contains("Login"));
        ServerData.backHome(app);

        Members.logIn(app, "13900040001");
        String member = MMKV.defaultMMKV().decodeString("memberID");
        app.tap("menu_home");
        app.tap("zxhqLayout");
        // btn_get claims the coupon, after which IsHqMember reports 1 for this member.
        app.tap("btn_get");
        assertEquals("领取成功", AppDriver.toast());
        assertEquals("1", ServerData.ask("api/Account/IsHqMember", "{\"memberId\":\"" + member + "\"}")
                .get("ishavehqmember").getAsString());
        ServerData.backHome(app);

        // Once the coupon's days have passed the dialog offers renewal through VipManagerActivity;
        // 40 days later it asks the member to open a membership.
        AppDriver.server().passDays(8); // the coupon's 7 days run out
        app.tap("zxhqLayout");
        assertTrue(app.screen().contains("已到期"));
        app.tap("立即续费");
        assertEquals("VipManagerActivity", app.current().getClass().getSimpleName());
        ServerData.backHome(app);

        AppDriver.server().passDays(40);
        app.tap("zxhqLayout");
        assertTrue(app.screen().contains("\"开通会员后查看行情\""));
    }

    @Test
    public void aFilterWithoutPricesShowsTheEmptyText() {
        app.launch();
        app.tap("tv_iknow");
        app.tap("zxhqLayout");
        app.tap("取消");
        app.tap("cb_chengshi_zxhq");
        app.tap("广东");
        app.tap("广州");
        // Guangzhou alone has rows; adding type 4 leaves none, so the list shows the empty text
        // and the 品名 filter refuses to open, with a toast.
        assertRows("\"cityId\":\"440100\"");
        app.tap("cb_zhonglei_zxhq");
        app.tap("型管");
        app.tap("确定");
        assertTrue(rows("\"cityId\":\"440100\",\"steelTypeId\":\"4\"").isEmpty());
        assertTrue(app.screen().contains("#tv_empty \"暂无数据\""));
        assertTrue(shownRows().isEmpty());
        app.tap("cb_pinming");
        assertEquals("当前没有符合条件的品名", AppDriver.toast());
    }

    @Test
    public void aSecondPageOfFollowedPricesIsAddedBelow() {
        app.launch();
        Members.logIn(app, "13900050002");
        String member = MMKV.defaultMMKV().decodeString("memberID");
        // Follows ids 101 to 121, which is 21 prices, one more than the page size of 20; the list
        // holds 20 until a load-more adds the 21st.
        StringBuilder ids = new StringBuilder("101");
        for (int id = 102; id <= 121; id++) {
            ids.append(',').append(id);
        }
        ServerData.ask("api/MarketQuotations/SetSubscribePrice",
                "{\"operateType\":\"1\",\"memberID\":\"" + member + "\",\"priceIds\":\"" + ids + "\"}");
        app.tap("menu_home");
        app.tap("zxhqLayout");
        app.tap("btn_close");
        app.tap("行情");
        ListView list = (ListView) app.find("lv_newest_have_noticed");
        assertEquals(20, list.getAdapter().getCount());
        ((SmartRefreshLayout) app.find("refreshlayoutFocus")).autoLoadMore();
        app.settle();
        assertEquals(21, list.getAdapter().getCount());
    }

    @Test
    public void followedPricesAreListedAndSelectedOnesUnfollowed() {
        app.launch();
        Members.logIn(app, "13900050001");
        String member = MMKV.defaultMMKV().decodeString("memberID");
        // followed earlier: these screens have no follow button
        ServerData.ask("api/MarketQuotations/SetSubscribePrice",
                "{\"operateType\":\"1\",\"memberID\":\"" + member + "\",\"priceIds\":\"101,106\"}");
        app.tap("menu_home");
        app.tap("zxhqLayout");
        app.tap("btn_close");
        app.tap("行情");
        // type 2 together with memberID asks for that member's followed prices.
        String followed = "\"type\":\"2\",\"date\":\"-1\",\"memberID\":\"" + member + "\"";
        List<String> shown = ServerData.shown(app.screen(), "tv_diameter");
        assertEquals(2, shown.size());
        app.tap("管理");
        // cb_newest ticks the first row; after 删除, the server and the screen must both hold only
        // the second followed price.
        app.tap("cb_newest");
        app.tap("删除");
        assertEquals("已取消关注", AppDriver.toast());
        List<String> left = new ArrayList<>();
        for (JsonElement r : ServerData.ask("api/MarketQuotations/GetNewPriceList?pageIndex=1&pageSize=20",
                "{" + followed + "}").getAsJsonArray("data")) {
            // tv_diameter shows the part of texture after the first semicolon, so the same part is
            // taken from the server rows.
            left.add(r.getAsJsonObject().get("texture").getAsString().split(";")[1]);
        }
        assertEquals(shown.subList(1, 2), left);
        assertEquals(left, ServerData.shown(app.screen(), "tv_diameter"));
    }
}
