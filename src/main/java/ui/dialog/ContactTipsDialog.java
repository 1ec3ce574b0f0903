package ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;

import d.h0_2;
import d.i0_2;

import n1.b_2;

/**
 * Tips dialog with one confirm button that is handled by onConfirmClick.
 */
public class ContactTipsDialog extends b_2 {

    private ShapeTextView confirmButton;
    public View rootView;

    /**
     * 设置点击监听
     */
    private void setupListeners() {
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    /**
     * 确定按钮点击事件
     */
    private void onConfirmClick(View view) {
        q();
    }

    @Override
    public void onCreate(@i0_2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        B(0, R.style.TipsDialog);
    }

    @i0_2
    @Override
    public View onCreateView(@h0_2 LayoutInflater inflater, @i0_2 ViewGroup container,
            @i0_2 Bundle savedInstanceState) {
        // A transparent window background lets only the inflated layout's own drawing show.
        t().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        // confirmButton is assigned only in this branch, and setupListeners below needs it to be
        // non-null.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.contact_tips_layout, container, false);
            confirmButton = rootView.findViewById(R.id.btn_confirm);
        }

        setupListeners();

        return rootView;
    }
}
