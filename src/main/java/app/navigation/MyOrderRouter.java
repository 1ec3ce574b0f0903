/*
 * Registered through @AutoService as a PermissionListener; onPermissionResult opens
 * MyOrderActivity and forwards the int it receives, unchanged, as the "index" extra.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.valsano.user.ui.MyOrderActivity;

import com.google.auto.service.AutoService;

import ui.callback.PermissionListener;

@AutoService(PermissionListener.class)
public class MyOrderRouter implements PermissionListener {
    @Override
    public void onPermissionResult(Context context,int index) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("index",index);
        context.startActivity(intent);
    }
}
