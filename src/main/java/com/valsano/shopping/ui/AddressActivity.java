/*
 * Lets the user create or edit one delivery address against the shop backend, or delete the
 * address being edited. initView reads memberID and companyID from MMKV and picks the mode from
 * the optional "address" intent extra: when it is absent the screen is in add mode with the delete
 * action hidden, and when it is present the screen is in edit mode with the form prefilled. The
 * region comes from a three-level picker filled on demand: requestCityList fetches provinces (type
 * "1"), then cities (type "2") and districts (type "3") as the user drills down, and routes each
 * response by type. The picker callbacks keep areaCode and districtTv in step, and saveAddress
 * sends areaCode together with the typed fields. A successful save caches the address as
 * "defaultAddress" in MMKV and closes the screen.
 */
package com.valsano.shopping.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.ClickGuard;
import util.DialogUtil;
import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.bean.AllCityBean;
import com.valsano.bean.CityBean;
import com.valsano.bean.DistrictBean;
import com.valsano.bean.ProvinceBean;
import com.valsano.shopping.R;
import com.valsano.shopping.model.AddressBean;
import com.valsano.style.cityjd.JDCityConfig;

import net.BaseObserver;

import rx.ProgressTransformers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.shop.ShopApi;

import citypicker.CityPicker;

import listener.OnAddressPickListener;

import app.network2.ApiClient;

/**
 * 新增收货人地址
 */
