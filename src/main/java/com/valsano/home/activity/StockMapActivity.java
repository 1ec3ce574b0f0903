/*
 * Shows a map of China whose regions are colored by price movement, and opens a price dialog for
 * the chosen area. onCreate binds the views, sets up the title bar and the first-run guide, builds
 * the map and starts loading its colors. It then registers a province-click handler and loads
 * prices for the current city. initMap fetches region values and colorMap turns each value into
 * one of five colors. loadPriceByCity fetches the full price list, picks the first entry whose
 * name contains the given text and passes that entry's list to showCityDialog. The single
 * PriceDialog is created once, reused for every later selection and dismissed in onDestroy.
 */
package com.valsano.home.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import chinamap.CityNames;
import chinamap.MapBuilder;
import chinamap.MapData;
import chinamap.MapRegion;

import common.ApiConfig;
import util.DialogUtil;
import toasts.ToastHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.component.pricemap.ChinaMapView;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.model.PriceMapBean;

import androidx.annotation.Nullable;

import net.BaseObserver;

import rx.ProgressTransformers;

import java.util.ArrayList;
import java.util.List;

import popup.PriceDialog;

import app.network2.ApiClient;

import api.HomeApi;

public class StockMapActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.view)
    public ChinaMapView mapview;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.backImageView)
    public ImageView backImageView;
    /**
     * Built in initMap; colorMap reads its regions, so it must be set before the map-data response
     * arrives.
     */
    private MapData map;
    private List<String> cityNames;
    /**
     * Created on the first non-empty result and reused afterwards; it is null until then.
     */
    private PriceDialog priceDialog;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stock_map_layout);
        ButterKnife.bind(this);

        initView();
        initMap();
        initCityList();

        // A tapped province's name goes through the same lookup as the startup city, without being
        // shortened first.
        mapview.setOnChoseProvince(
                this::loadPriceByProvince);
        String fullCity = ApiConfig.city;
        // Drops the last character of the current city before matching, e.g. "北京市" becomes "北京";
        // ApiConfig.city needs at least one character or substring throws.
        loadPriceByCity(fullCity.substring(0, fullCity.length() - 1));
    }


    private void loadPriceByCity(String city) {
        ApiClient.create(HomeApi.class)
                .getPriceMap()
                .compose(ProgressTransformers.withProgressTextFlag(this, "正在获取信息", false))
                .subscribe(new BaseObserver<PriceMapBean>() {
                    @Override
                    public void onSuccess(PriceMapBean bean) {
                        // A non-numeric result string makes parseInt throw inside the callback. A
                        // status other than 200, or a result of zero or less, falls to the "no
                        // data" branch.
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            for (PriceMapBean child : bean.getData()) {
                                // The match is a substring test, so "北京" matches an entry named
                                // "北京市". The first matching entry wins, and the return skips the
                                // "no data" toast.
                                if (child.getName().contains(city)) {
                                    //开始匹配  没有的不显示到dialog里面
                                    showCityDialog(child.getList(), child.getName(), child.getTime());
                                    return;
                                }
                            }
                            // When no entry matches, a dialog left open from an earlier selection
                            // is closed so it does not show stale prices.
                            if (priceDialog != null && priceDialog.isShowing()) {
                                priceDialog.dismiss();
                            }
                            ToastHelper.show(StockMapActivity.this, "当前城市无数据，请点击其他城市试试");
                        } else {
                            if (priceDialog != null && priceDialog.isShowing()) {
                                priceDialog.dismiss();
                            }
                            ToastHelper.show(StockMapActivity.this, "当前城市无数据，请点击其他城市试试");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    private void showGuideIfFirstRun() {
        MMKV mmkv = MMKV.defaultMMKV();
        // The flag is stored before the guide is added, so the guide appears only while the stored
        // flag is still unset.
        if (!mmkv.decodeBool("hq_map_guide")) {
            mmkv.encode("hq_map_guide", true);
            parentLayout.addView(createGuideView());
        }
    }

    private void initMap() {
        // The map is attached to the view before the network call, so the regions are drawn
        // uncolored until colorMap runs.
        map = new MapBuilder(this).build();
        mapview.setMap(map);

        progressDialog = DialogUtil.showProgress(this, "");

        ApiClient.create(HomeApi.class)
                .getMapDataResult()
                .compose(ProgressTransformers.withProgressTextFlag(this, "正在获取信息", false))
                .subscribe(new BaseObserver<PriceMapBean>() {
                    @Override
                    public void onSuccess(PriceMapBean bean) {
                        DialogUtil.dismissProgress(progressDialog);
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            colorMap(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The manually shown progress dialog is closed on both success and error
                        // paths.
                        DialogUtil.dismissProgress(progressDialog);
                    }
                });
    }

    private void loadPriceByProvince(String province) {
        loadPriceByCity(province);
    }

    private View createGuideView() {
        // The guide is inflated without a parent, and the caller adds it to parentLayout.
        View view = LayoutInflater.from(this).inflate(R.layout.hq_map_guide_layout, null);
        ShapeTextView closeBtn = view.findViewById(R.id.closeBtn);
        LottieAnimationView animationView = view.findViewById(R.id.lottie);
        animationView.playAnimation();
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation is stopped before the view is removed, so it does not keep running
                // on a detached view.
                animationView.pauseAnimation();
                animationView.cancelAnimation();
                parentLayout.removeView(view);
            }
        });
        return view;
    }

    private void initCityList() {
        cityNames = new ArrayList<>();
        // Copies every name except the last three, in order; an array with three or fewer names
        // leaves the list empty.
        for (int i = 0; i < CityNames.NAMES.length - 3; i++) {
            cityNames.add(CityNames.NAMES[i]);
        }
    }

    private void colorMap(PriceMapBean bean) {
        List<PriceMapBean> list = bean.getData();
        final List<MapRegion> regions = map.getRegions();
        // Every region is compared with every entry by exact name. If several entries share a
        // name, the last one's color stays, and regions with no entry or an empty value keep their
        // current color.
        for (final MapRegion region : regions) {
            for (PriceMapBean s : list) {
                if (region.getName().equals(s.getName())) {
                    if (!TextUtils.isEmpty(s.getValue())) {
                        // Bands are contiguous; values below -2.001 or above 2.001 take the
                        // outermost colors. A non-numeric value makes parseDouble throw.
                        if (Double.parseDouble(s.getValue()) < -1.001) {  //暴跌
                            // Example: a value of "-0.5" is not below -1.001 but is below -0.001,
                            // so it gets the second color. A value of "0.5" fails the first three
                            // tests and passes the "<= 1.001" test, so it gets the fourth color.
                            region.setColor(Color.parseColor("#757575"));
                        } else if (Double.parseDouble(s.getValue()) < -0.001) {//跌
                            region.setColor(Color.parseColor("#66FCE8"));
                        } else if (Double.parseDouble(s.getValue()) <= 0.001) {   //平
                            region.setColor(Color.parseColor("#57b2ff"));
                        } else if (Double.parseDouble(s.getValue()) <= 1.001) {  //涨
                            region.setColor(Color.parseColor("#ff8b8a"));
                        } else if (Double.parseDouble(s.getValue()) > 1.001) {  //暴涨
                            region.setColor(Color.parseColor("#dc8cff"));
                        }
                    }
                }
            }
        }

        // The map is redrawn only once, after all region colors have been set.
        mapview.changeMapColors();
    }


    private void showCityDialog(List<PriceMapBean> list, String title, String time) {
        // A null or empty list closes any existing dialog and shows the same "no data" toast used
        // by loadPriceByCity.
        if (list == null || list.size() == 0) {
            if (priceDialog != null) {
                priceDialog.dismiss();
            }
            ToastHelper.show(this, "当前城市无数据，请点击其他城市试试");
        } else {
            if (priceDialog == null) {
                priceDialog = new PriceDialog(this, parentLayout);
            }
            priceDialog.setData(list, title, time);
            // The dialog is not shown if the activity is finishing, because a response can arrive
            // after the user has left.
            if (!isFinishing()) {
                priceDialog.show(parentLayout);
            }
        }
    }

    private void initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        backImageView.setOnClickListener(this);
        // This runs after binding, because it adds the guide to the bound parentLayout.
        showGuideIfFirstRun();
        backImageView.setBackgroundResource(R.drawable.top_back);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImageView:
                finish();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing when the activity is destroyed.
        if (priceDialog != null && priceDialog.isShowing()) {
            priceDialog.dismiss();
        }
    }
}
