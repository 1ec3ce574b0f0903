/*
 * Shows a paged, filterable list of steel quote prices and gates it on the member's login and
 * membership state. Filter popups for city, category, factory, date, and product
 * name/material/specs each write into fields; every price load sends these fields as one query.
 * Changing an upstream filter resets the downstream ones and nulls their popups, so the next open
 * refetches options for the new context. onResume reads the member id, then loads user info and
 * the price list in parallel. The user info drives the coupon, expiry and VIP dialogs, and sets
 * vipStatus, which the adapter receives on each price response.
 */
package com.valsano.home.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.BaseObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.ApiConfig;
import util.ClickGuard;
import util.DialogUtil;
import toasts.ToastHelper;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;
import com.valsano.base.model.BaseBean;
import com.valsano.base.model.HQServiceVipBean;
import com.valsano.base.model.HQVipInfoBean;
import com.valsano.base.model.UserBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.R2;
import com.valsano.home.model.CitylistBean;
import com.valsano.home.model.GetKindBean;
import com.valsano.home.model.GetNewPriceListBean;
import com.valsano.home.model.GetTodayQuotePartNameBean;
import com.valsano.home.model.GetTodayQuoteSpecsBean;
import com.valsano.home.model.GetTodayQuoteSteelFactoryBean;
import com.valsano.home.model.GetTodayQuoteTextureBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.home.adapter.PriceListAdapter;
import app.network2.ApiClient;
import app.network2.EmptyUtils;

import api.HomeApi;

import rx.ProgressTransformers;

import tf.FactoryItem;

import ui.calendar.CalendarPopupWindow;
import ui.callback.PrepareReleaseListener;
import ui.callback.ViewCallback;

import router.Router;

import popup.CategoryPopup;
import popup.FactoryPopup;
import popup.CityPickerPopup;
import popup.QuoteFilterPopup;
import popup.VipDialog;
import popup.VipGuideDialog;

/**
 * Fragment that owns the filter bar, the pull-to-refresh price list and the membership dialogs. It
 * is its own refresh/load-more listener and click listener, so every handled view routes through
 * onClick.
 */
public class AllNewsHqFragment extends Fragment implements OnRefreshLoadMoreListener, View.OnClickListener {
    @BindView(R2.id.refreshlayout)
    public SmartRefreshLayout refreshlayout;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Shown in place of the list when the first page comes back empty or the price request fails.
     */
    @BindView(3378)
    public TextView emptyTv;

    // 筛选栏
    @BindView(R2.id.cb_chengshi_zxhq)
    public RadioButton cityCb;
    @BindView(R2.id.cb_zhonglei_zxhq)
    public RadioButton categoryCb;
    @BindView(R2.id.cb_factory)
    public RadioButton factoryCb;
    @BindView(R2.id.cb_select_date)
    public RadioButton dateCb;
    @BindView(R2.id.cb_jiancai_zxhq)
    public RadioButton materialCb;
    @BindView(R2.id.cb_jiage)
    public TextView priceTv;
    @BindView(R2.id.cb_pinming)
    public RadioButton productNameCb;

    // 筛选按钮（带箭头）
    @BindView(R2.id.layout_caizhi)
    public View materialLayout;
    @BindView(R2.id.layout_factory)
    public View factoryLayout;
    @BindView(R2.id.layout_jiage)
    public View priceLayout;
    @BindView(R2.id.layout_pinming)
    public View productNameLayout;

    @BindView(2909)
    public ImageView priceIv;
    @BindView(2910)
    public ImageView materialIv;
    @BindView(2911)
    public ImageView productNameIv;
    @BindView(2908)
    public ImageView factoryIv;

    /**
     * Filled only by a successful getUserInfo response; stays null when the user is not logged in.
     */
    private UserBean user;
    /**
     * Taken from the user's HQ member info; checkVipCoupon returns immediately while this is null.
     */
    private HQVipInfoBean vipInfo;
    /**
     * Service list read by checkVipService and checkExpiredRemind; while it is null or empty, both
     * methods do nothing.
     */
    private List<HQServiceVipBean> vipServices;

    // 查询参数
    private String steelTypeId = "2";   // 钢种id
    private String date;                // 日期
    /**
     * Starts at the configured default city; onCityPicked replaces it, and onCategoryClick refuses
     * to proceed while it is empty.
     */
    private String cityId = ApiConfig.defaultCityId; // 城市id
    /**
     * Null until resetFactory or a factory pick sets it, so early requests carry a null steelPlace
     * value in their HashMap.
     */
    private String factoryName;         // 钢厂名称
    private String productName;         // 品名
    private String material;            // 材质
    private String specs;               // 规格

    /**
     * Passed to the adapter with every price response: "1" once a VIP service or a received coupon
     * is found, "0" when none is, and empty before any check.
     */
    private String vipStatus = "";
    /**
     * Starts true, so the first tap flips it to false and sorts with mode 1; the second tap sorts
     * with mode 0.
     */
    private boolean priceAscending = true;

    /**
     * Read from MMKV on each resume, with "0" when nothing is stored; sent as memberID with price
     * requests and used for user info and coupon calls.
     */
    private String memberId = "";
    /**
     * 1-based page number sent with size 20. Refresh, filter changes and re-showing the fragment
     * set it to 1; load-more increments it before the request.
     */
    private int pageIndex = 1;

