/*
 * Shows steel prices for one delivery city: a grid of nearby cities, pickers for product name,
 * type and length, and a price table split into a name column and data columns that scroll
 * sideways together. Picking a city from the grid, by coordinates or through selectCity sets city
 * and calls loadCityData. Its reply goes to applyCityData, which refills the grid, the city list
 * in BottomFragment and the pickers, preselects the first product with its first type and length,
 * and calls loadSteelData. Each picker change calls loadSteelData with the current four filters,
 * and showPriceData rebuilds the table or shows the empty view.
 */
package com.valsano.home.view.gczxmap;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import net.BaseObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.ApiConfig;
import util.DensityUtil;
import toasts.ToastHelper;

import com.valsano.base.component.ShapeTextView;
import com.valsano.base.component.ZGWGridView;
import com.valsano.base.ui.BaseActivity;
import com.valsano.common.customview.CustomPullView;
import com.valsano.common.customview.NoscrollListView;
import com.valsano.common.customview.SyncHorizontalScrollView;
import com.valsano.home.R;
import com.valsano.home.R2;
import com.valsano.home.model.GCZXAllCityBean;
import com.valsano.home.model.SteelCityMapBean;
import com.valsano.home.model.SteelMapBean;

import java.util.ArrayList;
import java.util.List;

import ui.callback.ExitListener;

import app.network2.ApiClient;

import api.HomeApi;

import app.home.adapter.MapCityAdapter;
import app.home.adapter.SteelNameAdapter;
import app.home.adapter.SteelPriceAdapter;

import popup.LengthPopup;
import popup.MaterialPopup;
import popup.TypePopup;

import rx.ProgressTransformers;

import router.Router;

public class UpFragment extends Fragment implements View.OnClickListener {
    /**
     * The bound fields are public because UpFragment_ViewBinding writes them directly; each id
     * must exist in up_fragment_layout or binding fails.
     */
    @BindView(R2.id.customPullView)
    public CustomPullView customPullView;
    @BindView(R2.id.cityGridView)
    public ZGWGridView cityGridView;

    /**
     * Delivery city sent with both requests; it changes only through a grid tap,
     * selectCityByCoordinates or selectCity.
     */
    private String city = ApiConfig.DEFAULT_CITY;
    /**
     * Backs the city grid, so a tapped grid position is used as an index into this list;
     * applyCityData refills it in place and hands it to the adapter again.
     */
    private List<SteelCityMapBean> nearbyCities = new ArrayList<>();
    public MapCityAdapter cityAdapter;
    @BindView(R2.id.addressTv)
    public TextView addressTv;
    @BindView(R2.id.typeBtn)
    public TextView typeBtn;
    @BindView(R2.id.materialName)
    public TextView materialName;
    @BindView(R2.id.lengthBtn)
    public TextView lengthBtn;
    @BindView(R2.id.materialLayout)
    public RelativeLayout materialLayout;
    @BindView(R2.id.typeLayout)
    public RelativeLayout typeLayout;
    @BindView(R2.id.lengthLayout)
    public RelativeLayout lengthLayout;
    @BindView(R2.id.changeCityBtn)
    public ShapeTextView changeCityBtn;
    @BindView(R2.id.searchBtn)
    public ShapeTextView searchBtn;

    /**
     * Created once in initPopups and kept when the view is rebuilt; onDestroyView dismisses any
     * that is still open.
     */
    private MaterialPopup materialPopup;
    private LengthPopup lengthPopup;
    private TypePopup typePopup;
    //品名
    private String material;
    //类型
    private String type;
    //部分材质根据品名选择后才会有长度，默认为空
    private String length;

    /**
     * Must be set through setBottomFragment before the first city reply or grid tap, since
     * applyCityData, selectCity and both city pickers call it without a check.
     */
    private BottomFragment bottomFragment;
    @BindView(R2.id.lv_left)
    public NoscrollListView mLeft;
    @BindView(R2.id.lv_data)
    public NoscrollListView mDataListView;
    @BindView(R2.id.lin_year_title)
    public LinearLayout lin_year_title;
    private SteelNameAdapter leftAdapter;
    private SteelPriceAdapter dataAdapter;
    @BindView(R2.id.data_horizontal)
    public SyncHorizontalScrollView mDataHorizontal;
    @BindView(R2.id.header_horizontal)
    public SyncHorizontalScrollView mHeaderHorizontal;
    @BindView(R2.id.listDataLayout)
    public LinearLayout listDataLayout;
    @BindView(R2.id.noDataLayout)
    public NestedScrollView noDataLayout;
    @BindView(R2.id.comparePriceBtn)
    public ShapeTextView comparePriceBtn;

