/*
 * Drives one logged-in member through the message centre and checks each step against what the
 * server has sent. The member starts with a single unread welcome message. Reading it must clear
 * the message badge on the home screen. The test then certifies the member's company through two
 * direct API calls, and the server answers with a second message. That message must be the only
 * unread one, and tapping it must open HighQualityOrderActivity. After two back presses, no
 * message count is left on home.
 */
package com.valsano.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belbeto.activity.AppDriver;
import com.belbeto.activity.Members;
import com.tencent.mmkv.MMKV;
import com.valsano.user.model.ManageEnterpriseInfoBean;
import com.valsano.user.ui.HighQualityOrderActivity;

import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.service.ApiService;
import app.network2.ApiClient;

/** The message centre: the member's messages by tab, the unread count, reading, a row that opens a screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeMessageJobsTest {

    private final AppDriver app = new AppDriver();

    /** The company is certified (licence uploaded, named), which the server tells in a message. */
    private static void certifyCompany() {
        // The upload's msg field carries the stored file's URL, which becomes the company's
        // licence image; the bytes only need to go out as an image/png part named file0.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 0, 0, 0, 0};
        MultipartBody.Part licence = MultipartBody.Part.createFormData("file0", "licence.png",
                RequestBody.create(MediaType.parse("image/png"), png));
        String url = ApiClient.create(ApiService.class).uploadMultipleImage(2, 1, Collections.singletonList(licence))
                .blockingFirst().getMsg();
        ManageEnterpriseInfoBean company = new ManageEnterpriseInfoBean();
        // memberID is read from MMKV, so this must run after Members.logIn has stored it; parseInt
        // throws if the key is absent.
        company.setMemberID(Integer.parseInt(MMKV.defaultMMKV().decodeString("memberID")));
        company.setEnterPriseName("上海某钢材贸易有限公司");
        company.setThreeLicensesMergedOne(url);
        // blockingFirst waits for the server's reply, so the certification message exists before
        // the message list is reopened.
        ApiClient.create(ApiService.class).manageEnterpriseInfo(company).blockingFirst();
    }

    @Test
    public void messagesByTabAreReadAndARowOpensThePreferredOrders() {
        app.launch();
        Members.logIn(app, "13988000041");
        app.tap("tz");
        String box = app.screen();
        assertTrue(box, box.contains("#tv_unread \"未读消息 1 条\""));
        assertTrue(box, box.contains("#titleTv \"欢迎注册\""));
        assertTrue(box, box.contains("#point \"未读\""));
        app.tap("欢迎注册");
        app.step("back");
        // After the only unread message is read, the home screen must show no tv_message badge.
        assertFalse(app.screen(), app.screen().contains("#tv_message"));

        certifyCompany();
        app.tap("tz");
        assertTrue(app.screen(), app.screen().contains("#tv_unread \"未读消息 1 条\""));
        app.tap("企业认证通过");
        assertTrue(app.current() instanceof HighQualityOrderActivity);
        app.step("back");
        app.step("back");
        // An indexOf of -1 means no tv_message text node is left once the second message has been
        // read.
        assertEquals(-1, app.screen().indexOf("#tv_message \""));
        assertTrue(app.screen(), app.screen().contains("优选订单") && app.screen().contains("优选客户"));
    }
}
