package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.valsano.user.ui.CustomerListActivity;

import t9.a_2;

import ui.callback.StartupListener;

@a_2(StartupListener.class)
public class CustomerListRouter implements StartupListener {
    @Override
    public void onStart(Context context) {
        // The given context is used as is to open the customer list screen.
        context.startActivity(new Intent(context, CustomerListActivity.class));
    }
}
