/*
 * Lists the delivery cities it is given and loads the resources on sale in the chosen city into a
 * single-choice list. Row text and priceId are kept in two parallel lists with matching indices. A
 * city tap is routed through the upper panel when the city has coordinates, and that panel is
 * expected to call showSelectedCity back. Buying opens the order confirmation screen with the
 * checked row's priceId. Adding to the cart first requires a logged-in member, a checked row and a
 * typed tonnage, and on success posts a "shopCount" event.
 */
package com.valsano.home.view.gczxmap;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.mmkv.MMKV;
import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.activity.EnsureOrderActivity;
import com.valsano.home.model.SteelCityMapBean;
import com.valsano.home.model.SteelMapBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.HomeApi;
import app.home.adapter.MapCityAdapter;
import app.network2.ApiClient;
import common.ApiConfig;
import event.EventMessage;
import net.BaseObserver;
import router.Router;
import rx.ProgressTransformers;
import toasts.ToastHelper;
import ui.callback.UpdateCheckListener;
import util.EventBus;

/**
 * Lower panel of the mill direct-sale screen: the delivery cities of the map and the resources on
 * sale in the chosen one, one row per mill and spec with its price. A city tap chooses it in the
 * upper panel too. A chosen row can be ordered at once (the order confirmation screen) or put in
 * the cart with the tons typed in; the cart badge of the screen is then refreshed.
 */
