/*
 * Backs a list of cities: each row shows the bean's city name, and the row at selectedPosition
 * gets the selected background with white text while every other row gets the default city colors.
 * Callers supply data with setItems and the highlight with setSelectedPosition, and neither method
 * refreshes the list, so notifyDataSetChanged must follow either call.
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
import com.valsano.home.model.GCZXAllCityBean;

import java.util.List;

public class CityListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<GCZXAllCityBean> items;
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    public CityListAdapter(Context context) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<GCZXAllCityBean> items) {
        this.items = items;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached to a list before setItems is
        // called.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class CityViewHolder {
        public TextView nameView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder = null;
        // A row is inflated only when there is no recycled view, and the holder kept in the tag
        // saves repeating findViewById on reuse.
        if (convertView == null) {
            holder = new CityViewHolder();
            convertView = inflater.inflate(R.layout.gczx_city_item_layout, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.cityName);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
        holder.nameView.setText(TextUtils.isEmpty(items.get(position).getCityName()) ? "" : items.get(position).getCityName());
        // Both branches set background and text color because a recycled row may still carry the
        // highlight of the row it showed before.
        if (selectedPosition == position) {
            holder.nameView.setBackgroundResource(R.color.price_map_selected_bg);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.white));
        } else
        {
            holder.nameView.setBackgroundResource(R.color.baidu_map_city_bg);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.jc_xi_data_text));
        }

        return convertView;
    }
}
