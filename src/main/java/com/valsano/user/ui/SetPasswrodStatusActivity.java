/*
 * Shows the confirmation screen that SetPayPasswordActivity opens after the server accepts a new
 * pay password. It offsets the toolbar, sets the title and closes on either the back frame or the
 * confirm button.
 */
package com.valsano.user.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;

import androidx.annotation.Nullable;

public class SetPasswrodStatusActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.topTitle)
    public TextView topTitle;
    @BindView(R.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R.id.btn_confirm)
    public ShapeTextView confirm;



    private void initStatusBar(){

        // The toolbar is moved below the status bar before the title text is set.
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        topTitle.setText("设置成功");
    }

    private void initView() {

        topBackBtn.setOnClickListener(this);
        confirm.setOnClickListener(this);

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd_status);

        // Must come before initStatusBar and initView, which use toolbar, topTitle, topBackBtn and
        // confirm.
        ButterKnife.bind(this);

        initStatusBar();
        initView();

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Both ids finish the activity; SetPayPasswordActivity has already finished itself before
        // starting this one, so closing here does not return to the password form.
        if (id==R.id.topBackBtn){

            finish();

        }else if (id==R.id.btn_confirm){
            finish();
        }
    }
}
