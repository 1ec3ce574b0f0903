/*
 * Shows a filterable, paged list of latest prices in a ListView, with pull-to-refresh and
 * load-more, and runs a membership and coupon dialog check when its view is created. Each filter
 * button (city, kind, date, factory, part name and material) opens a popup that is built once from
 * a server call and then reused until a reset sets it back to null. Picking a value writes one of
 * the shared filter fields, clears the filters that depend on it, resets pageIndex to 1 and calls
 * loadPriceList. That method reads every filter field and hands the response to applyPriceList,
 * which fills or extends the adapter and moves pageIndex forward. Views must be bound by
 * ButterKnife, and initListeners must have read the stored login data, before the first load.
 */
package com.valsano.home.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.BaseObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.ApiConfig;
import util.AppUtil;
import util.ClickGuard;
import util.DialogUtil;
import util.LogUtil;
import toasts.ToastHelper;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.mmkv.MMKV;
import com.valsano.base.model.BaseBean;
import com.valsano.base.model.HQServiceVipBean;
import com.valsano.base.model.HQVipInfoBean;
import com.valsano.base.model.UserBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.model.CitylistBean;
import com.valsano.home.model.GetKindBean;
import com.valsano.home.model.GetNewPriceListBean;
import com.valsano.home.model.GetTodayQuotePartNameBean;
import com.valsano.home.model.GetTodayQuoteSpecsBean;
import com.valsano.home.model.GetTodayQuoteSteelFactoryBean;
import com.valsano.home.model.GetTodayQuoteTextureBean;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import router.Router;
import api.HomeApi;
import app.home.adapter.LatestPriceAdapter;
import app.network2.ApiClient;
import app.network2.EmptyUtils;
import json.JsonSerializer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import rx.ProgressTransformers;
import tf.FactoryItem;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import ui.callback.PrepareReleaseListener;
import ui.callback.ViewCallback;
import ui.calendar.CalendarPopupWindow;
import popup.CategoryPopup;
import popup.CategoryPopup2;
import popup.CityPickerPopup;
import popup.QuoteFilterPopup;
import popup.VipDialog;
import popup.VipGuideDialog;

/**
 * Implements OnClickListener so that a single onClick method handles every filter button and its
 * surrounding layout, branching on the view id.
 */
public class AllNewsFragment extends Fragment implements View.OnClickListener {


    @BindView(3000)
    public ListView lv_zuixinhangqing;
    @BindView(2703)
    public RadioButton cb_chengshi_zxhq;
    @BindView(2704)
    public RadioButton cb_factory;
    @BindView(2707)
    public RadioButton cb_jiancai_zxhq;
    @BindView(2710)
    public RadioButton cb_pinming;
    @BindView(2717)
    public RadioButton cb_zhonglei_zxhq;
    @BindView(2713)
    public RadioButton cb_select_date;
    @BindView(3378)
    public TextView tv_empty;
    @BindView(3003)
    public View manage_layout;
    @BindView(3382)
    public TextView tv_focus;

    @BindView(3151)
    public SmartRefreshLayout refreshlayoutThenewest;
    @BindView(2908)
    public ImageView iv_select_factory;
    @BindView(2909)
    public ImageView iv_select_jiage;
    @BindView(2910)
    public ImageView iv_select_jiancai;
    @BindView(2911)
    public ImageView iv_select_pinming;
    @BindView(2934)
    public View layout_caizhi;
    @BindView(2938)
    public View layout_factory;
    @BindView(2940)
    public View layout_jiage;
    @BindView(2943)
    public View layout_pinming;

    @BindView(2706)
    public TextView cb_jiage;

    /**
     * Taken from the stored user record in initListeners and read by checkVipCoupon; it stays null
     * when no user record is stored.
     */
    private HQVipInfoBean vipInfo;//会员信息
    private UserBean userBean;//登录信息
    /**
     * Read by showExpiredRemind and checkServiceCoupon; null or empty means neither method changes
     * couponState or shows a dialog.
     */
    private List<HQServiceVipBean> vipServiceList;//服务信息

    /**
     * Sent with every list, kind, factory, part name and texture request; replaced by the id
     * picked in the city popup.
     */
    private String cityId = ApiConfig.DEFAULT_CITY_ID;
    /**
     * Holds "-1" after initDate, the same value the calendar callback ignores, so the first loads
     * send "-1" until the user picks a day.
     */
    private String date;
    /**
     * One-based number of the next page to request. Each filter change, refresh or return to view
     * sets it back to 1, and applyPriceList raises it after every non-empty page.
     */
    private int pageIndex = 1;
    /**
     * Sent as the "partName" key of the list request; it stays null until a filter clear or a
     * part-name choice assigns it.
     */
    private String productName;
    /**
     * Factory filter; an empty string means no factory is chosen.
     */
    private String steelPlace;
    private String textureName;
    private String partName;//零件名称
    private String specsName;//钢材型号
    /**
     * Starts at "2", so the factory button works before any kind is picked; resetKindFilter sets
     * "0", which loadFactories rejects until a kind is chosen again.
     */
    private String steelTypeId = "2";

    /**
     * Filled with cityId and date by loadKinds on each click.
     */
    private Map<String, String> kindParams = new HashMap<>();
    /**
     * Reused across factory requests; each call overwrites the same keys with the current filters.
     */
    private Map<String, String> factoryParams = new HashMap<>();
    private Map<String, String> partNameParams = new HashMap<>();
    private Map<String, String> textureParams = new HashMap<>();

    public Map<String, CitylistBean> cityMap = new HashMap<>();
    public List<FactoryItem> factoryList = new ArrayList<>();
    public List<GetKindBean.DataBean> kindList = new ArrayList<>();
    public CalendarPopupWindow datePopup;
    public CategoryPopup2 factoryPopup;
    public CategoryPopup kindPopup;
    public ProgressDialog loadingDialog, progressDialog;
    public LatestPriceAdapter priceAdapter;
    public CityPickerPopup cityPopup;
    public QuoteFilterPopup partNamePopup;
    /**
     * Caches each non-empty part-name response under the id it carries.
     */
    public Map<String, GetTodayQuotePartNameBean> partNameMap = new HashMap<>();

