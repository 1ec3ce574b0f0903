// Stand-in for the Umeng share and sign-in SDK (com.umeng.*), which no registry serves. No
// platform can be reached here, so every request ends in the listener's error call.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Whether the platform's own app is installed on the device.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String packageName = platform == SHARE_MEDIA.WEIXIN ? "com.tencent.mm"
                : platform == SHARE_MEDIA.QQ ? "com.tencent.mobileqq" : null;
        try {
            return packageName != null && activity.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void setShareConfig(UMShareConfig config) {
    }

    /**
     * Tells the listener that the platform is not available. Action 2 is a user-info request.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, 2, new UnsupportedOperationException(platform + " is not available"));
    }

    /**
     * No platform screen is ever started, so no result is for this class.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
