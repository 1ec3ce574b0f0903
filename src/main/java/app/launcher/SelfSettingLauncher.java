package app.launcher;

import android.content.Context;
import android.content.Intent;

import com.belbeto.activity.home.SelfSettingActivity;

import ui.callback.OpenUrlListener;
import com.google.auto.service.AutoService;

/**
 * Opens the followed-categories screen; the text passed (for example "userCenter") goes in the
 * extra "userCenter", which selects the screen's mode.
 */
@AutoService(OpenUrlListener.class)
public class SelfSettingLauncher implements OpenUrlListener {
    @Override
    public void openUrl(Context c, String from) {
        Intent intent = new Intent(c, SelfSettingActivity.class);
        intent.putExtra("userCenter", from);
        c.startActivity(intent);
    }
}
