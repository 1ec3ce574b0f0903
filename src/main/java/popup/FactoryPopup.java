/*
 * Shows steel mills as a grid of check boxes in a translucent, full-width popup. The popup and its
 * FactoryAdapter share factories and selectedIndex. getView paints the cell at selectedIndex as
 * chosen. A tap stores the new index, redraws the grid, sends the mill's id and name to the
 * CategoryChosenListener and dismisses. showAt places the popup under an anchor and sizes it down
 * to the bottom of the screen.
 */
package popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.valsano.base.component.ZGWGridView;
import com.valsano.home.R;

import java.util.List;

import tf.FactoryItem;

/**
 * Drop-down grid of steel mills under the mill filter. A tap highlights the mill, reports its id
 * and name and closes the grid; the highlight stays on the mill chosen last.
 */
public class FactoryPopup extends PopupWindow {
    private final Context context;
    private List<FactoryItem> factories;
    /**
     * Starts at 0, so the first mill is highlighted before any tap; setCategories keeps it.
     */
    private int selectedIndex = 0;
    private CategoryChosenListener categoryListener;
    private final FactoryAdapter adapter = new FactoryAdapter();

    public FactoryPopup(Context context, List<FactoryItem> factories) {
        super(context);
        this.context = context;
        this.factories = factories;
        View content = LayoutInflater.from(context).inflate(R.layout.popupwindow_xuanzezhonglei, null);
        ZGWGridView gridView = content.findViewById(R.id.gridView_xuanzezhonglei);
        gridView.setAdapter(adapter);
        setContentView(content);
        setWidth(context.getResources().getDisplayMetrics().widthPixels);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Neither focusable nor outside-touchable, so a tap outside does not close it; a choice or
        // the owner's dismiss does.
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        setAnimationStyle(R.style.uptodown_popupwindow);
    }

    public interface CategoryChosenListener {
        /**
         * contents[0] is the mill's id, contents[1] its name.
         */
        void onCategoryChosen(String[] contents);
    }

    public void setCategoryListener(CategoryChosenListener listener) {
        this.categoryListener = listener;
    }

    /**
     * Shows a new list of mills; a highlight past its end highlights nothing.
     */
    public void setCategories(List<FactoryItem> factories) {
        this.factories = factories;
        // The adapter reads factories on each call, so the redraw shows the new list; null empties
        // the grid.
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the grid right under the anchor, filling the screen below it.
     */
    public void showAt(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Example: an anchor at screen y 300 and 120 px tall gives top 420, and on a 1920 px
        // screen a height of 1500.
        int top = location[1] + anchor.getHeight();
        setHeight(context.getResources().getDisplayMetrics().heightPixels - top);
        // With NO_GRAVITY, x 0 and y top place the popup's top-left corner on the screen.
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, top);
    }

    private class FactoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return factories == null ? 0 : factories.size();
        }

        @Override
        public Object getItem(int position) {
            return factories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A reused cell may carry another position's state, so each line below resets colour,
            // background, check state, text and listener.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_xuanzechengshi_jinrihangqing, parent, false);
            }
            CheckBox checkBox = convertView.findViewById(R.id.city_name);
            if (selectedIndex == position) {
                checkBox.setTextColor(0xFFF2F2F2);
                checkBox.setBackgroundResource(R.color.orange);
            } else {
                checkBox.setTextColor(0xFF636363);
                checkBox.setBackgroundResource(R.color.color_f2);
            }
            checkBox.setChecked(selectedIndex == position);
            checkBox.setText(factories.get(position).getName());
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is stored before the redraw so the highlight moves to this cell;
                    // the listener is called before the popup closes.
                    selectedIndex = position;
                    notifyDataSetChanged();
                    if (categoryListener != null) {
                        FactoryItem item = factories.get(position);
                        categoryListener.onCategoryChosen(new String[]{item.getId(), item.getName()});
                    }
                    dismiss();
                }
            });
            return convertView;
        }
    }
}
