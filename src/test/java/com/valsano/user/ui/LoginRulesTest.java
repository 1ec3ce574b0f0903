/*
 * Checks the field validation in front of registering and logging in, and the refusals for a wrong
 * code or a wrong password. refusal types one field, taps a button and returns the toast. Each
 * call fixes one field, so the chain walks the checks in the order the screen applies them.
 */
package com.valsano.user.ui;

import static com.belbeto.activity.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.belbeto.activity.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.ClickGuard;

/** The checks that registering and logging in rest on: phone and password rules, a wrong code or password. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    private final AppDriver app = new AppDriver();

    private void openLogin() {
        app.launch();
        app.tap("我知道了");
        app.tap("menu_account");
        app.tap("注册/登录");
    }

    private String refusal(String field, String value, String button) {
        app.step("type:" + field + "=" + value);
        app.tap(button);
        return toast();
    }

    @Test
    public void phoneAndPasswordChecksRefuseEachBadField() {
        openLogin();
        app.tap("注册");
        assertEquals("请输入正确手机号", refusal("phone_edit", "1380000", "registerBtn"));
        assertEquals("请输入验证码", refusal("phone_edit", "13988000051", "registerBtn"));
        assertEquals("请输入密码", refusal("code_edit", "123456", "registerBtn"));
        // Both passwords break the same rule: the first has no upper case and the second has only
        // six characters, below the minimum of 8.
        assertEquals("密码需要包含字母大小写和数字长度8~32", refusal("password_edit", "steel2024", "registerBtn"));
        assertEquals("密码需要包含字母大小写和数字长度8~32", refusal("password_edit", "St2024", "registerBtn"));
        assertEquals("请输入再次确认密码", refusal("password_edit", "Steel2024", "registerBtn"));
        app.step("type:password_edit_again=Steel2025");
        app.tap("registerBtn");
        // A mismatched confirmation shows in the warning view instead of a toast.
        assertTrue(app.screen(), app.screen().contains("#warnTextView \"两次输入的密码不一致\""));
        assertEquals("请先阅读并同意《用户服务协议》", refusal("password_edit_again", "Steel2024", "registerBtn"));
        app.step("back");

        app.tap("密码登录");
        assertEquals("请输入正确手机号", refusal("phone_edit", "2398800005", "loginBtn"));
        assertEquals("请输入密码", refusal("phone_edit", "13988000051", "loginBtn"));
        // The login screen has its own range of 6 to 20, so a five-character password is refused.
        assertEquals("请输入6-20位登录密码", refusal("password_edit", "12345", "loginBtn"));
        assertTrue(app.current() instanceof LoginActivity);
    }

    @Test
    public void aWrongCodeOrPasswordIsRefused() {
        openLogin();
        app.step("type:phone_edit=13988000052");
        app.tap("获取验证码");
        // Picks a code that must differ from the logged one, so the login fails whatever code was
        // sent.
        String wrong = "000000".equals(AppDriver.server().lastSmsCode("13988000052")) ? "111111" : "000000";
        ((TextView) app.find("password_edit")).setText(wrong);
        app.tap("loginBtn");
        assertEquals("验证码错误", toast());
        assertTrue(app.current() instanceof CodeLoginActivity);

        app.tap("密码登录");
        app.step("type:phone_edit=13988000052");
        app.step("type:password_edit=Steel2024");
        app.tap("loginBtn");
        assertEquals("手机号或密码错误", toast());
        // After both refusals the app does not count as logged in.
        assertFalse(ClickGuard.isLoggedIn());
    }
}
