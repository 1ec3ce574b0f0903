/*
 * Binds a list of order records into RecyclerView rows and opens a detail screen when a row is
 * tapped. onCreateViewHolder inflates one item layout per holder and marks it non-recyclable.
 * onBindViewHolder then fills the shop icon, title, a joined summary line, the check date, an
 * end-time line built from a seconds timestamp, and a status area chosen by the order status code.
 * The list is shared state: setOrders swaps it and redraws all rows, and openOrderDetail reads it
 * again at tap time, so the position captured at bind must still index the same record.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsano.base.component.ShapeBackGroundRelationView;
import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;
import com.valsano.user.model.HighQualityBean;
import com.valsano.user.ui.GoodOrderDetailActivity;

import app.ui.TimeUtils;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class HighQualityOrderAdapter extends RecyclerView.Adapter<HighQualityOrderAdapter.HighQualityViewHolder> {

    private List<HighQualityBean.DataBean> orders;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Formats millisecond timestamps in the device's default time zone; the end date arrives in
     * seconds, so onBindViewHolder scales it before calling format.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    private HighQualityViewHolder currentHolder;

    public HighQualityOrderAdapter(Context context, List<HighQualityBean.DataBean> orders) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.orders = orders;
    }

    /**
     * Looks up each row view once in the constructor; the static getters let the adapter reach
     * these private fields by passing the holder in.
     */
    public class HighQualityViewHolder extends RecyclerView.ViewHolder {
        private ImageView shopIcon;
        private TextView title;
        private TextView content;
        private TextView date; //日期
        private TextView endTime; //比价结束时间
        private ShapeTextView statusButton;
        private ImageView statusIcon;
        private TextView endTimeHint;
        private ShapeBackGroundRelationView itemLayout;

        public static ImageView getShopIcon(HighQualityViewHolder holder) {
            return holder.shopIcon;
        }

        public static TextView getTitle(HighQualityViewHolder holder) {
            return holder.title;
        }

        public static TextView getContent(HighQualityViewHolder holder) {
            return holder.content;
        }

        public static TextView getDate(HighQualityViewHolder holder) {
            return holder.date;
        }

        public static TextView getEndTimeHint(HighQualityViewHolder holder) {
            return holder.endTimeHint;
        }

        public static TextView getEndTime(HighQualityViewHolder holder) {
            return holder.endTime;
        }

        public static ShapeTextView getStatusButton(HighQualityViewHolder holder) {
            return holder.statusButton;
        }

        public static ImageView getStatusIcon(HighQualityViewHolder holder) {
            return holder.statusIcon;
        }

        public static ShapeBackGroundRelationView getItemLayout(HighQualityViewHolder holder) {
            return holder.itemLayout;
        }

        public HighQualityViewHolder(@NonNull View itemView) {
            super(itemView);
            shopIcon = itemView.findViewById(R.id.iv_shopIcon);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_content);
            date = itemView.findViewById(R.id.tv_date);
            endTime = itemView.findViewById(R.id.tv_endTime);
            statusButton = itemView.findViewById(R.id.btn_status);
            statusIcon = itemView.findViewById(R.id.iv_status);
            endTimeHint = itemView.findViewById(R.id.tv_endtimehint);
            itemLayout = itemView.findViewById(R.id.rl_item);
        }
    }

    /**
     * Replaces the backing list without copying it and redraws every row, since no per-item change
     * information is given. Passing null is allowed and yields zero rows.
     */
    public void setOrders(List<HighQualityBean.DataBean> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null and empty both give 0, so onBindViewHolder is never asked for a row while orders is
        // null.
        return orders == null || orders.size() == 0 ? 0 : orders.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids follow positions rather than records.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder created for one
        // position is not handed to another. Together with setIsRecyclable(false) in
        // onCreateViewHolder, holders are not shared between rows.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull HighQualityViewHolder holder, int position) {
        // An add type of 3 shows the shop icon and every other value hides it, so each bind leaves
        // the icon in a definite state.
        if (orders.get(position).getAddType()==3){
            HighQualityViewHolder.getShopIcon(holder).setVisibility(View.VISIBLE);
        }else{
            HighQualityViewHolder.getShopIcon(holder).setVisibility(View.GONE);
        }
        HighQualityViewHolder.getTitle(holder).setText(orders.get(position).getDescription() + "");
        // Builds the summary from delivery area, tax state and receipt type name, joining only the
        // non-empty ones with " | " in that order. The chain tests each single-empty case first,
        // then each double-empty case, and falls through to all three joined. For example, area
        // "", tax "A" and receipt "B" match the first test and show "A | B". With all three empty,
        // the tests up to the area-and-tax-empty one apply, and the line shows the empty receipt
        // name. The getters are compared with equals, so each must be non-null.
        if (orders.get(position).getDeliveryArea().equals("") && !orders.get(position).getTaxState().equals("") && !orders.get(position).getReceiptTypeName().equals("")){
            HighQualityViewHolder.getContent(holder).setText(orders.get(position).getTaxState() + " | " + orders.get(position).getReceiptTypeName());
        }else{
            if (orders.get(position).getTaxState().equals("") && !orders.get(position).getDeliveryArea().equals("") && !orders.get(position).getReceiptTypeName().equals("")){
                HighQualityViewHolder.getContent(holder).setText(orders.get(position).getDeliveryArea() + " | " + orders.get(position).getReceiptTypeName());
            }else {
                if (orders.get(position).getReceiptTypeName().equals("") && !orders.get(position).getDeliveryArea().equals("") && !orders.get(position).getTaxState().equals("")){
                    HighQualityViewHolder.getContent(holder).setText(orders.get(position).getDeliveryArea() + " | " + orders.get(position).getTaxState());
                }else{
                    if (orders.get(position).getDeliveryArea().equals("") && orders.get(position).getTaxState().equals("")){
                        HighQualityViewHolder.getContent(holder).setText(orders.get(position).getReceiptTypeName() + "");
                    }else{
                        if (orders.get(position).getDeliveryArea().equals("") && orders.get(position).getReceiptTypeName().equals("")){
                            HighQualityViewHolder.getContent(holder).setText(orders.get(position).getTaxState() + "");
                        }else{
                            if (orders.get(position).getTaxState().equals("") && orders.get(position).getReceiptTypeName().equals("")){
                                HighQualityViewHolder.getContent(holder).setText(orders.get(position).getDeliveryArea() + "");
                            }else{
                                HighQualityViewHolder.getContent(holder).setText(orders.get(position).getDeliveryArea() + " | " + orders.get(position).getTaxState() + " | " + orders.get(position).getReceiptTypeName());
                            }
                        }
                    }
                }
            }
        }
        HighQualityViewHolder.getDate(holder).setText(orders.get(position).getCheckDate());
        // The end date arrives as a decimal string of seconds. A non-numeric string makes
        // parseLong throw NumberFormatException, and zero or a negative value means there is no
        // end time to show.
        long endDate = Long.parseLong(orders.get(position).getEndDate());


        if (endDate>0L){
            // The current time is divided by 1000 so both arguments to hoursBetween are in
            // seconds, like endDate.
            long hours = TimeUtils.hoursBetween(endDate, System.currentTimeMillis() / 1000);
            // At 24 hours or more the absolute end time is shown; below that, a countdown in whole
            // hours from hoursBetween.
            if (hours >= 24L) {
                //hours>=24,显示结束日期
                HighQualityViewHolder.getEndTimeHint(holder).setText("将于");
                // Appending "000" to the decimal string multiplies it by 1000, turning seconds
                // into the milliseconds DateFormat expects; for example, 1700000000 becomes
                // 1700000000000. The formatted time is followed by a grey "end" label written in
                // HTML, which is why the text goes through Html.fromHtml.
                String endDateStr = String.format("%s<font color=\"#666666\">结束</font>", dateFormat.format(Long.valueOf(Long.parseLong(String.valueOf(endDate) + "000"))));
                HighQualityViewHolder.getEndTime(holder).setText(Html.fromHtml(endDateStr));
            } else {
                //hours<24,转化为xx小时
                HighQualityViewHolder.getEndTime(holder).setText("还剩" + hours + "小时");
            }
        }else{
            // With no end date the time text is cleared and its hint hidden; the status switch
            // below makes both visible again for codes 0 and 1.
            HighQualityViewHolder.getEndTime(holder).setText("");
            HighQualityViewHolder.getEndTimeHint(holder).setVisibility(View.INVISIBLE);
        }


        // Each case sets the status button, end time, hint and status icon together. Codes 0 and 1
        // show a coloured button and keep the end time visible. Codes -2, 2, 3 and 4 hide the
        // button and end time and show a status icon, with a different drawable per code. Any
        // other value changes none of these views.
        switch (orders.get(position).getOrderStatus()) {
            case -2:
                HighQualityViewHolder.getStatusButton(holder).setVisibility(View.INVISIBLE);
                HighQualityViewHolder.getEndTime(holder).setVisibility(View.INVISIBLE);
                HighQualityViewHolder.getEndTimeHint(holder).setVisibility(View.INVISIBLE);
                HighQualityViewHolder.getStatusIcon(holder).setVisibility(View.VISIBLE);
                HighQualityViewHolder.getStatusIcon(holder).setBackgroundResource(R.drawable.ic_ycx);
                break;
            case 0: //待报价
                HighQualityViewHolder.getStatusButton(holder).setText("待报价");
                HighQualityViewHolder.getStatusButton(holder).setSolidColor(context.getResources().getColor(R.color.contract_agree_bg));
                HighQualityViewHolder.getEndTime(holder).setVisibility(View.VISIBLE);
                HighQualityViewHolder.getEndTimeHint(holder).setVisibility(View.VISIBLE);
                HighQualityViewHolder.getStatusIcon(holder).setVisibility(View.INVISIBLE);
                HighQualityViewHolder.getStatusButton(holder).setVisibility(View.VISIBLE);
                break;
            case 1: //比价中
                HighQualityViewHolder.getStatusButton(holder).setText("比价中");
                HighQualityViewHolder.getStatusButton(holder).setSolidColor(context.getResources().getColor(R.color.orange));
                HighQualityViewHolder.getEndTime(holder).setVisibility(View.VISIBLE);
                HighQualityViewHolder.getEndTimeHint(holder).setVisibility(View.VISIBLE);
                HighQualityViewHolder.getStatusIcon(holder).setVisibility(View.INVISIBLE);
                HighQualityViewHolder.getStatusButton(holder).setVisibility(View.VISIBLE);
                break;
            case 2:
                HighQualityViewHolder.getStatusButton(holder).setVisibility(View.INVISIBLE);
                HighQualityViewHolder.getEndTime(holder).setVisibility(View.INVISIBLE);
                HighQualityViewHolder.getEndTimeHint(holder).setVisibility(View.INVISIBLE);
                HighQualityViewHolder.getStatusIcon(holder).setVisibility(View.VISIBLE);
                HighQualityViewHolder.getStatusIcon(holder).setBackgroundResource(R.drawable.ic_zb);
                break;
            case 3:
                HighQualityViewHolder.getStatusButton(holder).setVisibility(View.INVISIBLE);
                HighQualityViewHolder.getEndTime(holder).setVisibility(View.INVISIBLE);
                HighQualityViewHolder.getEndTimeHint(holder).setVisibility(View.INVISIBLE);
                HighQualityViewHolder.getStatusIcon(holder).setVisibility(View.VISIBLE);
                HighQualityViewHolder.getStatusIcon(holder).setBackgroundResource(R.drawable.ic_wzb);
                break;
            case 4: //停止报价
                HighQualityViewHolder.getStatusButton(holder).setVisibility(View.INVISIBLE);
                HighQualityViewHolder.getEndTime(holder).setVisibility(View.INVISIBLE);
                HighQualityViewHolder.getEndTimeHint(holder).setVisibility(View.INVISIBLE);
                HighQualityViewHolder.getStatusIcon(holder).setVisibility(View.VISIBLE);
                HighQualityViewHolder.getStatusIcon(holder).setBackgroundResource(R.drawable.ic_stopquote);
                break;
        }

        // Rows with status -2 get no tap handler from this method; every other row opens the
        // detail screen for the position captured here.
        if (orders.get(position).getOrderStatus() != -2) {
            HighQualityViewHolder.getItemLayout(holder).setOnClickListener(view -> {
                openOrderDetail(position, view);
            });
        }
    }

    /**
     * Starts the detail screen with the record's cgId and status both converted to strings, so the
     * receiving screen reads them as string extras.
     */
    private void openOrderDetail(int position, View v) {
        Intent intent = new Intent(context, GoodOrderDetailActivity.class);
        intent.putExtra("cgId", orders.get(position).getCgId() + "");
        intent.putExtra("state", orders.get(position).getOrderStatus() + "");
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public HighQualityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the layout's parameters come from the
        // parent and RecyclerView adds the view itself.
        View v = inflater.inflate(R.layout.item_high_quality_order, parent, false);
        currentHolder = new HighQualityViewHolder(v);
        // A non-recyclable holder is kept out of the shared pool when it scrolls away.
        // currentHolder keeps only the most recently created holder.
        currentHolder.setIsRecyclable(false);
        return currentHolder;
    }
}
