/*
 * Walks the login flows end to end: register then log in by password, code login then setting a
 * password from the settings, recovering a password from the login screen, and the third-party
 * buttons plus phone binding. openLogin taps from launch through the account tab to the login
 * screen; passwordLogin switches to the password screen and submits. AccountSteps.typeCode types
 * the last code the test server logged for a mobile. Each flow therefore taps the send-code button
 * before typing a code.
 */
package com.valsano.user.ui;

import static com.belbeto.activity.AppDriver.toast;
import static com.valsano.user.ui.AccountSteps.typeCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belbeto.activity.AppDriver;
import com.belbeto.activity.Members;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Register, log in (code, password, one tap), find the password, third-party sign-in and binding. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private final AppDriver app = new AppDriver();

    private void openLogin() {
        app.launch();
        app.tap("我知道了");
        app.tap("menu_account");
        app.tap("注册/登录");
    }

    private void passwordLogin(String mobile, String password) {
        app.tap("密码登录");
        // A type: step sets the field named before the equals sign to the text after it.
        app.step("type:phone_edit=" + mobile);
        app.step("type:password_edit=" + password);
        app.tap("loginBtn");
    }

    @Test
    public void registerThenLogInWithThePassword() {
        openLogin();
        app.tap("注册");
        app.step("type:phone_edit=13988000001");
        app.step("type:password_edit=Steel2024");
        app.step("type:password_edit_again=Steel2024");
        // The agreement box must be ticked, or registering is refused, as LoginRulesTest checks.
        app.tap("agreeBtn");
        app.tap("获取验证码");
        // The code is typed only after the send-code tap, once the server has logged one for this
        // mobile.
        typeCode(app, "code_edit", "13988000001");
        app.tap("registerBtn");
        assertEquals("注册成功", toast());
        // Registering lands on the code-login screen, from which passwordLogin switches to the
        // password login.
        assertTrue(app.current() instanceof CodeLoginActivity);

        passwordLogin("13988000001", "Steel2024");
        assertEquals("登录成功", toast());
        app.step("back");
        assertTrue(app.screen(), app.screen().contains("#userName \"用户13988000001\""));

        // left from the settings: the mobile and password are kept, and one tap logs in again
        app.tap("系统设置");
        app.tap("退出登录");
        assertEquals("已退出登录", toast());
        app.tap("注册/登录");
        // After logout the login screen shows the stored mobile masked, keeping the first three
        // and last four digits.
        assertTrue(app.screen(), app.screen().contains("#phoneTv \"139****0001\""));
        app.tap("一键登录");
        assertEquals("登录成功", toast());
        assertTrue(app.screen(), app.screen().contains("#userName \"用户13988000001\""));
    }

    @Test
    public void codeLoginThenOneTapWithTheStoredMobile() {
        app.launch();
        Members.logIn(app, "13988000002");
        assertTrue(app.screen(), app.screen().contains("#userName \"用户13988000002\""));

        // a password of its own (settings), then left from the settings: one tap logs in with it
        app.tap("系统设置");
        app.tap("修改密码");
        // The change-password screen comes prefilled with the logged-in mobile.
        assertTrue(app.screen(), app.screen().contains("#phone_edit \"13988000002\""));
        app.tap("获取验证码");
        typeCode(app, "code_edit", "13988000002");
        app.tap("下一步");
        app.step("type:newPasswordEdit=Steel2024");
        app.step("type:againPasswordEdit=Steel2024");
        app.tap("确定");
        app.tap("退出登录");
        app.tap("注册/登录");
        assertTrue(app.screen(), app.screen().contains("#phoneTv \"139****0002\""));
        app.tap("一键登录");
        assertEquals("登录成功", toast());
        assertTrue(app.screen(), app.screen().contains("#userName \"用户13988000002\""));
    }

    @Test
    public void findThePasswordFromTheLoginScreen() {
        app.launch();
        Members.logIn(app, "13988000003");
        app.tap("系统设置");
        app.tap("退出登录");
        app.tap("注册/登录");
        app.tap("其他方式登录");
        app.tap("密码登录");
        app.tap("忘记密码");
        assertTrue(app.screen(), app.screen().contains("#topTitle \"找回密码\""));
        app.step("type:phone_edit=13988000003");
        app.tap("获取验证码");
        typeCode(app, "code_edit", "13988000003");
        app.tap("下一步");
        app.step("type:newPasswordEdit=NewPass99");
        app.step("type:againPasswordEdit=NewPass99");
        app.tap("确定");
        // After the reset the test logs in with the new password on the same screen.
        assertEquals("密码已重置，请使用新密码登录", toast());

        app.step("type:phone_edit=13988000003");
        app.step("type:password_edit=NewPass99");
        app.tap("loginBtn");
        assertEquals("登录成功", toast());
    }

    @Test
    public void thirdPartyButtonsReachNoPlatformAndAPhoneIsBound() {
        openLogin();
        // Neither third-party app is installed, so each button only shows its not-installed toast.
        app.tap("qq_login");
        assertEquals("您尚未安装QQ", toast());
        app.tap("密码登录");
        app.tap("we_chat");
        assertEquals("您尚未安装微信", toast());

        // what the code login sends for a QQ account that has no phone yet
        Intent bind = new Intent(app.current(), BindPhoneActivity.class).putExtra("openId", "qq-open-4")
                .putExtra("OpenType", "1").putExtra("nickName", "钢友四").putExtra("headPic", "");
        // Starting BindPhoneActivity with these extras puts it in the state the code login would
        // leave it in.
        app.current().startActivity(bind);
        app.settle();
        app.step("type:phone_edit=13988000004");
        app.tap("获取验证码");
        // On the binding screen the SMS code goes into password_edit.
        typeCode(app, "password_edit", "13988000004");
        app.tap("绑定并登录");
        assertEquals("登录成功", toast());

        app.launch();
        app.tap("menu_account");
        // The nickname from the extras becomes the member's user name.
        assertTrue(app.screen(), app.screen().contains("#userName \"钢友四\""));
        app.tap("系统设置");
        app.tap("帐号绑定");
        assertTrue(app.screen(), app.screen().contains("#qqText \"钢友四\""));
        assertTrue(app.screen(), app.screen().contains("#weChatText \"未绑定\""));
        app.tap("微信");
        assertEquals("您尚未安装微信", toast());
        app.tap("QQ");
        app.tap("解绑");
        // Unbinding resets that row to unbound.
        assertTrue(app.screen(), app.screen().contains("#qqText \"未绑定\""));
    }
}
