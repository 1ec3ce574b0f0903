/*
 * Menu screen that binds its views with ButterKnife, sets up the title bar, and routes taps to the
 * resource management, contract list and inquiry list screens. The back area closes the screen.
 * onCreate must set the layout before ButterKnife.bind, and the binding must finish before
 * initView touches the fields.
 */
package com.valsano.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.ClickGuard;

import com.gyf.immersionbar.ImmersionBar;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;

/**
 * 钢材资源
 */

public class SteelResourceActivity extends BaseActivity implements View.OnClickListener {


    /**
     * These public fields are filled by the generated SteelResourceActivity_ViewBinding, so they
     * stay null until ButterKnife.bind runs.
     */
    @BindView(R.id.topTitle)
    public TextView topTitle;
    @BindView(R.id.topBackLayout)
    public FrameLayout topBackLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.backImageView)
    public ImageView backImageView;
    @BindView(R.id.rightPic)
    public ImageView rightPic;
    @BindView(R.id.resourceBtn)
    public RelativeLayout resourceBtn;
    @BindView(R.id.inquiryPic)
    public ImageView inquiryPic;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.steel_resource_layout);
        // Must follow setContentView, because the binder looks the views up by id in the inflated
        // window.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        topTitle.setText("资源管理");
        resourceBtn.setOnClickListener(this);
        rightPic.setOnClickListener(this);
        inquiryPic.setOnClickListener(this);
        topBackLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.topBackLayout) {
            finish();
        } else if (i == R.id.resourceBtn) {
            // Each navigation branch first drops repeated taps through ClickGuard.isFastClick, so
            // a double tap opens only one screen. The back branch has no such guard.
            if (ClickGuard.isFastClick()) {
                return;
            }
            startActivity(new Intent(this, ResourceManagerActivity.class));
        } else if (i == R.id.rightPic) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            openContractList();
        } else if (i == R.id.inquiryPic) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            openInquiryList();
        }

    }

    /**
     * Plain explicit intents with no extras; the target screens receive no arguments from here.
     */
    private void openInquiryList() {
        Intent intent = new Intent(this, InquiryListActivity.class);
        startActivity(intent);
    }

    private void openContractList() {
        Intent intent = new Intent(this, ContractListActivity.class);
        startActivity(intent);
    }
}
