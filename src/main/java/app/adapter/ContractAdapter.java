/*
 * Binds GsmContractsListBean records to reused list rows and maps the integer status to a label
 * through stateName. setContracts stores the list and refreshes the view itself. Each getView
 * fills all six text views and attaches a new tap handler for the contract now in that row, so a
 * reused row never reports an earlier contract.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsano.user.R;
import com.valsano.user.model.GsmContractsListBean;

import java.util.List;

/**
 * Rows of the contract list: number, buyer company, tonnage, amount, date and review state (1
 * under review, 2 approved, 3 rejected). A tap hands the contract's id and state to the listener.
 */
public class ContractAdapter extends BaseAdapter {

    private final Context context;
    private List<GsmContractsListBean> contracts;
    /**
     * Optional; when it is null, a tap does nothing.
     */
    private ContractClickListener listener;

    /**
     * Receives the tapped contract's id and its state as text.
     */
    public interface ContractClickListener {
        void onContractClick(String contractId, String state);
    }

    public ContractAdapter(Context context) {
        this.context = context;
    }

    public void setContracts(List<GsmContractsListBean> contracts) {
        // The list is kept, not copied, and the view refreshes at once.
        this.contracts = contracts;
        notifyDataSetChanged();
    }

    public void setListener(ContractClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return contracts == null ? 0 : contracts.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contract_layout, parent, false);
        }
        // Each text view is set on every call, so a reused row shows only this contract.
        GsmContractsListBean contract = contracts.get(position);
        ((TextView) convertView.findViewById(R.id.contractNumber)).setText(contract.getContractNumber());
        ((TextView) convertView.findViewById(R.id.contractCompany)).setText(contract.getCompanyName());
        ((TextView) convertView.findViewById(R.id.contractTon)).setText(contract.getAllTon() + "吨");
        ((TextView) convertView.findViewById(R.id.contractPrice)).setText("￥" + contract.getAllPrice());
        ((TextView) convertView.findViewById(R.id.contractDate)).setText(contract.getCreateTime());
        ((TextView) convertView.findViewById(R.id.contractState)).setText(stateName(contract.getStatus()));
        // Replaced on each getView, so the handler reports the contract now shown, not the one the
        // row held before.
        convertView.setOnClickListener(v -> {
            if (listener != null) {
                // The status goes out as its decimal text, for example 2 becomes "2", while the
                // row shows the label from stateName.
                listener.onContractClick(contract.getContractID(), String.valueOf(contract.getStatus()));
            }
        });
        return convertView;
    }

    /**
     * Any status other than 1, 2 or 3 maps to "", which leaves the state view blank.
     */
    private static String stateName(int status) {
        switch (status) {
            case 1:
                return "审核中";
            case 2:
                return "已通过";
            case 3:
                return "未通过";
            default:
                return "";
        }
    }
}
