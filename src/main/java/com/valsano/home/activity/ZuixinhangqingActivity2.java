/*
 * Hosts a two-tab screen that swaps a news fragment and a price list fragment in one container.
 * The two title views act as tabs: choosing one shows its fragment by hiding the current one,
 * restyles both tabs, and shows the manage label only on the price tab. The manage label forwards
 * to the price fragment's toggleManageLayout and flips its own caption. Fragments the fragment
 * manager already holds are reused, so a recreated screen does not add second copies.
 */
package com.valsano.home.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.fragment.AllNewsHqFragment;

import fragments.PriceListFragment;

import androidx.fragment.app.FragmentTransaction;

public class ZuixinhangqingActivity2 extends BaseActivity implements View.OnClickListener {

    // Views
    private Toolbar toolbar;
    private ShapeTextView newsTabView;
    private ShapeTextView marketTabView;
    private TextView manageText;
    private boolean showManage = true;
    private ImageView backImageView;
    /**
     * Index 0 is the news fragment and index 1 the price fragment, the same indices updateTabStyle
     * uses.
     */
    private Fragment[] fragments;
    private PriceListFragment marketFragment;
    private Fragment currentFragment;
    /**
     * Full-screen guide overlay, created on first use and kept for later calls; tapping its
     * tv_iknow view dismisses it.
     */
    public PopupWindow guidePopup;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zuixinhangqing2);
        initView();
    }

    private void showGuidePopup() {
        View popupWindow_view = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.guidepopupwindow, null);
        TextView text = (TextView) popupWindow_view.findViewById(R.id.tv_iknow);

        if (guidePopup == null) {
            guidePopup = new PopupWindow(popupWindow_view);
        }

        guidePopup.setWidth(LayoutParams.MATCH_PARENT);
        guidePopup.setHeight(LayoutParams.MATCH_PARENT);
        // Lets the overlay extend past the screen bounds so it covers the whole window.
        guidePopup.setClippingEnabled(false);
        guidePopup.setAnimationStyle(R.anim.custom_toast_dialog_alpha_in);
        guidePopup.showAtLocation(this.newsTabView, Gravity.NO_GRAVITY, 0, 0);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guidePopup.dismiss();
            }
        });


    }

    private void toggleManage() {
        marketFragment.toggleManageLayout();
        // showManage starts true with the caption "管理"; the first tap sets it false and the
        // caption becomes "完成".
        showManage = !showManage;
        manageText.setText(showManage ? "管理" : "完成");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Index 1 highlights the price tab; any other value highlights the news tab.
     */
    private void updateTabStyle(int index) {
        if (index == 1) {
            newsTabView.setTextColor(0xff666666);
            newsTabView.setSolidColor(Color.TRANSPARENT);
            marketTabView.setTextColor(Color.WHITE);
            marketTabView.setSolidColor(0xffff7100);
        } else {
            marketTabView.setTextColor(0xff666666);
            marketTabView.setSolidColor(Color.TRANSPARENT);
            newsTabView.setTextColor(Color.WHITE);
            newsTabView.setSolidColor(0xffff7100);
        }
    }

    private void showGuideIfFirst() {
        if (MMKV.defaultMMKV().decodeBool("isFristShowGuideNews", true)) {
            showGuidePopup();
            MMKV.defaultMMKV().encode("isFristShowGuideNews", false);
        }
    }

    private void showNewsTab() {
        switchFragment(fragments[0]);
        updateTabStyle(0);
        // INVISIBLE rather than GONE keeps the label's space, so the toolbar layout does not shift
        // between tabs.
        manageText.setVisibility(View.INVISIBLE);
    }

    private void showMarketTab() {
        switchFragment(fragments[1]);
        updateTabStyle(1);
        manageText.setVisibility(View.VISIBLE);
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        manageText = (TextView) findViewById(R.id.tv_manage);
        newsTabView = (ShapeTextView) findViewById(R.id.topTitle);
        backImageView = (ImageView) findViewById(R.id.backImageView);
        marketTabView = (ShapeTextView) findViewById(R.id.rightTitle);
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        newsTabView.setOnClickListener(this);
        marketTabView.setOnClickListener(this);
        // Fresh instances are made first and replaced below by any fragments the manager restored.
        marketFragment = PriceListFragment.newInstance();
        Fragment newsFragment = AllNewsHqFragment.newInstance();
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof PriceListFragment) {
                marketFragment = (PriceListFragment) f;
                // Only a restored price fragment becomes current, so showNewsTab below hides it
                // before showing the news fragment.
                currentFragment = f;
            } else if (f instanceof AllNewsHqFragment) {
                newsFragment = f;
            }
        }
        fragments = new Fragment[]{newsFragment, marketFragment};
        manageText.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        Drawable drawable = getResources().getDrawable(R.drawable.top_back_pic);
        backImageView.setImageDrawable(drawable);
        // The screen always opens on the news tab.
        showNewsTab();
    }

    public void switchFragment(Fragment targetFragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Choosing the tab already shown queues nothing; commit then runs on an empty transaction.
        if (currentFragment != targetFragment) {
            if (currentFragment != null) {
                ft.hide(currentFragment);
            }
            currentFragment = targetFragment;
            // 判断当前页面是否已经存在
            if (!targetFragment.isAdded()) {
                ft.add(R.id.place_layout, targetFragment).show(targetFragment);
            } else {
                ft.show(targetFragment);
            }
        }
        ft.commit();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.topTitle) {//最新
            showNewsTab();
        } else if (id == R.id.rightTitle) {//行情
            showMarketTab();
        } else if (id == R.id.backImageView) {
            finish();
        } else if (id == R.id.tv_manage) {
            toggleManage();


        }


    }
}
