/*
 * Registered through AutoService as a NavigateListener implementation, so ServiceLoader lookups
 * find it; navigateTo opens RechargeActivity and passes the given id as the "orderNo" extra.
 */
package recharge;

import android.content.Context;
import android.content.Intent;

import com.valsano.pay.RechargeActivity;

import ui.callback.NavigateListener;

@com.google.auto.service.AutoService(NavigateListener.class)
public class RechargeRouter implements NavigateListener {

    @Override
    public void navigateTo(Context context, String oId) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra("orderNo", oId);
        context.startActivity(intent);
    }
}
