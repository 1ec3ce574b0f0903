package com.belbeto.activity;

import android.app.Application;

import com.tencent.bugly.Bugly;
import com.tencent.mmkv.MMKV;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

/**
 * The app's Application: opens the MMKV stores that the screens read from their first line,
 * starts Bugly, whose upgrade module MainActivity starts on resume, and registers for push, whose
 * device token ("deviceToken") keeps a logged-out device's preferences on the server.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
        PushAgent.getInstance(this).register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                MMKV.defaultMMKV().encode("deviceToken", deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
            }
        });
    }
}
