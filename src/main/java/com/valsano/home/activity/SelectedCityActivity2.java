/*
 * Lets the user pick a region from a province and city list fetched over the network, from a grid
 * of hot cities, or from the located city, then records the choice and usually closes the screen.
 * onCreate binds the views, initView restores the current-city label from MMKV, and initData
 * requests the list. handleCityList keeps the response, rebuilds the hot-city grid through
 * buildCityAdapter, and creates or refreshes the recycler adapter. Picks arrive through the
 * CityListAdapter2 listener, grid taps or the located-city text. They then go to selectCity,
 * applyUsualCity or chooseLocatedCity, and each of these writes ApiConfig's cityName and cityCode
 * and the MMKV keys that record which source was chosen.
 */
package com.valsano.home.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.ApiConfig;
import toasts.ToastHelper;
import util.DialogUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.model.CitylistBean;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.home.adapter.CityListAdapter2;

import net.BaseObserver;
import rx.ProgressTransformers;
import api.HomeApi;
import app.network2.ApiClient;

/**
 * Views are injected by ButterKnife in onCreate, so every bound field is null until bind has run.
 */
public class SelectedCityActivity2 extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerview_xuanzechengshi)
    public RecyclerView recyclerview_xuanzechengshi;
    @BindView(R.id.cb_xuanzechengshi_sheng)
    public RadioButton cb_xuanzechengshi_sheng;
    @BindView(R.id.cb_xuanzechengshi_shi)
    public RadioButton cb_xuanzechengshi_shi;
    @BindView(R.id.tv_this_city)
    public TextView tv_this_city;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R.id.backImageView)
    public ImageView backImageView;

    @BindView(R.id.gridView_changyongchengshi)
    public GridView gridView_changyongchengshi;

    @BindView(R.id.topTitle)
    public TextView topTitle;
    @BindView(R.id.tv_current_city)
    public TextView tv_current_city;
    /**
     * Province name of the latest pick, seeded from the province_selected key in initView.
     */
    private String selectedProvince = "";
    /**
     * Seeded from city_current_selected in initView; a LEVEL_CITY pick overwrites it with the
     * listener's first name argument before selectCity stores it as city_selected.
     */
    private String selectedCity = "";
    public MMKV cache = MMKV.defaultMMKV();
    /**
     * Holds the latest accepted response under the single key citybean.
     */
    public Map<String, CitylistBean> cityBeans = new HashMap<>();
    /**
     * Text built across picks: a province pick resets it to the name passed in, and a city-level
     * pick appends a space and the name, so picking "A" and then "B" gives "A B".
     */
    public String currentSelection = "";


    private ProgressDialog progressDialog;


    private CityListAdapter2 recyclerAdapter;
    /**
     * Level reported by the latest listener callback; selectCity branches on it to decide whether
     * to finish.
     */
    private int selectedLevel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected2);
        // Binding must come before initView and before the network callback, since both touch the
        // bound views.
        ButterKnife.bind(this);
        initView();

        initData();
    }


    /**
     * 显示加载弹窗
     */
    private void showProgress() {
        progressDialog = DialogUtil.show(this, "");
    }

    /**
     * 关闭加载弹窗
     */
    private void dismissProgress() {
        DialogUtil.dismiss(progressDialog);
    }

    /**
     * Requests the province and city list; on success the dialog is closed and the response is
     * passed to handleCityList, and on failure a toast is shown.
     */
    private void initData() {
        showProgress();
        ApiClient.create(HomeApi.class).getProvinceCityList()
                .compose(ProgressTransformers.create(SelectedCityActivity2.this, ""))
                .subscribe(new BaseObserver<CitylistBean>() {
                    @Override
                    public void onSuccess(CitylistBean citylistBean) {
                        Log.e("=========", "onSuccess: " + new com.google.gson.Gson().toJson(citylistBean));
                        dismissProgress();
                        handleCityList(citylistBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgress();
                        ToastHelper.show(SelectedCityActivity2.this, "获取城市失败");
                    }
                });
    }

    /**
     * Responses whose status code is not 200 or whose data is null are ignored. The hot-city grid
     * is rebuilt on every accepted response. The recycler adapter, its layout manager and its
     * listener are created only once, and later calls only pass the new data to updateData.
     */
    private void handleCityList(CitylistBean citylistBean) {
        if (citylistBean.getStatuscode() != 200 || citylistBean == null) {
            return;
        }
        if (citylistBean.getData() == null) {
            return;
        }
        cityBeans.put("citybean", citylistBean);
        if (recyclerAdapter != null) {
            buildCityAdapter(citylistBean);
            recyclerAdapter.updateData(citylistBean);

        } else {
            buildCityAdapter(citylistBean);
            //创建适配器并设置
            recyclerAdapter = new CityListAdapter2(citylistBean);
            //布局经理
            GridLayoutManager layoutManager = new MeasuringGridLayoutManager(SelectedCityActivity2.this, 4);
            // Items whose view type is 1 take all four spans and fill a row; every other item
            // takes one span, so four fit on a row.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (recyclerAdapter.getItemViewType(position) == 1) {
                        return 4;
                    }
                    return 1;
                }
            });
            recyclerview_xuanzechengshi.setLayoutManager(layoutManager);
            recyclerview_xuanzechengshi.setAdapter(recyclerAdapter);
            //设置监听事件,当选中省和城市以后触发该监听方法
            recyclerAdapter.setListener(new CityListAdapter2.CityChangeListener() {
                @Override
                public void onItemSelected(int level, String province, String city, boolean isProvinceClicked) {
                    // 保存选中的级别和名称
                    selectedLevel = level;
                    if (selectedLevel == CityListAdapter2.LEVEL_PROVINCE) {

                        selectedProvince = province;
                        cb_xuanzechengshi_sheng.setText(province);
                        cb_xuanzechengshi_sheng.setChecked(true);
                        cb_xuanzechengshi_shi.setVisibility(View.INVISIBLE);
                        selectCity(province, city);
                    } else if (selectedLevel == CityListAdapter2.LEVEL_CITY) {
                        selectedCity = province;
                        cb_xuanzechengshi_shi.setVisibility(View.VISIBLE);
                        selectCity(province, city);
                    } else if (selectedLevel == 1) {
                        cb_xuanzechengshi_sheng.setText(province);
                        cb_xuanzechengshi_sheng.setChecked(true);
                        cb_xuanzechengshi_shi.setVisibility(View.INVISIBLE);
                        selectedProvince = province;
                        selectCity(province, city);

                    }
                }
            });
            if (TextUtils.isEmpty(cache.decodeString("city_location"))) {
                TextUtils.isEmpty(cache.decodeString("province_selected"));
            }
        }
    }

    /**
     * 恢复常用城市选择
     */
    private void restoreUsualCity() {
        // Checks the grid cell whose name matches city_usual; this does nothing until
        // buildCityAdapter has created cityAdapter.
        String usualCity = cache.decodeString("city_usual");
        if (!TextUtils.isEmpty(usualCity)) {
            CityAdapter adapter = cityAdapter;
            if (adapter != null) {
                adapter.selectByName(usualCity);
            }
        }
    }

    /**
     * 恢复选择
     */
    private void restoreSelection() {
        // A stored city takes priority: both province and city are reselected in the adapter and
        // both buttons show them. With only a province stored, the province is reselected and the
        // city button is hidden.
        if (!TextUtils.isEmpty(cache.decodeString("city_selected"))) {
            String selectedProvince = cache.decodeString("province_selected", "");
            String selectedCity = cache.decodeString("city_selected", "");
            CityListAdapter2 adapter2 = recyclerAdapter;
            if (adapter2 != null) {
                adapter2.selectCityByName(selectedProvince, selectedCity);
            }
            cb_xuanzechengshi_sheng.setText(cache.decodeString("province_selected"));
            cb_xuanzechengshi_shi.setText(cache.decodeString("city_selected"));
            cb_xuanzechengshi_shi.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(cache.decodeString("province_selected"))) {
            CityListAdapter2 adapter2 = recyclerAdapter;
            if (adapter2 != null) {
                adapter2.selectProvinceByName(cache.decodeString("province_selected", ""));
            }
            cb_xuanzechengshi_sheng.setText(cache.decodeString("province_selected"));
            cb_xuanzechengshi_shi.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 重置到全国
     */
    private void resetToNational() {
        // Runs when the province button is clicked; the adapter goes back to its province list and
        // the city button is hidden.
        cb_xuanzechengshi_sheng.setText("全国");
        CityListAdapter2 adapter2 = recyclerAdapter;
        if (adapter2 != null) {
            adapter2.resetToProvinces();
        }
        cb_xuanzechengshi_shi.setVisibility(View.INVISIBLE);
    }


    /**
     * 选择城市并处理逻辑
     */
    private void selectCity(String city, String code) {
        cb_xuanzechengshi_shi.setText("" + city);
        ApiConfig.cityName = city;
        ApiConfig.cityCode = code;
        Intent intent = new Intent();
        intent.putExtra("city", city);
        if (selectedLevel == CityListAdapter2.LEVEL_PROVINCE) {
            selectedProvince = city;
            currentSelection = city;
            cache.encode("province_selected", city);
        } else {
            currentSelection = currentSelection + " " + city;
            selectedProvince = city;
            cache.encode("city_location", "");
            cache.encode("city_usual", "");
            if (selectedLevel == CityListAdapter2.LEVEL_CITY) {
                // city_selected gets selectedCity, which the listener set just before this call,
                // while city_current_selected gets the name passed in here.
                cache.encode("city_selected", selectedCity);
                cache.encode("city_current_selected", "" + city);
                tv_current_city.setText("" + city);
            } else {
                currentSelection = city;
                cache.encode("province_selected", selectedProvince);
                cache.encode("city_selected", "");
                cache.encode("city_current_selected", "" + city);
                tv_current_city.setText("" + city);
            }
            setResult(-1, intent);
            intent.putExtra("provinceandcity", currentSelection);
            finish();
        }
    }

    /**
     * 选择当前定位城市
     */
    private void chooseLocatedCity(String city, String code) {
        ApiConfig.cityName = city;
        ApiConfig.cityCode = code;
        Intent intent = new Intent();
        intent.putExtra("city", city);
        setResult(-1, intent);
        cache.encode("city_location", city);
        cache.encode("city_usual", "");
        cache.encode("province_selected", "");
        cache.encode("city_selected", "");
        cache.encode("city_current_selected", "" + city);
        tv_current_city.setText("" + city);
        finish();
    }

    /**
     * 应用常用城市选择
     */
    private void applyUsualCity(String city, String code) {
        ApiConfig.cityName = city;
        ApiConfig.cityCode = code;
        Intent intent = new Intent();
        intent.putExtra("city", city);
        setResult(-1, intent);
        cache.encode("city_usual", city);
        cache.encode("province_selected", "");
        cache.encode("city_selected", "");
        cache.encode("city_location", "");
        cache.encode("city_current_selected", "" + city);
        tv_current_city.setText("" + city);
        finish();
    }

    private CityAdapter cityAdapter;

    /**
     * Flattens the hot entries into one list, in source order. A province whose isHotCity is above
     * 0 becomes a new entry that uses its id as the code and its province name as the city name,
     * followed by that province's hot cities. For example, hot province P with cities A (hot) and
     * B (not) gives [P, A].
     */
    private void buildCityAdapter(CitylistBean citylistBean) {
        List<CitylistBean.DataBean.CityListBean> beans = new ArrayList<>();
        for (int i = 0; i < citylistBean.getData().size(); i++) {

            if (citylistBean.getData().get(i).getIsHotCity() > 0) {
                ///如果省级是热门城市也要加进去
                CitylistBean.DataBean.CityListBean cityListBean = new CitylistBean.DataBean.CityListBean();
                cityListBean.setCityCodes(citylistBean.getData().get(i).getId());
                cityListBean.setCityName(citylistBean.getData().get(i).getProvinceName());
                beans.add(cityListBean);
            }
            if (citylistBean.getData().get(i).getCityList() != null) {
                for (int j = 0; j < citylistBean.getData().get(i).getCityList().size(); j++) {

                    if (citylistBean.getData().get(i).getCityList().get(j).getIsHotCity() > 0) {
                        beans.add(citylistBean.getData().get(i).getCityList().get(j));
                        // A hot city whose name equals ApiConfig.city supplies ApiConfig.cityCode
                        // and locationCityCode; a tap on tv_this_city later passes that code to
                        // chooseLocatedCity.
                        if (ApiConfig.city.equals("" + citylistBean.getData().get(i).getCityList().get(j).getCityName())) {
                            ApiConfig.cityCode = "" + citylistBean.getData().get(i).getCityList().get(j).getCityCodes();
                            ApiConfig.locationCityCode = ApiConfig.cityCode;
                        }
                    }
                }
            }

        }
        cityAdapter = new CityAdapter(beans);
        gridView_changyongchengshi.setAdapter(cityAdapter);

    }

    /**
     * Sets up the status bar, toolbar and click targets and shows ApiConfig.city as the located
     * city. It also restores selectedProvince and the current-city label from MMKV before any
     * network data arrives.
     */
    private void initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(SelectedCityActivity2.this).statusBarDarkFont(true).init();
        cb_xuanzechengshi_sheng.setOnClickListener(this);
        tv_this_city.setOnClickListener(this);
        topBackBtn.setOnClickListener(this);

        tv_this_city.setText(ApiConfig.city);
        topTitle.setText("城市选择");
        backImageView.setBackgroundResource(R.drawable.top_back_pic);
        backImageView.setOnClickListener(this);

        //初选和定位获取的省市
        selectedProvince = cache.decodeString("province_selected");

        //用来保存选择哪个市的
        selectedCity = cache.decodeString("city_current_selected");
        tv_current_city.setText(selectedCity);

    }


    /**
     * The province button resets to the national list, both back controls finish without setting a
     * result, and the located-city text is applied through chooseLocatedCity with
     * ApiConfig.cityCode.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cb_xuanzechengshi_sheng) {
            resetToNational();
        } else if (view.getId() == R.id.topBackBtn) {
            finish();
        } else if (view.getId() == R.id.backImageView) {
            finish();
        } else if (view.getId() == R.id.tv_this_city) {
            chooseLocatedCity(tv_this_city.getText().toString(), ApiConfig.cityCode);
        }
    }

    /**
     * 热门城市网格适配器
     */
    public class CityAdapter extends BaseAdapter {
        private List<CitylistBean.DataBean.CityListBean> cities;
        /**
         * Index of the checked cell, or -1 when no cell is checked.
         */
        public int selectedPosition = -1;

        public CityAdapter(List<CitylistBean.DataBean.CityListBean> cities) {
            this.cities = cities;
        }

        /**
         * Scans the whole list, so with duplicate names the last match wins; when nothing matches,
         * the previous selection stays. name must not be null.
         */
        public void selectByName(String name) {
            for (int i = 0; i < this.cities.size(); i++) {
                String cityName = this.cities.get(i).getCityName();
                if (name.equals(cityName)) {
                    this.selectedPosition = i;
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.cities.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            CityViewHolder cityViewHolder;
            // The GridView hands back recycled cells; the holder caches the CheckBox so only new
            // cells are inflated and looked up.
            if (view == null) {
                cityViewHolder = new CityViewHolder();
                view = LayoutInflater.from(SelectedCityActivity2.this).inflate(R.layout.item_xuanzechengshi_jinrihangqing, viewGroup, false);
                cityViewHolder.cityCheckBox = (CheckBox) view.findViewById(R.id.city_name);
                view.setTag(cityViewHolder);
            } else {
                cityViewHolder = (CityViewHolder) view.getTag();
            }
            // The checked state, text and listener are set again on every bind, because a recycled
            // cell still carries the values of the cell it last showed.
            cityViewHolder.cityCheckBox.setChecked(i == this.selectedPosition);
            cityViewHolder.cityCheckBox.setText(this.cities.get(i).getCityName());
            cityViewHolder.cityCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String name = cities.get(i).getCityName();
                    String code = "" + cities.get(i).getCityCodes();
                    applyUsualCity(name, code);
                }
            });
            return view;
        }

        public class CityViewHolder {
            public CheckBox cityCheckBox;
        }
    }

    /**
     * 按子项尺寸测量自身大小的网格布局管理器
     */
    public class MeasuringGridLayoutManager extends GridLayoutManager {
        private int[] measuredSize = new int[2];
        /**
         * When false, vertical scrolling is reported as unavailable, whatever the base class would
         * allow.
         */
        private boolean scrollEnabled = true;

        public void setScrollEnabled(boolean scrollEnabled) {
            this.scrollEnabled = scrollEnabled;
        }

        @Override
        public boolean canScrollVertically() {
            return this.scrollEnabled && super.canScrollVertically();
        }

        public MeasuringGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            int widthMode = View.MeasureSpec.getMode(widthSpec);
            int heightMode = View.MeasureSpec.getMode(heightSpec);
            int widthSize = View.MeasureSpec.getSize(widthSpec);
            int heightSize = View.MeasureSpec.getSize(heightSpec);
            int width = 0;
            int height = 0;
            // When Q2() is 0, widths are summed and the height is taken from the first child.
            // Otherwise the height of each row (from the child that starts it) is summed and the
            // width is taken from the first child.
            for (int position = 0; position < getItemCount(); position++) {
                measureChild(recycler, position, View.MeasureSpec.makeMeasureSpec(position, 0), View.MeasureSpec.makeMeasureSpec(position, 0), this.measuredSize);
                if (getOrientation() == 0) {
                    width += this.measuredSize[0];
                    if (position == 0) {
                        height = this.measuredSize[1];
                    }
                } else if (getSpanSizeLookup().getSpanIndex(position, getSpanCount()) == 0) {
                    height += this.measuredSize[1];
                    if (position == 0) {
                        width = this.measuredSize[0];
                    }
                }
            }
            // EXACTLY specs keep the size the parent gave; AT_MOST and UNSPECIFIED take the size
            // summed from the children.
            setMeasuredDimension(widthMode != View.MeasureSpec.EXACTLY ? width : widthSize, heightMode != View.MeasureSpec.EXACTLY ? height : heightSize);
        }

        /**
         * Measures one child against its LayoutParams and this manager's padding, then writes its
         * width and height, margins included, into measured and recycles the view. If an exception
         * is thrown, it is printed and measured keeps the previous child's values.
         */
        private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measured) {
            try {
                View view = recycler.getViewForPosition(position);
                if (view != null) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                    view.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), layoutParams.width), ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), layoutParams.height));
                    measured[0] = view.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
                    measured[1] = view.getMeasuredHeight() + layoutParams.bottomMargin + layoutParams.topMargin;
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
