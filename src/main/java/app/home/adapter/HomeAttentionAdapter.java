/*
 * Displays a vertical list of rows. Each row pairs a heading text with a nested ZGWListView, and
 * that nested list shows one HomeItemBean's hot list. Callers pass the beans through setItems.
 * getItemCount counts a null or empty list as zero rows. onBindViewHolder builds a fresh
 * HomeAttrAdapter for the bound position and attaches it to the row's nested list.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsano.base.component.ZGWListView;
import com.valsano.home.R;
import com.valsano.home.model.HomeItemBean;

import java.util.List;

public class HomeAttentionAdapter extends RecyclerView.Adapter<HomeAttentionAdapter.AttentionViewHolder>{

    /**
     * Kept as the caller's list reference; setItems does not notify, so the caller must refresh
     * the adapter after replacing it.
     */
    private List<HomeItemBean> items;
    private Context context;
    public HomeAttentionAdapter(Context context) {
        super();
        this.context=context;
    }

    public void setItems(List<HomeItemBean> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Null and empty both yield 0, so onBindViewHolder never runs against a null list.
        return items != null && items.size() != 0 ? items.size() : 0;
    }

    public class AttentionViewHolder extends RecyclerView.ViewHolder {
        private ZGWListView listView;
        private TextView materialTextView;
        public AttentionViewHolder(View view) {
            super(view);
            this.listView=view.findViewById(R.id.listView);
            this.materialTextView=view.findViewById(R.id.materialTv);
        }

        /**
         * Static accessors for the holder's views, used by onBindViewHolder.
         */
        public static TextView getMaterialTv(AttentionViewHolder viewHolder) {
            return viewHolder.materialTextView;
        }

        public static ZGWListView getListView(AttentionViewHolder viewHolder) {
            return viewHolder.listView;
        }
    }

    @Override
    public void onBindViewHolder(AttentionViewHolder holder, final int position) {
        final AttentionViewHolder viewHolder=holder;
        // Every row gets the same heading text, whatever its position.
        AttentionViewHolder.getMaterialTv(viewHolder).setText("上海卷板");

        // A new nested adapter is made on each bind, so a recycled row gets its hot list from the
        // bean at its new position.
        HomeAttrAdapter adapter=new HomeAttrAdapter(context);
        adapter.setItems(items.get(position).getHotList());
        AttentionViewHolder.getListView(viewHolder).setAdapter(adapter);
    }

    @Override
    public AttentionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.home_attention_list_item_layout, null);
        AttentionViewHolder viewholder = new AttentionViewHolder(v);
        return viewholder;
    }

    public class ItemTextHolder {
        private TextView titleView;
        private TextView subtitleView;
    }
}
