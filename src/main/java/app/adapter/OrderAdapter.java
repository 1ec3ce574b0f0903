/*
 * Lists the user's orders in a RecyclerView, one card per order, each with its own nested list of
 * order lines. onBindViewHolder fills in the order number, seller, price and a status label
 * derived from the order's status string. It then builds a fresh OrderDetailAdapter for the nested
 * list, passes it the order id and the shared status, and decides which action buttons are
 * visible. Tapping the card opens the order detail screen. Tapping the close button hands the
 * order to the OrderActionListener set by the owner.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;
import com.valsano.user.model.OrderBean;
import com.valsano.user.ui.MyOrderDetailActivity;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Public, so the owner can read orders by position; setOrders only stores the reference.
     */
    public List<OrderBean> orders;
    /**
     * A status chosen by the owner, separate from each order's own status. It is forwarded
     * unchanged to the detail screen and to every nested adapter.
     */
    private String status;

    /**
     * Must be set before the close button can be tapped, because onActionClick calls it without a
     * check.
     */
    private OrderActionListener listener;

    /**
     * Callback for the close button, given the adapter position and the order at that position.
     */
    public interface OrderActionListener {
        void onAction(int position, OrderBean order);
    }


    public OrderAdapter(Context context) {
        this.context =context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the card's layout params are
        // resolved against the RecyclerView while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.myorder_item_layout, parent, false);
        return new OrderHolder(view);
    }


    /**
     * item点击监听
     * @param position
     * @param view
     */
    private void onOrderClick(int position, View view) {
        openOrderDetail(position);
    }


    /**
     * 按钮点击事件
     * @param position
     * @param view
     */
    private void onActionClick(int position,View view) {
        listener.onAction(position,orders.get(position));
    }

    /**
     * 打开详情页
     * @param position
     */
    private void openOrderDetail(int position){
        // Sends the order's own id together with the list-wide status field, not the order's own
        // status.
        Intent intent = new Intent(context, MyOrderDetailActivity.class);
        intent.putExtra("orderId", orders.get(position).getOrderId());
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    /**
     * 监听
     * @param listener
     */
    public void setListener ( OrderActionListener listener){
        this.listener = listener;
    }

    /**
     * 设置数据源
     * @param orders
     */
    public void setOrders(List<OrderBean> orders) {
        // Stores the list without notifying observers, so the caller must refresh the adapter
        // before the new orders appear.
        this.orders = orders;
    }

    /**
     * 设置状态
     * @param status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int getItemCount() {
        if (orders == null || orders.size() == 0) {
            return 0;
        }else {
            return orders.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if ( holder instanceof OrderHolder) {
            OrderHolder orderHolder = (OrderHolder)holder;
            // An empty order number, seller or price leaves the field blank rather than showing a
            // lone prefix such as the serial-number label or ¥.
            orderHolder.getOrderNoView().setText(TextUtils.isEmpty(orders.get(position).getOrderNo())?"":"交易流水号："+ orders.get(position).getOrderNo());
            orderHolder.getSellerNameView().setText(TextUtils.isEmpty(orders.get(position).getSellerCompanyName())?"":orders.get(position).getSellerCompanyName());
            orderHolder.getPriceView().setText(TextUtils.isEmpty(orders.get(position).getTotalPrice())?"":"¥" + orders.get(position).getTotalPrice());

            // Order type "7" shows the self badge. The else branch hides it again because holders
            // are recycled between orders.
            if ("7".equals(orders.get(position).getOrderType())) {
                orderHolder.getSelfStateView().setVisibility(View.VISIBLE);
            }else{
                orderHolder.getSelfStateView().setVisibility(View.GONE);
            }

            // Negative statuses describe payment processing: bank processing, paid and payment
            // failed. Values 0 to 8 take the order from contract creation to completion or
            // closing.
            if ("-3".equals(orders.get(position).getStatus())) {
                orderHolder.getStatusView().setText("银行处理中");
            }else  if ("-2".equals(orders.get(position).getStatus())) {
                orderHolder.getStatusView().setText("付款成功");
            }else if ("-1".equals(orders.get(position).getStatus())) {
                orderHolder.getStatusView().setText("付款失败");
            }else {
                if ("0".equals(orders.get(position).getStatus())) {
                    orderHolder.getStatusView().setText("等待卖家生成合同");
                }else if ("1".equals(orders.get(position).getStatus())) {
                    orderHolder.getStatusView().setText("等待买家确认合同");
                }else if ("2".equals(orders.get(position).getStatus())) {
                    orderHolder.getStatusView().setText("等待买家付款");
                }else if ("3".equals(orders.get(position).getStatus())) {
                    orderHolder.getStatusView().setText("待卖家发货");
                }else if ("4".equals(orders.get(position).getStatus())) {
                    orderHolder.getStatusView().setText("卖家已发货");
                }else if ("5".equals(orders.get(position).getStatus())) {
                    orderHolder.getStatusView().setText("订单成功");
                }else if ("6".equals(orders.get(position).getStatus())) {
                    orderHolder.getStatusView().setText("卖家关闭");
                }else if ("7".equals(orders.get(position).getStatus())) {
                    orderHolder.getStatusView().setText("买家取消");
                }else if ("8".equals(orders.get(position).getStatus())) {
                    orderHolder.getStatusView().setText("系统关闭");
                }
            }

            // A new layout manager and adapter are created on every bind, so each card's nested
            // list holds its own order id and line items.
            orderHolder.getDetailRecycler().setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false));
            OrderDetailAdapter adapter = new OrderDetailAdapter(context);
            adapter.setItems(orders.get(position).getOrderDetailList());
            adapter.setOrderId(orders.get(position).getOrderId());
            adapter.setStatus(status);
            orderHolder.getDetailRecycler().setAdapter(adapter);

            orderHolder.itemView.setOnClickListener(view -> onOrderClick(position, view));

            // An order without a status has no stage, so neither button applies to it.
            if (TextUtils.isEmpty(orders.get(position).getStatus())) {
                orderHolder.getCloseButton().setVisibility(View.GONE);
                orderHolder.getPayButton().setVisibility(View.GONE);
                return;
            }
            // Close is offered only for statuses 0 through 2, before payment; for example, "3"
            // hides it.
            if (Integer.parseInt(orders.get(position).getStatus()) >= 0 && Integer.parseInt(orders.get(position).getStatus()) <= 2) {
                orderHolder.getCloseButton().setVisibility(View.VISIBLE);
            }else {
                orderHolder.getCloseButton().setVisibility(View.GONE);
            }
            // The pay button depends on the stage: 1 shows it as confirm contract, 2 as pay now
            // and 4 as confirm receipt; 0 or below, 3, and 5 or above hide it. For example, status
            // "4" hides the close button (4 > 2) and shows the pay button with the receipt label.
            if (Integer.parseInt(orders.get(position).getStatus()) <= 0) {
                orderHolder.getPayButton().setVisibility(View.GONE);
            }else if (Integer.parseInt(orders.get(position).getStatus()) == 1) {
                orderHolder.getPayButton().setVisibility(View.VISIBLE);
                orderHolder.getPayButton().setText("确认合同");
            }else if (Integer.parseInt(orders.get(position).getStatus()) == 2) {
                orderHolder.getPayButton().setVisibility(View.VISIBLE);
                orderHolder.getPayButton().setText("立即付款");
                // At status 2 the pay button stays visible only for order type "7". Any other type
                // hides it again, so status "2" with type "5" shows only the close button.
                if ("7".equals(orders.get(position).getOrderType())) {
                    orderHolder.getPayButton().setVisibility(View.VISIBLE);
                }else  {
                    orderHolder.getPayButton().setVisibility(View.GONE);
                }
            }else if (Integer.parseInt(orders.get(position).getStatus()) == 3) {
                orderHolder.getPayButton().setVisibility(View.GONE);
            }else if (Integer.parseInt(orders.get(position).getStatus()) == 4) {
                orderHolder.getPayButton().setVisibility(View.VISIBLE);
                orderHolder.getPayButton().setText("确认收货");
            }else if (Integer.parseInt(orders.get(position).getStatus()) >= 5) {
                orderHolder.getPayButton().setVisibility(View.GONE);
            }

            // Only the close button reports to the listener, with the position captured at this
            // bind.
            orderHolder.getCloseButton().setOnClickListener(view -> onActionClick(position, view));
        }
    }

    /**
     * Caches the card's views once; the three ShapeTextViews are the self badge and the two action
     * buttons.
     */
    public class OrderHolder extends RecyclerView.ViewHolder {
        private RecyclerView detailRecycler;
        private TextView orderNoView;
        private TextView sellerNameView;
        private TextView priceView;
        private TextView statusView;
        private ShapeTextView selfStateView;
        private ShapeTextView closeButton;
        private ShapeTextView payButton;

        public OrderHolder(View itemView) {
            super(itemView);
            detailRecycler = itemView.findViewById(R.id.itemRecycleView);
            orderNoView = itemView.findViewById(R.id.orderNoTv);
            sellerNameView = itemView.findViewById(R.id.selfTitle);
            selfStateView = itemView.findViewById(R.id.self_state);
            priceView = itemView.findViewById(R.id.priceTv);
            statusView = itemView.findViewById(R.id.stateTv);
            payButton = itemView.findViewById(R.id.payBtn);
            closeButton = itemView.findViewById(R.id.closeBtn);
        }

        public TextView getOrderNoView() {
            return orderNoView;
        }

        public TextView getSellerNameView() {
            return sellerNameView;
        }

        public TextView getPriceView() {
            return priceView;
        }

        public ShapeTextView getSelfStateView() {
            return selfStateView;
        }

        public TextView getStatusView(){
            return statusView;
        }

        public RecyclerView getDetailRecycler() { return detailRecycler; }

        public ShapeTextView getCloseButton() { return closeButton; }

        public ShapeTextView getPayButton() { return payButton; }

    }
}
