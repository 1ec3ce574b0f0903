/*
 * Shows a dialog fragment with a transparent window, no dimming and the loading layout, with dark
 * status-bar text through ImmersionBar. Callers build it with newInstance and then call the
 * overridden show. That method commits a removal of this instance before showing it, and catches
 * and prints any exception, such as committing after state is saved, instead of throwing it.
 */
package app.fontsize;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.valsano.webview.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.fragment.app.FragmentManager;

//自定义无背景弹窗
public class FontSizeDialogFragment extends androidx.fragment.app.DialogFragment {

    // 静态方法：生成实例
    public static FontSizeDialogFragment newInstance() {
        // Arguments are set even though empty, so the fragment always carries a Bundle.
        Bundle args = new Bundle();
        FontSizeDialogFragment fragment = new FontSizeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // 先移除自身再显示
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Style 0 is STYLE_NORMAL, so only the NoDim theme changes the dialog's look.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置对话框样式
        setStyle(0, R.style.NoDim);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 设置对话框背景，使对话框透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // getDialog() is used without a null check, so this needs the fragment to be shown as a
        // dialog; the flag lets the window draw under the status bar.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ImmersionBar.with(this)
                //状态栏字体颜色为黑色
                .statusBarDarkFont(true)
                .init();
        // Inflated with a null parent, so the layout root's own layout params are ignored.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading_layout, null);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Default dialog; all styling happens in onCreate and onCreateView.
        return super.onCreateDialog(savedInstanceState);
    }
}
