/*
 * Shows the preference settings menu, whose rows open the type, home-tab, ziXun and baojia
 * settings through Router services or launch PbActivity. ButterKnife.bind injects views into the
 * annotated fields; it runs after setContentView and before initView, so every field is set when
 * listeners are attached. A result for request code 10002 carrying type "15" or "16" is passed
 * back to this activity's caller with the same type, and the screen then closes; other results
 * leave it open.
 */
package com.taltadex.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.taltadex.user.AppResources;
import com.valsano.base.ui.BaseActivity;

import d.I_2;

import route.ConsultRoute;
import route.UserCenterRoute;
import route.UserRoute;

import router.Router;

public class UserLoveSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each field is filled by ButterKnife from the view with the matching id; the fields are null
     * before bind and after unbind.
     */
    @BindView(AppResources.ViewIds.typeLayout)
    public RelativeLayout typeLayout;
    @BindView(AppResources.ViewIds.homeTablayout)
    public RelativeLayout homeTablayout;
    @BindView(AppResources.ViewIds.baojiaLayout)
    public RelativeLayout baojiaLayout;
    @BindView(AppResources.ViewIds.ziXunLayout)
    public RelativeLayout ziXunLayout;
    @BindView(AppResources.ViewIds.toolbar)
    public Toolbar toolbar;
    @BindView(AppResources.ViewIds.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(AppResources.ViewIds.backImageView)
    public ImageView backImageView;
    @BindView(AppResources.ViewIds.topTitle)
    public TextView topTitle;
    @BindView(AppResources.ViewIds.pbLayout)
    public RelativeLayout pbLayout;


    @Override
    public void onCreate(@I_2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.user_love_setting_layout);
        // This must follow setContentView, because binding looks the ids up in the content view
        // that was just set.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        topTitle.setText("偏好设置");
        backImageView.setImageResource(AppResources.drawable.top_back_pic);
        topBackBtn.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        homeTablayout.setOnClickListener(this);
        baojiaLayout.setOnClickListener(this);
        ziXunLayout.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        pbLayout.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @I_2 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results go only to super. For example, RESULT_OK with type "15"
        // forwards "type"="15" and finishes, while type "3" does nothing further.
        if (resultCode == RESULT_OK && requestCode == 10002) {
            String type = data.getStringExtra("type");
            // The literal is on the left, so a missing "type" extra gives null and simply fails
            // both tests.
            if ("15".equals(type) || "16".equals(type)) {
                Intent intent = new Intent();
                intent.putExtra("type", type);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        //分类
        if (id == AppResources.ViewIds.typeLayout) {
            // Target screens are resolved through Router.getService by route interface; the string
            // argument differs per row, "userCenter" here and "user" for the home tab.
            Router.getService(UserCenterRoute.class)
                    .openTypeSetting(UserLoveSettingActivity.this, "userCenter");
        }
        //返回     
        else if (id == AppResources.ViewIds.backImageView) {
            finish();
        }
        //首页
        else if (id == AppResources.ViewIds.homeTablayout) {
            Router.getService(UserRoute.class)
                    .openHomeTabSetting(UserLoveSettingActivity.this, "user");
        }
        //资讯
        else if (id == AppResources.ViewIds.ziXunLayout) {
            Router.getService(ConsultRoute.class)
                    .openConsultSetting(UserLoveSettingActivity.this);
        }
        //报价
        else if (id == AppResources.ViewIds.baojiaLayout) {
            Router.getService(ConsultRoute.class)
                    .openPriceSetting(UserLoveSettingActivity.this);

        }
        //返回
        else if (id == AppResources.ViewIds.topBackBtn) {
            // Both back controls finish without setting a result, so the caller receives
            // RESULT_CANCELED.
            finish();
        } else if (id == AppResources.ViewIds.pbLayout) {
            startActivity(new Intent(UserLoveSettingActivity.this, PbActivity.class));
        }
    }
}
