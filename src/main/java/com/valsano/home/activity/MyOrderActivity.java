/*
 * Shows the order lists as six swipeable pages under a tab strip, one fragment per order state,
 * and closes on either back control. onCreate inflates the layout and binds the views before
 * initView fills the pager and picks the starting page from the launch intent. The
 * customer-service call goes through a CallUtils instance created on first use.
 * onRequestPermissionsResult calls call() again once the request carrying CallUtils' request code
 * is granted.
 */
package com.valsano.home.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.R2;
import com.valsano.home.util.CallUtils;

import java.util.ArrayList;

import order.AllOrdersFragment;
import order.CompletedOrdersFragment;
import order.PendingConfirmFragment;
import order.PendingPaymentFragment;
import order.PendingShipmentFragment;
import order.ShippedOrdersFragment;

import pager.OrderPagerAdapter;

/**
 * 我的订单界面
 */

public class MyOrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R2.id.tab_layout_my_order)
    public TabLayout tab_layout_my_order;
    @BindView(R2.id.topTitle)
    public TextView topTitle;
    @BindView(R2.id.topBackBtn)
    public View topBackBtn;
    @BindView(R2.id.vp_message)
    public ViewPager vp_message;
    @BindView(R2.id.backImageView)
    public ImageView backImageView;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        // ButterKnife.bind must follow setContentView, because it looks up the annotated views in
        // the inflated layout, and initView then uses those fields.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {

        topTitle.setText("我的订单");
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        // titleList and fragmentList are paired by index, so tab i shows title i over fragment i;
        // adding or reordering a page means changing both lists the same way.
        ArrayList<String> titleList = new ArrayList<>();

        titleList.add("全部订单");
        titleList.add("待确认");
        titleList.add("待付款");
        titleList.add("待发货");
        titleList.add("已发货");
        titleList.add("交易完成");


        ArrayList<Fragment> fragmentList = new ArrayList<>();

        //全部订单
        Fragment allOrderFragment = AllOrdersFragment.newInstance();
        //待确认
        Fragment pendingConfirmFragment = PendingConfirmFragment.newInstance();
        //待付款
        Fragment pendingPaymentFragment = PendingPaymentFragment.newInstance();
        // 待发货
        Fragment pendingShipmentFragment = PendingShipmentFragment.newInstance();
        // 已发货
        Fragment shippedFragment = ShippedOrdersFragment.newInstance();
        //交易完成
        Fragment completedFragment = CompletedOrdersFragment.newInstance();

        fragmentList.add(allOrderFragment);
        fragmentList.add(pendingConfirmFragment);
        fragmentList.add(pendingPaymentFragment);
        fragmentList.add(pendingShipmentFragment);
        fragmentList.add(shippedFragment);
        fragmentList.add(completedFragment);


        OrderPagerAdapter messageCenterAdapter = new OrderPagerAdapter(
                getSupportFragmentManager());

        messageCenterAdapter.setContext(this);
        messageCenterAdapter.setData(titleList, fragmentList);
        vp_message.setAdapter(messageCenterAdapter);
        // A limit of 6 keeps all six pages attached while off screen, so switching tabs does not
        // recreate them.
        vp_message.setOffscreenPageLimit(6);
        // The tabs are built from the adapter set just above, so the adapter has to be in place
        // before this call.
        tab_layout_my_order.setupWithViewPager(vp_message);

        topBackBtn.setOnClickListener(this);
        backImageView.setImageResource(R.drawable.top_back_pic);
        backImageView.setOnClickListener(this);

        // Without an "index" extra the value is -1, which ViewPager clamps to the first page;
        // values past the last page are clamped to the last.
        int position = getIntent().getIntExtra("index", -1);
        
        vp_message.setCurrentItem(position);

    }






    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_service) {
            call();
        } else if (id == R.id.backImageView ||
                id == R.id.topBackBtn) {
            finish();
        }

    }

    /**
     * 客服电话
     */
    public CallUtils callUtils;

    /**
     * The CallUtils instance is reused for later calls, including the repeat after a permission
     * result.
     */
    public void call() {
        if (callUtils == null) {
            callUtils = new CallUtils(this);
        }
        callUtils.call("13000000000");
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a grant in the first result slot for this request code calls again; a denial or any
        // other request code just goes on to the superclass.
        if (requestCode == CallUtils.REQUEST_CALL_PHONE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                call();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
