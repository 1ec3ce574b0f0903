/*
 * Shows PbBean items as a list of name labels in a RecyclerView and reports taps on a label to the
 * PbClickListener set by the owner, passing the position and the item. setItems and setListener
 * only store references. The owner therefore refreshes the adapter itself and must set the
 * listener before any label can be tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsano.user.R;
import com.valsano.user.model.PbBean;

import java.util.List;

public class PbAdapter extends RecyclerView.Adapter<PbAdapter.PbHolder> {
    private Context context;
    public List<PbBean> items;

    /**
     * Called from every label click without a null check, so it must be set before the list is
     * shown.
     */
    private PbClickListener listener;

    public interface PbClickListener{
        void onItemClick(int position,PbBean item);
    }


    public PbAdapter(Context context) {
        this.context = context;
    }
    @Override
    public PbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PbHolder holder;
        // Inflated without a parent, so the root's layout params from the XML are not applied and
        // RecyclerView supplies default ones.
        View view=LayoutInflater.from(context).inflate(R.layout.pb_item_layout,null);
        holder=new PbHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull  final PbHolder holder, final int position) {
        holder.nameView.setText(items.get(position).getItemName());
        // The click is attached to the name label only, not to the whole row, and uses the
        // position captured at this bind.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PbAdapter.this.listener.onItemClick(position,items.get(position));
            }
        });
    }

    /**
     * 对外提供set方法
     */
    public void setItems(List<PbBean> items) {
        this.items = items;
    }

    /**
     * 对外提供点击事件监听器的set方法
     * @param listener
     */
    public void setListener ( PbClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows no rows, so binding never reads from a missing list.
        if(items==null||items.size()==0)
            return 0;
        else
            return items.size();
    }

    //实现ViewHolder
    public class PbHolder extends RecyclerView.ViewHolder {
        public  TextView nameView;
        public PbHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tabName);
        }
    }
}
