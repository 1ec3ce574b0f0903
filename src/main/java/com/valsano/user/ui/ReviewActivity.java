/*
 * Shows a review screen from the activity_review layout, with a status bar area and a back image
 * that closes the activity.
 */
package com.valsano.user.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;

import androidx.annotation.Nullable;

public class ReviewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.top_view)
    public View top_view;

    @BindView(R.id.backImageView)
    public ImageView backImageView;

    private void initStatusBar() {

        // ImmersionBar is given the top_view view to occupy the status bar area.
        ImmersionBar.with(this).statusBarView(R.id.top_view).init();
    }


    private void initView() {


        backImageView.setOnClickListener(this);


    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);

        // Must run after setContentView and before initView, because backImageView is null until
        // it is bound.
        ButterKnife.bind(this);
        initStatusBar();
        initView();


    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Any other clicked id is ignored.
        if (id == R.id.backImageView) {
            finish();
        }

    }
}
