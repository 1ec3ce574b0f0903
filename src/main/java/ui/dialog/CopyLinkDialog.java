/*
 * Shows a full-width, title-less dialog with cancel and copy buttons. Both constructors inflate
 * the same layout, route both buttons to one inner listener and then size the window to the screen
 * width. The copy button forwards to the callback registered through setCallback, and cancel
 * dismisses the dialog. The caller decides what copying means and whether to close the dialog
 * afterwards.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsano.user.R;

import androidx.annotation.NonNull;

public class CopyLinkDialog extends Dialog {

    private Context context;
    private TextView cancelButton;
    private TextView copyButton;


    /**
     * Implemented by the caller to act on a tap of the copy button.
     */
    public interface OnCopyListener {
        public void onCopy();
    }

    private OnCopyListener callback;

    public void setCallback(OnCopyListener confirmListener) {
        callback = confirmListener;
    }

    public CopyLinkDialog(@NonNull Context context) {
        super(context);
        // The no-title feature must be requested before setContentView, otherwise the window
        // rejects the request.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = (LinearLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.copy_link_dialog, null);
        cancelButton = layout.findViewById(R.id.cancelBtn);
        copyButton = layout.findViewById(R.id.copyBtn);
        ButtonClickListener listener = new ButtonClickListener();
        cancelButton.setOnClickListener(listener);
        copyButton.setOnClickListener(listener);

        setContentView(layout);
        // The window's display supplies the screen width that is applied to the layout params
        // below.
        WindowManager windowManager = getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth(); // 设置dialog宽度为屏幕宽度
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable()); // 透明底效果,清空边框
        this.context = context;

    }

    /**
     * Performs the same setup as the one-argument constructor, applied on top of the given theme
     * resource.
     */
    public CopyLinkDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = (LinearLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.copy_link_dialog, null);
        cancelButton = layout.findViewById(R.id.cancelBtn);
        copyButton = layout.findViewById(R.id.copyBtn);

        ButtonClickListener listener = new ButtonClickListener();
        cancelButton.setOnClickListener(listener);
        copyButton.setOnClickListener(listener);

        setContentView(layout);
        WindowManager windowManager = getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth(); // 设置dialog宽度为屏幕宽度
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable()); // 透明底效果,清空边框

    }

    /**
     * Dispatches by view ID. The copy button does not dismiss the dialog, so the callback must
     * close it if needed. setCallback must also run before the copy button can be tapped, because
     * the callback is called without a null check.
     */
    public class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();

            if (id == R.id.copyBtn) {
                callback.onCopy();

            } else if (id == R.id.cancelBtn) {
                CopyLinkDialog.this.dismiss();
            }
        }
    }

}
