/*
 * Shows three message pages in a ViewPager under a TabLayout, with a line of unread-count text
 * above them. The title list and page list go to OrderPagerAdapter in matching order, so each
 * title labels the page at the same position. The pages report counts back through setUnreadCount.
 */
package com.valsano.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.fragment.BaseMsgFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fragments.TabFragmentOne;
import fragments.TabFragmentThree;
import fragments.TabFragmentTwo;
import pager.OrderPagerAdapter;

/**
 * The message centre: one tab per message type (1 system notices, 2 trade messages, 3 business
 * leads), each a BaseMsgFragment page. The pages report the member's unread count, shown above the
 * tabs.
 */
public class HomeMessageActivity extends BaseActivity implements View.OnClickListener,
        BaseMsgFragment.MessageCountListener {
    private TextView unreadText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_message_layout);
        // toolbar and topTitle are filled by BaseActivity.onContentChanged during setContentView,
        // so they can be used only after it.
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).init();
        topTitle.setText("消息中心");
        findViewById(R.id.topBackBtn).setOnClickListener(this);
        unreadText = findViewById(R.id.tv_unread);

        TabLayout tabLayout = findViewById(R.id.msgTabLayout);
        ViewPager viewPager = findViewById(R.id.msgViewPager);
        List<BaseMsgFragment> pages = new ArrayList<>();
        pages.add(TabFragmentOne.newInstance());
        pages.add(TabFragmentTwo.newInstance());
        pages.add(TabFragmentThree.newInstance());
        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setData(Arrays.asList("系统通知", "交易消息", "商机消息"), pages);
        // All three pages stay alive, so each loads its list once.
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setAdapter(pagerAdapter);
        // Tab titles come from the adapter, so this must run after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void setUnreadCount(int countMessage) {
        // A count of 3 reads "未读消息 3 条"; zero or less shows "暂无未读消息".
        unreadText.setText(countMessage > 0 ? "未读消息 " + countMessage + " 条" : "暂无未读消息");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.topBackBtn) {
            finish();
        }
    }
}
