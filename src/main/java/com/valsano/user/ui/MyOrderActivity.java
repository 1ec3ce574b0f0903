/*
 * Shows the user's orders as six tabs over a ViewPager, one fragment per order state. initView
 * builds parallel title and fragment lists, hands them to OrderPagerAdapter, links the TabLayout
 * to the pager and opens the tab given by the "index" intent extra. Both back controls close the
 * screen.
 */
package com.valsano.user.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;

import order.AllOrdersFragment;
import order.CompletedOrdersFragment;
import order.ShippedOrdersFragment;
import order.PendingShipmentFragment;
import order.PendingPaymentFragment;
import order.PendingConfirmFragment;

import pager.OrderPagerAdapter;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tab_layout_my_order)
    public TabLayout tab_layout_my_order;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.topTitle)
    public TextView topTitle;

    @BindView(R.id.topBackBtn)
    public View topBackBtn;

    @BindView(R.id.backImageView)
    public ImageView backImageView;

    @BindView(R.id.vp_message)
    public ViewPager vp_message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        topTitle.setText("我的订单");

        // Titles and fragments are matched by position, so both lists must keep the same order and
        // length. For example, index 3 pairs "待发货" with PendingShipmentFragment.
        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("全部订单");
        titleList.add("待确认");
        titleList.add("待付款");
        titleList.add("待发货");
        titleList.add("已发货");
        titleList.add("交易完成");
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(AllOrdersFragment.newInstance());
        fragmentList.add(PendingConfirmFragment.newInstance());
        fragmentList.add(PendingPaymentFragment.newInstance());
        fragmentList.add(PendingShipmentFragment.newInstance());
        fragmentList.add(ShippedOrdersFragment.newInstance());
        fragmentList.add(CompletedOrdersFragment.newInstance());

        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setContext(this);
        pagerAdapter.setData(titleList, fragmentList);
        vp_message.setAdapter(pagerAdapter);
        // A limit of 6 on each side is more than the five other pages, so every fragment stays
        // alive after it is created and is not rebuilt when the user switches tabs.
        vp_message.setOffscreenPageLimit(6);
        // Called after the adapter is set, so the tabs take their titles from the adapter.
        tab_layout_my_order.setupWithViewPager(vp_message);


        topBackBtn.setOnClickListener(this);
        backImageView.setBackgroundResource(R.drawable.top_back_pic);
        backImageView.setOnClickListener(this);

        // A missing extra gives -1, which ViewPager clamps to the first page, "全部订单"; a value of 5
        // opens "交易完成".
        int pagerIndex = getIntent().getIntExtra("index", -1);
        vp_message.setCurrentItem(pagerIndex);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImageView || id == R.id.topBackBtn) {
            finish();
        }
    }
}
