/*
 * Lists an order's goods items in a RecyclerView. Each row shows the goods data and, when the item
 * carries a nested quote from getBaoJiaInfo, a quote panel with mill, delivery area, price and
 * freight. The offerType string set through setOfferType decides, for every row, whether the quote
 * button is shown and which status icon or tip appears. setList stores the list and calls
 * notifyDataSetChanged, but setOfferType triggers no refresh, so the type should be set before
 * setList for the redraw to use it. Button clicks go through onOfferClick to the
 * OfferClickListener given by setListener, along with the row's position and bean.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsano.base.component.ShapeBackGroundView;
import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;
import com.valsano.user.model.OrderOfferBean;

import java.util.List;

/**
 * 订单详情-报价列表
 */
public class OrderOfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OrderOfferBean> offers;//报价信息list
    private Context context;
    private OfferClickListener listener;
    /**
     * onBindViewHolder handles the values "0" through "4". "0" shows the quote button and "1"
     * hides the button, the icon and the tip.
     */
    private String offerType;//报价标识,2已中标,3未中标,4暂停采购

    public OrderOfferAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return offers != null && offers.size() != 0 ? offers.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder type, so viewType is not consulted.
        View offerView = LayoutInflater.from(context).inflate(R.layout.good_order_detail_item_layout, null);
        return new OfferViewHolder(offerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Since the adapter is typed on the base ViewHolder, the cast is guarded and any other
        // holder type is left untouched.
        if (!(holder instanceof OfferViewHolder)) {
            return;
        }
        OfferViewHolder viewHolder = (OfferViewHolder) holder;

        // The parts are joined by two spaces, and an empty part becomes "" with its separators
        // kept, e.g. pm "P", empty cz and gg "G" gives "P    G".
        OfferViewHolder.getTitleText(viewHolder).setText((TextUtils.isEmpty(offers.get(position).getPm()) ? "" : offers.get(position).getPm()) + "  " + (TextUtils.isEmpty(offers.get(position).getCz()) ? "" : offers.get(position).getCz()) + "  " + (TextUtils.isEmpty(offers.get(position).getGg()) ? "" : offers.get(position).getGg()));
        // Ton and unit are concatenated without a space, e.g. "10" and "吨" give "采购量：10吨".
        OfferViewHolder.getTonText(viewHolder).setText("采购量："+offers.get(position).getTon()+offers.get(position).getUnit());
        OfferViewHolder.getFactoryText(viewHolder).setText("产地/厂家：" + offers.get(position).getProductArea());

        // Whether this nested quote exists chooses the button label and panel visibility here, and
        // it chooses between the tip and the icon for types "2" and "3" below.
        OrderOfferBean baoJiaInfo = offers.get(position).getBaoJiaInfo();

        // With no quote, the panel is hidden and the button invites a first quote.
        if (baoJiaInfo == null) {
            OfferViewHolder.getOfferLayout(viewHolder).setVisibility(View.GONE);
            OfferViewHolder.getOfferButton(viewHolder).setText("立即报价");
        } else {
            OfferViewHolder.getOfferLayout(viewHolder).setVisibility(View.VISIBLE);
            // A quote exists, so the button reads as edit.
            OfferViewHolder.getOfferButton(viewHolder).setText("编辑报价");
            OfferViewHolder.getFactoryNameText(viewHolder).setText("钢厂：" + (TextUtils.isEmpty(baoJiaInfo.getBjProductArea()) ? "" : baoJiaInfo.getBjProductArea()));
            OfferViewHolder.getAddressText(viewHolder).setText(TextUtils.isEmpty(baoJiaInfo.getBjDeliveryArea()) ? "" : baoJiaInfo.getBjDeliveryArea());
            OfferViewHolder.getPriceText(viewHolder).setText("报价：" + (TextUtils.isEmpty(baoJiaInfo.getQuotePrice()) ? "" : baoJiaInfo.getQuotePrice()) + "元/" + (TextUtils.isEmpty(offers.get(position).getUnit()) ? "" : offers.get(position).getUnit()));
            // Freight counts as absent when it is empty or exactly the string "0.00" or "0". The
            // comparison is by exact text, not by numeric value.
            if (TextUtils.isEmpty(baoJiaInfo.getFreight()) || "0.00".equals(baoJiaInfo.getFreight()) || "0".equals(baoJiaInfo.getFreight())) {
                OfferViewHolder.getShippingText(viewHolder).setVisibility(View.GONE);
            } else {
                OfferViewHolder.getShippingText(viewHolder).setVisibility(View.VISIBLE);
                String freight = baoJiaInfo.getFreight();
                // For example, freight "50" with unit "吨" shows "运费 50元/吨".
                OfferViewHolder.getShippingText(viewHolder).setText("运费 " + (TextUtils.isEmpty(freight) ? "" : freight + "元/" + offers.get(position).getUnit()));
            }
        }
        // For "0" the button is shown and for "1" to "4" it is hidden. The switch below sets this
        // same visibility for those values and also sets the status image and the tip.
        if ("0".equals(offerType)) {
            OfferViewHolder.getOfferButton(viewHolder).setVisibility(View.VISIBLE);
        } else if ("1".equals(offerType) || "2".equals(offerType) || "3".equals(offerType) || "4".equals(offerType)) {
            OfferViewHolder.getOfferButton(viewHolder).setVisibility(View.GONE);
        }
        // Each case sets the button, the image and the tip explicitly, so a recycled row does not
        // keep the previous item's status markers.
        switch (offerType) {
            case "0":
                OfferViewHolder.getOfferButton(viewHolder).setVisibility(View.VISIBLE);
                OfferViewHolder.getStateImage(viewHolder).setVisibility(View.GONE);
                OfferViewHolder.getZbTipsText(viewHolder).setVisibility(View.GONE);
                break;
            case "1":
                OfferViewHolder.getOfferButton(viewHolder).setVisibility(View.GONE);
                OfferViewHolder.getStateImage(viewHolder).setVisibility(View.GONE);
                OfferViewHolder.getZbTipsText(viewHolder).setVisibility(View.GONE);
                break;
            // Type "2" (won): with no quote the tip text shows and the icon is hidden; otherwise
            // the won icon is set as the image background.
            case "2":
                OfferViewHolder.getOfferButton(viewHolder).setVisibility(View.GONE);
                if (baoJiaInfo == null) {
                    OfferViewHolder.getZbTipsText(viewHolder).setVisibility(View.VISIBLE);
                    OfferViewHolder.getStateImage(viewHolder).setVisibility(View.GONE);
                } else {
                    OfferViewHolder.getZbTipsText(viewHolder).setVisibility(View.GONE);
                    OfferViewHolder.getStateImage(viewHolder).setVisibility(View.VISIBLE);
                    OfferViewHolder.getStateImage(viewHolder).setBackgroundResource(R.drawable.ic_zb);
                }
                break;
            // Type "3" (not won) follows the same quote/no-quote split as "2", using the not-won
            // drawable.
            case "3":
                OfferViewHolder.getOfferButton(viewHolder).setVisibility(View.GONE);
                if (baoJiaInfo == null) {
                    OfferViewHolder.getZbTipsText(viewHolder).setVisibility(View.VISIBLE);
                    OfferViewHolder.getStateImage(viewHolder).setVisibility(View.GONE);
                } else {
                    OfferViewHolder.getZbTipsText(viewHolder).setVisibility(View.GONE);
                    OfferViewHolder.getStateImage(viewHolder).setVisibility(View.VISIBLE);
                    OfferViewHolder.getStateImage(viewHolder).setBackgroundResource(R.drawable.ic_wzb);
                }
                break;
            // Type "4" (purchase paused) shows its icon whether or not a quote exists.
            case "4":
                OfferViewHolder.getOfferButton(viewHolder).setVisibility(View.GONE);
                OfferViewHolder.getZbTipsText(viewHolder).setVisibility(View.GONE);
                OfferViewHolder.getStateImage(viewHolder).setVisibility(View.VISIBLE);
                OfferViewHolder.getStateImage(viewHolder).setBackgroundResource(R.drawable.ic_stopquote);
                break;
        }

        // A new listener is set on every bind, replacing the one left by the row's previous item.
        // It reports the position passed to this bind.
        OfferViewHolder.getOfferButton(viewHolder).setOnClickListener(v -> onOfferClick(position,v));

    }

    public void setList(List<OrderOfferBean> offers) {
        this.offers = offers;
        notifyDataSetChanged();
    }

    public void setListener(OfferClickListener listener) {
        this.listener = listener;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    /**
     * The bean is looked up by position in the current list when the click happens, not when the
     * row was bound.
     */
    private void onOfferClick(int position, View offerButton) {
        listener.onOfferClicked(position, offers.get(position));
    }

    public interface OfferClickListener {
        void onOfferClicked(int position, OrderOfferBean bean);
    }

    /**
     * Holds one row's views, found once per inflated row. The static getters take the holder as an
     * argument and return its fields, and onBindViewHolder reaches every view through them.
     */
    public static class OfferViewHolder extends RecyclerView.ViewHolder {
        //商品信息相关
        private TextView titleText;
        private TextView tonText;
        private TextView factoryText;
        private ShapeTextView offerButton;
        //报价信息相关
        private ShapeBackGroundView offerLayout;
        private TextView factoryNameText;
        private TextView addressText;
        private TextView priceText;
        private TextView shippingText;
        //是否中标标识
        private ImageView stateImage;
        private TextView zbTipsText;

        /**
         * Each ID is looked up in the row layout inflated by onCreateViewHolder. An ID absent from
         * that layout leaves its field null.
         */
        public OfferViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.titleTv);
            tonText = (TextView) itemView.findViewById(R.id.tonTv);
            factoryText = (TextView) itemView.findViewById(R.id.factoryTv);
            offerButton = (ShapeTextView) itemView.findViewById(R.id.OfferBtn);

            offerLayout = (ShapeBackGroundView) itemView.findViewById(R.id.offerLayout);
            factoryNameText = (TextView) itemView.findViewById(R.id.factoryNameTv);
            addressText = (TextView) itemView.findViewById(R.id.addressTv);
            priceText = (TextView) itemView.findViewById(R.id.priceTv);
            shippingText = (TextView) itemView.findViewById(R.id.shippingTv);

            stateImage = (ImageView) itemView.findViewById(R.id.stateImg);
            zbTipsText = (TextView) itemView.findViewById(R.id.zbTipsTv);

        }

        /**
         * Each getter only returns a field of the given holder; no view lookup happens on bind.
         */
        public static TextView getTitleText(OfferViewHolder viewHolder) {
            return viewHolder.titleText;
        }

        public static TextView getTonText(OfferViewHolder viewHolder) {
            return viewHolder.tonText;
        }

        public static TextView getZbTipsText(OfferViewHolder viewHolder) {
            return viewHolder.zbTipsText;
        }

        public static TextView getFactoryText(OfferViewHolder viewHolder) {
            return viewHolder.factoryText;
        }

        public static ShapeBackGroundView getOfferLayout(OfferViewHolder viewHolder) {
            return viewHolder.offerLayout;
        }

        public static ShapeTextView getOfferButton(OfferViewHolder viewHolder) {
            return viewHolder.offerButton;
        }

        public static TextView getFactoryNameText(OfferViewHolder viewHolder) {
            return viewHolder.factoryNameText;
        }

        public static TextView getAddressText(OfferViewHolder viewHolder) {
            return viewHolder.addressText;
        }

        public static TextView getPriceText(OfferViewHolder viewHolder) {
            return viewHolder.priceText;
        }

        public static TextView getShippingText(OfferViewHolder viewHolder) {
            return viewHolder.shippingText;
        }

        public static ImageView getStateImage(OfferViewHolder viewHolder) {
            return viewHolder.stateImage;
        }
    }
}
