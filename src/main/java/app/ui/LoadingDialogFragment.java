package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.valsano.user.R;

import d.h0_2;
import d.i0_2;

public class LoadingDialogFragment extends n1.b_2 {
    public static LoadingDialogFragment newInstance() {
        Bundle args = new Bundle();
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Any exception from the call on manager or from super.E is printed and swallowed, so the
     * caller never sees it fail.
     */
    @Override
    public void E(@h0_2 n1.g_2 manager, @i0_2 String tag) {
        try {
            manager.b().w(this).m();
            super.E(manager, tag);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@i0_2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        B(0, R.style.NoDim);
    }

    @i0_2
    @Override
    public View onCreateView(@h0_2 LayoutInflater inflater, @i0_2 ViewGroup container, @i0_2 Bundle savedInstanceState) {
        // The window background is made transparent so only the inflated layout shows. The status
        // bar is made translucent and given dark icons.
        t().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        t().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The layout is inflated with a null parent, so the root element's layout_ attributes in
        // the XML are ignored.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading_layout, null);
        initViews(view);
        return view;
    }

    @h0_2
    @Override
    public Dialog x(@i0_2 Bundle savedInstanceState) {
        return super.x(savedInstanceState);
    }

    private void initViews(View view) {

    }
}
