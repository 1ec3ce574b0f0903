/*
 * Shows a full-screen bottom popup where the user picks one of a customer's accounts and agrees to
 * a contract with it. The host calls setContractInfo to store the ids and load the accounts, with
 * the first one preselected. It then calls setCallback and show, which dims the host window. OK
 * scans the accounts for the selected flag, attaches the contract id and posts the account through
 * ApiService. On status 200 with a positive result, the popup dismisses, clears every selection
 * and reports onContractAgreed.
 */
package ui.popup2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.adapter.ContactAccountAdapter;
import app.network2.ApiClient;
import rx.ProgressTransformers;

import api.service.ApiService;

import util.ClickGuard;
import toasts.ToastHelper;

import net.BaseObserver;

import com.valsano.base.component.ShapeTextView;
import com.valsano.base.component.ZGWListView;
import com.valsano.base.model.BaseBean;
import com.valsano.user.R;
import com.valsano.user.model.ContactAccountBean;
import com.valsano.user.ui.ContactHeaderActivity;
import com.valsano.user.ui.DetailContractActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 同意合同
 */
public class ContractAgreePopup extends PopupWindow implements View.OnClickListener {
    private View contentView;
    private Activity activity;
    private ImageView closeButton;
    private ShapeTextView okButton, addHeaderButton;
    private ZGWListView listView;
    private ContactAccountAdapter adapter;
    /**
     * Set only by setContractInfo and read by submitContract and the add-account intent, so that
     * call must come before show.
     */
    private String contractId, customerId;
    private ContractAgreeListener callback;
    /**
     * The adapter's selection callback and loadAccounts write this, but submitContract overwrites
     * it from the isSelected flags before use.
     */
    private ContactAccountBean selectedAccount;
    private List<ContactAccountBean> accounts = new ArrayList<> ();

    @SuppressLint("WrongConstant")
    public ContractAgreePopup(Activity activity) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_cause_contract_agree, null);
        closeButton = contentView.findViewById(R.id.closeBtn);
        okButton = contentView.findViewById(R.id.tv_ok);
        addHeaderButton = contentView.findViewById(R.id.addHeader);
        listView = contentView.findViewById(R.id.listView);
        adapter = new ContactAccountAdapter(activity);
        listView.setAdapter(adapter);
        closeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        addHeaderButton.setOnClickListener(this);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        update();
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.style_share_popupwindow);
        // A delete action from the adapter is forwarded to the callback as onAccountChosen, so the
        // callback must be set first. A selection change only records the account.
        adapter.setListener(new ContactAccountAdapter.ContactActionListener() {
            @Override
            public void onDelete(ContactAccountBean contact) {
                callback.onAccountChosen(contact);
            }

            @Override
            public void onSelectionChanged(ContactAccountBean contact) {
                selectedAccount = contact;
            }
        });

    }

    /**
     * Keeps FLAG_DIM_BEHIND set while changing alpha; show passes 0.90, and dismiss passes 1.0 and
     * then clears the flag.
     */
    private void setWindowAlpha(Float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    /**
     * Returns the first flagged account in list order, or null when none is flagged or the list is
     * empty.
     */
    private ContactAccountBean findSelectedAccount(){
        for(int i=0;i<accounts.size();i++){
            if(accounts.get(i).isSelected()){
                return accounts.get(i);
            }
        }
        return null;
    }

    private void submitContract() {
        selectedAccount = findSelectedAccount();
        // With nothing flagged, for example after an empty list was loaded, a toast asks the user
        // to choose or add an account and no request is sent.
        if(selectedAccount == null){
            ToastHelper.show(activity, "请选择或添加户头");
            return;
        }
        selectedAccount.setContractID(contractId);

        ApiClient.create(ApiService.class).agreeContractsWithAccount(selectedAccount)
                .compose(ProgressTransformers.ioToMain())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastHelper.show(activity, baseBean.getMsg());
                        // A result such as "1" passes, while "0" keeps the popup open with only
                        // the server message shown. A non-integer result makes parseInt throw.
                        if (baseBean.getStatuscode() == 200 && Integer.parseInt(baseBean.getResult()) > 0) {
                            dismiss();
                            clearSelections();
                            callback.onContractAgreed();
                        }
                    }
                });
    }

    private void clearSelections() {
        for(ContactAccountBean item: accounts){
            item.setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Refills the shared list in place and marks index 0 selected. A list of three contacts
     * therefore opens with the first chosen, and OK can submit at once.
     */
    private void loadAccounts(List<ContactAccountBean> contacts){
        selectedAccount = null;
        accounts.clear();
        accounts.addAll(contacts);
        if(accounts.size() > 0){
            accounts.get(0).setSelected(true);
        }
        adapter.setContacts(accounts);
        adapter.notifyDataSetChanged();
    }

    public void setContractInfo(String contractId, String customerId, List<ContactAccountBean> contacts) {
        this.contractId = contractId;
        this.customerId = customerId;
        loadAccounts(contacts);
    }

    public void setCallback(ContractAgreeListener callback) {
        this.callback = callback;
    }

    /**
     * The parent argument is unused; the popup anchors to the bottom of the host decor view, and
     * only when not already showing.
     */
    public void show(View parent) {
        if (!isShowing()) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            setWindowAlpha(0.90F);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1.0F);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onClick(View v) {
        // Ignoring fast repeat taps keeps a double press from posting two agree requests.
        if(ClickGuard.isFastClick()){
            return;
        }
        int id = v.getId();
        if (id == R.id.closeBtn) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            submitContract();
        } else if (id == R.id.addHeader) {
            // The cast below requires the host to be a DetailContractActivity. The result returns
            // to it under request code 10001, with customerAccountId sent as "0".
            Intent i = new Intent(activity, ContactHeaderActivity.class);
            i.putExtra("customerID", customerId);
            i.putExtra("contractID", contractId);
            i.putExtra("customerAccountId", "0");
            ((DetailContractActivity)activity).startActivityForResult(i, 10001);
        }
    }

    public interface ContractAgreeListener{
        void onAccountChosen(ContactAccountBean account);
        void onContractAgreed();
        void onCancel();
    }
}
