package com.valsano.user.ui;

import android.widget.TextView;

import com.belbeto.activity.AppDriver;
import com.belbeto.activity.Members;
import com.tencent.mmkv.MMKV;

/** What the company, resource, contract and preferred-order tests share. */
final class TradeSteps {

    private TradeSteps() {
    }

    /**
     * Logs the mobile in and fills the company profile as a person does (name, address picked
     * from the server's cities, licence photo, contact, warehouse, intro, main type); returns the
     * company name. The uploaded licence makes the company verified.
     */
    static String withCompany(AppDriver app, String mobile) {
        Members.logIn(app, mobile);
        app.tap("menu_account");
        app.tap("companyLayout");
        String name = "钢铁" + mobile;
        type(app, "et_name", name);
        pickCity(app, "tv_address", "上海", "上海", "黄浦区");
        type(app, "et_address_detail", "黄浦路1号");
        app.tap("iv_add_three_to_one");
        app.tap("select_From_Album");
        app.step("photo");
        type(app, "et_linkman", "张三");
        type(app, "et_link_mobile_phone", mobile);
        pickCity(app, "tv_address_storage", "浙江", "杭州", "余杭区");
        type(app, "et_instance_company", "钢材贸易");
        app.find("建材").performClick();
        app.tap("tv_save");
        return name;
    }

    static void pickCity(AppDriver app, String field, String province, String city, String district) {
        app.tap(field);
        for (int row = 3; !app.screen().contains("\"" + province + "\""); row += 3) {
            app.step("scroll:lv_location=" + row);
        }
        app.tap(province);
        app.tap(city);
        app.tap(district);
        app.tap("tv_finish");
    }

    /** Types without waiting (the field starts no request). */
    static void type(AppDriver app, String id, String text) {
        ((TextView) app.find(id)).setText(text);
    }

    static String text(AppDriver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    static String kv(String key) {
        return MMKV.defaultMMKV().decodeString(key);
    }
}
