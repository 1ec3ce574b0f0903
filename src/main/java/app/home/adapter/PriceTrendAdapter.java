/*
 * Fills a RecyclerView with price trend rows showing date, average price and rise/fall text, each
 * falling back to "-" when empty. The change field picks the rise/fall color: "-1" uses the green
 * color resource, "1" the red one, and any other value white.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsano.base.R;
import com.valsano.home.model.PriceTrendLineChartBean;

import java.util.List;

/**
 * 现货走势列表适配器
 */
public class PriceTrendAdapter extends RecyclerView.Adapter<PriceTrendAdapter.TrendViewHolder> {
    private Context context;

    /**
     * Set through setItems; a null list reads as no rows.
     */
    private List<PriceTrendLineChartBean> items;

    public PriceTrendAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onBindViewHolder(TrendViewHolder holder, int position) {
        holder.dateView.setText(TextUtils.isEmpty(items.get(position).getPriceDate()) ? "-" : items.get(position).getPriceDate());
        holder.avgPriceView.setText(TextUtils.isEmpty(items.get(position).getAvgPrice()) ? "-" : items.get(position).getAvgPrice());
        holder.riseFallView.setText(TextUtils.isEmpty(items.get(position).getRiseFall()) ? "-" : items.get(position).getRiseFall());
        // Comparing with "-1".equals means a null change falls through to the white branch.
        if ("-1".equals(items.get(position).getChange()))
        {
            holder.riseFallView.setTextColor(context.getResources().getColor(R.color.hq_map_price_green_color));
        }
        else if ("1".equals(items.get(position).getChange()))
        {
            holder.riseFallView.setTextColor(context.getResources().getColor(R.color.hq_map_price_red_color));
        }
        else
        {
            holder.riseFallView.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public TrendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The colors come from the base module's R imported above, while the layout and view ids
        // use the home module's R, hence the fully qualified names.
        View itemView = LayoutInflater.from(context).inflate(com.valsano.home.R.layout.price_trend_list_item, null);
        TrendViewHolder viewHolder = new TrendViewHolder(itemView);
        return viewHolder;
    }

    /**
     * Does not refresh; notifyDataSetChanged must follow when new items replace ones already
     * shown.
     */
    public void setItems(List<PriceTrendLineChartBean> items) {
        this.items = items;
    }

    @Override
    public int getItemCount()
    {
        return items != null && items.size() != 0 ? items.size() : 0;
    }

    public class TrendViewHolder extends RecyclerView.ViewHolder {

        private TextView dateView;
        private TextView avgPriceView;
        private TextView riseFallView;

        public TrendViewHolder(View view) {
            super(view);
            dateView = (TextView) view.findViewById(com.valsano.home.R.id.timeTv);
            avgPriceView = (TextView) view.findViewById(com.valsano.home.R.id.priceTv);
            riseFallView = (TextView) view.findViewById(com.valsano.home.R.id.stateTv);
        }
    }

}
