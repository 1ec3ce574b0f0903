/*
 * Lists SteelCityMapBean entries as single text rows, one of which can be highlighted. pmMode
 * decides whether each row shows getPm or getName, and setSelectedPosition marks one row. getView
 * applies both on every bind, so the caller must notify the list after changing either one.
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
import com.valsano.home.model.SteelCityMapBean;

import java.util.List;

public class SteelCityAdapter extends BaseAdapter {
    private Context context;
    private List<SteelCityMapBean> cityList;
    private LayoutInflater inflater;
    /**
     * -1 matches no position, so no row is highlighted until a selection is set.
     */
    private int selectedPosition = -1;
    /**
     * Defaults to false, so rows show getName until pmMode is turned on.
     */
    private boolean pmMode;

    public boolean getPmMode() {
        return pmMode;
    }

    public void setPmMode(boolean pmMode) {
        this.pmMode = pmMode;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setCityList(List<SteelCityMapBean> cityList) {
        this.cityList = cityList;
    }

    public SteelCityAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0, so getView never reads cityList before a
        // non-empty list is set.
        return cityList != null && cityList.size() > 0 ? cityList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return cityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder;
        if (convertView == null) {
            holder = new CityViewHolder();
            convertView = inflater.inflate(R.layout.gczx_type_item_layout, null);
            holder.cityName = convertView.findViewById(R.id.cityName);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
        // The label source is chosen on every bind; a null or empty value shows empty text.
        if (pmMode) {
            holder.cityName.setText(!TextUtils.isEmpty(cityList.get(position).getPm()) ? cityList.get(position).getPm() : "");
        } else {
            holder.cityName.setText(!TextUtils.isEmpty(cityList.get(position).getName()) ? cityList.get(position).getName() : "");
        }
        // Both branches set the background and the text colour, so a recycled row that was
        // selected is reset. Example: with selectedPosition 2, row 2 gets price_map_selected_bg
        // and white text, while rows 0, 1 and 3 get the unselected background and text colours.
        if (selectedPosition == position) {
            holder.cityName.setBackgroundResource(R.color.price_map_selected_bg);
            holder.cityName.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.cityName.setBackgroundResource(R.color.baidu_map_city_bg);
            holder.cityName.setTextColor(context.getResources().getColor(R.color.jc_xi_data_text));
        }
        return convertView;
    }

    /**
     * Holds the single label view, stored in the row's tag for reuse.
     */
    public class CityViewHolder {
        public TextView cityName;
    }
}
