/*
 * Registered through AutoService as a SyncListener; onSync starts HomeMessageActivity from the
 * given context without requesting a result.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;

import com.valsano.home.activity.HomeMessageActivity;

import ui.callback.SyncListener;
import com.google.auto.service.AutoService;

@AutoService(SyncListener.class)
public class MessageLauncher implements SyncListener {
    @Override
    public void onSync(Context c) {
        c.startActivity(new Intent(c, HomeMessageActivity.class));
    }
}
