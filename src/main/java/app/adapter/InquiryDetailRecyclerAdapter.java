/*
 * Shows inquiry line items in a RecyclerView. Each row has a title and totals line, an offer form
 * whose opening and closing is handed to an AnimationConfig binder, and buttons that send the
 * entered price and address, with the item's source id, to an OfferActionListener.
 * onBindViewHolder reads items by position, binds the holder's delegate, swaps the price watcher
 * and sets button visibility from the item's price flag. setItems does not notify, so callers must
 * trigger a redraw after it, and setOfferListener must be called before any submit tap.
 */
package app.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import toasts.ToastHelper;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;
import com.valsano.user.model.InquiryDetailBean;

import app.ui.AnimationConfig;

import androidx.annotation.NonNull;

import java.util.List;

public class InquiryDetailRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<InquiryDetailBean> items;
    private Context context;
    private OfferActionListener offerListener;

    public InquiryDetailRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Exposes its views as public fields so the adapter binds them directly. Each holder gets its
     * own binder from AnimationConfig.create().newBinder() and, as an ItemActionTarget, is what
     * that binder opens and closes.
     */
    public class InquiryRecyclerViewHolder extends RecyclerView.ViewHolder implements AnimationConfig.ItemActionTarget {
        public ShapeTextView offerBtn;
        public ShapeTextView okBtn;
        public RelativeLayout offerLayout;
        public RelativeLayout itemLayout;
        public TextView titleTv;
        public TextView totalTv;
        public EditText priceEdit;
        public EditText  addressEdit;
        public RelativeLayout priceLayout;
        public ShapeTextView newBtn;
        public TextWatcher priceWatcher;

        public AnimationConfig.ItemActionBinder<InquiryRecyclerViewHolder> actionDelegate;



        public InquiryRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            offerBtn = itemView.findViewById(R.id.offerBtn);
            okBtn = itemView.findViewById(R.id.okBtn);
            offerLayout = itemView.findViewById(R.id.offerLayout);
            itemLayout = itemView.findViewById(R.id.itemLayout);
            titleTv = itemView.findViewById(R.id.titleTv);
            totalTv = itemView.findViewById(R.id.totalTv);
            priceEdit = itemView.findViewById(R.id.priceEdit);
            addressEdit = itemView.findViewById(R.id.addressEdit);
            priceLayout = itemView.findViewById(R.id.priceLayout);
            newBtn = itemView.findViewById(R.id.newBtn);
            actionDelegate = AnimationConfig.create().newBinder();

        }

        // 用于做动画的布局
        @Override
        public View getAnimatedView() {
            return offerLayout;
        }

        @Override
        public void onOpenChanged(boolean isOpen) {}

    }

    /**
     * Stores the list without notifying; the caller must call a notify method for rows to redraw.
     */
    public void setItems(List<InquiryDetailBean> items) {
        this.items = items;
    }

    public void setOfferListener(OfferActionListener offerListener) {
        this.offerListener = offerListener;
    }

    @Override
    public int getItemCount() {
        // Null and empty both give 0, so no row is bound while items is null.
        return items==null||items.size()==0 ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        InquiryRecyclerViewHolder holder = (InquiryRecyclerViewHolder)holder1;
        // Only the title field is shown here, with empty becoming "".
        holder.titleTv.setText(TextUtils.isEmpty(items.get(position).getTitle()) ? "" : items.get(position).getTitle());
        // Each present field carries a trailing " | ", and the tonnage gets a label; with area
        // "X", weight empty and ton "5" the text is "X | 总吨位：5".
        holder.totalTv.setText((TextUtils.isEmpty(items.get(position).getProductArea()) ? "" : (items.get(position).getProductArea() +" | "))  +
                (TextUtils.isEmpty(items.get(position).getCalcWeight()) ? "" : items.get(position).getCalcWeight()+" | ") +
                (TextUtils.isEmpty(items.get(position).getTon()) ? "" : ("总吨位：" + items.get(position).getTon())));

        // Hands the holder and the current position to its binder on every bind, because holders
        // are reused across positions.
        holder.actionDelegate.bind(holder,position);
        // Removes the previous bind's watcher, which captured an older position, so the setText
        // calls below do not run it.
        if (holder.priceWatcher != null) {
            holder.priceEdit.removeTextChangedListener(holder.priceWatcher);
        }

        // Here only "0" means unpriced. Any other value, including null, is treated as priced: the
        // fields are prefilled, the form is shown open, and only the new-price button appears.
        if ("0".equals(items.get(position).getIsHavePrice())) {
            holder.priceEdit.setText("");
            holder.addressEdit.setText("");
            holder.offerBtn.setVisibility(View.VISIBLE);
            holder.okBtn.setVisibility(View.GONE);
            holder.newBtn.setVisibility(View.GONE);
            holder.offerLayout.setVisibility(View.GONE);
        }else{
            holder.priceEdit.setText(items.get(position).getPrice());
            holder.addressEdit.setText(items.get(position).getProductArea());
            holder.offerBtn.setVisibility(View.GONE);
            holder.okBtn.setVisibility(View.GONE);
            holder.newBtn.setVisibility(View.VISIBLE);
            holder.offerLayout.setVisibility(View.VISIBLE);
        }

        // With an empty field, an unpriced row goes back to the offer button while a priced row
        // shows the OK button; any text shows the OK button in both cases.
        holder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    if ("0".equals(items.get(position).getIsHavePrice())) {
                        holder.offerBtn.setVisibility(View.VISIBLE);
                        holder.okBtn.setVisibility(View.GONE);
                        holder.newBtn.setVisibility(View.GONE);
                    }else {
                        holder.offerBtn.setVisibility(View.GONE);
                        holder.okBtn.setVisibility(View.VISIBLE);
                        holder.newBtn.setVisibility(View.GONE);
                    }
                } else {
                    holder.offerBtn.setVisibility(View.GONE);
                    holder.okBtn.setVisibility(View.VISIBLE);
                    holder.newBtn.setVisibility(View.GONE);
                }
            }
        };
        holder.priceEdit.addTextChangedListener(holder.priceWatcher);

        // OK validates the price through submitPrice, the offer button only asks the binder to
        // toggle the form, and the new-price button goes to submitNewPrice.
        holder.okBtn.setOnClickListener(view -> submitPrice(holder, position, view));

        holder.offerBtn.setOnClickListener(view -> {
            holder.actionDelegate.toggle(holder);
        });

        holder.newBtn.setOnClickListener(view -> submitNewPrice(holder,position,view));


    }

    /**
     * Rejects an empty price with a "please enter price" toast. Otherwise it passes the price, the
     * address and the item's quotation source id to offerListener, which must be set.
     */
    private void submitPrice(InquiryRecyclerViewHolder holder, int position, View view){
        if (TextUtils.isEmpty(holder.priceEdit.getText().toString())) {
            ToastHelper.show(context, "请输入价格");
            return;
        }
        offerListener.onOffer(holder.priceEdit.getText().toString(),
                holder.addressEdit.getText().toString(), items.get(position).getQuotationSourceID());
    }

    /**
     * Sends the field contents unchecked, so an empty price reaches the listener as an empty
     * string.
     */
    private void submitNewPrice(InquiryRecyclerViewHolder holder,int position, View view){
        offerListener.onOffer(holder.priceEdit.getText().toString(),
                holder.addressEdit.getText().toString(), items.get(position).getQuotationSourceID());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final InquiryRecyclerViewHolder holder;
        // Every view type uses the same layout. The view is inflated without a parent, so
        // RecyclerView attaches it later.
        View convertView = LayoutInflater.from(context).inflate(R.layout.inquiry_detail_item_layout, null);
        holder = new InquiryRecyclerViewHolder(convertView);

        return holder;
    }

    /**
     * onOffer receives the price text, the address text and the quotation source id, all as
     * strings.
     */
    public interface OfferActionListener{
        void onOffer(String price,String address,String sourceId);
        void onOfferClick();
    }

}
