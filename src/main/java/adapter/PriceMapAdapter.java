/*
 * Shows one RecyclerView row per mill group in a PriceMapBean list. Each group's children are
 * folded into a single multi-line text. setData only stores the list, and notifyChanged redraws
 * it, so callers call them in that order. Each bind sets both the visibility and the text of the
 * row, so recycled rows never keep values from an earlier group.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsano.home.R;
import com.valsano.home.model.PriceMapBean;

import java.util.List;

import app.imageload.ImageLoader;

/**
 * One row per mill of the price map list: the mill's name, its mark (gothroughPath, hidden when
 * empty) and one line per product with spec, value and an arrow for upAndDown "1" (up) or "-1"
 * (down).
 */
public class PriceMapAdapter extends RecyclerView.Adapter<PriceMapAdapter.GroupHolder> {
    private final Context context;
    /**
     * Null until setData is called; getItemCount treats null as no rows.
     */
    private List<PriceMapBean> groups;

    public PriceMapAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PriceMapBean> groups) {
        // This call alone does not redraw anything; notifyChanged must follow.
        this.groups = groups;
    }

    /**
     * Redraws every row after setData.
     */
    public void notifyChanged() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(context).inflate(R.layout.price_map_group_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        PriceMapBean group = groups.get(position);
        holder.nameText.setText(group.getName());
        // Visibility is set in both branches. Without the GONE branch, a recycled row whose last
        // group had a mark would keep showing it.
        if (TextUtils.isEmpty(group.getGothroughPath())) {
            holder.iconView.setVisibility(View.GONE);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
            ImageLoader.with(context).load(group.getGothroughPath()).into(holder.iconView);
        }
        // The product lines are built fresh on each bind. A group with a null or empty list leaves
        // the text empty, which also clears a recycled row.
        StringBuilder lines = new StringBuilder();
        if (group.getList() != null) {
            for (PriceMapBean item : group.getList()) {
                // The newline goes between lines only, never before the first one.
                if (lines.length() > 0) {
                    lines.append('\n');
                }
                // Example: pm A, cz B, gg C, value 3500 and upAndDown "1" give "A B C  3500 ↑".
                // Any upAndDown other than "1" or "-1", including null, adds no arrow.
                lines.append(item.getPm()).append(' ').append(item.getCz()).append(' ').append(item.getGg())
                        .append("  ").append(item.getValue());
                if ("1".equals(item.getUpAndDown())) {
                    lines.append(" ↑");
                } else if ("-1".equals(item.getUpAndDown())) {
                    lines.append(" ↓");
                }
            }
        }
        // StringBuilder is a CharSequence, so setText takes the text as built.
        holder.pricesText.setText(lines);
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    public static class GroupHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final ImageView iconView;
        final TextView pricesText;

        GroupHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_icon);
            pricesText = itemView.findViewById(R.id.tv_prices);
        }
    }
}
