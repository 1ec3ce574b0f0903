/*
 * Drives a RecyclerView grid of SelfTypeBean categories. A tap flips that bean's isHave field in
 * place, rebinds only that cell, and passes the same list object to the listener. The list
 * therefore holds the current follow state, and getData returns it with the taps already applied.
 * setData replaces the list and redraws the whole grid itself.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.imageload.ImageLoader;

import com.belbeto.activity.R;
import com.valsano.base.model.SelfTypeBean;

import java.util.List;

/**
 * The grid of steel categories to follow: picture and name of each, the followed ones (isHave
 * "1") marked. A tap follows or unfollows the category and hands the whole list to the listener.
 */
public class SelfTypeAdapter extends RecyclerView.Adapter<SelfTypeAdapter.TypeHolder> {

    private final Activity activity;
    private List<SelfTypeBean> data;
    /**
     * Optional; while it is null, taps still flip the state and redraw the cell.
     */
    private OnListChangedListener onListChangedListener;

    /**
     * Receives the list after each tap.
     */
    public interface OnListChangedListener {
        void onListChanged(List<SelfTypeBean> list);
    }

    public SelfTypeAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<SelfTypeBean> data) {
        this.data = data;
        // Unlike setters that leave the refresh to the caller, this one redraws the grid itself.
        notifyDataSetChanged();
    }

    public List<SelfTypeBean> getData() {
        // Returns the same list the adapter edits, so it reflects every tap made so far.
        return data;
    }

    public void setOnListChangedListener(OnListChangedListener onListChangedListener) {
        this.onListChangedListener = onListChangedListener;
    }

    @NonNull
    @Override
    public TypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TypeHolder(LayoutInflater.from(activity).inflate(R.layout.item_self_type_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TypeHolder holder, int position) {
        SelfTypeBean type = data.get(position);
        // The click listener captures this value. It stays correct because notifyItemChanged
        // rebinds the cell, and the new bind captures the new state. Example: "1" becomes "0" on a
        // tap, the cell rebinds, and the next tap sets "1" again.
        boolean followed = "1".equals(type.getIsHave());
        holder.name.setText(type.getPreferenceName());
        holder.name.setTextColor(activity.getResources().getColor(followed ? R.color.orange : R.color.home_text_gray));
        holder.itemView.setBackgroundColor(activity.getResources().getColor(followed ? R.color.white : R.color.self_setting));
        ImageLoader.with(activity).load(type.getPreferenceImgUrl()).into(holder.picture);
        holder.itemView.setOnClickListener(v -> {
            type.setIsHave(followed ? "0" : "1");
            // The holder's current position is used rather than the captured one, because the cell
            // may have moved since it was bound.
            notifyItemChanged(holder.getAdapterPosition());
            if (onListChangedListener != null) {
                // The whole list is passed, not just the tapped bean, so the listener can read
                // every category's state.
                onListChangedListener.onListChanged(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * The views of one cell.
     */
    static class TypeHolder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final TextView name;

        TypeHolder(@NonNull View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.selfTypePicture);
            name = itemView.findViewById(R.id.selfTypeName);
        }
    }
}
