/*
 * Shows tabs that can be added, each labelled with a "+" before its name, in a RecyclerView that
 * uses one row layout. In edit mode a tap sends the row's position and bean to OnTabAddListener.
 * Outside edit mode the tap does nothing. The list and the flag are replaced through setters that
 * do not notify, so the caller refreshes the adapter afterwards.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsano.home.R;
import com.valsano.home.model.ZiXunTabBean;

import androidx.annotation.NonNull;

import java.util.List;

public class TabAddAdapter extends RecyclerView.Adapter {

    private OnTabAddListener listener;
    private Context context;
    /**
     * The caller's list is kept by reference and not copied.
     */
    public List<ZiXunTabBean> tabs;
    private boolean editMode = false;

    public TabAddAdapter(Context context, List<ZiXunTabBean> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    public void setListener(OnTabAddListener listener) {
        this.listener = listener;
    }

    /**
     * Does not notify; call notifyDataSetChanged after it.
     */
    public  void setTabs(List<ZiXunTabBean> tabs){
        this.tabs = tabs;
    }


    /**
     * Only changes what the next bind attaches; rows already on screen keep their old handler
     * until they are rebound.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }



    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so the bind method never indexes into it.
        return tabs == null || tabs.size() == 0 ? 0 : tabs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            final ZiXunTabBean tab = tabs.get(position);
            // The cast always holds, because onCreateViewHolder builds only AddTabViewHolder.
            AddTabViewHolder tabHolder = (AddTabViewHolder) holder;

        // For example, a tab named "News" shows as "+News".
        tabHolder.nameText.setText("+" + tab.getPreferenceName());
            //当前是编辑状态
            if (editMode) {
                // setListener must be called before any tap in edit mode, since this handler calls
                // the listener without a check.
                tabHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onTabAdd(position, tab);
                    }
                });
            } else {//显示
                // An empty handler replaces the edit-mode one, so a recycled row stops forwarding
                // taps once edit mode is off.
                tabHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // viewType is ignored, because every row uses the same layout.
            return new AddTabViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.zixun_add_item_zixun_tab_layout, parent, false));

    }

    //每个item的点击事件接口
    public interface OnTabAddListener{
        void onTabAdd(int index, ZiXunTabBean tab);
    }


    public class AddTabViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView iconImage;
        public RelativeLayout itemLayout;

        public AddTabViewHolder(View itemView) {
            super(itemView);

            nameText = (TextView) itemView.findViewById(R.id.tabName);
            iconImage = (ImageView) itemView.findViewById(R.id.tabIcon);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.itemLayout);
        }
    }

}
