/*
 * Shows inquiry records in a RecyclerView with two row layouts, chosen by each record's status
 * string. getItemViewType parses the status: "2" selects the title-only layout and "0" or "1" the
 * detail layout with a state badge. Any other number falls back to the default type 0, which
 * onCreateViewHolder also builds with the title layout. onBindViewHolder fills whichever holder it
 * receives. It also makes the whole row clickable, and a tap opens the inquiry detail screen with
 * the record's contract id and status.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsano.user.R;
import com.valsano.user.adapter.InquiryBean;
import com.valsano.user.ui.InquiryDetailActivity;

import java.util.List;

public class InquiryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<InquiryBean> items;
    /**
     * View type codes; typeItem2 equals the status value 2, so getItemViewType can compare the
     * parsed status with it directly.
     */
    private int typeItem1 = 1;
    private int typeItem2 = 2;

    public InquiryAdapter(Context context) {
        this.context = context;
    }

    /**
     * itemType1点击监听
     * @param position
     * @param view
     */
    private void  onItem1Click(int position, View view) {
        openDetail(position);
    }

    /**
     * itemType2点击监听
     * @param position
     * @param view
     */
    private void onItem2Click(int position, View view) {
        openDetail(position);
    }

    /**
     * 打开询盘详情页
     * @param position
     */
    private void openDetail(int position) {
        // The context must be an Activity, since it is cast before the detail screen is started.
        // The extras carry the contract id as "contractID" and the raw status string as "state".
        Intent intent = new Intent(context, InquiryDetailActivity.class);
        intent.putExtra("contractID", items.get(position).getContractID());
        intent.putExtra("state", items.get(position).getStatus());
        Activity activity = (Activity)context;
        activity.startActivity(intent);
    }

    /**
     * 设置数据源
     * @param items
     */
    public void setItems(List<InquiryBean> items) {
        // Stores the caller's list reference and redraws every row, so later changes the caller
        // makes to that list show up on the next bind.
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == typeItem1) {
            View view = LayoutInflater.from(context).inflate(R.layout.inquiry_list_item1, null);
            return new InquiryDetailHolder(view);
        }
        // typeItem2 and any other view type use the title layout, which has no state badge.
        View view1 = LayoutInflater.from(context).inflate(R.layout.inquiry_list_item2, null);
        return new InquiryTitleHolder(view1);
    }

    @Override
    public int getItemCount() {
        if (items == null || items.size() == 0) {
            return 0;
        }else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The status must parse as an integer. For example, "1" gives typeItem1, "2" gives
        // typeItem2, and "5" falls through to RecyclerView's default view type 0.
        if (Integer.parseInt(items.get(position).getStatus()) == typeItem2) {
            return typeItem2;
        }else if (Integer.parseInt(items.get(position).getStatus()) == 0 || Integer.parseInt(items.get(position).getStatus()) == 1){
            return typeItem1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InquiryDetailHolder) {
            InquiryDetailHolder detailHolder = (InquiryDetailHolder)holder;
            // The click lambda captures the position at bind time, so the detail screen opens for
            // the record that was at this index when the row was bound.
            detailHolder.itemView.setOnClickListener(view -> onItem1Click(position, view));
            detailHolder.getTitleView().setText(TextUtils.isEmpty(items.get(position).getTitle())?"":items.get(position).getTitle());
            detailHolder.getTimeView().setText(TextUtils.isEmpty(items.get(position).getShowDate())?"":items.get(position).getShowDate());
            // An empty delivery leaves the address blank; otherwise the delivery is prefixed with
            // the receiving-place label.
            detailHolder.getAddressView().setText(TextUtils.isEmpty(items.get(position).getDelivery())?"":"收货地" + items.get(position).getDelivery());
            detailHolder.getStateView().setText(items.get(position).getStatusName());
            // The badge color follows the status: "0" uses offer_bg and "1" uses orange. Detail
            // holders are only created for these two values.
            switch (items.get(position).getStatus()){
                case "0":
                    detailHolder.getStateView().setBackgroundResource(R.color.offer_bg);
                    break;
                case "1":
                    detailHolder.getStateView().setBackgroundResource(R.color.orange);
            }
        }else if (holder instanceof InquiryTitleHolder) {
            InquiryTitleHolder titleHolder = (InquiryTitleHolder)holder;
            // Title rows open the same detail screen as detail rows, using the position captured
            // at bind time.
            titleHolder.itemView.setOnClickListener(view -> onItem2Click(position, view));
            titleHolder.getTitleView().setText(TextUtils.isEmpty(items.get(position).getTitle())?"":items.get(position).getTitle());
            titleHolder.getAddressView().setText(TextUtils.isEmpty(items.get(position).getDelivery())?"":"收货地" + items.get(position).getDelivery());
        }
    }


    /**
     * 状态为2时的布局ViewHolder
     */
    public class InquiryTitleHolder extends RecyclerView.ViewHolder{

        private TextView titleView;

        private ImageView imageView;

        private TextView addressView;

        /**
         * Looks up views once per holder. titleName and addressTv are the same ids used by the
         * detail layout, so both holders bind title and address the same way.
         */
        public InquiryTitleHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.titleName);
            imageView = view.findViewById(R.id.offerStop);
            addressView = view.findViewById(R.id.addressTv);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getAddressView() {
            return addressView;
        }
    }

    /**
     * 状态为0或1时的布局ViewHolder
     */
    public class InquiryDetailHolder extends RecyclerView.ViewHolder{

        private TextView titleView;
        private TextView stateView;
        private TextView addressView;
        private TextView timeView;

        /**
         * Looks up the four views of the detail layout once, so binding only sets text and
         * background.
         */
        public InquiryDetailHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.titleName);
            stateView = view.findViewById(R.id.offerState);
            addressView = view.findViewById(R.id.addressTv);
            timeView = view.findViewById(R.id.timeTv);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getTimeView() {
            return timeView;
        }

        public TextView getAddressView() {
            return addressView;
        }

        public TextView getStateView() {
            return stateView;
        }
    }
}
