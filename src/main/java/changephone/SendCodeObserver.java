package changephone;

import com.valsano.user.model.RegisterBean;
import com.valsano.user.ui.ChangePhoneActivity;

import net.BaseObserver;
import toasts.ToastHelper;

/**
 * Result of the SMS code request of ChangePhoneActivity: a sent code starts the 60-second
 * countdown; otherwise the server's message is shown and the send button is usable again.
 */
public class SendCodeObserver extends BaseObserver<RegisterBean> {

    private final ChangePhoneActivity activity;

    public SendCodeObserver(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RegisterBean bean) {
        ChangePhoneActivity.dismissProgress(activity);
        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
            ToastHelper.show(activity, "验证码已发送");
            ChangePhoneActivity.invokeStartCountdown(activity);
        } else {
            ToastHelper.show(activity, bean.getMsg());
            ChangePhoneActivity.invokeResetSendButton(activity);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        ChangePhoneActivity.dismissProgress(activity);
        ChangePhoneActivity.invokeResetSendButton(activity);
        ToastHelper.show(activity, "验证码发送失败");
    }
}
