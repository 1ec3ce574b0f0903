package com.valsano.shopping.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belbeto.activity.AppDriver;

import org.robolectric.shadows.ShadowToast;

/**
 * Steps the driver has no verb for: a tap on a list row (an AdapterView's item click), the
 * result an activity started for a result hands back (the driver resumes the caller without it),
 * and the text of the last toast.
 */
public final class ShopSteps {

    private ShopSteps() {
    }

    /** Taps the list row that shows text, in the window that shows text. */
    public static void pickRow(AppDriver app, String text) {
        View row = row(app.find(text).getRootView(), text);
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        app.settle();
    }

    private static View row(View view, String text) {
        if (view.getParent() instanceof AdapterView && view.isShown() && shows(view, text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Hands the result that the finished activity set to the activity that started it. */
    public static void returnResult(AppDriver app, Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        app.settle();
    }

    /** The text of the last toast. */
    public static String toast() {
        return firstText(ShadowToast.getLatestToast().getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }
}