    /**
     * Accumulates rows across pages. It is cleared only when page 1 returns data, then handed to
     * the adapter as a whole after each response.
     */
    private List<GetNewPriceListBean> priceList = new ArrayList<>();
    /**
     * These parameter maps are reused across clicks; each call overwrites its keys with the
     * current filter values before sending.
     */
    private Map<String, String> categoryParams = new HashMap<>();
    private Map<String, String> factoryParams = new HashMap<>();
    private Map<String, String> partNameParams = new HashMap<>();
    private Map<String, String> textureParams = new HashMap<>();
    /**
     * Keyed by the id of each non-empty part-name response.
     */
    private Map<String, GetTodayQuotePartNameBean> partNameCache = new HashMap<>();

    private ProgressDialog progressDialog;
    /**
     * Separate from progressDialog; showRequestDialog replaces this reference each time, and
     * hideLoading dismisses the one last stored.
     */
    private ProgressDialog requestDialog;

    private PriceListAdapter adapter;
    /**
     * Each popup below is built lazily from its first successful response and reused afterwards.
     * The reset methods null the category, factory and product popups, so the next click fetches
     * fresh options.
     */
    private CategoryPopup categoryPopup;
    private CityPickerPopup cityPopup;
    public CalendarPopupWindow datePopup;
    private QuoteFilterPopup productMaterialPopup;
    private VipGuideDialog waitDialog;
    private VipDialog tipDialog;
    private List<FactoryItem> factoryList = new ArrayList<>();
    private FactoryPopup factoryPopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.new_hangqing_fragment, container, false);
        // Binding must come before initViews and bindListeners, because the @BindView fields are
        // null until ButterKnife fills them from the inflated root.
        ButterKnife.bind(this, root);
        initViews();
        bindListeners();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from login or the VIP page reloads the membership
        // state and the first page of prices.
        refreshOnResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched by show/hide do not get onResume, so becoming visible again reloads
        // page 1 here with a loading dialog.
        if (!hidden) {
            pageIndex = 1;
            showRequestDialog();
            loadPrices();
        }
    }

    private void initViews() {
        ensureProgressDialog();
        initDefaultDate();
        // The city label and cityId both start from ApiConfig defaults, so the bar matches the
        // first query.
        cityCb.setText(ApiConfig.defaultCityName);
        // 下拉刷新样式
        refreshlayout.setRefreshHeader(new ClassicsHeader(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshlayout.setRefreshFooter(new ClassicsFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));

        // recyclerview
        adapter = new PriceListAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void ensureProgressDialog() {
        if (progressDialog == null) {
            progressDialog = DialogUtil.createProgressDialog(getContext(), "");
        }
    }

    /**
     * Builds a zero-padded month-day label from today's calendar. Calendar.MONTH is 0-based, so on
     * March 5th month 2 becomes "3", padded to "03", and the label reads "03-05". The date field
     * itself is set to "-1" and keeps that value until the user picks a date.
     */
    private void initDefaultDate() {
        Calendar cal = Calendar.getInstance();
        String m = (cal.get(Calendar.MONTH) + 1) + "";
        String d = cal.get(Calendar.DAY_OF_MONTH) + "";
        if (m.length() <= 1) m = "0" + m;
        if (d.length() <= 1) d = "0" + d;
        dateCb.setText(m + "-" + d);
        date = "-1";
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1, so handlePriceList clears the old rows when data
        // arrives.
        pageIndex = 1;
        loadPrices();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increments before loading; if that page returns no rows, handlePriceList steps the
        // counter back so the next load-more asks for the same page again.
        pageIndex++;
        loadPrices();
    }

    private void bindListeners() {
        refreshlayout.setOnRefreshLoadMoreListener(this);
        cityCb.setOnClickListener(this);
        categoryCb.setOnClickListener(this);
        dateCb.setOnClickListener(this);
        materialCb.setOnClickListener(this);
        materialLayout.setOnClickListener(this);
        factoryCb.setOnClickListener(this);
        factoryLayout.setOnClickListener(this);
        productNameCb.setOnClickListener(this);
        productNameLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        priceTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back image id is matched only to return without action.
        if (v.getId() == R.id.backImageView) {
            return;
        }
        if (v.getId() == R.id.cb_chengshi_zxhq) {
            onCityClick();
            return;
        }
        if (v.getId() == R.id.cb_zhonglei_zxhq) {
            onCategoryClick();
            return;
        }
        if (v.getId() == R.id.cb_select_date) {
            onDateClick(v);
            return;
        }
        // The checkbox and its arrow layout are separate click targets, so both ids route to the
        // same handler. The factory and product-name pairs below follow the same pattern.
        if (v.getId() == R.id.cb_jiancai_zxhq || v.getId() == R.id.layout_caizhi) {
            onMaterialClick(v);
            return;
        }
        if (v.getId() == R.id.cb_factory || v.getId() == R.id.layout_factory) {
            onFactoryClick();
            return;
        }
        if (v.getId() == R.id.cb_pinming || v.getId() == R.id.layout_pinming) {
            onProductNameClick(v);
            return;
        }
        if (v.getId() == R.id.cb_jiage || v.getId() == R.id.layout_jiage) {
            onPriceClick();
        }
    }

    private void onCityClick() {
        // The first tap only fetches cities; handleCityList builds the popup and shows it. Later
        // taps toggle the cached popup without a request.
        if (cityPopup == null) {
            loadCities();
            return;
        }
        showCityPopupAt(cityCb);
    }

    private void onCategoryClick() {
        // Category options depend on the city, so without a cityId only a toast is shown.
        if (EmptyUtils.isEmptyString(cityId)) {
            ToastHelper.show(getContext(), "请先选择城市");
            return;
        }
        categoryParams.put("cityId", cityId);
        categoryParams.put("date", date);
        // A cached popup is only toggled; resetCategory nulls it so a city change forces a
        // refetch.
        if (categoryPopup != null) {
            showPopupsAndCategory(categoryCb);
            return;
        }
        ApiClient.create(HomeApi.class).getKind().compose(ProgressTransformers.withProgressText((BaseActivity) getContext(), ""))
                .subscribe(new BaseObserver<GetKindBean>() {
                    @Override
                    public void onSuccess(GetKindBean getTodayQuoteKindBean) {
                        // Only a 200 status builds and shows the popup; hideLoading runs either
                        // way.
                        if (getTodayQuoteKindBean.getStatuscode() == 200) {
                            handleCategoryList(getTodayQuoteKindBean, categoryCb);
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        Log.e("=======", "onError: GetTodayQuoteKind:" + e.toString());
                    }
                });
    }

    private void onDateClick(View anchor) {
        if (datePopup == null) {
            // Created once and kept; unlike the other popups, no reset method clears it.
            datePopup = new CalendarPopupWindow((Activity) getContext(), CalendarPopupWindow.LAYOUT_DEFAULT, true);
        }
        showDatePopupAt(anchor);
        // The callback is set on every tap and replaces the previous one, and only onDatePicked
        // reacts to the chosen date.
        datePopup.setCallback((date, week, weekIndex, wz) -> onDatePicked(date, week, weekIndex, wz));
    }

    private void onMaterialClick(View anchor) {
        String title = "材质";
        showPartNamePicker(anchor, title);
    }

    private void onFactoryClick() {
        // steelTypeId is "0" only after resetCategory (a city change), so factories cannot be
        // listed again until a category is picked.
        if (steelTypeId.equals("0")) {
            ToastHelper.show(getContext(), "请先选择种类");
            return;
        }
        factoryIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_xiala_xuanzjong));
        // Factory options are scoped by date, city and category; a date, city or category change
        // nulls factoryPopup so these parameters are sent again.
        factoryParams.put("date", date);
        factoryParams.put("cityId", cityId);
        factoryParams.put("steelTypeId", steelTypeId);
        if (factoryPopup != null) {
            showFactoryPopupAt(factoryCb);
            return;
        }
        ApiClient.create(HomeApi.class).getTodayQuoteSteelFactory(factoryParams).compose(ProgressTransformers.withProgressText((BaseActivity) getContext(), ""))
                .subscribe(new BaseObserver<GetTodayQuoteSteelFactoryBean>() {
                    @Override
                    public void onSuccess(GetTodayQuoteSteelFactoryBean getTodayQuoteSteelFactoryBean) {
                        hideLoading();
                        // Any status other than 200 is treated as "no matching factories" and
                        // shows the toast.
                        if (getTodayQuoteSteelFactoryBean.getStatuscode() == 200) {
                            handleFactoryList(getTodayQuoteSteelFactoryBean, factoryCb);
                        } else {
                            ToastHelper.show(getContext(), "当前没有符合条件的钢厂");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        Log.e("=========", "onError:GetTodayQuoteSteelFactory:" + e.toString());
                    }
                });
    }

    private void onProductNameClick(View anchor) {
        String title = "品名";
        showPartNamePicker(anchor, title);
    }

    /**
     * The material and product-name taps share one popup and one request; only the title used in
     * the empty-result toast differs. Both arrow icons switch to the selected drawable whichever
     * was tapped.
     */
    private void showPartNamePicker(View anchor, String title) {
        productNameIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_xiala_xuanzjong));
        materialIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_xiala_xuanzjong));
        partNameParams.put("date", date);
        partNameParams.put("cityId", cityId);
        // Part names are scoped by the chosen factory as well, which is why resetFactory also
        // clears the product fields and this popup.
        partNameParams.put("steelPlace", factoryName);
        partNameParams.put("steelTypeId", steelTypeId);
        if (productMaterialPopup != null) {
            showProductMaterialPopupAt(anchor);
            return;
        }
        ApiClient.create(HomeApi.class).getTodayQuotePartName(partNameParams).compose(ProgressTransformers.withProgressText((BaseActivity) getContext(), ""))
                .subscribe(new BaseObserver<GetTodayQuotePartNameBean>() {
                    @Override
                    public void onSuccess(GetTodayQuotePartNameBean getTodayQuotePartNameBean) {
                        // handlePartNameList runs before hideLoading, so its toast or popup
                        // appears while the loading indicator is still being closed.
                        handlePartNameList(getTodayQuotePartNameBean, anchor, title);
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                });
    }

    private void onPriceClick() {
        togglePriceSort(priceTv);
    }

    private void refreshOnResume() {
        // memberId must be set before loadUserInfo and loadPrices, since both read it.
        memberId = MMKV.defaultMMKV().decodeString("memberID", "0");
        loadUserInfo();
        loadPrices();
    }

    private void loadUserInfo() {
        // A logged-out user gets the login prompt dialog and no user request. loadPrices still
        // runs from refreshOnResume, with vipStatus left as it was.
        if (!ClickGuard.isLoggedIn()) {
            DialogUtil.closeProgressDialog(progressDialog);
            showTipDialog("1", "会员登录后查看行情");
            return;
        }
        ApiClient.create(HomeApi.class).getUserInfo(memberId)
                .compose(ProgressTransformers.withProgressTextFlag((BaseActivity) getActivity(), "正在获取信息", false))
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        if (userBean.getStatuscode() == 200) {
                            // User fields are taken only when the status is 200 and the result
                            // string parses to a positive integer; otherwise the previous user,
                            // vipInfo and vipServices stay as they were.
                            if (Integer.parseInt(userBean.getResult()) > 0) {
                                user = userBean.getData();
                                if (user != null) {
                                    vipInfo = user.getHqMemberInfo();
                                }
                                if (vipInfo != null) {
                                    vipServices = vipInfo.getHqServiceList();
                                }
                                // Runs only after vipInfo and vipServices are refreshed, because
                                // every branch of the coupon check reads them.
                                checkVipCoupon();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Decides which membership dialog to show, looking only at the first coupon. If it can be
     * received and is not yet received, the coupon dialog opens; showing it claims the coupon, and
     * hiding it runs checkVipService. If it was already received, vipStatus becomes "1". If it
     * cannot be received, the expiry check runs instead. With no coupons, a non-empty service list
     * goes to checkVipService, and an empty one opens the wait dialog.
     */
    private void checkVipCoupon() {
        if (vipInfo == null) return;
        if (vipInfo.getCouponList() != null && vipInfo.getCouponList().size() > 0) {
            if ("1".equals(((HQServiceVipBean) vipInfo.getCouponList().get(0)).getIsCanRecv())) {
                if ("0".equals(((HQServiceVipBean) vipInfo.getCouponList().get(0)).getIsReceived())) {
                    HongBaoFragment.newInstance(((HQServiceVipBean) vipInfo.getCouponList().get(0)).getDayCnt() + "", ((HQServiceVipBean) vipInfo.getCouponList().get(0)).getTitle() + "", new ViewCallback() {
                        @Override
                        public void onViewShown(View view) {
                            receiveCoupon(((HQServiceVipBean) vipInfo.getCouponList().get(0)).getId() + "");
                        }

                        @Override
                        public void onViewHidden(View view) {
                            checkVipService();
                        }
                    }).show(getFragmentManager(), "");
                } else {
                    vipStatus = "1";
                }
            } else {
                checkExpiredRemind();
            }
        } else {
            if (vipInfo.getHqServiceList() != null && vipInfo.getHqServiceList().size() > 0) {
                checkVipService();
            } else {
                showWaitDialog();
            }
        }
    }

    private void showEmptyState() {
        emptyTv.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    private void showPriceList() {
        emptyTv.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * ss carries a code, a display name and an id. Code "3" is ignored; any other value resets
     * category, factory and product filters before switching city. The reload therefore runs with
     * steelTypeId "0".
     */
    private void onCityPicked(String[] ss) {
        if (!ss[0].equals("3")) {
            resetFilters();
            cityId = ss[2];
            pageIndex = 1;
            showRequestDialog();
            cityCb.setText(ss[1] + "");
            loadPrices();
        }
    }

    /**
     * resetCategory already calls resetFactory, so this clears the category, then the factory,
     * then the product fields.
     */
    private void resetFilters() {
        resetCategory();
        resetFactory();
    }

    private void finishLoading() {
        hideLoading();
    }

    private void resetFactoryFilter() {
        resetFactory();
    }

    /**
     * ss[1] is the category id and ss[2] its label. An empty id falls back to "2", matching the
     * initial steelTypeId, and an empty label falls back to the default category text. Factory and
     * product choices are cleared because they were scoped to the old category.
     */
    private void onCategoryPicked(String[] ss, int index) {
        if (ss[1] == null || ss[1].equals("")) {
            steelTypeId = "2";
        } else {
            steelTypeId = ss[1];
        }
        pageIndex = 1;
        if (ss[2] == null || ss[2].equals("")) {
            categoryCb.setText("建材");
        } else {
            categoryCb.setText(ss[2]);
        }
        resetFactory();
        loadPrices();
    }

    /**
     * Date strings are split on "-" and use parts 1 and 2 as month and day. For example, parts "3"
     * and "5" are padded to the label "03-05", while the unpadded string is stored in date for
     * queries. A "-1" string changes nothing. Factory and product filters reset, since their
     * options are date-scoped.
     */
    private void onDatePicked(String dateStr, String label, int day, View view) {
        if (!dateStr.equals("-1")) {
            date = dateStr;
            String monthDay = dateStr.split("-")[1] + "-" + dateStr.split("-")[2];
            String m = dateStr.split("-")[1];
            String d = dateStr.split("-")[2];
            if (m.length() <= 1) m = "0" + m;
            if (d.length() <= 1) d = "0" + d;
            dateCb.setText(m + "-" + d);
            pageIndex = 1;
            showRequestDialog();
            resetFactoryFilter();
            loadPrices();
        }
    }

    /**
     * Clears the three product fields and their labels, and drops the popup so the next open
     * requests part names for the current filters.
     */
    private void resetProductFields() {
        productName = "";
        material = "";
        specs = "";
        materialCb.setText("材质");
        productNameCb.setText("品名");
        materialCb.setChecked(false);
        productNameCb.setChecked(false);
        productMaterialPopup = null;
    }

    /**
     * Sets steelTypeId to "0", the value onFactoryClick rejects, then cascades to resetFactory,
     * which in turn clears the product fields.
     */
    private void resetCategory() {
        categoryCb.setText("种类");
        categoryCb.setChecked(false);
        categoryPopup = null;
        steelTypeId = "0";
        resetFactory();
    }

    private void resetFactory() {
        factoryCb.setText("钢厂");
        factoryCb.setChecked(false);
        factoryPopup = null;
        factoryName = "";
        resetProductFields();
    }

    /**
     * An empty or null value only unchecks the button and leaves its current text in place; a
     * value becomes the label and checks the button.
     */
    private void setFilterText(RadioButton cb, String val) {
        if (!TextUtils.isEmpty(val)) {
            cb.setText(val);
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
    }

    /**
     * Common exit for every request: it closes the progress dialog, ends both refresh and
     * load-more animations, and dismisses the last request dialog if one was created.
     */
    private void hideLoading() {
        DialogUtil.closeProgressDialog(progressDialog);
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        if (requestDialog != null) {
            DialogUtil.dismissLoading(requestDialog);
        }
    }

    /**
     * Sorting is done by the adapter on the rows already loaded; nothing is requested. The flag
     * flips before the adapter check, so it still changes when no adapter exists. Ascending uses
     * mode 0 with icon_paixu_2, and descending uses mode 1 with icon_paixu.
     */
    private void togglePriceSort(View anchor) {
        priceAscending = !priceAscending;
        if (adapter == null) return;
        if (priceAscending) {
            adapter.sortByPrice(0);
            priceIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_paixu_2));
        } else {
            adapter.sortByPrice(1);
            priceIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_paixu));
        }
        dismissAllPopups(anchor);
    }

    /**
     * Closes every popup that has been created, including the date popup.
     */
    private void dismissAllPopups(View anchor) {
        if (categoryPopup != null) categoryPopup.dismiss();
        if (cityPopup != null) cityPopup.dismiss();
        if (productMaterialPopup != null) productMaterialPopup.dismiss();
        if (factoryPopup != null) factoryPopup.dismiss();
        if (datePopup != null) datePopup.dismiss();
    }

    /**
     * Other popups close first so only one is open. A hidden city popup is toggled open at the
     * button; a showing one is dismissed.
     */
    private void showCityPopupAt(RadioButton cb) {
        if (productMaterialPopup != null) productMaterialPopup.dismiss();
        if (categoryPopup != null) categoryPopup.dismiss();
        if (factoryPopup != null) factoryPopup.dismiss();
        if (cityPopup != null && !cityPopup.isShowing()) {
            cityPopup.toggle(cb);
        } else {
            cityPopup.dismiss();
        }
    }

    /**
     * Same single-open rule for the date popup: it toggles open when hidden and is dismissed when
     * already showing.
     */
    private void showDatePopupAt(View anchor) {
        if (categoryPopup != null) categoryPopup.dismiss();
        if (cityPopup != null) cityPopup.dismiss();
        if (productMaterialPopup != null) productMaterialPopup.dismiss();
        if (factoryPopup != null) factoryPopup.dismiss();
        if (datePopup != null && !datePopup.isShowing()) {
            datePopup.toggle(anchor);
        } else {
            datePopup.dismiss();
        }
    }

    /**
     * The product popup is dismissed only if showing. The factory popup opens with showAt rather
     * than toggle, and a second tap while it shows dismisses it.
     */
    private void showFactoryPopupAt(RadioButton cb) {
        if (productMaterialPopup != null && productMaterialPopup.isShowing()) {
            productMaterialPopup.dismiss();
        }
        if (categoryPopup != null) categoryPopup.dismiss();
        if (cityPopup != null) cityPopup.dismiss();
        if (factoryPopup != null && !factoryPopup.isShowing()) {
            factoryPopup.showAt(cb);
        } else {
            factoryPopup.dismiss();
        }
    }

    /**
     * Here the product popup is toggled first and the other popups are dismissed afterwards; the
     * date popup is left untouched.
     */
    private void showProductMaterialPopupAt(View anchor) {
        if (productMaterialPopup != null && !productMaterialPopup.isShowing()) {
            productMaterialPopup.toggle(anchor);
        } else {
            productMaterialPopup.dismiss();
        }
        if (categoryPopup != null) categoryPopup.dismiss();
        if (cityPopup != null) cityPopup.dismiss();
        if (factoryPopup != null) factoryPopup.dismiss();
    }

    /**
     * Toggles the category popup open when hidden, dismisses it when showing, and closes the
     * product, city and factory popups.
     */
    private void showPopupsAndCategory(View anchor) {
        if (productMaterialPopup != null) productMaterialPopup.dismiss();
        if (categoryPopup != null && !categoryPopup.isShowing()) {
            categoryPopup.toggle(anchor);
        } else {
            categoryPopup.dismiss();
        }
        if (cityPopup != null) cityPopup.dismiss();
        if (factoryPopup != null) factoryPopup.dismiss();
    }

    /**
     * One wait dialog is kept and reused; show is skipped while it is already visible, so repeated
     * checks do not stack dialogs.
     */
    private void showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new VipGuideDialog(getContext());
        }
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    /**
     * The content is replaced even when the dialog is already visible, so a later call updates the
     * text of the open dialog.
     */
    private void showTipDialog(String tag, String content) {
        if (tipDialog == null) {
            tipDialog = new VipDialog(getContext());
        }
        tipDialog.setContent(tag, content);
        if (!tipDialog.isShowing()) {
            tipDialog.show();
        }
    }

    private void showRequestDialog() {
        requestDialog = DialogUtil.showLoading(getContext(), "");
    }

    // ===== 数据加载 =====

    private void loadCities() {
        // A request dialog is shown here in addition to the transformer's progress text;
        // hideLoading closes both paths.
        showRequestDialog();
        ApiClient.create(HomeApi.class).getProvinceCityListAlt().compose(ProgressTransformers.withProgressText((BaseActivity) getContext(), ""))
                .subscribe(new BaseObserver<CitylistBean>() {
                    @Override
                    public void onSuccess(CitylistBean citylistBean) {
                        // Builds the popup if needed and then toggles it, before the loading
                        // indicators are closed.
                        handleCityList(citylistBean, cityCb);
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        ToastHelper.show(getContext(), "获取城市失败");
                    }
                });
    }

    /**
     * Second step of the product, material and specs chain: after a product name is chosen, its
     * materials are fetched with the same city, date, category and factory scope. The result goes
     * into the existing popup. A null response only closes loading.
     */
    private void loadTextures(String productName) {
        textureParams.put("partName", productName);
        textureParams.put("date", date);
        textureParams.put("cityId", cityId);
        textureParams.put("steelTypeId", steelTypeId);
        textureParams.put("steelPlace", factoryName);
        ApiClient.create(HomeApi.class).getTodayQuoteTexture(textureParams).compose(ProgressTransformers.withProgressText((BaseActivity) getContext(), ""))
                .subscribe(new BaseObserver<GetTodayQuoteTextureBean>() {
                    @Override
                    public void onSuccess(GetTodayQuoteTextureBean getTodayQuoteTextureBean) {
                        hideLoading();
                        if (getTodayQuoteTextureBean == null) return;
                        productMaterialPopup.setTextureData(getTodayQuoteTextureBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                });
    }

    /**
     * Third step of the chain: specs for the chosen material. The product name comes from the
     * field the popup listener set just before calling this, and the material comes from the
     * argument.
     */
    private void loadSpecs(String textureName) {
        Map<String, String> params = new HashMap<>();
        params.put("date", date);
        params.put("cityId", cityId);
        params.put("partName", productName);
        params.put("steelTypeId", steelTypeId);
        params.put("steelPlace", factoryName);
        params.put("textureName", textureName);
        ApiClient.create(HomeApi.class).getTodayQuoteSpecs(params).compose(ProgressTransformers.withProgressText((BaseActivity) getContext(), ""))
                .subscribe(new BaseObserver<GetTodayQuoteSpecsBean>() {
                    @Override
                    public void onSuccess(GetTodayQuoteSpecsBean getTodayQuoteSpecsBean) {
                        productMaterialPopup.setSpecsData(getTodayQuoteSpecsBean);
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                });
    }

    /**
     * Gathers every filter field into one query with type "1" and the member id, and requests page
     * pageIndex with 20 rows. A fresh map is built each time, so no value leaks between calls.
     */
    private void loadPrices() {
        Map<String, String> params = new HashMap<>();
        params.put("date", date);
        params.put("cityId", cityId);
        params.put("steelTypeId", steelTypeId);
        params.put("partName", productName);
        params.put("texture", material);
        params.put("specs", specs);
        params.put("steelPlace", factoryName);
        params.put("type", "1");
        params.put("memberID", memberId);
        ApiClient.create(HomeApi.class).getNewPriceList(params, pageIndex, 20).compose(ProgressTransformers.withProgressText((BaseActivity) getContext(), ""))
                .subscribe(new BaseObserver<GetNewPriceListBean>() {
                    @Override
                    public void onSuccess(GetNewPriceListBean getNewPriceListBean) {
                        // Loading is closed inside handlePriceList through finishLoading, so this
                        // success path has no hideLoading of its own.
                        handlePriceList(getNewPriceListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, on any page, hides the list and shows the empty view.
                        super.onError(e);
                        hideLoading();
                        showEmptyState();
                    }
                });
    }

    // ===== 数据处理 =====

    private void handlePriceList(GetNewPriceListBean getNewPriceListBean) {
        // Page 1 with rows replaces the list; later pages append. An empty later page rolls
        // pageIndex back: if page 3 returns nothing, the counter returns to 2 and the next
        // load-more asks for 3 again. An empty page 1 shows the empty view. The adapter is always
        // rebound with the accumulated list and the current vipStatus.
        List<GetNewPriceListBean> data = getNewPriceListBean.getData();
        finishLoading();
        if (data != null && data.size() > 0) {
            if (pageIndex == 1) {
                priceList.clear();
                showPriceList();
            }
            for (GetNewPriceListBean item : data) {
                priceList.add(item);
            }
        } else {
            if (pageIndex == 1) {
                showEmptyState();
            } else if (pageIndex > 1) {
                pageIndex--;
            }
        }
        adapter.setItems(priceList);
        adapter.setMemberType(vipStatus);
        adapter.notifyDataSetChanged();
    }

    /**
     * The popup is created and filled only on the first 200 response; the show call after it runs
     * regardless.
     */
    private void handleCityList(CitylistBean citylistBean, RadioButton cb) {
        if (citylistBean.getStatuscode() == 200 && citylistBean != null) {
            if (cityPopup == null) {
                cityPopup = new CityPickerPopup(getContext());
                cityPopup.setListener(s -> onCityPicked(s));
                cityPopup.setCityData(citylistBean);
            }
        }
        showCityPopupAt(cb);
    }

    /**
     * A null response, null data or an empty list each give the same "no matching category" toast
     * and no popup.
     */
    private void handleCategoryList(GetKindBean getTodayQuoteKindBean, RadioButton cb) {
        hideLoading();
        if (getTodayQuoteKindBean == null) {
            ToastHelper.show(getContext(), "当前没有符合条件的种类");
            return;
        }
        if (getTodayQuoteKindBean.getData() == null) {
            ToastHelper.show(getContext(), "当前没有符合条件的种类");
            return;
        }
        if (getTodayQuoteKindBean.getData().size() <= 0) {
            ToastHelper.show(getContext(), "当前没有符合条件的种类");
            return;
        }
        // The popup keeps the options from its first build until resetCategory nulls it.
        if (categoryPopup == null) {
            categoryPopup = new CategoryPopup(getContext(), getTodayQuoteKindBean);
            categoryPopup.setListener((ss, index) -> onCategoryPicked(ss, index));
        }
        showPopupsAndCategory(cb);
    }

    /**
     * Rebuilds the factory list on each response. A placeholder entry comes first, whose name
     * means "no limit": three server factories give four rows. The popup is created once with a
     * listener; later responses replace its rows through setCategories.
     */
    private void handleFactoryList(GetTodayQuoteSteelFactoryBean getTodayQuoteSteelFactoryBean, RadioButton cb) {
        if (factoryList == null) {
            factoryList = new ArrayList<>();
        } else {
            factoryList.clear();
        }
        if (getTodayQuoteSteelFactoryBean == null) {
            ToastHelper.show(getContext(), "当前没有符合条件的钢厂");
            return;
        }
        if (getTodayQuoteSteelFactoryBean.getData() == null) {
            ToastHelper.show(getContext(), "当前没有符合条件的钢厂");
            return;
        }
        if (getTodayQuoteSteelFactoryBean.getData().size() <= 0) {
            ToastHelper.show(getContext(), "当前没有符合条件的钢厂");
            return;
        }
        GetTodayQuoteSteelFactoryBean defaultFactory = new GetTodayQuoteSteelFactoryBean();
        defaultFactory.setSteelFactoryIdName("不限");
        factoryList.add(defaultFactory);

        for (int i = 0; i < getTodayQuoteSteelFactoryBean.getData().size(); i++) {
            factoryList.add(getTodayQuoteSteelFactoryBean.getData().get(i));
        }
        if (factoryPopup == null) {
            factoryPopup = new FactoryPopup(getContext(), factoryList);
            factoryPopup.setCategoryListener(new FactoryPopup.CategoryChosenListener() {
                @Override
                public void onCategoryChosen(String[] s) {
                    // s[1] is the chosen factory name. The placeholder clears factoryName and
                    // restores the default label; any other name filters by that factory.
                    if (!s[1].equals("不限")) {
                        factoryName = s[1];
                        factoryCb.setText(s[1]);
                    } else {
                        factoryName = "";
                        factoryCb.setText("钢厂");
                    }
                    pageIndex = 1;
                    // Product, material and specs options depend on the factory, so they are
                    // cleared before reloading page 1.
                    resetProductFields();
                    showRequestDialog();
                    loadPrices();
                }
            });
        } else {
            factoryPopup.setCategories(factoryList);
        }
        factoryPopup.showAt(cb);
    }

    /**
     * Null, missing or empty data shows a toast built from the label, such as the material or
     * product-name title, and no popup opens.
     */
    private void handlePartNameList(GetTodayQuotePartNameBean getTodayQuotePartNameBean, View anchor, String label) {
        Log.e("=========", "getTodayQuotePartNameBean: " + new Gson().toJson(getTodayQuotePartNameBean));
        if (getTodayQuotePartNameBean == null) {
            ToastHelper.show(getContext(), "当前没有符合条件的" + label);
            return;
        }
        if (getTodayQuotePartNameBean.getData() == null) {
            ToastHelper.show(getContext(), "当前没有符合条件的" + label);
            return;
        }
        if (getTodayQuotePartNameBean.getData().size() <= 0) {
            ToastHelper.show(getContext(), "当前没有符合条件的" + label);
            return;
        }
        partNameCache.put(getTodayQuotePartNameBean.getId(), getTodayQuotePartNameBean);
        // The popup and its listener are created once and survive until resetProductFields nulls
        // them. Each callback passes the selection as s, where s[1] is the product name, s[2] the
        // material and s[3] the specs, plus a code i that chooses the follow-up step.
        if (productMaterialPopup == null) {
            productMaterialPopup = new QuoteFilterPopup(getContext(), getTodayQuotePartNameBean);
            productMaterialPopup.setListener(new QuoteFilterPopup.OnFilterSelectedListener() {
                @Override
                public void onFilterSelected(String[] s, int i) {
                    // All three fields are overwritten from s before branching, so every callback
                    // updates the filters even when no reload follows.
                    productName = s[1];
                    material = s[2];
                    specs = s[3];

                    // Code 1 requests materials for the chosen product, code 2 requests specs for
                    // the chosen material, and code 200 reloads page 1 with the current fields.
                    // Code -200 clears the three fields and unchecks both buttons without
                    // reloading.
                    if (i == 1) {
                        productNameCb.setText("品名");
                        loadTextures(s[1]);
                        setFilterText(productNameCb, productName);
                    } else if (i == 2) {
                        materialCb.setText("材质");
                        setFilterText(materialCb, material);
                        loadSpecs(s[2]);
                    } else if (i == 200) {
                        pageIndex = 1;
                        showRequestDialog();
                        loadPrices();
                    } else if (i == -200) {
                        productName = "";
                        material = "";
                        specs = "";
                        productNameCb.setChecked(false);
                        materialCb.setChecked(false);
                    }

                    // 更新按钮文字为空时复原
                    if (!TextUtils.isEmpty(s[0]) && s[0].equals("ok")) {
                        // When s[0] is "ok", empty product or material values restore the default
                        // text of the matching button and uncheck it.
                        if (TextUtils.isEmpty(s[1])) {
                            productNameCb.setChecked(false);
                            productNameCb.setText("品名");
                        }
                        if (TextUtils.isEmpty(s[2])) {
                            materialCb.setChecked(false);
                            materialCb.setText("材质");
                        }
                    }
                }
            });
        }
        // This path only opens the popup; closing it on a repeat tap goes through
        // showProductMaterialPopupAt.
        if (!productMaterialPopup.isShowing()) {
            productMaterialPopup.toggle(anchor);
        }
    }

    /**
     * Claims the coupon batch for this member. Only a 200 status reloads prices, and the server
     * message is toasted either way.
     */
    private void receiveCoupon(String id) {
        Map<String, String> p = new HashMap<>();
        p.put("iSource", "4");
        p.put("iMemberID", memberId);
        p.put("iCouponBatchID", id);
        ApiClient.create(HomeApi.class).receiveVoucher(p).compose(ProgressTransformers.withProgressText((BaseActivity) getActivity(), ""))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastHelper.show(getContext(), "领取失败");
                    }

                    @Override
                    public void onSuccess(BaseBean response) {
                        if (response.getStatuscode() == 200) {
                            loadPrices();
                        }
                        ToastHelper.show(getContext(), response.getMsg());
                    }
                });
    }

    // ===== Vip检查 =====

    public void checkVipService() {
        // vipStatus becomes "1" as soon as any service reports isVip. Otherwise it becomes "0" and
        // the wait dialog opens. With a null or empty list, vipStatus is left unchanged.
        if (vipServices != null && vipServices.size() > 0) {
            boolean found = false;
            for (int i = 0; i < vipServices.size(); i++) {
                if (vipServices.get(i).isVip()) {
                    found = true;
                    break;
                }
            }
            if (found) {
                vipStatus = "1";
            } else {
                vipStatus = "0";
                showWaitDialog();
            }
        }
    }

    public void checkExpiredRemind() {
        // Finds the first service flagged for an expiry reminder. When one is found, vipStatus
        // becomes "0" and a dialog names that service: showing it opens the VIP page, and hiding
        // it runs checkVipService. Without a match, checkVipService runs directly; a null or empty
        // list does nothing.
        if (vipServices != null && vipServices.size() > 0) {
            boolean found = false;
            int index = 0;
            for (int i = 0; i < vipServices.size(); i++) {
                if (vipServices.get(i).isExpiredRemind()) {
                    found = true;
                    index = i;
                    break;
                }
            }
            if (found) {
                vipStatus = "0";
                ExpiredRemindDialogFragment.newInstance(vipServices.get(index).getServiceName(), new ViewCallback() {
                    @Override
                    public void onViewShown(View view) {
                        openVipPage();
                    }

                    @Override
                    public void onViewHidden(View view) {
                        checkVipService();
                    }
                }).show(getFragmentManager(), "");
            } else {
                checkVipService();
            }
        }
    }

    public void openVipPage() {
        // Resolves the PrepareReleaseListener implementation through Router and asks it to open
        // the VIP screen from the host activity.
        Router.get(PrepareReleaseListener.class).openVip(getActivity());
    }

    /**
     * Creates the fragment with no arguments attached; all filter state starts from the field
     * defaults.
     */
    public static AllNewsHqFragment newInstance() {
        AllNewsHqFragment fragment = new AllNewsHqFragment();
        Bundle args = new Bundle();
        return fragment;
    }
}
