/*
 * Builds a tabbed quotes screen. onCreateView inflates the layout, binds its views, places a white
 * toolbar under the status bar with a fixed bold title and a hidden back button, then calls
 * initTabs. initTabs fills two parallel lists, five titles and five child fragments, and hands
 * them to a pager adapter that the tab layout follows. handleBackPressed passes a back press to
 * the page at index 0, cast to HQTotalFragment, so that page must stay first.
 */
package com.valsano.home.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.valsano.base.model.UserBean;
import com.valsano.home.R;
import com.valsano.home.R2;

import java.util.ArrayList;

import pager.OrderPagerAdapter;

/**
 * 描述：行情主页
 */
public class HangQingFragment extends Fragment implements View.OnClickListener {

    @BindView(R2.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R2.id.backImageView)
    public ImageView backImageView;
    @BindView(R2.id.topTitle)
    public TextView topTitle;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.hqTabLayout)
    public TabLayout hqTabLayout;
    @BindView(R2.id.hqViewPager)
    public ViewPager hqViewPager;
    @BindView(R2.id.contentLayout)
    public LinearLayout contentLayout;
    /**
     * Child pages in tab order. Index i pairs with titles index i. Rebuilt by each initTabs call.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private UserBean user;

    private void initTabs() {
        // Both lists are cleared first, so a second onCreateView on the same fragment does not
        // append a second set of five tabs.
        fragments.clear();
        titles.clear();
        // Titles are appended in the same order as the fragments below, so each title sits at the
        // same index as its page.
        titles.add("综合");
        titles.add("钢价预测");
        titles.add("价格汇总");
        titles.add("每日分析");
        titles.add("每周评述");
        fragments.add(HQTotalFragment.newInstance());
        fragments.add(GJYCFragment.newInstance("title == 钢价预测"));
        fragments.add(JGHZFragment.newInstance("title == 价格汇总"));
        fragments.add(MRFXFragment.newInstance("title == 每日分析"));
        fragments.add(MZPSFragment.newInstance("title == 每周评述"));
        // The child fragment manager is used because the pages live inside this fragment.
        OrderPagerAdapter adapter = new OrderPagerAdapter(getChildFragmentManager());
        adapter.setData(titles, fragments);
        hqViewPager.setAdapter(adapter);
        // Builds the tabs from the pager's adapter, so it has to come after setAdapter.
        hqTabLayout.setupWithViewPager(hqViewPager);
    }

    /**
     * Attaches an empty arguments bundle. The screen takes no parameters.
     */
    public static HangQingFragment newInstance() {
        Bundle args = new Bundle();
        HangQingFragment fragment = new HangQingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hangqing_layout, container, false);
        // Binding must come before the lines below, all of which use the bound fields.
        ButterKnife.bind(this, view);

        // Makes room for the status bar above the toolbar and asks for dark status-bar icons to
        // suit the white toolbar.
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(HangQingFragment.this)
                .statusBarDarkFont(true)
                .init();
        topBackBtn.setOnClickListener(this);
        toolbar.setBackgroundResource(R.color.white);
        topTitle.setText("行情");
        topTitle.setTextSize(18);
        topTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        topBackBtn.setVisibility(View.GONE);
        initTabs();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Only the exact string "onBackPressed" reaches the first tab. Any other or empty string
     * returns true. Example: handleBackPressed("back") returns true without touching the pages.
     */
    public boolean handleBackPressed(String s) {
        if (!TextUtils.isEmpty(s) && s.equals("onBackPressed")) {
            // Needs initTabs to have run. Before that the list is empty and get(0) throws.
            if (fragments.get(0) != null) {
                HQTotalFragment hqTotalFragment = (HQTotalFragment) fragments.get(0);
                return hqTotalFragment.handleBackPress();
            } else {
                return true;
            }
        } else {
            return true;
        }
    }
}
