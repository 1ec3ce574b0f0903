package com.valsano.webview;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import util.ClickGuard;

/**
 * The script bridge of the article page ("webCallLocal"). The page hands over what CommentActivity
 * asks of it (sdk.getShareData()) and tells when it is ready; each call becomes a message to the
 * activity's handler, on the main thread.
 */
public class ActionWebCallLocal {

    /** CommentActivity's message for a call that could not be read; the data carries "message". */
    private static final int GET_INFO_FAIL = 1;

    private final Handler handler;

    /**
     * Everything the page asks for goes through handler; the activity, its web view and its tap
     * guard are not needed by these calls.
     */
    public ActionWebCallLocal(Activity activity, Handler handler, WebView webView, ClickGuard clickGuard) {
        this.handler = handler;
    }

    /**
     * The page's share data as JSON: title, url, img and, where the page has one, desc. It opens
     * the share popup (LOCAL_CALL_SHARE).
     */
    @JavascriptInterface
    public void getShareData(String json) {
        Bundle data = new Bundle();
        Message msg = Message.obtain();
        try {
            JSONObject share = new JSONObject(json);
            data.putString("shareImgUrl", share.optString("img"));
            data.putString("shareLinkUrl", share.optString("url"));
            data.putString("shareTitle", share.optString("title"));
            data.putString("shareDesc", share.optString("desc"));
            msg.what = CommentActivity.LOCAL_CALL_SHARE;
        } catch (JSONException e) {
            data.putString("message", "获取分享信息失败");
            msg.what = GET_INFO_FAIL;
        }
        msg.setData(data);
        handler.sendMessage(msg);
    }

    /**
     * The page is ready (GET_H5_INFO); canClose is "true" when the page may be closed.
     */
    @JavascriptInterface
    public void getH5Info(String canClose) {
        Bundle data = new Bundle();
        data.putString("canClose", canClose);
        Message msg = Message.obtain();
        msg.what = CommentActivity.GET_H5_INFO;
        msg.setData(data);
        handler.sendMessage(msg);
    }
}
