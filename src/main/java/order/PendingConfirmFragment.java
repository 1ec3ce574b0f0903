package order;

import com.valsano.user.fragment.BaseOrderFragment;

/**
 * Order tab 待确认 (contract to confirm): lists the buyer's orders with status filter 1.
 */
public class PendingConfirmFragment extends BaseOrderFragment {

    public static PendingConfirmFragment newInstance() {
        return new PendingConfirmFragment();
    }

    @Override
    public void initData() {
        orderType = 1;
    }
}
