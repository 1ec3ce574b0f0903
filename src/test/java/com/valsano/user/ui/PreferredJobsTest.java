/*
 * Exercises the preferred purchase-order flow for a company member set up by
 * TradeSteps.withCompany. It covers the order list and its date picker, the chart's day ranges,
 * quoting and withdrawing a quote, the quote form's checks, and the win and lose notices once
 * quoting ends. It also covers pushed customers who asked about a published product. Each test
 * uses one AppDriver: tapDay walks the calendar's laid-out cells, and stored reads a list field of
 * the current activity by reflection because the chart shows nothing readable. quoteUntilTheResult
 * drives a full quote up to the message box, and publishedProduct creates and publishes a product
 * through ApiService.
 */
package com.valsano.user.ui;

import static com.valsano.user.ui.TradeSteps.text;
import static com.belbeto.activity.AppDriver.toast;
import static com.valsano.user.ui.TradeSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbeto.activity.AppDriver;
import com.belbeto.activity.Members;
import com.valsano.home.model.AddCustomerServiceBean;
import com.valsano.user.model.SteelResourceBean;

import api.service.ApiService;
import app.network2.ApiClient;
import customer.CustomerServiceApi;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Preferred (pushed) purchase orders and their quotes, the bid notice, preferred customers. */
@RunWith(RobolectricTestRunner.class)
public class PreferredJobsTest {

    private final AppDriver app = new AppDriver();

    @Test
    public void ordersAreListedByDateAndCountedInTheChart() throws Exception {
        app.launch();
        TradeSteps.withCompany(app, "13617010009");
        // Before a date is chosen the list shows one order. Picking yesterday must change both the
        // date label and the order shown.
        app.tap("goodOrderLayout");
        assertEquals("工地急需螺纹钢，要求三天内到货", text(app, "tv_title"));
        assertEquals("待报价", text(app, "btn_status"));
        app.tap("ll_datePicker");
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls the month and year back as needed, so on the first of a month
        // yesterday falls in the previous month and tapDay looks under that month's title.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        tapDay(yesterday);
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(yesterday.getTime()), text(app, "tv_date"));
        assertEquals("厂房钢结构用H型钢", text(app, "tv_title"));

