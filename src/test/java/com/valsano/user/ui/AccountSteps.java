package com.valsano.user.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbeto.activity.AppDriver;
import com.tencent.mmkv.MMKV;

import org.robolectric.shadows.ShadowToast;

/** What the account tests share: the toast a person reads, a finished screen's result, signing out. */
public final class AccountSteps {

    private AccountSteps() {
    }

    /** The text of the last toast (the app's toasts carry their text in a view). */
    public static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : text(t.getView());
    }

    private static String text(View v) {
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** AppDriver does not hand a finished screen's result back: done here as Android does. */
    public static void handBack(AppDriver app, Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        app.settle();
    }

    /** Signed out as the settings leave it (member "0", mobile and password kept); call on a screen above the tab. */
    public static void signOut() {
        MMKV.defaultMMKV().encode("memberID", "0");
        MMKV.defaultMMKV().removeValueForKey("userBean");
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
