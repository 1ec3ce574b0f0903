/*
 * List adapter backed by a list of strings: it counts the items, returns them by position and
 * inflates msg_promotion_item_layout rows. Each row caches its four views in a holder kept in the
 * view tag.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsano.base.component.ShapeTextView;
import com.valsano.home.R;

import java.util.List;

/**
 * 促销专区
 */
public class PromotionAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<String> items;

    public PromotionAdapter(Context context) {
        super();
        this.inflater = LayoutInflater.from(context);
    }

    public class PromotionViewHolder {
        public TextView titleView;
        public TextView contentView;
        public ShapeTextView tagView;
        public ImageView iconView;
    }

    public void setItems(List<String> items) {
        // Does not refresh; notifyDataSetChanged must follow when the list is already on screen.
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so the list shows nothing until setItems
        // supplies data.
        return items != null && items.size() != 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PromotionViewHolder holder = null;
        // Views are looked up once per inflated row and read back from the tag whenever the list
        // hands back a recycled view.
        if (convertView == null) {
            holder = new PromotionViewHolder();
            convertView = inflater.inflate(R.layout.msg_promotion_item_layout, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.titleTv);
            holder.contentView = (TextView) convertView.findViewById(R.id.contentTv);
            holder.tagView = (ShapeTextView) convertView.findViewById(R.id.tagTv);
            holder.iconView = (ImageView) convertView.findViewById(R.id.imgIcon);
            convertView.setTag(holder);
        } else {
            holder = (PromotionViewHolder) convertView.getTag();
        }
        return convertView;
    }
}
