/*
 * Shows a dialog with a number and a text line, each filled from the fragment arguments with a
 * fallback, and reports which of its two buttons was tapped. newInstance stores the values in the
 * arguments and sets the callback; onCreate reads them back, and onCreateView binds the views and
 * fills them. Either button dismisses the dialog first and then, if a callback is set, calls
 * onViewHidden for close or onViewShown for get.
 */
package com.valsano.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsano.home.R;
import com.valsano.home.R2;

import dialog.BaseDialogFragment;

import ui.callback.ViewCallback;

public class HongBaoFragment extends BaseDialogFragment {

    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.btn_close)
    public ImageButton btnClose;
    @BindView(R2.id.btn_get)
    public ImageButton btnGet;
    @BindView(R2.id.tv_num)
    public TextView tvNum;
    @BindView(R2.id.tv_content)
    public TextView tvContent;
    private View rootView;

    private static final String ARG_DAY = "DAY";
    private static final String ARG_CATEGORY = "CATEGORY";
	/**
	 * Set through newInstance or setListener; while it is null a tap only dismisses. It is not kept in
	 * the arguments, so an instance recreated from them starts with it null.
	 */
	public ViewCallback listener;

	private String day;
	private String category;

	/**
	 * Needs day and category already read in onCreate and the views already bound. A null or empty
	 * day shows "0", and a null or empty category shows a fixed default label.
	 */
	private void initViews() {

		if (!TextUtils.isEmpty(day)) {
			tvNum.setText(day + "");
		} else {
			tvNum.setText("0");
		}

		if (!TextUtils.isEmpty(category)) {
			tvContent.setText(category + "");
		} else {
			tvContent.setText("会员体验券");
		}

		btnClose.setOnClickListener(this::onCloseClicked);
		btnGet.setOnClickListener(this::onGetClicked);
	}

	private void onCloseClicked(View v) {
		dismiss();
		if (listener != null) {
			listener.onViewHidden(v);
		}
	}

	private void onGetClicked(View v) {
		dismiss();
		if (listener != null) {
			listener.onViewShown(v);
		}
	}

    public static HongBaoFragment newInstance(String day, String category, ViewCallback listener) {
        HongBaoFragment fragment = new HongBaoFragment();
        fragment.listener = listener;
        Bundle args = new Bundle();
        args.putString(ARG_DAY, day);
        args.putString(ARG_CATEGORY, category);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(ViewCallback listener) {
    	this.listener = listener;
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.HBDialog);
        // Arguments are absent if the fragment was created without newInstance; day and category
        // then stay null and initViews uses the fallbacks.
        if (getArguments() != null) {
            day = getArguments().getString(ARG_DAY);
            category = getArguments().getString(ARG_CATEGORY);
        }

	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_hong_bao, container, false);
        // Binding must come before initViews, which writes to the bound fields.
        ButterKnife.bind(this, rootView);
		initViews();

		return rootView;
    }

}
