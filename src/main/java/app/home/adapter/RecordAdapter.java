/*
 * Provides a ListView adapter over a list of strings. Each row is inflated from
 * record_fragment_item_layout, with a RecordHolder kept in its tag. getView only creates or reuses
 * rows and stores the type image, title and subtitle views; it writes no value from items into
 * them.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsano.home.R;

import java.util.List;

public class RecordAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<String> items;

    public RecordAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0.
        return items != null && items.size() != 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the string at the position; items must be non-null for this call.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordHolder holder;
        // Only a freshly inflated row gets a new holder; recycled rows reuse the one in their tag.
        if (convertView == null) {
            holder = new RecordHolder();
            convertView = inflater.inflate(R.layout.record_fragment_item_layout, null);
            RecordHolder.setTypeImg(holder, convertView.findViewById(R.id.typeImg));
            RecordHolder.setTitleTv(holder, convertView.findViewById(R.id.titleTv));
            RecordHolder.setSubTv(holder, convertView.findViewById(R.id.subTv));
            convertView.setTag(holder);
        } else {
            holder = (RecordHolder) convertView.getTag();
        }

        return convertView;
    }

    /**
     * Holds the three looked-up views. Each static setter stores a view into the given holder and
     * returns that view.
     */
    public class RecordHolder {
        private ImageView typeImg;
        private TextView titleTv;
        private TextView subTv;

        public static ImageView setTypeImg(RecordHolder holder, ImageView typeImg) {
            holder.typeImg = typeImg;
            return typeImg;
        }

        public static TextView setTitleTv(RecordHolder holder, TextView titleTv) {
            holder.titleTv = titleTv;
            return titleTv;
        }

        public static TextView setSubTv(RecordHolder holder, TextView subTv) {
            holder.subTv = subTv;
            return subTv;
        }
    }
}
