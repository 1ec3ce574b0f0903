/*
 * Shows a full-screen bottom popup with an order amount and the account balance, and lets the user
 * confirm payment only when the balance covers it. The host calls updateMoney with both amounts,
 * then setPayListener, then show. Confirming is reported to the listener, which decides what
 * follows. Close dismisses the popup and undims the host window.
 */
package ui.popup2;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;

/**
 * 支付信息
 */
public class PayInfoPopup extends PopupWindow implements View.OnClickListener {
    private View contentView;
    private Activity activity;
    private ImageView closeButton;
    private ShapeTextView okButton;
    private TextView moneyText;
    private TextView orderMoneyText;
    /**
     * Must be set before OK is tapped, since onClick calls it without a null check.
     */
    private PayConfirmListener payListener;
    public PayInfoPopup(Activity activity) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
        contentView = inflater.inflate(R.layout.pay_info_popupwindow_layout, null);
        closeButton = contentView.findViewById(R.id.closeBtn);
        okButton = contentView.findViewById(R.id.okBtn);
        moneyText = contentView.findViewById(R.id.moneyTv);
        orderMoneyText = contentView.findViewById(R.id.orderMoneyTv);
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
        // The back key dismisses the focusable popup without dismissPopup.
        setOnDismissListener(() -> setWindowAlpha(1.0F));
    }

    /**
     * show passes 0.90 to dim the host, and both dismissPopup and the dismiss listener pass 1.0.
     */
    private void setWindowAlpha(Float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    /**
     * Restores the host window alpha to 1.0 after dismissing, as the dismiss listener does too.
     */
    public void dismissPopup(){
        dismiss();
        setWindowAlpha(1.0F);
    }

    /**
     * Both strings must parse as doubles, or parseDouble throws. With money "100" and orderMoney
     * "120.5", the balance text turns red showing 100 and OK stops taking clicks. Equal amounts
     * such as "100" and "100" take the sufficient branch.
     */
    public void updateMoney(String money, String orderMoney){

        orderMoneyText.setText(orderMoney);
        if(Double.parseDouble(orderMoney)>Double.parseDouble(money)){
            moneyText.setTextColor(activity.getResources().getColor(R.color.red4));
            moneyText.setText("余额不足(￥" + money + ")");
            okButton.setSolidColor(R.color.money_little);
            okButton.setTouchColor(R.color.money_little);
            okButton.setTextColor(activity.getResources().getColor(R.color.white));
            okButton.setClickable(false);
        }else{
            moneyText.setTextColor(activity.getResources().getColor(R.color.order_cancel));
            moneyText.setText("余额");
            okButton.setClickable(true);
        }
    }

    public void setPayListener(PayConfirmListener payListener) {
        this.payListener = payListener;
    }

    /**
     * The parent argument is unused; the popup anchors to the bottom of the host decor view and
     * does nothing if already showing.
     */
    public void show(View parent) {
        if (!isShowing()) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            setWindowAlpha(0.90F);
        }
    }

    @Override
    public void onClick(View v) {
        // No fast-click guard runs here, so every tap on OK reaches the listener.
        int id = v.getId();
        if (id == R.id.closeBtn) {
            dismissPopup();
        } else if (id == R.id.okBtn) {
            payListener.onPayConfirmed();
        }
    }

    public interface PayConfirmListener{
        void onPayConfirmed();
    }
}
