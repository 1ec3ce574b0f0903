package com.valsano.shopping.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belbeto.activity.AppDriver;

/** A step the driver has no verb for: a tap on the list row that shows a text where other views show it too. */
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

}
