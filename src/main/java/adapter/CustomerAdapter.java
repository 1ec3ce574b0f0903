/*
 * Binds pushed-customer records to RecyclerView rows. The list given to the constructor or to
 * setData is read at bind time. Each bind also sets the title colour from the read flag, because
 * recycled rows keep the colour of their last customer. Nothing here calls notify, so whoever
 * swaps the list must refresh the view.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsano.user.R;
import com.valsano.user.model.CustomerDescBean;

import java.util.List;

/**
 * Rows of the preferred-customer list: each pushed customer's title, content, phone and date;
 * unread ones in the title colour, read ones in grey.
 */
public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.CustomerHolder> {

    private final Context context;
    /**
     * Not final because setData swaps it; it may be null, in which case the list shows no rows.
     */
    private List<CustomerDescBean.DataBean> customers;

    public CustomerAdapter(Context context, List<CustomerDescBean.DataBean> customers) {
        this.context = context;
        this.customers = customers;
    }

    /**
     * Replaces the rows; the caller refreshes the list.
     */
    public void setData(List<CustomerDescBean.DataBean> customers) {
        // The adapter keeps no copy and calls no notify, so the new rows appear only after the
        // caller calls a notify method.
        this.customers = customers;
    }

    @NonNull
    @Override
    public CustomerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CustomerHolder(LayoutInflater.from(context).inflate(R.layout.item_customer_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerHolder holder, int position) {
        // The position is an index into the current list, so the list must not shrink between a
        // refresh and the binds that follow it.
        CustomerDescBean.DataBean customer = customers.get(position);
        holder.title.setText(customer.getPushTitle());
        // The colour is set on every bind, never only for unread rows, so a recycled row that last
        // showed an unread customer turns grey when it shows a read one.
        holder.title.setTextColor(context.getResources().getColor(
                customer.isIsRead() ? R.color.news_title_read_color : R.color.home_list_title_color));
        holder.content.setText(customer.getPushContent());
        holder.phone.setText(customer.getPhone());
        holder.date.setText(customer.getAddDate());
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list lets the adapter be attached before any data arrives.
        return customers == null ? 0 : customers.size();
    }

    /**
     * The views of one row.
     */
    static class CustomerHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;
        final TextView phone;
        final TextView date;

        /**
         * The four views are looked up once, when the holder is created, and reused on every bind.
         */
        CustomerHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.customerTitle);
            content = itemView.findViewById(R.id.customerContent);
            phone = itemView.findViewById(R.id.customerPhone);
            date = itemView.findViewById(R.id.customerDate);
        }
    }
}
