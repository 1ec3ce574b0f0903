// Stand-in for the Umeng share and sign-in SDK (com.umeng.*), which no registry serves. No
// platform can be reached here, so every request ends in the listener's error call.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
