/*
 * Runs a resource list screen: it fetches rows from the API, filtered by eleven dropdown popups,
 * and shows them in a scrolling data list with a fixed checkbox column beside it. loadResources
 * sends every current filter value, then refills resourceList and the popup options from the
 * response. Both adapters are given that same list, so selection flags set on its beans drive the
 * batch release, delete and price actions in edit mode. Row actions go through a dialog, and add
 * or update goes through a form in a side drawer. The selectedIds string field carries product ids
 * from opening a dialog to its submission, and every successful change leaves edit mode and
 * reloads.
 */
package com.valsano.user.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.ClickGuard;
import util.DensityUtil;
import toasts.ToastHelper;

import app.adapter.ResourceItemAdapter;
import app.adapter.SteelResourceAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.common.customview.NoscrollListView;
import com.valsano.common.customview.SyncHorizontalScrollView;
import com.valsano.user.R;
import com.valsano.user.compontent.MyNestedScrollView;
import com.valsano.user.model.SteelFilterBean;
import com.valsano.user.model.SteelResourceBean;

import androidx.annotation.Nullable;

import rx.ProgressTransformers;

import ui.dialog.PriceAdjustDialog;
import ui.dialog.TonnesDialog;
import ui.dialog.ResourceDeleteDialog;
import ui.dialog.ResourceManagerPopup;

import net.BaseObserver;

import api.service.ApiService;

import app.network2.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One onClick dispatches by view id for every view registered with this listener in
 * initRefreshView.
 */
