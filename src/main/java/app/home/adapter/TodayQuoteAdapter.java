/*
 * Renders today's quote table: each row shows a city and up to four price columns whose order is
 * set by the titles array. Within each quote, every sub-entry is matched to a column by comparing
 * its title with the titles entries, then written with a colour derived from its colour string.
 * setQuotes, setTitles and clear each call notifyDataSetChanged. Titles must be set before any row
 * is bound, since getView reads titles.length without a null check.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsano.home.R;
import com.valsano.home.model.GetTodayQuotePriceListBean;

import java.util.List;

import app.network2.EmptyUtils;

public class TodayQuoteAdapter extends BaseAdapter {
    private Context context;

    /**
     * The list is held by reference, so clear() empties the caller's own list as well.
     */
    private List<GetTodayQuotePriceListBean.DataBean.TodayJbTypeModelListBean> quotes;
    /**
     * Reassigned on every getView call, so after a layout pass it holds the views of the last row
     * bound.
     */
    public TextView[] valueViews;

    /**
     * Column order follows this array; only the first four entries map to views.
     */
    private String[] titles;//返回的标题


    public TodayQuoteAdapter(Context context) {
        this.context = context;
    }

    /**
     * Empties the list in place and keeps the reference, so a later setQuotes is not required
     * before getCount returns 0.
     */
    public void clear() {
        if (quotes != null) {
            quotes.clear();
        }
        notifyDataSetChanged();
    }

    public void setQuotes(List<GetTodayQuotePriceListBean.DataBean.TodayJbTypeModelListBean> quotes) {
        this.quotes = quotes;
        notifyDataSetChanged();
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return quotes != null ? quotes.size() : 0;
    }


    /**
     * "gray" maps to #363636, "red" to 0xFFFF4747, "green" to 0xFF00A227, and any other non-empty
     * string to Color.GRAY. A null or empty colour leaves the view's current colour, which on a
     * recycled row is the previous row's.
     */
    private void applyColor(TextView valueView, String color) {
        if (!EmptyUtils.isEmptyString(color)) {
            if (color.equals("gray")) {
                valueView.setTextColor(Color.parseColor("#363636"));
            } else if (color.equals("red")) {
                valueView.setTextColor(0xFFFF4747);
            } else if (color.equals("green")) {
                valueView.setTextColor(0xFF00A227);
            } else {
                valueView.setTextColor(Color.GRAY);
            }
        }
    }




    /**
     * Every row returns a null item and the id 0, so rows cannot be looked up through the adapter.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jinribaojia_layout, null);
            holder.locationTv = (TextView) convertView.findViewById(R.id.tv_location);


            holder.rzbj30PriceTv = (TextView) convertView.findViewById(R.id.tv_rzbj30price);
            holder.rzbj475PriceTv = (TextView) convertView.findViewById(R.id.tv_rzbj475price);
            holder.lzbj10PriceTv = (TextView) convertView.findViewById(R.id.tv_lzbj10price);
            holder.lzbj10Price4Tv = (TextView) convertView.findViewById(R.id.tv_lzbj10price4);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Index order here is the column order that the titles array indexes into.
        valueViews = new TextView[]{
                holder.rzbj30PriceTv,
                holder.rzbj475PriceTv,
                holder.lzbj10PriceTv,
                holder.lzbj10Price4Tv
        };
        final GetTodayQuotePriceListBean.DataBean.TodayJbTypeModelListBean priceListBean = quotes.get(position);
        // The "" prefix turns a null city into the text "null".
        holder.locationTv.setText("" + priceListBean.getCity());
        // With two titles, columns 0 and 1 show and columns 2 and 3 are hidden. Every column is
        // blanked, so a recycled row never keeps old prices.
        for (int i = 0; i < valueViews.length; i++) {
            valueViews[i].setVisibility(titles.length > i ? View.VISIBLE : View.GONE);
            valueViews[i].setText("");
        }
        // 按标题匹配列，填入价格和颜色
        for (int i = 0; i < priceListBean.getJbTypeSubModelList().size(); i++) {
            // Bounded by both lengths, so titles beyond the fourth are ignored.
            for (int j = 0; j < titles.length && j < valueViews.length; j++) {
                if (("" + priceListBean.getJbTypeSubModelList().get(i).getTitle()).equals(titles[j])) {
                    String smPrice = "" + priceListBean.getJbTypeSubModelList().get(i).getPrice();
                    // Only the exact string forms "0" and "-" show as "--". A value such as "0.0"
                    // or "12.5" is shown as it is.
                    valueViews[j].setText(
                            smPrice.equals("0") || smPrice.equals("-") ?
                                    "--" :
                                    "" + priceListBean.getJbTypeSubModelList().get(i).getPrice());
                    applyColor(valueViews[j], priceListBean.getJbTypeSubModelList().get(i).getColor());
                }
            }
        }


        return convertView;
    }

    /**
     * Caches the location view and the four price views for a recycled row.
     */
    public class ViewHolder {
        public TextView locationTv;


        public TextView rzbj30PriceTv;
        public TextView rzbj475PriceTv;

        public TextView lzbj10PriceTv;
        public TextView lzbj10Price4Tv;


    }
}
