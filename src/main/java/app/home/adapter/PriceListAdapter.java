/*
 * Binds spot price entries to RecyclerView rows that show city and factory, part name, metrical
 * and diameter text, price, and a signed price change colored by direction. The place and texture
 * fields each pack two values split on ';', and the change text is cut out of the riseFall string.
 * sortByPrice reorders the list in place by integer price, and a tap on a row checks login state
 * and memberType to decide which dialog to show.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.ClickGuard;

import com.valsano.home.R;
import com.valsano.home.model.GetNewPriceListBean;

import java.util.List;

import popup.VipGuideDialog;
import popup.VipDialog;

/**
 * 现货行情列表适配器
 */
public class PriceListAdapter extends RecyclerView.Adapter<PriceListAdapter.PriceViewHolder> {
    private Context context;
    private List<GetNewPriceListBean> items;
    private PriceViewHolder latestHolder;
    /**
     * Starts empty, so every logged-in user gets the guide dialog until setMemberType is called
     * with "1".
     */
    private String memberType = "";

    public static class PriceViewHolder extends RecyclerView.ViewHolder {
        public TextView priceView;
        public TextView priceDeltaView;
        public TextView cityView;
        public TextView nameView;
        public TextView metricalView;
        public TextView diameterView;
        public TextView factoryView;
        public ImageView newestIcon;
        public TextView needFocusView;
        public LinearLayout itemLayout;

        public PriceViewHolder(View view) {
            super(view);
            cityView = (TextView) view.findViewById(R.id.tv_city);
            factoryView = (TextView) view.findViewById(R.id.tv_factory);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            metricalView = (TextView) view.findViewById(R.id.tv_metrical);
            diameterView = (TextView) view.findViewById(R.id.tv_diameter);
            priceView = (TextView) view.findViewById(R.id.tv_price);
            newestIcon = (ImageView) view.findViewById(R.id.cb_newest);
            priceDeltaView = (TextView) view.findViewById(R.id.tv_price_delta);
            needFocusView = (TextView) view.findViewById(R.id.tv_need_focus);
            itemLayout = (LinearLayout) view.findViewById(R.id.itemLayout);
        }
    }

    /**
     * 构造器
     *
     * @param context
     */
    public PriceListAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Keeps the caller's own list, so sortByPrice reorders that same list.
     */
    public void setItems(List<GetNewPriceListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 设置会员类型
     *
     * @param memberType
     */
    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 根据价格排序
     */
    public void sortByPrice(int code) {
        // Bubble sort on Integer.parseInt of each price: code > 0 moves higher prices forward, and
        // any other code sorts ascending. Each pass stops at the first pair where either price
        // contains '*', so only the entries before the first starred price are ordered; for
        // example, [3, 9, *, 1] with code 1 becomes [9, 3, *, 1]. items must be non-null, and
        // every price compared must parse as an int.
        int i, j;
        for (i = 0; i < items.size(); i++) {
            for (j = 0; j < items.size() - i - 1; j++) {
                if (items.get(j).getPrice().contains("*") || items.get(j + 1).getPrice().contains("*")) {
                    break;
                }
                if (code > 0) {
                    if (Integer.parseInt(items.get(j).getPrice()) < Integer.parseInt(items.get(j + 1).getPrice())) {
                        GetNewPriceListBean temp = items.get(j);
                        items.set(j, items.get(j + 1));
                        items.set((j + 1), temp);
                    }
                } else {
                    if (Integer.parseInt(items.get(j).getPrice()) > Integer.parseInt(items.get(j + 1).getPrice())) {
                        GetNewPriceListBean temp = items.get(j);
                        items.set(j, items.get(j + 1));
                        items.set((j + 1), temp);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the row the RecyclerView's layout params
        // without attaching it, since the RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_hq, parent, false);
        latestHolder = new PriceViewHolder(view);
        return latestHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PriceViewHolder holder, int position) {
        GetNewPriceListBean info = items.get(position);
        // place must be non-null and holds city and factory separated by ';'. ";" alone blanks
        // both; "A;B" gives A and B; "A;" splits into one part and gives A with a blank factory;
        // ";B" gives an empty city and B; text without ';' goes wholly to cityView.
        String place = info.getPlace();
        // texture follows the same ';' rules as place, filling metricalView and diameterView.
        String texture = info.getTexture();
        //处理产地和牌号
        if (place.contains(";")) {
            if (";".equals(place)) {
                holder.cityView.setText("");
                holder.factoryView.setText("");
            } else {
                if (place.split(";").length > 1) {
                    holder.cityView.setText(place.split(";")[0]);
                    holder.factoryView.setText(place.split(";")[1]);
                } else if (place.split(";")[0].length() > 0) {
                    holder.cityView.setText(place.split(";")[0]);
                    holder.factoryView.setText("");
                }
            }
        } else {
            holder.cityView.setText(place);
        }
        holder.nameView.setText(info.getPartName());
        //处理规格和材质
        if (texture.contains(";")) {
            if (";".equals(texture)) {
                holder.metricalView.setText("");
                holder.diameterView.setText("");
            } else {
                if (texture.split(";").length > 1) {
                    holder.metricalView.setText(texture.split(";")[0]);
                    holder.diameterView.setText(texture.split(";")[1]);
                } else if (texture.split(";").length > 0) {
                    holder.metricalView.setText(texture.split(";")[0]);
                    holder.diameterView.setText("");
                }
            }
        } else {
            holder.metricalView.setText(texture);
        }
        holder.priceView.setText(info.getPrice() + "");
        // 涨跌
        String delta = info.getRiseFall();
        if (delta.contains(";")) {
            delta = delta.substring(delta.indexOf(";") + 2) + "";
        }
        String priceDelta;
        if (info.getRiseFall().contains("↑")) {
            priceDelta = "+" + delta;
        } else {
            priceDelta = "-" + delta;
        }
        // An empty change without '↑' leaves only "-", which is shown as blank text.
        if (priceDelta.equals("-")) {
            holder.priceDeltaView.setText("");
        } else {
            holder.priceDeltaView.setText(priceDelta);
        }
        int color = info.getRiseFall().contains("↑") ? 0xFFFF4747 : 0xFF00A227;
        holder.priceDeltaView.setTextColor(color);
        // A tap opens VipDialog when ClickGuard.isLoggedIn() is false and VipGuideDialog for
        // logged-in users whose memberType is not "1"; for type "1" it does nothing.
        holder.itemLayout.setOnClickListener(v -> {
            if (!ClickGuard.isLoggedIn()) {
                VipDialog vipDialog = new VipDialog(context);
                vipDialog.setContent("1", "会员登录后查看行情");
                vipDialog.show();
            } else if (!"1".equals(memberType)) {
                VipGuideDialog dialog = new VipGuideDialog(context);
                dialog.show();
            }
        });
    }
}
