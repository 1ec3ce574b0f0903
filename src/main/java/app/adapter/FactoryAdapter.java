/*
 * Shows FactoryBean entries in a RecyclerView as header rows and mill rows, both inflated from the
 * same layout. getItemViewType decides the kind of each row, and onBindViewHolder styles it.
 * Selection is kept by name in selectedName, not by position. A tap on a mill stores its name,
 * redraws every row so that only rows with that name are orange, and then tells the listener. Both
 * setFactories and setSelectedName refresh the view themselves.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsano.user.R;
import com.valsano.user.model.FactoryBean;

import java.util.List;

/**
 * The steel-mill grid of a quote: group headers (type "1", view type 1, a full row) and mills
 * (type "2", view type 2, one cell). The chosen mill is marked; a tap on a mill hands its name to
 * the listener.
 */
public class FactoryAdapter extends RecyclerView.Adapter<FactoryAdapter.FactoryHolder> {

    /**
     * View type 1 marks a header row and view type 2 a mill row; onBindViewHolder compares against
     * these to style each row.
     */
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_FACTORY = 2;

    private final Context context;
    private List<FactoryBean> factories;
    /**
     * Starts as "" and is never null, so equals in onBindViewHolder cannot throw on it.
     */
    private String selectedName = "";
    private OnFactoryClickListener listener;

    /**
     * Receives the name of the tapped mill.
     */
    public interface OnFactoryClickListener {
        void onFactoryClick(String name);
    }

    public FactoryAdapter(Context context) {
        this.context = context;
    }

    public void setFactories(List<FactoryBean> factories) {
        this.factories = factories;
        notifyDataSetChanged();
    }

    /**
     * Marks the mill of this name as chosen ("" for none).
     */
    public void setSelectedName(String selectedName) {
        // Null is stored as "", which no mill matches unless its name is itself "".
        this.selectedName = selectedName == null ? "" : selectedName;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnFactoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact string "1" is a header. Any other value, null included, is treated as a
        // mill.
        return "1".equals(factories.get(position).getType()) ? TYPE_TITLE : TYPE_FACTORY;
    }

    @NonNull
    @Override
    public FactoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FactoryHolder(LayoutInflater.from(context).inflate(R.layout.item_factory_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FactoryHolder holder, int position) {
        FactoryBean factory = factories.get(position);
        holder.name.setText(factory.getName());
        // A header is bold, gets the title colour and has its click handler cleared, so a tap on
        // it does nothing.
        if (getItemViewType(position) == TYPE_TITLE) {
            holder.name.setTypeface(Typeface.DEFAULT_BOLD);
            holder.name.setTextColor(context.getResources().getColor(R.color.home_list_title_color));
            holder.itemView.setOnClickListener(null);
            return;
        }
        // The match is by name, so two mills with the same name would both be marked.
        boolean selected = selectedName.equals(factory.getName());
        // Typeface and colour are set on every bind, so a row keeps no styling from an earlier
        // bind.
        holder.name.setTypeface(Typeface.DEFAULT);
        holder.name.setTextColor(context.getResources().getColor(selected ? R.color.orange : R.color.default_desc_color));
        holder.itemView.setOnClickListener(v -> {
            // The name is stored before the redraw so the marker moves at once. Example: a tap on
            // mill X sets selectedName to X, every row rebinds, and only X is orange. The listener
            // is called after the redraw.
            selectedName = factory.getName();
            notifyDataSetChanged();
            if (listener != null) {
                listener.onFactoryClick(factory.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return factories == null ? 0 : factories.size();
    }

    /**
     * The views of one cell.
     */
    static class FactoryHolder extends RecyclerView.ViewHolder {
        final TextView name;

        FactoryHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.factoryName);
        }
    }
}
