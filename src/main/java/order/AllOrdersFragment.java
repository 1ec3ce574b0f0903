package order;

import com.valsano.user.fragment.BaseOrderFragment;

/**
 * Order tab 全部订单 (all orders): lists the buyer's orders with status filter 0.
 */
public class AllOrdersFragment extends BaseOrderFragment {

    public static AllOrdersFragment newInstance() {
        return new AllOrdersFragment();
    }

    @Override
    public void initData() {
        orderType = 0;
    }
}
