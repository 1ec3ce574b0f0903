/*
 * Feeds a grid of tab chips to an AdapterView. The chip at selectedPosition is drawn orange with
 * white text, and every other chip gets the background colour with gray text. Callers set the list
 * and the selection, then refresh the grid themselves, because neither setter notifies it.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valsano.base.component.ShapeTextView;
import com.valsano.home.R;
import com.valsano.home.model.ZiXunTabBean;

import java.util.List;

public class TabGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first chip is highlighted until a value is set; a value outside the
     * list's range highlights no chip.
     */
    private int selectedPosition;
    private List<ZiXunTabBean> tabs;

    public TabGridAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<ZiXunTabBean> getTabs() {
        return tabs;
    }


    public void setTabs(List<ZiXunTabBean> tabs) {
        this.tabs = tabs;
    }

    /**
     * Takes effect only when the grid redraws, so call notifyDataSetChanged afterwards.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }


    @Override
    public int getCount() {
        // A null list reports 0 items, so getView and getItem are not reached for it.
        return tabs == null || tabs.size() == 0 ? 0 : tabs.size();
    }

    @Override
    public Object getItem(int position) {
        return tabs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the index itself, so ids follow positions and not tab identity.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        GridItemViewHolder holder;
        // The holder is stored as the view's tag when the view is first inflated, and a recycled
        // view hands it back without another findViewById.
        if (convertView == null) {
            holder = new GridItemViewHolder();

            view = inflater.inflate(R.layout.hq_dingyue_tab_item_layout, null);

            holder.titleView = (ShapeTextView) view.findViewById(R.id.titleTv);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (GridItemViewHolder) view.getTag();
        }
            holder.titleView.setText(tabs.get(position).getPreferenceName());
            // Both branches set all three colours, so a recycled chip that was highlighted loses
            // its orange when it is reused for another position.
            if (position == selectedPosition) {
                holder.titleView.setSolidColor(context.getResources().getColor(R.color.orange));
                holder.titleView.setTouchColor(context.getResources().getColor(R.color.orange));
                holder.titleView.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.titleView.setSolidColor(context.getResources().getColor(R.color.color_bg));
                holder.titleView.setTouchColor(context.getResources().getColor(R.color.color_bg));
                holder.titleView.setTextColor(context.getResources().getColor(R.color.home_text_gray));
            }



        return view;
    }

    public class GridItemViewHolder {
        private ShapeTextView titleView;

    }
}
