/*
 * Shows a tips dialog fragment whose only action is a confirm button that dismisses it. onCreate
 * applies the dialog style before the dialog is built. onCreateView then clears the window
 * background, inflates the layout, finds the button and wires its listener.
 */
package ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.fragment.app.DialogFragment;

public class ContactTipsDialog extends DialogFragment {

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
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(0, R.style.TipsDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The base fragment returns a view only when it was built with a layout ID, so this is
        // normally null and the layout below is inflated.
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.contact_tips_layout, container, false);
            confirmButton = rootView.findViewById(R.id.btn_confirm);
        }

        setupListeners();

        return rootView;
    }
}
