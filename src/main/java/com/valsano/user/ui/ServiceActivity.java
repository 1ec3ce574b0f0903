/*
 * Lays out the contact screen, binds its views, then styles the status bar, sets the title and
 * points every clickable view at the single onClick. The bind step must come before initView,
 * which uses the bound fields. onClick picks the action by view id, and dialPhone turns a number
 * string into a tel: URI for the dial intent.
 */
package com.valsano.user.ui;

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
import com.valsano.base.component.ShapeBackGroundView;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;

import androidx.annotation.Nullable;

/**
 * The customer-service screen. The phone button opens the dialer, and both back controls close the
 * screen.
 */
public class ServiceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.backImageView)
    public ImageView backImageView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R.id.topTitle)
    public TextView topTitle;

    @BindView(R.id.phoneBtn)
    public ShapeBackGroundView phoneBtn;


    private void initView() {


        // setTitleBar moves the toolbar below the status bar, and dark font keeps the status icons
        // readable on a light bar.
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        topTitle.setText("联系客服");
        topBackBtn.setOnClickListener(this);
        phoneBtn.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        // The back icon is applied as a background drawable, not as the ImageView's image source.
        backImageView.setBackgroundResource(R.drawable.top_back_pic);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_layout);

        ButterKnife.bind(this);

        initView();


    }


    public void dialPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to press
        // call. For the number passed from onClick, the data becomes tel: followed by that same
        // string.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent); // 跳转到拨号页面
    }


    @Override
    public void onClick(View v) {


        int id = v.getId();

        if (id == R.id.phoneBtn) {
            dialPhone("400-000-0000");
        } else if (id == R.id.topBackBtn) {
            finish();
        } else if (id == R.id.backImageView) {
            finish();
        }


    }
}
