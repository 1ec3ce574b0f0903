/*
 * A paged list of latest prices from HomeApi.getNewPriceList, filtered by city, date, steel type
 * and other fields, 20 rows per request. Pull-to-refresh and load-more run through
 * SmartRefreshLayout. A manage bar lets the user select all rows or delete the checked ones
 * through setSubscribePrice. The page field is shared state: refresh and onHiddenChanged reset it
 * to 1, and bindPriceList advances it after each page that has rows. loadPriceList reloads
 * memberId from MMKV on every call, and deletePrices depends on that value. The first load uses
 * progressDialog and later loads use simpleProgressDialog; dismissLoading closes both and ends
 * both refresh states.
 */
package fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.BaseObserver;

import butterknife.ButterKnife;

import common.ApiConfig;
import util.DialogUtil;
import toasts.ToastHelper;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.mmkv.MMKV;
import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.model.GetNewPriceListBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.HomeApi;

import app.home.adapter.LatestPriceAdapter;

import app.network2.ApiClient;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import rx.ProgressTransformers;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 价格界面
 */

public class PriceListFragment extends Fragment implements View.OnClickListener {
    private SmartRefreshLayout refreshLayout;
    private TextView emptyView;
    private View listContainer;
    private View manageLayout;
    private ListView listView;
    private TextView deleteButton;
    private ImageView selectAllIcon;
    public ProgressDialog progressDialog;
    public ProgressDialog simpleProgressDialog;
    /**
     * The city filter starts as ApiConfig's default city and is sent with every list request.
     */
    private String cityId = ApiConfig.defaultCityId;
    private String date = "-1";
    /**
     * The 1-based page that the next request asks for.
     */
    private int page = 1;
    /**
     * Set by loadPriceList from MMKV; it is "" when no memberID is stored.
     */
    private String memberId;
    private String steelTypeId = "2";
    private String partName;
    private String texture;
    private String specs;
    private String steelGrade;
    private String steelPlace;
    private LatestPriceAdapter adapter;
    private String mode;
    private String origin;
    /**
     * Tracks the select-all icon state, and is passed to adapter.selectAll.
     */
    private boolean allSelected;
    /**
     * Decides whether toggleManageLayout leaves the manage bar visible or hidden.
     */
    private boolean manageVisible;
    /**
     * Decides which dialog loadPriceList uses, so only the first load of this instance gets
     * progressDialog.
     */
    private boolean firstLoad = true;

