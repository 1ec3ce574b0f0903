package app.launcher;

import android.content.Context;
import android.content.Intent;

import com.valsano.home.activity.GCZXActivity;

import ui.callback.DialogListener;
import com.google.auto.service.AutoService;

/** Home shortcut 31 (钢厂直销): the mill direct-sales screen, as the home tile opens it. */
@AutoService(DialogListener.class)
public class DirectSaleLauncher implements DialogListener {
    @Override
    public void showDialog(Context c) {
        c.startActivity(new Intent(c, GCZXActivity.class));
    }
}
