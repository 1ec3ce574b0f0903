/*
 * Shows a RecyclerView list of charge records, each with a title, a time, a type icon and a signed
 * amount. onBindViewHolder reads one ChargeRecordListBean per position and picks the icon, amount
 * colour and sign from its chargeType. A tap on the row sends that record's chargeRecordId to the
 * RecordClickListener. setRecords replaces the list and refreshes the whole view.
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

import com.valsano.user.R;
import com.valsano.user.model.TradingRecordBean;

import java.util.List;

/**
 * 交易记录适配器
 */

public class TradingRecordAdapter extends RecyclerView.Adapter<TradingRecordAdapter.RecordHolder> {

    private Context context;

    private LayoutInflater inflater;

    /**
     * Held by reference; the constructor and setRecords both store the caller's list as given.
     */
    private List<TradingRecordBean.ChargeRecordListBean> records;

    private RecordClickListener listener;

    private RecordHolder lastHolder;

    public TradingRecordAdapter(Context context, List<TradingRecordBean.ChargeRecordListBean> records) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.records = records;
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_trading_record, parent, false);
        lastHolder = new RecordHolder(view);
        return lastHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        // Empty or null names and times fall back to an empty string, which also clears text from
        // the holder's previous binding.
        RecordHolder.getTitle(holder).setText(TextUtils.isEmpty(records.get(position).getChargeTypeName()) ? "" : records.get(position).getChargeTypeName());
        RecordHolder.getDate(holder).setText(TextUtils.isEmpty(records.get(position).getDealTime()) ? "" : records.get(position).getDealTime());
        // Type 1 gets the payment icon, red4 colour and a "+" prefix; type 2 gets the deal icon,
        // black and a "-" prefix. For example, payPrice "50" becomes "+50" or "-50", and an empty
        // payPrice shows nothing, with no sign. Any other type leaves the icon, colour and amount
        // as the holder last had them.
        if (records.get(position).getChargeType() == 1) {
            RecordHolder.getIcon(holder).setBackgroundResource(R.mipmap.ic_payment);
            RecordHolder.getAmount(holder).setTextColor(context.getResources().getColor(R.color.red4));
            RecordHolder.getAmount(holder).setText(TextUtils.isEmpty(records.get(position).getPayPrice()) ? "" : ("+" + records.get(position).getPayPrice()));
        } else if (records.get(position).getChargeType() == 2) {
            RecordHolder.getIcon(holder).setBackgroundResource(R.mipmap.ic_deal);
            RecordHolder.getAmount(holder).setTextColor(context.getResources().getColor(R.color.black));
            RecordHolder.getAmount(holder).setText(TextUtils.isEmpty(records.get(position).getPayPrice()) ? "" : ("-" + records.get(position).getPayPrice()));
        }
        // The listener receives the record's chargeRecordId, not the position, and must be set
        // before the first tap.
        RecordHolder.getItemLayout(holder).setOnClickListener(v -> onRecordClicked(position, v));
    }

    public void setRecords(List<TradingRecordBean.ChargeRecordListBean> records) {
        this.records = records;
        // Notifying here redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before records are supplied.
        return (records != null && records.size() != 0) ? records.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface RecordClickListener {
        void onRecordClick(int id);
    }

    public class RecordHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView date;
        private ImageView icon;
        private TextView amount;
        private RelativeLayout itemLayout;

        /**
         * View lookups happen once per holder; the static getters then hand back the cached views
         * on each bind.
         */
        public RecordHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            date = (TextView) itemView.findViewById(R.id.tv_date);
            amount = (TextView) itemView.findViewById(R.id.tv_amount);
            icon = (ImageView) itemView.findViewById(R.id.iv_head);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_record);
        }

        public static TextView getTitle(RecordHolder holder) {
            return holder.title;
        }

        public static TextView getDate(RecordHolder holder) {
            return holder.date;
        }

        public static ImageView getIcon(RecordHolder holder) {
            return holder.icon;
        }

        public static TextView getAmount(RecordHolder holder) {
            return holder.amount;
        }

        public static RelativeLayout getItemLayout(RecordHolder holder) {
            return holder.itemLayout;
        }
    }

    private void onRecordClicked(int position, View v) {
        listener.onRecordClick(records.get(position).getChargeRecordId());
    }

    public void setListener(RecordClickListener listener) {
        this.listener = listener;
    }
}
