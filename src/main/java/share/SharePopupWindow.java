package share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.tencent.mmkv.MMKV;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valsano.home.R;

import common.ApiConfig;
import toasts.ToastHelper;
import util.ClickGuard;

/**
 * Share sheet of a news item: WeChat or QQ, or cancel. What is shared is the title, the summary and
 * the link: the item's share link, or else the article page of the news set with setNewsInfo. The
 * share apps take text only here, so the pictures given (share image, thumbnail) are not sent.
 */
public class SharePopupWindow implements View.OnClickListener {
    private PopupWindow popup;
    private Context context;
    private String shareUrl;
    private String title;
    private String desc;
    private String dataSource;
    private String newsId;
    private ClickGuard clickGuard;

    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismiss();
            ToastHelper.show(context, "分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismiss();
            ToastHelper.show(context, "分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismiss();
            ToastHelper.show(context, "分享取消了");
        }
    };

    /**
     * Opens the sheet at the bottom of parent's screen for one item. imgUrl is the item's share
     * picture. The context must be an Activity for the WeChat share.
     */
    public void show(LinearLayout parent, Context context, String imgUrl, String shareUrl, String title, String desc) {
        this.context = context;
        this.shareUrl = shareUrl;
        this.title = title;
        this.desc = desc;
        View layout = LayoutInflater.from(context).inflate(R.layout.share_window, null);
        layout.findViewById(R.id.share_weichat).setOnClickListener(this);
        layout.findViewById(R.id.share_qq).setOnClickListener(this);
        layout.findViewById(R.id.share_button_cancel).setOnClickListener(this);
        layout.findViewById(R.id.share_linear_blank).setOnClickListener(this);
        dismiss();
        popup = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popup.setAnimationStyle(R.style.style_share_popupwindow);
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The news the item belongs to, which gives the link when the item has none of its own. thumb
     * is the item's first picture.
     */
    public void setNewsInfo(String dataSource, String newsId, String thumb) {
        this.dataSource = dataSource;
        this.newsId = newsId;
    }

    /**
     * The screen's tap guard: a second tap on a share button within its interval is ignored.
     */
    public void setClickGuard(ClickGuard clickGuard) {
        this.clickGuard = clickGuard;
    }

    private void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    private String shareText() {
        String link = shareUrl;
        if (TextUtils.isEmpty(link) && !TextUtils.isEmpty(newsId)) {
            link = ApiConfig.BASE_URL + "hybrid/newsDetail.html?newsid=" + newsId + "&source=" + dataSource
                    + "&memberid=" + MMKV.defaultMMKV().decodeString("memberID", "0");
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, desc, link}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        return text.toString();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.share_button_cancel || id == R.id.share_linear_blank) {
            dismiss();
            return;
        }
        if (clickGuard != null && ClickGuard.isFastClick()) {
            return;
        }
        if (id == R.id.share_weichat) {
            if (!ClickGuard.isWeChatInstalled(context)) {
                ToastHelper.show(context, "您尚未安装微信!");
                return;
            }
            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener)
                    .withText(shareText()).share();
        } else if (id == R.id.share_qq) {
            if (!ClickGuard.isQqInstalled(context)) {
                ToastHelper.show(context, "您尚未安装QQ!");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            intent.putExtra(Intent.EXTRA_TEXT, shareText());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
            context.startActivity(intent);
            dismiss();
        }
    }
}
