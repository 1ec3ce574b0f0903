/*
 * Order-quote form inside a scroll view: the user picks a steel mill from a grid, picks the cargo
 * location (province, then city) and enters price and freight. initView inflates and binds the
 * layout, sets up a three-column grid and starts fetching the mill list, which setFactoryList
 * sorts and groups under four letter-range headers. Tapping the address row calls getData for
 * provinces; the reply builds a city picker, and each city or district tap calls getData again to
 * fill that level. setOfferInfo must run before getOfferInfo: it stores the bean that getOfferInfo
 * validates the inputs into and returns.
 */
package com.valsano.user.compontent;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.ClickGuard;
import toasts.ToastHelper;

import app.adapter.FactoryAdapter;

import com.valsano.base.ui.BaseActivity;
import com.valsano.bean.AllCityBean;
import com.valsano.bean.CityBean;
import com.valsano.bean.DistrictBean;
import com.valsano.bean.ProvinceBean;
import com.valsano.style.cityjd.JDCityConfig;
import com.valsano.user.R;
import com.valsano.user.model.FactoryBean;
import com.valsano.user.model.OrderOfferBean;

import rx.ProgressTransformers;

import net.BaseObserver;

import api.service.ApiService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import citypicker.CityPicker;

import listener.OnAddressPickListener;

import app.network2.ApiClient;

/**
 * 报价填写视图：选择钢厂、货物所在地，填写价格与运费
 */

public class GoodDetailNestedScrollView extends NestedScrollView implements View.OnClickListener {

