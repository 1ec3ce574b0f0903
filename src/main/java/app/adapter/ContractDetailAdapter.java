/*
 * Fills a list with one row per contract line item, showing each ContractDetailBean's fields as
 * text. The caller creates the adapter with a Context and hands it a list through setContracts.
 * getView then inflates a new row or reuses a recycled one, keeping its TextViews in a
 * ContractViewHolder stored as the view tag, and bindContract formats the bean's strings into
 * them. setContracts does not call notifyDataSetChanged, so the caller must refresh the list after
 * replacing it.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsano.user.R;
import com.valsano.user.model.ContractDetailBean;

import java.text.DecimalFormat;
import java.util.List;

public class ContractDetailAdapter extends BaseAdapter {
    private Context context;
    private List<ContractDetailBean> contracts;

    /**
     * Always three decimals and no digit grouping, e.g. 1.5 becomes "1.500" and 2 becomes "2.000".
     */
    private DecimalFormat tonFormat = new DecimalFormat("0.000");

    /**
     * Always two decimals and no grouping, e.g. 1234.5 becomes "1234.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    public ContractDetailAdapter(Context context) {
        this.context = context;
    }

    public void setContracts(List<ContractDetailBean> contracts) {
        this.contracts = contracts;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows, so no row is requested before a
        // list is set.
        return contracts != null && contracts.size() != 0 ? contracts.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return contracts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContractViewHolder holder = null;
        View contractView;

        // Only a freshly inflated row pays for the findViewById calls; a recycled row gets its
        // cached holder back from the tag.
        if (convertView == null) {
            holder = new ContractViewHolder();
            contractView = LayoutInflater.from(context).inflate(R.layout.item_detail_contract, null);
            holder.nameText = (TextView) contractView.findViewById(R.id.tv_name);
            holder.countText = (TextView) contractView.findViewById(R.id.tv_count);
            holder.priceText = (TextView) contractView.findViewById(R.id.tv_price);
            holder.totalPriceText = (TextView) contractView.findViewById(R.id.tv_whole_price);
            holder.tonText = (TextView) contractView.findViewById(R.id.tonCount);
            contractView.setTag(holder);
        } else {
            holder = (ContractViewHolder) convertView.getTag();
            contractView = convertView;
        }

        bindContract(holder, contracts.get(position));

        return contractView;
    }

    private void bindContract(ContractViewHolder holder, ContractDetailBean bean) {
        StringBuilder builder = new StringBuilder();

        // Empty or null parts become "", but the single spaces between parts are still appended,
        // e.g. area "A", empty pm, cz "B", gg "C", weight "D" gives "A  B C D".
        String productArea = TextUtils.isEmpty(bean.getProductArea()) ? "" : bean.getProductArea();
        String pm = TextUtils.isEmpty(bean.getPm()) ? "" : bean.getPm();
        String cz = TextUtils.isEmpty(bean.getCz()) ? "" : bean.getCz();
        String gg = TextUtils.isEmpty(bean.getGg()) ? "" : bean.getGg();
        String calcWeight = TextUtils.isEmpty(bean.getCalcWeight()) ? "" : bean.getCalcWeight();

        holder.nameText.setText(builder.append(productArea).append(" ").append(pm).append(" ").append(cz).append(" ").append(gg).append(" ").append(calcWeight).toString());

        String num = TextUtils.isEmpty(bean.getNum()) ? "" : bean.getNum();
        String unitName = !TextUtils.isEmpty(bean.getUnitName()) ? bean.getUnitName() : "";

        // Number and unit are joined with no space, e.g. "5" and "件" give "5件".
        holder.countText.setText(num + unitName );

        // The ton string is parsed and then reformatted, so "1.5" shows as "1.500". An empty value
        // shows "0.000", and a non-numeric string makes parseDouble throw NumberFormatException.
        String ton = TextUtils.isEmpty(bean.getTon()) ? "0.000" : tonFormat.format(Double.parseDouble(bean.getTon()));

        holder.tonText.setText("  总重量：" + ton + "吨");

        // Same handling for price: "12" is shown as "¥12.00" and an empty value as "¥0.00".
        String price = TextUtils.isEmpty(bean.getPrice()) ? "0.00" : priceFormat.format(Double.parseDouble(bean.getPrice()));

        holder.priceText.setText("¥" + price);

        // An empty total falls back to the literal "0.00", not to a value from priceFormat.
        String totalPrice = !TextUtils.isEmpty(bean.getTotalPrice()) ? priceFormat.format(Double.parseDouble(bean.getTotalPrice())) : "0.00";

        holder.totalPriceText.setText("共计：¥" + totalPrice);
    }

    /**
     * The fields are filled once, when getView inflates a new row, and are read again on each
     * reuse.
     */
    public class ContractViewHolder {
        public TextView nameText;
        public TextView countText;
        public TextView priceText;
        public TextView totalPriceText;
        public TextView tonText;
    }
}
