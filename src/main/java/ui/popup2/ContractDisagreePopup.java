/*
 * Shows a full-screen bottom popup where the user types a reason and rejects a contract. The host
 * sets the contract id and a dismiss listener, then calls show, which hides the keyboard and dims
 * the host window. OK posts the contract id and reason through ApiService. When the server returns
 * status 200 and a positive result, the popup closes and the host's listener is notified. Close
 * only dismisses and restores the host window.
 */
package ui.popup2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import api.service.ApiService;

import app.network2.ApiClient;
import rx.ProgressTransformers;

import util.ClickGuard;
import toasts.ToastHelper;

import net.BaseObserver;

import com.valsano.base.component.ShapeTextView;
import com.valsano.base.model.BaseBean;
import com.valsano.user.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 拒绝合同
 */
public class ContractDisagreePopup extends PopupWindow implements View.OnClickListener {
    private View contentView;
    private Activity activity;
    private ImageView closeButton;
    private ShapeTextView okButton;
    private String contractId;
    private EditText remarkInput;
    /**
     * Must be set before a submit can succeed, since onSuccess calls it without a null check.
     */
    private DisagreeDismissListener dismissListener;

    @SuppressLint("WrongConstant")
    public ContractDisagreePopup(Activity activity) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_cause_contract_disagree, null);
        closeButton = contentView.findViewById(R.id.closeBtn);
        remarkInput = contentView.findViewById(R.id.et_remark);
        okButton = contentView.findViewById(R.id.tv_ok);
        closeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        update();
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.style_share_popupwindow);
    }

    /**
     * show passes 0.90 to dim the host, and dismiss passes 1.0 before clearing the dim flag.
     */
    private void setWindowAlpha(Float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    private void submitDisagree(String remark) {
        Map<String, String> map = new HashMap<>();
        // String concatenation turns a null id or remark into the text "null" rather than leaving
        // the key out.
        map.put("contractID", "" + contractId);
        map.put("reason", "" + remark);
        ApiClient.create(ApiService.class).disAgreeContracts(map)
                .compose(ProgressTransformers.ioToMain())
                .subscribe(new BaseObserver<BaseBean>() {
                    // Runs the base observer's handling first and then logs; the popup stays open
                    // so the user can try again.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("==========", "updateGsmContractStatus.onError: " + e.toString());
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastHelper.show(activity, baseBean.getMsg());
                        // A result such as "1" passes, while "0" keeps the popup open showing only
                        // the server message. A non-integer result makes parseInt throw.
                        if (baseBean.getStatuscode() == 200 && Integer.parseInt(baseBean.getResult()) > 0) {
                            dismiss();
                            // Runs after this popup's own dismiss, so the host reacts with its
                            // window alpha already restored.
                            dismissListener.dismiss();
                        }
                    }
                });
    }

    public void setContractId(String contractId){
        this.contractId = contractId;
    }

    public void setDismissListener(DisagreeDismissListener dismissListener){
        this.dismissListener = dismissListener;
    }

    public void show(View parent) {
        if (!isShowing()) {
            // Set before showing so the keyboard starts hidden and the window pans to keep the
            // remark field visible.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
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
        // Ignoring fast repeat taps keeps one press from sending two reject requests.
        if(ClickGuard.isFastClick()){
            return;
        }
        int id = v.getId();
        if (id == R.id.closeBtn) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            // The remark is sent exactly as typed, so an empty field goes out as an empty reason.
            submitDisagree(remarkInput.getText().toString());
        }
    }

    public interface DisagreeDismissListener{
        void dismiss();
    }
}
