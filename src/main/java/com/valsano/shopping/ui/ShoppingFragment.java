/*
 * Shows the signed-in member's shopping cart as a list, with a bottom bar for the selected item
 * count, total tonnage and total price, and lets the user change tonnage, select items for
 * checkout or mark them for deletion. onResume reads the member id and calls loadCart, whose reply
 * goes through bindCartData into cartList and the adapter. Each tonnage change or delete is sent
 * to the server and, on a positive result, triggers loadCart again rather than editing cartList
 * locally. Selection survives these reloads through FormatCache.praiseFlags, keyed by each item's
 * sameGoods value. The editMode flag decides whether the checkboxes and the bottom button act on
 * selection or on deletion marks.
 */
package com.valsano.shopping.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.ClickGuard;
import util.DialogUtil;
import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.model.BaseBean;
import com.valsano.shopping.R;
import com.valsano.shopping.model.ShoppingBean;

import rx.ProgressTransformers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.shop.ShopApi;

import ui.shopping.ShoppingCartAdapter;

import app.format.FormatCache;

import app.shopping.dialog.TonInputDialog;

import app.network2.ApiClient;

import net.BaseObserver;

import router.Router;

import ui.callback.RefreshListener;

public class ShoppingFragment extends Fragment implements View.OnClickListener {

    @BindView(3046)
    public Toolbar toolbar;

    @BindView(3049)
    public FrameLayout topBackBtn;

    @BindView(2573)
    public ImageView backImageView;

    @BindView(3052)
    public TextView topTitle;

    @BindView(2910)
    public TextView rightTitle;

    @BindView(2964)
    public RecyclerView shoppingRecycleView;

    @BindView(2552)
    public TextView allPriceTv;

    @BindView(2553)
    public AppCompatCheckBox allSelectedBtn;

    @BindView(3059)
    public RelativeLayout totalPriceLayout;

    @BindView(2862)
    public ShapeTextView payBtn;

    @BindView(2551)
    public TextView allCount;

    @BindView(2637)
    public RelativeLayout defaultLayout;

    @BindView(2962)
    public RelativeLayout shopListLayout;

    @BindView(2545)
    public ShapeTextView addShopBtn;

    //============data member ===============

    private List<ShoppingBean> cartList = new ArrayList<>();
    /**
     * Gets cartList through setItems in bindCartData; the callbacks in initListeners index
     * cartList with the position the adapter reports.
     */
    private ShoppingCartAdapter adapter;
    /**
     * In edit mode the select-all box and item marks drive isDeleted and the bottom button
     * deletes; otherwise they drive isSelected and the button checks out.
     */
    private boolean editMode; //true编辑模式   false非编辑模式
    /**
     * Read from MMKV on each onResume, as "0" when nothing is stored, and sent with every cart
     * request.
     */
    private String memberId;
    /**
     * Tonnage is shown with three decimals and price with two, so 2 tons at 12.5 shows as 2.000
     * and 25.00.
     */
    public final DecimalFormat tonFormat = new DecimalFormat("0.000");
    public final DecimalFormat priceFormat = new DecimalFormat("0.00");

    /**
     * Built in initView before initListeners attaches its listener; onTonnageChanged rebuilds it
     * if it is null.
     */
    private TonInputDialog editDialog;

