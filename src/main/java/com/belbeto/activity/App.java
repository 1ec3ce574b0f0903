package com.belbeto.activity;

import android.app.Application;

import com.tencent.bugly.Bugly;
import com.tencent.mmkv.MMKV;

/**
 * The app's Application: opens the MMKV stores that the screens read from their first line, and
 * starts Bugly, whose upgrade module MainActivity starts on resume.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
    }
}