    private VipGuideDialog vipDialog;
    private VipDialog tipDialog;

    private String materialCache;
    private String specsCache;
    /**
     * Starts true, so the first click on the price button switches to the descending branch in
     * toggleSortOrder.
     */
    private boolean sortAscending = true;
    private boolean showLoading = true;

    /**
     * Empty until initListeners reads the stored member id; updateFocusState treats both "" and
     * "0" as not logged in.
     */
    private String memberId = "";
    /**
     * Set to "0" or "1" by the coupon checks and passed to the adapter through setMemberLevel when
     * the adapter is built or page 1 is replaced.
     */
    private String couponState = "";

    public CategoryPopup2 spareFactoryPopup;

    /**
     * The view fields are still null when this initializer runs, so initListeners rebuilds this
     * array after ButterKnife has bound the views.
     */
    public RadioButton[] radioButtons = {cb_zhonglei_zxhq, cb_select_date, cb_factory, cb_chengshi_zxhq,
            cb_pinming};

//========================================筛选弹窗点击事件==================

    //选择种类
    private void onKindSelected(String[] categories, int position) {
        // categories[1] carries the kind id and categories[2] its label; when either is empty, the
        // default id "2" and the default label are used instead.
        steelTypeId = categories[1].equals("") ? "2" : categories[1];
        pageIndex = 1;
        cb_zhonglei_zxhq.setText(categories[2].equals("") ? "建材" : categories[2]);
        // The factory and part-name options depend on the kind, so both filters are cleared before
        // the reload.
        clearFactoryFilter();
        loadPriceList();
    }


    //显示城市列表
    private void showCityList(CitylistBean citylistBean, RadioButton radioButton) {
        // A popup is built only from a 200 response and only if none exists yet. Either way the
        // call ends in hideCityPopupAndRefresh, which opens the popup at the button if one exists.
        if (citylistBean.getStatuscode() == 200) {
            if (citylistBean != null) {
                if (cityPopup == null) {
                    cityPopup = new CityPickerPopup(getContext());
                    cityPopup.setListener(new CityPickerPopup.CityChosenListener() {
                        @Override
                        public void obtain(String[] categories) {
                            // A first element of "3" is ignored. Any other choice resets the kind
                            // and factory filters, then takes the city id from categories[2] and
                            // its label from categories[1].
                            if (!categories[0].equals("3")) {
                                resetAllFilters();
                                cityId = categories[2];
                                pageIndex = 1;
                                createPageLoader();
                                cb_chengshi_zxhq.setText("" + categories[1]);
                                loadPriceList();
                            }
                        }
                    });
                    cityPopup.setCityData(citylistBean);
                }

            }

        }
        hideCityPopupAndRefresh(radioButton);
    }

