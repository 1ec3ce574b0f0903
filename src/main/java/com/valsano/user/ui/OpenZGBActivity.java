/*
 * Shows an intro screen whose button closes it and opens EditZGBInfoActivity, while the back image
 * just closes it. onCreate sets the layout, binds the annotated fields with ButterKnife, sets up
 * the immersive status bar and then attaches click listeners. Binding must come before initView,
 * because the listeners are set on the bound fields.
 */
package com.valsano.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;

public class OpenZGBActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.top_view)
    public View top_view;
    @BindView(R.id.tv_auth)
    public ShapeTextView tvAuth;
    @BindView(R.id.backImageView)
    public ImageView backImageView;


    private void initStatusBar() {
        // top_view is handed to ImmersionBar as the view that sits under the status bar, so the
        // content starts below it.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .init();
    }

    /**
     * 打开认证资料填写页面
     */
    private void openEditInfo() {

        // finish only marks this screen to close, so the following startActivity still runs, and
        // back from the new screen skips this one.
        finish();
        startActivity(new Intent(OpenZGBActivity.this, EditZGBInfoActivity.class));
    }

    private void initView() {
        // Both views share this activity as listener, and onClick tells them apart by view id.
        backImageView.setOnClickListener(this);
        tvAuth.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backImageView) {
            finish();
        } else if (id == R.id.tv_auth) {
            openEditInfo();

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openzgb);
        ButterKnife.bind(this);

        //沉浸式statusBar
        initStatusBar();
        initView();

    }
}
