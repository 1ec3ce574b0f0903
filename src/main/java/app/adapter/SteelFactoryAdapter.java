package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsano.user.R;
import com.valsano.user.model.SteelFactoryBean;

import java.util.List;

/**
 * The steel-mill choice grid of the product form: the mills by name, the chosen one marked.
 */
public class SteelFactoryAdapter extends BaseAdapter {

    private final Context context;
    private List<SteelFactoryBean> steelFactories;
    private int selectedPosition = -1;

    public SteelFactoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the mills (null for none); the caller refreshes the grid.
     */
    public void setSteelFactories(List<SteelFactoryBean> steelFactories) {
        this.steelFactories = steelFactories;
    }

    /**
     * Marks the mill at position as chosen (-1 for none); the caller refreshes the grid.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * The chosen mill's name, or "" when none is chosen.
     */
    public String getSelectedName() {
        if (steelFactories == null || selectedPosition < 0 || selectedPosition >= steelFactories.size()) {
            return "";
        }
        return steelFactories.get(selectedPosition).getSteelName();
    }

    @Override
    public int getCount() {
        return steelFactories == null ? 0 : steelFactories.size();
    }

    @Override
    public Object getItem(int position) {
        return steelFactories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_name_layout, parent, false);
        }
        TextView name = convertView.findViewById(R.id.selectName);
        name.setText(steelFactories.get(position).getSteelName());
        name.setTextColor(context.getResources().getColor(
                position == selectedPosition ? R.color.orange : R.color.default_desc_color));
        return convertView;
    }
}
