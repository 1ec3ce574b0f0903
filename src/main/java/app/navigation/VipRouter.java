/*
 * Maps both PrepareReleaseListener callbacks to VIP screens: onPrepare opens VipManagerActivity
 * and onRelease opens VipEquityActivity, each with no extras; @AutoService registers the class for
 * ServiceLoader lookup.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.valsano.user.ui.VipEquityActivity;
import com.valsano.user.ui.VipManagerActivity;

import com.google.auto.service.AutoService;

import ui.callback.PrepareReleaseListener;

@AutoService(PrepareReleaseListener.class)
public class VipRouter implements PrepareReleaseListener {
    @Override
    public void onPrepare(Context context) {
        context.startActivity(new Intent(context, VipManagerActivity.class));
    }

    @Override
    public void onRelease(Context context) {
        context.startActivity(new Intent(context, VipEquityActivity.class));
    }
}
