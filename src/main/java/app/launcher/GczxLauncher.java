/*
 * Registered through AutoService as a RefreshListener; onRefresh starts GCZXActivity from the
 * given context without requesting a result.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;

import com.valsano.home.activity.GCZXActivity;

import ui.callback.RefreshListener;
import com.google.auto.service.AutoService;

@AutoService(RefreshListener.class)
public class GczxLauncher implements RefreshListener {
    @Override
    public void onRefresh(Context c) {
        c.startActivity(new Intent(c, GCZXActivity.class));
    }
}
