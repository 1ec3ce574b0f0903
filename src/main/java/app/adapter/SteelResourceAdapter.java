/*
 * Draws one checkbox-style row per SteelResourceBean and lets the user toggle each bean's selected
 * flag. getView shows the checkbox background that matches the bean's isSelected value. A click on
 * the row's RelativeLayout flips the flag on the bean, swaps the background at once and reports
 * the new state to the SelectionListener. The selection lives in the shared beans, so it survives
 * view recycling and is visible to whoever holds the list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsano.user.R;
import com.valsano.user.model.SteelResourceBean;

import java.util.List;

public class SteelResourceAdapter extends BaseAdapter {

    private Context context;

    private List<SteelResourceBean> items;

    private SelectionListener listener;


    public SteelResourceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return (items != null && items.size() != 0) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CheckHolder holder;
        if (convertView == null) {
            holder = new CheckHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.resource_list_left_item_layout, null);
            CheckHolder.setCheckBox(holder, (TextView) convertView.findViewById(R.id.checkboxBtn));
            CheckHolder.setLayout(holder, (RelativeLayout) convertView.findViewById(R.id.checkboxLayout));
            convertView.setTag(holder);
        } else {
            holder = (CheckHolder) convertView.getTag();
        }
        // The drawable is chosen again from the bean on every bind, so a recycled checkbox shows
        // the state of the row it now holds.
        CheckHolder.getCheckBox(holder).setBackgroundResource(items.get(position).isSelected() ? R.drawable.checkbox_pic : R.drawable.checkbox_un_select);
        // Rebinding replaces the listener, so the captured position is always the row currently
        // shown.
        CheckHolder.getLayout(holder).setOnClickListener(v -> onCheckBoxClick(position, v));
        return convertView;
    }

    public void setItems(List<SteelResourceBean> items) {
        this.items = items;
    }


    public class CheckHolder {
        private TextView checkBox;
        private RelativeLayout layout;

        public static TextView getCheckBox(CheckHolder holder) {
            return holder.checkBox;
        }

        public static TextView setCheckBox(CheckHolder holder, TextView checkBox) {
            holder.checkBox = checkBox;
            return checkBox;
        }

        public static RelativeLayout getLayout(CheckHolder holder) {
            return holder.layout;
        }

        public static RelativeLayout setLayout(CheckHolder holder, RelativeLayout layout) {
            holder.layout = layout;
            return layout;
        }
    }

    private void onCheckBoxClick(int position, View v) {
        // The click target is the row's RelativeLayout, and its first child is taken as the
        // checkbox, so the layout must keep that TextView at index 0 or the cast fails.
        RelativeLayout relativeLayout = (RelativeLayout) v;
        TextView checkBox = (TextView) relativeLayout.getChildAt(0);
        toggleSelection(position, checkBox);
    }

    private void toggleSelection(int position, TextView checkBox) {
        // Flips the flag on the shared bean, then updates the view directly instead of rebinding.
        // For example, a false flag becomes true, the view shows checkbox_pic, and the listener
        // then gets (position, true).
        items.get(position).setSelected(!items.get(position).isSelected());
        if (items.get(position).isSelected()) {
            checkBox.setBackgroundResource(R.drawable.checkbox_pic);
        } else {
            checkBox.setBackgroundResource(R.drawable.checkbox_un_select);
        }
        // The listener must be set through setSelectionListener before the first click, since it
        // is called unconditionally.
        listener.onSelectionChanged(position, items.get(position).isSelected());
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    public interface SelectionListener {
        void onSelectionChanged(int position, boolean isSelect);
    }

}
