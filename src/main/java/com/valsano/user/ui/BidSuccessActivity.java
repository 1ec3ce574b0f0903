/*
 * Shows a fixed quote-success screen that reads no extras, and both of its actions close it.
 * onCreate binds the four views before setting up the title bar and the click listeners, since
 * both helpers use the bound fields.
 */
package com.valsano.user.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;

public class BidSuccessActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.topTitle)
    public TextView topTitle;
    @BindView(R.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R.id.btn_confirm)
    public ShapeTextView confirm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_success);
        ButterKnife.bind(this);
        initStatusBar();
        initView();
    }

    private void initStatusBar() {
        // Uses the same immersive title-bar setup as the other screens: the toolbar is offset for
        // the status bar and the status-bar text is dark.
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        topTitle.setText("报价成功");
    }

    private void initView() {
        topBackBtn.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back button and the confirm button both just finish, returning to whatever screen
        // started this one.
        if (v.getId() == R.id.topBackBtn) {
            finish();
        } else if (v.getId() == R.id.btn_confirm) {
            finish();
        }
    }
}
