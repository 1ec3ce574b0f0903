// Stand-in for Umeng's push SDK (not served here): the answer to a push registration.
package com.umeng.message.api;

public interface UPushRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
