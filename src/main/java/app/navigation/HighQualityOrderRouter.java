/*
 * Registered through @AutoService as a ClearCacheListener; onCacheCleared clears nothing itself
 * and only launches HighQualityOrderActivity from the given context.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.valsano.user.ui.HighQualityOrderActivity;

import com.google.auto.service.AutoService;

import ui.callback.ClearCacheListener;

@AutoService(ClearCacheListener.class)
public class HighQualityOrderRouter implements ClearCacheListener {
    @Override
    public void onCacheCleared(Context context) {
        context.startActivity(new Intent(context, HighQualityOrderActivity.class));
    }
}
