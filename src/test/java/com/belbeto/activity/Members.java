package com.belbeto.activity;

/** Logs a member in as a person does: account tab, code login, the SMS code that the server logged. */
public final class Members {

    private Members() {
    }

    /** From the home tab of a launched app; a new mobile is registered by its first code login. */
    public static void logIn(AppDriver app, String mobile) {
        if (app.screen().contains("#tv_iknow")) {
            app.tap("tv_iknow");
        }
        app.tap("menu_account");
        app.tap("tv_register_or_login");
        app.step("type:phone_edit=" + mobile);
        app.tap("sendCodeBtn");
        app.step("type:password_edit=" + AppDriver.server().lastSmsCode(mobile));
        app.tap("loginBtn");
    }
}
