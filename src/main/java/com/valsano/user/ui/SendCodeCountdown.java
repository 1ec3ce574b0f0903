package com.valsano.user.ui;

import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The 60-second wait of a send-code button on the login and password screens: the button shows
 * the seconds left and takes no tap until they have run out, then offers "重新获取".
 */
class SendCodeCountdown {

    private final TextView button;
    private Timer timer;
    private int seconds;

    SendCodeCountdown(TextView button) {
        this.button = button;
    }

    void start() {
        button.setClickable(false);
        seconds = 60;
        button.setText(seconds + "s");
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                button.post(() -> {
                    seconds--;
                    if (seconds <= 0) {
                        stop();
                    } else {
                        button.setText(seconds + "s");
                    }
                });
            }
        }, 1000, 1000);
    }

    void stop() {
        cancel();
        button.setText("重新获取");
        button.setClickable(true);
    }

    /** Stops the ticks only, when the screen closes. */
    void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
