/*
 * Backs a grid or list of city names in which at most one index is highlighted. setCities and
 * setSelectedIndex only store values, so the caller must call notifyDataSetChanged to redraw. Each
 * bind sets the fill, touch and text colours again, because a recycled view still carries the
 * previous row's highlight.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valsano.base.component.ShapeTextView;
import com.valsano.home.R;
import com.valsano.home.model.SteelCityMapBean;

import java.util.List;

public class MapCityAdapter extends BaseAdapter {

  private Context context;
  private LayoutInflater inflater;
  private List<SteelCityMapBean> cities;
  /**
   * -1 means no city is highlighted, since no row index matches it.
   */
  private int selectedIndex = -1;

  public MapCityAdapter(Context context) {
    this.context = context;
    inflater = LayoutInflater.from(context);
  }

  public class CityViewHolder {

    public ShapeTextView cityView;
  }

  public void setCities(List<SteelCityMapBean> cities) {
    this.cities = cities;
  }

  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  @Override
  public int getCount() {
    // A null or empty list gives zero rows, so getView and getItem are never asked for a position.
    if(cities == null || cities.size() <= 0) return 0;
    return cities.size();
  }

  @Override
  public Object getItem(int i) {
    return cities.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int i, View convertView, ViewGroup viewGroup) {
    CityViewHolder holder = null;
    if(convertView == null){
      holder = new CityViewHolder();
      convertView = inflater.inflate(R.layout.map_city_item_layout, null);
      holder.cityView = convertView.findViewById(R.id.cityName);
      convertView.setTag(holder);
    }else{
      holder = (CityViewHolder) convertView.getTag();
    }

    // A null or empty city name is shown as an empty string.
    holder.cityView.setText(TextUtils.isEmpty(cities.get(i).getCityName()) ? "" : cities.get(i).getCityName());

    if(selectedIndex == i) {
      holder.cityView.setSolidColor(context.getResources().getColor(R.color.baidu_map_status_bg));
      holder.cityView.setTouchColor(context.getResources().getColor(R.color.baidu_map_status_bg));
      holder.cityView.setTextColor(context.getResources().getColor(R.color.white));
    } else {
      holder.cityView.setSolidColor(context.getResources().getColor(R.color.white));
      holder.cityView.setTouchColor(context.getResources().getColor(R.color.white));
      holder.cityView.setTextColor(context.getResources().getColor(R.color.baidu_map_city_text_color));
    }
    return convertView;
  }
}
