package com.valsano.user.ui;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.belbeto.activity.AppDriver;

/** What the account tests share: the intent of a tap, the SMS code. */
public final class AccountSteps {

    private AccountSteps() {
    }

    /** Taps and returns the intent the app started (AppDriver drops those that open no screen of the app). */
    public static android.content.Intent tapForIntent(AppDriver app, String idOrText) {
        View view = app.find(idOrText);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        android.content.Intent started = shadowOf(app.current()).peekNextStartedActivity();
        app.settle();
        return started;
    }

    /** Types the SMS code that the server logged for the mobile, without waiting for the screen. */
    public static void typeCode(AppDriver app, String field, String mobile) {
        ((TextView) app.find(field)).setText(AppDriver.server().lastSmsCode(mobile));
    }
}
