/*
 * Lists contact accounts, each row showing names, an account number, a checkbox and a verification
 * status. Selection is single and is stored in each bean's selected flag. Tapping the checkbox or
 * the row toggles that entry, clears every other entry and redraws the list, but only for entries
 * whose verify status is "1"; any other status shows a toast instead. Selection changes and delete
 * taps go to the ContactActionListener, so setListener must be called before rows can be clicked.
 * setContacts only swaps the list reference, so callers refresh the adapter themselves.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import toasts.ToastHelper;

import com.valsano.user.R;
import com.valsano.user.model.ContactAccountBean;

import java.util.List;

public class ContactAccountAdapter extends BaseAdapter {

    private List<ContactAccountBean> contacts;
    private Context context;
    /**
     * This listener receives both selection and delete events; the click handlers call it without
     * a null check.
     */
    private ContactActionListener listener;

    public ContactAccountAdapter(Context context) {
        this.context = context;
    }

    public void setContacts(List<ContactAccountBean> contacts) {
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows, so getView is never asked for a row
        // before data is set.
        return (contacts == null || contacts.size() == 0) ? 0 : contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder;
        View rowView;

        // The holder is built once per inflated row and stored in the tag. Recycled rows reuse it.
        if (convertView == null) {
            holder = new ContactViewHolder();
            rowView = LayoutInflater.from(context).inflate(R.layout.account_item_layout, null);
            holder.selectImage = rowView.findViewById(R.id.selectImg);
            holder.accountName = rowView.findViewById(R.id.companyName);
            holder.cAccount = rowView.findViewById(R.id.backName);
            holder.accountNumber = rowView.findViewById(R.id.phoneTv);
            holder.deleteButton = rowView.findViewById(R.id.deleteBtn);
            holder.itemLayout = rowView.findViewById(R.id.itemLayout);
            holder.statusLabel = rowView.findViewById(R.id.stateTv);
            rowView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
            rowView = convertView;
        }

        // Null or empty text fields are shown as an empty string, so a recycled row never keeps
        // the previous entry's text.
        holder.accountName.setText(TextUtils.isEmpty(contacts.get(position).getAccountName()) ? "" : contacts.get(position).getAccountName());
        holder.cAccount.setText(TextUtils.isEmpty(contacts.get(position).getcAccount()) ? "" : contacts.get(position).getcAccount());
        holder.accountNumber.setText(!TextUtils.isEmpty(contacts.get(position).getAccountNumber()) ? contacts.get(position).getAccountNumber() : "");

        // The checkbox image follows the bean's selected flag. Writing the same value back leaves
        // the flag unchanged.
        if (contacts.get(position).isSelected()) {
            holder.selectImage.setBackgroundResource(R.drawable.checkbox_pic);
            contacts.get(position).setSelected(true);
        } else {
            holder.selectImage.setBackgroundResource(R.drawable.checkbox_un_select);
            contacts.get(position).setSelected(false);
        }
        // Status "0" shows an orange pending-review label, and "-1" shows a red not-passed label.
        // Both show the delete button. Any other status, including "1" or null, hides both the
        // label and the delete button.
        if ("0".equals(contacts.get(position).getVerifyStatus())) {
            holder.statusLabel.setText("待审核");
            holder.statusLabel.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.statusLabel.setBackgroundColor(context.getResources().getColor(R.color.orange));
        } else if ("-1".equals(contacts.get(position).getVerifyStatus())) {
            holder.statusLabel.setVisibility(View.VISIBLE);
            holder.statusLabel.setText("未通过");
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.statusLabel.setBackgroundColor(context.getResources().getColor(R.color.red4));
        } else {
            holder.statusLabel.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        }

        // Click listeners are attached again on every bind, so a recycled row acts on the position
        // it currently shows.
        holder.selectImage.setOnClickListener(v -> onSelectClick(position, v));
        holder.itemLayout.setOnClickListener(v -> onCheckClick(position, v));
        holder.deleteButton.setOnClickListener(v -> onDeleteClick(position, v));

        return rowView;
    }

    private void onSelectClick(int position, View view) {
        // Example: tapping an unselected approved entry at position 2 sets it selected, passes
        // that bean to the listener, then clears every other entry. Tapping it again deselects it
        // and passes null.
        if ("1".equals(contacts.get(position).getVerifyStatus())) {
            contacts.get(position).setSelected(!contacts.get(position).isSelected());
            listener.onSelectionChanged(contacts.get(position).isSelected() ? contacts.get(position) : null);
            clearOtherSelections(position);
        } else {
            ToastHelper.show(context, "请选择审核通过的户头");
        }
    }

    /**
     * This does the same as onSelectClick but is bound to the whole row layout, so the checkbox
     * and the row toggle the same flag.
     */
    private void onCheckClick(int position, View view) {
        if ("1".equals(contacts.get(position).getVerifyStatus())) {
            contacts.get(position).setSelected(!contacts.get(position).isSelected());
            listener.onSelectionChanged(contacts.get(position).isSelected() ? contacts.get(position) : null);
            clearOtherSelections(position);
        } else {
            ToastHelper.show(context, "请选择审核通过的户头");
        }
    }

    private void onDeleteClick(int position, View view) {
        // This only reports the bean. Removing it from the list and refreshing are left to the
        // listener.
        listener.onDelete(contacts.get(position));
    }

    /**
     * The loop keeps at most one entry selected, then the full refresh redraws every checkbox to
     * match its flag.
     */
    private void clearOtherSelections(int selectedPosition) {
        for (int i = 0; i < contacts.size(); i++) {
            if (i != selectedPosition) {
                contacts.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setListener(ContactActionListener listener) {
        this.listener = listener;
    }

    public interface ContactActionListener {
        /**
         * The argument is the newly selected bean, or null when the tapped entry was just
         * deselected.
         */
        void onSelectionChanged(ContactAccountBean contact);

        void onDelete(ContactAccountBean contact);
    }

    public class ContactViewHolder {
        private TextView selectImage;
        private TextView accountName;
        private TextView cAccount;
        private TextView accountNumber;
        private TextView statusLabel;
        private ImageView deleteButton;
        private RelativeLayout itemLayout;
    }
}
