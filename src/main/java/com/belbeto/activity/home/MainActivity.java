/*
 * Hosts the main screen: a bottom navigation bar that switches among five fragments inside
 * R.id.container, a first-launch overlay, and a press-twice-to-exit back handler. onCreate binds
 * the views, builds the fragments and the navigation listener, subscribes to the event bus, then
 * opens any "linkUrl" passed in the intent. Every tab change goes through the navigation listener,
 * whether it comes from a tap, an event-bus message or an activity result, because the last two
 * only call setSelectedItemId. currentFragment tracks the fragment on screen and must be updated
 * after each switch so that the next switch hides the right fragment.
 */
package com.belbeto.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import q.rorbin.badgeview.Badge;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.config2.AppConfig;
import util.EventBus;
import toasts.ToastHelper;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.Disposable;

import event.EventMessage;

import androidx.fragment.app.FragmentTransaction;

import router.Router;

import ui.callback.ContextActionHandler;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.gyf.immersionbar.ImmersionBar;
import com.belbeto.activity.R;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.ui.BaseActivity;
import com.valsano.common.customview.WindowShowService;
import com.valsano.home.fragment.HangQingFragment;
import com.valsano.home.fragment.HomeFragment;
import com.valsano.home.fragment.ZiXunFragment;
import com.valsano.shopping.ui.ShoppingFragment;
import com.valsano.user.fragment.AccountFragment;

import q.rorbin.badgeview.QBadgeView;

