/*
 * Shows the result of a bid on one order, chosen by the "state" extra, and sends the user on from
 * there. onCreate inflates the layout and binds the views through ButterKnife before either helper
 * runs, because both helpers use the bound fields. A lost bid shows the failure icon and the llBtn
 * row (try other orders, or view details). Any other state shows the success icon and the single
 * confirm button. Both confirm and detail open the order detail screen with the same cgId.
 */
package com.valsano.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;

public class BidNotificationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.topTitle)
    public TextView topTitle;
    @BindView(R.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R.id.btn_confirm)
    public ShapeTextView confirm;
    @BindView(R.id.btn_tryother)
    public ShapeTextView btnTryOther;
    @BindView(R.id.btn_detail)
    public ShapeTextView btnDetail;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ll_btn)
    public LinearLayout llBtn;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.iv_status)
    public ImageView ivStatus;
    /**
     * These are copied from the launching intent in initView, and cgId is passed on to the detail
     * screen.
     */
    private String cgId;
    private String state;
    private String content;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_notification);
        ButterKnife.bind(this);
        initStatusBar();
        initView();
    }

    private void initStatusBar() {
        // Pads the toolbar for the immersive status bar, and init applies dark status-bar text.
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        topTitle.setText("中标通知");
    }

    private void initView() {
        cgId = getIntent().getStringExtra("cgId");
        state = getIntent().getStringExtra("state");
        content = getIntent().getStringExtra("content");

        // Only the exact string "0" counts as a loss; "1", "2" or any other value takes the
        // success branch. The state extra must be present because equals is called on it.
        if (state.equals("0")) {
            ivStatus.setBackgroundResource(R.drawable.ic_bid_fail);
            tvTitle.setText("很遗憾您未中标!");
            llBtn.setVisibility(View.VISIBLE);
            confirm.setVisibility(View.GONE);
        } else {
            ivStatus.setBackgroundResource(R.drawable.ic_bid_success);
            tvTitle.setText("恭喜您已中标!");
            llBtn.setVisibility(View.GONE);
            confirm.setVisibility(View.VISIBLE);
        }

        // Concatenating with "" turns a missing content extra into the text "null" instead of
        // passing null to setText.
        tvContent.setText("" + content);

        topBackBtn.setOnClickListener(this);
        confirm.setOnClickListener(this);
        btnTryOther.setOnClickListener(this);
        btnDetail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Confirm (won bid) and detail (lost bid) lead to the same screen; try-other opens the
        // order list with no extras.
        if (v.getId() == R.id.topBackBtn) {
            finish();
        } else if (v.getId() == R.id.btn_confirm) {
            openOrderDetail();
        } else if (v.getId() == R.id.btn_tryother) {
            openHighQualityOrder();
        } else if (v.getId() == R.id.btn_detail) {
            openOrderDetail();
        }
    }

    //打开高质量订单列表
    private void openHighQualityOrder() {
        Intent highQuality = new Intent(BidNotificationActivity.this, HighQualityOrderActivity.class);
        startActivity(highQuality);
    }

    private void openOrderDetail() {
        // 跳转订单详情界面
        Intent detailIntent = new Intent(BidNotificationActivity.this, GoodOrderDetailActivity.class);
        // The detail screen always gets a string here; an absent cgId arrives as "null".
        detailIntent.putExtra("cgId", "" + cgId);
        startActivity(detailIntent);
    }
}
