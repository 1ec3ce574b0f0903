/*
 * Drives the cart, the checkout, the address list and the invoice list through AppDriver; each
 * test logs in with its own mobile number. cartWith puts a number of tons of OFFER into the cart
 * from the mill direct-sales page and then opens the cart tab. addAddress, addInvoice and
 * pickDistrict fill the shared forms, while text and shown read the screen.
 * FormatCache.praiseFlags is cleared before each test because that static map outlives a single
 * test within the JVM.
 */
package com.valsano.shopping.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belbeto.activity.AppDriver;
import com.belbeto.activity.Members;
import com.valsano.home.activity.GCZXActivity;
import com.valsano.user.ui.MyOrderActivity;

import app.format.FormatCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cart tab, the checkout with its address and invoice lists, and the rules they rest on.
 * Goods are sale 5002 of the server's data file (沙钢 螺纹钢 Φ12 12m in 上海 at 3790 元/吨).
 */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    /**
     * The offer row is tapped by this exact text, including the double spaces.
     */
    private static final String OFFER = "沙钢  Φ12  3790元/吨";

    private final AppDriver app = new AppDriver();

    @Before
    public void freshProcess() {
        // the cart's remembered ticks live in a static map, which a new process starts without
        FormatCache.praiseFlags.clear();
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private boolean shown(String idOrText) {
        // Matches an id marker followed by a space or a line end, or else the exact quoted text,
        // so an id that merely starts with the given one does not count.
        return app.screen().contains("#" + idOrText + " ") || app.screen().contains("#" + idOrText + "\n")
                || app.screen().contains("\"" + idOrText + "\"");
    }

    /** Logs in, puts tons of the offer in the cart from mill direct sales and opens the cart tab. */
    private void cartWith(String mobile, String tons) {
        app.launch();
        Members.logIn(app, mobile);
        app.tap("menu_home");
        app.tap("gczxLayout");
        app.tap(OFFER);
        // An empty tons string leaves et_ton blank, and emptyCartAndTonnageBounds relies on the
        // add then being refused.
        app.step("type:et_ton=" + tons);
        app.tap("tv_add_cart");
        app.step("back");
        app.tap("menu_shopping");
    }

    /** Opens a screen with the intent the app sends for it, from the current one. */
    private void open(Class<? extends Activity> screen) {
        app.current().startActivity(new Intent(app.current(), screen));
        app.settle();
    }

    private void pickDistrict(String province, String city, String district) {
        // The province, city and district rows are picked in that order, one list after another.
        app.tap("districtLayout");
        ShopSteps.pickRow(app, province);
        ShopSteps.pickRow(app, city);
        ShopSteps.pickRow(app, district);
    }

    private void addAddress(String name, String street) {
        app.tap("addReBtn");
        app.step("type:nameEditText=" + name);
        app.step("type:phoneEdit=13912345678");
        app.step("type:detailAddressEdit=" + street);
        pickDistrict("上海", "上海", "宝山区");
        app.tap("okBtn");
    }

    private void addInvoice(String company) {
        app.tap("addInvoiceBtn");
        app.step("type:companyEdit=" + company);
        app.step("type:invoiceFaxNoEdit=91310000123456789X");
        app.step("type:registerAddress=上海市宝山区宝山路1号");
        app.step("type:registerTel=02155550000");
        app.step("type:bankName=工商银行上海分行");
        app.step("type:invoiceAccountNo=6222020000000001");
        app.step("type:invoiceName=李四");
        app.step("type:invoiceTel=13912345678");
        app.step("type:detailAddress=上海市宝山区宝山路2号");
        app.tap("okBtn");
    }

    @Test
    public void cartSelectTonnageCheckOutDeleteAndGoShopping() {
        cartWith("13922000001", "5");
        app.tap("checkboxBtn");
        // Once the row is ticked, the total is 5 t × 3790 = 18950.00.
        assertEquals("￥18950.00", text("allPriceTv"));
        assertEquals("共1种商品,总重5.000吨", text("allCount"));
        app.tap("tonnageBtn");
        app.step("type:tonEdit=7");
        app.tap("okBtn");
        assertEquals("7.000", text("tonnageBtn"));
        // 7 t plus one tap on addBtn gives 8 t, so the total becomes 8 × 3790 = 30320.00.
        app.tap("addBtn");
        assertEquals("8.000", text("tonnageBtn"));
        assertEquals("￥30320.00", text("allPriceTv"));

        app.tap("payBtn");
        assertTrue(app.current() instanceof OrderPayActivity);
        // The checkout page carries the cart's 8 selected tons.
        assertEquals("已选：8.000吨", text("selectTon"));
        app.step("back");

        // rightTitle switches to edit mode, where payBtn reads 删除 and removes the ticked row,
        // which leaves the cart empty.
        app.tap("rightTitle");
        app.tap("checkboxBtn");
        assertEquals("删除", text("payBtn"));
        app.tap("payBtn");
        assertTrue(shown("购物车是空的"));
        app.tap("addShopBtn");
        assertTrue(app.current() instanceof GCZXActivity);
    }

    @Test
    public void checkOutWithDeliveryAddressAndInvoice() {
        cartWith("13922000002", "5");
        app.tap("checkboxBtn");
        app.tap("payBtn");
        // No address has been chosen yet, so checkout prompts for one.
        assertEquals("请选择收货地址", text("selectAddressTv"));

        app.tap("selectedAddress");
        addAddress("张三", "宝山路1号");
        app.tap("张三");
        assertEquals("上海-上海-宝山区", text("addressTv"));
        // The address joins province, city and district with dashes, and the phone line puts three
        // spaces after the name.
        assertEquals("张三   13912345678", text("phoneTv"));

        app.tap("ticketLayout");
        addInvoice("上海测试钢贸有限公司");
        app.tap("上海测试钢贸有限公司");
        assertEquals("上海测试钢贸有限公司", text("invoiceTv"));

        app.tap("orderBtn");
        assertTrue(app.current() instanceof OrderSuccessActivity);
        app.tap("查看订单");
        assertTrue(app.current() instanceof MyOrderActivity);
        assertTrue(app.screen().contains("¥18950.00"));
        // OrderSuccessActivity is opened again with a plain intent to check its other button.
        open(OrderSuccessActivity.class);
        app.tap("继续购物");
        assertTrue(app.current() instanceof GCZXActivity);
    }

    @Test
    public void addressesAddEditDefaultAndDelete() {
        app.launch();
        Members.logIn(app, "13922000003");
        open(AddressListActivity.class);
        addAddress("张三", "宝山路1号");
        addAddress("王五", "宝山路9号");
        // every address saved here is sent as the default: the last one saved is marked
        View defaultRow = (View) app.find("默认").getParent();
        // Finds the row holding the 默认 label and reads its name through the id of nameTv.
        assertEquals("王五", ((TextView) defaultRow.findViewById(app.find("nameTv").getId())).getText().toString());
        // split with limit -1 yields one more piece than there are occurrences, so a single 默认
        // gives 2 pieces and the count is 1.
        assertEquals(1, app.screen().split("\"默认\"", -1).length - 1);

        app.tap("modifyBtn");
        assertEquals("修改收货地址", text("topTitle"));
        app.step("type:detailAddressEdit=浦东大道2号");
        pickDistrict("上海", "上海", "浦东新区");
        app.tap("okBtn");
        // After the edit, the district and street are shown run together.
        assertEquals("上海-上海-浦东新区浦东大道2号", text("addressTv"));
        assertTrue(shown("张三"));

        ((View) app.find("张三").getParent()).performLongClick();
        // The long press opens a confirm dialog, and 确定 deletes the row.
        app.settle();
        app.tap("确定");
        assertFalse(shown("张三"));
        assertTrue(shown("王五"));
    }

    @Test
    public void invoicesAddEditAndDelete() {
        app.launch();
        Members.logIn(app, "13922000004");
        open(InvoiceListActivity.class);
        addInvoice("上海一号钢贸有限公司");
        assertEquals("上海一号钢贸有限公司", text("companyTitle"));

        app.tap("modifyBtn");
        app.step("type:companyEdit=上海二号钢贸有限公司");
        app.tap("okBtn");
        assertEquals("上海二号钢贸有限公司", text("companyTitle"));
        assertFalse(shown("上海一号钢贸有限公司"));

        ((View) app.find("上海二号钢贸有限公司").getParent()).performLongClick();
        // Long press and 确定 delete the only invoice, so no companyTitle is left.
        app.settle();
        app.tap("确定");
        assertFalse(shown("companyTitle"));
    }

    @Test
    public void emptyCartAndTonnageBounds() {
        cartWith("13922000005", "");
        // With no tons typed the add is refused, so the cart stays empty and shows no payBtn.
        assertEquals("请先输入采购吨数", AppDriver.toast());
        assertTrue(shown("购物车是空的"));
        assertFalse(shown("payBtn"));

        app.tap("menu_home");
        app.tap("gczxLayout");
        app.tap(OFFER);
        app.step("type:et_ton=100000");
        app.tap("tv_add_cart");
        // A quantity above stock is refused both when adding and, below, when editing the row.
        assertTrue(AppDriver.toast().startsWith("库存不足，当前可售"));
        app.step("type:et_ton=1");
        app.tap("tv_add_cart");
        app.step("back");
        app.tap("menu_shopping");
        app.tap("payBtn");
        // Paying with no row ticked is refused.
        assertEquals("请先选中产品", AppDriver.toast());
        app.tap("minusBtn");
        // Minus on a 1-ton row is refused instead of taking it to 0.
        assertEquals("吨位不能小于0", AppDriver.toast());
        app.tap("tonnageBtn");
        // A lone dot and a zero are both rejected as not above 0.
        app.step("type:tonEdit=.");
        app.tap("okBtn");
        assertEquals("吨数必须大于0", AppDriver.toast());
        app.step("type:tonEdit=0");
        app.tap("okBtn");
        assertEquals("吨数必须大于0", AppDriver.toast());
        app.step("type:tonEdit=100000");
        app.tap("okBtn");
        assertTrue(AppDriver.toast().startsWith("库存不足，当前可售"));
        // After all the refused edits, the row still holds its 1 ton.
        assertEquals("1.000", text("tonnageBtn"));
    }

    @Test
    public void deliveryNeedsAnAddressAndEveryOrderAnInvoice() {
        cartWith("13922000006", "2");
        app.tap("checkboxBtn");
        app.tap("payBtn");
        // Without an address the order is refused; selfBtn then hides the address picker, after
        // which the missing invoice is refused and the page stays open.
        app.tap("orderBtn");
        assertEquals("请选择地址", AppDriver.toast());
        app.tap("selfBtn");
        assertTrue(shown("selfTv"));
        assertFalse(shown("selectedAddress"));
        app.tap("orderBtn");
        assertEquals("请选择发票", AppDriver.toast());
        assertTrue(app.current() instanceof OrderPayActivity);
    }
}
