/*
 * Builds the home screen: a header grid of preference tabs, a pager of six HomeChildFragment pages
 * with pull-to-refresh, a flipping news headline strip, shortcut tiles, and a city label driven by
 * location updates. onCreateView binds the views, asks for permissions, starts LocationManager
 * with this fragment as listener, and calls initContent. initContent creates the MMKV handle and
 * memberId that onResume and setUserVisibleHint later read before reloading the header tabs.
 * Location results go into the static ApiConfig fields and are shown in locationBtn, and
 * onActivityResult re-reads ApiConfig.cityName after the city picker returns.
 */
package com.valsano.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import api.HomeApi;

import app.home.adapter.HomeTabAdapter;
import app.network2.ApiClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.ApiConfig;
import util.LocationManager;
import util.LogUtil;
import toasts.ToastHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.valsano.base.ui.BaseActivity;
import com.valsano.base.util.VerticalScrollTextView;
import com.valsano.home.R;
import com.valsano.home.R2;
import com.valsano.home.activity.GCZXActivity;
import com.valsano.home.activity.GJYCActivity;
import com.valsano.home.activity.JRKXActivity;
import com.valsano.home.activity.PriceTrendActivity;
import com.valsano.home.activity.SelectedCityActivity2;
import com.valsano.home.activity.StockMapActivity;
import com.valsano.home.activity.ZuixinhangqingActivity2;
import com.valsano.home.model.HangQingItemBean;
import com.valsano.home.model.HomeTabBean;

import net.BaseObserver;

import rx.ProgressTransformers;

import java.util.ArrayList;
import java.util.List;

import ui.fragment.base.ToolbarFragment;

import permission.PermissionCallback;
import permission.PermissionManager;

import pager.OrderPagerAdapter;

/**
 * 首页
 */
