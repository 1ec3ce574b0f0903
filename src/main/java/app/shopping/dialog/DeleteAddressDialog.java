/*
 * Shows a full-width, borderless confirmation dialog for deleting an address, with cancel and
 * confirm buttons. Both constructors build the same layout and hook both buttons to one shared
 * handler, which dispatches on the view id. Confirm passes the id stored by setAddressId to the
 * listener. Cancel only dismisses, and confirming does not dismiss, so closing after confirmation
 * is left to the listener. setListener must be called before the user can tap confirm.
 */
package app.shopping.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsano.shopping.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeleteAddressDialog extends Dialog {

    /**
     * 按钮点击接口
     *
     * @see DeleteAddressDialog.ClickHandler
     */
    public interface OnDeleteConfirmListener {
        /**
         * Receives whatever setAddressId stored, which is null if it was never called.
         */
        void onConfirm(String id);
    }


    private TextView okButton;
    private TextView cancelButton;
    private TextView tipText;
    /**
     * Invoked on confirm with no null check.
     */
    private DeleteAddressDialog.OnDeleteConfirmListener listener;
    private String addressId;

    public void setListener(OnDeleteConfirmListener listener) {
        this.listener = listener;
    }

    public void setAddressId(String id) {
        this.addressId = id;
    }

    public DeleteAddressDialog(@NonNull Context context) {
        super(context);
        // Must come before setContentView; Android rejects feature requests once content has been
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 获取LayoutInflater对象
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.delete_address_layout, null);
        cancelButton = (TextView) layout.findViewById(R.id.cancelBtn);
        okButton = (TextView) layout.findViewById(R.id.okBtn);
        tipText = (TextView) layout.findViewById(R.id.trinTv);

        DeleteAddressDialog.ClickHandler clickHandler = new DeleteAddressDialog.ClickHandler();
        cancelButton.setOnClickListener(clickHandler);
        okButton.setOnClickListener(clickHandler);

        setContentView(layout);

        // 获取Window对象，宽度设为屏幕宽度，背景设为透明
        Window window = getWindow();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // Stretches the dialog to the display width instead of the default dialog width.
        p.width = d.getWidth();
        getWindow().setAttributes(p);
        // An empty ColorDrawable is transparent, so only the inflated layout's own background
        // shows.
        getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * Repeats the first constructor's setup, so any change to the layout or the button wiring must
     * be made in both.
     */
    public DeleteAddressDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener listener) {
        super(context, cancelable, listener);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 获取LayoutInflater对象
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.delete_address_layout, null);
        cancelButton = (TextView) layout.findViewById(R.id.cancelBtn);
        okButton = (TextView) layout.findViewById(R.id.okBtn);
        tipText = (TextView) layout.findViewById(R.id.trinTv);

        DeleteAddressDialog.ClickHandler clickHandler = new DeleteAddressDialog.ClickHandler();
        cancelButton.setOnClickListener(clickHandler);
        okButton.setOnClickListener(clickHandler);

        setContentView(layout);

        // 获取Window对象，宽度设为屏幕宽度，背景设为透明
        Window window = getWindow();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth();
        getWindow().setAttributes(p);
        getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    public class ClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Confirm only calls the listener; the dialog stays open afterwards.
            if (id == R.id.okBtn) {
                // 确认按钮调用接口方法，以便让用户自己处理点击事件
                listener.onConfirm(addressId);

            } else if (id == R.id.cancelBtn) {
                // 取消按钮
                dismiss();

            }
        }
    }
}
