package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valsano.webview.CommentActivity;

import com.google.auto.service.AutoService;

import ui.callback.ContextActionHandler;

@AutoService(ContextActionHandler.class)
public class WebPageRouter implements ContextActionHandler {
    /**
     * openArticle opens a news article (url, item id and first image) in the article screen;
     * openPage hands a plain page (about, agreements, links) to Android's own viewer. Nothing calls
     * submit or cancel through the router.
     */
    @Override
    public void openArticle(Context context, String url, String itemId, String imageUrl) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("linkUrl", url);
        intent.putExtra("itemId", itemId);
        intent.putExtra("minLink", imageUrl);
        context.startActivity(intent);
    }

    @Override
    public void openPage(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onSubmit(Context context, String comment, String code) {
    }

    @Override
    public void onCancel(Context context, String orderID) {
    }
}
