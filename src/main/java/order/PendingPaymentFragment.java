package order;

import com.valsano.user.fragment.BaseOrderFragment;

/**
 * Order tab 待付款 (to pay): lists the buyer's orders with status filter 2.
 */
public class PendingPaymentFragment extends BaseOrderFragment {

    public static PendingPaymentFragment newInstance() {
        return new PendingPaymentFragment();
    }

    @Override
    public void initData() {
        orderType = 2;
    }
}
