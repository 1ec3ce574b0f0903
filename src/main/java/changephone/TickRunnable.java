package changephone;

import com.valsano.user.ui.ChangePhoneActivity;

/**
 * Shows the remaining seconds of the countdown on the send button, on the main thread; at zero it
 * gives the button back.
 */
public class TickRunnable implements Runnable {

    private final ChangePhoneActivity activity;

    public TickRunnable(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int seconds = activity.countdownSeconds;
        if (seconds <= 0) {
            ChangePhoneActivity.invokeResetSendButton(activity);
        } else {
            ChangePhoneActivity.invokeUpdateCountdownText(activity, seconds);
        }
    }
}
