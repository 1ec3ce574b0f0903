package changephone;

import android.os.Handler;

import com.valsano.user.ui.ChangePhoneActivity;

import java.util.TimerTask;

/**
 * One second of the send-code countdown on ChangePhoneActivity: runs on the timer's thread, counts
 * down and hands the display to the activity's handler.
 */
public class CountdownTask extends TimerTask {

    private final ChangePhoneActivity activity;

    public CountdownTask(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdownSeconds--;
        Handler handler = ChangePhoneActivity.getHandler(activity);
        if (handler != null) {
            handler.post(activity.tickRunnable);
        }
    }
}