    /**
     * These public view fields are assigned by the generated binding class when initView calls
     * ButterKnife.bind, so they are null before that.
     */
    @BindView(R.id.addressLayout)
    public RelativeLayout addressLayout;
    @BindView(R.id.addressTv)
    public TextView addressTv;
    @BindView(R.id.priceEdit)
    public AppCompatEditText priceEdit;
    @BindView(R.id.factoryTv)
    public TextView factoryTv;
    @BindView(R.id.factoryLayout)
    public RelativeLayout factoryLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.shippingEdit)
    public AppCompatEditText shippingEdit;
    @BindView(R.id.factoryImg)
    public ImageView factoryImg;
    @BindView(R.id.shipLayout)
    public RelativeLayout shipLayout;
    /**
     * Created anew in setProvinceData each time province data arrives; cityData and
     * setDistrictData use it, so they depend on a province load having happened first.
     */
    private CityPicker cityPicker;
    @BindView(R.id.unitTv)
    public TextView unitTv;
    @BindView(R.id.shipPrice)
    public TextView shipPrice;
    /**
     * Set by setOfferInfo; when true the address and freight rows are shown and getOfferInfo
     * requires both to be filled.
     */
    private boolean checked;


    /**
     * Tracks whether the mill grid is expanded; the factory row toggles it, a pick clears it, and
     * setOfferInfo sets it from whether a saved quote exists.
     */
    private boolean isShow = true;//是否展开

    /**
     * City last tapped in the picker; setDistrictData attaches the fetched districts to it and
     * hands it back to the picker.
     */
    private CityBean selectCityBean;
    private ArrayList<ProvinceBean> mProvinceBeanArrayList = new ArrayList<>();

    private FactoryAdapter adapter;
    private Context context;
    private String deliveryCode;
    private String addressStr;


    /**
     * Letter ranges for grouping mills by their py value with String.contains, so a one-letter
     * upper-case py such as "C" lands in the first range (A~G).
     */
    private String first = "ABCDEFG";
    private String second = "HIJK";
    private String firth = "LMNOPQRS";
    private String forth = "TUVWXYZ";

    /**
     * Filled once by setFactoryList from the fetch started in initView; the group lists feed
     * dataList in header order and are never cleared.
     */
    private List<FactoryBean> firstList = new ArrayList<>();
    private List<FactoryBean> secondList = new ArrayList<>();
    private List<FactoryBean> firthList = new ArrayList<>();
    private List<FactoryBean> forthList = new ArrayList<>();
    private List<FactoryBean> dataList = new ArrayList<>();

    /**
     * Header labels whose indexes 0 to 3 match the four letter strings and group lists above.
     */
    private String[] titleFactoryList = new String[]{"A~G", "H~K", "L~S", "T~Z"};
    private OrderOfferBean offerInfoBean;


    /**
     * Each constructor stores the context before initView, because inflation, the adapter and the
     * progress dialog all use it.
     */
    public GoodDetailNestedScrollView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public GoodDetailNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public GoodDetailNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Click callback from the adapter: shows the chosen mill name in orange (non-empty text) and
     * collapses the grid.
     */
    private void setSelectedFactory(String name) {
        factoryTv.setText(name);
        setTextColor(name, factoryTv);
        recyclerView.setVisibility(View.GONE);
        isShow = false;
    }

    /**
     * Builds one city per entry, using the entry code as both id and code, attaches them to the
     * province at position in mProvinceBeanArrayList, then asks the picker to show that province's
     * cities.
     */
    private void cityData(int position, List<AllCityBean> data) {
        ProvinceBean provinceBean = mProvinceBeanArrayList.get(position);
        ArrayList<CityBean> cityList = new ArrayList<>();

        for (AllCityBean bean : data) {
            CityBean cityBean = new CityBean();
            cityBean.setName(bean.getName());
            cityBean.setCityId(bean.getCode());
            cityBean.setCode(bean.getCode());
            cityList.add(cityBean);
        }
        provinceBean.setCityList(cityList);

        cityPicker.loadCities(position);
    }

    /**
     * Fetches the mill list with a progress dialog; the cast means this view's context must be a
     * BaseActivity. Only a 200 status with a positive result count fills the grid; any other reply
     * leaves it empty.
     */
    private void getFactoryList() {
        ApiClient.create(ApiService.class).getProductAreaList()
                .compose(ProgressTransformers.withProgressText((BaseActivity) context, ""))
                .subscribe(new BaseObserver<FactoryBean>() {
                    @Override
                    public void onSuccess(FactoryBean bean) {
                        // The result string is parsed before the status is checked, so a
                        // non-numeric result throws inside the callback.
                        if (Integer.parseInt(bean.getResult()) > 0 && bean.getStatuscode() == 200) {
                            setFactoryList(bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.good_order_nested_scrollview, this, true);
        ButterKnife.bind(this, view);
        addressLayout.setOnClickListener(this);
        factoryLayout.setOnClickListener(this);
        adapter = new FactoryAdapter(context);
        // Three columns: the span lookup below gives header items (type 1) the full row of 3 and
        // mill items (type 2) one column, so mills show three per row under each header.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = adapter.getItemViewType(position);
                switch (itemViewType) {
                    case 1:
                        return 3;
                    case 2:
                        return 1;
                    default:
                        return 5;
                }
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Picking a mill in the grid goes straight to setSelectedFactory with the chosen name.
        adapter.setOnItemClickListener(this::setSelectedFactory);
        // The fetch starts during construction, so the grid fills without the user opening it.
        getFactoryList();
    }


    /**
     * Unlike cities, districts take getCodeId as their id. They are attached to selectCityBean, so
     * a city must have been tapped before district data (type "3") comes back.
     */
    private void setDistrictData(int position, List<AllCityBean> data) {
        ArrayList<DistrictBean> districtList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            DistrictBean districtBean = new DistrictBean();
            districtBean.setCityId(data.get(i).getCodeId());
            districtBean.setName(data.get(i).getName());
            districtBean.setCode(data.get(i).getCode());
            districtList.add(districtBean);
        }
        selectCityBean.setCityList(districtList);
        cityPicker.loadDistricts(position, selectCityBean);
    }

    /**
     * 排序
     *
     * @param list
     */
    private void setFactoryList(List<FactoryBean> list) {
        // Sorts by the first character of py in ascending order, e.g. a mill with py "B" comes
        // before one with "H"; subtracting two chars cannot overflow an int.
        Collections.sort(list, new Comparator<FactoryBean>() {
            @Override
            public int compare(FactoryBean o1, FactoryBean o2) {
                return o1.getPy().charAt(0) - o2.getPy().charAt(0);
            }
        });
        // Each mill is tagged type "2" so the span lookup gives it one column; a py that matches
        // none of the four ranges is left out of the grid.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setType("2");
            if (first.contains(list.get(i).getPy())) {
                firstList.add(list.get(i));
            } else if (second.contains(list.get(i).getPy())) {
                secondList.add(list.get(i));
            } else if (firth.contains(list.get(i).getPy())) {
                firthList.add(list.get(i));
            } else if (forth.contains(list.get(i).getPy())) {
                forthList.add(list.get(i));
            }
        }
        // Builds a flat list of each header followed by its group, e.g. [A~G, mills A–G, H~K,
        // mills H–K, …]; a header is added even when its group is empty.
        for (int i = 0; i < titleFactoryList.length; i++) {
            FactoryBean factoryBean = new FactoryBean();
            factoryBean.setName(titleFactoryList[i]);
            factoryBean.setType("1");
            dataList.add(factoryBean);
            if (i == 0) {
                dataList.addAll(firstList);
            } else if (i == 1) {
                dataList.addAll(secondList);
            } else if (i == 2) {
                dataList.addAll(firthList);
            } else if (i == 3) {
                dataList.addAll(forthList);
            }
        }
        adapter.setFactories(dataList);
    }

    /**
     * Empty or null data returns without opening a picker. Otherwise the province list is rebuilt,
     * a new picker is set up in province–city mode with both listeners, and it is shown.
     */
    private void setProvinceData(List<AllCityBean> data) {
        if (data == null || data.size() == 0)
            return;
        mProvinceBeanArrayList.clear();
        for (int i = 0; i < data.size(); i++) {
            ProvinceBean provinceBean = new ProvinceBean();
            provinceBean.setName(data.get(i).getName());
            provinceBean.setCode(data.get(i).getCode());
            provinceBean.setCityId(data.get(i).getCode());
            mProvinceBeanArrayList.add(provinceBean);
        }
        cityPicker = new CityPicker();
        JDCityConfig jdCityConfig = new JDCityConfig.JDCityConfigBuilder().build();
        jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY);

        cityPicker.init(context, mProvinceBeanArrayList);
        cityPicker.setConfig(jdCityConfig);

        // On final confirm the address reads "province-city", turns orange, and deliveryCode takes
        // the city code.
        cityPicker.setOnAddressPickListener(new OnAddressPickListener() {
            @Override
            public void onAddressSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                addressStr = province.getName() + "-" + city.getName();
                setTextColor(addressStr, addressTv);
                deliveryCode = city.getCode();
                addressTv.setText(addressStr);
            }

            @Override
            public void onCancel() {

            }
        });

        cityPicker.show();

        // Tapping a city shows its name at once and remembers it, then requests the next level
        // with the type and position the picker passes; tapping a district only requests data.
        cityPicker.setOnCityChangeListener(new CityPicker.OnCityChangeListener() {
            @Override
            public void onCitySelected(int position, String type, CityBean cityBean) {
                addressStr = cityBean.getName();
                setTextColor(addressStr, addressTv);
                deliveryCode = cityBean.getCode();
                addressTv.setText(addressStr);
                selectCityBean = cityBean;
                getData(position, type, cityBean.getCode());
            }

            @Override
            public void onDistrictSelected(int position, String type, String code) {
                getData(position, type, code);
            }
        });
    }


    /**
     * 设置文字颜色
     *
     * @param text
     * @param factoryTv
     */
    private void setTextColor(String text, TextView factoryTv) {
        // Empty text gets the grey placeholder colour and anything else orange, so callers pass ""
        // or "1" to force one colour whatever the label shows.
        factoryTv.setTextColor(TextUtils.isEmpty(text) ? context.getResources().getColor(R.color.home_news_time_color) :
                context.getResources().getColor(R.color.orange));
    }

    /**
     * Shows or hides the grid and flips the arrow image to match.
     */
    private void showListView(boolean show, ImageView imageView, RecyclerView listView) {
        listView.setVisibility(show ? View.VISIBLE : View.GONE);
        imageView.setBackgroundResource(show ? R.drawable.resource_drawer_arrow : R.drawable.resource_drawer_arrow_down);
    }


    /**
     * Type "1" loads provinces, "2" cities of the province at position, "3" districts of the
     * tapped city; any other type, or a reply without status 200 and a positive result, is
     * ignored. No progress dialog is shown here.
     */
    public void getData(int position, String type, String cityCode) {
        ApiClient.create(ApiService.class).getCityData(type, cityCode)
                .compose(ProgressTransformers.ioToMain())
                .subscribe(new BaseObserver<AllCityBean>() {
                    @Override
                    public void onSuccess(AllCityBean bean) {
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            if ("1".equals(type)) {
                                setProvinceData(bean.getData());
                            } else if ("2".equals(type)) {
                                cityData(position, bean.getData());
                            } else if ("3".equals(type)) {
                                setDistrictData(position, bean.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Checks in order: mill chosen, address (only when checked), price present and at least 2000,
     * freight (only when checked). The first failure shows a toast and returns null; e.g. price
     * "1999.5" parses below 2000 and gives "价格请在合理范围".
     */
    public OrderOfferBean getOfferInfo() {
        // Both placeholder texts count as no selection; setOfferInfo shows "请选择钢厂" when there is
        // no saved quote.
        if ("选择钢厂".equals(factoryTv.getText()) || "请选择钢厂".equals(factoryTv.getText())
                || TextUtils.isEmpty(factoryTv.getText())) {
            ToastHelper.show(context, "请选择钢厂");
            return null;
        } else {
            if (checked) {
                if ("选择地址".equals(addressTv.getText()) || TextUtils.isEmpty(addressTv.getText())) {
                    ToastHelper.show(context, "请选择货物所在地");
                    return null;
                }
            }
            if (TextUtils.isEmpty(priceEdit.getText())) {
                ToastHelper.show(context, "请填写价格");
                return null;
            } else if (Double.parseDouble(priceEdit.getText().toString()) < 2000) {
                ToastHelper.show(context, "价格请在合理范围");
                return null;
            }
            if (checked) {
                // Only the literal "0" is rejected, so "0.0" or "00" passes this check.
                if (TextUtils.isEmpty(shippingEdit.getText().toString()) || "0".equals(shippingEdit.getText().toString())) {
                    ToastHelper.show(context, "请填写运费");
                    return null;
                }
            }
            // The quote carries the same mill, address and price under both its Bj* and plain
            // fields; a placeholder or empty address is stored as "".
            OrderOfferBean offerBean = new OrderOfferBean();
            offerBean.setBjProductArea(factoryTv.getText().toString());
            if ("选择地址".equals(addressTv.getText()) || TextUtils.isEmpty(addressTv.getText().toString())) {
                offerBean.setBjDeliveryArea("");
                offerBean.setDeliveryArea("");
            } else {
                offerBean.setBjDeliveryArea(addressTv.getText().toString());
                offerBean.setDeliveryArea(addressTv.getText().toString());
            }
            offerBean.setQuotePrice(priceEdit.getText().toString());
            offerBean.setFreight(shippingEdit.getText().toString());

            offerBean.setCgDetailId(offerInfoBean.getCgDetailId());
            offerBean.setProductArea(factoryTv.getText().toString());
            offerBean.setPrice(priceEdit.getText().toString());
            // This second freight assignment wins: when freight is not required the quote always
            // stores "0", whatever was typed.
            offerBean.setFreight(checked ? shippingEdit.getText().toString() : "0");
            offerBean.setFiles("");
            offerBean.setSelected(true);
            // The quote is attached to the bean given to setOfferInfo and that same object is
            // returned, so the caller's bean is changed in place.
            offerInfoBean.setBaoJiaInfo(offerBean);
            return offerInfoBean;
        }
    }

    /**
     * Only the address and factory rows register this listener in initView. The address tap,
     * guarded against fast repeats, asks for provinces (type "1", empty code), which opens a fresh
     * picker when they arrive; the factory tap toggles the grid without a guard.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.productLayout) {
            if (ClickGuard.isFastClick()) return;

        } else if (id == R.id.addressLayout) {
            if (ClickGuard.isFastClick()) return;
            getData(0, "1", "");

        } else if (id == R.id.factoryLayout) {
            isShow = !isShow;
            showListView(isShow, factoryImg, recyclerView);

        }
    }


    /**
     * Shows the unit after both price fields, e.g. unit "吨" gives "元/吨", or nothing when the unit
     * is empty. checked decides whether the address and freight rows appear. With no saved quote
     * the fields reset to placeholders and the grid opens; with one, its values are restored and
     * the grid stays closed. The last line applies whichever state was chosen.
     */
    public void setOfferInfo(OrderOfferBean infoBean, boolean checked) {
        unitTv.setText(TextUtils.isEmpty(infoBean.getUnit()) ? "" : ("元/" + infoBean.getUnit()));
        shipPrice.setText(TextUtils.isEmpty(infoBean.getUnit()) ? "" : ("元/" + infoBean.getUnit()));
        this.checked = checked;
        if (checked) {
            shipLayout.setVisibility(VISIBLE);
            addressLayout.setVisibility(VISIBLE);
        } else {
            shipLayout.setVisibility(GONE);
            addressLayout.setVisibility(GONE);
        }
        offerInfoBean = infoBean;
        OrderOfferBean baoJiaInfo = infoBean.getBaoJiaInfo();
        if (baoJiaInfo == null) {
            factoryTv.setText("请选择钢厂");
            addressTv.setText("选择地址");
            priceEdit.setText("");
            shippingEdit.setText("");
            // The address colour is reset only when the address row is visible.
            if (checked)
                setTextColor("", addressTv);
            setTextColor("", factoryTv);
            adapter.setSelectedName("");
            isShow = true;
        } else {
            isShow = false;
            adapter.setSelectedName(baoJiaInfo.getBjProductArea());
            factoryTv.setText(baoJiaInfo.getBjProductArea());
            // An empty saved delivery area falls back to the placeholder, which getOfferInfo
            // treats as no address.
            addressTv.setText(TextUtils.isEmpty(baoJiaInfo.getBjDeliveryArea()) ? "选择地址" : baoJiaInfo.getBjDeliveryArea());
            priceEdit.setText(baoJiaInfo.getQuotePrice());
            shippingEdit.setText(baoJiaInfo.getFreight());
            setTextColor("1", factoryTv);
            setTextColor("1", addressTv);
        }
        showListView(isShow, factoryImg, recyclerView);
    }
}
