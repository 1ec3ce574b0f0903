/*
 * Binds a list of AddressBean rows and turns taps on them into actions. A tap on the edit icon
 * opens AddressActivity with the bean. A tap on the row stores the bean as the default address in
 * MMKV and returns it to the calling activity as the result. A long press passes the row's
 * position and id to an AddressActionListener. The list is swapped in by setAddresses, and the
 * click lambdas use the position they were bound with.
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
import com.valsano.shopping.model.AddressBean;
import com.valsano.shopping.ui.AddressActivity;

import androidx.annotation.NonNull;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {
    private List<AddressBean> addresses;
    /**
     * Must be an Activity, because selecting a row casts it to finish with a result.
     */
    private Context context;
    private AddressActionListener listener;

    public AddressAdapter(Context context) {
        this.context = context;
    }

    public void setAddresses(List<AddressBean> addresses) {
        // Replaces the reference without notifying the adapter, so the caller must refresh the
        // RecyclerView after calling this.
        this.addresses = addresses;
    }

    public void setListener(AddressActionListener listener) {
        this.listener = listener;
    }

    private void openAddressEditor(AddressBean address) {
        Intent intent = new Intent(context, AddressActivity.class);
        // putExtra with a bean requires AddressBean to be Serializable or Parcelable.
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    private void onEditClick(AddressBean address, View view) {
        openAddressEditor(address);
    }

    private boolean onAddressLongClick(final int position, View view) {
        // listener has no null check, so it must be set before the first long press.
        listener.onAddressDeleteRequested(position, addresses.get(position).getEnterPriseAddressId());
        // Returning true consumes the long press, so the item's click listener does not run when
        // the finger lifts.
        return true;
    }

    private void onSelectAddress(final int position, View v) {
        // The same bean is both stored under "defaultAddress" and returned under "addressBean"; -1
        // equals Activity.RESULT_OK.
        MMKV.defaultMMKV().encode("defaultAddress", addresses.get(position));
        Intent intent = new Intent();
        intent.putExtra("addressBean", addresses.get(position));
        ((Activity) context).setResult(-1, intent);
        ((Activity) context).finish();
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(context).inflate(R.layout.address_list_item_layout, parent, false);

        return new AddressViewHolder(inflateView);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, final int position) {
        AddressBean addressBean = addresses.get(position);

        // The address line is empty when the code name is empty, even if an address exists;
        // otherwise it is the code name followed directly by the address, or by nothing when the
        // address is empty.
        holder.getAddressText(holder).setText(TextUtils.isEmpty(addressBean.getCodeName()) ? "" : (addressBean.getCodeName() +
                (TextUtils.isEmpty(addressBean.getAddress()) ? "" : addressBean.getAddress())));
        holder.getNameText(holder).setText(TextUtils.isEmpty(addressBean.getLinker()) ? "" : addressBean.getLinker());
        holder.getPhoneText(holder).setText(TextUtils.isEmpty(addressBean.getMobile()) ? "" : addressBean.getMobile());
        holder.getModifyButton(holder).setOnClickListener((View v) -> {
            onEditClick(addressBean, v);
        });
        // The check mark shows only for the address flagged as default.
        holder.getCheckBox(holder).setVisibility(addresses.get(position).isDefault() ? View.VISIBLE : View.GONE);
        // The position is captured at bind time, so changes to the list need a notify call to
        // rebind the lambdas with current positions.
        holder.getItemLayout(holder).setOnClickListener((View v) -> {
            onSelectAddress(position, v);
        });
        holder.getItemLayout(holder).setOnLongClickListener((View v) -> {
            return onAddressLongClick(position, v);
        });
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return addresses == null ? 0 : addresses.size();
    }


    @Override
    public long getItemId(int position) {
        // The id equals the position, so it changes whenever items shift.
        return position;
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView phoneText;
        private TextView addressText;
        private ImageView modifyButton;
        private TextView checkBox;
        private RelativeLayout itemLayout;

        public AddressViewHolder(@NonNull View wrapper) {
            super(wrapper);
            nameText = (TextView) wrapper.findViewById(R.id.nameTv);
            phoneText = (TextView) wrapper.findViewById(R.id.phoneTv);
            addressText = (TextView) wrapper.findViewById(R.id.addressTv);
            modifyButton = (ImageView) wrapper.findViewById(R.id.modifyBtn);
            checkBox = (TextView) wrapper.findViewById(R.id.checkBoxBtn);
            itemLayout = (RelativeLayout) wrapper.findViewById(R.id.itemLayout);
        }

        public static TextView getAddressText(AddressViewHolder instance) {
            return instance.addressText;
        }


        public static TextView getNameText(AddressViewHolder instance) {
            return instance.nameText;
        }


        public static TextView getPhoneText(AddressViewHolder instance) {
            return instance.phoneText;
        }


        public static ImageView getModifyButton(AddressViewHolder instance) {
            return instance.modifyButton;
        }


        public static TextView getCheckBox(AddressViewHolder instance) {
            return instance.checkBox;
        }


        public static RelativeLayout getItemLayout(AddressViewHolder instance) {
            return instance.itemLayout;
        }


    }

    /**
     * Receives the row position and the enterprise address id for a delete request.
     */
    public interface AddressActionListener {
        void onAddressDeleteRequested(int position, String id);
    }
}
