package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Supplies the rows of a wheel: how many there are and the text of each, shown in a row view
 * inflated from the item layout set with setItemResource, in its text view set with
 * setItemTextResource. Without an item layout a row is a plain TextView.
 */
public abstract class WheelAdapter {
    protected final Context context;
    private int itemResource;
    private int itemTextResource;

    protected WheelAdapter(Context context) {
        this.context = context;
    }

    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /**
     * A new row view for index, showing its text.
     */
    public View getItem(int index, ViewGroup parent) {
        View view;
        TextView textView;
        if (itemResource != 0) {
            view = LayoutInflater.from(context).inflate(itemResource, parent, false);
            textView = itemTextResource != 0 ? (TextView) view.findViewById(itemTextResource) : (TextView) view;
        } else {
            textView = new TextView(context);
            view = textView;
        }
        textView.setText(getItemText(index));
        return view;
    }
}
