/*
 * Lists trading types in a popup-style RecyclerView and reports a tap with the chosen position and
 * name. onBindViewHolder writes each type's name and picks its colours from the type field.
 * setTypes swaps the list and redraws all rows.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsano.user.R;
import com.valsano.user.model.TradingTypeBean;

import java.util.List;

public class TradingTypeAdapter extends RecyclerView.Adapter<TradingTypeAdapter.TypeHolder> {

    private Context context;

    private LayoutInflater inflater;

    private List<TradingTypeBean> types;

    private TypeClickListener listener;

    private TypeHolder lastHolder;

    public TradingTypeAdapter(Context context, List<TradingTypeBean> types) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.types = types;
    }

    @NonNull
    @Override
    public TypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.trading_type_popuwindow_item, parent, false);
        lastHolder = new TypeHolder(view);
        return lastHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TypeHolder holder, int position) {
        // A null or empty name shows as an empty string, clearing any text kept from a recycled
        // holder.
        TypeHolder.getName(holder).setText(TextUtils.isEmpty(types.get(position).getName()) ? "" : types.get(position).getName());
        // Type 0 is drawn with an orange background and white text, and every other value with the
        // default grey background and the description colour. Both branches set both colours, so a
        // recycled holder never keeps the other style.
        if (types.get(position).getType() == 0) {
            TypeHolder.getName(holder).setBackgroundColor(context.getResources().getColor(R.color.orange));
            TypeHolder.getName(holder).setTextColor(context.getResources().getColor(R.color.white));
        } else {
            TypeHolder.getName(holder).setBackgroundColor(context.getResources().getColor(R.color.default_bg_gary));
            TypeHolder.getName(holder).setTextColor(context.getResources().getColor(R.color.default_desc_color));
        }
        // The click is attached to the enclosing LinearLayout, and each bind renews the captured
        // position.
        TypeHolder.getLayout(holder).setOnClickListener(v -> onTypeClicked(position, v));
    }


    @Override
    public int getItemCount() {
        // Null or empty types give zero rows, so binding never reads a missing list.
        return (types != null && types.size() != 0) ? types.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private void onTypeClicked(int position, View v) {
        // The listener receives the adapter position, together with the type's name. A listener
        // must be set before any click.
        listener.onTypeSelected(position, types.get(position).getName());
    }

    public void setListener(TypeClickListener listener) {
        this.listener = listener;
    }

    public void setTypes(List<TradingTypeBean> types) {
        this.types = types;
        // Refreshes every row, since the new list may differ in size and in which entry has type
        // 0.
        notifyDataSetChanged();
    }

    public interface TypeClickListener {
        void onTypeSelected(int position, String name);
    }

    public class TypeHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private LinearLayout layout;

        /**
         * Looks up the name view and its container once; the static getters hand them out on each
         * bind.
         */
        public TypeHolder(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            layout = (LinearLayout) itemView.findViewById(R.id.linear);
        }

        public static TextView getName(TypeHolder holder) {
            return holder.name;
        }

        public static LinearLayout getLayout(TypeHolder holder) {
            return holder.layout;
        }
    }
}
