/*
 * Builds a two-tab screen. onCreate sets the layout, binds barView and slidingLayout with
 * ButterKnife, styles the status bar, then inflates two page views. TabHelper places the pages in
 * slidingLayout under matching titles and icons. The first page's Excel button opens
 * WordExcelActivity. Tab selection goes back through the shared TabHelper instance, reached via
 * the static getTabLayout accessor.
 */
package com.valsano.purchase.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.valsano.base.ui.BaseActivity;
import com.valsano.base.util.excel.WordExcelActivity;
import com.valsano.purchase.R;

import androidx.annotation.Nullable;

import indicator.IndicatorMode;

import java.util.ArrayList;
import java.util.List;

import tabs.TabHelper;

public class ZhaoHuoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(2496)
    public View barView;
    @BindView(2809)
    public LinearLayout slidingLayout;
    private TextView excelButton;


    /**
     * Titles, the icons below and the pages list are matched by index, so entry 0 of each belongs
     * to the page added by addFastPage.
     */
    private String[] tabTitles = {"快捷找货", "详细找货"};
    private int[] tabIcons = {R.drawable.zhaohuo_left_selector, R.drawable.zhaohuo_right_selector};
    /**
     * Created with this during field initialisation, before onCreate runs, and kept as the one
     * helper that both setup and the selection listener use.
     */
    private TabHelper tabLayout = new TabHelper(this);
    /**
     * Filled in order by addFastPage then addDetailPage; setupTabs reads it, so both pages must be
     * added first.
     */
    private List<View> pages = new ArrayList<View>();
    private LayoutInflater inflater;

    /**
     * Static accessor that lets the anonymous listener reach the private helper through the
     * enclosing activity.
     */
    public static TabHelper getTabLayout(ZhaoHuoActivity activity) {
        return activity.tabLayout;
    }


    private void addDetailPage() {
        View contentView = inflater.inflate(R.layout.zhaohuo_detail_layout, null);
        pages.add(contentView);
    }

    /**
     * Adds the page at index 0 and wires its excelBtn to this activity's onClick; inflater must
     * already be set.
     */
    private void addFastPage() {
        View contentView = inflater.inflate(R.layout.zhaohuo_fast_layout, null);
        excelButton = contentView.findViewById(R.id.excelBtn);
        excelButton.setOnClickListener(this);
        pages.add(contentView);
    }

    /**
     * Passes the titles, the filled pages list and the bound slidingLayout to TabHelper, then
     * styles it. It runs only after ButterKnife.bind and both add*Page calls.
     */
    private void setupTabs() {
        tabLayout.setTabIcons(tabIcons);
        tabLayout.setTabsScrollable(true);
        tabLayout.setup(tabTitles, pages, slidingLayout, 14, new int[]{getResources().getColor(R.color.white), getResources().getColor(R.color.white)}, 20, true,
                R.layout.zhaohuo_component_layout);
        tabLayout.setTextColor(getResources().getColor(R.color.home_text_gray));
        tabLayout.setIndicatorVisibility(false, true);
        setupTabListener();
        tabLayout.setUnderlineVisible(false);
        tabLayout.setBackgroundColorRes(R.color.transparent);
        tabLayout.setIndicatorMode(IndicatorMode.BLOCK);
        tabLayout.setBackgroundDrawable(R.drawable.zhaohuo_tab_shape_bg);
    }

    private void setupTabListener() {
        tabLayout.setOnTabSelectedListener(new TabHelper.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final int position) {
                // Any exception from selectTab is printed and swallowed, so a failed tab switch
                // leaves the current tab in place without ending the activity.
                try {
                    getTabLayout(ZhaoHuoActivity.this).selectTab(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initView() {
        ImmersionBar
                .with(this)
                .statusBarView(barView)
                .statusBarDarkFont(true)
                .init();
        // Must be assigned before the add*Page calls, which inflate through it.
        inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // Call order fixes page order: fast page at index 0, detail page at index 1, matching
        // tabTitles and tabIcons.
        addFastPage();
        addDetailPage();
        setupTabs();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhaohuo_layout);
        // Binding has to happen before initView, because initView hands barView and slidingLayout
        // to ImmersionBar and TabHelper.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onClick(View v) {
        // Only the Excel button is handled; clicks from any other view fall through with no
        // effect.
        if (v.getId() == R.id.excelBtn) {
            startActivity(new Intent(this, WordExcelActivity.class));
        }
    }
}
