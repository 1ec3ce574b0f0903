/*
 * Exercises the company profile reached from the account tab. One test builds a member with a
 * company through TradeSteps.withCompany and checks that every field reloads as saved and that the
 * verified mark shows. The other starts from an empty form and fills it one field at a time,
 * tapping save after each step to read the toast for the next missing field. TradeSteps.type,
 * pickCity and text read and write the form by view id.
 */
package com.valsano.user.ui;

import static com.valsano.user.ui.TradeSteps.pickCity;
import static com.valsano.user.ui.TradeSteps.text;
import static com.belbeto.activity.AppDriver.toast;
import static com.valsano.user.ui.TradeSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belbeto.activity.AppDriver;
import com.belbeto.activity.Members;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The company profile: saved from the account tab, loaded again, verified by its licence. */
@RunWith(RobolectricTestRunner.class)
public class CompanyJobsTest {

    private final AppDriver app = new AppDriver();

    @Test
    public void profileIsSavedLoadedAndShownVerified() {
        app.launch();
        // withCompany returns the company name it saved, and the reloaded form must show that
        // name.
        String name = TradeSteps.withCompany(app, "13617010001");

        assertEquals("MainActivity", app.current().getClass().getSimpleName());
        assertTrue(app.find("tv_status").isShown());
        app.tap("companyLayout");
        assertEquals(name, text(app, "et_name"));
        assertEquals("上海 上海", text(app, "tv_address"));
        assertEquals("黄浦路1号", text(app, "et_address_detail"));
        assertEquals("浙江 杭州 余杭区", text(app, "tv_address_storage"));
        assertTrue(app.find("tv_status").isShown());
        // The category checkbox is found by its label text; the saved category comes back ticked.
        assertTrue(((android.widget.CheckBox) app.find("建材")).isChecked());
        app.tap("tv_save");
        assertEquals("保存成功", toast());
    }

    @Test
    public void saveStopsAtTheFirstMissingField() {
        app.launch();
        Members.logIn(app, "13617010002");
        app.tap("menu_account");
        app.tap("companyLayout");
        // Checks run in form order and each save reports only the first gap: name, address,
        // licence picture, then main category.
        app.tap("tv_save");
        assertEquals("请输入公司名称", toast());
        type(app, "et_name", "钢铁13617010002");
        app.tap("tv_save");
        assertEquals("请选择经营地址", toast());
        pickCity(app, "tv_address", "上海", "上海", "浦东新区");
        type(app, "et_address_detail", "世纪大道1号");
        app.tap("tv_save");
        assertEquals("请上传三证合一的图片", toast());
        app.tap("iv_add_three_to_one");
        app.step("back"); // the picture choice closed by back leaves the screen undimmed
        assertEquals(1f, app.current().getWindow().getAttributes().alpha, 0f);
        app.tap("iv_add_three_to_one");
        app.tap("select_From_Album");
        // The photo step fills the licence slot from the album, so the next save passes that
        // check.
        app.step("photo");
        type(app, "et_linkman", "李四");
        type(app, "et_link_mobile_phone", "13617010002");
        pickCity(app, "tv_address_storage", "上海", "上海", "宝山区");
        type(app, "et_instance_company", "钢材贸易");
        app.tap("tv_save");
        // Category is the last check, so with it unset the edit screen stays open.
        assertEquals("请选择主营类", toast());
        assertEquals("EditCompanyInformationActivity", app.current().getClass().getSimpleName());
    }
}
