/*
 * Binds a list of InvoiceBean rows and turns taps on them into actions. The edit icon opens
 * InvoiceActivity with the bean, the check box toggles the bean's selected flag and clears the
 * flag on every other row, and a tap on the row stores the bean as the default invoice in MMKV and
 * returns it as the activity result. A long press hands the invoice id to an
 * InvoiceActionListener. The click lambdas use the position they were bound with, so list changes
 * must be followed by a notify call.
 */
package ui.shopping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.valsano.shopping.R;
import com.valsano.shopping.model.InvoiceBean;
import com.valsano.shopping.ui.InvoiceActivity;

import androidx.annotation.NonNull;

import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder> {
    private List<InvoiceBean> invoices;
    /**
     * Must be an Activity, because confirming a row casts it to finish with a result.
     */
    private Context context;
    public InvoiceActionListener listener;

    public InvoiceAdapter(Context context) {
        this.context = context;
    }

    public void setInvoices(List<InvoiceBean> invoices) {
        // Replaces the reference without notifying the adapter; the caller must refresh the list.
        this.invoices = invoices;
    }

    public void setListener(InvoiceActionListener listener) {
        this.listener = listener;
    }

    private void openInvoiceEditor(InvoiceBean invoiceBean) {
        Intent intent = new Intent(context, InvoiceActivity.class);
        intent.putExtra("invoiceBean", invoiceBean);
        context.startActivity(intent);
    }

    private boolean onInvoiceLongClick(final int position, View view) {
        // listener is called without a null check, so it must be set before any long press.
        // Returning true consumes the press, so no click follows it.
        listener.onInvoiceDeleteRequested(invoices.get(position).getInvoiceId());
        return true;
    }

    /**
     * Clears the flag on every row except selectedPosition, then rebinds all rows through
     * notifyDataSetChanged.
     */
    private void clearOtherSelections(int selectedPosition) {
        for (int i = 0; i < invoices.size(); i++) {
            if (i != selectedPosition) {
                invoices.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    private void onInvoiceClick(final int position, View v) {
        openInvoiceEditor(invoices.get(position));
    }

    private void onSelectClick(final int position, View v) {
        // Toggling first and clearing the others afterwards leaves at most one row selected;
        // tapping the selected row unselects it, so then none is selected.
        invoices.get(position).setSelected(!invoices.get(position).isSelected());
        clearOtherSelections(position);
    }

    private void onConfirmInvoice(int position, View v) {
        // The bean is stored under "defaultInvoice" and returned under "invoiceBean" with -1,
        // which equals Activity.RESULT_OK.
        MMKV.defaultMMKV().encode("defaultInvoice", invoices.get(position));
        Intent intent = new Intent();
        intent.putExtra("invoiceBean", invoices.get(position));
        ((Activity) context).setResult(-1, intent);
        ((Activity) context).finish();
    }

    @NonNull
    @Override
    public InvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.invoice_list_item_layout, parent, false);


        return new InvoiceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceViewHolder holder, final int position) {
        holder.getCompanyTitle(holder).setText(TextUtils.isEmpty(invoices.get(position).getInvoiceInfo()) ? "" : invoices.get(position).getInvoiceInfo());
        holder.getAddressText(holder).setText(TextUtils.isEmpty(invoices.get(position).getInvoiceRegAddress()) ? "" : invoices.get(position).getInvoiceRegAddress());
        holder.getModifyButton(holder).setOnClickListener((View v) -> {
            onInvoiceClick(position, v);
        });
        // Visibility follows isDefault, not the selected flag that onSelectClick changes; while
        // GONE, the check box receives no clicks.
        if (invoices.get(position).isDefault()) {
            holder.getCheckBox(holder).setVisibility(View.VISIBLE);
        } else {
            holder.getCheckBox(holder).setVisibility(View.GONE);
        }

        holder.getCheckBox(holder).setOnClickListener((View v) -> {
            onSelectClick(position, v);
        });
        holder.getItemLayout(holder).setOnClickListener((View v) -> {
            onConfirmInvoice(position, v);
        });
        holder.getItemLayout(holder).setOnLongClickListener((View v) -> {
            return onInvoiceLongClick(position, v);
        });
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return invoices == null ? 0 : invoices.size();
    }


    @Override
    public long getItemId(int position) {
        // The id equals the position, so it changes whenever items shift.
        return position;
    }

    public class InvoiceViewHolder extends RecyclerView.ViewHolder {
        private TextView companyTitle;
        private TextView addressText;
        private ImageView modifyButton;
        private TextView checkBox;
        private RelativeLayout itemLayout;
        /**
         * Never assigned in the constructor, so it stays null.
         */
        private TextView spareText;

        public InvoiceViewHolder(@NonNull View wrapper) {
            super(wrapper);
            companyTitle = (TextView) wrapper.findViewById(R.id.companyTitle);
            addressText = (TextView) wrapper.findViewById(R.id.addressTv);
            modifyButton = (ImageView) wrapper.findViewById(R.id.modifyBtn);
            checkBox = (TextView) wrapper.findViewById(R.id.checkBoxBtn);
            itemLayout = (RelativeLayout) wrapper.findViewById(R.id.itemLayout);
        }

        public static TextView getCompanyTitle(InvoiceViewHolder instance) {
            return instance.companyTitle;
        }

        public static TextView getAddressText(InvoiceViewHolder instance) {
            return instance.addressText;
        }

        public static ImageView getModifyButton(InvoiceViewHolder instance) {
            return instance.modifyButton;
        }


        public static TextView getCheckBox(InvoiceViewHolder instance) {
            return instance.checkBox;
        }

        public static RelativeLayout getItemLayout(InvoiceViewHolder instance) {
            return instance.itemLayout;
        }


    }

    /**
     * Receives the invoice id of the row that was long-pressed.
     */
    public interface InvoiceActionListener {
        void onInvoiceDeleteRequested(String invoiceBean);
    }
}
