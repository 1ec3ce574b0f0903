package ui.callback;

import android.content.Context;

/**
 * openArticle takes the article's url, item id and image, openPage a url; cancel takes orderID;
 * submit takes comment and code instead.
 */
public interface ContextActionHandler {
    void onSubmit(Context context,String comment,String code);
    void openArticle(Context context,String url,String itemId,String imageUrl);
    void onCancel(Context context,String orderID);
    void openPage(Context context,String url);
}
