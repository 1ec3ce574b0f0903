/*
 * Offers the same single selection over VIP services as the other adapter, with its own row
 * layout, and also feeds the host VipManagerActivity's image list. A tap toggles its position and
 * clears the others. It then always sends the tapped item's introduction pictures to the activity,
 * and sets the open button text only when the tap selects. Binding a checked row sends both again,
 * so the activity follows the checked row on every refresh. selectById falls back to the first
 * item when the id is empty.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.LogUtil;

import com.valsano.user.R;
import com.valsano.user.model.VipManagerListBean;
import com.valsano.user.ui.VipManagerActivity;

import java.util.HashMap;
import java.util.List;

public class VipManagerAllAdapter extends RecyclerView.Adapter<VipManagerAllAdapter.VipManagerAllHolder> {

    private Context context;
    public List<VipManagerListBean> items;
    private HashMap<Integer, Boolean> checkedMap;
    /**
     * Holds the last id passed to selectById. A row tap does not change it.
     */
    private String selectedId;

    public VipManagerAllAdapter(Context context, List<VipManagerListBean> items) {
        this.context = context;
        this.items = items;
        checkedMap = new HashMap<>(); // 存放用户已选的产品
        resetChecked();
    }

    private void bindClick(VipManagerAllHolder holder, int position) {
        holder.countLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 更新当前点击项状态
                boolean newValue = !checkedMap.get(position);
                // After the clearing loop below, the tapped item's pictures are sent to the
                // activity whether the item ended checked or not. The button text changes only
                // when it became checked.
                checkedMap.put(position, newValue);

                LogUtil.print(position + ":::" + items.get(position).getServiceName());
                // 其他项全部置为未选
                for (int j = 0; j < checkedMap.size(); j++) {
                    if (j != position) {
                        checkedMap.put(j, false);
                    }
                }

                ((VipManagerActivity) context).setupImageList(items.get(position).getIntroducePicAPP());

                if (newValue) {
                    ((VipManagerActivity) context).setOpenButtonText(items.get(position).isIsVip());
                }

                // A full refresh rebinds every row; binding the checked row calls the activity
                // again.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Covers positions 0 to items.size()-1. Every position must have an entry, because binding
     * unboxes its value.
     */
    public void resetChecked() {
        for (int i = 0; i < items.size(); i++) {
            checkedMap.put(i, false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VipManagerAllHolder holder, int position) {
        // The empty-string prefix turns a null name or price into the text "null" instead of
        // throwing.
        holder.nameText.setText("" + items.get(position).getServiceName());
        holder.moneyText.setText("" + items.get(position).getPrice());

        // The handler is bound again on each bind because the position it captures changes when a
        // holder is recycled.
        bindClick(holder, position);

        if (!checkedMap.get(position)) {
            holder.countLayout.setBackgroundResource(R.drawable.shape_vip_item_gray_btn);
            holder.selectIcon.setVisibility(View.GONE);
        } else {
            // Each bind of the checked row also updates the activity's button text and image list.
            // These calls repeat whenever that row is bound again, for example after a refresh or
            // when it scrolls back into view.
            holder.countLayout.setBackgroundResource(R.drawable.shape_vip_item_orge_btn);
            holder.selectIcon.setVisibility(View.VISIBLE);
            ((VipManagerActivity) context).setOpenButtonText(items.get(position).isIsVip());
            ((VipManagerActivity) context).setupImageList(items.get(position).getIntroducePicAPP());
        }
    }

    @Override
    public int getItemCount() {
        return (items == null || items.size() == 0) ? 0 : items.size();
    }

    @NonNull
    @Override
    public VipManagerAllHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_vip_manager_all, null);
        return new VipManagerAllHolder(layout);
    }


    public class VipManagerAllHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView moneyText;
        public TextView openText;
        public RelativeLayout countLayout;
        public ImageView selectIcon;

        public VipManagerAllHolder(View itemView) {
            super(itemView);
            countLayout = itemView.findViewById(R.id.rl_all_count);
            nameText = itemView.findViewById(R.id.tv_all_name);
            moneyText = itemView.findViewById(R.id.tv_all_money);
            openText = itemView.findViewById(R.id.tv_all_open);
            selectIcon = itemView.findViewById(R.id.img_all_select);
        }
    }

    public String getSelectedId() {
        return selectedId;
    }

    /**
     * Clears every check, then checks the first item whose id, turned into a string, equals
     * selectedId.
     */
    public void selectById(String selectedId) {
        this.selectedId = selectedId;
        resetChecked();

        for (int i = 0; i < items.size(); i++) {
            if (("" + items.get(i).getId()).equals(selectedId)) {
                checkedMap.put(i, true);
                notifyDataSetChanged();
                break;
            }
        }

        // A null or empty id checks position 0, so the first service starts selected and its
        // pictures appear when that row is bound.
        if (TextUtils.isEmpty(selectedId)) {
            checkedMap.put(0, true);
            notifyDataSetChanged();
        }
    }

    public HashMap<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }
}
