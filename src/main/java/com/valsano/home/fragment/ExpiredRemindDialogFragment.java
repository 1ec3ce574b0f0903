/*
 * Shows an expiry dialog whose title is built from the category passed in, or a default title when
 * that category is empty. newInstance puts the category in the arguments and stores the callback
 * on the instance. onCreate applies the HBDialog style and reads the category back, and
 * onCreateView inflates the layout, binds the views and wires the clicks. The close button
 * dismisses and calls onViewHidden, while tapping the body dismisses and calls onViewShown.
 */
package com.valsano.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsano.home.R;

import androidx.fragment.app.DialogFragment;

import ui.callback.ViewCallback;

public class ExpiredRemindDialogFragment extends DialogFragment {

    private static final String KEY_CATEGORY = "CATEGORY";

    @BindView(3437)
    public TextView tvTitle;

    @BindView(2684)
    public ImageButton btnClose;

    @BindView(2974)
    public LinearLayout body;

    /**
     * Both click handlers call it after dismiss(), so it has to be set before the dialog is
     * clicked.
     */
    public ViewCallback listener;

    private String category;

    private View rootView;


    private void initViewsAndListeners() {
        // A null or empty category falls back to the default title.
        if (!TextUtils.isEmpty(category)) {
            tvTitle.setText("您的" + category + "已到期");
        } else {
            tvTitle.setText("您的会员已到期");
        }
        btnClose.setOnClickListener(this::onCloseClick);
        body.setOnClickListener(this::onBodyClick);
    }

    private void onCloseClick(View view) {
        dismiss();
        listener.onViewHidden(view);
    }

    private void onBodyClick(View view) {
        dismiss();
        listener.onViewShown(view);
    }

    public static ExpiredRemindDialogFragment newInstance(String category, ViewCallback listener) {
        ExpiredRemindDialogFragment fragment = new ExpiredRemindDialogFragment();
        fragment.setListener(listener);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CATEGORY, category);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(ViewCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before onCreateView builds the view.
        setStyle(0, R.style.HBDialog);
        if (getArguments() != null) {
            category = getArguments().getString(KEY_CATEGORY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_experience_end, container, false);
        // Binding has to come before initViewsAndListeners, which reads the bound views.
        ButterKnife.bind(this, rootView);
        initViewsAndListeners();
        return rootView;
    }

}
