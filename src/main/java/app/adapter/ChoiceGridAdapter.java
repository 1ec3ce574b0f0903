package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsano.user.R;
import java.util.List;

/**
 * A choice grid of the product form: the values by name, the chosen one marked.
 */
public abstract class ChoiceGridAdapter<T> extends BaseAdapter {

    private final Context context;
    private List<T> products;
    private int selectedPosition = -1;

    protected ChoiceGridAdapter(Context context) {
        this.context = context;
    }

    /** The name that the grid shows for a value. */
    protected abstract String nameOf(T value);

    /**
     * Replaces the values (null for none); the caller refreshes the grid.
     */
    protected void setValues(List<T> products) {
        this.products = products;
    }

    /**
     * Marks the value at position as chosen (-1 for none); the caller refreshes the grid.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * The chosen value's name, or "" when none is chosen.
     */
    public String getSelectedName() {
        if (products == null || selectedPosition < 0 || selectedPosition >= products.size()) {
            return "";
        }
        return nameOf(products.get(selectedPosition));
    }

    @Override
    public int getCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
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
        name.setText(nameOf(products.get(position)));
        name.setTextColor(context.getResources().getColor(
                position == selectedPosition ? R.color.orange : R.color.default_desc_color));
        return convertView;
    }
}