    /**
     * operateType comes from the adapter's subscribe listener: 1 when the reported position is 0
     * or less, 2 when it is positive. focusSelectedPrices always sends 1. priceIds is passed to
     * the server as given.
     */
    private void updateFocusState(int operateType, String priceIds) {
        // Without a member id the request is never sent and only the login toast is shown.
        if (!TextUtils.isEmpty(memberId) && !memberId.equals("0")) {
            Map<String, String> request_params = new HashMap<>();
            request_params.put("operateType", operateType + "");
            request_params.put("memberID", memberId + "");
            request_params.put("priceIds", priceIds + "");

            ApiClient.create(HomeApi.class).setSubscribePrice(request_params)
                    .compose(ProgressTransformers.withProgressText((BaseActivity) getActivity(), ""))
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);

                        }

                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            ToastHelper.show(getContext(), baseBean.getMsg() + "");
                            // The server message is always shown; a positive result count makes
                            // the adapter flip its subscribe state for all rows.
                            if (Integer.parseInt(baseBean.getResult()) > 0) {
                                priceAdapter.toggleAllSubscribe();
                            }
                        }
                    });
        } else {
            ToastHelper.show(getContext(), "请先登录");
        }
    }// 调取接口 是否订阅

    /**
     * Builds the fragment without arguments; all state comes from stored login data and the UI.
     */
    public static AllNewsFragment newInstance() {
        AllNewsFragment fragment = new AllNewsFragment();
        Bundle args = new Bundle();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.newst_layout_0, container, false);
        // Binding must come first, because setUpView and everything it calls use the bound view
        // fields.
        ButterKnife.bind(this, view);
        setUpView(view);
        return view;
    }

    /**
     * Order matters: initListeners loads memberId, vipInfo and the initial date before
     * checkVipCoupon and loadPriceList read them.
     */
    private void setUpView(View view) {
        LogUtil.d("TAG", "initView == ");
        initListeners();
        checkVipCoupon();
        loadPriceList();
    }

    /**
     * The popup is created once and shown or hidden by showDatePopup, but the callback is set
     * again on every click. Each new callback replaces the previous one, with the same effect.
     */
    private void setupDatePicker(View view) {
        if (datePopup == null) {
            datePopup = new CalendarPopupWindow(getActivity(), CalendarPopupWindow.LAYOUT_DEFAULT, true);
        }
        showDatePopup(view);
        datePopup.setCallback(new CalendarPopupWindow.DateSelectCallback() {
            @Override
            public void onDateSelected(String selectedDate, String s, int i, View view) {
                // The callback reports "-1" when nothing was chosen, and that case changes
                // nothing.
                if (!selectedDate.equals("-1")) {
                    date = selectedDate;
                    // Expects a year-month-day string. Month 5 and day 7 become "05" and "07", so
                    // the button shows "05-07" while the unpadded string is kept in date.
                    String monthDay = selectedDate.split("-")[1] + "-" + selectedDate.split("-")[2];
                    String month = selectedDate.split("-")[1];
                    String day = selectedDate.split("-")[2];
                    month = month.length() <= 1 ? "0" + month : month;
                    day = day.length() <= 1 ? "0" + day : day;
                    cb_select_date.setText(month + "-" + day);

                    pageIndex = 1;
                    createPageLoader();
                    // A different day can have different factories and part names, so those
                    // filters are cleared before the reload.
                    resetFactory();
                    loadPriceList();
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again. Only page 1 is reloaded, and the
        // adapter then replaces its rows instead of adding to them.
        if (!hidden) {
            pageIndex = 1;//切换到其他界面后返回，需要只刷新第一页
            createPageLoader();
            loadPriceList();
            LogUtil.d("TAG", "onHiddenChanged == ");
        }
    }

    /**
     * The city list is fetched only until a popup exists; after that, clicks just toggle the
     * cached popup.
     */
    private void handleCityClick(RadioButton radioButton) {
        if (cityPopup != null) {
            hideCityPopupAndRefresh(radioButton);
        } else {
            loadCities(radioButton);
        }
    }

    /**
     * Closes the other filter popups, so that only one is open at a time, then toggles the city
     * popup. A city popup that is already showing is closed.
     */
    private void hideCityPopupAndRefresh(RadioButton radioButton) {
        if (partNamePopup != null) partNamePopup.dismiss();
        if (kindPopup != null) kindPopup.dismiss();
        if (factoryPopup != null) factoryPopup.dismiss();
        if (cityPopup != null) {
            if (cityPopup.isShowing()) {
                cityPopup.dismiss();
            } else {
                cityPopup.toggle(radioButton);
            }
        }
    }

    private void loadCities(RadioButton radioButton) {

        // Stores a fresh progressDialog, which dismissLoading closes in both callbacks.
        createPageLoader();
        ApiClient.create(HomeApi.class).getProvinceCityListAlt()
                .compose(ProgressTransformers.withProgressText((BaseActivity) getActivity(), ""))
                .subscribe(new BaseObserver<CitylistBean>() {
                    @Override
                    public void onSuccess(CitylistBean citylistBean) {
                        showCityList(citylistBean, radioButton);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        Log.e("=====", "onError:ZuixinhangqingActivity.selectCity:" + e.toString());
                        ToastHelper.show(getContext(), "获取城市失败");
                    }
                });
    }

    private void createPageLoader() {
        progressDialog = DialogUtil.createProgressDialog(getContext(), "");
    }

    /**
     * Builds the request from the current filter fields and asks for pageIndex with 20 rows per
     * page. The response is passed on unchanged to applyPriceList, which decides whether to
     * replace, append or show the empty view.
     */
    private void loadPriceList() {

        Map<String, String> params = new HashMap<>();
        params.put("date", date);
        params.put("cityId", cityId);
        params.put("steelTypeId", steelTypeId);
        // The server key "partName" takes productName, the value set from the part-name popup, not
        // the partName field that loadSpecs uses.
        params.put("partName", productName);
        params.put("texture", textureName);
        params.put("specs", specsName);
        params.put("version", AppUtil.getVersion(getActivity()) + "");
        params.put("steelPlace", steelPlace);
        params.put("type", "1");
        params.put("memberID", memberId);

        if (showLoading) {
            ensureLoadingDialog();
        }

        ApiClient.create(HomeApi.class).getNewPriceList(params, pageIndex, 20)
                .compose(ProgressTransformers.withProgressText((BaseActivity) getActivity(), ""))
                .subscribe(new BaseObserver<GetNewPriceListBean>() {
                    @Override
                    public void onSuccess(GetNewPriceListBean getNewPriceListBean) {
                        applyPriceList(getNewPriceListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the empty view is shown even on later pages, hiding rows
                        // loaded earlier; applyPriceList only does that for page 1.
                        dismissLoading();
                        showEmpty();
                    }
                });
    }

    /**
     * Creates loadingDialog once; dismissLoading closes it after every list response.
     */
    private void ensureLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.createProgressDialog(getContext(), "");
        }
    }

    /**
     * A null response, a status other than 200, null data and an empty page are all handled the
     * same way: the empty view appears only when pageIndex is still 1, so a failed load-more
     * leaves the loaded rows on screen. In each case pageIndex stays as it is.
     */
    private void applyPriceList(GetNewPriceListBean getNewPriceListBean) {
        // Closes the dialogs and ends any refresh or load-more animation before the response is
        // checked, so every path below starts with the spinners already stopped.
        stopLoading();
        if (getNewPriceListBean == null) {
            if (pageIndex <= 1) {
                showEmpty();
            }
            dismissLoading();
            return;
        }
        if (getNewPriceListBean.getStatuscode() != 200) {
            if (pageIndex <= 1) {
                showEmpty();
            }
            dismissLoading();
            return;
        }
        if (getNewPriceListBean.getData() == null) {
            if (pageIndex <= 1) {
                showEmpty();
            }
            dismissLoading();
            return;
        }

        if (getNewPriceListBean.getData().size() > 0) {

            // The adapter is built once from the first non-empty response; after that, page 1
            // replaces its data and later pages are added to it.
            if (priceAdapter == null) {
                priceAdapter = new LatestPriceAdapter(getContext(), getNewPriceListBean);
                priceAdapter.setLongClickEnabled(true);
                priceAdapter.setMemberLevel(couponState);
                lv_zuixinhangqing.setAdapter(priceAdapter);
            } else if (pageIndex <= 1) {
                priceAdapter.setMemberLevel(couponState);
                priceAdapter.setData(getNewPriceListBean);
            } else {
                priceAdapter.appendData(getNewPriceListBean);
            }

            // The adapter's count decides the view, not this page's size, so after an append the
            // list stays visible.
            if (priceAdapter.getCount() > 0) {
                showResultList();
            } else {
                showEmpty();
            }
            // The listener is set again on each non-empty response, which keeps it in place after
            // the adapter is first built.
            priceAdapter.setSubscribeListener(new LatestPriceAdapter.SubscribeListener() {
                @Override
                public void onSubscribeChanged(int position, String priceIds) {
                    if (position > 0) {
                        updateFocusState(2, priceIds);
                    } else {
                        updateFocusState(1, priceIds);
                    }
                }
            });
            // Only a non-empty page moves on, so the next load-more asks for the page after it.
            pageIndex++;


        } else {
            if (pageIndex <= 1) {
                showEmpty();
            }
            dismissLoading();
            return;
        }

    }

    /**
     * Only one of the empty text and the list is visible at any time; showResultList is the
     * reverse.
     */
    private void showEmpty() {
        tv_empty.setVisibility(View.VISIBLE);
        lv_zuixinhangqing.setVisibility(View.GONE);
    }

    private void showResultList() {
        tv_empty.setVisibility(View.GONE);
        lv_zuixinhangqing.setVisibility(View.VISIBLE);
    }

    /**
     * Used when the city changes, because kinds, factories and part names are all fetched for a
     * city.
     */
    private void resetAllFilters() {
        resetKindFilter();
        clearFactoryFilter();
    }

    private void resetKindFilter() {
        cb_zhonglei_zxhq.setText("种类");
        cb_zhonglei_zxhq.setChecked(false);
        // Dropping the popup forces the next kind click to fetch again with the current city.
        kindPopup = null;
        // "0" makes loadFactories refuse until a kind is picked.
        steelTypeId = "0";
        clearFactoryFilter();
    }

    private void clearFactoryFilter() {
        cb_factory.setText("钢厂");
        cb_factory.setChecked(false);
        // A null popup makes the next factory click fetch with the new filters instead of reusing
        // the old list.
        factoryPopup = null;
        steelPlace = "";
        clearFilterFields();
    }

    /**
     * Clears the three values loadPriceList sends and restores the default labels. Only the
     * partName field, which loadSpecs reads, is left as it is.
     */
    private void clearFilterFields() {
        productName = "";
        textureName = "";
        specsName = "";
        cb_jiancai_zxhq.setText("材质");
        cb_pinming.setText("品名");
        cb_jiancai_zxhq.setChecked(false);
        cb_pinming.setChecked(false);
        // The part-name popup is rebuilt on the next click, because its options depend on the
        // filters just changed.
        partNamePopup = null;
    }

    /**
     * Called only from the part-name popup's listener, so partNamePopup is non-null when the
     * response arrives. The specs shown depend on the part name in partName and on the texture
     * passed in.
     */
    private void loadSpecs(String texture) {

        Map<String, String> params = new HashMap<>();
        params.put("date", date);
        params.put("cityId", cityId);
        params.put("partName", partName);
        params.put("steelTypeId", steelTypeId);
        params.put("steelPlace", steelPlace);
        params.put("textureName", texture);
        ApiClient.create(HomeApi.class).getTodayQuoteSpecs(params)
                .compose(ProgressTransformers.withProgressText((BaseActivity) getActivity(), ""))
                .subscribe(new BaseObserver<GetTodayQuoteSpecsBean>() {
                    @Override
                    public void onSuccess(GetTodayQuoteSpecsBean getTodayQuoteSpecsBean) {
                        partNamePopup.setSpecsData(getTodayQuoteSpecsBean);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    private void loadTextures(String partName) {

        // textureParams is reused, so each call overwrites its previous values.
        textureParams.put("partName", partName);
        textureParams.put("date", date);
        textureParams.put("cityId", cityId);
        textureParams.put("steelTypeId", steelTypeId);
        textureParams.put("steelPlace", steelPlace);
        ApiClient.create(HomeApi.class).getTodayQuoteTexture(textureParams)
                .compose(ProgressTransformers.withProgressText((BaseActivity) getActivity(), ""))
                .subscribe(new BaseObserver<GetTodayQuoteTextureBean>() {
                    @Override
                    public void onSuccess(GetTodayQuoteTextureBean getTodayQuoteTextureBean) {
                        dismissLoading();
                        // A null response closes the dialogs without changing the popup's texture
                        // data.
                        if (getTodayQuoteTextureBean == null) {
                            return;
                        }
                        partNamePopup.setTextureData(getTodayQuoteTextureBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    private void loadFactories(RadioButton radioButton) {
        // "0" is set only by resetKindFilter; the initial "2" passes this check.
        if (steelTypeId.equals("0")) {
            ToastHelper.show(getContext(), "请先选择种类");
            return;
        }

        iv_select_factory.setImageDrawable(getResources().getDrawable(R.drawable.icon_xiala_xuanzjong));
        factoryParams.put("date", date);
        factoryParams.put("cityId", cityId);
        factoryParams.put("steelTypeId", steelTypeId);

        // An existing popup is toggled with its cached list, even if date or city changed; it is
        // refetched only after clearFactoryFilter sets it to null.
        if (factoryPopup != null) showFactoryPopup(radioButton);
        else
            ApiClient.create(HomeApi.class).getTodayQuoteSteelFactory(factoryParams)
                    .compose(ProgressTransformers.withProgressText((BaseActivity) getActivity(), ""))
                    .subscribe(new BaseObserver<GetTodayQuoteSteelFactoryBean>() {
                        @Override
                        public void onSuccess(GetTodayQuoteSteelFactoryBean getTodayQuoteSteelFactoryBean) {
                            dismissLoading();
                            // Any status other than 200 gives the "no matching factory" toast and
                            // nothing opens.
                            if (getTodayQuoteSteelFactoryBean.getStatuscode() == 200) {
                                applySteelFactories(getTodayQuoteSteelFactoryBean, radioButton);
                            } else {
                                ToastHelper.show(getContext(), "当前没有符合条件的钢厂");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissLoading();
                            Log.e("=========", "onError:GetTodayQuoteSteelFactory:" + e.toString());
                        }
                    });
    }

    /**
     * Rebuilds factoryList with an "unlimited" entry first and then every factory returned. For
     * three factories the list holds four items, and picking the first one clears steelPlace.
     */
    private void applySteelFactories(GetTodayQuoteSteelFactoryBean getTodayQuoteSteelFactoryBean, RadioButton radioButton) {
        if (factoryList == null) {
            factoryList = new ArrayList<>();
        } else {
            factoryList.clear();
        }

        if (getTodayQuoteSteelFactoryBean != null) {
            if (getTodayQuoteSteelFactoryBean.getData() != null) {
                if (getTodayQuoteSteelFactoryBean.getData().size() > 0) {

                    GetTodayQuoteSteelFactoryBean getTodayQuoteSteelFactoryBean1 = new GetTodayQuoteSteelFactoryBean();
                    getTodayQuoteSteelFactoryBean1.setSteelFactoryIdName("不限");
                    factoryList.add(getTodayQuoteSteelFactoryBean1);
                    for (int i = 0; i < getTodayQuoteSteelFactoryBean.getData().size(); i++) {
                        factoryList.add(getTodayQuoteSteelFactoryBean.getData().get(i));
                    }
                    // The listener is attached only when the popup is first built; an existing
                    // popup just gets the new list.
                    if (factoryPopup == null) {
                        factoryPopup = new CategoryPopup2(getContext(), factoryList);
                        factoryPopup.setCategoryListener(new CategoryPopup2.CategoryChosenListener() {
                            @Override
                            public void onCategoryChosen(String[] categories) {
                                //显示到控件上面
                                if (!categories[1].equals("不限")) {
                                    // categories[1] is the chosen factory name; it becomes both
                                    // the filter value and the button label.
                                    steelPlace = categories[1];
                                    cb_factory.setText(categories[1]);
                                } else {
                                    steelPlace = "";
                                    cb_factory.setText("钢厂");
                                }
                                pageIndex = 1;
                                // Part names, textures and specs depend on the factory, so a
                                // factory change clears them.
                                clearFilterFields();
                                createPageLoader();
                                loadPriceList();
                            }
                        });
                    } else factoryPopup.setCategories(factoryList);
                    factoryPopup.toggle(radioButton);

                } else ToastHelper.show(getContext(), "当前没有符合条件的钢厂");
            } else ToastHelper.show(getContext(), "当前没有符合条件的钢厂");
        } else ToastHelper.show(getContext(), "当前没有符合条件的钢厂");
    }

    private void loadKinds(RadioButton radioButton) {

        // Only an empty cityId blocks the kind popup; the default city passes.
        if (EmptyUtils.isEmptyString(cityId)) {
            ToastHelper.show(getContext(), "请先选择城市");
            return;
        }
        kindParams.put("cityId", cityId);
        kindParams.put("date", date);
        // The kind list is fetched only while kindPopup is null; resetKindFilter sets it back to
        // null.
        if (kindPopup != null) toggleKindPopup(radioButton);
        else ApiClient.create(HomeApi.class).getKind()
                .compose(ProgressTransformers.withProgressText((BaseActivity) getActivity(), ""))
                .subscribe(new BaseObserver<GetKindBean>() {
                    @Override
                    public void onSuccess(GetKindBean getKindBean) {
                        // A status other than 200 shows nothing and leaves kindPopup null, so the
                        // next click fetches again.
                        if (getKindBean.getStatuscode() == 200) {
                            //种类列表
                            applyKinds(getKindBean, radioButton);
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        Log.e("=======", "onError: GetTodayQuoteKind:" + e.toString());
                    }
                });
    }

    /**
     * Copies every returned kind into kindList, then builds the popup once from the full response
     * and toggles it. Null or empty data gives a toast instead.
     */
    private void applyKinds(GetKindBean getKindBeanP, RadioButton radioButton) {
        dismissLoading();

        if (kindList == null) {
            kindList = new ArrayList<>();
        } else {
            kindList.clear();
        }
        for (int i = 0; getKindBeanP != null && getKindBeanP.getData() != null && i < getKindBeanP.getData().size(); i++) {
            kindList.add(getKindBeanP.getData().get(i));
        }

        if (getKindBeanP != null) {
            if (getKindBeanP.getData() != null) {
                if (getKindBeanP.getData().size() > 0) {
                    if (kindPopup == null) {
                        kindPopup = new CategoryPopup(getContext(), getKindBeanP);
                        kindPopup.setListener((categories, position) -> {
                            onKindSelected(categories, position);
                        });
                    }
                    toggleKindPopup(radioButton);
                } else ToastHelper.show(getContext(), "当前没有符合条件的种类");
            } else ToastHelper.show(getContext(), "当前没有符合条件的种类");
        } else ToastHelper.show(getContext(), "当前没有符合条件的种类");
    }

    /**
     * The material and part-name buttons both come here and share one popup; param only changes
     * the wording of the "no match" toast. Both dropdown icons are set, whichever button was
     * clicked.
     */
    private void loadPartNames(View radioButton, String param) {
        iv_select_pinming.setImageDrawable(getResources().getDrawable(R.drawable.icon_xiala_xuanzjong));
        iv_select_jiancai.setImageDrawable(getResources().getDrawable(R.drawable.icon_xiala_xuanzjong));
        partNameParams.put("date", date);
        partNameParams.put("cityId", cityId);
        partNameParams.put("steelPlace", steelPlace);
        partNameParams.put("steelTypeId", steelTypeId);

        // The cached popup is reused until clearFilterFields sets it to null after a kind,
        // factory, city or date change.
        if (partNamePopup != null) {
            showPartNamePopup(radioButton);
        } else {
            ApiClient.create(HomeApi.class).getTodayQuotePartName(partNameParams)
                    .compose(ProgressTransformers.withProgressText((BaseActivity) getActivity(), ""))
                    .subscribe(new BaseObserver<GetTodayQuotePartNameBean>() {
                        @Override
                        public void onSuccess(GetTodayQuotePartNameBean getTodayQuotePartNameBean) {
                            applyPartNames(getTodayQuotePartNameBean, radioButton, param);
                            dismissLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissLoading();
                        }
                    });
        }
    }

    private void applyPartNames(GetTodayQuotePartNameBean getTodayQuotePartNameBean, View radioButton, String param
    ) {
        Log.e("=========", "getTodayQuotePartNameBean: " + new JsonSerializer().toJson(getTodayQuotePartNameBean));
        if (getTodayQuotePartNameBean
                != null) {
            if (getTodayQuotePartNameBean.getData() != null) {
                if (getTodayQuotePartNameBean.getData().size() > 0) {
                    // Cached by the response's id before the popup is built.
                    partNameMap.put(getTodayQuotePartNameBean.getId(), getTodayQuotePartNameBean);
                    if (partNamePopup == null) {
                        partNamePopup = new QuoteFilterPopup(getContext(), getTodayQuotePartNameBean);
                        partNamePopup.setListener(new QuoteFilterPopup.OnFilterSelectedListener() {
                            // categories holds a status word at index 0, then part name, texture
                            // and specs at 1 to 3. All three filter values are stored before
                            // requestCode picks the action.
                            @Override
                            public void onFilterSelected(String[] categories, int requestCode) {
                                productName = categories[1];
                                partName = categories[1];
                                //品名
                                textureName = categories[2];
                                materialCache = categories[2];
                                //材质

                                specsName = categories[3];
                                specsCache = categories[3];
                                //钢材型号


                                if (requestCode == 1) {
                                    // The default label is set first, so applyButtonText with an
                                    // empty value leaves the default text while unchecking the
                                    // button.
                                    cb_pinming.setText("品名");
                                    loadTextures(categories[1]);
                                    applyButtonText(cb_pinming, productName);
                                } else if (requestCode == 2) {
                                    cb_jiancai_zxhq.setText("材质");
                                    applyButtonText(cb_jiancai_zxhq, textureName);
                                    loadSpecs(categories[2]);
                                } else if (requestCode == 200) {
                                    pageIndex = 1;
                                    createPageLoader();
                                    loadPriceList();
                                } else if (requestCode == -200) {
                                    productName = "";
                                    textureName = "";
                                    specsName = "";
                                    cb_pinming.setChecked(false);
                                    cb_jiancai_zxhq.setChecked(false);
                                }
                                if (!TextUtils.isEmpty(categories[0])) {
                                    // After an "ok" result, a button whose value came back empty
                                    // is unchecked and gets its default label back.
                                    if (categories[0].equals("ok")) {
                                        if (TextUtils.isEmpty(categories[1])) {
                                            cb_pinming.setChecked(false);
                                            cb_pinming.setText("品名");
                                        }
                                        if (TextUtils.isEmpty(categories[2])) {
                                            cb_jiancai_zxhq.setChecked(false);
                                            cb_jiancai_zxhq.setText("材质");
                                        }
                                    }
                                }
                            }
                        });

                    }

                    // The popup is opened only if it is not already showing, so a second response
                    // never closes it.
                    if (!partNamePopup.isShowing()) {
                        partNamePopup.toggle(radioButton);
                    }

                } else
                    ToastHelper.show(getContext(), "当前没有符合条件的" + param);
            } else
                ToastHelper.show(getContext(), "当前没有符合条件的" + param);
        } else
            ToastHelper.show(getContext(), "当前没有符合条件的" + param);

    }

    /**
     * A non-empty value becomes the button text and checks the button. An empty value only
     * unchecks it, leaving whatever text the caller set.
     */
    private void applyButtonText(RadioButton radioButton, String text) {
        if (!TextUtils.isEmpty(text)) {
            radioButton.setText(text);
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }
    }

    /**
     * Closes the other popups before toggling this one, so at most one filter popup is open at a
     * time.
     */
    private void showFactoryPopup(RadioButton radioButton) {

        if (partNamePopup != null) {
            if (partNamePopup.isShowing()) {
                partNamePopup.dismiss();
            }
        }
        if (kindPopup != null) kindPopup.dismiss();
        if (cityPopup != null) cityPopup.dismiss();
        if (factoryPopup != null) {
            if (!factoryPopup.isShowing()) {
                factoryPopup.toggle(radioButton);
            } else {
                factoryPopup.dismiss();
            }
        }

    }

    /**
     * Closes the four filter popups and then toggles the date popup, so a second click on the date
     * button closes it.
     */
    private void showDatePopup(View view) {
        if (kindPopup != null) kindPopup.dismiss();
        if (cityPopup != null) cityPopup.dismiss();
        if (partNamePopup != null) partNamePopup.dismiss();
        if (factoryPopup != null) factoryPopup.dismiss();
        if (datePopup != null) {
            if (!datePopup.isShowing()) {
                datePopup.toggle(view);
            } else {
                datePopup.dismiss();
            }
        }
    }

    /**
     * Toggles the part-name popup first and then closes the others.
     */
    private void showPartNamePopup(View radioButton) {

        if (partNamePopup != null) {
            if (!partNamePopup.isShowing()) {
                partNamePopup.toggle(radioButton);
            } else {
                partNamePopup.dismiss();
            }
        }
        if (kindPopup != null) kindPopup.dismiss();
        if (cityPopup != null) cityPopup.dismiss();
        if (factoryPopup != null) factoryPopup.dismiss();
    }

    private void showKindPopup(View view) {
        if (partNamePopup != null) {
            partNamePopup.dismiss();
        }
        if (kindPopup != null) {
            if (!kindPopup.isShowing()) {
                kindPopup.toggle(view);
            } else {
                kindPopup.dismiss();
            }
        }
        if (cityPopup != null) {
            cityPopup.dismiss();
        }
        if (factoryPopup != null) {
            factoryPopup.dismiss();
        }

    }

    /**
     * The first service with isInvalid "1" sets couponState to "0" and opens a reminder naming
     * that service. Its shown callback opens login and its hidden callback shows the VIP dialog.
     * With no expired service, couponState becomes "1". A null or empty list changes nothing.
     */
    public void showExpiredRemind() {
        if (vipServiceList != null) {
            if (vipServiceList.size() > 0) {
                boolean isExpired = false;
                int position = 0;
                for (int i = 0; i < vipServiceList.size(); i++) {
                    if ("1".equals(vipServiceList.get(i).getIsInvalid())) {
                        position = i;
                        isExpired = true;
                        break;
                    }
                }
                if (isExpired) {
                    couponState = "0";
                    ExpiredRemindDialogFragment.newInstance(vipServiceList.get(position).getServiceName(), new ViewCallback() {
                        @Override
                        public void onViewShown(View view) {
                            openLogin();
                        }

                        @Override
                        public void onViewHidden(View view) {
                            showVipDialog();
                        }
                    }).show(getFragmentManager(), "");
                } else {

                    couponState = "1";
                }
            }
        }
    }

    /**
     * If any service can be received and has not been received yet, the check goes on to
     * showExpiredRemind. Otherwise couponState becomes "0" and the VIP dialog is shown.
     */
    public void checkServiceCoupon() {
        if (vipServiceList != null) {
            if (vipServiceList.size() > 0) {
                boolean isCheckCoupon = false;
                for (int i = 0; i < vipServiceList.size(); i++) {
                    if ("1".equals(vipServiceList.get(i).getIsCanRecv()) && "0".equals(vipServiceList.get(i).getIsReceived())) { //是否红包券还没有领过的
                        isCheckCoupon = true;
                        break;
                    }
                }

                if (isCheckCoupon) {
                    showExpiredRemind();
                } else {
                    couponState = "0";
                    showVipDialog();
                }
            }
        }
    }

    /**
     * Only the first coupon in the list is checked. If it can be received but has not been
     * received yet, a dialog offers it: the shown callback claims it, and the hidden callback goes
     * on to the service check. An already received coupon sets couponState "1". A logged-in user
     * with null vipInfo sees no dialog.
     */
    private void checkVipCoupon() {
        if (ClickGuard.isLogin()) {
            if (vipInfo != null) {
                if (vipInfo.getCouponList() != null && vipInfo.getCouponList().size() > 0) {
                    if ("1".equals(vipInfo.getCouponList().get(0).getIsCanRecv())) { //显示服务券
                        if ("0".equals(vipInfo.getCouponList().get(0).getIsReceived())) {
                            HongBaoFragment.newInstance(vipInfo.getCouponList().get(0).getDayCnt() + "", vipInfo.getCouponList().get(0).getExplain() + "", new ViewCallback() {
                                @Override
                                public void onViewShown(View view) {
                                    receiveCoupon(vipInfo.getCouponList().get(0).getId() + "");
                                }

                                @Override
                                public void onViewHidden(View view) {
                                    checkServiceCoupon();
                                }
                            }).show(getFragmentManager(), "");
                        } else {
                            couponState = "1";
                        }
                    } else {
                        checkServiceCoupon();
                    }
                } else if (vipInfo.getHqServiceList() != null && vipInfo.getHqServiceList().size() > 0) {
                    checkServiceCoupon();
                } else {
                    showVipDialog();
                }
            }
        } else {
            // Without a login only the tip dialog is shown, and couponState stays "".
            showTipDialog("1", "会员登录后查看行情");
        }
    }

    /**
     * iSource is always "4". A 200 reply reloads the list from page 1; the server message is
     * shown either way.
     */
    private void receiveCoupon(String couponBatchId) {

        Map<String, String> params = new HashMap<>();
        params.put("iSource", "4");
        // memberId was read in initListeners, which runs before checkVipCoupon can trigger this
        // call.
        params.put("iMemberID", memberId);
        params.put("iCouponBatchID", couponBatchId);

        ApiClient.create(HomeApi.class).receiveVoucher(params)
                .compose(ProgressTransformers.withProgressText((BaseActivity) getActivity(), ""))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastHelper.show(getContext(), "领取失败");
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getStatuscode() == 200) {
                            pageIndex = 1;
                            loadPriceList();
                        }
                        ToastHelper.show(getContext(), baseBean.getMsg());
                    }
                });
    }

    private void stopLoading() {
        dismissLoading();
    }

    /**
     * Ends both the refresh and the load-more animation on every call, so whichever gesture
     * started the request stops. The progressDialog is closed only when one was stored.
     */
    private void dismissLoading() {
        DialogUtil.closeProgressDialog(loadingDialog);
        refreshlayoutThenewest.finishRefresh();
        refreshlayoutThenewest.finishLoadMore();
        if (progressDialog != null) {
            DialogUtil.dismissDialog(progressDialog);
        }
    }

    /**
     * Kept as a separate name for the date callback; it only clears the factory filter and the
     * part-name filters under it.
     */
    private void resetFactory() {
        clearFactoryFilter();
    }

    /**
     * Closes the part-name popup first, then toggles the kind popup, then closes the city and
     * factory popups.
     */
    private void toggleKindPopup(View view) {

        if (partNamePopup != null) {
            partNamePopup.dismiss();
        }
        if (kindPopup != null) {
            if (!kindPopup.isShowing()) {
                kindPopup.toggle(view);
            } else {
                kindPopup.dismiss();
            }
        }

        if (cityPopup != null) {
            cityPopup.dismiss();
        }
        if (factoryPopup != null) {
            factoryPopup.dismiss();
        }
    }

    /**
     * Does nothing without an adapter or a selection. Otherwise it drops the last character of the
     * id list, so an id list ending in a separator such as "a,b," is sent as "a,b", and subscribes
     * with operateType 1.
     */
    private void focusSelectedPrices() {
        if (priceAdapter == null) return;
        String priceIds = priceAdapter.getSelectedIds();
        if (TextUtils.isEmpty(priceIds)) return;
        priceIds = priceIds.substring(0, priceIds.length() - 1);
        updateFocusState(1, priceIds);
    }

    private void showVipDialog() {
        // Created once and shown only if not already showing, so repeated coupon checks do not
        // stack dialogs.
        if (vipDialog == null) {
            vipDialog = new VipGuideDialog(getContext());
        }
        if (!vipDialog.isShowing()) {
            vipDialog.show();
        }
    }

    private void showTipDialog(String type, String content) {
        if (tipDialog == null) {
            tipDialog = new VipDialog(getContext());
        }
        // The text is updated even when the dialog is already showing.
        tipDialog.setContent(type, content);
        if (!tipDialog.isShowing()) {
            tipDialog.show();
        }
    }

    /**
     * Calendar.MONTH counts from 0, hence the +1, so the third month gives "3", padded to "03".
     * The button shows today, but date is set to "-1" rather than today's value.
     */
    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        String mMonth = (calendar.get(Calendar.MONTH) + 1) + "";
        String mDay = calendar.get(Calendar.DAY_OF_MONTH) + "";
        mMonth = mMonth.length() <= 1 ? "0" + mMonth : mMonth;
        mDay = mDay.length() <= 1 ? "0" + mDay : mDay;

        cb_select_date.setText(mMonth + "-" + mDay);
        date = "-1";
    }

    private void initListeners() {
        // Login data comes from MMKV storage: the parcelable user record provides the VIP info and
        // its service list, and "memberID" provides the member id. If either is missing, the
        // related fields keep their defaults.
        userBean = MMKV.defaultMMKV().decodeParcelable("userBean", UserBean.class);
        if (userBean != null) {
            vipInfo = userBean.getHqMemberInfo();
        }
        if (vipInfo != null) {
            vipServiceList = vipInfo.getHqServiceList();
        }
        memberId = MMKV.defaultMMKV().decodeString("memberID", "");

        cb_chengshi_zxhq.setText(ApiConfig.DEFAULT_CITY_NAME);

        refreshlayoutThenewest.setRefreshHeader(new ClassicsHeader(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshlayoutThenewest.setRefreshFooter(new ClassicsFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshlayoutThenewest.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1, so applyPriceList replaces the rows. Load-more
                // keeps pageIndex, which already points past the last non-empty page.
                pageIndex = 1;
                loadPriceList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPriceList();
            }
        });

        radioButtons = new RadioButton[]{
                cb_zhonglei_zxhq,
                cb_select_date,
                cb_factory,
                cb_chengshi_zxhq,
                cb_pinming
        };

        // Each filter button and the layout around it get the same listener, so either one opens
        // the same popup.
        cb_chengshi_zxhq.setOnClickListener(this);
        cb_zhonglei_zxhq.setOnClickListener(this);
        cb_select_date.setOnClickListener(this);
        cb_jiancai_zxhq.setOnClickListener(this);
        layout_caizhi.setOnClickListener(this);
        cb_factory.setOnClickListener(this);
        layout_factory.setOnClickListener(this);
        cb_pinming.setOnClickListener(this);
        layout_pinming.setOnClickListener(this);
        cb_jiage.setOnClickListener(this);
        layout_jiage.setOnClickListener(this);

        tv_focus.setOnClickListener(this);

        // Runs last, after the listeners are attached, so the date button shows today before the
        // first load.
        initDate();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        // Empty branches take no action for those ids.
        if (id == R.id.backImageView) {

        } else if (id == R.id.cb_chengshi_zxhq) {
            handleCityClick((RadioButton) view);

        } else if (id == R.id.cb_zhonglei_zxhq) {
            loadKinds((RadioButton) view);

        } else if (id == R.id.cb_select_date) {
            setupDatePicker(view);

        } else if (id == R.id.cb_jiancai_zxhq) {
            // The material button opens the shared part-name popup; only the toast label differs.
            loadPartNames(view, "材质");
        } else if (id == R.id.layout_caizhi) {
            loadPartNames(view, "材质");
        } else if (id == R.id.cb_factory) {
            loadFactories((RadioButton) view);

        } else if (id == R.id.layout_factory) {
            loadFactories(cb_factory);

        } else if (id == R.id.cb_pinming) {
            loadPartNames(view, "品名");
        } else if (id == R.id.layout_pinming) {
            loadPartNames(view, "品名");
        } else if (id == R.id.cb_jiage) {
            toggleSortOrder(cb_jiage);
        } else if (id == R.id.layout_jiage) {
            toggleSortOrder(cb_jiage);
        } else if (id == R.id.topTitle) {

        } else if (id == R.id.iv_select_all) {

        } else if (id == R.id.rightTitle || id == R.id.tv_manage
                || id == R.id.tv_delete) {

        } else if (id == R.id.tv_focus) {
            focusSelectedPrices();
        }
    }

    /**
     * The flag flips even when no adapter exists yet, so the next click with loaded rows uses the
     * opposite order. With an adapter, the current rows are sorted, 0 for ascending and 1 for
     * descending, and the icon changes to match.
     */
    private void toggleSortOrder(View view) {
        sortAscending = !sortAscending;
        if (priceAdapter == null) return;
        if (sortAscending) {
            priceAdapter.sortByPrice(0);
            iv_select_jiage.setImageDrawable(getResources().getDrawable(R.drawable.icon_paixu_2));
        } else {
            priceAdapter.sortByPrice(1);
            iv_select_jiage.setImageDrawable(getResources().getDrawable(R.drawable.icon_paixu));
        }
        dismissAllPopups(view);
    }

    /**
     * Closes all five popups, the date popup included, whichever are non-null.
     */
    private void dismissAllPopups(View view) {
        if (kindPopup != null) kindPopup.dismiss();
        if (cityPopup != null) cityPopup.dismiss();
        if (partNamePopup != null) partNamePopup.dismiss();
        if (factoryPopup != null) factoryPopup.dismiss();
        if (datePopup != null) datePopup.dismiss();
    }

    /**
     * Switches manage_layout between shown and gone on each call.
     */
    private void toggleManageLayout() {
        if (manage_layout.getVisibility() == View.GONE) {
            manage_layout.setVisibility(View.VISIBLE);
        } else {
            manage_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the host activity to the PrepareReleaseListener instance created by Router.
     */
    public void openLogin() {
        Router.create(PrepareReleaseListener.class).onPrepare(getActivity());
    }

}
