/*
 * Shows the product lines of one order in a nested RecyclerView, one row per OrderDetailBean.
 * OrderAdapter creates one instance per order card and calls setItems, setOrderId and setStatus
 * before attaching it. None of these setters notify, and their values are read while binding,
 * which starts after setAdapter. Each row shows an image, a title joined from four product fields,
 * the delivery and stock areas, a unit price and a quantity line. Tapping a row opens the same
 * order detail screen as tapping the card.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsano.user.R;
import com.valsano.user.model.OrderDetailBean;
import com.valsano.user.ui.MyOrderDetailActivity;

import java.util.List;

import app.imageload.ImageLoader;

public class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    public List<OrderDetailBean> items;
    /**
     * Id of the parent order; rows get a click listener only while it is non-empty.
     */
    private String orderId;
    private String status;

    public  OrderDetailAdapter(Context context){
        this.context = context;
    }

    /**
     * item点击监听
     */
    private void onItemClick(View view) {
        openOrderDetail();
    }

    /**
     * 打开详情页
     */
    private void openOrderDetail(){
        // Every row opens the detail for the parent order rather than for the single line, which
        // is why no position is needed.
        Intent intent = new Intent(context, MyOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    /**
     * 设置数据源
     * @param items
     */
    public void setItems(List<OrderDetailBean> items) {
        this.items = items;
    }

    /**
     * 设置订单id
     * @param orderId
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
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
        if (items == null || items.size() == 0) {
            return 0;
        }else {
            return items.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderDetailHolder) {
            OrderDetailHolder detailHolder = (OrderDetailHolder)holder;

            // The divider separates rows, so it is hidden above the first row and shown again on
            // recycled holders at later positions.
            if (position == 0) {
                detailHolder.getDividerView().setVisibility(View.GONE);
            }else {
                detailHolder.getDividerView().setVisibility(View.VISIBLE);
            }

            // Hands the image path to the app's ImageLoader, which places the result in the row's
            // product image view.
            ImageLoader.with(context)
                    .load(items.get(position).getImgPath())
                    .into(detailHolder.getProductImageView());                     // 加载到ImageView

            // The title joins product area, pm, cz and height with two spaces each. Empty fields
            // are blanked but their separators stay, so with only area "A" and height "10" the
            // text is "A", six spaces, then "10".
            detailHolder.getTitleView().setText(new StringBuilder().
                    append(TextUtils.isEmpty(items.get(position).getProductArea())?"":items.get(position).getProductArea()).append("  ")
                    .append(TextUtils.isEmpty(items.get(position).getPm())?"":items.get(position).getPm()).append("  ")
                    .append(TextUtils.isEmpty(items.get(position).getCz())?"":items.get(position).getCz()).append("  ")
                    .append(TextUtils.isEmpty(items.get(position).getHeight())?"":items.get(position).getHeight()).toString());
            // The address joins delivery area and stock area with two spaces, blanking whichever
            // is empty.
            detailHolder.getAddressView().setText(new StringBuilder().append(TextUtils.isEmpty(items.get(position)
                    .getDeliveryArea())?"":
                    items.get(position).getDeliveryArea()).append("  ")
                    .append(TextUtils.isEmpty(items.get(position).getStockArea())?"":
                    items.get(position).getStockArea()).toString());
            // The price gets the per-ton suffix only when a price is present.
            detailHolder.getPriceView().setText(TextUtils.isEmpty(items.get(position).getReallyPrice())?"":
                    items.get(position).getReallyPrice() + "/吨");
            // The quantity line reads x{quantity}{unit}, two spaces, then ({buyTons}吨). Quantity
            // "3", unit "pcs" and buyTons "10" give "x3pcs  (10吨)". A quantity that is empty or
            // "0" drops the first part, and an empty buyTons leaves the parentheses empty.
            detailHolder.getTonView().setText(new StringBuilder()
                    .append(TextUtils.isEmpty(items.get(position).getQuantity())|| "0".equals(items.get(position).getQuantity())?"":"x"+items.get(position)
                . getQuantity() + items.get(position).getUnit()).append("  ")
                    .append("(").append(TextUtils.isEmpty(items.get(position).getBuyTons())?"":items.get(position).getBuyTons() + "吨").append(")")
                    .toString());
            // Rows are tappable only when an order id was supplied.
            if (!TextUtils.isEmpty(orderId)) {
                detailHolder.itemView.setOnClickListener(view -> onItemClick(view));
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, because RecyclerView adds the view
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.order_child_item_layout, parent, false);
        return new OrderDetailHolder(view);
    }

    public class OrderDetailHolder extends RecyclerView.ViewHolder{
        private View dividerView;
        private TextView titleView;
        private TextView addressView;
        private TextView priceView;
        private TextView tonView;
        private ImageView productImageView;

        public OrderDetailHolder(View view) {
            super(view);
            dividerView = view.findViewById(R.id.line);
            titleView = view.findViewById(R.id.titleTv);
            addressView = view.findViewById(R.id.addressTv);
            priceView = view.findViewById(R.id.singlePrice);
            tonView = view.findViewById(R.id.tonTv);
            productImageView = view.findViewById(R.id.productImg);
        }

        public View getDividerView() {
            return dividerView;
        }

        public ImageView getProductImageView() {
            return productImageView;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getAddressView() {
            return addressView;
        }

        public TextView getPriceView() {
            return priceView;
        }

        public TextView getTonView() {
            return tonView;
        }
    }
}
