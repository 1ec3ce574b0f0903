/*
 * Lists the user's chosen tabs in a RecyclerView. When selectable is on, every tab except the one
 * named "综合" shows a state icon and can be tapped, and the tap reports the tab through
 * OnTabSelectedListener. When selectable is off, rows are display-only. The list and the flags are
 * set by setters that do not notify the adapter.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsano.home.R;
import com.valsano.home.model.ZiXunTabBean;

import androidx.annotation.NonNull;

import java.util.List;

public class TabSelectorAdapter extends RecyclerView.Adapter<TabSelectorAdapter.TabSelectorViewHolder>{

    private Context context;
    public List<ZiXunTabBean> tabs;
    private LayoutInflater inflater;
    private OnTabSelectedListener listener;
    /**
     * Defaults to false, so rows are display-only until setSelectable(true) is called and the list
     * is rebound.
     */
    private boolean selectable;

    public TabSelectorAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list by reference; call a notify method afterwards.
     */
    public void setTabs(List<ZiXunTabBean> tabs) {
        this.tabs = tabs;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return tabs == null || tabs.size() == 0 ? 0 : tabs.size();
    }


    @Override
    public void onBindViewHolder(@NonNull TabSelectorViewHolder holder, final int position) {
        holder.nameText.setText(tabs.get(position).getPreferenceName());
        if (selectable) {
            // The tab is matched by its exact display name; such a tab gets no state icon and is
            // not activated, and its orange text sets it apart from the others.
            if("综合".equals(tabs.get(position).getPreferenceName())){//综合不让点击

                holder.stateImage.setVisibility(View.GONE);
                holder.nameText.setActivated(false);
                holder.nameText.setTextColor(context.getResources().getColor(R.color.orange));
            }else {//不是综合可以点击
                holder.stateImage.setVisibility(View.VISIBLE);
                holder.nameText.setActivated(true);
                                // Selectable tabs use the default colour and the activated state,
                                // with their state icon shown.
                                holder.nameText.setTextColor(context.getResources().getColor(R.color.stock_top_default_color));

            }

            // 点击标签
            holder.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name is checked again at tap time against the list's current item at
                    // this position, so a tab that was renamed or moved is judged as it is now.
                    if("综合".equals(tabs.get(position).getPreferenceName())){//综合不让点击


                    }else {//不是综合可以点击
                        // A listener must be set before selectable rows are tapped, since it is
                        // called without a check.
                        listener.onTabSelected(position, tabs.get(position));
                    }

                }
            });
        } else {
            // In display-only mode the state icon is hidden and the text goes back to the default
            // colour.
            holder.stateImage.setVisibility(View.GONE);
            holder.nameText.setTextColor(context.getResources().getColor(R.color.stock_top_default_color));
        }



    }

    @NonNull
    @Override
    public TabSelectorAdapter.TabSelectorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Each row comes from the same layout, whatever the viewType.
            return new TabSelectorViewHolder(LayoutInflater.from(context).inflate(R.layout.zixun_selected_tab_item_layout, null));

    }

    // 被选中标签时的回调接口
    public interface OnTabSelectedListener {
        void onTabSelected(int index, ZiXunTabBean tab);
    }



    public class  TabSelectorViewHolder extends RecyclerView.ViewHolder{
        public TextView nameText;
        public ImageView stateImage;

        public TabSelectorViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tabName);
            stateImage = (ImageView) itemView.findViewById(R.id.stateImg);
        }
    }
}
