package com.valsano.user.ui;

import android.widget.TextView;

import com.valsano.base.ui.BaseActivity;
import com.valsano.user.model.RegisterBean;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import api.service.ApiService;
import app.network2.ApiClient;
import net.BaseObserver;
import rx.ProgressTransformers;
import toasts.ToastHelper;
import util.ClickGuard;
import util.CryptoUtils;

/**
 * The send-code button of the login and password screens: it asks the server for an SMS code,
 * then waits 60 seconds, showing the seconds left and taking no tap until they have run out,
 * then offers "重新获取".
 */
class SendCodeCountdown {

    private final TextView button;
    private Timer timer;
    private int seconds;

    SendCodeCountdown(TextView button) {
        this.button = button;
    }

    /** Asks the server to text a code of the given type to the mobile; once it is sent, the wait starts. */
    void send(BaseActivity activity, String mobile, String validateType) {
        String keys = CryptoUtils.encrypt(ClickGuard.generateNonce() + "SIGN_SALT_PLACEHOLDER").toLowerCase();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("validateType", validateType);
        params.put("source", "3");
        params.put("keys", keys);
        ApiClient.create(ApiService.class).sendVcode(params)
                .compose(ProgressTransformers.withProgressTextFlag(activity, "正在获取验证码", false))
                .subscribe(new BaseObserver<RegisterBean>() {
                    @Override
                    public void onSuccess(RegisterBean bean) {
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            ToastHelper.show(activity, "发送成功");
                            start();
                        } else {
                            ToastHelper.show(activity, bean.getMsg());
                        }
                    }
                });
    }

    private void start() {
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
