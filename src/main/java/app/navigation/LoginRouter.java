/*
 * Chooses a login screen when onUpdateCheck fires: a stored mobile number in the default MMKV
 * store leads to AlreadyLoginActivity, otherwise CodeLoginActivity opens.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.valsano.user.ui.AlreadyLoginActivity;
import com.valsano.user.ui.CodeLoginActivity;

import com.google.auto.service.AutoService;

import ui.callback.UpdateCheckListener;

@AutoService(UpdateCheckListener.class)
public class LoginRouter implements UpdateCheckListener {
    @Override
    public void onUpdateCheck(Context context) {
        String mobile = MMKV.defaultMMKV().decodeString("mobile");
        // TextUtils.isEmpty treats a null result and an empty string alike, so both send the user
        // to CodeLoginActivity.
        if(!TextUtils.isEmpty(mobile)){
            context.startActivity(new Intent(context, AlreadyLoginActivity.class));
        }else {
            context.startActivity(new Intent(context, CodeLoginActivity.class));
        }
    }
}
