/*
 * Builds a bottom share menu each time show is called and sends each button tap to a share target.
 * show inflates share_window, shows a full-screen PopupWindow at the bottom of parent, stores it
 * in a static field and registers this object as click handler for all four views. onClick picks
 * the platform and checks that the matching app is installed. If it is, WEIXIN shares through the
 * social library's ShareAction with shareListener as callback, while the share_qq button starts a
 * plain-text send intent. The listener callbacks reach the popup through the static getSharePopup.
 */
package ui.dialog;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import util.ClickGuard;
import util.LogUtil;
import util.ShareToaster;
import toasts.ToastHelper;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valsano.user.R;

public class SharePopup implements View.OnClickListener {
    private Context context;
    private boolean outsideTouchable = true;
    /**
     * Static, so every instance shares one slot. Each call to show replaces it, and the callbacks
     * dismiss whichever popup was created last.
     */
    private static PopupWindow sharePopup;
    private LinearLayout weChatButton, qqButton;
    private TextView cancelButton;
    private TextView blankView; // 空白的区域
    private String shareText;
    /**
     * Holds the platform picked by the last share tap. onStart reads this field rather than its
     * own argument.
     */
    private SHARE_MEDIA platform = SHARE_MEDIA.GOOGLEPLUS;

    /**
     * Result, error and cancel each close the popup and show a toast naming the platform with a
     * status text. Errors are also logged, both toString and message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            getSharePopup().dismiss();
            ShareToaster.showResult(context, platform, " 分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            getSharePopup().dismiss();
            LogUtil.log("TAG", t.toString());
            LogUtil.log("TAG", t.getMessage());
            ShareToaster.showResult(context, platform, " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            getSharePopup().dismiss();
            ShareToaster.showResult(context, platform, " 分享取消了");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // onStart dismisses early only when the last tap chose QQ. Other platforms stay open
            // until a final callback.
            if (platform == SHARE_MEDIA.QQ) {
                getSharePopup().dismiss();
            }
        }
    };

    public static PopupWindow getSharePopup() {
        return sharePopup;
    }

    public PopupWindow show(View parent, Context context, String shareText) {

        this.context = context;
        this.shareText = shareText;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.share_window, null);
        weChatButton = (LinearLayout) layout.findViewById(R.id.share_weichat);
        qqButton = (LinearLayout) layout.findViewById(R.id.share_qq);
        cancelButton = (TextView) layout.findViewById(R.id.share_button_cancel);
        blankView = (TextView) layout.findViewById(R.id.share_linear_blank);


        // MATCH_PARENT in both directions covers the whole window, which lets the blank area act
        // as a tap-to-close zone.
        sharePopup = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        sharePopup.setFocusable(true);

        sharePopup.setOutsideTouchable(outsideTouchable);
        sharePopup.update();
        // A background drawable is needed for outside touches and the back key to dismiss a
        // PopupWindow on older API levels.
        sharePopup.setBackgroundDrawable(new BitmapDrawable());
        // 动画效果
        sharePopup.setAnimationStyle(R.style.style_share_popupwindow);

        sharePopup.showAtLocation(parent, Gravity.BOTTOM, -1, -1);

        weChatButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        blankView.setOnClickListener(this);

        return sharePopup;
    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Starts true, so only the two share buttons run an install check. Cancel and blank return
        // before it is read.
        boolean isInstall = true;
        String msg = "";
        if (i == R.id.share_weichat) {
            platform = SHARE_MEDIA.WEIXIN;
            isInstall = ClickGuard.isWeChatInstalled(context);
            msg = "您尚未安装微信!";

        } else if (i == R.id.share_qq) {
            platform = SHARE_MEDIA.QQ;
            isInstall = ClickGuard.isQqInstalled(context);
            msg = "您尚未安装QQ!";

        } else if (i == R.id.share_button_cancel) {
            if (sharePopup.isShowing()) {
                sharePopup.dismiss();
            }
            return;

        } else if (i == R.id.share_linear_blank) {
            if (sharePopup.isShowing()) {
                sharePopup.dismiss();
            }
            return;
        }

        LogUtil.log("TAG", "isInstall == " + isInstall);
        // Only the WEIXIN path reports back through shareListener. The other path starts an intent
        // and gets no callback, so the popup is not closed by the listener there.
        if (isInstall) {
            if (platform == SHARE_MEDIA.WEIXIN) {
                new ShareAction((Activity) context).setPlatform(platform).setCallback(shareListener).withText(shareText).share();
            } else if (platform == SHARE_MEDIA.QQ) {
                shareToQq(context, shareText);
            }
        } else {
            ToastHelper.show(context, msg);
        }

    }

    /**
     * Checks installation again because it is public and static and can be called on its own. When
     * the app is missing it returns without a toast. FLAG_ACTIVITY_NEW_TASK allows starting from a
     * non-Activity Context.
     */
    public static void shareToQq(Context context, String shareText) {

        boolean installed = ClickGuard.isQqInstalled(context);
        if (!installed) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The explicit component opens that one activity directly instead of a chooser.
        ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        intent.setComponent(comp);
        context.startActivity(intent);

    }
}
