/*
 * Shows inquiry line items in a ListView with an inline offer form per row, and passes a submitted
 * price and address to a callback. getView reuses the row view and its tagged holder, rewrites the
 * title and totals, then sets button and form visibility from three things: whether the item
 * already has a price, whether its form was toggled open, and the adapter mode. Each bind replaces
 * the price field's text watcher, which keeps the buttons in step with typing. The click handlers
 * read price and address from the fields and the source id from the item at that position.
 * setOfferListener must be called before any OK or new-price button is tapped.
 */
package app.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.DialogUtil;
import toasts.ToastHelper;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;
import com.valsano.user.model.InquiryDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import anim.AnimationFactory;

public class InquiryDetailAdapter extends BaseAdapter {

    private List<InquiryDetailBean> items;
    private Map<Integer, View> viewCache = new HashMap<>();
    private Context context;
    private OfferCallback offerListener;
    /**
     * Only the value "2" is tested, and it hides every offer control. setMode does not notify, so
     * it takes effect on the next getView.
     */
    private String mode;

    public InquiryDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null || items.size() == 0 ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws when items is null or the position is out of range; ListView only asks for
        // positions below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final InquiryItemViewHolder holder;

        // A new row view is inflated and its views looked up only when the ListView has none to
        // reuse; otherwise the holder stored as the tag supplies them.
        if (convertView == null) {
            holder = new InquiryItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.inquiry_detail_item_layout, null);
            holder.setOfferBtn(convertView.findViewById(R.id.offerBtn));
            holder.setOfferLayout(convertView.findViewById(R.id.offerLayout));
            holder.setItemLayout(convertView.findViewById(R.id.itemLayout));
            holder.setTitleTv(convertView.findViewById(R.id.titleTv));
            holder.setTotalTv(convertView.findViewById(R.id.totalTv));
            holder.setPriceEdit(convertView.findViewById(R.id.priceEdit));
            holder.setAddressEdit(convertView.findViewById(R.id.addressEdit));
            holder.setOkBtn(convertView.findViewById(R.id.okBtn));
            holder.setPriceLayout(convertView.findViewById(R.id.priceLayout));
            holder.setNewBtn(convertView.findViewById(R.id.newBtn));
            convertView.setTag(holder);
        } else {
            holder = (InquiryItemViewHolder) convertView.getTag();
        }
        // The watcher from the previous bind captured an older position. Removing it before the
        // setText calls below stops those calls from running it and switching this row's buttons
        // by the wrong item.
        if (holder.priceWatcher != null) {
            holder.getPriceEdit().removeTextChangedListener(holder.priceWatcher);
        }

        // Joins the four name fields with two spaces, turning empty ones into "" but keeping every
        // separator, so pm "A", cz empty, gg "C" and length empty give "A    C  ".
        holder.getTitleTv().setText((TextUtils.isEmpty(items.get(position).getPm()) ? "" : items.get(position).getPm()) + "  " +
                (TextUtils.isEmpty(items.get(position).getCz()) ? "" : items.get(position).getCz()) + "  " +
                (TextUtils.isEmpty(items.get(position).getGg()) ? "" : items.get(position).getGg()) + "  " +
                (TextUtils.isEmpty(items.get(position).getLength()) ? "" : items.get(position).getLength())
        );
        // Each present field carries its own trailing " | ", and the tonnage gets the "总吨位："
        // label; with area "X", weight "Y" and an empty ton the text is "X | Y | ".
        holder.getTotalTv().setText((TextUtils.isEmpty(items.get(position).getProductArea()) ? "" : (items.get(position).getProductArea() + " | ")) +
                (TextUtils.isEmpty(items.get(position).getCalcWeight()) ? "" : items.get(position).getCalcWeight() + " | ") +
                (TextUtils.isEmpty(items.get(position).getTon()) ? "" : "总吨位：" + items.get(position).getTon()));

        // Only the exact string "1" counts as already priced: the fields are prefilled and only
        // the new-price button shows. Any other value, including null, clears the fields and shows
        // the offer button. The form then opens only if the item's touch flag is set, so the open
        // state lives in the data and survives view reuse.
        if ("1".equals(items.get(position).getIsHavePrice())) {
            holder.getPriceEdit().setText(items.get(position).getPrice());
            holder.getAddressEdit().setText(items.get(position).getProductArea());
            holder.getOfferBtn().setVisibility(View.GONE);
            holder.getOkBtn().setVisibility(View.GONE);
            holder.getNewBtn().setVisibility(View.VISIBLE);
            holder.getOfferLayout().setVisibility(View.VISIBLE);
        } else {
            holder.getPriceEdit().setText("");
            holder.getAddressEdit().setText("");
            holder.getOfferBtn().setVisibility(View.VISIBLE);
            holder.getOkBtn().setVisibility(View.GONE);
            holder.getNewBtn().setVisibility(View.GONE);
            if (items.get(position).isTouch()) {
                holder.getOfferLayout().setVisibility(View.VISIBLE);
            } else {
                holder.getOfferLayout().setVisibility(View.GONE);
            }
        }

        // Runs after the branch above, so mode "2" overrides it and hides all offer controls
        // whatever the item's price state.
        if ("2".equals(mode)) {
            holder.getOfferBtn().setVisibility(View.GONE);
            holder.getOkBtn().setVisibility(View.GONE);
            holder.getNewBtn().setVisibility(View.GONE);
            holder.getOfferLayout().setVisibility(View.GONE);
        }

        // Built fresh on each bind so it captures this position and holder, and added only after
        // the fields are filled so the prefill does not trigger it. For a priced row it keeps only
        // the new-price button. Otherwise an empty field shows the offer button, and any text
        // swaps it for the OK button.
        holder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if ("1".equals(items.get(position).getIsHavePrice())) {
                    holder.getOfferBtn().setVisibility(View.GONE);
                    holder.getOkBtn().setVisibility(View.GONE);
                    holder.getNewBtn().setVisibility(View.VISIBLE);
                } else {
                    if (TextUtils.isEmpty(s.toString())) {
                        holder.getOfferBtn().setVisibility(View.VISIBLE);
                        holder.getOkBtn().setVisibility(View.GONE);
                        holder.getNewBtn().setVisibility(View.GONE);
                    } else {
                        holder.getOfferBtn().setVisibility(View.GONE);
                        holder.getOkBtn().setVisibility(View.VISIBLE);
                        holder.getNewBtn().setVisibility(View.GONE);
                    }
                }
            }
        };
        holder.getPriceEdit().addTextChangedListener(holder.priceWatcher);

        // Both submit buttons refuse an empty price with a "please enter price" toast. Otherwise
        // they call DialogUtil.onSubmit with the button and hand the price, the address text and
        // the item's quotation source id to the callback. offerListener must be set, or the call
        // throws NullPointerException.
        holder.getOkBtn().setOnClickListener(v -> {
            if (TextUtils.isEmpty(holder.getPriceEdit().getText().toString())) {
                ToastHelper.show(context, "请输入价格");
                return;
            }
            DialogUtil.onSubmit(holder.getOkBtn());
            offerListener.onOffer(holder.getPriceEdit().getText().toString(),
                    holder.getAddressEdit().getText().toString(), items.get(position).getQuotationSourceID());
        });

        // Same check and submission as the OK button, for rows that already have a price.
        holder.getNewBtn().setOnClickListener(v -> {
            if (TextUtils.isEmpty(holder.getPriceEdit().getText().toString())) {
                ToastHelper.show(context, "请输入价格");
                return;
            }
            DialogUtil.onSubmit(holder.getNewBtn());
            offerListener.onOffer(holder.getPriceEdit().getText().toString(),
                    holder.getAddressEdit().getText().toString(), items.get(position).getQuotationSourceID());
        });

        // Flips the item's touch flag. Opening shows the form with the animation from
        // AnimationFactory.showAnimation, and closing hides it at once. Because the flag is stored
        // on the item, the next getView restores the same state.
        holder.getOfferBtn().setOnClickListener(v -> {
            items.get(position).setTouch(!items.get(position).isTouch());
            if (items.get(position).isTouch()) {
                holder.getOfferLayout().setAnimation(AnimationFactory.showAnimation());
                holder.getOfferLayout().setVisibility(View.VISIBLE);
            } else {
                holder.getOfferLayout().setVisibility(View.GONE);
            }

        });

        return convertView;
    }

    /**
     * Keeps the caller's list as given and redraws; null gives an empty list.
     */
    public void setItems(List<InquiryDetailBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOfferListener(OfferCallback offerListener) {
        this.offerListener = offerListener;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Receives the typed price, the address field text (which starts as the item's product area
     * for priced rows) and the item's quotation source id.
     */
    public interface OfferCallback {
        void onOffer(String price, String address, String sourceID);
    }

    /**
     * Stored as the row view's tag so rebinding skips findViewById. priceWatcher holds the
     * listener added by the last bind so the next bind can remove it.
     */
    public class InquiryItemViewHolder {
        private ShapeTextView offerBtn;
        private RelativeLayout offerLayout;
        private RelativeLayout itemLayout;
        private TextView titleTv;
        private TextView totalTv;
        private EditText priceEdit;
        private EditText addressEdit;
        private ShapeTextView okBtn;
        private RelativeLayout priceLayout;
        private ShapeTextView newBtn;
        private TextWatcher priceWatcher;

        public ShapeTextView getOfferBtn() {
            return offerBtn;
        }

        public void setOfferBtn(ShapeTextView offerBtn) {
            this.offerBtn = offerBtn;
        }

        public RelativeLayout getOfferLayout() {
            return offerLayout;
        }

        public void setOfferLayout(RelativeLayout offerLayout) {
            this.offerLayout = offerLayout;
        }

        public void setItemLayout(RelativeLayout itemLayout) {
            this.itemLayout = itemLayout;
        }

        public TextView getTitleTv() {
            return titleTv;
        }

        public void setTitleTv(TextView titleTv) {
            this.titleTv = titleTv;
        }

        public TextView getTotalTv() {
            return totalTv;
        }

        public void setTotalTv(TextView totalTv) {
            this.totalTv = totalTv;
        }

        public EditText getPriceEdit() {
            return priceEdit;
        }

        public void setPriceEdit(EditText priceEdit) {
            this.priceEdit = priceEdit;
        }

        public EditText getAddressEdit() {
            return addressEdit;
        }

        public void setAddressEdit(EditText addressEdit) {
            this.addressEdit = addressEdit;
        }

        public ShapeTextView getOkBtn() {
            return okBtn;
        }

        public void setOkBtn(ShapeTextView okBtn) {
            this.okBtn = okBtn;
        }

        public void setPriceLayout(RelativeLayout priceLayout) {
            this.priceLayout = priceLayout;
        }

        public ShapeTextView getNewBtn() {
            return newBtn;
        }

        public void setNewBtn(ShapeTextView newBtn) {
            this.newBtn = newBtn;
        }
    }
}
