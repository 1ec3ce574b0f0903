// Stand-in for the Umeng share and sign-in SDK (com.umeng.*), which no registry serves. No
// platform can be reached here, so every request ends in the listener's error call.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    /**
     * Tells the callback that the platform is not available.
     */
    public void share() {
        if (callback != null) {
            callback.onError(platform, new UnsupportedOperationException(platform + " is not available"));
        }
    }
}
