package order;

import com.valsano.user.fragment.BaseOrderFragment;

/**
 * Order tab 待发货 (to ship): lists the buyer's orders with status filter 3.
 */
public class PendingShipmentFragment extends BaseOrderFragment {

    public static PendingShipmentFragment newInstance() {
        return new PendingShipmentFragment();
    }

    @Override
    public void initData() {
        orderType = 3;
    }
}
