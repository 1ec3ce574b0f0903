/*
 * Backs the left-hand list of part names. A single selected index is drawn with a highlight
 * background and orange text, and every other row gets the normal background and white text.
 * setTypes, setData, setSelectedIndex and setSelectedPosition only store values and never refresh,
 * so the caller must call notifyDataSetChanged afterwards. Colours are set on every bind because
 * recycled rows keep the previous row's colours.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsano.home.R;
import com.valsano.home.model.PriceTrendBean;

import java.util.List;

public class MaterialLeftAdapter extends BaseAdapter {

  private Context context;
  private LayoutInflater inflater;
  private List<PriceTrendBean> types;
  /**
   * -1 leaves every row unhighlighted until a selection is set.
   */
  private int selectedIndex = -1;

  public MaterialLeftAdapter(Context context) {
    inflater = LayoutInflater.from(context);
    this.context = context;
  }

  public void setTypes(List<PriceTrendBean> types) {
    this.types = types;
  }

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
    // A null or empty list gives zero rows, so types is never read by index in that case.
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
    LeftViewHolder viewHolder = null;
    if(convertView == null) {
      viewHolder = new LeftViewHolder();
      convertView = inflater.inflate(R.layout.material_type_left_item_layout, null);
      viewHolder.nameView = convertView.findViewById(R.id.nameTv);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (LeftViewHolder) convertView.getTag();
    }

    // The same highlight background is used by the right-hand list, so both lists mark their
    // selection alike.
    if(selectedIndex == i) {
      convertView.setBackgroundColor(context.getResources().getColor(R.color.hangqing_price_type_bg));
      viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.orange));
    } else {
      convertView.setBackgroundColor(context.getResources().getColor(R.color.hangqing_left_price_type_bg));
      viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.white));
    }

    viewHolder.nameView.setText(types.get(i).getPartName());
    return convertView;
  }

  public class LeftViewHolder {
    private TextView nameView;
  }
}