        app.tap("countBtn");
        List<?> days = stored("mapDates");
        assertEquals(7, days.size());
        // The default range holds seven dates in yyyy-MM-dd form, ending with today at index 6.
        // The two other buttons widen it to 14 and 30 dates.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), days.get(6));
        app.tap("centerRadioButton");
        assertEquals(14, stored("mapDates").size());
        app.tap("rightRadioButton");
        assertEquals(30, stored("mapDates").size());
    }

    /** Taps a day in the date picker: the day cell that follows its month's title. */
    private void tapDay(Calendar day) {
        // The day cells are the children of the recycler view inside calendar_list, so only cells
        // currently laid out are visited.
        ViewGroup days = (ViewGroup) app.find("calendar_list").findViewById(com.belbeto.activity.R.id.recyclerView);
        String month = new SimpleDateFormat("yyyy-MM").format(day.getTime());
        boolean inMonth = false;
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            TextView title = cell.findViewById(com.belbeto.activity.R.id.tv_month);
            TextView number = cell.findViewById(com.belbeto.activity.R.id.tv_day);
            // A cell with a non-empty month title starts a new month section, so inMonth stays
            // true only for the cells after the title equal to the target yyyy-MM. For day 2, only
            // a cell reading 2 inside that section is clicked, never a 2 under another month.
            if (title != null && title.getText().length() > 0) {
                inMonth = month.contentEquals(title.getText());
            } else if (inMonth && number != null && String.valueOf(day.get(Calendar.DAY_OF_MONTH)).contentEquals(number.getText())) {
                cell.performClick();
                app.settle();
                return;
            }
        }
        // Reached when the target month's title, or the day cell after it, is not among the
        // laid-out children.
        throw new AssertionError("no day " + day.getTime());
    }

    /** A list the current screen keeps (the chart stand-in draws nothing to read). */
    private List<?> stored(String name) throws ReflectiveOperationException {
        // getDeclaredField searches only the activity's own class, not its superclasses, so the
        // list must be declared there. setAccessible lets a private field be read.
        Field f = app.current().getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (List<?>) f.get(app.current());
    }

    @Test
    public void orderIsQuotedThenTheQuoteWithdrawn() {
        app.launch();
        TradeSteps.withCompany(app, "13617010010");
        app.tap("goodOrderLayout");
        app.tap("工地急需螺纹钢，要求三天内到货");
        app.tap("freeShippingBtn");
        app.tap("OfferBtn");
        app.tap("沙钢");
        type(app, "priceEdit", "3900");
        app.tap("okBtn");
        assertEquals("报价：3900元/吨", text(app, "priceTv"));
        // The summary counts the one quoted line and the order's total of 60.0 tonnes.
        assertEquals("共报价1条商品，总重60.0吨", text(app, "orderInfoTv"));
        app.tap("commitBtn");
        app.tap("okBtn");
        assertEquals("报价成功", text(app, "topTitle"));
        app.tap("btn_confirm");
        // After the result screen is confirmed, the order's status in the list changes from 待报价 to
        // 比价中.
        assertEquals("比价中", text(app, "btn_status"));

        app.tap("工地急需螺纹钢，要求三天内到货");
        // Withdrawing brings the commit button back on the same order, so it can be quoted again.
        app.tap("resetBtn");
        app.tap("okBtn");
        assertEquals("已撤销报价", toast());
        assertTrue(app.find("commitBtn").isShown());
    }

    @Test
    public void quoteNeedsAWayOfFreightAMillAPlaceAndSensiblePrices() {
        app.launch();
        // Only logs in, with no company filled. The detail activity is then started with the cgId
        // and state extras that a list row passes.
        Members.logIn(app, "13617010011");
        // as a row of the preferred orders opens it
        app.current().startActivity(new Intent(app.current(), GoodOrderDetailActivity.class)
                .putExtra("cgId", "8002").putExtra("state", "0"));
        app.settle();
        // Each press reports the first missing or wrong item, in this order: no quote, no quoting
        // way, no mill, no place, a price out of range (1500 is refused, 3600 accepted), then
        // freight. noFreeShippingBtn makes freight required.
        app.tap("commitBtn");
        assertEquals("请先进行报价", toast());
        app.tap("OfferBtn");
        assertEquals("请先选择报价方式", toast());
        app.tap("noFreeShippingBtn");
        app.tap("OfferBtn");
        app.tap("okBtn");
        assertEquals("请选择钢厂", toast());
        app.tap("马钢");
        app.tap("okBtn");
        assertEquals("请选择货物所在地", toast());
        app.tap("addressLayout");
        app.tap("江苏");
        app.tap("南京");
        type(app, "priceEdit", "1500");
        app.tap("okBtn");
        assertEquals("价格请在合理范围", toast());
        type(app, "priceEdit", "3600");
        app.tap("okBtn");
        assertEquals("请填写运费", toast());
        type(app, "shippingEdit", "50");
        app.tap("okBtn");
        assertTrue(app.screen().contains("#addressTv \"江苏-南京\""));
        assertEquals("报价：3600元/吨 运费 50元/吨", text(app, "priceTv") + " " + text(app, "shippingTv"));
    }

    /** Quotes the first line of today's order, lets its three days of quoting end and opens the result in the message box. */
    private void quoteUntilTheResult(String mobile, String price) {
        app.launch();
        TradeSteps.withCompany(app, mobile);
        app.tap("goodOrderLayout");
        app.tap("工地急需螺纹钢，要求三天内到货");
        app.tap("freeShippingBtn");
        app.tap("OfferBtn");
        app.tap("沙钢");
        type(app, "priceEdit", price);
        app.tap("okBtn");
        app.tap("commitBtn");
        app.tap("okBtn");
        app.step("wait:3.1"); // the order's quoting ends; its buyer compares
        // After the wait, backHome returns to the home screen, where tz opens the message box that
        // holds the result.
        com.valsano.home.ServerData.backHome(app);
        app.tap("tz");
    }

    @Test
    public void aLowerPriceThanTheOthersWinsTheOrder() {
        // At 3700 this quote undercuts the others and wins. In the next test 3800 loses to the
        // winning price of 3750.00 that the notice names.
        quoteUntilTheResult("13617010012", "3700");
        app.tap("中标通知");
        assertEquals("恭喜您已中标!", text(app, "tv_title"));
        assertTrue(text(app, "tv_content").contains("已中标"));
        app.tap("btn_confirm");
        assertEquals("GoodOrderDetailActivity", app.current().getClass().getSimpleName());
        assertTrue(app.find("zbLayout").isShown());
    }

    @Test
    public void aHigherPriceLosesAndTheNoticeOffersOtherOrdersAndTheOrder() {
        quoteUntilTheResult("13617010014", "3800");
        app.tap("未中标通知");
        assertEquals("很遗憾您未中标!", text(app, "tv_title"));
        assertEquals("您对上海建工某项目部采购单的报价未中标，中标价3750.00元/吨。", text(app, "tv_content"));
        app.tap("btn_tryother");
        assertEquals("HighQualityOrderActivity", app.current().getClass().getSimpleName());
        app.step("back");
        // The detail button of the losing notice opens the same order, whose address ends in 上海.
        app.tap("btn_detail");
        assertEquals("GoodOrderDetailActivity", app.current().getClass().getSimpleName());
        assertTrue(text(app, "addressTv").endsWith("上海"));
    }

    @Test
    public void customersWhoAskedArePushedAndCharted() throws Exception {
        app.launch();
        TradeSteps.withCompany(app, "13617010013");
        // The product must exist and be published before the buyer's calls refer to its id. The
        // detail fetch comes first, as a buyer views the product before leaving a message.
        String productId = publishedProduct();
        // a buyer looks at the product and leaves a message for its seller
        ApiClient.create(CustomerServiceApi.class).getProductDetail(productId).blockingFirst();
        AddCustomerServiceBean ask = new AddCustomerServiceBean();
        ask.setProductId(productId);
        ask.setName("王五");
        ask.setPhone("13700000001");
        // Both calls block until the response arrives, so the customer entry exists before
        // customerLayout is opened.
        ApiClient.create(CustomerServiceApi.class).addCustomerService(ask).blockingFirst();

        app.tap("customerLayout");
        assertEquals("王五咨询了螺纹钢 HRB400E Φ20", text(app, "customerTitle"));
        assertEquals("13700000001", text(app, "customerPhone"));
        app.tap("countBtn");
        // chartDates follows the same 7- and 14-date ranges as the orders chart.
        assertEquals(7, stored("chartDates").size());
        app.tap("centerRadioButton");
        assertEquals(14, stored("chartDates").size());
    }

    /** A product added and published as the resource list does; returns its id. */
    private static String publishedProduct() {
        // Fields are set as the resource form fills them, with type add and synch id 0. The id of
        // the saved product comes back in getResult.
        SteelResourceBean p = new SteelResourceBean();
        p.setEpId(TradeSteps.kv("companyID"));
        p.setPm("螺纹钢");
        p.setCz("HRB400E");
        p.setGg("Φ20");
        p.setHeight("9m");
        p.setCalcWeight("理计");
        p.setProductArea("沙钢");
        p.setDeliveryArea("南京");
        p.setStockArea("宝山库");
        p.setPrice("3900");
        p.setTon("50");
        p.setType("add");
        p.setProductSynchId("0");
        String id = ApiClient.create(ApiService.class).manageGsmProduct(p).blockingFirst().getResult();
        // The member and company ids are read from MMKV, so withCompany must have run first.
        // productSynchIds carries only the one new id, with syncType 2.
        Map<String, String> publish = new HashMap<>();
        publish.put("userId", TradeSteps.kv("memberID"));
        publish.put("epId", TradeSteps.kv("companyID"));
        publish.put("syncType", "2");
        publish.put("productSynchIds", id);
        ApiClient.create(ApiService.class).batchPublish(publish).blockingFirst();
        return id;
    }
}