public class HomeFragment extends ToolbarFragment implements View.OnClickListener , LocationManager.LocationListener {
    @BindView(R2.id.headRv)
    public RecyclerView headRv;
    @BindView(R2.id.locationLayout)
    public RelativeLayout locationLayout;
    @BindView(R2.id.locationBtn)
    public TextView locationBtn;
    @BindView(R2.id.mapLayout)
    public View mapLayout;
    @BindView(R2.id.appbar)
    public AppBarLayout appBarLayout;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.homeTabLayout)
    public TabLayout homeTabLayout;
    @BindView(R2.id.homeViewPager)
    public ViewPager homeViewPager;
    @BindView(R2.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.scrollTextView)
    public VerticalScrollTextView scrollTextView;

    @BindView(R2.id.jgzsLayout)
    public RelativeLayout jgzsLayout;//价格走势

    @BindView(R2.id.gjycLayout)
    public RelativeLayout gjycLayout;//钢价预测

    @BindView(R2.id.zxhqLayout)
    public RelativeLayout zxhqLayout;//最新行情

    @BindView(R2.id.gczxLayout)
    public RelativeLayout gczxLayout;//钢厂资讯

    @BindView(R2.id.arrow)
    public ImageView arrow;//右箭头

    /**
     * Asked for together once per view creation in requestPermissions; only ACCESS_COARSE_LOCATION
     * is acted upon, in onRequestPermissionsResult.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CHANGE_WIFI_STATE
    };

    /**
     * Requested alone again whenever a location update reports LocationManager.TYPE_FAILED.
     */
    private String [] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION
    };


    /**
     * Created in initContent, so onResume and setUserVisibleHint rely on initContent having run
     * first.
     */
    private MMKV mmkv;
    /**
     * Read from MMKV key "memberID", "0" when absent; reread on resume and on becoming visible,
     * and passed to both requests and every child page.
     */
    private String memberId;
    private LocationManager locationManager;
    /**
     * Position of the selected pager tab, updated in onTabSelected. It starts at 0, the pager's
     * first page, and picks which child the pull-to-refresh reloads.
     */
    private int tabIndex = 0;  //默认推荐
    private HomeTabAdapter headAdapter;          //顶部头tab的适配器
    /**
     * Holds the tabs shown in headRv; updateHeadTabs rebuilds it in place on each successful load.
     */
    private List<HomeTabBean> headTabs = new ArrayList<>();

    /**
     * Sets an empty arguments Bundle; the fragment reads no arguments itself.
     */
    public static HomeFragment newInstance() {
        HomeFragment homeFragment = new HomeFragment();
        Bundle args = new Bundle();
        homeFragment.setArguments(args);
        return homeFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_page_layout, container, false);
        // Binding must come first, since initContent and the location callbacks write to the bound
        // fields.
        ButterKnife.bind(this,view);
        ImmersionBar.setTitleBar(this,toolbar);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        requestPermissions();
        initLocation();
        initContent();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // In the lifecycle this runs after onCreateView, so mmkv is already set; the id is reread
        // so that a value stored since the last visit is used for the tab request.
        memberId = mmkv.decodeString("memberID", "0");
        loadHeadTabs();
        // Paired with onPageEnd in onPause under the same page name "home".
        MobclickAgent.onPageStart("home");
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers visibility changes that do not pass through onResume by repeating its reload;
        // mmkv must already exist when this is called with true.
        if (isVisibleToUser){
            memberId = mmkv.decodeString("memberID", "0");
            loadHeadTabs();
        }
    }

    private void loadHeadTabs() {
        // The device token comes from MMKV key "deviceToken" and is an empty string when none is
        // stored.
        String deviceToken = mmkv.decodeString("deviceToken", "");
        // The host activity must be a BaseActivity, or the cast inside compose throws
        // ClassCastException.
        ApiClient.create(HomeApi.class).getPreferenceWithPhone(memberId, "3",deviceToken,"4")
                .compose(ProgressTransformers.withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<HomeTabBean>() {
                    @Override
                    public void onSuccess(HomeTabBean model) {
                        // Tabs are shown only when statuscode is 200 and result parses to a number
                        // above 0. For example, result "0" toasts the server's msg instead, and a
                        // non-numeric result makes Integer.parseInt throw.
                        if (model.getStatuscode() == 200 && Integer.parseInt(model.getResult()) > 0) {
                            updateHeadTabs(model);
                        } else {
                            ToastHelper.show(getContext(), model.getMsg());
                        }
                    }

                });
    }


    private void initContent() {
        //初始化
        locationLayout.setOnClickListener(this);
        // Every tile, the map area and the arrow route through onClick, which tells them apart by
        // view id.
        jgzsLayout.setOnClickListener(this);
        gjycLayout.setOnClickListener(this);
        zxhqLayout.setOnClickListener(this);
        gczxLayout.setOnClickListener(this);
        mapLayout.setOnClickListener(this);
        arrow.setOnClickListener(this);


        mmkv = MMKV.defaultMMKV();
        // Read before the pages are built, since each child page is created with this value;
        // reassigning the field later does not change what the children already received.
        memberId = mmkv.decodeString("memberID", "0");
        //加载数据
        List<String> titles = new ArrayList<>();
        List<Fragment> goodsCategoryFragments = new ArrayList<>();
        titles.add("推荐");
        titles.add("宏观");
        titles.add("协会");
        titles.add("央企");
        titles.add("下游");
        titles.add("学习");
        for (int i = 0; i < titles.size(); i++) {

            // One child per title, in title order; the child at index i gets i + 1, so the six
            // pages receive 1 through 6, and each gets the same fixed 1 and 20.
            goodsCategoryFragments.add(HomeChildFragment.newInstance(memberId, (i + 1), 1, 20));
        }
        OrderPagerAdapter orderPagerAdapter = new OrderPagerAdapter(getChildFragmentManager());
        // Without a context the method stops here: the pager gets no adapter, and the refresh and
        // news setup below are skipped, while the click listeners and memberId set above stay in
        // place.
        if (getContext() == null) return;
        orderPagerAdapter.setContext(getContext());
        orderPagerAdapter.setData(titles, goodsCategoryFragments);
        homeViewPager.setAdapter(orderPagerAdapter);
        homeTabLayout.setupWithViewPager(homeViewPager);
        // Only selection is tracked; reselecting or leaving a tab changes nothing.
        homeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabIndex = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mmkv.decodeString("homeTab", "");
        //滑动加载
        smartRefreshLayout.setEnableLoadMore(false);     //是否启用上拉加载功能
        smartRefreshLayout.setEnableRefresh(true);        //是否启用下拉刷新功能
        ClassicsHeader header = new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Scale);
        header.setBackgroundResource(R.drawable.home_top_bg_shape);
        header.setAccentColor(getContext().getResources().getColor(R.color.white));
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Uses tabIndex to pick the visible page and casts it to HomeChildFragment, which
                // holds for every item in the list built above, then hands it this layout and
                // true.
                HomeChildFragment childFragment = (HomeChildFragment) orderPagerAdapter.getItem(tabIndex);
                childFragment.refresh(smartRefreshLayout, true);
            }
        });

        //加载今日快迅
        //获取今日新闻快讯数据
        ApiClient.create(HomeApi.class).getIndexExpressNewsList(memberId, "5")
                .compose(ProgressTransformers.withProgressTextFlag((BaseActivity) getActivity(), "", false))
                .subscribe(new BaseObserver<HangQingItemBean>() {
                    @Override
                    public void onSuccess(HangQingItemBean model) {
                        // Same success rule as loadHeadTabs: statuscode 200 and a result above 0,
                        // otherwise msg is toasted. This list is fetched once per view creation,
                        // unlike the header tabs, which reload on every resume.
                        if (model.getStatuscode() == 200 && Integer.parseInt(model.getResult()) > 0) {
                            updateScrollText( model.getData());
                        } else {
                            ToastHelper.show(getContext(), model.getMsg());
                        }
                    }

                });
    }



    private void openStockMap() {
        startActivity(new Intent(getContext(), StockMapActivity.class));
    }





    //获取权限
    private void requestPermissions() {
        // Denials are only logged with the missing permission name; nothing else reacts to them
        // here.
        PermissionManager.getInstance().request(this, permissions, new PermissionCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(String missPermission) {
                LogUtil.debug("TAG", "permission == " + missPermission);
            }
        });
    }
    //定位
    private void initLocation() {
        // Registers this fragment as a listener of the shared LocationManager instance and starts
        // it; onDestroyView removes the listener again.
        locationManager = LocationManager.getInstance(getContext());
        locationManager.addListener(this);
        locationManager.start();
    }
    @Override
    public void onLocationChanged(String province, String city, String area, double latitude, double longitude, int locType,
                                  float accuracy) {
        // A failed fix asks for coarse location again and returns, leaving ApiConfig and the label
        // unchanged; if the permission is granted, onRequestPermissionsResult requests a new fix.
        if (LocationManager.TYPE_FAILED == locType) {
            //重新获取定位权限
            PermissionManager.getInstance().request(this, locationPermissions, new PermissionCallback() {
                @Override
                public void onGranted() {
                }

                @Override
                public void onDenied(String missPermission) {
                    LogUtil.debug("TAG", "permission == " + missPermission);
                }
            });
            return;
        }
        // An empty city leaves every ApiConfig location field as it was. The label below is still
        // refreshed from cityName, which then keeps the last chosen or located city.
        if (!TextUtils.isEmpty(city)) {
            // Every 市 character is removed, so a city reported as "XX市" is stored and shown as
            // "XX".
            if (city.contains("市")) {
                city = city.replace("市", "");
            }
            ApiConfig.province = province;
            ApiConfig.latitude = latitude;
            ApiConfig.longitude = longitude;
            ApiConfig.locationCode = locType;
            ApiConfig.accuracy = accuracy;
            // city and cityName both receive the stripped value, while province and area are
            // stored as reported.
            ApiConfig.city = city;
            ApiConfig.cityName= city;
            ApiConfig.district = area;
        }
        locationBtn.setText(ApiConfig.cityName);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code onClick uses when opening the city picker. On RESULT_OK the
        // label is refreshed from ApiConfig.cityName, not from data.
        if (Activity.RESULT_OK == resultCode && 10001 == requestCode) {
            locationBtn.setText(ApiConfig.cityName);
        }
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.locationLayout) {//定位
            // Started through the host activity with request code 10001, which onActivityResult
            // checks; getContext must be an Activity for this cast.
            Intent intent = new Intent(getContext(), SelectedCityActivity2.class);
            ((Activity)getContext()).startActivityForResult(intent, 10001);
        } else if (id == R.id.mapLayout) {//点击地图
            openStockMap();
        } else if (id == R.id.jgzsLayout) {//价格指数
            startActivity(new Intent(getActivity(), PriceTrendActivity.class));
        } else if (id == R.id.gjycLayout) {//钢价预测
            startActivity(new Intent(getActivity(), GJYCActivity.class)
                    .putExtra("itemId", "145")
                    .putExtra("title", "钢价预测"));
        } else if (id == R.id.zxhqLayout) {//最新行情
            startActivity(new Intent(getActivity(), ZuixinhangqingActivity2.class));
        } else if (id == R.id.gczxLayout) {//钢厂资讯
            startActivity(new Intent(getActivity(), GCZXActivity.class));
        } else if (id == R.id.arrow) {//右箭头
            // Same screen and extras as a tap on any headline in the scrolling news strip.
            Intent intent = new Intent(getActivity(), JRKXActivity.class);
            intent.putExtra("itemId", "99");
            intent.putExtra("title", "今日快讯");
            startActivity(intent);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissions and grantResults are parallel arrays. Any request that grants
        // ACCESS_COARSE_LOCATION, from either permission list, triggers requestLocation.
        for (int i = 0; i < permissions.length; i++) {
            if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(permissions[i])
                    && PackageManager.PERMISSION_GRANTED == grantResults[i]) {
                //同意权限获取定位
                locationManager.requestLocation();
            }
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("home");
    }
    private void updateHeadTabs(HomeTabBean model) {
        List<HomeTabBean> tabs = model.getData();
        // The list is cleared even when the response has no tabs, but the adapter is rebuilt only
        // when tabs exist.
        headTabs.clear();
        if (null != tabs && tabs.size() > 0) {
            for (int i = 0; i < tabs.size(); i++) {
                // Only tabs whose isHave is "1" are kept, then a "更多" entry with id home_tab_more
                // is appended. For example, 5 returned tabs with 3 marked "1" give 4 entries, one
                // full row of the 4-column grid.
                if ("1".equals(tabs.get(i).getIsHave())) {
                    headTabs.add(tabs.get(i));
                }
            }
            HomeTabBean headTabBean = new HomeTabBean();
            headTabBean.setPreferenceName("更多");
            headTabBean.setPreferenceId("home_tab_more");
            headTabs.add(headTabBean);

            // A new adapter is made on each successful load, replacing the previous one.
            headRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
            if (getContext() == null) return;
            headAdapter = new HomeTabAdapter(getContext());
            headAdapter.setTabs(headTabs);
            headAdapter.setEditMode(false);
            headRv.setAdapter(headAdapter);
        }
    }
    private void updateScrollText(List<HangQingItemBean> data) {
        // Null or empty data leaves the strip as it was; otherwise each item contributes its
        // title.
        if (null == data || data.size() == 0) return;
        scrollTextView.setAnimTime(500);    //设置翻页滚动的时间
        scrollTextView.setMaxLines(2);      //设置最多显示几行
        List<String> messages = new ArrayList<>();
        for (HangQingItemBean bean : data) {
            messages.add(bean.getTitle());
        }
        scrollTextView.setTextList(messages);//设置显示的文本数据
        scrollTextView.setTextStillTime(3000);//显示文本停留时间
        scrollTextView.startAutoScroll();//开始自动翻页
        // The clicked position is ignored, so every headline opens the same news list.
        scrollTextView.setOnItemClickListener(new VerticalScrollTextView.OnItemClickListener() {//点击事件回调
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), JRKXActivity.class);
                intent.putExtra("itemId", "99");
                intent.putExtra("title", "今日快讯");
                startActivity(intent);
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the flipping started in updateScrollText before the view goes away.
        scrollTextView.stopAutoScroll();
        // initLocation adds this fragment again with the next view.
        locationManager.removeListener(this);
    }

}