    /**
     * Starts false, so the name column is not editable until comparePriceBtn is pressed once.
     */
    private boolean isComparing = false;
    /**
     * Full city list from the latest city reply; it stays empty until that reply, so
     * selectCityByCoordinates finds nothing before then.
     */
    private List<SteelCityMapBean> allCities = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to the container itself.
        View view = inflater.inflate(R.layout.up_fragment_layout, container, false);
        // Must run before initViews, which reads the bound fields.
        ButterKnife.bind(this, view);
        initViews();

        return view;
    }

    private void initViews() {
        typeLayout.setOnClickListener(this);
        comparePriceBtn.setOnClickListener(this);
        materialLayout.setOnClickListener(this);
        lengthLayout.setOnClickListener(this);
        changeCityBtn.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        addressTv.setFocusable(true);
        addressTv.setFocusableInTouchMode(true);
        addressTv.requestFocus();
        // Each scroll view is handed the other, so sliding the header moves the data columns and
        // the reverse, keeping columns under their titles.
        mDataHorizontal.setScrollView(mHeaderHorizontal);
        mHeaderHorizontal.setScrollView(mDataHorizontal);

        // Popups are created before the first city request, because applyCityData fills them with
        // data from its reply.
        initPopups();
        addressTv.setText("交货地：" + ApiConfig.DEFAULT_CITY);
        loadCityData(ApiConfig.DEFAULT_CITY);
        leftAdapter = new SteelNameAdapter(getContext());
        mLeft.setAdapter(leftAdapter);
        // Moving a row in the name column redraws the price columns, so both sides stay in the
        // same row order.
        leftAdapter.setMoveListener(new SteelNameAdapter.OnItemMoveListener() {
            @Override
            public void onItemMoved(int fromPosition) {
                dataAdapter.notifyDataSetChanged();
            }
        });
        dataAdapter = new SteelPriceAdapter(getContext());
        mDataListView.setAdapter(dataAdapter);
        cityAdapter = new MapCityAdapter(getContext());
        cityGridView.setAdapter(cityAdapter);
        cityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, tapping the third cell reads nearbyCities.get(2) for the label,
                // city and bottom fragment, then reloads; when the reply arrives, applyCityData
                // resets the highlight to -1.
                cityAdapter.setSelectedIndex(position);
                cityAdapter.notifyDataSetChanged();
                addressTv.setText("交货地：" + nearbyCities.get(position).getCityName());
                city = nearbyCities.get(position).getCityName();
                bottomFragment.showSelectedCity(nearbyCities.get(position));
                loadCityData(city);
            }
        });
    }

    private void initPopups() {
        // The null checks keep existing popups when the view is recreated; listeners are set again
        // each time and point at the current bound views.
        if (materialPopup == null){
            materialPopup = new MaterialPopup(getActivity());
        }
        if (lengthPopup == null){
            lengthPopup = new LengthPopup(getActivity());
        }
        if (typePopup == null){
            typePopup = new TypePopup(getActivity());
        }
        typePopup.setOnSelectListener(new TypePopup.OnSelectListener() {
            @Override
            public void onSelect(SteelCityMapBean bean) {
                selectType(bean);
            }
        });
        lengthPopup.setOnSelectListener(new LengthPopup.OnSelectListener() {
            @Override
            public void onSelect(SteelCityMapBean bean) {
                selectLength(bean);
            }
        });
        materialPopup.setOnSelectListener(new MaterialPopup.OnSelectListener() {
            @Override
            public void onSelect(SteelCityMapBean bean) {
                selectMaterial(bean);
            }
        });
    }

    //选择类型
    private void selectType(SteelCityMapBean bean) {
        // Only the type changes; material and length keep their values for the new price request.
        typeBtn.setText(bean.getName());
        type = bean.getName();
        loadSteelData();
    }

    //选择长度
    private void selectLength(SteelCityMapBean bean) {
        length = bean.getName();
        lengthBtn.setText(bean.getName());
        loadSteelData();
    }

    //选择品名
    @SuppressLint("SetTextI18n")
    private void selectMaterial(SteelCityMapBean bean) {
        // A new product resets type and length to the first entries of its own lists. For example,
        // a product with three types and no lengths shows the first type, hides the length picker
        // and sends a null length.
        materialName.setText("品名:" + bean.getPm());
        typePopup.setData(bean.getCzList());
        material = bean.getPm();
        if (bean.getCzList() != null && bean.getCzList().size() > 0) {
            typeBtn.setText(bean.getCzList().get(0).getName());
            type = bean.getCzList().get(0).getName();
            typeLayout.setVisibility(View.VISIBLE);
        } else {
            typeLayout.setVisibility(View.GONE);
            type = null;
        }
        if (bean.getHeightList() != null && bean.getHeightList().size() != 0) {
            lengthPopup.setData(bean.getHeightList());
            lengthLayout.setVisibility(View.VISIBLE);
            lengthBtn.setText(bean.getHeightList().get(0).getName());
            length = bean.getHeightList().get(0).getName();
        } else {
            lengthLayout.setVisibility(View.GONE);
            length = null;
        }
        loadSteelData();
    }

    @SuppressLint("SetTextI18n")
    private void applyCityData(SteelCityMapBean data) {
        // The list is cleared and refilled rather than replaced, and the highlight is set to -1,
        // so no city cell is selected until the user taps one.
        nearbyCities.clear();
        nearbyCities.addAll(data.getNearbyCityList());
        cityAdapter.setSelectedIndex(-1);
        cityAdapter.setCities(nearbyCities);
        cityAdapter.notifyDataSetChanged();

        allCities.clear();
        allCities.addAll(data.getAllCityList());
        // This needs bottomFragment to be set already; see the field note.
        bottomFragment.showCities(allCities);
        materialPopup.setData(data.getPmList());
        // When the reply has no products, no price request is sent: the empty view shows and
        // material, type and length keep their earlier values.
        if (data.getPmList() != null && data.getPmList().size() > 0) {
            materialName.setText(data.getPmList().get(0).getPm());
            material = data.getPmList().get(0).getPm();
            if (data.getPmList().get(0).getCzList() != null && data.getPmList().get(0).getCzList().size() > 0) {
                typeBtn.setText(data.getPmList().get(0).getCzList().get(0).getName());
                typeLayout.setVisibility(View.VISIBLE);
                type = data.getPmList().get(0).getCzList().get(0).getName();
                typePopup.setData(data.getPmList().get(0).getCzList());
            } else {
                typeLayout.setVisibility(View.GONE);
                type = null;
            }
            if (data.getPmList().get(0).getHeightList() != null && data.getPmList().get(0).getHeightList().size() > 0) {
                lengthBtn.setText(data.getPmList().get(0).getHeightList().get(0).getName());
                lengthLayout.setVisibility(View.VISIBLE);
                length = data.getPmList().get(0).getHeightList().get(0).getName();
                lengthPopup.setData(data.getPmList().get(0).getHeightList());
            } else {
                lengthLayout.setVisibility(View.GONE);
                length = null;
            }
            loadSteelData();
        } else {
            listDataLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示或隐藏长度弹框
     */
    private void toggleLengthPopup() {
        // The same row both opens the popup under itself and closes it on a second tap.
        if (lengthPopup.isShowing()) {
            lengthPopup.dismissPopup();
        } else {
            lengthPopup.showPopup(lengthLayout);
        }
    }

    /**
     * 显示或隐藏品名弹框
     */
    private void toggleMaterialPopup() {
        if (materialPopup.isShowing()) {
            materialPopup.dismissPopup();
        } else {
            materialPopup.showPopup(materialLayout);
        }
    }

    // 获取最新钢厂价格
    @SuppressLint("CheckResult")
    private void loadSteelData() {
        // Sends the current city, material, type and length, with null for type or length when the
        // chosen product has none. The cast requires the host activity to be a BaseActivity, or a
        // ClassCastException is thrown before the request starts.
        ApiClient.create(HomeApi.class).getSteelSaleList(city, material, type, length)
                .compose(ProgressTransformers.withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<SteelMapBean>() {
                    @Override
                    public void onSuccess(SteelMapBean data) {
                        // Only a 200 status with a positive result count updates the table. Any
                        // other reply, like a failed request, switches to the empty view, so no
                        // rows of an earlier choice stay under the new one.
                        if (data.getStatuscode() == 200 && Integer.parseInt(data.getResult()) > 0) {
                            showPriceData(data.getData());
                        } else {
                            listDataLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base observer's handling runs first, then the table switches to the
                        // empty view, as for a reply with no result.
                        super.onError(throwable);
                        listDataLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 显示最新钢厂价格数据
     */
    @SuppressLint("SetTextI18n")
    private void showPriceData(SteelMapBean data) {
        // The table shows when either the column titles or the price rows have entries; only when
        // both are empty or missing does the empty view show.
        List<String> ggList = data.getGgList();
        if (ggList == null || ggList.size() == 0) {
            if (data.getSteelSalePriceList() == null || data.getSteelSalePriceList().size() == 0) {
                listDataLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                listDataLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            }
        } else {
            listDataLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
        // Old title cells are removed first, so repeated loads do not pile up headers.
        lin_year_title.removeAllViews();
        if (data != null && ggList != null && ggList.size() > 0) {
            // Each title gets a fixed 50 dp cell. For example, four titles make a 200 dp header
            // row, which scrolls in step with the data columns.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(50, getContext()), ViewGroup.LayoutParams.MATCH_PARENT);
            for (int i = 0; i < ggList.size(); i++) {
                TextView it = new TextView(getContext());
                it.setLayoutParams(layoutParams);
                it.setGravity(Gravity.CENTER);
                it.setText(ggList.get(i));
                it.setTextColor(getContext().getResources().getColor(R.color.jc_xi_data_text));
                lin_year_title.addView(it);
            }
        }
        // Both adapters receive the same list, so row N in the name column matches row N in the
        // price columns.
        List<SteelMapBean> listData = data.getSteelSalePriceList();
        leftAdapter.setItems(listData);
        leftAdapter.notifyDataSetChanged();
        dataAdapter.setItems(listData);
        // Set again so that no row made for an earlier load, with another number of cells, is
        // reused: the adapter sizes a row's cells only when it makes the row.
        mDataListView.setAdapter(dataAdapter);
    }

    /**
     * 显示或隐藏类型弹框
     */
    private void toggleTypePopup() {
        if (typePopup.isShowing()) {
            typePopup.dismissPopup();
        } else {
            typePopup.showPopup(typeLayout);
        }
    }

    // 获取当前城市的城市及品名数据
    @SuppressLint("CheckResult")
    private void loadCityData(String city) {
        // On a reply that is not 200, or that has a zero result, nothing on screen changes: the
        // previous city's grid, pickers and table stay.
        ApiClient.create(HomeApi.class).getDefaultSteelData(city)
                .compose(ProgressTransformers.withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<SteelCityMapBean>() {
                    @Override
                    public void onSuccess(SteelCityMapBean data) {
                        if (data.getStatuscode() == 200 && Integer.parseInt(data.getResult()) > 0) {
                            applyCityData(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    public CustomPullView getCustomPullView() {
        return customPullView;
    }

    /**
     * Finds a city only by an exact text match of both latitude and longitude against allCities,
     * and the first match wins. With no match, or before allCities is filled, the city and screen
     * stay as they are.
     */
    public void selectCityByCoordinates(String lng, String lat) {
        if (allCities != null && allCities.size() != 0) {
            for (int i = 0; i < allCities.size(); i++) {
                if (lat.equals(allCities.get(i).getLatitude()) && lng.equals(allCities.get(i).getLongitude())) {
                    addressTv.setText("交货地：" + allCities.get(i).getCityName());
                    city = allCities.get(i).getCityName();
                    bottomFragment.showSelectedCity(allCities.get(i));
                    loadCityData(allCities.get(i).getCityName());
                    return;
                }
            }
        }

    }

    public void setBottomFragment(BottomFragment bottomFragment) {
        this.bottomFragment = bottomFragment;
    }

    /**
     * Passes the given height to the pull view together with 250 dp converted to pixels.
     */
    public void setListHeight(int mHeight) {
        customPullView.setAdapterHight(mHeight, DensityUtil.dpToPx(250, getContext()));
    }

    /**
     * A single handler serves all six clickable views and dispatches on the view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.materialLayout) {
            toggleMaterialPopup();
        } else if (v.getId() == R.id.lengthLayout) {
            toggleLengthPopup();
        } else if (v.getId() == R.id.typeLayout) {
            toggleTypePopup();
        } else if (v.getId() == R.id.changeCityBtn) {
            // The city change goes through the router's ExitListener, with this fragment's
            // context.
            Router.get(ExitListener.class).onExit(getContext());
        } else if (v.getId() == R.id.searchBtn) {
            ToastHelper.show(getContext(), "搜索功能稍后开启");
        } else if (v.getId() == R.id.comparePriceBtn) {
            // Each press flips compare mode and redraws the name column in the new editable state.
            isComparing = !isComparing;
            leftAdapter.setEditable(isComparing);
            leftAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a SteelCityMapBean with only latitude, longitude and name, which is enough for the
     * bottom fragment to mark the city. The full data comes from the loadCityData reply.
     */
    public void selectCity(GCZXAllCityBean city) {
        SteelCityMapBean bean = new SteelCityMapBean();
        bean.setLatitude(city.getLatitude());
        bean.setLongitude(city.getLongitude());
        bean.setCityName(city.getCityName());
        this.city = city.getCityName();
        addressTv.setText("交货地：" + city.getCityName());
        bottomFragment.showSelectedCity(bean);
        loadCityData(city.getCityName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (materialPopup!= null && materialPopup.isShowing()){
            materialPopup.dismissPopup();
        }
        if (typePopup != null && typePopup.isShowing()){
            typePopup.dismissPopup();
        }
        if (lengthPopup != null && lengthPopup.isShowing()){
            lengthPopup.dismissPopup();
        }
    }
}
