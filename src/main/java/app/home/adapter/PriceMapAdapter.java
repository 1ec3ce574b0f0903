/*
 * Backs a ListView of PriceMapBean rows showing texture, price and rise/fall text, with "-" for
 * any missing value. getView reuses rows through a PriceViewHolder kept in each view's tag, and
 * colours the rise/fall text from the sign of getChangeLevel.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsano.base.R;
import com.valsano.home.model.PriceMapBean;

import java.util.List;

public class PriceMapAdapter extends BaseAdapter {
    private Context context;
    private List<PriceMapBean> priceList;

    public PriceMapAdapter(Context context) {
        this.context = context;
    }

    public void setPriceList(List<PriceMapBean> priceList) {
        this.priceList = priceList;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0, so getView never reads priceList before a
        // non-empty list is set.
        return priceList != null && priceList.size() != 0 ? priceList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Dereferences priceList directly, so it must only be called for positions below getCount.
        return priceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PriceViewHolder viewHolder;
        // A row is inflated only when the ListView offers no recycled view; otherwise the tagged
        // holder is reused. Because of that reuse, each bind resets all three texts and the
        // colour.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_province_item, null);
            viewHolder = new PriceViewHolder();
            viewHolder.typeTv = convertView.findViewById(R.id.typeName);
            viewHolder.priceTv = convertView.findViewById(R.id.priceTv);
            viewHolder.stateTv = convertView.findViewById(R.id.stateTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PriceViewHolder) convertView.getTag();
        }
        // TextUtils.isEmpty is true for null, so a missing texture, price or rise/fall value shows
        // "-".
        viewHolder.typeTv.setText(TextUtils.isEmpty(priceList.get(position).getTexture()) ? "-" : priceList.get(position).getTexture());
        viewHolder.priceTv.setText(TextUtils.isEmpty(priceList.get(position).getPrice()) ? "-" : priceList.get(position).getPrice());
        viewHolder.stateTv.setText(TextUtils.isEmpty(priceList.get(position).getRiseFall()) ? "-" : priceList.get(position).getRiseFall());
        // getChangeLevel is read as an integer: above 0 gives red, below 0 gives green, and 0
        // gives white. A null or non-numeric value throws, the exception is logged, and the text
        // colour is set to white.
        try {
            if (Integer.parseInt(priceList.get(position).getChangeLevel()) > 0) {
                viewHolder.stateTv.setTextColor(context.getResources().getColor(R.color.hq_map_price_red_color));
            } else if (Integer.parseInt(priceList.get(position).getChangeLevel()) < 0) {
                viewHolder.stateTv.setTextColor(context.getResources().getColor(R.color.hq_map_price_green_color));
            } else {
                viewHolder.stateTv.setTextColor(context.getResources().getColor(R.color.white));
            }
        } catch (Exception e) {
            e.printStackTrace();
            viewHolder.stateTv.setTextColor(context.getResources().getColor(R.color.white));
        }
        return convertView;
    }

    /**
     * Plain container for the three looked-up TextViews, stored in the row's tag.
     */
    public class PriceViewHolder {
        public TextView typeTv;
        public TextView priceTv;
        public TextView stateTv;
    }
}
