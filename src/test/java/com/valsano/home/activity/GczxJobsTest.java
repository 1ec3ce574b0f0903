/*
 * Mill direct sales tests: each launches the app, either logs in a member by mobile through
 * Members or only dismisses the overlay for a logged-out run, and opens the screen from the home
 * tab's gczxLayout tile. The screen is then driven by taps on id names or visible texts and by
 * typed values. Assertions read view texts by id, the printed screen, the current activity and the
 * last toast. Expected totals are the server's unit prices multiplied by the typed quantity.
 */
package com.valsano.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.belbeto.activity.AppDriver;
import com.belbeto.activity.Members;
import com.valsano.shopping.ui.ShoppingActivity;
import com.valsano.user.ui.CodeLoginActivity;
import com.valsano.user.ui.ContractJobsTest;
import com.valsano.user.ui.MyOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Mill direct sales (钢厂直销) from the home tile: the upper panel's filters, compare mode and
 * change of city, the lower panel's cart and order of one priced product. Prices are those of
 * the server's data file (sales 5002, 5030 and the Shanghai wire rod of 马钢).
 */
@RunWith(RobolectricTestRunner.class)
public class GczxJobsTest {

    /**
     * JUnit creates a new test instance per method, so each test gets its own driver.
     */
    private final AppDriver app = new AppDriver();

    private void openMillSales(String mobile) {
        app.launch();
        // A null mobile means staying logged out, so only the overlay is dismissed; Members.logIn
        // does that dismissal itself otherwise.
        if (mobile != null) {
            Members.logIn(app, mobile);
        } else {
            app.tap("tv_iknow");
        }
        app.tap("menu_home");
        app.tap("gczxLayout");
    }

    private String text(String id) {
        // Assumes the view under that id name is a TextView, and converts its text to a String for
        // assertEquals.
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void filtersCompareCityAndCartBadge() {
        openMillSales("13911000001");
        assertEquals("交货地：上海", text("addressTv"));
        assertEquals("螺纹钢", text("materialName"));
        assertEquals("HRB400E", text("typeBtn"));
        assertEquals("9m", text("lengthBtn"));

        app.tap("materialLayout");
        // Choosing 高线 switches the type to HPB300 and the mill to 马钢, and lists a Φ6.5 row.
        app.tap("高线");
        assertEquals("HPB300", text("typeBtn"));
        assertEquals("马钢", text("tv_left"));
        assertTrue(app.screen().contains("TextView \"Φ6.5\""));
        app.tap("comparePriceBtn");
        assertTrue(app.screen().contains("#noSeeBtn"));

        app.tap("changeCityBtn");
        app.tap("杭州");
        assertEquals("交货地：杭州", text("addressTv"));
        assertEquals("交货地：杭州", text("tv_city"));

        // The row label, which joins mill, diameter and price per ton with two spaces, is tapped
        // by its visible text.
        app.tap("沙钢  Φ12  3790元/吨");
        app.step("type:et_ton=5");
        app.tap("tv_add_cart");
        assertEquals("1", text("shopCountTv"));
        app.tap("shoppingBtn");
        assertTrue(app.current() instanceof ShoppingActivity);
        // 5 t × 3790 = 18950, shown with two decimals.
        assertEquals("共计：￥18950.00", text("totalPriceTv"));
    }

    @Test
    public void aChoiceWithNothingLeftShowsNoPrices() {
        openMillSales("13911000003");
        // all of Shanghai's plates (sales 5028 and 5029) are ordered
        ContractJobsTest.order("5028", "120");
        // With both Shanghai plate sales ordered in advance, 中厚板 has nothing left, so noDataLayout
        // shows and listDataLayout is not drawn.
        ContractJobsTest.order("5029", "120");
        app.tap("materialLayout");
        app.tap("中厚板");
        assertTrue(app.find("noDataLayout").isShown());
        assertFalse(app.screen().contains("#listDataLayout"));
    }

    @Test
    public void orderOnePricedProductAndAskService() {
        openMillSales("13911000002");
        app.tap("沙钢  Φ12  3790元/吨");
        app.tap("tv_buy");
        assertEquals("3790.00", text("tv_price"));
        assertTrue(text("tv_location"), text("tv_location").endsWith(" 12米"));
        // A lone "." must count as zero and give 0.00元, not an error.
        app.step("type:et_count=.");
        assertEquals("0.00元", text("tv_price_total"));
        app.step("type:et_count=3");
        // 3 × 3790.00 = 11370.00.
        assertEquals("11370.00元", text("tv_price_total"));
        app.tap("tv_ok");
        assertEquals("11370.00", text("tv_money"));
        assertEquals("交货地:上海", text("tv_end_location"));

        app.tap("iv_service");
        app.step("type:et_name=王五");
        // The service request is submitted from its own dialog and answered by a toast.
        app.tap("tv_ok");
        assertEquals("提交成功，稍后会有人工客服与您联系", AppDriver.toast());
        app.step("back");
        // Back closes the service screen; the second tv_ok then places the order, which opens
        // MyOrderActivity showing the total.
        app.tap("tv_ok");
        assertTrue(app.current() instanceof MyOrderActivity);
        assertTrue(app.screen().contains("¥11370.00"));
    }

    @Test
    public void loggedOutBuyerIsAskedToLogIn() {
        openMillSales(null);
        app.tap("沙钢  Φ12  3790元/吨");
        app.step("type:et_ton=5");
        app.tap("tv_add_cart");
        // Adding to the cart while logged out opens CodeLoginActivity instead of adding.
        assertTrue(app.current() instanceof CodeLoginActivity);
        app.step("back");
        app.tap("tv_buy");
        app.step("type:et_count=3");
        app.tap("tv_ok");
        // The first tv_ok confirms the quantity and the second the order, which ends in the login
        // toast and the login screen.
        app.tap("tv_ok");
        assertEquals("请先登录", AppDriver.toast());
        assertTrue(app.current() instanceof CodeLoginActivity);
    }
}
