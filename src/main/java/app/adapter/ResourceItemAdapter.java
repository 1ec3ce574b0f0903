/*
 * Binds a list of SteelResourceBean rows to a multi-column row layout, one TextView per field plus
 * a state label and a colourable row container. getView inflates or reuses a row and caches its
 * views in a ResourceItemHolder kept as the view's tag. It then rewrites every text, colour and
 * click listener from the bean at that position, so a recycled row keeps nothing from the row it
 * showed before. Clicks on the price, tonnes and whole-row views go to one ResourceItemListener
 * with the row position, and the locked flag can hold back only the whole-row click. The list
 * comes in through setItems and the listener through setListener, which must be set before any
 * click arrives.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsano.user.R;
import com.valsano.user.model.SteelResourceBean;

import java.util.List;

public class ResourceItemAdapter extends BaseAdapter {
    /**
     * Kept to look up colour resources while binding; the inflater is derived from it once, in the
     * constructor.
     */
    private Context context;
    /**
     * Held by reference from setItems, so changes the caller makes to this list appear on the next
     * getView call.
     */
    private List<SteelResourceBean> items;
    private LayoutInflater inflater;
    /**
     * Receives price, tonnes and row clicks; it stays null until setListener is called, and each
     * click handler calls it directly.
     */
    private ResourceItemListener listener;
    // When set, clicks on the whole item are ignored
    private boolean locked;

    public ResourceItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // A null list, as before setItems, counts as empty, so the adapter reports no rows until
        // data is supplied.
        return (items != null && items.size() != 0) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean as Object; the position must lie in 0..getCount()-1, or List.get throws
        // IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an item's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResourceItemHolder holder;
        // First use of a row: inflate the layout once and cache each child lookup in a holder, so
        // later binds of the recycled view skip findViewById.
        if (convertView == null) {
            holder = new ResourceItemHolder();
            convertView = inflater.inflate(R.layout.resource_item_layout, null);
            ResourceItemHolder.setTonnes(holder, (TextView) convertView.findViewById(R.id.tonnesTv));
            ResourceItemHolder.setProductArea(holder, (TextView) convertView.findViewById(R.id.factoryTv));
            ResourceItemHolder.setStockArea(holder, (TextView) convertView.findViewById(R.id.cangKuTv));
            ResourceItemHolder.setCalcWeight(holder, (TextView) convertView.findViewById(R.id.jiZhongTv));
            ResourceItemHolder.setPrice(holder, (TextView) convertView.findViewById(R.id.priceTv));
            ResourceItemHolder.setHeight(holder, (TextView) convertView.findViewById(R.id.lengthTv));
            ResourceItemHolder.setSpec(holder, (TextView) convertView.findViewById(R.id.formatTv));
            ResourceItemHolder.setMaterial(holder, (TextView) convertView.findViewById(R.id.materialTv));
            ResourceItemHolder.setProductName(holder, (TextView) convertView.findViewById(R.id.productNameTv));
            ResourceItemHolder.setItemLayout(holder, (LinearLayout) convertView.findViewById(R.id.itemLayout));
            ResourceItemHolder.setState(holder, (TextView) convertView.findViewById(R.id.stateTv));
            ResourceItemHolder.setDeliveryArea(holder, (TextView) convertView.findViewById(R.id.addressTv));
            // The holder rides on the view's tag; the else branch depends on every convertView
            // having been built by this branch.
            convertView.setTag(holder);
        } else {
            holder = (ResourceItemHolder) convertView.getTag();
        }
        // Paint.setFlags replaces the whole flag set, anti-aliasing included, so the underline
        // goes on first and anti-aliasing is turned back on right after; swapping the two calls
        // would leave the text aliased.
        ResourceItemHolder.getPrice(holder).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ResourceItemHolder.getPrice(holder).getPaint().setAntiAlias(true);
        ResourceItemHolder.getTonnes(holder).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ResourceItemHolder.getTonnes(holder).getPaint().setAntiAlias(true);
        // An empty bgColor gives a white row. Otherwise the string goes through Color.parseColor,
        // which throws IllegalArgumentException for a format it does not accept, so a non-empty
        // value must be in a form such as #RRGGBB.
        ResourceItemHolder.getItemLayout(holder).setBackgroundColor(TextUtils.isEmpty(items.get(position).getBgColor()) ? context.getResources().getColor(R.color.white)
                : Color.parseColor(items.get(position).getBgColor()));
        // Each field falls back to an empty string when its bean value is null or empty, which
        // also clears text left over from the row this view showed before.
        ResourceItemHolder.getProductArea(holder).setText(TextUtils.isEmpty(items.get(position).getProductArea()) ? "" : items.get(position).getProductArea());
        ResourceItemHolder.getProductName(holder).setText(TextUtils.isEmpty(items.get(position).getPm()) ? "" : items.get(position).getPm());
        ResourceItemHolder.getMaterial(holder).setText(TextUtils.isEmpty(items.get(position).getCz()) ? "" : items.get(position).getCz());
        ResourceItemHolder.getSpec(holder).setText(TextUtils.isEmpty(items.get(position).getGg()) ? "" : items.get(position).getGg());
        ResourceItemHolder.getHeight(holder).setText(TextUtils.isEmpty(items.get(position).getHeight()) ? "" : items.get(position).getHeight());
        ResourceItemHolder.getPrice(holder).setText(TextUtils.isEmpty(items.get(position).getPrice()) ? "" : items.get(position).getPrice());
        ResourceItemHolder.getTonnes(holder).setText(TextUtils.isEmpty(items.get(position).getTon()) ? "" : items.get(position).getTon());
        ResourceItemHolder.getCalcWeight(holder).setText(TextUtils.isEmpty(items.get(position).getCalcWeight()) ? "" : items.get(position).getCalcWeight());
        ResourceItemHolder.getStockArea(holder).setText(TextUtils.isEmpty(items.get(position).getStockArea()) ? "" : items.get(position).getStockArea());
        ResourceItemHolder.getDeliveryArea(holder).setText(TextUtils.isEmpty(items.get(position).getDeliveryArea()) ? "" : items.get(position).getDeliveryArea());

        // The publish flag is compared as a string: "0" and "1" choose the first two fixed labels,
        // and any other value, null included, shows the third.
        if ("0".equals(items.get(position).getIsPubLish())) {
            ResourceItemHolder.getState(holder).setText("未发布");
        } else if ("1".equals(items.get(position).getIsPubLish())) {
            ResourceItemHolder.getState(holder).setText("已发布");
        } else {
            ResourceItemHolder.getState(holder).setText("全部");
        }
        // Text colour follows the background choice above: the default white row gets the
        // resource_item_text colour, and a row with its own bgColor gets white text. Both branches
        // set all eleven views, so a recycled row cannot keep the previous row's colour.
        if (TextUtils.isEmpty(items.get(position).getBgColor())) {
            ResourceItemHolder.getProductArea(holder).setTextColor(context.getResources().getColor(R.color.resource_item_text));
            ResourceItemHolder.getProductName(holder).setTextColor(context.getResources().getColor(R.color.resource_item_text));
            ResourceItemHolder.getMaterial(holder).setTextColor(context.getResources().getColor(R.color.resource_item_text));
            ResourceItemHolder.getSpec(holder).setTextColor(context.getResources().getColor(R.color.resource_item_text));
            ResourceItemHolder.getHeight(holder).setTextColor(context.getResources().getColor(R.color.resource_item_text));
            ResourceItemHolder.getPrice(holder).setTextColor(context.getResources().getColor(R.color.resource_item_text));
            ResourceItemHolder.getTonnes(holder).setTextColor(context.getResources().getColor(R.color.resource_item_text));
            ResourceItemHolder.getCalcWeight(holder).setTextColor(context.getResources().getColor(R.color.resource_item_text));
            ResourceItemHolder.getStockArea(holder).setTextColor(context.getResources().getColor(R.color.resource_item_text));
            ResourceItemHolder.getDeliveryArea(holder).setTextColor(context.getResources().getColor(R.color.resource_item_text));
            ResourceItemHolder.getState(holder).setTextColor(context.getResources().getColor(R.color.resource_item_text));
        } else {
            ResourceItemHolder.getProductArea(holder).setTextColor(context.getResources().getColor(R.color.white));
            ResourceItemHolder.getProductName(holder).setTextColor(context.getResources().getColor(R.color.white));
            ResourceItemHolder.getMaterial(holder).setTextColor(context.getResources().getColor(R.color.white));
            ResourceItemHolder.getSpec(holder).setTextColor(context.getResources().getColor(R.color.white));
            ResourceItemHolder.getHeight(holder).setTextColor(context.getResources().getColor(R.color.white));
            ResourceItemHolder.getPrice(holder).setTextColor(context.getResources().getColor(R.color.white));
            ResourceItemHolder.getTonnes(holder).setTextColor(context.getResources().getColor(R.color.white));
            ResourceItemHolder.getCalcWeight(holder).setTextColor(context.getResources().getColor(R.color.white));
            ResourceItemHolder.getStockArea(holder).setTextColor(context.getResources().getColor(R.color.white));
            ResourceItemHolder.getDeliveryArea(holder).setTextColor(context.getResources().getColor(R.color.white));
            ResourceItemHolder.getState(holder).setTextColor(context.getResources().getColor(R.color.white));
        }
        // Listeners are replaced on every bind so the captured position matches the row now shown;
        // a recycled view would otherwise report the position it had before.
        ResourceItemHolder.getPrice(holder).setOnClickListener(v -> onPriceClicked(position, v));
        ResourceItemHolder.getTonnes(holder).setOnClickListener(v -> onTonnesClicked(position, v));
        ResourceItemHolder.getItemLayout(holder).setOnClickListener(v -> onItemLayoutClicked(position, v));
        return convertView;
    }

    /**
     * Only swaps the reference and notifies no observers, so the list redraws only after
     * notifyDataSetChanged is called.
     */
    public void setItems(List<SteelResourceBean> items) {
        this.items = items;
    }

    /**
     * Caches one row's views. All access goes through static getters and setters that take the
     * holder explicitly, and each setter returns the view it stored.
     */
    public static class ResourceItemHolder {
        private TextView productName;
        private TextView material;
        private TextView spec;
        private TextView height;
        private TextView price;
        private TextView calcWeight;
        private TextView productArea;
        private TextView stockArea;
        private TextView deliveryArea;
        private TextView tonnes;
        private TextView state;
        private LinearLayout itemLayout;

        public static TextView getTonnes(ResourceItemHolder holder) {
            return holder.tonnes;
        }

        public static TextView setTonnes(ResourceItemHolder holder, TextView tonnes) {
            holder.tonnes = tonnes;
            return tonnes;
        }

        public static TextView getProductArea(ResourceItemHolder holder) {
            return holder.productArea;
        }

        public static TextView getState(ResourceItemHolder holder) {
            return holder.state;
        }

        public static TextView setState(ResourceItemHolder holder, TextView state) {
            holder.state = state;
            return state;
        }

        public static TextView setProductArea(ResourceItemHolder holder, TextView productArea) {
            holder.productArea = productArea;
            return productArea;
        }

        public static TextView getDeliveryArea(ResourceItemHolder holder) {
            return holder.deliveryArea;
        }

        public static TextView setDeliveryArea(ResourceItemHolder holder, TextView deliveryArea) {
            holder.deliveryArea = deliveryArea;
            return deliveryArea;
        }

        public static TextView getStockArea(ResourceItemHolder holder) {
            return holder.stockArea;
        }

        public static TextView setStockArea(ResourceItemHolder holder, TextView stockArea) {
            holder.stockArea = stockArea;
            return stockArea;
        }

        public static TextView getCalcWeight(ResourceItemHolder holder) {
            return holder.calcWeight;
        }

        public static TextView setCalcWeight(ResourceItemHolder holder, TextView calcWeight) {
            holder.calcWeight = calcWeight;
            return calcWeight;
        }

        public static TextView getPrice(ResourceItemHolder holder) {
            return holder.price;
        }

        public static TextView setPrice(ResourceItemHolder holder, TextView price) {
            holder.price = price;
            return price;
        }

        public static TextView getHeight(ResourceItemHolder holder) {
            return holder.height;
        }

        public static TextView setHeight(ResourceItemHolder holder, TextView height) {
            holder.height = height;
            return height;
        }

        public static TextView getSpec(ResourceItemHolder holder) {
            return holder.spec;
        }

        public static TextView setSpec(ResourceItemHolder holder, TextView spec) {
            holder.spec = spec;
            return spec;
        }

        public static TextView getMaterial(ResourceItemHolder holder) {
            return holder.material;
        }

        public static TextView setMaterial(ResourceItemHolder holder, TextView material) {
            holder.material = material;
            return material;
        }

        public static TextView getProductName(ResourceItemHolder holder) {
            return holder.productName;
        }

        public static TextView setProductName(ResourceItemHolder holder, TextView productName) {
            holder.productName = productName;
            return productName;
        }

        public static LinearLayout getItemLayout(ResourceItemHolder holder) {
            return holder.itemLayout;
        }

        public static LinearLayout setItemLayout(ResourceItemHolder holder, LinearLayout itemLayout) {
            holder.itemLayout = itemLayout;
            return itemLayout;
        }
    }

    /**
     * Price and tonnes clicks go straight to the listener; unlike the row click, locked does not
     * block them.
     */
    private void onPriceClicked(int position, View v) {
        listener.onPriceSelected(position);
    }

    private void onTonnesClicked(int position, View v) {
        listener.onTonnesSelected(position);
    }

    /**
     * When locked is set, the row click is consumed here and never reaches the listener.
     */
    private void onItemLayoutClicked(int position, View v) {
        if (locked) {
            return;
        }
        listener.onItemLayoutSelected(position);
    }

    /**
     * Takes effect at the next click with no rebind, because onItemLayoutClicked reads the field
     * at click time.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setListener(ResourceItemListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the adapter position of the clicked row, not the bean, and the
     * receiver maps that position back to its data.
     */
    public interface ResourceItemListener {
        void onItemLayoutSelected(int position);

        void onTonnesSelected(int position);

        void onPriceSelected(int position);
    }
}
