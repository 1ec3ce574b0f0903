/*
 * Shows a full-width dialog with a tip text and OK and Cancel buttons, and acts on OK according to
 * a type string. setContent sets both the type and the tip text. The type defaults to "1". With
 * "1", OK calls the UpdateCheckListener service found through Router and closes only if such a
 * service is found. With "2" or "3", OK calls the PrepareReleaseListener service and closes; any
 * other type leaves OK doing nothing. Cancel always closes. Both constructors build the same view,
 * and one of them also applies a theme.
 */
package popup;

import router.Router;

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

import com.valsano.home.R;

import androidx.annotation.NonNull;

import ui.callback.PrepareReleaseListener;
import ui.callback.UpdateCheckListener;

public class VipDialog extends Dialog implements View.OnClickListener {

    private TextView okButton, cancelButton, tipView;
    private String vipType;
    private Context context;

    /**
     * Works at any time after construction, because the constructors have already bound tipView.
     */
    public void setContent(String type, String content) {
        vipType = type;
        tipView.setText(content);
    }

    public void openVipPage() {
        // Passes the context stored by the constructor, not getContext(), which can differ when a
        // theme wraps it.
        Router.getService(PrepareReleaseListener.class).onPrepareRelease(context);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.okBtn) {
            if ("1".equals(vipType)) {
                UpdateCheckListener listener = Router.getService(UpdateCheckListener.class);
                // With no service registered, the dialog stays open.
                if (null != listener) {
                    listener.onUpdateCheck(getContext());
                    dismiss();
                }
            } else if ("2".equals(vipType)) {
                openVipPage();
                dismiss();
            }else if ("3".equals(vipType)) {
                openVipPage();
                dismiss();
            }
        } else if (id == R.id.cancelBtn) {
            dismiss();
        }
    }

    public VipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        // This must come before setContentView, because window features can only be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = (LinearLayout) LayoutInflater.from (getContext())
                .inflate (R.layout.vip_dialog_layout, null);
        okButton = root.findViewById(R.id.okBtn);
        cancelButton = root.findViewById(R.id.cancelBtn);
        tipView = root.findViewById(R.id.trinTv);
        okButton.setOnClickListener (this);
        cancelButton.setOnClickListener(this);

        setContentView(root);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();

        // Only the width is forced to the display width, and the height stays as the layout
        // measures it.
        params.width = display.getWidth(); // 宽度设置为屏幕的宽度

        getWindow().setAttributes(params);
        // Only outside taps are blocked here, and the dialog's other cancel settings keep their
        // defaults.
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable());
        // A dialog shown without setContent therefore runs the update-check branch on OK.
        vipType = "1";
        this.context = context;
    }

    public VipDialog(@NonNull Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = (LinearLayout) LayoutInflater.from (getContext())
                .inflate (R.layout.vip_dialog_layout, null);
        okButton = root.findViewById(R.id.okBtn);
        cancelButton = root.findViewById(R.id.cancelBtn);
        tipView = root.findViewById(R.id.trinTv);
        okButton.setOnClickListener (this);
        cancelButton.setOnClickListener(this);

        setContentView(root);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.width = display.getWidth(); // 宽度设置为屏幕的宽度

        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable());
        vipType = "1";
        this.context = context;
    }

}
