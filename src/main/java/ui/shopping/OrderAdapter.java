/*
 * Binds a read-only list of ShoppingBean orders to rows that show a product title, a delivery
 * address, the unit price, the selected tonnage, a computed total and a product image. Every text
 * is built from string fields of the bean, with empty or null fields shown as blanks. Tonnage and
 * price are parsed as doubles to format the tonnage and compute the total, using the shared
 * formatters in FormatCache. The list is swapped in by setOrders, which does not notify the
 * adapter.
 */
package ui.shopping;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsano.shopping.R;
import com.valsano.shopping.model.ShoppingBean;

import androidx.annotation.NonNull;

import java.util.List;

import app.format.FormatCache;
import app.imageload.ImageLoader;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {
    private List<ShoppingBean> orders;
    private Context context;

    public OrderAdapter(Context context) {
        this.context = context;
    }

    public void setOrders(List<ShoppingBean> orders) {
        // Replaces the reference without notifying the adapter; the caller must refresh the list.
        this.orders = orders;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(context).inflate(R.layout.order_item_layout, parent, false);


        return new OrderViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        // The title is empty when the product area is empty; otherwise the area and the next four
        // fields are joined with two spaces, and a separator stays even when the field after it is
        // empty.
        holder.getTitleText(holder).setText(TextUtils.isEmpty(orders.get(position).getProductArea()) ? "" : (orders.get(position).getProductArea() + "  " +
                (TextUtils.isEmpty(orders.get(position).getPm()) ? "" : orders.get(position).getPm())
                + "  " +
                (TextUtils.isEmpty(orders.get(position).getCz()) ? "" : orders.get(position).getCz())
                + "  " +
                (TextUtils.isEmpty(orders.get(position).getGg()) ? "" : orders.get(position).getGg())
                + "  " +
                (TextUtils.isEmpty(orders.get(position).getCalcWeightStr()) ? "" : orders.get(position).getCalcWeightStr())));
        // The address is empty when the delivery area is empty; otherwise it is the area, two
        // spaces, and the stock areas or nothing.
        holder.getAddressText(holder).setText(TextUtils.isEmpty(orders.get(position).getDeliveryArea()) ? "" : (orders.get(position).getDeliveryArea() + "  " +
                (TextUtils.isEmpty(orders.get(position).getStockAreas()) ? "" : orders.get(position).getStockAreas())));
        // The per-ton suffix is always appended, so an empty price still shows the unit alone.
        holder.getSinglePriceText(holder).setText((TextUtils.isEmpty(orders.get(position).getPrice()) ? "" : orders.get(position).getPrice()) + "/吨");
        // An empty tonnage shows "0" with no unit; a non-numeric tonnage makes parseDouble throw
        // NumberFormatException.
        holder.getSelectTonText(holder).setText("已选：" + (TextUtils.isEmpty(orders.get(position).getEnterpriseCartTon()) ? "0" : (FormatCache.threeDecimalFormat.format(Double.parseDouble(orders.get(position).getEnterpriseCartTon())) + "吨")));
        // An empty or null tonnage or price gives a total of 0. A tonnage of "1.5" and a price of
        // "4000" give 6000.0 before formatting.
        holder.getTotalText(holder).setText("￥" + FormatCache.twoDecimalFormat.format(
                TextUtils.isEmpty(orders.get(position).getEnterpriseCartTon()) || TextUtils.isEmpty(orders.get(position).getPrice()) ? 0 :
                Double.parseDouble(orders.get(position).getEnterpriseCartTon())
                *
                Double.parseDouble(orders.get(position).getPrice())));
        // Hands the order's image path to ImageLoader, with the row's product image view as the
        // target.
        ImageLoader.with(context).load(orders.get(position).getImgPath())
                .into(holder.getProductImage(holder));
    }

    @Override
    public int getItemCount() {
        // Both a null list and an empty list give 0 items.
        return orders == null || orders.size() == 0 ? 0 : orders.size();

    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it changes whenever items shift.
        return position;
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private TextView addressText;
        private TextView singlePriceText;
        private TextView selectTonText;
        private TextView totalText;
        private ImageView productImage;

        /**
         * Each view is looked up once here, so the row layout must contain all six ids.
         */
        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.titleTv);
            selectTonText = (TextView) itemView.findViewById(R.id.selectTon);
            addressText = (TextView) itemView.findViewById(R.id.addressTv);
            singlePriceText = (TextView) itemView.findViewById(R.id.singlePrice);
            totalText = (TextView) itemView.findViewById(R.id.totalBtn);
            productImage = (ImageView) itemView.findViewById(R.id.productImg);
        }

        public static TextView getTitleText(OrderViewHolder instance) {
            return instance.titleText;
        }

        public static TextView getAddressText(OrderViewHolder instance) {
            return instance.addressText;
        }

        public static TextView getSinglePriceText(OrderViewHolder instance) {
            return instance.singlePriceText;
        }

        public static TextView getSelectTonText(OrderViewHolder instance) {
            return instance.selectTonText;
        }

        public static TextView getTotalText(OrderViewHolder instance) {
            return instance.totalText;
        }

        public static ImageView getProductImage(OrderViewHolder instance) {
            return instance.productImage;
        }
    }
}
