package util;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import toasts.ToastHelper;

/**
 * Tells the outcome of a share, named after the platform it went to (for example "微信 分享成功啦").
 */
public final class ShareToaster {

    private ShareToaster() {
    }

    public static void showResult(Context context, SHARE_MEDIA platform, String message) {
        ToastHelper.show(context, platformName(platform) + message);
    }

    private static String platformName(SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.WEIXIN) {
            return "微信";
        } else if (platform == SHARE_MEDIA.QQ) {
            return "QQ";
        }
        return platform == null ? "" : platform.toString();
    }
}
