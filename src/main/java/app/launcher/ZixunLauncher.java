/*
 * Registered through AutoService as a LifecycleListener whose callbacks each start an activity
 * from the given context: onCreate opens ZiXunTabActivity and onDestroy opens
 * HQSubscriptionTabActivity, and neither waits for a result.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;

import com.valsano.home.activity.HQSubscriptionTabActivity;
import com.valsano.home.activity.ZiXunTabActivity;

import ui.callback.LifecycleListener;
import com.google.auto.service.AutoService;

@AutoService(LifecycleListener.class)
public class ZixunLauncher implements LifecycleListener {
    @Override
    public void onCreate(Context c) {
        c.startActivity(new Intent(c, ZiXunTabActivity.class));
    }

    @Override
    public void onDestroy(Context c) {
        c.startActivity(new Intent(c, HQSubscriptionTabActivity.class));
    }
}
