/*
 * Holds private share channel keys for WeChat, WeChat friend circle, QQ and QQ space, plus a
 * ClickGuard field.
 */
package app.webview;

import util.ClickGuard;

public class ShareChannel {

    // 微信的Channel
    private static final String WE_CHAT = "weChat";
    // 分享到微信朋友圈类型
    private static final String FRIEND_CIRCLE = "friendCircle";
    // 分享到QQ
    private static final String TENCENT = "tencent";
    // 分享到QQ空间
    private static final String QQ_SPACE = "qqSpace";

    private ClickGuard clickFilter;
}
