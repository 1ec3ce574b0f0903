package order;

import com.valsano.user.fragment.BaseOrderFragment;

/**
 * Order tab 交易完成 (completed): lists the buyer's orders with status filter 5.
 */
public class CompletedOrdersFragment extends BaseOrderFragment {

    public static CompletedOrdersFragment newInstance() {
        return new CompletedOrdersFragment();
    }

    @Override
    public void initData() {
        orderType = 5;
    }
}