public class ResourceManagerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R.id.rightTitle)
    public TextView rightTitle;
    @BindView(R.id.productNameLayout)
    public LinearLayout productNameLayout;
    @BindView(R.id.formatLayout)
    public LinearLayout formatLayout;
    @BindView(R.id.lengthLayout)
    public LinearLayout lengthLayout;
    @BindView(R.id.priceLayout)
    public LinearLayout priceLayout;
    @BindView(R.id.tonnesLayout)
    public LinearLayout tonnesLayout;
    @BindView(R.id.jiZhongLayout)
    public LinearLayout jiZhongLayout;
    @BindView(R.id.releaseBtn)
    public ShapeTextView releaseBtn;
    @BindView(R.id.closeBtn)
    public TextView closeBtn;
    @BindView(R.id.materialLayout)
    public LinearLayout materialLayout;
    @BindView(R.id.steelLayout)
    public LinearLayout steelLayout;
    @BindView(R.id.toolBar)
    public Toolbar toolbar;
    @BindView(R.id.data_horizontal)
    public SyncHorizontalScrollView data_horizontal;
    @BindView(R.id.headerTitleLayout)
    public SyncHorizontalScrollView headerTitleLayout;
    @BindView(R.id.stateLayout)
    public LinearLayout stateLayout;
    @BindView(R.id.backImageView)
    public ImageView backImageView;
    @BindView(R.id.allReleaseBtn)
    public ShapeTextView allReleaseBtn;
    @BindView(R.id.leftListView)
    public NoscrollListView leftListView;
    @BindView(R.id.leftTopView)
    public View leftTopView;
    @BindView(R.id.listView)
    public NoscrollListView listView;
    @BindView(R.id.bottomLayout)
    public RelativeLayout bottomLayout;
    @BindView(R.id.mDrawerLayout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    @BindView(R.id.addressLayout)
    public LinearLayout addressLayout;
    @BindView(R.id.cangKuLayout)
    public LinearLayout cangKuLayout;
    @BindView(R.id.titleLayout)
    public LinearLayout titleLayout;
    @BindView(R.id.defaultLayout)
    public RelativeLayout defaultLayout;
    @BindView(R.id.myNestedScrollView)
    public MyNestedScrollView myNestedScrollView;
    @BindView(R.id.topTitle)
    public TextView topTitle;
    @BindView(R.id.topTempView)
    public View topTempView;
    @BindView(R.id.allCheckBtn)
    public AppCompatCheckBox allCheckBtn;
    @BindView(R.id.deleteBtn)
    public ShapeTextView deleteBtn;
    @BindView(R.id.drawerLayout)
    public LinearLayout drawerLayout;
    @BindView(R.id.addResourceBtn)
    public ShapeTextView addResourceBtn;
    @BindView(R.id.priceAdjustBtn)
    public ShapeTextView priceAdjustBtn;
    @BindView(R.id.okBtn)
    public TextView okBtn;

    private SteelResourceAdapter leftListAdapter;//左边固定的listView
    private ResourceItemAdapter listAdapter;

    /**
     * Current filter values, each starting empty. A popup's selection replaces one of them and
     * reloads the list, and the values are never reset here, so choices made in different popups
     * add up.
     */
    private String productArea = "";
    private String pm = "";//pm=品名 cz=材质 gg=规格 height=定尺
    private String cz = "";
    private String gg = "";
    private String height = "";//定尺
    private String price = "";
    private String ton = "";
    private String calcWeight = "";
    private String stockArea = "";
    private String deliveryArea = "";
    private String isPublish = "";//发布状态
    /**
     * Nothing in this class assigns these two after initialization, so every list request sends 0
     * for both.
     */
    private int pageIndex = 0;//页码
    private int pageSize = 0;//条数

    /**
     * The single list behind both adapters. It is cleared and refilled in place, and each bean's
     * selected flag is the checkbox state read by the batch actions.
     */
    private List<SteelResourceBean> resourceList = new ArrayList<>();

    private ResourceManagerPopup steelFilter;
    private ResourceManagerPopup productNameFilter;
    private ResourceManagerPopup materialFilter;
    private ResourceManagerPopup formatFilter;
    private ResourceManagerPopup lengthFilter;
    private ResourceManagerPopup priceFilter;
    private ResourceManagerPopup tonnesFilter;
    private ResourceManagerPopup calcWeightFilter;
    private ResourceManagerPopup stockAreaFilter;
    private ResourceManagerPopup addressFilter;
    private ResourceManagerPopup stateFilter;

    /**
     * Callers that must leave edit mode whatever its state set this to true and then call
     * toggleEditMode, which flips it back to false.
     */
    private boolean editMode;//是否是编辑模式（管理）

    /**
     * Request maps that are reused and cleared at the start of each call, so no key carries over
     * from an earlier request.
     */
    private Map listParams = new HashMap();
    private Map batchParams = new HashMap();
    private Map releaseParams = new HashMap();
    private Map<String, String> deleteParams = new HashMap<>();

    /**
     * Read from MMKV in initRefreshView, with "0" used when the key is missing, and sent with
     * every request.
     */
    private String userId;
    private String epId;

    private PriceAdjustDialog priceDialog;//调整价格和调整吨位弹窗
    private PriceAdjustDialog tonDialog;

    /**
     * Set by the price and ton dialog listeners just before submitBatch, and reset to empty on
     * every batch response.
     */
    private String batchType;
    /**
     * -1 means no row. Only onItemLayoutSelected sets a real position, and showAdjustDialog
     * indexes resourceList with it.
     */
    private int selectedPosition = -1;//当前选中的商品的position
    /**
     * Holds either one product id with no comma (a single-row action) or a comma-joined list (left
     * by getAllProductIds or buildSelectedIds); buildSelectedIds tells the two apart by the comma.
     */
    private String selectedIds = "";

    private TonnesDialog actionDialog;
    private ResourceDeleteDialog deleteDialog;//删除弹窗

    /**
     * Builds the first-run guide view and starts its animation at once; the view's own close
     * button stops the animation and removes the view from parentLayout.
     */
    private View guideOverlay(){
        View view = LayoutInflater.from(ResourceManagerActivity.this)
                .inflate(R.layout.resource_list_guide_layout, null);
        // The layout's closeBtn is cast to ShapeTextView and used as a plain TextView for its
        // click listener.
        TextView close = (ShapeTextView)view.findViewById(R.id.closeBtn);
        LottieAnimationView lottieAnimationView = (LottieAnimationView)view.findViewById(R.id.lottie);
        lottieAnimationView.playAnimation();
        close.setOnClickListener(v -> {
            lottieAnimationView.pauseAnimation();
            lottieAnimationView.cancelAnimation();
            parentLayout.removeView(view);
        });
        return view;
    }

    private void initRefreshView() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        // The drawer width is three quarters of the screen, computed in integers: a 1080 px screen
        // gives 1080 / 4 = 270, then 270 * 3 = 810 px. The division runs first, so any remainder
        // is dropped.
        ViewGroup.LayoutParams params = drawerLayout.getLayoutParams();
        params.width = DensityUtil.getScreenWidth(this) / 4 * 3;
        drawerLayout.setLayoutParams(params);
        // Locking it closed stops swipe gestures from opening the drawer, so it opens only through
        // the openDrawer calls here.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);


        MMKV kv = MMKV.defaultMMKV();
        userId = kv.decodeString("memberID", "0");
        epId = kv.decodeString("companyID", "0");

        // A missing key reads as false, so the guide shows on first launch. The flag is written
        // before the overlay is added, so the guide appears only once even if the screen is left
        // before it is closed.
        boolean isShowGuide = kv.decodeBool("resource_list_guide");
        if (!isShowGuide) {
            kv.encode("resource_list_guide", true);
            parentLayout.addView(guideOverlay());
        }

        topBackBtn.setOnClickListener(this);
        backImageView.setBackgroundResource(R.drawable.top_back_pic);
        topTitle.setText("资源列表");
        rightTitle.setText("管理");
        rightTitle.setOnClickListener(this);
        allCheckBtn.setOnClickListener(this);
        priceAdjustBtn.setOnClickListener(this);

        allReleaseBtn.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        materialLayout.setOnClickListener(this);
        steelLayout.setOnClickListener(this);
        productNameLayout.setOnClickListener(this);
        formatLayout.setOnClickListener(this);
        lengthLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        tonnesLayout.setOnClickListener(this);
        cangKuLayout.setOnClickListener(this);
        jiZhongLayout.setOnClickListener(this);
        stateLayout.setOnClickListener(this);
        releaseBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        addResourceBtn.setOnClickListener(this);

        // Each scroll view is given the other, so scrolling either the header row or the data area
        // moves both horizontally.
        headerTitleLayout.setScrollView(data_horizontal);
        data_horizontal.setScrollView(headerTitleLayout);
    }

    private void initFilters() {
        // Each popup's select listener stores one filter value through its setter, and that setter
        // reloads the list.
        steelFilter = new ResourceManagerPopup(ResourceManagerActivity.this);
        steelFilter.setSelectListener(this::setProductArea);

        productNameFilter = new ResourceManagerPopup(ResourceManagerActivity.this);
        productNameFilter.setSelectListener(this::setPm);
        materialFilter = new ResourceManagerPopup(ResourceManagerActivity.this);
        materialFilter.setSelectListener(this::setCz);
        formatFilter = new ResourceManagerPopup(ResourceManagerActivity.this);
        formatFilter.setSelectListener(this::setGg);
        lengthFilter = new ResourceManagerPopup(ResourceManagerActivity.this);
        lengthFilter.setSelectListener(this::setHeight);
        priceFilter = new ResourceManagerPopup(ResourceManagerActivity.this);
        priceFilter.setSelectListener(this::setPrice);
        tonnesFilter = new ResourceManagerPopup(ResourceManagerActivity.this);
        tonnesFilter.setSelectListener(this::setTon);
        calcWeightFilter = new ResourceManagerPopup(ResourceManagerActivity.this);
        calcWeightFilter.setSelectListener(this::setCalcWeight);
        stockAreaFilter = new ResourceManagerPopup(ResourceManagerActivity.this);
        stockAreaFilter.setSelectListener(this::setStockArea);
        addressFilter = new ResourceManagerPopup(ResourceManagerActivity.this);
        addressFilter.setSelectListener(this::setDeliveryArea);
        stateFilter = new ResourceManagerPopup(ResourceManagerActivity.this);
        stateFilter.setSelectListener(this::setIsPublish);

        // The two adjust dialogs are built once, and their titles and flags are set again by
        // configure before each show.
        if (priceDialog == null) {
            priceDialog = new PriceAdjustDialog(ResourceManagerActivity.this);
            priceDialog.setCanceledOnTouchOutside(false);
            priceDialog.configure("批量调整价格","调整价格（元）：",true,true);
        }

        if (tonDialog == null) {
            tonDialog = new PriceAdjustDialog(ResourceManagerActivity.this);
            tonDialog.setCanceledOnTouchOutside(false);
            tonDialog.configure("批量调整吨位","调整幅度（吨）：",true,false);
        }

        // The action and delete dialogs must exist before initListeners runs, because it attaches
        // listeners to all four dialogs.
        actionDialog = new TonnesDialog(ResourceManagerActivity.this);
        deleteDialog = new ResourceDeleteDialog(ResourceManagerActivity.this);
        initListeners();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resource_manager_layout);
        ButterKnife.bind(this);
        // The view setup needs the bound views, and the popups must exist before loadResources,
        // because a successful load fills them through updateFilters.
        initRefreshView();
        initFilters();
        listAdapter = new ResourceItemAdapter(this);
        listView.setAdapter(listAdapter);
        leftListAdapter = new SteelResourceAdapter(ResourceManagerActivity.this);
        leftListView.setAdapter(leftListAdapter);
        // Checks made in the left column are written back into resourceList through
        // setItemChecked.
        leftListAdapter.setSelectionListener(this::onItemCheckChanged);
        listAdapter.setListener(new ResourceItemAdapter.ResourceItemListener() {
            @Override
            public void onItemLayoutSelected(int position) {
                // Recorded so that the action dialog's onUpdate can find the row later through
                // showAdjustDialog.
                selectedPosition = position;
                actionDialog.setResource(resourceList.get(position));
                actionDialog.show();
            }

            @Override
            public void onTonnesSelected(int position) {
                // priceDialog and tonDialog are shared with the batch paths, so every entry
                // point reconfigures titles and flags before show.
                tonDialog.configure("调整吨位","调整幅度（吨）：",false,false);
                // A single id with no comma. tonDialog's listener submits selectedIds as it is.
                selectedIds = resourceList.get(position).getProductSynchId();
                tonDialog.show();
            }

            @Override
            public void onPriceSelected(int position) {
                priceDialog.configure("调整价格","调整价格（元）：",false,true);
                // priceDialog's listener passes this through buildSelectedIds, which returns a
                // comma-free id unchanged.
                selectedIds = resourceList.get(position).getProductSynchId();
                priceDialog.show();
            }
        });
        loadResources();
    }

    private void onItemCheckChanged(int position, boolean isSelected) {
        setItemChecked(position, isSelected);
    }

    private void initListeners() {
        actionDialog.setListener(new TonnesDialog.TonnesActionListener() {
            @Override
            public void onRelease(SteelResourceBean steelResourceBean) {
                // Sends syncType "2", the same value the release button sends when the all-check
                // box is clear.
                releaseProducts(steelResourceBean.getProductSynchId(), "2");
            }

            @Override
            public void onDelete(SteelResourceBean steelResourceBean) {
                // Uses delType "2" with this row's id, matching the delete button when the
                // all-check box is clear.
                deleteDialog.setData("2", steelResourceBean.getProductSynchId());
                deleteDialog.show();
            }

            @Override
            public void onAdd(SteelResourceBean steelResourceBean) {
                // Scrolls the form to the top before opening the drawer, so a reused form starts
                // at its first field.
                myNestedScrollView.scrollTo(0, 0);
                mDrawerLayout.openDrawer(drawerLayout);
                myNestedScrollView.setResourceBean(steelResourceBean, "add");
            }

            @Override
            public void onChange(SteelResourceBean steelResourceBean) {
                myNestedScrollView.scrollTo(0, 0);
                mDrawerLayout.openDrawer(drawerLayout);
                myNestedScrollView.setResourceBean(steelResourceBean, "update");
            }

            @Override
            public void onUpdate(boolean isPrice) {
                // showAdjustDialog reads resourceList at selectedPosition, so it depends on
                // onItemLayoutSelected having recorded the row.
                showAdjustDialog(isPrice);
            }

            @Override
            public void close() {

            }
        });

        deleteDialog.setListener(this::onDeleteRequested);

        priceDialog.setListener(new PriceAdjustDialog.PriceAdjustListener() {
            @Override
            public void onPriceSelected(String price, String updateType) {
                // "up" and "down" map to batchType "1" and "specify" maps to "2"; any other
                // updateType leaves the field as it was.
                if ("up".equals(updateType) || "down".equals(updateType)) {//价格调整
                    batchType = "1";
                } else if ("specify".equals(updateType)) {//指定金额调整
                    batchType = "2";
                }
                // setType "1" marks the price path and "2" the ton path. Single-row price calls
                // reach here with one id in selectedIds, and batch calls collect the checked rows.
                submitBatch(buildSelectedIds(), price, "1", batchType, priceDialog);
            }

            @Override
            public void close() {
                // The row position is reset only here; tonDialog's close leaves selectedPosition
                // unchanged.
                selectedIds = "";
                selectedPosition = -1;
            }
        });

        tonDialog.setListener(new PriceAdjustDialog.PriceAdjustListener() {
            @Override
            public void onPriceSelected(String tons, String updateType) {
                // The ton path always uses batchType "2" and submits selectedIds directly, so only
                // ids set by a single-row entry point reach the server from here.
                batchType = "2";
                submitBatch(selectedIds, tons, "2", batchType, tonDialog);
            }

            @Override
            public void close() {
                selectedIds = "";
            }
        });
    }

    private void onDeleteRequested(String type, String ids) {
        requestDelete(type, ids);
    }

    /**
     * Shows or hides together the checkbox column, its header spacer, the bottom action bar and
     * the extra top view, and locks the main list adapter while edit mode is on.
     */
    private void toggleEditMode() {
        editMode = !editMode;
        leftTopView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        bottomLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);

        rightTitle.setText(editMode ? "取消" : "管理");
        leftListView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        topTempView.setVisibility(editMode ? View.VISIBLE : View.GONE);

        listAdapter.setLocked(editMode);
    }

    /**
     * By the time this click handler runs the checkbox has already toggled, so isChecked gives the
     * new state to apply to every row. Only the left column adapter is refreshed.
     */
    private void toggleSelectAll() {
        for (int i = 0; i < resourceList.size(); i++) {
            if (allCheckBtn.isChecked()) {
                resourceList.get(i).setSelected(true);
            } else {
                resourceList.get(i).setSelected(false);
            }
        }
        leftListAdapter.setItems(resourceList);
        leftListAdapter.notifyDataSetChanged();
    }

    /**
     * syncType comes from the caller: "1" from the release-all button or the release button with
     * all rows checked, and "2" otherwise.
     */
    private void releaseProducts(String ids, String syncType) {
        if (TextUtils.isEmpty(ids)) {
            ToastHelper.show(ResourceManagerActivity.this, "请选择要发布的商品");
            return;
        }
        releaseParams.clear();
        releaseParams.put("userId", userId);
        releaseParams.put("epId", epId);
        releaseParams.put("syncType", syncType);
        releaseParams.put("productSynchIds", ids);

        ApiClient.create(ApiService.class).batchPublish(releaseParams)
                .compose(ProgressTransformers.withProgressTextFlag(this, "正在获取信息", false))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean t) {
                        ToastHelper.show(ResourceManagerActivity.this, t.getMsg());
                        // Cleared on every response whatever the status, so a failed release does
                        // not leave a stale single id for buildSelectedIds.
                        selectedIds = "";
                        if (t.getStatuscode() == 200) {
                            // The result string is parsed as a count. Only a positive count leaves
                            // edit mode, clears the all-check box and reloads; otherwise the
                            // screen stays as it is after the toast.
                            if (Integer.parseInt(t.getResult()) > 0) {
                                editMode = true;
                                allCheckBtn.setChecked(false);
                                toggleEditMode();
                                loadResources();
                            }
                        }
                    }
                });
    }


    /**
     * Keeps the all-check box in step with the rows. For example, with three rows where rows 0 and
     * 1 are already selected, checking row 2 makes the scan find no unselected bean, so the box
     * ends up checked. Clearing any row clears the box at once.
     */
    private void setItemChecked(int position, boolean isChecked) {
        if (!isChecked) {//若有一个没勾选，全选取消
            allCheckBtn.setChecked(false);
            resourceList.get(position).setSelected(false);
        } else {//一个勾选后
            resourceList.get(position).setSelected(true);
            for (SteelResourceBean bean : resourceList) {
                if (!bean.isSelected()){//若有其中一个未勾选
                    allCheckBtn.setChecked(false);
                    return;
                }else {
                    allCheckBtn.setChecked(true);
                }
            }
        }
    }

    /**
     * Joins every row's id with a trailing comma, then drops the last character: ids A and B give
     * "A,B," and return "A,B". The field keeps the trailing comma, and an empty list returns "".
     */
    private String getAllProductIds() {
        selectedIds = "";
        for (SteelResourceBean bean : resourceList) {
            selectedIds = selectedIds + bean.getProductSynchId() + ",";
        }

        if (TextUtils.isEmpty(selectedIds)) {
            return "";
        }

        return selectedIds.substring(0, selectedIds.length() - 1);
    }

    // The field keeps its leading comma, so the next call starts over
    private String buildSelectedIds() {

        // A comma means the field still holds an earlier joined list, from this method or from
        // getAllProductIds, so it is cleared. A field with no comma holds a single-row id and is
        // returned as it is.
        if (!TextUtils.isEmpty(selectedIds)) {
            if (selectedIds.contains(",")) {
                selectedIds = "";
            } else {
                return selectedIds;
            }
        }


        // Appends ",id" for each selected row. With rows A and C selected and B not, the field
        // becomes ",A,C" and "A,C" is returned. With no selected rows it stays "" and "" is
        // returned.
        for (SteelResourceBean bean : resourceList) {
            if (bean.isSelected()) {
                selectedIds += ("," + bean.getProductSynchId());
            }
        }

        if (selectedIds.contains(",")) {
            return selectedIds.substring(1, selectedIds.length());
        }

        return selectedIds;
    }

    /**
     * A null from the form means there is nothing to send, so no request is made.
     */
    private void submitResourceUpdate() {
        SteelResourceBean steelResourceBean = myNestedScrollView.getUpdateOrAddData();
        if (steelResourceBean == null) {
            return;
        }

        // The form's bean does not carry the company id, so it is set here before sending.
        steelResourceBean.setEpId(epId);

        ApiClient.create(ApiService.class).manageGsmProduct(steelResourceBean)
                .compose(ProgressTransformers.withProgressTextFlag(this, "正在获取信息", false))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onSuccess(BaseBean t) {
                        ToastHelper.show(ResourceManagerActivity.this, t.getMsg());
                        // Only a positive count reloads and closes the drawer; on any other
                        // response the drawer stays open with the entered values.
                        if (t.getStatuscode() == 200) {
                            if (Integer.parseInt(t.getResult()) > 0) {
                                loadResources();
                                mDrawerLayout.closeDrawer(drawerLayout);
                            }
                        }
                    }
                });
    }

    /**
     * Reconfigures the shared dialog for a single row and loads that row's id into selectedIds, as
     * the list row callbacks in onCreate do.
     */
    private void showAdjustDialog(boolean isPriceDialog) {
        if (isPriceDialog) {
            priceDialog.configure("调整价格","调整价格（元）：",false,true);
            selectedIds = resourceList.get(selectedPosition).getProductSynchId();
            priceDialog.show();
        } else {
            tonDialog.configure("调整吨位","调整幅度（吨）：",false,false);
            selectedIds = resourceList.get(selectedPosition).getProductSynchId();
            tonDialog.show();
        }
    }

    /**
     * An empty id list shows a toast and sends nothing. The batchType parameter shadows the field
     * of the same name, which is why the response handler qualifies the field.
     */
    private void submitBatch(String ids, String number, String setType, String batchType, PriceAdjustDialog dialog) {
        if (TextUtils.isEmpty(ids)) {
            ToastHelper.show(ResourceManagerActivity.this, "请选择商品");
            return;
        }

        batchParams.clear();
        batchParams.put("epId", epId);
        batchParams.put("userId", userId);
        batchParams.put("setType", setType);
        batchParams.put("numerical", number);
        batchParams.put("batchType", batchType);
        batchParams.put("productSynchIds", ids);

        ApiClient.create(ApiService.class).batchModifyPriceAndTon(batchParams)
                .compose(ProgressTransformers.withProgressTextFlag(this, "正在获取信息", false))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean t) {
                        ToastHelper.show(ResourceManagerActivity.this, t.getMsg());
                        // Reset on every response, so a later price submission whose updateType
                        // matches no branch sends an empty batchType.
                        ResourceManagerActivity.this.batchType = "";
                        if (t.getStatuscode() == 200) {
                            if (Integer.parseInt(t.getResult()) > 0) {
                                // Only the dialog that started this request is dismissed, and only
                                // after a positive count; on failure it stays open so the value
                                // can be resubmitted.
                                dialog.dismiss();
                                editMode = true;
                                allCheckBtn.setChecked(false);
                                selectedPosition = -1;
                                toggleEditMode();
                                loadResources();
                            }
                        }
                    }
                });
    }

    /**
     * delType and productIds come from the caller: "1" with empty ids when every row is checked,
     * and "2" with an explicit list otherwise.
     */
    private void requestDelete(String delType, String productIds) {
        deleteParams.clear();
        deleteParams.put("userId", userId);
        deleteParams.put("epId", epId);
        deleteParams.put("delType", delType);
        deleteParams.put("productSynchIds", productIds);

        ApiClient.create(ApiService.class).batchDelete(deleteParams)
                .compose(ProgressTransformers.withProgressTextFlag(this, "正在获取信息", false))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean t) {
                        ToastHelper.show(ResourceManagerActivity.this, t.getMsg());
                        // The dialog is dismissed on every response, unlike the adjust dialogs,
                        // which close only on success.
                        if (deleteDialog != null && deleteDialog.isShowing()) {
                            deleteDialog.dismiss();
                        }
                        if (t.getStatuscode() == 200) {
                            if (Integer.parseInt(t.getResult()) > 0) {
                                allCheckBtn.setChecked(false);
                                // As with release, forcing editMode to true makes toggleEditMode
                                // leave edit mode, whichever mode the delete started from.
                                editMode = true;
                                toggleEditMode();
                                loadResources();
                            }
                        }
                    }
                });
    }

    /**
     * Sends every filter field on each call, so a change in any popup is combined with the values
     * already chosen in the others.
     */
    private void loadResources() {
        listParams.clear();
        listParams.put("userId", userId);
        listParams.put("epId", epId);
        listParams.put("productArea", productArea);
        listParams.put("pm", pm);
        listParams.put("cz", cz);
        listParams.put("gg", gg);
        listParams.put("height", height);
        listParams.put("price", price);
        listParams.put("ton", ton);
        listParams.put("calcWeight", calcWeight);
        listParams.put("stockArea", stockArea);
        listParams.put("deliveryArea", deliveryArea);
        listParams.put("isPubLish", isPublish);
        listParams.put("pageIndex", pageIndex);
        listParams.put("pageSize", pageSize);

        ApiClient.create(ApiService.class).getGsmProductSyncList(listParams)
                .compose(ProgressTransformers.withProgressTextFlag(this, "正在获取信息", false))
                .subscribe(new BaseObserver<SteelResourceBean>() {
                    @Override
                    public void onSuccess(SteelResourceBean t) {
                        // A positive count fills the list and refreshes the popup options. A zero
                        // count or a non-200 status empties resourceList and shows the empty-state
                        // layout instead.
                        if (t.getStatuscode() == 200) {
                            if (Integer.parseInt(t.getResult()) > 0) {
                                displayResources(t.getData());
                                updateFilters(t.getDefaultData());
                            } else {
                                resourceList.clear();
                                defaultLayout.setVisibility(View.VISIBLE);
                                leftListView.setVisibility(View.GONE);
                                listView.setVisibility(View.GONE);
                                ToastHelper.show(ResourceManagerActivity.this, t.getMsg());
                            }
                        } else {
                            resourceList.clear();
                            defaultLayout.setVisibility(View.VISIBLE);
                            leftListView.setVisibility(View.GONE);
                            listView.setVisibility(View.GONE);
                            ToastHelper.show(ResourceManagerActivity.this, t.getMsg());
                        }
                    }
                });
    }

    /**
     * A null or empty list switches to the empty-state layout. Otherwise the left checkbox column
     * is shown only while in edit mode.
     */
    private void displayResources(List<SteelResourceBean> beanList) {
        if (beanList == null || beanList.size() == 0) {
            defaultLayout.setVisibility(View.VISIBLE);
            leftListView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        } else {
            defaultLayout.setVisibility(View.GONE);
            leftListView.setVisibility(editMode ? View.VISIBLE : View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        // The shared list is cleared and refilled in place, and both adapters are given this same
        // object and notified.
        resourceList.clear();
        if (beanList != null) {
            resourceList.addAll(beanList);
        }
        listAdapter.setItems(resourceList);
        listAdapter.notifyDataSetChanged();
        leftListAdapter.setItems(resourceList);
        leftListAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces every popup's options with the lists from the response's defaultData.
     */
    private void updateFilters(SteelFilterBean bean) {
        steelFilter.setItems(bean.getProductAreaList());
        productNameFilter.setItems(bean.getPmList());
        materialFilter.setItems(bean.getCzList());
        formatFilter.setItems(bean.getGgList());
        lengthFilter.setItems(bean.getHeightList());
        priceFilter.setItems(bean.getPriceList());
        tonnesFilter.setItems(bean.getTonList());
        calcWeightFilter.setItems(bean.getCalcWeightList());
        stockAreaFilter.setItems(bean.getStockAreaList());
        addressFilter.setItems(bean.getDeliveryAreaList());
        // setSelectable is applied only to the state popup and is called before its items are set.
        stateFilter.setSelectable();
        stateFilter.setItems(bean.getPubList());
    }


    /**
     * Each of these setters stores one filter value and reloads at once, so every selection costs
     * one request.
     */
    private void setProductArea(String productArea) {
        this.productArea = productArea;
        loadResources();
    }

    private void setPm(String pm) {
        this.pm = pm;
        loadResources();
    }

    private void setCz(String cz) {
        this.cz = cz;
        loadResources();
    }

    private void setGg(String gg) {
        this.gg = gg;
        loadResources();
    }

    private void setHeight(String height) {
        this.height = height;
        loadResources();
    }

    private void setPrice(String price) {
        this.price = price;
        loadResources();
    }

    private void setTon(String ton) {
        this.ton = ton;
        loadResources();
    }

    private void setCalcWeight(String calcWeight) {
        this.calcWeight = calcWeight;
        loadResources();
    }

    private void setStockArea(String stockArea) {
        this.stockArea = stockArea;
        loadResources();
    }

    private void setDeliveryArea(String deliveryArea) {
        this.deliveryArea = deliveryArea;
        loadResources();
    }

    private void setIsPublish(String isPublish) {
        this.isPublish = isPublish;
        loadResources();
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first, and only a back press with the drawer closed leaves the
        // screen.
        if (mDrawerLayout.isDrawerOpen(drawerLayout)) {
            mDrawerLayout.closeDrawer(drawerLayout);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Every branch first checks ClickGuard.isFastClick and ignores the click when it returns true.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.topBackBtn) {
            if (ClickGuard.isFastClick()) {
                return;
            }

            finish();
        } else if (id == R.id.rightTitle) {
            if (ClickGuard.isFastClick()) {
                return;
            }

            // Edit mode cannot be entered while the list is empty, because there would be no rows
            // to select.
            if (resourceList == null || resourceList.size() == 0) {
                ToastHelper.show(ResourceManagerActivity.this, "暂无可操作的数据");
                return;
            }
            toggleEditMode();
        } else if (id == R.id.allCheckBtn) {
            if (ClickGuard.isFastClick()) {
                return;
            }

            toggleSelectAll();
        } else if (id == R.id.priceAdjustBtn) {
            if (ClickGuard.isFastClick()) {
                return;
            }

            // A showing dialog is dismissed before it is reconfigured for batch use and shown
            // again.
            if (priceDialog.isShowing()){
                priceDialog.dismiss();
            }

            priceDialog.configure("批量调整价格","调整价格（元）：",true,true);
            priceDialog.show();
        } else if (id == R.id.steelLayout) {
            if (ClickGuard.isFastClick()) {
                return;
            }

            if (steelFilter.isShowing()) {
                steelFilter.dismissPopup();
            } else {
                steelFilter.showDropDown(steelLayout);
            }
        } else if (id == R.id.productNameLayout) {
            if (ClickGuard.isFastClick()) {
                return;
            }

            if (productNameFilter.isShowing()) {
                productNameFilter.dismissPopup();
            } else {
                productNameFilter.showDropDown(productNameLayout);
            }
        } else if (id == R.id.materialLayout) {
            if (ClickGuard.isFastClick()) {
                return;
            }

            if (materialFilter.isShowing()) {
                materialFilter.dismissPopup();
            } else {
                materialFilter.showDropDown(materialLayout);
            }
        } else if (id == R.id.formatLayout) {
            if (ClickGuard.isFastClick()) {
                return;
            }

            if (formatFilter.isShowing()) {
                formatFilter.dismissPopup();
            } else {
                formatFilter.showDropDown(formatLayout);
            }
        } else if (id == R.id.lengthLayout) {
            if (ClickGuard.isFastClick()) {
                return;
            }

            if (lengthFilter.isShowing()) {
                lengthFilter.dismissPopup();
            } else {
                lengthFilter.showDropDown(lengthLayout);
            }
        } else if (id == R.id.priceLayout) {
            if (ClickGuard.isFastClick()) {
                return;
            }

            if (priceFilter.isShowing()) {
                priceFilter.dismissPopup();
            } else {
                priceFilter.showDropDown(priceLayout);
            }
        } else if (id == R.id.tonnesLayout) {
            if (ClickGuard.isFastClick()) {
                return;
            }

            if (tonnesFilter.isShowing()) {
                tonnesFilter.dismissPopup();
            } else {
                tonnesFilter.showDropDown(tonnesLayout);
            }
        } else if (id == R.id.jiZhongLayout) {
            if (ClickGuard.isFastClick()) {
                return;
            }

            if (calcWeightFilter.isShowing()) {
                calcWeightFilter.dismissPopup();
            } else {
                calcWeightFilter.showDropDown(jiZhongLayout);
            }
        } else if (id == R.id.cangKuLayout) {
            if (ClickGuard.isFastClick()) {
                return;
            }

            if (stockAreaFilter.isShowing()) {
                stockAreaFilter.dismissPopup();
            } else {
                stockAreaFilter.showDropDown(cangKuLayout);
            }
        } else if (id == R.id.addressLayout) {
            if (ClickGuard.isFastClick()) {
                return;
            }

            if (addressFilter.isShowing()) {
                addressFilter.dismissPopup();
            } else {
                addressFilter.showDropDown(addressLayout);
            }
        } else if (id == R.id.stateLayout) {
            if (ClickGuard.isFastClick()) {
                return;
            }

            if (stateFilter.isShowing()) {
                stateFilter.dismissPopup();
            } else {
                stateFilter.showDropDown(stateLayout);
            }
        } else if (id == R.id.releaseBtn) {
            if (ClickGuard.isFastClick()) {
                return;
            }

            // syncType "1" is sent when the all-check box is checked, and "2" otherwise.
            releaseProducts(buildSelectedIds(), allCheckBtn.isChecked() ? "1" : "2");
        } else if (id == R.id.allReleaseBtn) {
            if (ClickGuard.isFastClick()) {
                return;
            }

            if (resourceList == null || resourceList.size() == 0) {
                ToastHelper.show(ResourceManagerActivity.this, "暂无可发布的数据");
                return;
            }

            // Releases every loaded row whatever its checkbox, and getAllProductIds leaves a
            // joined list in selectedIds as a side effect.
            releaseProducts(getAllProductIds(), "1");
        } else if (id == R.id.okBtn) {
            if (ClickGuard.isFastClick()) {
                return;
            }

            submitResourceUpdate();
        } else if (id == R.id.closeBtn) {
            if (ClickGuard.isFastClick()) {
                return;
            }

            mDrawerLayout.closeDrawer(drawerLayout);
        } else if (id == R.id.deleteBtn) {
            if (ClickGuard.isFastClick()) {
                return;
            }

            // At least one selected row is required even in the all-checked case; when all are
            // checked, the ids sent are empty and delType is "1".
            String selectedIds = buildSelectedIds();
            if (TextUtils.isEmpty(selectedIds)) {
                ToastHelper.show(ResourceManagerActivity.this, "请选择资源");
                return;
            }

            String delType = allCheckBtn.isChecked() ? "1" : "2";
            String ids = allCheckBtn.isChecked() ? "" : selectedIds;
            deleteDialog.setData(delType, ids);
            deleteDialog.show();
        } else if (id == R.id.addResourceBtn) {
            if (ClickGuard.isFastClick()) {
                return;
            }

            mDrawerLayout.openDrawer(drawerLayout);
            // A null bean in "add" mode opens the form empty, while the row dialog's onAdd passes
            // the tapped row's bean.
            myNestedScrollView.setResourceBean(null, "add");
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses each popup that is still showing, so none stays attached to the window after
        // the activity is destroyed.
        super.onDestroy();
        if (steelFilter.isShowing()) {
            steelFilter.dismissPopup();
        }
        if (productNameFilter.isShowing()) {
            productNameFilter.dismissPopup();
        }
        if (materialFilter.isShowing()) {
            materialFilter.dismissPopup();
        }
        if (formatFilter.isShowing()) {
            formatFilter.dismissPopup();
        }
        if (lengthFilter.isShowing()) {
            lengthFilter.dismissPopup();
        }
        if (priceFilter.isShowing()) {
            priceFilter.dismissPopup();
        }
        if (tonnesFilter.isShowing()) {
            tonnesFilter.dismissPopup();
        }
        if (calcWeightFilter.isShowing()) {
            calcWeightFilter.dismissPopup();
        }
        if (stockAreaFilter.isShowing()) {
            stockAreaFilter.dismissPopup();
        }
        if (addressFilter.isShowing()) {
            addressFilter.dismissPopup();
        }
        if (stateFilter.isShowing()) {
            stateFilter.dismissPopup();
        }
    }
}
