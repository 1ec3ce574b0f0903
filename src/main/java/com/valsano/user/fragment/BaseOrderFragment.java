/*
 * Shows a buyer's orders of one type in a paged list with pull-to-refresh and load-more, and lets
 * a row be cancelled. The shared pageIndex drives every load: 1 replaces the list, higher values
 * append, and a failed later page steps it back by one. onCreateView binds the views, prepares the
 * adapter and refresh layout, lets the subclass's initData run, subscribes to refresh events and
 * then loads page 1. A stateRefresh event whose tag equals the order type reloads page 1, and a
 * successful cancel removes the row locally.
 */
package com.valsano.user.fragment;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.OrderAdapter;

import app.network2.ApiClient;

import api.service.ApiService;

import util.EventBus;
import toasts.ToastHelper;

import io.reactivex.functions.Consumer;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;
import com.valsano.base.model.BaseBean;
import com.valsano.base.model.UserBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.model.OrderBean;

import event.EventMessage;

import net.BaseObserver;

import rx.ProgressTransformers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public abstract class BaseOrderFragment extends Fragment {

    /**
     * Sent to the server, and also used as the adapter's status string and the event tag. It stays
     * -1 unless changed, which gives the status "-1".
     */
    public int orderType = -1;
    /**
     * Each load requests page pageIndex with 20 orders per page.
     */
    public int pageIndex = 1;//页码
    @BindView(3300)
    public TextView no_data;
    @BindView(3337)
    public RecyclerView orderRecycleView;
    private OrderAdapter adapter;
    private List<OrderBean> orders = new ArrayList<>();
    private MMKV mmkv;
    private SmartRefreshLayout refreshLayout;
    /**
     * Subscription made in registerRefreshEvent and disposed in onDestroyView.
     */
    private Disposable disposable;

    /**
     * 加载并显示订单
     */
    private void showOrders(List<OrderBean> mOrderBeans) {
        adapter.setStatus(orderType + "");
        // Page 1 clears first, so a refresh replaces rows. With 20 shown, a refresh returning 8
        // leaves 8, while page 2 returning 8 after those 20 leaves 28.
        if (pageIndex == 1) {
            orders.clear();
        }
        orders.addAll(mOrderBeans);
        adapter.setOrders(orders);
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs once per onCreateView, after the views are set up and pageIndex is reset to 1, and
     * before the event subscription and the first load.
     */
    public abstract void initData();

    /**
     * 取消订单
     */
    private void onCancelOrder(int position, OrderBean order) {
        cancelOrder(position, order);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finsh_myorder, container, false);
        // Binding must come first because initViews uses orderRecycleView. initViews must precede
        // loadOrders, whose callbacks use refreshLayout and adapter.
        ButterKnife.bind(this, view);
        initViews(view);
        pageIndex = 1;
        initData();
        registerRefreshEvent();
        loadOrders();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops refresh events from reaching this fragment once its views are gone. The
        // next onCreateView subscribes again.
        disposable.dispose();
        disposable = null;
    }

    public void registerRefreshEvent() {
        disposable = EventBus.getInstance().subscribe(EventMessage.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                EventMessage message = (EventMessage) o;
                // Matches only events for this fragment's type; for example, orderType 2 answers
                // only the tag "2".
                if ("stateRefresh".equals(message.getAction()) && (orderType + "").equals(message.getTag())) {
                    pageIndex = 1;
                    loadOrders();
                }
            }
        });
    }

    /**
     * 取消订单的网络请求
     */
    public void cancelOrder(int position, OrderBean order) {
        // Returns without a request when no user is stored under "userBean".
        if (mmkv.decodeParcelable("userBean", UserBean.class) == null) {
            return;
        }
        Map<String, String> map = new ArrayMap();
        map.put("orderId", order.getOrderId());
        map.put("epId", mmkv.decodeParcelable("userBean", UserBean.class).getCompanyID());
        map.put("reason", "");
        map.put("userType", "1");
        ApiClient.create(ApiService.class).closeOrder(map)
                .compose(ProgressTransformers.withProgressText((BaseActivity) getActivity(), ""))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The server message is toasted whatever the outcome. The row is removed
                        // only when the status code is 200 and the result string parses to a
                        // number above zero.
                        ToastHelper.show(BaseOrderFragment.this.getContext(), baseBean.getMsg());
                        if (baseBean.getStatuscode() == 200 && Integer.parseInt(baseBean.getResult()) > 0) {
                            // position is the one the adapter's listener passed in, and is applied
                            // as-is to the orders list that showOrders filled.
                            orders.remove(position);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 加载订单 网络请求
     */
    public void loadOrders() {
        // The member ID defaults to "0" when none is stored.
        String memberID = MMKV.defaultMMKV().decodeString("memberID", "0");
        // ProgressTransformers receives the host activity cast to BaseActivity, so this fragment
        // must live in one.
        ApiClient.create(ApiService.class)
                .getBuyerOrderList(memberID, orderType, pageIndex, 20)
                .compose(ProgressTransformers.withProgressText((BaseActivity) getActivity(), ""))
                .subscribe(new BaseObserver<OrderBean>() {

                    @Override
                    public void onSuccess(OrderBean mOrderBean) {
                        // Both spinners are stopped because the same callback serves refresh and
                        // load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (mOrderBean.getStatuscode() == 200 && Integer.parseInt(mOrderBean.getResult()) > 0) {
                            if (mOrderBean.getData() != null && mOrderBean.getData().size() > 0) {
                                no_data.setVisibility(View.GONE);
                                orderRecycleView.setVisibility(View.VISIBLE);
                                showOrders(mOrderBean.getData());
                            } else {
                                // An empty later page leaves the rows already shown, and unlike
                                // onError it keeps pageIndex as it is.
                                if (pageIndex == 1) {
                                    no_data.setVisibility(View.VISIBLE);
                                    orderRecycleView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (pageIndex == 1) {
                                no_data.setVisibility(View.VISIBLE);
                                orderRecycleView.setVisibility(View.GONE);
                            }
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (pageIndex == 1) {
                            no_data.setVisibility(View.VISIBLE);
                            orderRecycleView.setVisibility(View.GONE);
                        } else {
                            // Steps back so the next load-more asks for the same page again. If
                            // page 3 fails, pageIndex becomes 2, and the next load-more requests
                            // 3.
                            pageIndex--;
                        }
                    }
                });
    }

    /**
     * 初始化
     */
    public void initViews(View view) {
        // refreshLayout is found here by id rather than bound, so the layout must contain
        // smart_refresh_layout.
        mmkv = MMKV.defaultMMKV();
        refreshLayout = view.findViewById(R.id.smart_refresh_layout);
        orderRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new OrderAdapter(getContext());
        orderRecycleView.setAdapter(adapter);
        // A cancel tap on a row is forwarded, with its position and order, through onCancelOrder
        // to cancelOrder.
        adapter.setListener((position, order) -> {
            onCancelOrder(position, order);
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull resets to page 1; load-more advances one page before loading.
                pageIndex = 1;
                loadOrders();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                loadOrders();
            }
        });
    }
}