public class BottomFragment extends Fragment implements View.OnClickListener {
    private TextView cityText;
    private MapCityAdapter cityAdapter;
    private ListView offerList;
    private TextView emptyText;
    private EditText tonEdit;
    private ArrayAdapter<String> offerAdapter;
    /**
     * The same list is handed to cityAdapter in onCreateView, so showCities can be called before
     * the view exists and still be shown later.
     */
    private final List<SteelCityMapBean> cities = new ArrayList<>();
    private final List<String> offerTexts = new ArrayList<>();
    /**
     * Parallel to offerTexts: index i of both lists describes the same row, and chosenPriceId
     * depends on that.
     */
    private final List<String> offerPriceIds = new ArrayList<>();
    private UpFragment upFragment;
    /**
     * The delivery city used for the offer request and sent as nearbyDeliveryArea when adding to
     * the cart.
     */
    private String cityName = ApiConfig.DEFAULT_CITY;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gczx_bottom_fragment_layout, container, false);
        cityText = view.findViewById(R.id.tv_city);
        GridView cityGrid = view.findViewById(R.id.cityGrid);
        offerList = view.findViewById(R.id.lv_offers);
        emptyText = view.findViewById(R.id.tv_empty);
        tonEdit = view.findViewById(R.id.et_ton);
        view.findViewById(R.id.tv_add_cart).setOnClickListener(this);
        view.findViewById(R.id.tv_buy).setOnClickListener(this);

        cityAdapter = new MapCityAdapter(getContext());
        cityAdapter.setCities(cities);
        cityGrid.setAdapter(cityAdapter);
        cityGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                chooseCity(cities.get(position));
            }
        });
        offerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, offerTexts);
        offerList.setAdapter(offerAdapter);

        cityText.setText("交货地：" + cityName);
        // Loads offers for the city known at creation, which is either the default or one set
        // earlier by showSelectedCity.
        loadOffers();
        return view;
    }

    public void setUpFragment(UpFragment upFragment) {
        this.upFragment = upFragment;
    }

    /**
     * The delivery cities of the map, shown as the city grid.
     */
    public void showCities(List<SteelCityMapBean> allCities) {
        cities.clear();
        if (allCities != null) {
            cities.addAll(allCities);
        }
        // Before onCreateView there is no adapter yet, so the cities are only stored.
        if (cityAdapter != null) {
            markSelectedCity();
        }
    }

    /**
     * Makes city the delivery city of this panel and loads what is on sale there.
     */
    public void showSelectedCity(SteelCityMapBean city) {
        cityName = city.getCityName();
        // Called before the view exists, this only records cityName, and onCreateView then shows
        // that city and loads its offers.
        if (cityText != null) {
            cityText.setText("交货地：" + cityName);
            markSelectedCity();
            loadOffers();
        }
    }

    private void markSelectedCity() {
        int selected = -1;
        for (int i = 0; i < cities.size(); i++) {
            // Matches by name, not by object; if several cities share a name the last one is
            // highlighted, and -1 means none matches.
            if (TextUtils.equals(cities.get(i).getCityName(), cityName)) {
                selected = i;
            }
        }
        cityAdapter.setSelectedIndex(selected);
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * The upper panel finds the city by its coordinates and tells this panel back; a city without
     * coordinates is only taken here.
     */
    private void chooseCity(SteelCityMapBean city) {
        // Both coordinates must be present; otherwise the city is applied here directly and the
        // upper panel is not moved.
        if (upFragment != null && city.getLongitude() != null && city.getLatitude() != null) {
            upFragment.selectCityByCoordinates(city.getLongitude(), city.getLatitude());
        } else {
            showSelectedCity(city);
        }
    }

    private void loadOffers() {
        // Only the city narrows the request; the other three filters are sent empty.
        ApiClient.create(HomeApi.class).getSteelSaleList(cityName, "", "", "")
                .compose(ProgressTransformers.<SteelMapBean>withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<SteelMapBean>() {
                    @Override
                    public void onSuccess(SteelMapBean bean) {
                        // A status other than 200 is treated the same as a failure and clears the
                        // list.
                        showOffers(bean.getStatuscode() == 200 ? bean.getData() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showOffers(null);
                    }
                });
    }

    /**
     * One row per mill and spec that has a price; specs a mill does not sell are left out.
     */
    private void showOffers(SteelMapBean data) {
        offerTexts.clear();
        offerPriceIds.clear();
        if (data != null && data.getSteelSalePriceList() != null) {
            for (SteelMapBean mill : data.getSteelSalePriceList()) {
                if (mill.getPricelist() == null) {
                    continue;
                }
                for (SteelMapBean price : mill.getPricelist()) {
                    if (TextUtils.isEmpty(price.getPriceId())) {
                        continue;
                    }
                    // For example, a mill's name, its spec, then the price followed by "元/吨", with
                    // "最低价" appended when the row is the lowest price for that spec.
                    String text = mill.getSteelName() + "  " + price.getGg() + "  " + price.getPrice() + "元/吨";
                    if ("1".equals(price.getIsMinPrice())) {
                        text += "  最低价";
                    }
                    offerTexts.add(text);
                    offerPriceIds.add(price.getPriceId());
                }
            }
        }
        // Cleared because a checked position would otherwise point at a row from the previous
        // city.
        offerList.clearChoices();
        offerAdapter.notifyDataSetChanged();
        boolean empty = offerTexts.isEmpty();
        offerList.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * priceId of the chosen row, or null with a hint when none is chosen.
     */
    private String chosenPriceId() {
        int position = offerList.getCheckedItemPosition();
        // A negative position, including ListView's invalid position of -1, means nothing is
        // checked.
        if (position < 0 || position >= offerPriceIds.size()) {
            ToastHelper.show(getContext(), "请先选择资源");
            return null;
        }
        return offerPriceIds.get(position);
    }

    private void addToCart() {
        String memberId = MMKV.defaultMMKV().decodeString("memberID", "0");
        // An empty id or the "0" default both count as logged out and open the login screen
        // instead.
        if (TextUtils.isEmpty(memberId) || "0".equals(memberId)) {
            Router.getService(UpdateCheckListener.class).openLogin(getContext());
            return;
        }
        String priceId = chosenPriceId();
        if (priceId == null) {
            return;
        }
        // Only checked for being empty; the trimmed text is sent as the tonnage as typed.
        String ton = tonEdit.getText().toString().trim();
        if (TextUtils.isEmpty(ton)) {
            ToastHelper.show(getContext(), "请先输入采购吨数");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("memberId", memberId);
        params.put("priceId", priceId);
        params.put("totalTon", ton);
        params.put("nearbyDeliveryArea", cityName);
        ApiClient.create(HomeApi.class).addToCart(params)
                .compose(ProgressTransformers.<BaseBean>withProgressTextFlag((BaseActivity) getActivity(), "", false))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastHelper.show(getContext(), bean.getMsg());
                        // The server message is shown either way. Only a 200 status with a
                        // positive result clears the input and posts "shopCount" so the screen
                        // refreshes its cart badge.
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            tonEdit.setText("");
                            EventBus.getDefault().post(new EventMessage("shopCount"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastHelper.show(getContext(), "加入购物车失败");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_buy) {
            // Buying needs only a checked row, not a login or a tonnage, unlike adding to the
            // cart.
            String priceId = chosenPriceId();
            if (priceId != null) {
                startActivity(new Intent(getContext(), EnsureOrderActivity.class).putExtra("priceId", priceId));
            }
        } else if (id == R.id.tv_add_cart) {
            addToCart();
        }
    }
}
