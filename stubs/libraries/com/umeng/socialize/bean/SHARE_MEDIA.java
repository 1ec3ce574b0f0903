// Stand-in for the Umeng share and sign-in SDK (com.umeng.*), which no registry serves. No
// platform can be reached here, so every request ends in the listener's error call.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    GOOGLEPLUS, WEIXIN, QQ
}
