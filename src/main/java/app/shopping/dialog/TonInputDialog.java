/*
 * Edits the tonnage of a cart product through a text field with minus and plus buttons. The dialog
 * is full width with a transparent window background. setProduct must run after construction and
 * before confirm: it fills the field, and confirm reads the product's same-goods value. Confirm
 * rejects an empty or non-positive amount with a toast. Otherwise it sends the raw text to the
 * listener and dismisses. Minus refuses to go to zero or below, plus has no upper limit, and both
 * rewrite the field from the parsed double.
 */
package app.shopping.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import toasts.ToastHelper;

import com.valsano.shopping.R;
import com.valsano.shopping.model.ShoppingBean;

import androidx.annotation.NonNull;

public class TonInputDialog extends Dialog {

    /**
     * 按钮点击接口
     * @see TonClickHandler
     *
     */
    public interface OnTonConfirmListener{
        /**
         * id is the product's same-goods value; enterpriseCartTon is the field text exactly as
         * typed.
         */
        void onConfirm(String id,String enterpriseCartTon);
    }

    private EditText tonEdit;
    private TextView okButton;
    private TextView cancelButton;
    private ImageView minusButton;
    private ImageView addButton;
    /**
     * Kept only for the toasts; it is assigned at the end of each constructor.
     */
    private Context context;
    private OnTonConfirmListener listener;
    private ShoppingBean product;

    public void setListener(OnTonConfirmListener listener) {
        this.listener = listener;
    }

    public void setProduct(ShoppingBean product) {
        this.product = product;
        // An empty or null tonnage shows "0", which confirm rejects until the user raises it.
        tonEdit.setText(TextUtils.isEmpty(product.getEnterpriseCartTon())?"0":product.getEnterpriseCartTon());
    }

    public TonInputDialog(@NonNull Context context) {
        super(context);
        // Must come before setContentView, as Android refuses feature requests once content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 获取LayoutInflater对象
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.shopping_ton_dialog_layout, null);
                cancelButton = (TextView) layout.findViewById(R.id.cancelBtn);
                okButton = (TextView) layout.findViewById(R.id.okBtn);
                minusButton = (ImageView) layout.findViewById(R.id.minusBtn);
                addButton = (ImageView) layout.findViewById(R.id.addBtn);
                tonEdit = (EditText) layout.findViewById(R.id.tonEdit);

                TonInputDialog.TonClickHandler clickHandler = new TonInputDialog.TonClickHandler();
                cancelButton.setOnClickListener(clickHandler);
                okButton.setOnClickListener(clickHandler);
        addButton.setOnClickListener(clickHandler);
        minusButton.setOnClickListener(clickHandler);

                setContentView(layout);

                // 获取Window对象，宽度设为屏幕宽度，背景设为透明
                Window window = getWindow();
                Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
                WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
                p.width = d.getWidth();
                getWindow().setAttributes(p);
                getWindow().setBackgroundDrawable(new ColorDrawable());
        this.context = context;
    }

    /**
     * Same setup as the first constructor, but with a theme; both must be kept in step.
     */
    public TonInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 获取LayoutInflater对象
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.shopping_ton_dialog_layout, null);
        cancelButton = (TextView) layout.findViewById(R.id.cancelBtn);
        okButton = (TextView) layout.findViewById(R.id.okBtn);
        minusButton = (ImageView) layout.findViewById(R.id.minusBtn);
        addButton = (ImageView) layout.findViewById(R.id.addBtn);
        tonEdit = (EditText) layout.findViewById(R.id.tonEdit);

        TonInputDialog.TonClickHandler clickHandler = new TonInputDialog.TonClickHandler();
        cancelButton.setOnClickListener(clickHandler);
        okButton.setOnClickListener(clickHandler);
        addButton.setOnClickListener(clickHandler);
        minusButton.setOnClickListener(clickHandler);

        setContentView(layout);

        // 获取Window对象，宽度设为屏幕宽度，背景设为透明
        Window window = getWindow();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth();
        getWindow().setAttributes(p);
        getWindow().setBackgroundDrawable(new ColorDrawable());
        this.context = context;
    }

    public class TonClickHandler implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.okBtn){
                // 吨数为空或不大于0时提示，否则回调并关闭
                if(TextUtils.isEmpty(tonEdit.getText().toString()) || (parseTon() <=0)){
                    ToastHelper.show(context,"吨数必须大于0");
                    return;
                }
                // Sends the raw text, so "2.50" reaches the listener unchanged. Neither listener
                // nor product is null-checked.
                listener.onConfirm(product.getSameGoods(),tonEdit.getText().toString());
                this.onDestroy();

            }
            else if (id == R.id.cancelBtn){
                // 取消按钮
                this.onDestroy();
            }else if (id == R.id.minusBtn){
                // From 1, the result 0 is refused and the field stays 1. From 1.5 the result is
                // 0.5, which is allowed, but a further tap is refused.
                if(((parseTon() - 1)<=0)){
                    ToastHelper.show(context,"吨数必须大于0");
                    return;
                }
                // Writes the double's string form, so "3" becomes "2.0".
                tonEdit.setText((parseTon() - 1)+"");
            }else if (id == R.id.addBtn){
                // Unparsable text counts as 0, so plus turns "abc" into "1.0".
                tonEdit.setText((parseTon() + 1)+"");
            }
        }

        /**
         * Closes the outer dialog, since this inner handler has no dismiss of its own.
         */
        private void onDestroy() {
            TonInputDialog.this.dismiss();
        }

        /**
         * Double.parseDouble throws NumberFormatException for empty or non-numeric text, and both
         * cases become 0 here.
         */
        private double parseTon() {
            try {
                return Double.parseDouble(tonEdit.getText().toString());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

    }
}
