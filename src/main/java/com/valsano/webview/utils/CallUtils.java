/*
 * Opens the phone dialer with a number filled in, using an ACTION_DIAL intent started from the
 * held activity. The CALL_PHONE permission check only chooses which branch starts it.
 */
package com.valsano.webview.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.valsano.base.model.BaseBean;

import androidx.core.content.ContextCompat;

public class CallUtils
extends BaseBean {
    public static final int REQUEST_CALL_PHONE_PERMISSION = 10086;
    private Activity activity;

    public CallUtils(Activity activity) {
        this.activity = activity;
    }

    private boolean hasPermission() {
        // Below API 23 permissions are granted at install, so only newer versions check at run
        // time. A result of 0 is PERMISSION_GRANTED.
        return Build.VERSION.SDK_INT < 23 || this.activity.checkSelfPermission("android.permission.CALL_PHONE") == 0;
    }

    public void call(String phone) {
        Intent callIntent = new Intent("android.intent.action.DIAL");
        // For the phone 123, the data URI becomes tel:123.
        callIntent.setData(Uri.parse("tel:" + phone));
        // On API 23 and above the dialer starts whether or not the permission is held.
        if (this.hasPermission()) {
            callIntent.setData(Uri.parse("tel:" + phone));
            this.activity.startActivity(callIntent);
        } else if (Build.VERSION.SDK_INT >= 23) {
            // The dial intent needs no permission, so the dialer opens without asking.
            this.activity.startActivity(callIntent);
        } else {
            callIntent.setData(Uri.parse("tel:" + phone));
            int hasCallPermission = ContextCompat.checkSelfPermission(this.activity, "android.permission.CALL_PHONE");
            if (hasCallPermission != 0) {
                return;
            }
        }
    }
}
