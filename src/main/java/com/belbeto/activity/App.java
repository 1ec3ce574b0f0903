package com.belbeto.activity;

import android.app.Application;

import com.tencent.mmkv.MMKV;

/** The app's Application: opens the MMKV stores that the screens read from their first line. */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
    }
}
