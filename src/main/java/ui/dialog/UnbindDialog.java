/*
 * A full-width confirmation dialog for removing a linked login, with a tip line chosen by a
 * platform code and two buttons. Both constructors inflate un_bind_dialog, route the cancel and
 * confirm views to one ButtonClickListener, and stretch the window to the display width. The
 * two-argument constructor also applies a theme. Confirming calls the UnbindCallback given to
 * setListener, while cancelling only dismisses.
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

public class UnbindDialog extends Dialog {
    private Context context;

    private UnbindCallback listener;
    private TextView cancelBtn;
    private TextView cleanBtn;
    private TextView tipText;

    public void setListener(UnbindCallback listener) {
        this.listener = listener;
    }

    public interface UnbindCallback {
        void onUnbind();
    }


    public void setTipText(String platform) {

        // Only the exact string "1" selects the first message. Null, empty or any other code gets
        // the second.
        if ("1".equals(platform)) {
            tipText.setText("解绑QQ后你将无法使用QQ登录示例应用，你确定要解绑吗？");
        } else {
            tipText.setText("解绑微信后你将无法使用微信登录示例应用，你确定要解绑吗？");
        }

    }

    public UnbindDialog(@NonNull Context context) {
        super(context);
        // requestWindowFeature has to run before setContentView, otherwise the framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = (LinearLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.un_bind_dialog, null);
        this.cancelBtn = root.findViewById(R.id.cancelBtn);
        this.cleanBtn = root.findViewById(R.id.cleanBtn);
        this.tipText = root.findViewById(R.id.trinTv);

        ButtonClickListener listener = new ButtonClickListener();
        cancelBtn.setOnClickListener(listener);
        cleanBtn.setOnClickListener(listener);

        setContentView(root);
        Window dialogWindow = getWindow();
        WindowManager windowManager = dialogWindow.getWindowManager();
        Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Copies the display width into the window params so the dialog spans the screen instead
        // of wrapping its content.
        lp.width = d.getWidth();
        getWindow().setAttributes(lp);
        // An empty ColorDrawable is transparent, which drops the default dialog frame so only the
        // layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        this.context = context;
    }


    public UnbindDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = (LinearLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.un_bind_dialog, null);
        this.cancelBtn = root.findViewById(R.id.cancelBtn);
        this.cleanBtn = root.findViewById(R.id.cleanBtn);
        this.tipText = root.findViewById(R.id.trinTv);

        ButtonClickListener listener = new ButtonClickListener();
        cancelBtn.setOnClickListener(listener);
        cleanBtn.setOnClickListener(listener);

        setContentView(root);
        Window dialogWindow = getWindow();
        WindowManager windowManager = dialogWindow.getWindowManager();
        Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = d.getWidth();
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * One instance serves both buttons and dispatches on view id. As an inner class it reaches the
     * dialog's listener field and dismiss.
     */
    public class ButtonClickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.cleanBtn) {
                // The dialog stays open here, so closing it after unbinding is left to the
                // callback. setListener must be called before this button is tapped.
                listener.onUnbind();
            } else if (id == R.id.cancelBtn) {
                dismiss();
            }

        }
    }
}
