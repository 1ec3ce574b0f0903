/*
 * Shows a single-choice list of FactoryItem entries as checkboxes, each labelled with the item's
 * name. A tap stores that row's position, refreshes the list so only that row is checked and
 * shaded, and passes the item's id and name to the OnSelectListener. setItems and clearSelection
 * reset the choice to -1, so a new list starts with nothing checked.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.valsano.home.R;

import java.util.List;

import tf.FactoryItem;

/**
 * 钢材产地、牌号适配
 */
public class ItemSelectAdapter extends BaseAdapter {
    //是否可点击
    private boolean enabled = true;
    private Context context;
    private List<FactoryItem> items;
    private OnSelectListener selectListener;
    private int selectedPosition = -1;

    public interface OnSelectListener {
        /**
         * Receives a two-element array with the tapped item's id at index 0 and its name at index
         * 1.
         */
        void onClick(String[] strings);

    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public ItemSelectAdapter(Context context, List<FactoryItem> items) {
        super();
        this.context = context;
        this.items = items;
        selectedPosition = -1;
    }

    public void setItems(List<FactoryItem> items) {
        this.items = items;
        selectedPosition = -1;
        this.notifyDataSetChanged();
    }

    public class ViewHolder {
        public CheckBox checkBox;
    }

    @Override
    public int getCount() {
        // items must be non-null, because the list given to the constructor or to setItems is read
        // directly.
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

    /**
     * Private, so a selection only comes from a tap; the refresh redraws the previously selected
     * row as unchecked.
     */
    private void setSelectedPosition(int position) {
        selectedPosition = position;
        this.notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedPosition = -1;
        this.notifyDataSetChanged();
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
        // getId() must be non-null. Items with the id "white" get the 0xffffffff background, and
        // all others get 0xfff2f2f2.
        if (items.get(position).getId().equals("white"))
        {
            holder.checkBox.setBackgroundColor(0xffffffff);
        }
        else
        {
            holder.checkBox.setBackgroundColor(0xfff2f2f2);
        }

        // The selected row always takes 0xfff2f2f2, overriding the per-item color set above.
        if (selectedPosition == position)
        {
            holder.checkBox.setBackgroundColor(0xfff2f2f2);
        }
        holder.checkBox.setText(items.get(position).getName());
        if (selectedPosition == position)
        {
            holder.checkBox.setChecked(true);
        }
        else
        {
            holder.checkBox.setChecked(false);
        }
        // A new listener is set on every bind, so a recycled checkbox reports the position it
        // currently shows, not the one it was created for.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPosition(position);
                if (selectListener != null) {
                    selectListener.onClick(new String[]{items.get(position).getId(), items.get(position).getName()});
                }

            }
        });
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
