/*
 * Shows a result dialog whose texts are set through setContent before show and kept in fields,
 * since they are read only when the view is built. onSaveInstanceState writes them to the bundle
 * and onCreateView reads them back, so a recreated dialog shows the same content. The click
 * listener is not saved, so after recreation the button falls back to dismissing. setData,
 * setOnConfirmClickListener, showDialog and dismissDialog only forward to their counterparts.
 */
package dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.valsano.user.R;

/**
 * The outcome of a payment or an application: a success or failure mark, a title, the message,
 * an optional remark and one button, whose tap goes to the caller's listener.
 */
public class PaySuccessDialog extends DialogFragment {

    private String title;
    private String message;
    private String remark;
    private String buttonText;
    private boolean success;
    /**
     * When null, a tap on the button dismisses the dialog; when set, the dialog leaves closing to
     * the listener.
     */
    private View.OnClickListener buttonClickListener;

    /**
     * The texts to show; an empty remark is hidden and an empty button text shows "确定".
     */
    public void setContent(String title, String message, String remark, String buttonText, boolean success) {
        // The values are only stored here, so calls made after the view exists do not change what
        // is shown.
        this.title = title;
        this.message = message;
        this.remark = remark;
        this.buttonText = buttonText;
        this.success = success;
    }

    /**
     * Same as setContent.
     */
    public void setData(String title, String message, String remark, String buttonText, boolean success) {
        setContent(title, message, remark, buttonText, success);
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        this.buttonClickListener = listener;
    }

    /**
     * Same as setOnButtonClickListener.
     */
    public void setOnConfirmClickListener(View.OnClickListener listener) {
        setOnButtonClickListener(listener);
    }

    /**
     * Same as show.
     */
    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /**
     * Same as dismiss.
     */
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putString("remark", remark);
        outState.putString("buttonText", buttonText);
        outState.putBoolean("success", success);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A non-null bundle means the dialog is being recreated. The saved values then replace the
        // fields, which start empty on the new instance.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            message = savedInstanceState.getString("message");
            remark = savedInstanceState.getString("remark");
            buttonText = savedInstanceState.getString("buttonText");
            success = savedInstanceState.getBoolean("success");
        }
        View view = inflater.inflate(R.layout.dialog_pay_success, container, false);
        ImageView statusIcon = view.findViewById(R.id.payResultIcon);
        TextView titleView = view.findViewById(R.id.payResultTitle);
        TextView messageView = view.findViewById(R.id.payResultMessage);
        TextView remarkView = view.findViewById(R.id.payResultRemark);
        TextView button = view.findViewById(R.id.payResultButton);
        statusIcon.setImageResource(success ? R.drawable.pay_result_success : R.drawable.pay_result_fail);
        titleView.setText(title);
        // A null or empty title hides its view, while the message view is always shown, even when
        // empty.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageView.setText(message);
        remarkView.setText(remark);
        remarkView.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
        // A null or empty button text falls back to 确定.
        button.setText(TextUtils.isEmpty(buttonText) ? "确定" : buttonText);
        button.setOnClickListener(v -> {
            if (buttonClickListener != null) {
                // The listener replaces the default dismiss, so it must call dismissDialog itself
                // if the dialog should close.
                buttonClickListener.onClick(v);
            } else {
                dismiss();
            }
        });
        return view;
    }
}
