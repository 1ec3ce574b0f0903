/*
 * Presents a preference settings screen where each row routes a tap to a different action.
 * onCreate sets the layout and binds the views, then initView sets the title and back icon and
 * registers this activity as the click listener. onClick dispatches by view id: it finishes the
 * screen, starts PbActivity, or calls one method on an implementation looked up through Router.of.
 * onActivityResult passes a "type" extra of "15" or "16" from request 10002 back to this screen's
 * caller and then closes the screen.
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

import com.gyf.immersionbar.ImmersionBar;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.R2;

import router.Router;

import ui.callback.LifecycleListener;
import ui.callback.OpenUrlListener;
import ui.callback.ToastListener;

/**
 * 偏好设置
 */
public class UserLoveSettingActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    //顶部布局
    @BindView(R2.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R2.id.backImageView)
    public ImageView backImageView;
    @BindView(R2.id.topTitle)
    public TextView topTitle;

    @BindView(R2.id.typeLayout)
    public RelativeLayout typeLayout;//偏好设置
    @BindView(R2.id.homeTablayout)
    public RelativeLayout homeTablayout;//首页偏好设置
    @BindView(R2.id.baojiaLayout)
    public RelativeLayout baojiaLayout;//报价偏好
    @BindView(R2.id.ziXunLayout)
    public RelativeLayout ziXunLayout;//资讯偏好
    @BindView(R2.id.pbLayout)
    public RelativeLayout pbLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_love_setting_layout);
        //绑定butterknife
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        ImmersionBar.setTitleBar(this,toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        topTitle.setText("偏好设置");//设置标题

        // Replaces the back image's background with the top_back_pic drawable.
        backImageView.setBackgroundResource(R.drawable.top_back_pic);//设置返回图标

        //监听
        topBackBtn.setOnClickListener(this);

        typeLayout.setOnClickListener(this);
        homeTablayout.setOnClickListener(this);//首页偏好设置
        baojiaLayout.setOnClickListener(this);//报价
        ziXunLayout.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        pbLayout.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are read, and request codes other than 10002 fall through
        // the switch with no effect.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    String entRyLevelType = data.getStringExtra("type");
                    // Any other type value leaves this screen open and sets no result.
                    if ("15".equals(entRyLevelType) || "16".equals(entRyLevelType)) {
                        Intent entRyLevelInted = new Intent();
                        entRyLevelInted.putExtra("type", entRyLevelType);
                        setResult(RESULT_OK, entRyLevelInted);
                        finish();
                    }
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id== R.id.typeLayout) {
            // Each row resolves a listener interface through Router.of and calls one method on it,
            // e.g. typeLayout asks the OpenUrlListener to open "userCenter" with this activity.
            Router.of(OpenUrlListener.class).openUrl(this,"userCenter");
        } else if (id == R.id.backImageView) {
            // The back image and the back button both finish the screen.
            finish();
        } else if (id == R.id.homeTablayout) {
            Router.of(ToastListener.class).showToast(this,"user");
        } else if (id == R.id.ziXunLayout) {
            Router.of(LifecycleListener.class).onCreate(this);
        } else if (id == R.id.baojiaLayout) {
            Router.of(LifecycleListener.class).onDestroy(this);
        } else if (id == R.id.topBackBtn) {
            finish();
        } else if (id == R.id.pbLayout) {
            startActivity(new Intent(this, PbActivity.class));
        }
    }
}
