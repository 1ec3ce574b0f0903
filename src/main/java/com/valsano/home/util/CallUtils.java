/*
 * Opens the phone dialer with a number filled in, using the Activity given at construction. call
 * builds an ACTION_DIAL intent with a tel: URI and starts it from that Activity. The CALL_PHONE
 * check in hasPermission picks the branch, but on both branches that start the intent the dialer
 * only shows the number for the user to confirm.
 */
package com.valsano.home.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.valsano.base.model.BaseBean;

public class CallUtils extends BaseBean {
    private Activity activity;
    public static final int REQUEST_CALL_PHONE_PERMISSION = 10086;

    public CallUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * True below Android 6.0 (API 23), where permissions are granted at install; otherwise true
     * only while CALL_PHONE is currently granted.
     */
    private boolean hasPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    public void call(String phoneNo) {
        final Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNo));
        if (hasPermission()) {
            intent.setData(Uri.parse("tel:" + phoneNo));
            this.activity.startActivity(intent);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The dial intent needs no permission, so the dialer opens without asking.
                this.activity.startActivity(intent);
            } else {
                intent.setData(Uri.parse("tel:" + phoneNo));
                if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
        }
    }
}
