/*
 * Registered through AutoService as an ExitListener; onExit opens GCZXCityActivity for a result
 * with request code 10001, so the context must be an Activity.
 */
package app.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valsano.home.activity.GCZXCityActivity;

import ui.callback.ExitListener;
import com.google.auto.service.AutoService;

@AutoService(ExitListener.class)
public class CityLauncher implements ExitListener {
    @Override
    public void onExit(Context c) {
        Intent intent = new Intent(c, GCZXCityActivity.class);
        ((Activity) c).startActivityForResult(intent, 10001);
    }
}