    /**
     * Finds the views, styles the refresh header and footer, and wires the refresh, delete and
     * select-all listeners.
     */
    private void initView(View view) {
        selectAllIcon = (ImageView) view.findViewById(R.id.iv_select_all);
        listContainer = view.findViewById(R.id.layout_focus);
        listView = view.findViewById(R.id.lv_newest_have_noticed);
        emptyView = view.findViewById(R.id.tv_empty_focus);
        deleteButton = view.findViewById(R.id.tv_delete);
        manageLayout = view.findViewById(R.id.manage_layout);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshlayoutFocus);
        //设置 Header 为 经典风格
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        //设置 Footer 为 传统风格
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // No reset is needed here because bindPriceList has already advanced page to the
                // next unfetched page.
                loadPriceList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 first makes bindPriceList replace the adapter data rather than
                // append to it.
                page = 1;
                loadPriceList();
            }
        });
        deleteButton.setOnClickListener(this);
        selectAllIcon.setOnClickListener(this);
    }

    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        listContainer.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
    }

    /**
     * Makes the manage bar visible and flips the adapter's selection mode each time it runs.
     */
    private void showManageView() {
        manageLayout.setVisibility(View.VISIBLE);
        adapter.toggleSelectMode();
    }

    public static PriceListFragment newInstance() {
        Bundle args = new Bundle();
        PriceListFragment fragment = new PriceListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void showListView() {
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        listContainer.setVisibility(View.VISIBLE);
    }


    /**
     * If the adapter does not exist yet, the flag and the icon still change.
     */
    private void toggleSelectAll() {
        allSelected = !allSelected;
        if (adapter != null) {
            adapter.selectAll(allSelected);
        }
        if (allSelected) {
            selectAllIcon.setImageResource(R.drawable.icon_sel);
        } else {
            selectAllIcon.setImageResource(R.drawable.icon_nor);
        }
    }

    /**
     * Deletes the subscriptions for the given ids (operateType "2"), using the memberId from the
     * last loadPriceList call.
     */
    private void deletePrices(String priceID) {
        // An empty memberId or "0" counts as not logged in, so no request is sent.
        if (TextUtils.isEmpty(memberId) || memberId.equals("0")) {
            ToastHelper.showToast(getContext(), "请先登录");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("operateType", "2");
        map.put("memberID", memberId + "");
        map.put("priceIds", priceID + "");
        ApiClient.create(HomeApi.class).setSubscribePrice(map)
                .compose(ProgressTransformers.withProgressText((BaseActivity) getActivity(), ""))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean resp) {
                        ToastHelper.showToast(getContext(), resp.getMsg() + "");
                        // A positive result count means rows were deleted, so the checked rows are
                        // removed locally. If none remain, the list switches to the empty view.
                        if (Integer.parseInt(resp.getResult()) > 0) {
                            adapter.removeChecked();
                            if (adapter.getCount() <= 0) {
                                adapter.notifyDataSetChanged();
                                showEmptyView();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    private void onDeleteClicked() {
        // Nothing happens when no row is selected.
        if (adapter.getSelectedIds().length() > 0) {
            // Sends the selected-id string minus its final character; a 6-character string sends
            // its first 5.
            String ids = adapter.getSelectedIds().substring(0, adapter.getSelectedIds().length() - 1);
            deletePrices(ids);
        }
    }


    private void showProgressDialog() {
        // The dialog is created only once; later calls keep the existing instance.
        if (progressDialog == null) {
            progressDialog = DialogUtil.createProgressDialog(getContext(), "");
        }
    }

    /**
     * 显示简单的提示框。
     */
    private void showSimpleProgressDialog() {
        // Each call replaces the field, so dismissLoading closes only the most recent of these
        // dialogs.
        simpleProgressDialog = DialogUtil.showLoadingDialog(getContext(), "");

    }


    /**
     * 关闭提示框
     */
    private void dismissLoading() {
        DialogUtil.closeProgressDialog(progressDialog);
        // Both refresh states are ended because either a refresh or a load-more may have started
        // this request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (simpleProgressDialog != null) {
            DialogUtil.closeLoadingDialog(simpleProgressDialog);
        }
    }

    /**
     * The adapter is created from the first response, even a null one. After that, data is
     * replaced on page 1, and a later page's rows are added. The empty view is shown only on
     * page 1, so a failed later page keeps the rows already listed. Every exit ends the loading
     * indicators.
     */
    private void bindPriceList(GetNewPriceListBean bean) {
        if (adapter == null) {
            adapter = new LatestPriceAdapter(getContext(), bean);
            listView.setAdapter(adapter);
        } else {
            if (page <= 1) {
                // On page 1 the new response replaces the whole list.
                adapter.setData(bean);
            }
        }
        if (bean == null) {
            if (page <= 1) {
                showEmptyView();
            }
            dismissLoading();
            return;
        }

        if (bean.getStatuscode() != 200) {
            if (page <= 1) {
                showEmptyView();
            }
            dismissLoading();
            return;
        }

        if (bean.getData() == null) {
            if (page <= 1) {
                showEmptyView();
            }
            dismissLoading();
            return;
        }
        if (bean.getData().size() <= 0) {
            if (page <= 1) {
                showEmptyView();
            }
            dismissLoading();
            return;
        }
        if (page > 1) {
            // Rows from a later page are added after the rows already listed.
            adapter.appendData(bean);
        }
        if (adapter.getCount() > 0) {
            showListView();
        } else {
            showEmptyView();
        }
        dismissLoading();
        // page advances only after a page with rows. If page 1 loads, page becomes 2; if page 2
        // then comes back empty, page stays 2 and the next load-more asks for it again.
        page++;
    }

    /**
     * Collects the filter fields and the stored member id, then requests the current page with a
     * page size of 20. The response is passed to bindPriceList.
     */
    private void loadPriceList() {
        if (firstLoad) {
            showProgressDialog();
            firstLoad = false;
        } else {
            showSimpleProgressDialog();
        }
        // Read fresh on each load so that the request and any later delete use the current login.
        memberId = MMKV.defaultMMKV().decodeString("memberID", "");
        Map<String, String> map = new HashMap<>();
        map.put("date", date);
        map.put("cityId", cityId);
        map.put("steelTypeId", steelTypeId);
        map.put("partName", partName);
        map.put("texture", texture);
        map.put("specs", specs);
        map.put("steelPlace", steelPlace);
        map.put("type", "2");
        map.put("memberID", memberId);
        ApiClient.create(HomeApi.class).getNewPriceList(map, page, 20)
                .compose(ProgressTransformers.withProgressText((BaseActivity) getActivity(), ""))
                .subscribe(new BaseObserver<GetNewPriceListBean>() {
                    @Override
                    public void onSuccess(GetNewPriceListBean resp) {
                        bindPriceList(resp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors show the empty view only on page 1, like bindPriceList.
                        super.onError(e);
                        dismissLoading();
                        if (page <= 1) {
                            showEmptyView();
                        }
                    }
                });
    }

    /**
     * showManageView always makes the bar visible, and then the flag decides the final state. The
     * first call flips the flag to true and leaves the bar VISIBLE; the second call flips it to
     * false and sets it GONE. The adapter's selection mode toggles on each call, in step with the
     * flag.
     */
    public void toggleManageLayout() {
        showManageView();
        manageVisible = !manageVisible;
        manageLayout.setVisibility(manageVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // tv_manage clicks are ignored here; initView registers this listener only on the delete
        // button and the select-all icon.
        if (id == R.id.tv_manage) {
            return;
        }
        if (id == R.id.tv_delete) {
            onDeleteClicked();
        } else if (id == R.id.iv_select_all) {
            toggleSelectAll();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binds before initView, then the first page is requested. page is not reset
        // here, and firstLoad is already false for any later view.
        View root = inflater.inflate(R.layout.newst_layout_1, container, false);
        ButterKnife.bind(this, root);
        initView(root);
        loadPriceList();
        return root;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e("=========", "onHiddenChanged: " + hidden);
        // Each time the fragment becomes visible again it reloads from page 1, which replaces the
        // list.
        if (!hidden) {
            page = 1;
            loadPriceList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("=========", "onResume: ");
    }
}
