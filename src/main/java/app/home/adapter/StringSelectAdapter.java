/*
 * Renders a list of strings as check boxes and keeps each position's checked state in a
 * SparseBooleanArray, separate from the recycled views. getView inflates or reuses a row and hands
 * it to bindView, which sets the label and state and attaches a listener that writes changes back
 * under that position.
 */
package app.home.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.valsano.home.R;

import java.util.List;

/**
 * Shows each string as a CheckBox label. The checked state is kept per position in the adapter.
 */
public class StringSelectAdapter extends BaseAdapter {

  private Context context;
  private List<String> items;
  /**
   * A position with no entry reads as false, so every box starts unchecked.
   */
  private SparseBooleanArray checkedStates = new SparseBooleanArray();

  public StringSelectAdapter(Context context, List<String> items) {
    this.context = context;
    this.items = items;
  }

  public class SelectViewHolder {

    public CheckBox checkBox;
  }

  private void bindView(final SelectViewHolder holder, final int position) {
    // Detaching first stops setChecked below from firing the previous listener, which would write
    // this state under the position the recycled row showed before.
    holder.checkBox.setOnCheckedChangeListener(null);
    holder.checkBox.setText(items.get(position));
    holder.checkBox.setChecked(checkedStates.get(position));
    holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener records changes by the position captured at bind time; rebinding replaces
        // it, so each row always writes to the position it shows.
        checkedStates.put(position, isChecked);
      }
    });
  }

  @Override
  public int getCount() {
    // items must be non-null; the row count follows the list's current size.
    return items.size();
  }

  @Override
  public Object getItem(int i) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    SelectViewHolder holder;
    if (convertView == null) {
      holder = new SelectViewHolder();
      convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_select, null);
      holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_select);

      convertView.setTag(holder);
    } else {
      holder = (SelectViewHolder) convertView.getTag();
    }
    bindView(holder, position);
    return convertView;
  }


}
