/*
 * Shows a titled screen with a back button, a back image and a phone button. Tapping the phone
 * button opens the dialer with a fixed number, and both back controls close the activity.
 * ButterKnife injects the views in onCreate before initView wires the listeners, because initView
 * dereferences every bound field.
 */
package com.taltadex.user.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.taltadex.user.AppResources;
import com.valsano.base.component.ShapeBackGroundView;
import com.valsano.base.ui.BaseActivity;

import annotations.NonNull2;

public class ServiceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(2542)
    public ImageView backImageView;
    @BindView(3045)
    public Toolbar toolbar;
    @BindView(3048)
    public FrameLayout topBackBtn;
    @BindView(3051)
    public TextView topTitle;
    @BindView(2862)
    public ShapeBackGroundView phoneBtn;

    @Override
    public void onCreate(@NonNull2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.service_layout);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        topTitle.setText("帐号绑定");
        topBackBtn.setOnClickListener(this);
        phoneBtn.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        backImageView.setImageResource(AppResources.drawable.top_back_pic);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, and the
     * tel: prefix turns the string into a phone URI.
     */
    public void dialPhone(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A click from any other view falls through all the branches and does nothing.
        if (id == AppResources.ViewIds.phoneBtn) {
            // The number is fixed here and is not taken from any field or server response.
            dialPhone("400-000-0000");
        } else if (id == AppResources.ViewIds.topBackBtn) {
            finish();
        } else if (id == AppResources.ViewIds.backImageView) {
            finish();
        }
    }
}
