/*
 * Drives the resource list of a company set up through TradeSteps.withCompany, using one AppDriver
 * per test instance. The first test adds a product through the pickers, edits and adjusts its
 * price and tonnage, filters, publishes and deletes it. The second walks, in order, the rejections
 * of the form and of the price and tonnage dialogs. openResourceList opens the list and closes its
 * first-run guide, and row reads the first row's cells as one space-joined string.
 */
package com.valsano.user.ui;

import static com.valsano.user.ui.TradeSteps.text;
import static com.belbeto.activity.AppDriver.toast;
import static com.valsano.user.ui.TradeSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belbeto.activity.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resource list of a verified company: add, edit, adjust, filter, publish, delete. */
@RunWith(RobolectricTestRunner.class)
public class ResourceJobsTest {

    private final AppDriver app = new AppDriver();

    private void openResourceList(String mobile) {
        app.launch();
        TradeSteps.withCompany(app, mobile);
        app.tap("resourceLayout");
        app.tap("resourceBtn");
        // the first-run guide covers the list until it is closed
        assertTrue(app.find("lottie").isShown());
        app.tap("closeBtn");
    }

    @Test
    public void productIsAddedEditedAdjustedFilteredPublishedAndDeleted() {
        openResourceList("13617010003");
        app.tap("addResourceBtn");
        for (String[] pick : new String[][] {{"选择产品品名", "螺纹钢"}, {"选择产品材质", "HRB400E"}, {"选择规格", "Φ18"},
            {"选择长度", "9m"}, {"选择方式", "理计"}, {"选择钢厂", "沙钢"}}) {
            // The product-name picker is tapped straight away without its label, so the loop skips
            // that label. Every other pick taps the field label first and then the value.
            if (!pick[0].equals("选择产品品名")) {
                app.tap(pick[0]);
            }
            app.tap(pick[1]);
        }
        app.tap("选择地址");
        app.tap("江苏");
        app.tap("南京");
        app.tap("玄武区");
        type(app, "priceEdit", "3900");
        type(app, "tonEdit", "100");
        type(app, "stockAreaEdit", "宝山库");
        app.tap("okBtn");
        assertEquals("玄武区 未发布 沙钢 螺纹钢 HRB400E Φ18 9m 3900 100 理计 宝山库", row());

        app.tap("螺纹钢");
        app.tap("修改");
        type(app, "priceEdit", "3950");
        app.tap("okBtn");
        app.tap("priceTv");
        app.tap("upBtn");
        app.tap("fiveBtn");
        app.tap("okBtn");
        app.tap("tonnesTv");
        type(app, "tonEdit", "80");
        app.tap("okBtn");
        // The edit sets 3950 and upBtn with fiveBtn raises it to 3955. The tonnage is replaced
        // with 80.
        assertEquals("玄武区 未发布 沙钢 螺纹钢 HRB400E Φ18 9m 3955 80 理计 宝山库", row());

        // Filtering by the 80 tonnage keeps the row, whose price still reads 3955.
        app.tap("吨位");
        app.tap("80");
        assertEquals("3955", text(app, "priceTv"));
        app.tap("rightTitle");
        // Publishing and deleting each tap rightTitle and the row's checkbox first. Deletion also
        // needs okBtn, after which no itemLayout remains on the screen.
        app.tap("checkboxBtn");
        app.tap("releaseBtn");
        assertEquals("已发布", text(app, "stateTv"));
        app.tap("rightTitle");
        app.tap("checkboxBtn");
        app.tap("deleteBtn");
        app.tap("okBtn");
        assertFalse(app.screen().contains("#itemLayout"));
    }

    /** The cells of the list's first row, as shown. */
    private String row() {
        android.view.ViewGroup cells = (android.view.ViewGroup) app.find("itemLayout");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < cells.getChildCount(); i++) {
            // Every child of itemLayout is cast to TextView, so the row must hold only text cells.
            // The first cell gets no leading space.
            out.append(i == 0 ? "" : " ").append(((android.widget.TextView) cells.getChildAt(i)).getText());
        }
        return out.toString();
    }

    @Test
    public void pricesAndTonnagesAreChecked() {
        openResourceList("13617010004");
        app.tap("addResourceBtn");
        app.tap("okBtn");
        // With nothing chosen, one message names all the required pickers together.
        assertEquals("请选择产品品名、长度、计重方式、钢厂、地址", toast());
        app.tap("螺纹钢");
        for (String[] pick : new String[][] {{"选择长度", "9m"}, {"选择方式", "理计"}, {"选择钢厂", "沙钢"},
            {"选择地址", "江苏"}}) {
            app.tap(pick[0]);
            app.tap(pick[1]);
        }
        app.tap("南京");
        app.tap("玄武区");
        type(app, "priceEdit", "999");
        app.tap("okBtn");
        assertEquals("价格不能小于1000", toast());
        type(app, "priceEdit", "3900");
        app.tap("okBtn");
        assertEquals("请输入仓库", toast());
        type(app, "stockAreaEdit", "宝山库");
        app.tap("okBtn");
        // Removing every 0 must leave nothing, so the row saved without a tonnage shows only zero
        // digits in tonnesTv.
        assertEquals("", text(app, "tonnesTv").replace("0", ""));

        app.tap("allReleaseBtn");
        assertEquals("没有可发布的资源（吨位须大于0）", toast());
        app.tap("priceTv");
        app.tap("okBtn");
        assertEquals("请选择上调、下调或者设为指定值", toast());
        app.tap("downBtn");
        app.tap("okBtn");
        assertEquals("输入的价格不能为空或0", toast());
        type(app, "priceEdit", "4000");
        app.tap("okBtn");
        // Lowering 3900 by 4000 would give -100, so the adjustment is refused and the price stays
        // 3900.
        assertEquals("价格调整后不能小于等于0", toast());
        assertEquals("3900", text(app, "priceTv"));

        app.step("back");
        app.tap("tonnesTv");
        app.tap("fiveBtn");
        app.tap("okBtn");
        assertEquals("50", text(app, "tonnesTv"));
        app.tap("螺纹钢");
        app.tap("修改");
        type(app, "priceEdit", "3900.5");
        app.tap("okBtn");
        app.tap("螺纹钢");
        app.tap("修改");
        // The decimal price 3900.5 is kept as typed when the edit form is reopened.
        assertEquals("3900.5", text(app, "priceEdit"));
    }
}
