/*
 * Opens BidNotificationActivity when a ShareCallback fires, passing the three string arguments as
 * intent extras; @AutoService registers the class so ServiceLoader can discover it.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.valsano.user.ui.BidNotificationActivity;

import com.google.auto.service.AutoService;

import ui.callback.ShareCallback;

@AutoService(ShareCallback.class)
public class BidNotificationRouter implements ShareCallback {
    @Override
    public void onShare(Context context, String cgId, String payee,String path) {
        Intent intent = new Intent(context, BidNotificationActivity.class);
        // Extra keys differ from the parameter names: payee goes out as "content" and path as
        // "state".
        intent.putExtra("cgId",cgId);
        intent.putExtra("content",payee);
        intent.putExtra("state",path);
        context.startActivity(intent);
    }
}
