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

import d.h0_2;
import d.i0_2;

import n1.g_2;

//自定义无背景弹窗
public class FontSizeDialogFragment extends n1.b_2 {

    // 静态方法：生成实例
    public static FontSizeDialogFragment newInstance() {
        Bundle args = new Bundle();
        FontSizeDialogFragment fragment = new FontSizeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void E(@h0_2 g_2 manager, @i0_2 String tag) {
        // Any exception from removing or showing is only printed, so a failed call shows nothing
        // and the caller never sees an error.
        try {
            // 先移除自身再显示
            manager.b().w(this).m();
            super.E(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@i0_2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置对话框样式
        B(0, R.style.NoDim);
    }

    @i0_2
    @Override
    public View onCreateView(@h0_2 LayoutInflater inflater, @i0_2 ViewGroup container, @i0_2 Bundle savedInstanceState) {
        // 设置对话框背景，使对话框透明
        t().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The translucent status flag and ImmersionBar's dark font apply to this dialog's window,
        // not to the activity.
        t().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ImmersionBar.with(this)
                //状态栏字体颜色为黑色
                .statusBarDarkFont(true)
                .init();
        // The null parent means layout params on the root of the layout are ignored, and container
        // is not used.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading_layout, null);
        return view;
    }

    @h0_2
    @Override
    public Dialog x(@i0_2 Bundle savedInstanceState) {
        return super.x(savedInstanceState);
    }
}
