/*
 * Registered through AutoService as a ToastListener; showToast shows no toast but opens
 * HomeMoreTabActivity for request code 10002, passing userFrom as an extra, so the context must be
 * an Activity.
 */
package app.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valsano.home.activity.HomeMoreTabActivity;

import ui.callback.ToastListener;
import com.google.auto.service.AutoService;

@AutoService(ToastListener.class)
public class MoreTabLauncher implements ToastListener {
    @Override
    public void showToast(Context c, String userFrom) {
        Intent intent = new Intent(c, HomeMoreTabActivity.class);
        intent.putExtra("userFrom", userFrom);
        ((Activity) c).startActivityForResult(intent, 10002);
    }
}
