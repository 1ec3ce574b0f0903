/*
 * Backs the right-hand list whose rows show texture and specs, with one highlighted index drawn
 * with a highlight background and orange text. Setters store values without refreshing, so the
 * caller must call notifyDataSetChanged after changing the list or the selection. Colours are
 * reapplied on every bind so that recycled rows lose any earlier highlight.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsano.home.R;
import com.valsano.home.model.PriceTrendBean;

import java.util.List;

public class MaterialRightAdapter extends BaseAdapter {

  private Context context;
  private LayoutInflater inflater;
  private List<PriceTrendBean> types;

  public MaterialRightAdapter(Context context){
    inflater = LayoutInflater.from(context);
    this.context = context;
  }

  public void setTypes(List<PriceTrendBean> types) {
    this.types = types;
  }

  /**
   * Defaults to 0, so the first row is highlighted until another index is set; this differs from
   * the left list's -1.
   */
  private int selectedIndex;

  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  /**
   * Same as setSelectedIndex.
   */
  public void setSelectedPosition(int position) {
    setSelectedIndex(position);
  }

  /**
   * Same as setTypes.
   */
  public void setData(List<PriceTrendBean> types) {
    setTypes(types);
  }

  @Override
  public int getCount() {
    // A null or empty list gives zero rows, so getView is never asked for a position.
    if(types == null || types.size() == 0) return 0;
    return types.size();
  }

  @Override
  public Object getItem(int i) {
    return types.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int i, View convertView, ViewGroup viewGroup) {
    RightViewHolder viewHolder = null;
    if(convertView == null) {
      viewHolder = new RightViewHolder();
      convertView = inflater.inflate(R.layout.material_type_right_item_layout, null);
      viewHolder.nameView = convertView.findViewById(R.id.nameTv);
      viewHolder.itemLayout = convertView.findViewById(R.id.itemLayout);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (RightViewHolder) convertView.getTag();
    }

    if(selectedIndex == i) {
      convertView.setBackgroundColor(context.getResources().getColor(R.color.hangqing_price_type_bg));
      viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.orange));
    } else {
      convertView.setBackgroundColor(context.getResources().getColor(R.color.hangqing_price_trend_bg));
      viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.white));
    }
    // Joins texture and specs with three spaces; null values appear as the text "null" through
    // string concatenation.
    viewHolder.nameView.setText(types.get(i).getTexture() + "   " + types.get(i).getSpecs());
    return convertView;
  }

  public class RightViewHolder {
    private TextView nameView;
    private RelativeLayout itemLayout;
  }
}
