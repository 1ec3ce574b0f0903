package app.launcher;

import android.content.Context;
import android.content.Intent;

import com.valsano.home.activity.HomeMessageActivity;

import ui.callback.SyncListener;
import service.ServiceProvider;

@ServiceProvider(SyncListener.class)
public class MessageLauncher implements SyncListener {
    @Override
    public void onSync(Context c) {
        c.startActivity(new Intent(c, HomeMessageActivity.class));
    }
}
