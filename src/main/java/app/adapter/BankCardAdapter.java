/*
 * Shows ten bank-card rows, each inflated from one layout and reused through a holder kept in the
 * view's tag. No card data is bound: getItem returns null and getItemId returns 0, so rows differ
 * only in the colour of their stripe, which is picked from the row position.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsano.user.R;

public class BankCardAdapter extends BaseAdapter {

    private Context context;

    public BankCardAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count is a constant and does not come from any data, so the list always shows ten
        // rows.
        return 10;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InvalidR2Usage")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankCardHolder holder;
        View rowView;

        if (convertView != null) {
            // A recycled row already carries the holder stored by the inflate branch below, so its
            // child views are not looked up again.
            holder = (BankCardHolder) convertView.getTag();
            rowView = convertView;
        } else {
            holder = new BankCardHolder();
            rowView = LayoutInflater.from(context).inflate(R.layout.bankcard_item_layout, null);
            holder.bankName = (TextView) rowView.findViewById(R.id.tv_bank_name);
            holder.bankLocation = (TextView) rowView.findViewById(R.id.tv_bank_location);
            holder.bankCode = (TextView) rowView.findViewById(R.id.tv_bank_code);
            holder.editIcon = (ImageView) rowView.findViewById(R.id.iv_edit);
            holder.stripeView = rowView.findViewById(R.id.view_stripe);
            // Storing the holder in the tag is what lets the recycled-row branch above cast getTag
            // back to BankCardHolder.
            rowView.setTag(holder);
        }

        // The stripe colour repeats every three rows. Position 4 gives 4 % 3 = 1, which is blue.
        // Positions 0, 3, 6 and 9 are orange. Positions are never negative, so the remainder is
        // always 0 to 2.
        switch (position % 3) {
            case 0:
                holder.stripeView.setBackgroundResource(R.drawable.bank_orange);
                break;
            case 1:
                holder.stripeView.setBackgroundResource(R.drawable.bank_background_blue);
                break;
            case 2:
                holder.stripeView.setBackgroundResource(R.drawable.bank_background_red);
                break;
            default:
                holder.stripeView.setBackgroundResource(R.drawable.bank_orange);
                break;
        }

        return rowView;
    }

    public class BankCardHolder {
        public TextView bankName;
        public TextView bankLocation;
        public TextView bankCode;
        public ImageView editIcon;
        public View stripeView;
    }
}
