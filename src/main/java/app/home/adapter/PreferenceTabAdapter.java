/*
 * Backs a strip of preference tabs, drawing the tab at selectedIndex with an orange fill and white
 * text and every other tab with the plain background and grey text. setTabs and setSelectedIndex
 * only store values, so the caller must call notifyDataSetChanged to redraw. Colours are reapplied
 * on every bind because views are recycled.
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
import com.valsano.home.model.ZiXunTabBean;

import androidx.core.content.ContextCompat;

import java.util.List;

public class PreferenceTabAdapter extends BaseAdapter {

  private Context context;
  private LayoutInflater inflater;
  private List<ZiXunTabBean> tabs;
  /**
   * Defaults to 0, so the first tab is highlighted before any selection is set.
   */
  private int selectedIndex;

  public PreferenceTabAdapter(Context context) {
    inflater = LayoutInflater.from(context);
    this.context = context;
  }

  public void setTabs(List<ZiXunTabBean> tabs) {
    this.tabs = tabs;
  }

  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  @Override
  public int getCount() {
    // A null or empty list gives zero tabs, so getView and getItem are never called.
    if (tabs == null || tabs.size() == 0) {
      return 0;
    }
    return tabs.size();
  }

  @Override
  public Object getItem(int position) {
    return tabs.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    TabViewHolder typeViewHolder = null;
    if (convertView == null) {
      typeViewHolder = new TabViewHolder();
      convertView = inflater.inflate(R.layout.mrfx_item_layout, null);
      typeViewHolder.typeView = convertView.findViewById(R.id.typeTitle);
      convertView.setTag(typeViewHolder);
    } else {
      typeViewHolder = (TabViewHolder) convertView.getTag();
    }
    typeViewHolder.typeView
        .setText(
            TextUtils.isEmpty(tabs.get(position).getPreferenceName())
                ? ""
                : tabs.get(position).getPreferenceName());

    if(selectedIndex == position) {
      typeViewHolder.typeView.setSolidColor(ContextCompat.getColor(context,R.color.orange));
      typeViewHolder.typeView.setTextColor(context.getResources().getColor(R.color.white));
    } else {
      typeViewHolder.typeView.setSolidColor(ContextCompat.getColor(context,R.color.color_bg));
      typeViewHolder.typeView.setTextColor(context.getResources().getColor(R.color.home_text_gray));
    }

    return convertView;
  }

  public class TabViewHolder {

    private ShapeTextView typeView;
  }
}
