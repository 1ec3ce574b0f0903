/*
 * Registered with AutoService as a CallListener provider; onCall starts the shopping screen from
 * the caller's context.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;

import com.valsano.shopping.ui.ShoppingActivity;

import ui.callback.CallListener;
import com.google.auto.service.AutoService;

@AutoService(CallListener.class)
public class CartLauncher implements CallListener {
    @Override
    public void onCall(Context c) {
        c.startActivity(new Intent(c, ShoppingActivity.class));
    }
}