import java.lang.reflect.Field;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    // 两次按返回键退出的间隔
    private final long T1 = 1000 * 3L;

    /**
     * Holds the time of the back press that showed the exit toast. It starts at 0, so the first
     * press after launch never exits.
     */
    private long lastBackPressTime;
    /**
     * Kept so that onDestroy can dispose the event-bus subscription and stop callbacks into a
     * destroyed activity.
     */
    private Disposable busSubscription;

    @BindView(R.id.bottom_view)
    public BottomNavigationView bottomView;

    /**
     * Replaced on each showBadge call by a new badge bound to the chosen tab.
     */
    private Badge badgeView;

    @BindView(R.id.tv_iknow)
    public ShapeTextView tv_iknow;
    @BindView(R.id.layout_shadow)
    public View layout_shadow;

    private Fragment homeFragment;
    private Fragment hangqingFragment;
    private Fragment zixunFragment;
    private Fragment accountFragment;
    private Fragment shoppingFragment;

    /**
     * Starts as homeFragment, the fragment that initView's first transaction adds. The navigation
     * listener hides it and then replaces it with the newly selected fragment.
     */
    public Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies when the window and the
        // content view are created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, and initView uses the bound views, so these calls
        // keep this order.
        ButterKnife.bind(this);

        initView();
        initBusEvents();
        handleLinkUrl();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first one.
        Beta.init(getApplicationContext(), false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription is created by initBusEvents in onCreate, so it is set by this point.
        busSubscription.dispose();
        // Stops the window service when the main screen is destroyed.
        stopService(new Intent(this, WindowShowService.class));
    }

    private void initBusEvents() {
        // Events arrive as Object and are cast to EventMessage. Tags other than the two checked
        // below are ignored.
        busSubscription = EventBus.getInstance().subscribe(EventMessage.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                EventMessage message = (EventMessage) o;
                if ("turnHQ".equals(message.getTag())) {
                    // Selecting the item fires the navigation listener, which performs the
                    // fragment switch and the status-bar change.
                    bottomView.setSelectedItemId(R.id.hangqing);
                } else if ("turnZiXun".equals(message.getTag())) {
                    bottomView.setSelectedItemId(R.id.menu_services);
                }
            }
        });
    }

    @SuppressLint("RestrictedApi")
    private void disableShiftMode(BottomNavigationView view) {
        // The first child of the navigation view is its menu view, and the menu view's children
        // are the item views.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            // Reads a private field of the menu view by reflection. If the field is missing or
            // inaccessible, the exceptions are caught and the bar keeps its default mode.
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                // Re-applying each item's checked state refreshes the items after the mode change.
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    private void hideShadow() {
        layout_shadow.setVisibility(View.GONE);
    }

    /**
     * Runs startBetaInit off the main thread and returns null as its result.
     */
    public class BetaInitTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] params) {
            startBetaInit();
            return null;
        }
    }

    /**
     * 初始化 bugly 升级配置
     */
    private void startBetaInit() {
        // Every Beta setting below is assigned before the Bugly.init call at the end, which starts
        // the SDK with these settings.
        Beta.autoInit = false;
        Beta.autoCheckUpgrade = true;
        Beta.upgradeCheckPeriod = 1000;
        //延迟初始化,这里设置的是1s
        Beta.initDelay = 1000;
        //设置通知栏大图
        Beta.largeIconId = R.drawable.app_icon;
        //设置状态栏小图片
        Beta.smallIconId = R.drawable.app_icon;
        //设置更新提示界面顶部图片
        Beta.defaultBannerId = R.drawable.app_icon;
        //设置sd卡的DownLoad为更新资源存储目录
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        //设置开启显示打断策略
        Beta.showInterruptedStrategy = true;
        //添加可显示弹窗的Activity
        Beta.canShowUpgradeActs.add(MainActivity.class);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    private void initView() {
        // All five fragments are created once here and reused. Switching tabs only hides and shows
        // them.
        accountFragment = AccountFragment.newInstance();
        homeFragment = HomeFragment.newInstance();
        hangqingFragment = HangQingFragment.newInstance();
        zixunFragment = ZiXunFragment.newInstance();
        shoppingFragment = ShoppingFragment.newInstance();
        // A null tint list keeps the menu icons' own colours.
        bottomView.setItemIconTintList(null);
        // This must match the fragment placed in the container at the end of this method.
        currentFragment = homeFragment;
        tv_iknow.setOnClickListener(this);

        // Shift mode is disabled only on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            disableShiftMode(bottomView);
        }

        bottomView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        // Each of the five menu ids selects a fragment. The home tab uses a light
                        // status-bar font and the other four use a dark one.
                        Fragment fragment = null;
                        switch (item.getItemId()) {
                            case R.id.menu_home:
                                fragment = homeFragment;
                                ImmersionBar.with(MainActivity.this)
                                        .statusBarDarkFont(false)
                                        .init();
                                break;
                            case R.id.hangqing:
                                fragment = hangqingFragment;
                                ImmersionBar.with(MainActivity.this)
                                        .statusBarDarkFont(true)
                                        .init();
                                break;
                            case R.id.menu_services:
                                fragment = zixunFragment;
                                ImmersionBar.with(MainActivity.this)
                                        .statusBarDarkFont(true)
                                        .init();
                                break;
                            case R.id.menu_shopping:
                                fragment = shoppingFragment;
                                ImmersionBar.with(MainActivity.this)
                                        .statusBarDarkFont(true)
                                        .init();
                                break;
                            case R.id.menu_account:
                                fragment = accountFragment;
                                ImmersionBar.with(MainActivity.this)
                                        .statusBarDarkFont(true)
                                        .init();
                                break;
                        }
                        // The visibility hints are flipped before the transaction, so the outgoing
                        // fragment learns first that it is hidden.
                        currentFragment.setUserVisibleHint(false);
                        fragment.setUserVisibleHint(true);
                        switchFragment(currentFragment, fragment);
                        // Updated after the switch so that the next selection hides this fragment.
                        currentFragment = fragment;
                        // Returning true marks the item as selected in the bar.
                        return true;
                    }
                });
        bottomView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        //To display the initial fragment
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Only the home fragment is placed at startup. switchFragment adds each of the others the
        // first time it is selected.
        ft.replace(R.id.container, homeFragment);
        ft.commit();

        // firstLaunch defaults to true when unset, so the overlay shows on the first launch only.
        // Writing false right afterwards keeps it hidden on later launches. On the first launch,
        // tv_iknow hides it through onClick.
        if (MMKV.defaultMMKV().decodeBool(AppConfig.firstLaunch, true)) {
            showShadow();
            MMKV.defaultMMKV().encode(AppConfig.firstLaunch, false);
        } else {
            hideShadow();
        }
    }

    private void showShadow() {
        layout_shadow.setVisibility(View.VISIBLE);
    }

    private void showBadge(int index, int count) {
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottomView.getChildAt(0);
        // An index past the last tab is ignored.
        if (index >= bottomNavigationMenuView.getChildCount())
            return;
        View targetView = bottomNavigationMenuView.getChildAt(index);
        int iconWidth = targetView.findViewById(R.id.icon).getWidth();
        // Example: a 200 px wide tab with a 48 px icon gives 100 - 48 = 52, so the badge is offset
        // 102 horizontally and 13 vertically. Widths are 0 before layout, which would give an
        // offset of 50.
        int leftPadding = targetView.getWidth() / 2 - iconWidth;
        // 通过QBadgeView 将角标设置到对应的item
        badgeView = new QBadgeView(this).bindTarget(targetView);
        badgeView.setGravityOffset(50 + leftPadding, 13, false);
        badgeView.setBadgeNumber(count);
    }

    private void switchFragment(Fragment fragment, Fragment newFragment) {
        // Selecting the tab that is already showing does nothing.
        if (fragment != newFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // A fragment is added the first time it is shown and only shown after that. Each
            // fragment therefore enters the container at most once and keeps its state while
            // hidden.
            if (!newFragment.isAdded()) { // 先判断是否被add过
                if (fragment != null) {
                    transaction.hide(fragment); // 隐藏当前的fragment，add下一个到Activity中
                }
                if (newFragment != null) {
                    transaction.add(R.id.container, newFragment).commit();
                }
            } else {
                if (fragment != null) {
                    transaction.hide(fragment); // 隐藏当前的fragment，显示下一个
                }
                if (newFragment != null) {
                    transaction.show(newFragment).commit();
                }
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; other results are ignored after the super call.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10001) {
                // Request 10001 is forwarded to the home fragment and request 0 to the account
                // fragment.
                homeFragment.onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == 10002) {
                // For request 10002, the "type" extra selects a tab: "15" selects R.id.hangqing
                // and "16" selects R.id.menu_services. Any other value leaves the tab unchanged.
                String type = data.getStringExtra("type");
                if ("15".equals(type)) {
                    bottomView.setSelectedItemId(R.id.hangqing);
                } else if ("16".equals(type)) {
                    bottomView.setSelectedItemId(R.id.menu_services);
                }
            } else if (requestCode == 0) {
                accountFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Example: a toast shown at 10,000 ms followed by a press at 12,000 ms gives 13,000 >
            // 12,000, so the app exits. A press at 14,000 ms instead shows the toast again and
            // restarts the window.
            if (lastBackPressTime + T1 > System.currentTimeMillis()) {
                super.onBackPressed();
                // After super's handling, the whole task is moved to the background.
                moveTaskToBack(true);
            } else {
                ToastHelper.showToast(MainActivity.this, R.string.exit_app);
                lastBackPressTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleLinkUrl() {
        // Without a "linkUrl" extra nothing happens. Otherwise the router's ContextActionHandler
        // opens the link with this activity as context.
        String linkUrl = getIntent().getStringExtra("linkUrl");
        if (linkUrl != null) {
            ContextActionHandler handler = Router.getService(ContextActionHandler.class);
            handler.openPage(this, linkUrl);
        }
    }

    @Override
    public void onClick(View view) {
        // Only tv_iknow is registered with this listener, in initView.
        if(view.getId() == R.id.tv_iknow) {
            hideShadow();
        }
    }
}
