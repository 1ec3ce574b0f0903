/*
 * Shows the order-submitted confirmation screen, which has a white title bar and three actions
 * that each close the screen. onCreate sets the layout, binds the annotated fields through
 * ButterKnife and then calls initView. initView styles the toolbar and status bar and makes this
 * activity the click listener for the back, addBtn and orderBtn views. onClick ignores clicks that
 * ClickGuard reports as too fast and then dispatches on the view id. addBtn and orderBtn each call
 * a service looked up through Router before finishing.
 */
package com.valsano.shopping.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.ClickGuard;

import com.gyf.immersionbar.ImmersionBar;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.ui.BaseActivity;
import com.valsano.shopping.R;

import androidx.annotation.NonNull;

import router.Router;

import ui.callback.PermissionListener;
import ui.callback.RefreshListener;

public class OrderSuccessActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.backImageView)
    public ImageView backImageView;
    @BindView(R.id.topTitle)
    public TextView topTitle;
    @BindView(R.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R.id.addBtn)
    public ShapeTextView addBtn;
    @BindView(R.id.orderBtn)
    public ShapeTextView orderBtn;


    private void initView() {
        toolbar.setBackgroundResource(R.color.white);
        // ImmersionBar places the toolbar under the status bar, and dark status bar icons keep
        // them visible against the white toolbar.
        ImmersionBar.setTitleBar(this,toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        topTitle.setText("提交成功");
        topBackBtn.setOnClickListener(this);
        addBtn.setOnClickListener(this);
        orderBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // ignore repeated fast clicks
        if (ClickGuard.isFastClick()) {
            // A fast repeat click returns here without finishing, so the screen stays open.
            return;
        }
        int id = v.getId();
        if (id == R.id.topBackBtn) {
            finish();
        } else if (id == R.id.addBtn) {
            // The activity is passed to the RefreshListener service first, and the screen is
            // finished only after that call returns.
            Router.getService(RefreshListener.class).onRefresh(this);
            finish();
        } else if (id == R.id.orderBtn) {
            Router.getService(PermissionListener.class).onPermissionResult(this,0);
            finish();
        }
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_success_layout);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
    }
}
