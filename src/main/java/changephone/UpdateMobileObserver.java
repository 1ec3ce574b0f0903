package changephone;

import com.tencent.mmkv.MMKV;
import com.valsano.base.model.BaseBean;
import com.valsano.user.ui.ChangePhoneActivity;

import net.BaseObserver;
import toasts.ToastHelper;

/**
 * Result of UpdateMobile on ChangePhoneActivity. Step 1 (the old number's code checked) moves the
 * screen on to the new number; step 2 (the new number bound) stores the new number and closes the
 * screen. A refused step shows the server's message and lets the user try again.
 */
public class UpdateMobileObserver extends BaseObserver<BaseBean> {

    private final ChangePhoneActivity activity;
    private final int step;

    public UpdateMobileObserver(ChangePhoneActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void onSuccess(BaseBean bean) {
        ChangePhoneActivity.dismissProgress(activity);
        activity.tv_next.setClickable(true);
        ChangePhoneActivity.invokeResetSendButton(activity);
        if (bean.getStatuscode() != 200 || Integer.parseInt(bean.getResult()) <= 0) {
            ToastHelper.show(activity, bean.getMsg());
            return;
        }
        if (step == 2) {
            String mobile = activity.et_new_number.getText().toString();
            MMKV kvStore = ChangePhoneActivity.getKvStore(activity);
            kvStore.encode("phone", mobile);
            kvStore.encode("mobile", mobile);
            ToastHelper.show(activity, "修改成功");
            activity.setResult(ChangePhoneActivity.RESULT_OK);
            activity.finish();
        } else {
            ChangePhoneActivity.invokeSetupNewNumberMode(activity);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        ChangePhoneActivity.dismissProgress(activity);
        activity.tv_next.setClickable(true);
        ChangePhoneActivity.invokeResetSendButton(activity);
        ToastHelper.show(activity, "提交失败");
    }
}
