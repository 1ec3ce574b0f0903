/*
 * Service that, when started with both a news id and a data source as string extras, shows a
 * floating window for them through the shared FloatWindowManager, and dismisses that window when
 * destroyed; binding is not supported, so onBind gives null.
 */
package com.taltadex.common.customview;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import floatwindow.FloatWindowManager;

public class WindowShowService extends Service {
    public FloatWindowManager windowManager;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (windowManager != null) {
            windowManager.dismiss();
            // Cleared so a later destroy does not dismiss again.
            windowManager = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null, so both extras fall back to null and then fail the emptiness
        // check below.
        String readNewsId = intent == null ? null : intent.getStringExtra("readNewsId");
        String dataSourceRead = intent == null ? null : intent.getStringExtra("dataSourceRead");
        if (!TextUtils.isEmpty(readNewsId) && !TextUtils.isEmpty(dataSourceRead)) {
            windowManager = FloatWindowManager.getInstance();
            windowManager.show(this, readNewsId, dataSourceRead);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
