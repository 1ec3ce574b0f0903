package adapter;

import android.content.Context;

import java.util.List;

/**
 * Wheel rows for a list of places; each row shows the item's toString (a TreeNode's name).
 */
public class CityWheelAdapter<T> extends WheelAdapter {
    private final List<T> items;

    public CityWheelAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        return String.valueOf(items.get(index));
    }
}
