package popup;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * VipDialog for a logged-in user without membership: its OK button opens the VIP page.
 */
public class VipGuideDialog extends VipDialog {

    public VipGuideDialog(@NonNull Context context) {
        super(context);
        setContent("2", "开通会员后查看行情");
    }
}
