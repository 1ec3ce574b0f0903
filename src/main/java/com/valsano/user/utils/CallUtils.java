/*
 * Opens the phone dialer for a number, either through a static helper that takes any Context or
 * through an instance bound to one Activity. Both build an ACTION_DIAL intent with a tel: URI,
 * which shows the number in the dialer without placing the call. The instance method also checks
 * the CALL_PHONE permission, but every path in it that starts an activity starts that same dial
 * intent.
 */
package com.valsano.user.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.valsano.base.model.BaseBean;

public class CallUtils extends BaseBean {
    public static final int REQUEST_CALL_PHONE_PERMISSION = 10086;
    private Activity activity;

    public CallUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing when phoneNum is null or empty; otherwise the dialer opens with the number
     * filled in and the user still has to press call.
     */
    public static void callPhone(Context cxt, String phoneNum) {
        if (!TextUtils.isEmpty(phoneNum)) {
            Uri uri = Uri.parse("tel:" + phoneNum);
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(uri);
            cxt.startActivity(intent);
        }
    }

    /**
     * Below API 23 permissions are granted at install time, so it reports true; from 23 on it asks
     * the activity whether CALL_PHONE is currently granted.
     */
    private boolean hasPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        return activity.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Unlike callPhone, the number is not checked for emptiness, so an empty one still opens the
     * dialer with a bare tel: URI.
     */
    public void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        // Without permission on API 23 and up, the dialer opens all the same, since the dial
        // intent needs no permission.
        if (!hasPermission()) {//判断没有权限申请权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.startActivity(intent);
            } else {
                intent.setData(Uri.parse("tel:" + phone));
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
        } else {//有权限直接拨打电话
            intent.setData(Uri.parse("tel:" + phone));
            activity.startActivity(intent);
        }
    }
}
