package order;

import com.valsano.user.fragment.BaseOrderFragment;

/**
 * Order tab 已发货 (shipped): lists the buyer's orders with status filter 4.
 */
public class ShippedOrdersFragment extends BaseOrderFragment {

    public static ShippedOrdersFragment newInstance() {
        return new ShippedOrdersFragment();
    }

    @Override
    public void initData() {
        orderType = 4;
    }
}
