/*
 * Shows steel type beans as a single-choice list of checkboxes labelled with each steelTypeName. A
 * tap stores the position and refreshes so only that row is checked and shaded. It then sends the
 * type id as text, the name and the position to the OnSelectListener. Rows with steelTypeId above
 * 0 get the 0xffffffff background and the rest get 0xfff2f2f2, and the selected row always takes
 * 0xfff2f2f2.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.valsano.home.R;
import com.valsano.home.model.GetKindBean;

import java.util.List;

/**
 * 钢材小类数据适配
 */
public class SteelTypeAdapter extends BaseAdapter {
    //是否可点击
    private boolean enabled = true;
    private Context context;
    private List<GetKindBean.DataBean> items;
    private OnSelectListener selectListener;
    /**
     * -1 means no row is chosen, and setItems and clearSelection restore it.
     */
    private int selectedPosition = -1;

    public SteelTypeAdapter(Context context, List<GetKindBean.DataBean> items) {
        super();
        this.context = context;
        this.items = items;
        selectedPosition = -1;
    }

    public void setItems(List<GetKindBean.DataBean> items) {
        this.items = items;
        selectedPosition = -1;
        this.notifyDataSetChanged();
    }

    public class ViewHolder {
        public CheckBox checkBox;
    }

    @Override
    public int getCount() {
        // items must be non-null, because the list passed in is read directly.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnSelectListener {
        /**
         * strings holds the id turned into text with + "" at index 0 and the name at index 1, and
         * position is the tapped row.
         */
        void onSelect(String[] strings, int position);

    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    private void setSelectedPosition(int position) {
        selectedPosition = position;
        this.notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedPosition = -1;
        this.notifyDataSetChanged();
    }

    /**
     * The selection is updated before the listener runs, so the redraw with the new checked row is
     * already requested when the callback fires.
     */
    private void onItemClick(int position, View view) {
        setSelectedPosition(position);
        if (selectListener != null) {
            selectListener.onSelect(new String[]{items.get(position).getSteelTypeId() + "", items.get(position).getSteelTypeName()}, position);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(this.context)
                    .inflate(R.layout.item_select_city, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_select);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        if (items.get(position).getSteelTypeId() > 0)
        {
            holder.checkBox.setBackgroundColor(0xffffffff);
        }
        else
        {
            holder.checkBox.setBackgroundColor(0xfff2f2f2);
        }
        if (selectedPosition == position)
        {
            holder.checkBox.setBackgroundColor(0xfff2f2f2);
        }
        holder.checkBox.setText(items.get(position).getSteelTypeName());
        if (selectedPosition == position)
        {
            holder.checkBox.setChecked(true);
        }
        else
        {
            holder.checkBox.setChecked(false);
        }
        // Rebinding sets a new listener each time, so a recycled checkbox reports the position it
        // now shows.
        holder.checkBox.setOnClickListener(v -> onItemClick(position, v));
        return convertView;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
}