    /**
     * Must run after ButterKnife binding, since it uses the view fields; the dialog and adapter
     * must exist before initListeners installs listeners on both.
     */
    private void initView() {
        toolbar.setBackgroundResource(R.color.white);
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        backImageView.setImageResource(R.drawable.top_back_pic);
        topTitle.setText("购物车");
        rightTitle.setText("编辑");
        rightTitle.setTextSize(16);
        rightTitle.setTextColor(getResources().getColor(R.color.home_text_gray));
        topBackBtn.setOnClickListener(this);
        rightTitle.setOnClickListener(this);
        payBtn.setOnClickListener(this);
        addShopBtn.setOnClickListener(this);
        editDialog = new TonInputDialog(getContext());
        setTopBackHidden(true);
        adapter = new ShoppingCartAdapter(getContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        shoppingRecycleView.setLayoutManager(layoutManager);
        shoppingRecycleView.setAdapter(adapter);

        allSelectedBtn.setOnClickListener(this);
        initListeners();
    }

    /**
     * Returns a fragment with an empty argument bundle; the fragment reads no arguments.
     */
    public static ShoppingFragment newInstance() {

        Bundle args = new Bundle();
        ShoppingFragment fragment = new ShoppingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //UI交互Listener 回调
    private void initListeners() {
        adapter.setActionListener(new ShoppingCartAdapter.ItemActionListener() {

            @Override
            public void onSelectChanged(int position) {
                {
                    // Records the new selection in the shared map so the next loadCart restores
                    // it, then recomputes select-all and totals.
                    FormatCache.praiseFlags.put(cartList.get(position).getSameGoods(), cartList.get(position).isSelected());
                    refreshAllSelected();
                    calculateTotals();
                }
            }

            @Override
            public void add(int position) {
                // Fast clicks are dropped for add; the minus path has no such check.
                if (ClickGuard.isFastClick()) return;
                // Empty tonnage counts as 0, so the first add submits "1.0"; BigDecimal adds
                // exactly, so "3.5" becomes 4.5 and is sent as "4.5".
                Double ton = Double.parseDouble(TextUtils.isEmpty(cartList.get(position).getEnterpriseCartTon()) ? "0" : cartList.get(position).getEnterpriseCartTon());
                ton = BigDecimal.valueOf(ton).add(BigDecimal.ONE).doubleValue();
                submitTon(cartList.get(position).getSameGoods(), ton + "");
            }

            @Override
            public void onMinusChanged(int position) {
                // An empty tonnage cannot be decreased and is ignored without a message.
                if (TextUtils.isEmpty(cartList.get(position).getEnterpriseCartTon()))
                    return;
                Double ton = Double.parseDouble(cartList.get(position).getEnterpriseCartTon());
                ton = BigDecimal.valueOf(ton).subtract(BigDecimal.ONE).doubleValue();
                // Subtracting 1 from "1" gives 0, which is refused with a toast, so a step never
                // submits zero or less; "1.5" gives 0.5 and is submitted.
                if (ton <= 0) {
                    ToastHelper.show(getContext(), "吨位不能小于0");
                    return;
                }
                submitTon(cartList.get(position).getSameGoods(), ton + "");
            }

            @Override
            public void onTonnageChanged(int position) {
                if (editDialog == null) {
                    editDialog = new TonInputDialog(getContext());
                }
                // The dialog reports back through the listener set at the end of initListeners,
                // which passes the new value to onTonEdit.
                editDialog.setProduct(cartList.get(position));
                editDialog.show();
            }

            @Override
            public void onDeleteChanged() {
                {
                    // After an item is deleted in the adapter, select-all and totals are
                    // recomputed from cartList.
                    refreshAllSelected();
                    calculateTotals();
                }
            }
        });

        editDialog.setListener((sameGoods, num) -> {
            //监听 数量变化
            onTonEdit(sameGoods, num);
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The fast-click guard applies to every button before dispatch.
        if (ClickGuard.isFastClick()) return;
        if (id == R.id.rightTitle) {
            // Edit mode cannot be entered while the cart is empty.
            if (cartList == null || cartList.size() == 0) return;
            toggleEditMode();
        } else if (id == R.id.topBackBtn) {
            getActivity().finish();
        } else if (id == R.id.allSelectedBtn) {
            toggleAllSelected();
        } else if (id == R.id.payBtn) {
            onPayClick();
        } else if (id == R.id.addShopBtn) {
            Router.getService(RefreshListener.class).onRefresh(getContext());
        }
    }

    // 全选按钮点击
    private void toggleAllSelected() {
        // In edit mode every item takes the box's new state as its deletion mark; otherwise items
        // whose isEffective is "0" are skipped and keep their previous selection, and the rest are
        // set and recorded in the shared map.
        for (ShoppingBean itemBean : cartList) {
            if (editMode) {
                itemBean.setDeleted(allSelectedBtn.isChecked());
            } else {
                // 非编辑模式：只改勾选，不改删除标记
                if (!"0".equals(itemBean.getIsEffective())) {
                    itemBean.setSelected(allSelectedBtn.isChecked());
                    FormatCache.praiseFlags.put(itemBean.getSameGoods(), itemBean.isSelected());
                }
            }
        }
        adapter.notifyDataSetChanged();
        calculateTotals();
    }

    // 批量删除商品
    private void deleteSelected() {
        // Builds a comma list of sameGoods for marked items: A and B marked gives "A,B,", trimmed
        // to "A,B" below; no marked items means no request.
        String s = "";
        for (ShoppingBean itemBean : cartList) {
            if (itemBean.isDeleted()) {
                s += itemBean.getSameGoods() + ",";
            }
        }
        if (TextUtils.isEmpty(s)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("strSameGoods", s.substring(0, s.length() - 1));
        ApiClient.create(ShopApi.class).deleteCartItem(map)
                .compose(ProgressTransformers.ioToMain())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastHelper.show(getContext(), bean.getMsg());
                        // Only a 200 status with a positive result leaves edit mode and reloads;
                        // the server message is shown either way.
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            toggleEditMode();
                            loadCart();
                        }
                    }
                });
    }

    // 进/出 编辑模式
    private void toggleEditMode() {
        // Flipping the mode swaps the labels, hides the totals while deleting, and rechecks
        // select-all against the flag the new mode uses.
        editMode = !editMode;
        rightTitle.setText(editMode ? "完成" : "编辑");
        payBtn.setText(editMode ? "删除" : "结算");
        totalPriceLayout.setVisibility(editMode ? View.GONE : View.VISIBLE);
        syncSelectAllChecked();
        adapter.setEditMode(editMode);
        adapter.notifyDataSetChanged();
    }

    // 同步全选的勾选状态
    private void syncSelectAllChecked() {
        // Unlike refreshAllSelected, an empty list leaves the box unchanged here; otherwise the
        // box ends checked only if no item fails the mode's test.
        if (editMode)
            for (ShoppingBean bean : cartList) {
                if (!bean.isDeleted()) {
                    allSelectedBtn.setChecked(false);
                    break;
                }
                allSelectedBtn.setChecked(true);
            }
        else
            for (ShoppingBean bean : cartList) {
                // Items whose isEffective is "0" are ignored when deciding whether everything is
                // selected.
                if (!bean.isSelected() && !"0".equals(bean.getIsEffective())) {
                    allSelectedBtn.setChecked(false);
                    break;
                }
                allSelectedBtn.setChecked(true);
            }
    }

    //能选而未选时,同步更新未选状态
    private void refreshAllSelected() {
        // Returns at the first item that fails the mode's test; an empty list falls through and
        // checks the box.
        for (ShoppingBean bean : cartList) {
            if (editMode) {
                if (!bean.isDeleted()) {
                    allSelectedBtn.setChecked(false);
                    return;
                }
            } else {
                if (!bean.isSelected() && !"0".equals(bean.getIsEffective())) {
                    allSelectedBtn.setChecked(false);
                    return;
                }
            }
        }
        allSelectedBtn.setChecked(true);
    }

    //底部按钮点击
    private void onPayClick() {
        if (editMode) {
            deleteSelected();
            return;
        }
        //  结算模式：提取已选商品
        ArrayList<ShoppingBean> selected = getSelectedItems();
        // Checkout needs at least one selected item; the selected items go to OrderPayActivity as
        // a parcelable list under "orderList".
        if (selected == null || selected.size() == 0) {
            ToastHelper.show(getContext(), "请先选中产品");
            return;
        }
        Intent intent = new Intent(getContext(), OrderPayActivity.class);
        intent.putParcelableArrayListExtra("orderList", selected);
        getContext().startActivity(intent);
    }

    //拿到已选的商品
    private ArrayList<ShoppingBean> getSelectedItems() {
        ArrayList<ShoppingBean> list = new ArrayList<>();
        for (ShoppingBean bean : cartList) {
            if (bean.isSelected()) {
                list.add(bean);
            }
        }
        return list;
    }

    //显示底部总价：数量+金额
    private void showTotals(String goodstotal, String ton, String total) {
        allPriceTv.setText("￥" + total);
        String str = "共<font color='#FF0000'>" + goodstotal + "</font>种商品,总重<font color='#FF0000'>" + ton + "</font>吨";
        // Html.fromHtml renders the item count and the tonnage in red.
        allCount.setText(Html.fromHtml(str));
    }

    // 重新统计总价总量
    private void calculateTotals() {
        // Sums price times tonnage, and tonnage, over selected items, treating empty strings as 0;
        // price 12.5 with tonnage 2 adds 25.0 and 2, shown as 25.00 and 2.000.
        Double totalTon = 0.0, total = 0.0;
        int goodsCount = 0;
        for (ShoppingBean itemBean : cartList) {
            if (itemBean.isSelected()) {
                total += Double.parseDouble(TextUtils.isEmpty(itemBean.getPrice()) ? "0" : itemBean.getPrice()) * Double.parseDouble(TextUtils.isEmpty(itemBean.getEnterpriseCartTon()) ? "0" : itemBean.getEnterpriseCartTon());
                goodsCount++;
                totalTon += Double.parseDouble(TextUtils.isEmpty(itemBean.getEnterpriseCartTon()) ? "0" : itemBean.getEnterpriseCartTon());
            }
        }
        showTotals(goodsCount + "", tonFormat.format(totalTon), priceFormat.format(total));
    }

    /**
     * Receives the value entered in the tonnage dialog and submits it unchanged.
     */
    private void onTonEdit(String sameGoods, String num) {
        //监听 数量变化
        submitTon(sameGoods, num);
    }

    //确认数量
    private void submitTon(String sameGoods, String tonnage) {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("sameGoods", sameGoods);
        map.put("ton", tonnage);
        // The progress dialog is dismissed in both onError and onSuccess, so it closes whichever
        // way the call ends.
        ProgressDialog progressDialog = DialogUtil.showProgress(getContext(), "正在修改...");
        ApiClient.create(ShopApi.class).updateCartQuantity(map)
                .compose(ProgressTransformers.ioToMain())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismiss(progressDialog);
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        DialogUtil.dismiss(progressDialog);
                        ToastHelper.show(getContext(), bean.getMsg());
                        // A positive result reloads the cart, so the list shows the server's
                        // tonnage rather than the locally computed one.
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            loadCart();
                        }
                    }
                });
    }
    //加载购物车列表
    private void loadCart() {
        ApiClient.create(ShopApi.class).getCartList(memberId)
                .compose(ProgressTransformers.ioToMain())
                .subscribe(new BaseObserver<ShoppingBean>() {
                    @Override
                    public void onSuccess(ShoppingBean bean) {
                        // A 200 status with a positive result but no items shows the empty layout
                        // and clears cartList; any other status only shows the server message.
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            if (bean.getData() == null || bean.getData().getCartList() == null || bean.getData().getCartList().size() == 0) {
                                defaultLayout.setVisibility(View.VISIBLE);
                                shopListLayout.setVisibility(View.GONE);
                                cartList.clear();
                            } else {
                                defaultLayout.setVisibility(View.GONE);
                                shopListLayout.setVisibility(View.VISIBLE);
                                bindCartData(bean.getData());
                            }
                        } else {
                            ToastHelper.show(getContext(), bean.getMsg());
                        }
                    }
                });
    }

    //填充数据到列表  更新adapter
    private void bindCartData(ShoppingBean data) {
        // Replaces the list's contents rather than the list object, keeping the same instance the
        // adapter receives.
        cartList.clear();
        cartList.addAll(data.getCartList());
        for (ShoppingBean itemBean : cartList) {
            // Items with a stored flag get that selection back; other items keep the isSelected
            // value the server sent.
            if (FormatCache.praiseFlags.containsKey(itemBean.getSameGoods())) {
                itemBean.setSelected(FormatCache.praiseFlags.get(itemBean.getSameGoods()));
            }
        }
        adapter.setItems(cartList);
        adapter.notifyDataSetChanged();
        refreshAllSelected();
        calculateTotals();
    }

    // 传 true 时隐藏返回按钮
    public void setTopBackHidden(boolean hidden) {
        // The view field is null before binding and after unbind, so the call does nothing then.
        if (topBackBtn != null) {
            topBackBtn.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on each resume so a change of member is picked up before loadCart refreshes the
        // list.
        memberId = MMKV.defaultMMKV().decodeString("memberID", "0");
        loadCart();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shopping_fragment_layout, container, false);
        // Binding must come before initView, which uses the bound fields.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

}
