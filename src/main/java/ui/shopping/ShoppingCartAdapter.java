/*
 * Binds shopping-cart entries to RecyclerView rows and turns row taps into ItemActionListener
 * callbacks. The host supplies the list, edit mode and listener, then refreshes the adapter. In
 * normal mode the checkbox toggles each entry's selected flag; in edit mode it toggles the deleted
 * flag, and every row is redrawn after each toggle. Row text is built from the entry's string
 * fields, with empty fields falling back to blanks or zeros. Quantity and tonnage taps only report
 * the row position, leaving any change of amounts to the listener.
 */
package ui.shopping;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.format.FormatCache;
import app.imageload.ImageLoader;

import com.valsano.base.component.ShapeBackGroundRelationView;
import com.valsano.shopping.R;
import com.valsano.shopping.model.ShoppingBean;

import java.util.List;

public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.ShoppingViewHolder> {

    /**
     * Held by reference from setItems. getItemCount treats null as empty, and the toggles change
     * these beans directly.
     */
    private List<ShoppingBean> items;
    private Context context;
    /**
     * Decides which flag the checkbox shows and flips, and which overlay ineffective rows get. A
     * change takes effect only after the host rebinds.
     */
    private boolean editMode;
    /**
     * Must be set before any row is tapped, since every click handler calls it without a null
     * check.
     */
    public ItemActionListener actionListener;


    public ShoppingCartAdapter(Context context) {
        this.context = context;


    }

    @NonNull
    @Override
    public ShoppingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShoppingViewHolder(LayoutInflater.from(context).inflate(R.layout.shopping_item_layout, parent, false));
    }

    public void setItems(List<ShoppingBean> items){
        this.items = items;
    }

    public void setEditMode(boolean editMode){
        this.editMode = editMode;
    }

    public void setActionListener(ItemActionListener actionListener){
        this.actionListener = actionListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ShoppingViewHolder holder, int position) {
        // without a product area the whole title stays empty
        ShoppingViewHolder.getTitleText(holder).setText(TextUtils.isEmpty(items.get(position).getProductArea())?"":items.get(position).getProductArea() + "  " + (TextUtils.isEmpty(items.get(position).getPm())?"":items.get(position).getPm())
                + "  " + (TextUtils.isEmpty(items.get(position).getCz())?"":items.get(position).getCz())
                + "  " + (TextUtils.isEmpty(items.get(position).getGg())?"":items.get(position).getGg())
                + "  " + (TextUtils.isEmpty(items.get(position).getCalcWeightStr())?"":items.get(position).getCalcWeightStr()));

        // As with the title, an empty delivery area blanks the whole line, stock areas included,
        // because the ternary covers the entire concatenation.
        ShoppingViewHolder.getAddressText(holder).setText(TextUtils.isEmpty(items.get(position).getDeliveryArea())?"":items.get(position).getDeliveryArea() + "  " + (TextUtils.isEmpty(items.get(position).getStockAreas())?"":items.get(position).getStockAreas()));

        ShoppingViewHolder.getSinglePriceText(holder).setText(TextUtils.isEmpty(items.get(position).getPrice())?"":items.get(position).getPrice());

        // An empty tonnage shows "0". Otherwise the string is parsed as a double and formatted
        // with FormatCache.threeDecimalFormat, so non-numeric text throws.
        ShoppingViewHolder.getTonnageText(holder).setText(TextUtils.isEmpty(items.get(position).getEnterpriseCartTon())?"0":FormatCache.threeDecimalFormat.format(Double.parseDouble(items.get(position).getEnterpriseCartTon())));

        ShoppingViewHolder.getMaxTonText(holder).setText("可供量：" + (TextUtils.isEmpty(items.get(position).getRemainTon())?"" : FormatCache.threeDecimalFormat.format(Double.parseDouble(items.get(position).getRemainTon()))));

        // Total is price times tonnage, e.g. price "3500" and tonnage "2.5" give 8750 formatted
        // with twoDecimalFormat. Either field empty shows "0.00".
        ShoppingViewHolder.getTotalPriceText(holder).setText("共计：￥" + (TextUtils.isEmpty(items.get(position).getPrice()) || TextUtils.isEmpty(items.get(position).getEnterpriseCartTon())?"0.00":FormatCache.twoDecimalFormat.format(Double.parseDouble(items.get(position).getPrice()) * Double.parseDouble(items.get(position).getEnterpriseCartTon()))));
        // The checkbox mirrors only one flag per mode, so an entry can be both selected and marked
        // for deletion without either showing the other.
        if(editMode){
            ShoppingViewHolder.getCheckbox(holder).setBackgroundResource(items.get(position).isDeleted() ? R.drawable.shopping_checkbox_selected : R.drawable.shopping_checkbox_unselected);
        }else{
            ShoppingViewHolder.getCheckbox(holder).setBackgroundResource(items.get(position).isSelected() ? R.drawable.shopping_checkbox_selected : R.drawable.shopping_checkbox_unselected);
        }

        if(!editMode){
            // The lambdas capture the bind-time position. They stay correct because every toggle
            // calls notifyDataSetChanged, which rebinds all rows.
            ShoppingViewHolder.getCheckbox(holder).setOnClickListener(v -> onCheckboxClick(position, v));
        }else{
            ShoppingViewHolder.getCheckbox(holder).setOnClickListener(v -> onDeleteClick(position, v));
        }

        ImageLoader.with(context).load(items.get(position).getImgPath()).into(ShoppingViewHolder.getProductImage(holder));
        // An entry with isEffective "0" gets the lose overlay in normal mode and the delete-lose
        // overlay in edit mode. Only the visible overlay is clickable, and effective entries hide
        // both.
        if("0".equals(items.get(position).getIsEffective()) && !editMode){
            ShoppingViewHolder.getLoseLayout(holder).setVisibility(View.VISIBLE);
            ShoppingViewHolder.getDeleteLoseLayout(holder).setVisibility(View.GONE);
            ShoppingViewHolder.getLoseLayout(holder).setClickable(true);
            ShoppingViewHolder.getDeleteLoseLayout(holder).setClickable(false);
        }else{
            if("0".equals(items.get(position).getIsEffective()) && editMode){
                ShoppingViewHolder.getLoseLayout(holder).setVisibility(View.GONE);
                ShoppingViewHolder.getDeleteLoseLayout(holder).setVisibility(View.VISIBLE);
                ShoppingViewHolder.getDeleteLoseLayout(holder).setClickable(true);
                ShoppingViewHolder.getLoseLayout(holder).setClickable(false);
            }else{
                ShoppingViewHolder.getLoseLayout(holder).setVisibility(View.GONE);
                ShoppingViewHolder.getDeleteLoseLayout(holder).setVisibility(View.GONE);
                ShoppingViewHolder.getDeleteLoseLayout(holder).setClickable(false);
                ShoppingViewHolder.getLoseLayout(holder).setClickable(false);
            }
        }

        // None of these three handlers changes the bean; each only passes the position to the
        // listener.
        ShoppingViewHolder.getMinusButton(holder).setOnClickListener(v -> onMinusClick(position, v));

        ShoppingViewHolder.getAddButton(holder).setOnClickListener(v -> onAddClick(position, v));

        ShoppingViewHolder.getTonnageText(holder).setOnClickListener(v -> onTonnageClick(position, v));
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty one.
        return items != null && items.size() != 0 ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids shift when entries are inserted or removed.
        return position;
    }

    private void onCheckboxClick(int position, View view) {
        toggleSelected(position);
    }

    private void onDeleteClick(int position, View view) {
        toggleDeleted(position);
    }

    /**
     * Flips the flag, redraws, then reports the position, so the listener sees the new value.
     */
    private void toggleSelected(int position) {
        items.get(position).setSelected(!items.get(position).isSelected());
        notifyDataSetChanged();
        actionListener.onSelectChanged(position);
    }

    /**
     * Reports no position, so the listener has to read the deleted flags to know which entries are
     * marked.
     */
    private void toggleDeleted(int position) {
        items.get(position).setDeleted(!items.get(position).isDeleted());
        actionListener.onDeleteChanged();
        notifyDataSetChanged();
    }

    private void onTonnageClick(int position, View v) {
        actionListener.onTonnageChanged(position);
    }

    private void onAddClick(int position, View v) {
        actionListener.add(position);
    }

    private void onMinusClick(int position, View v) {
        actionListener.onMinusChanged(position);
    }

    /**
     * Looks up every row view once at creation; the static accessors let onBindViewHolder reach
     * them.
     */
    public class ShoppingViewHolder extends RecyclerView.ViewHolder{

        private TextView checkbox, titleText, addressText, singlePriceText, maxTonText, totalPriceText, tonnageText;
        private ImageView minusButton, addButton, productImage;
        private ShapeBackGroundRelationView itemLayout;
        private RelativeLayout loseLayout, deleteLoseLayout;
        public ShoppingViewHolder(@NonNull View itemView) {
            super(itemView);
            checkbox = itemView.findViewById(R.id.checkboxBtn);
            titleText = itemView.findViewById(R.id.titleTv);
            addressText = itemView.findViewById(R.id.addressTv);
            singlePriceText = itemView.findViewById(R.id.singlePrice);
            maxTonText = itemView.findViewById(R.id.maxTonTv);
            totalPriceText = itemView.findViewById(R.id.totalPriceTv);
            tonnageText = itemView.findViewById(R.id.tonnageBtn);
            minusButton = itemView.findViewById(R.id.minusBtn);
            addButton = itemView.findViewById(R.id.addBtn);
            productImage = itemView.findViewById(R.id.productImg);
            itemLayout = itemView.findViewById(R.id.itemLayout);
            loseLayout = itemView.findViewById(R.id.loseView);
            deleteLoseLayout = itemView.findViewById(R.id.deleteLoseView);
        }

        public static TextView getTitleText(ShoppingViewHolder holder) {
            return holder.titleText;
        }

        public static TextView getAddressText(ShoppingViewHolder holder) {
            return holder.addressText;
        }

        public static ImageView getMinusButton(ShoppingViewHolder holder) {
            return holder.minusButton;
        }

        public static ImageView getAddButton(ShoppingViewHolder holder) {
            return holder.addButton;
        }

        public static TextView getSinglePriceText(ShoppingViewHolder holder) {
            return holder.singlePriceText;
        }

        public static TextView getTonnageText(ShoppingViewHolder holder) {
            return holder.tonnageText;
        }

        public static TextView getMaxTonText(ShoppingViewHolder holder) {
            return holder.maxTonText;
        }

        public static TextView getTotalPriceText(ShoppingViewHolder holder) {
            return holder.totalPriceText;
        }

        public static TextView getCheckbox(ShoppingViewHolder holder) {
            return holder.checkbox;
        }

        public static ImageView getProductImage(ShoppingViewHolder holder) {
            return holder.productImage;
        }

        public static RelativeLayout getLoseLayout(ShoppingViewHolder holder) {
            return holder.loseLayout;
        }

        public static RelativeLayout getDeleteLoseLayout(ShoppingViewHolder holder) {
            return holder.deleteLoseLayout;
        }
    }

    public interface ItemActionListener{
        void onSelectChanged(int position);
        void onDeleteChanged();
        void onTonnageChanged(int position);
        void add(int position);
        void onMinusChanged(int position);
    }
}
