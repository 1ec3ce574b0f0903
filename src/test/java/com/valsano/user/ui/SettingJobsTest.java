/*
 * Covers the settings, profile and service screens for logged-in members in three Robolectric
 * tests, each with its own mobile number. The first writes a cache file and clears it, checks the
 * version, changes the phone through two SMS codes typed by AccountSteps.typeCode, and signs out.
 * The second saves a name and an album avatar and checks the UserBean stored in MMKV. The third
 * binds an invite code, sends feedback and checks the intents that the about row and the service
 * phone start.
 */
package com.valsano.user.ui;

import static com.belbeto.activity.AppDriver.toast;
import static com.valsano.user.ui.AccountSteps.typeCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belbeto.activity.AppDriver;
import com.belbeto.activity.Members;
import com.tencent.mmkv.MMKV;
import com.valsano.base.model.UserBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings (cache, version, phone change, sign out), the profile, invite code, feedback, service. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    private final AppDriver app = new AppDriver();

    @Test
    public void settingsClearTheCacheChangeThePhoneAndSignOut() throws IOException {
        app.launch();
        Members.logIn(app, "13988000011");
        // A 2048-byte file in the activity's cache directory gives clearing something to remove.
        // Its absence afterwards shows that the clear reached that directory.
        File cached = new File(app.current().getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        app.tap("系统设置");
        app.tap("清除缓存");
        assertFalse(cached.exists());
        app.tap("版本更新");
        assertEquals("已是最新版本", toast());

        app.tap("修改手机");
        assertTrue(app.screen(), app.screen().contains("#tv_old_number \"13988000011\""));
        app.tap("发送验证码");
        // Each code is typed for the number it was sent to: the old number's before 下一步, the new
        // number's before 提交.
        typeCode(app, "et_test", "13988000011");
        app.tap("下一步");
        app.step("type:et_new_number=13988000012");
        app.tap("发送验证码");
        typeCode(app, "et_test", "13988000012");
        app.tap("提交");
        assertEquals("修改成功", toast());
        assertTrue(app.current() instanceof SettingActivity);

        app.tap("退出登录");
        assertEquals("已退出登录", toast());
        // After sign-out, MMKV holds "0" under memberID.
        assertEquals("0", MMKV.defaultMMKV().decodeString("memberID"));
        assertTrue(app.screen(), app.screen().contains("#tv_register_or_login \"注册/登录\""));
        app.tap("注册/登录");
        // The login screen shows the new number masked to its first three and last four digits,
        // which shows the change was stored.
        assertTrue(app.screen(), app.screen().contains("#phoneTv \"139****0012\""));
    }

    @Test
    public void theProfileTakesANameAndAnUploadedAvatar() throws IOException {
        app.launch();
        Members.logIn(app, "13988000013");
        app.tap("userName");
        assertTrue(app.screen(), app.screen().contains("#et_mobile_phone \"13988000013\""));
        app.step("type:et_name=李四");
        app.tap("更换头像");
        app.tap("从相册选择");
        app.step("photo");
        app.tap("保存");
        assertTrue(app.screen(), app.screen().contains("#userName \"李四\""));
        UserBean stored = MMKV.defaultMMKV().decodeParcelable("userBean", UserBean.class);
        // The stored avatar address starts with the test server's base URL, so it points at the
        // uploaded file.
        assertTrue(stored.getUserImg(), stored.getUserImg().startsWith(AppDriver.server().baseUrl()));

        app.tap("userName");
        app.tap("修改手机");
        assertTrue(app.current() instanceof ChangePhoneActivity);
    }

    @Test
    public void inviteCodeFeedbackServicePhoneAndAbout() {
        app.launch();
        Members.logIn(app, "13988000014");
        app.tap("专属客服");
        // An unknown code is refused before a known one binds. Going back, the account tab then
        // shows the bound state.
        app.step("type:codeEditView=ZG99999");
        app.tap("提交");
        assertEquals("邀请码不存在", toast());
        app.step("type:codeEditView=ZG8001");
        app.tap("提交");
        assertEquals("绑定成功", toast());
        assertTrue(app.screen(), app.screen().contains("#tipsTv \"您已绑定专属客服\""));
        app.step("back");
        assertTrue(app.screen(), app.screen().contains("#kefu_status \"已绑定\""));

        app.tap("问题反馈");
        app.tap("feedbackSubmit");
        // The feedback type is checked first, before any content is typed.
        assertEquals("请选择反馈类型", toast());
        app.tap("feedbackType");
        app.tap("价格欺诈");
        app.tap("确定");
        app.step("type:feedbackContent=报价与成交价不符");
        app.tap("feedbackSubmit");
        assertEquals("投诉已提交，我们会尽快处理", toast());

        // tapForIntent returns the intent the tap starts, so the about page's URL is checked
        // without loading it.
        Intent about = AccountSteps.tapForIntent(app, "关于我们");
        assertEquals(AppDriver.server().baseUrl() + "hybrid/about.html", about.getDataString());
        app.tap("系统设置");
        app.tap("修改手机");
        app.tap("oldPhone");
        assertTrue(app.screen(), app.screen().contains("#topTitle \"联系客服\""));
        // The service screen is reached from the old-phone row of the phone change. Its call
        // button starts an intent carrying the tel: URI of the service number.
        assertEquals("tel:400-000-0000", AccountSteps.tapForIntent(app, "拨打客服电话").getDataString());
    }
}
