/*
 * Supplies a ListView-style adapter whose rows each show a HomeItemBean's material and price,
 * reusing recycled row views through a holder stored as the view's tag. setItems stores the list
 * without any refresh, so callers notify the adapter afterwards.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsano.home.R;
import com.valsano.home.model.HomeItemBean;

import java.util.List;

public class HomeAttrAdapter extends BaseAdapter {

    private List<HomeItemBean> items;
    private Context context;

    public HomeAttrAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<HomeItemBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows.
        if (this.items != null && this.items.size() != 0) {
            return this.items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AttrViewHolder holder = null;
        View view = null;
        // A fresh row inflates home_att_list_item_layout and keeps its two text views in a holder
        // set as the view's tag. A recycled row reads that holder back, so each findViewById runs
        // once per view.
        if (convertView == null) {
            holder = new AttrViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.home_att_list_item_layout, null);
            holder.setMaterialView((TextView) view.findViewById(R.id.materialType));
            holder.setPriceView((TextView) view.findViewById(R.id.priceTv));
            view.setTag(holder);
        } else {
            holder = (AttrViewHolder) convertView.getTag();
            view = convertView;
        }
        // A null or empty material or price becomes an empty string. This also clears any text
        // left over from the row the recycled view showed before.
        holder.getMaterialView().setText(TextUtils.isEmpty(items.get(position).getMaterial()) ? "" : items.get(position).getMaterial());
        holder.getPriceView().setText(TextUtils.isEmpty(items.get(position).getPrice()) ? "" : items.get(position).getPrice());
        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class AttrViewHolder {
        private TextView materialView;
        private TextView priceView;

        public TextView getMaterialView() {
            return materialView;
        }

        public void setMaterialView(TextView materialView) {
            this.materialView = materialView;
        }

        public TextView getPriceView() {
            return priceView;
        }

        public void setPriceView(TextView priceView) {
            this.priceView = priceView;
        }
    }
}
