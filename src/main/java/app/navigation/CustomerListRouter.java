/*
 * Registered through @AutoService as a StartupListener; onStart only launches CustomerListActivity
 * from the given context, with no extras.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.valsano.user.ui.CustomerListActivity;

import com.google.auto.service.AutoService;

import ui.callback.StartupListener;

@AutoService(StartupListener.class)
public class CustomerListRouter implements StartupListener {
    @Override
    public void onStart(Context context) {
        context.startActivity(new Intent(context, CustomerListActivity.class));
    }
}