public class AddressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.backImageView)
    public ImageView backImageView;
    @BindView(R.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R.id.districtLayout)
    public RelativeLayout districtLayout;
    @BindView(R.id.nameEditText)
    public EditText nameEditText;
    @BindView(R.id.phoneEdit)
    public EditText phoneEdit;
    @BindView(R.id.detailAddressEdit)
    public EditText detailAddressEdit;
    @BindView(R.id.districtTv)
    public TextView districtTv;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    @BindView(R.id.okBtn)
    public ShapeTextView okBtn;
    @BindView(R.id.rightTitle)
    public TextView rightTitle;
    @BindView(R.id.topTitle)
    public TextView topTitle;

    /**
     * Created anew by each successful province fetch in showCityPicker; it stays null until the
     * region row is first tapped and that request succeeds.
     */
    private CityPicker cityPicker;

    /**
     * Province rows shown by the picker. Indices match the picker's province positions, and
     * setCitiesOfProvince relies on this when it receives a position.
     */
    private ArrayList<ProvinceBean> provinceList = new ArrayList<>();

    private String memberId;
    private String companyId;
    private String addressText;
    /**
     * Code sent with the address. It is set to the city code when a city is chosen and replaced by
     * the district code when a full pick completes. It stays null until the picker is used, in
     * edit mode as well.
     */
    private String areaCode;
    /**
     * City last chosen in the picker. District responses are stored on it, so it must be set
     * before its district request returns, which onCitySelected does.
     */
    private CityBean selectedCity;
    /**
     * Address being edited, or null in add mode. It decides whether a save sends an existing id
     * and whether delete is offered.
     */
    private AddressBean address;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        toolbar.setBackgroundResource(R.color.white);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        backImageView.setImageResource(R.drawable.top_back_pic);
        topBackBtn.setOnClickListener(this);
        rightTitle.setOnClickListener(this);
        districtLayout.setOnClickListener(this);
        okBtn.setOnClickListener(this);

        rightTitle.setText("删除");
        MMKV mmkv = MMKV.defaultMMKV();
        // Both ids fall back to the string "0" when nothing is stored.
        memberId = mmkv.decodeString("memberID", "0");
        companyId = mmkv.decodeString("companyID", "0");

        // A missing extra yields null, which selects add mode.
        address = getIntent().getParcelableExtra("address");
        if (address == null) {
            rightTitle.setVisibility(View.GONE);
            topTitle.setText("新增收货地址");
        } else {
            rightTitle.setVisibility(View.VISIBLE);
            topTitle.setText("修改收货地址");
            fillAddressForm(address);
        }
    }

    /**
     * Checks the four inputs in order and stops at the first empty one with a toast, so each tap
     * shows at most one message. A valid form becomes a new AddressBean that is always marked as
     * default.
     */
    private void saveAddress() {
        if (TextUtils.isEmpty(nameEditText.getText().toString())) {
            ToastHelper.show(this, "请填写收货人");
            return;
        }
        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            ToastHelper.show(this, "请填写手机号");
            return;
        }
        // The picker placeholder text counts as empty, so a region must have been picked before
        // the save goes ahead.
        if (TextUtils.isEmpty(districtTv.getText().toString()) || "选择省市区".equals(districtTv.getText().toString())) {
            ToastHelper.show(this, "请选择省市区");
            return;
        }
        if (TextUtils.isEmpty(detailAddressEdit.getText().toString())) {
            ToastHelper.show(this, "请填写详细地址");
            return;
        }
        AddressBean addressBean = new AddressBean();
        addressBean.setLinker(nameEditText.getText().toString());
        addressBean.setAreaCode(areaCode);
        addressBean.setMobile(phoneEdit.getText().toString());
        addressBean.setAddress(detailAddressEdit.getText().toString());
        addressBean.setDefault(true);
        addressBean.setUserId(memberId);
        addressBean.setAreaCode(areaCode);
        addressBean.setEpId(companyId);
        // Carries the existing id so the same save call applies to the edited address; in add mode
        // the id stays unset.
        if (address != null) {
            addressBean.setEnterPriseAddressId(address.getEnterPriseAddressId());
        }
        ApiClient.create(ShopApi.class).saveAddress(addressBean).compose(ProgressTransformers.ioToMain()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastHelper.show(AddressActivity.this, bean.getMsg());
                // Success needs status 200 and a result string that parses to a positive integer;
                // a non-numeric result makes parseInt throw. Only on success is the cache written
                // and the screen closed; otherwise the form stays open and the server message is
                // shown.
                if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                    MMKV.defaultMMKV().encode("defaultAddress", addressBean);
                    AddressActivity.this.finish();
                }
            }
        });
    }

    /**
     * Fills only name, phone and street; districtTv and areaCode are left as they are.
     */
    private void fillAddressForm(AddressBean addressBean) {
        nameEditText.setText(addressBean.getLinker());
        phoneEdit.setText(addressBean.getMobile());
        detailAddressEdit.setText(addressBean.getAddress());
    }

    /**
     * On success it resets the screen to add mode: it clears the form, restores the placeholder,
     * drops address and hides delete. The cached defaultAddress is removed only when its id equals
     * the deleted id, so deleting a different address keeps the cache.
     */
    private void deleteAddress(String addressId) {
        Map<String, String> map = new HashMap<>();
        map.put("enterPriseAddressId", addressId);
        map.put("userId", memberId);
        map.put("invoiceType", "0");
        ApiClient.create(ShopApi.class).deleteAddress(map).compose(ProgressTransformers.withProgressText(this, "")).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastHelper.show(AddressActivity.this, bean.getMsg());
                if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                    nameEditText.setText("");
                    phoneEdit.setText("");
                    detailAddressEdit.setText("");
                    districtTv.setText("选择省市区");
                    address = null;
                    rightTitle.setVisibility(View.GONE);

                    AddressBean addressBean = MMKV.defaultMMKV().decodeParcelable("defaultAddress", AddressBean.class);
                    if (addressBean != null && addressId.equals(addressBean.getEnterPriseAddressId())) {
                        MMKV.defaultMMKV().removeValueForKey("defaultAddress");
                    }
                }
            }
        });
    }

    /**
     * Fetches one level of region data. type selects the level and code names the parent ("" for
     * provinces), and position is passed through so the response reaches the right picker row. A
     * response that fails the 200 and positive-result check is dropped with no feedback.
     */
    public void requestCityList(int position, String type, String code) {
        ApiClient.create(ShopApi.class).getCityData(type, code).compose(ProgressTransformers.ioToMain()).subscribe(new BaseObserver<AllCityBean>() {
            @Override
            public void onSuccess(AllCityBean allCityBean) {
                if (allCityBean.getStatuscode() == 200 && Integer.parseInt(allCityBean.getResult()) > 0)
                    if ("1".equals(type)) {
                        showCityPicker(allCityBean.getData());
                    } else if ("2".equals(type)) {
                        setCitiesOfProvince(position, allCityBean.getData());
                    } else if ("3".equals(type)) {
                        setDistrictsOfCity(position, allCityBean.getData());
                    }
            }
        });
    }

    /**
     * Converts the district rows and stores them on selectedCity through setCityList, then asks
     * the picker to redraw districts at position; an empty response gives an empty list.
     */
    private void setDistrictsOfCity(int position, List<AllCityBean> districtList) {
        ArrayList<DistrictBean> list = new ArrayList<>();
        for (int i = 0; i < districtList.size(); i++) {
            DistrictBean districtBean = new DistrictBean();
            districtBean.setCityId(districtList.get(i).getCodeId());
            districtBean.setName(districtList.get(i).getName());
            districtBean.setCode(districtList.get(i).getCode());
            list.add(districtBean);
        }
        selectedCity.setCityList(list);
        cityPicker.updateDistrictList(position, selectedCity);
    }

    private void setCitiesOfProvince(int position, List<AllCityBean> cityList) {
        // position must be a valid index into provinceList. This holds while the picker reports
        // positions from the list it was built with.
        ProvinceBean provinceBean = provinceList.get(position);
        ArrayList<CityBean> list = new ArrayList<>();
        for (AllCityBean allCityBean : cityList) {
            CityBean cityBean = new CityBean();
            cityBean.setName(allCityBean.getName());
            cityBean.setCityId(allCityBean.getCode());
            cityBean.setCode(allCityBean.getCode());
            list.add(cityBean);
        }
        provinceBean.setCityList(list);
        cityPicker.updateCityList(position);
    }

    /**
     * A null or empty province response leaves any earlier picker untouched. Otherwise
     * provinceList is rebuilt from scratch, and a new picker is created, set to
     * province-city-district mode, shown and wired to its listeners.
     */
    private void showCityPicker(List<AllCityBean> list) {
        if (list == null || list.size() == 0) return;
        provinceList.clear();
        for (int i = 0; i < list.size(); i++) {
            ProvinceBean provinceBean = new ProvinceBean();
            provinceBean.setName(list.get(i).getName());
            provinceBean.setCode(list.get(i).getCode());
            provinceBean.setCityId(list.get(i).getCode());
            provinceList.add(provinceBean);
        }
        cityPicker = new CityPicker();
        ///////////////////////////////设置属性――联动样式//////////////////////////
        JDCityConfig cityConfig = new JDCityConfig.JDCityConfigBuilder().build();
        cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this, provinceList); //设置数据
        cityPicker.setConfig(cityConfig);
        cityPicker.setOnAddressPickListener(new OnAddressPickListener() {
            @Override
            public void onAddressPicked(ProvinceBean province, CityBean city, DistrictBean county) {
                // A full pick joins the three names with dashes, as in "A-B-C", and takes the
                // district code as areaCode, replacing the city-level values.
                addressText = province.getName() + "-" + city.getName() + "-" + county.getName();
                areaCode = county.getCode();
                districtTv.setText(addressText);
            }

            @Override
            public void onCancel() {
            }
        });
        cityPicker.show();
        // Registered after show(). Choosing a province or a city triggers the next fetch, and
        // message is forwarded as the type argument of requestCityList.
        cityPicker.setOnCityChangeListener(new CityPicker.OnCityChangeListener() {
            @Override
            public void onCitySelected(int currentSelectedIndex, String message, CityBean cityBean) {
                // Choosing a city already updates the text and areaCode, so the district check in
                // saveAddress can pass before any district is chosen.
                addressText = cityBean.getName();
                areaCode = cityBean.getCode();
                districtTv.setText(addressText);
                selectedCity = cityBean;
                requestCityList(currentSelectedIndex, message, cityBean.getCode());
            }

            @Override
            public void onProvinceSelected(int currentSelectedIndex, String message, String resultId) {
                requestCityList(currentSelectedIndex, message, resultId);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Taps that ClickGuard reports as too fast are ignored, for every button.
        if (ClickGuard.isFastClick()) return;
        if (viewId == R.id.topBackBtn) {
            finish();
        } else if (viewId == R.id.districtLayout) {
            DialogUtil.hideKeyboard(districtLayout);
            // Always starts again from the province level, which rebuilds the picker.
            requestCityList(0, "1", "");
        } else if (viewId == R.id.okBtn) {
            saveAddress();
        } else if (viewId == R.id.rightTitle) {
            // address is non-null here because rightTitle is visible only in edit mode and is
            // hidden again after a successful delete.
            deleteAddress(address.getEnterPriseAddressId());
        }
    }
}
