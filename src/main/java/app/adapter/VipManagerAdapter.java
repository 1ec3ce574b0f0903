/*
 * Shows VIP service items in a RecyclerView with single selection. The checked state lives in
 * checkedMap, keyed by item position, not in the beans. The map needs an entry for every position,
 * because binding and clicks unbox checkedMap.get(position); resetChecked writes those entries and
 * must cover the current list. A row tap toggles its position, clears all others and redraws. When
 * a tap selects a row, the host VipManagerActivity's open button text is set from that item's
 * isIsVip flag. The context must therefore be a VipManagerActivity.
 */
package app.adapter;

import android.content.Context;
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

public class VipManagerAdapter extends RecyclerView.Adapter<VipManagerAdapter.VipManagerHolder> {

    private Context context;
    public List<VipManagerListBean> items;
    /**
     * Maps row position to its checked state. After a tap or a selectById call, at most one value
     * is true.
     */
    private HashMap<Integer, Boolean> checkedMap;
    /**
     * Holds the last id passed to selectById. A row tap does not change it.
     */
    private String selectedId;
    private boolean selectAll = false;

    public VipManagerAdapter(Context context, List<VipManagerListBean> items) {
        this.context = context;
        this.items = items;
        checkedMap = new HashMap<>(); // 存放用户已选的产品
        resetChecked();
    }

    /**
     * Sets the activity's isEnabled to true if any entry is checked. The scan reads keys 0 to
     * size-1, which matches the contiguous keys that resetChecked writes.
     */
    private void updateSelectHint() {
        // 是否存在已选项，同步给页面
        boolean hasSelected = false;
        for (int i = 0; i < getCheckedMap().size(); i++) {
            if (getCheckedMap().get(i)) {
                hasSelected = true;
                break;
            }
        }
        ((VipManagerActivity) context).isEnabled = hasSelected;
    }

    private void bindClick(VipManagerHolder holder, int position) {
        holder.countLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 更新当前点击项状态
                boolean newValue = !checkedMap.get(position);
                // Example with three items where position 1 is checked: tapping 1 flips it to
                // false and the loop keeps 0 and 2 false, so nothing is selected. Tapping 2
                // instead sets 2 to true and clears 1.
                checkedMap.put(position, newValue);

                LogUtil.print(position + ":::" + items.get(position).getServiceName());
                // 其他项全部置为未选
                for (int j = 0; j < checkedMap.size(); j++) {
                    // The loop runs up to the map's size, so every stored position other than the
                    // tapped one is set to false.
                    if (j != position) {
                        checkedMap.put(j, false);
                    }
                }

                if (newValue) {
                    ((VipManagerActivity) context).setOpenButtonText(items.get(position).isIsVip());
                }

                // A full refresh rebinds every row, so the previously checked row loses its style.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Applies the checked or unchecked style to one row, then refreshes the activity's enabled
     * flag from the whole map.
     */
    private void setItemSelected(VipManagerHolder holder, boolean selected) {
        if (selected) {
            holder.countLayout.setBackgroundResource(R.drawable.shape_vip_item_orge_btn);
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.countLayout.setBackgroundResource(R.drawable.shape_vip_item_gray_btn);
            holder.selectIcon.setVisibility(View.GONE);
        }
        updateSelectHint();
    }

    /**
     * Writes false for positions 0 to items.size()-1. Keys left from an earlier, longer list stay
     * in place.
     */
    public void resetChecked() {
        for (int i = 0; i < items.size(); i++) {
            checkedMap.put(i, false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VipManagerHolder holder, int position) {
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
            holder.countLayout.setBackgroundResource(R.drawable.shape_vip_item_orge_btn);
            holder.selectIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return (items == null || items.size() == 0) ? 0 : items.size();
    }

    @NonNull
    @Override
    public VipManagerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_vip_manager, null);
        return new VipManagerHolder(layout);
    }


    public class VipManagerHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView moneyText;
        public TextView openText;
        public RelativeLayout countLayout;
        public ImageView selectIcon;

        public VipManagerHolder(View itemView) {
            super(itemView);
            countLayout = itemView.findViewById(R.id.rl_count);
            nameText = itemView.findViewById(R.id.tv_name);
            moneyText = itemView.findViewById(R.id.tv_money);
            openText = itemView.findViewById(R.id.tv_open);
            selectIcon = itemView.findViewById(R.id.img_select);

        }
    }

    public String getSelectedId() {
        return selectedId;
    }

    /**
     * Stores the id, clears every check, then checks the first item whose id, turned into a
     * string, equals it. A refresh is requested only when an item matches.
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
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public HashMap<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    /**
     * A replacement map must hold an entry for each position, because binding unboxes the value
     * for every row.
     */
    public void setCheckedMap(HashMap<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }
}
