// Stand-in for Tencent X5 (com.tencent.smtt), which no registry serves. There is no file reader
// here.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.HashMap;

public class QbSdk {
    private QbSdk() {
    }

    /**
     * Opens nothing: tells the callback that no reader is available and returns -1.
     */
    public static int openFileReader(Context context, String filePath, HashMap<String, String> extraParams,
            ValueCallback<String> callback) {
        if (callback != null) {
            callback.onReceiveValue("no file reader available");
        }
        return -1;
    }
}
