/*
 * Backs a list of price rows, one per SteelMapBean, where each row is a horizontal strip of
 * PriceRelativeLayout cells built from the bean's pricelist. getView builds the cells once, when a
 * row view is first inflated, and afterwards only refills them, passing each cell the bean's move
 * flag together with its price. moveToEnd flags an item and shifts it to the end of the list, the
 * same reordering SteelNameAdapter applies when it flags a name.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import util.DensityUtil;

import com.valsano.home.R;
import com.valsano.home.model.SteelMapBean;
import com.valsano.home.view.PriceRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class SteelPriceAdapter extends BaseAdapter {

    private List<SteelMapBean> items;
    private Context context;

    public SteelPriceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Removing before appending keeps the size unchanged. Every item after position moves up one
     * index, and the list is redrawn.
     */
    public void moveToEnd(int position) {
        SteelMapBean model = items.get(position);
        model.setMove(true);
        items.remove(position);
        items.add(model);
        notifyDataSetChanged();
    }

    public void setItems(List<SteelMapBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        if (this.items != null && this.items.size() != 0) {
            return this.items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PriceViewHolder priceViewHolder = null;
        View view = null;
        if (convertView == null) {
            priceViewHolder =new PriceViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.listview_item_layout, null);
            priceViewHolder.container = (LinearLayout)view. findViewById(R.id.lin_content);
            // Each cell is 50dp wide and fills the row height; one params object is shared by all
            // the cells.
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(DensityUtil.dp2px(50.0F,context),LinearLayout.LayoutParams.MATCH_PARENT);
            priceViewHolder.prices = new ArrayList<>();
            // The cell count is fixed by the pricelist of the row that first inflates this view,
            // and a recycled view keeps that count. Every row must therefore have at least as many
            // prices as there are cells, or get(k) throws.
            for (int i = 0; i < items.get(position).getPricelist().size(); i++) {
                PriceRelativeLayout priceView = new PriceRelativeLayout(context);
                priceView.setLayoutParams(params);
                priceViewHolder.container.addView(priceView);
                priceViewHolder.prices.add(priceView);
            }
            view.setTag(priceViewHolder);
        }else{
            priceViewHolder = (PriceViewHolder) convertView.getTag();
            view = convertView;
        }
        for (int k = 0; k < priceViewHolder.prices.size(); k++) {
            priceViewHolder.prices.get(k).setPrice(items.get(position).isMove(), items.get(position).getPricelist().get(k));
        }
        // Same parity shading as SteelNameAdapter: even indices are tinted and odd ones are white.
        if ((position + 1) % 2 == 0) {
            priceViewHolder.container.setBackgroundResource(R.color.white);
        } else {
            priceViewHolder.container.setBackgroundResource(R.color.baidu_map_city_bg);
        }
        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class PriceViewHolder {
        public List<PriceRelativeLayout> prices;
        public LinearLayout container;
    }
}
