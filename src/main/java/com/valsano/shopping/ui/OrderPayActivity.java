/*
 * Order checkout screen: it receives the cart items in the orderList intent extra, shows them with
 * their total price and weight, and lets the user choose delivery or self pickup, an address and
 * an invoice before placing the order. The address and invoice are taken first from the MMKV keys
 * defaultAddress and defaultInvoice. When nothing is stored, the server's first entry is used
 * instead, and AddressListActivity or InvoiceListActivity supply a new choice when the user picks
 * one. onResume re-reads both stored values. onSubmitOrder checks the choices, builds an
 * OrderBean, and on success opens OrderSuccessActivity and finishes with RESULT_OK.
 */
package com.valsano.shopping.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.ClickGuard;
import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ShapeBackGroundRelationView;
import com.valsano.base.component.ShapeBackGroundView;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.shopping.R;
import com.valsano.shopping.model.AddressBean;
import com.valsano.shopping.model.InvoiceBean;
import com.valsano.shopping.model.OrderBean;
import com.valsano.shopping.model.ShoppingBean;

import androidx.annotation.Nullable;

import net.BaseObserver;

import rx.ProgressTransformers;

import app.format.FormatCache;
import app.network2.ApiClient;
import app.shop.ShopApi;
import ui.shopping.OrderAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderPayActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R.id.backImageView)
    public ImageView backImageView;
    @BindView(R.id.topTitle)
    public TextView topTitle;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.peiSongBtn)
    public TextView peiSongBtn;
    @BindView(R.id.selfBtn)
    public TextView selfBtn;
    @BindView(R.id.selfTv)
    public TextView selfTv;
    @BindView(R.id.noAddressLayout)
    public ShapeBackGroundRelationView noAddressLayout;
    @BindView(R.id.selectedAddress)
    public RelativeLayout selectedAddress;
    @BindView(R.id.addressLayout)
    public RelativeLayout addressLayout;
    @BindView(R.id.addressTv)
    public TextView addressTv;
    @BindView(R.id.detailAddressTv)
    public TextView detailAddressTv;
    @BindView(R.id.phoneTv)
    public TextView phoneTv;
    @BindView(R.id.ticketLayout)
    public ShapeBackGroundRelationView ticketLayout;
    @BindView(R.id.radioButtonLayout)
    public ShapeBackGroundView radioButtonLayout;
    @BindView(R.id.orderBtn)
    public ShapeTextView orderBtn;
    @BindView(R.id.productRecycleView)
    public RecyclerView productRecycleView;
    @BindView(R.id.allPriceTv)
    public TextView allPriceTv;
    @BindView(R.id.allCount)
    public TextView allCount;
    @BindView(R.id.invoiceTv)
    public TextView invoiceTv;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;


    /**
     * Delivery mode sent with the order. "1" is set by peiSongBtn and requires an address; "0" is
     * set by selfBtn and sends no address id. It starts as "1", matching the tab backgrounds set
     * in initView.
     */
    private String deliveryType = "1";
    private OrderAdapter productAdapter;
    private MMKV storage;

    private String memberId;
    /**
     * Current address and invoice. showAddress and showInvoice overwrite them, and onSubmitOrder
     * reads them.
     */
    private AddressBean defaultAddress;
    private InvoiceBean invoiceData;
    /**
     * Cart items from the launching intent. onSubmitOrder iterates them, so they must be non-null
     * when an order is placed.
     */
    private ArrayList<ShoppingBean> orderList;

    private void initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        toolbar.setBackgroundResource(R.drawable.order_pay_top_bg_shape);
        backImageView.setImageResource(R.drawable.top_back);
        topTitle.setText("订单结算");
        topTitle.setTextColor(getResources().getColor(R.color.white));
        topBackBtn.setOnClickListener(this);
        selfBtn.setOnClickListener(this);
        peiSongBtn.setOnClickListener(this);
        selectedAddress.setOnClickListener(this);
        ticketLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        orderBtn.setOnClickListener(this);
        // The chosen delivery tab stays transparent, the other one gets the unselected background
        peiSongBtn.setBackgroundResource(R.color.transparent);
        selfBtn.setBackgroundResource(R.drawable.peisong_right_unselected);
        storage = MMKV.defaultMMKV();
        // Falls back to "0" when no member id is stored; the value is used for the address and
        // invoice lookups and the order.
        memberId = storage.decodeString("memberID", "0");
        productAdapter = new OrderAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        productRecycleView.setLayoutManager(layoutManager);
        productRecycleView.setAdapter(productAdapter);

        // Stored choices are read first so that loadAddress and loadInvoice can show them without
        // a request.
        defaultAddress = storage.decodeParcelable("defaultAddress", AddressBean.class);
        invoiceData = storage.decodeParcelable("defaultInvoice", InvoiceBean.class);


        loadAddress();
        loadInvoice();
        // The adapter and the totals both use the list from the intent. freshGoodsSum leaves the
        // totals untouched when the list is null or empty.
        orderList = getIntent().getParcelableArrayListExtra("orderList");
        productAdapter.setOrders(orderList);
        productAdapter.notifyDataSetChanged();
        freshGoodsSum(orderList);

    }

    /**
     * Shows invoiceData when it is set, otherwise asks the server. The same fallback runs when a
     * picker returns no invoice.
     */
    private void loadInvoice() {
        if (invoiceData == null) {
            getDefaultInvoice();
        } else {
            showInvoice(invoiceData);
        }
    }

    private void loadAddress() {
        if (defaultAddress == null) {
            getDefaultAddress();
        } else {
            showAddress(defaultAddress);
        }
    }

    /**
     * Only status 200, a positive result and a non-empty data list count as found. The first entry
     * is shown and becomes defaultAddress in memory, but is not written to MMKV. Any other
     * response or an error shows the empty-address layout.
     */
    private void getDefaultAddress() {
        ApiClient.create(ShopApi.class)
                .getAddress(memberId, "0", "0")
                .compose(ProgressTransformers.withProgressText(this, ""))
                .subscribe(new BaseObserver<AddressBean>() {

                    @Override
                    public void onSuccess(AddressBean addressBean) {
                        if (addressBean.getStatuscode() == 200 && Integer.parseInt(addressBean.getResult()) > 0 && addressBean.getData() != null && addressBean.getData().size() > 0) {
                            showAddress(addressBean.getData().get(0));
                        } else {
                            noAddressLayout.setVisibility(View.VISIBLE);
                            addressLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        noAddressLayout.setVisibility(View.VISIBLE);
                        addressLayout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Follows the same rule as getDefaultAddress. Without an invoice, the text becomes a prompt in
     * the peisong_address_text color and invoiceData keeps its previous value.
     */
    private void getDefaultInvoice() {
        ApiClient
                .create(ShopApi.class)
                .getInvoice(memberId, "1", "0")
                .compose(ProgressTransformers.withProgressText(this, ""))
                .subscribe(new BaseObserver<InvoiceBean>() {
                    @Override
                    public void onSuccess(InvoiceBean invoiceBean) {
                        if (invoiceBean.getStatuscode() == 200 && Integer.parseInt(invoiceBean.getResult()) > 0 && invoiceBean.getData() != null && invoiceBean.getData().size() > 0) {
                            showInvoice(invoiceBean.getData().get(0));
                        } else {
                            invoiceTv.setText("填写发票地址");
                            invoiceTv.setTextColor(getResources().getColor(R.color.peisong_address_text));
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        invoiceTv.setText("填写发票地址");
                        invoiceTv.setTextColor(getResources().getColor(R.color.peisong_address_text));
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 and 10002 match the request codes used by onChooseAddress and onChooseTicket. A
        // missing extra leaves the field null, so loadAddress or loadInvoice then falls back to
        // the server.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10001) {
                defaultAddress = data.getParcelableExtra("addressBean");
                loadAddress();
            } else if (requestCode == 10002) {
                invoiceData = data.getParcelableExtra("invoiceBean");
                loadInvoice();
            }
        }
    }

    @Override
    public void onClick(View v) {

        if (ClickGuard.isFastClick()) {
            return;
        }
        int id = v.getId();

        if (id == R.id.topBackBtn) {
            finish();
            return;
        }

        // Switching to delivery shows the address card if an address is known. Otherwise it shows
        // the empty layout together with selectedAddress, so an address can be picked.
        if (id == R.id.peiSongBtn) {
            deliveryType = "1";
            peiSongBtn.setBackgroundResource(R.color.transparent);
            selfBtn.setBackgroundResource(R.drawable.peisong_right_unselected);
            selfTv.setVisibility(View.GONE);
            if (defaultAddress != null) {
                addressLayout.setVisibility(View.VISIBLE);
                noAddressLayout.setVisibility(View.GONE);
                selectedAddress.setVisibility(View.GONE);
            } else {
                addressLayout.setVisibility(View.GONE);
                noAddressLayout.setVisibility(View.VISIBLE);
                selectedAddress.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.selfBtn) {
            // Self pickup hides every address view and shows selfTv. defaultAddress is kept, so
            // switching back to delivery shows it again.
            deliveryType = "0";
            selfBtn.setBackgroundResource(R.color.transparent);
            peiSongBtn.setBackgroundResource(R.drawable.peisong_left_unselected);
            noAddressLayout.setVisibility(View.VISIBLE);
            selfTv.setVisibility(View.VISIBLE);
            selectedAddress.setVisibility(View.GONE);
            addressLayout.setVisibility(View.GONE);
        } else if (id == R.id.selectedAddress) {
            onChooseAddress();
        } else if (id == R.id.ticketLayout) {
            onChooseTicket();
        } else if (id == R.id.addressLayout) {
            onChooseAddress();
        } else if (id == R.id.orderBtn) {
            onSubmitOrder();
        }
    }

    private void onSubmitOrder() {
        // The address is only checked in delivery mode; the invoice check below applies to both
        // modes.
        if ("1".equals(deliveryType)) {
            if (defaultAddress == null || TextUtils.isEmpty(defaultAddress.getEnterPriseAddressId())) {
                ToastHelper.show(this, "请选择地址");
                return;
            }
        }
        if (invoiceData == null || TextUtils.isEmpty(invoiceData.getInvoiceId())) {
            ToastHelper.show(this, "请选择发票");
            return;
        }

        OrderBean orderBean = new OrderBean();
        orderBean.setMemberId(memberId);
        List<OrderBean> carts = new ArrayList<>();
        // Each cart item becomes one entry carrying only its sameGoods value and its ton amount as
        // buyTon; the price is not sent.
        for (ShoppingBean bean : orderList) {
            OrderBean order = new OrderBean();
            order.setSameGoods(bean.getSameGoods());
            order.setBuyTon(bean.getEnterpriseCartTon());
            carts.add(order);
        }
        orderBean.setCartDataList(carts);

        if ("1".equals(deliveryType)) {
            orderBean.setAddressId(defaultAddress.getEnterPriseAddressId());
        }
        orderBean.setInvoiceId(invoiceData.getInvoiceId());
        orderBean.setDeliveryType(deliveryType);

        ApiClient.create(ShopApi.class)
                .createOrder(orderBean)
                .compose(ProgressTransformers.ioToMain())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // The server message is toasted for every response. Only status 200 with a
                        // positive result opens OrderSuccessActivity, sets RESULT_OK for the
                        // caller and closes this screen.
                        ToastHelper.show(OrderPayActivity.this, bean.getMsg());
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            Intent intent = new Intent(OrderPayActivity.this, OrderSuccessActivity.class);
                            startActivity(intent);
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });

    }

    /**
     * Stores data as the current address and swaps in the address card. The phone line is empty
     * when linker is empty, even if a mobile exists. For linker "A" and mobile "123" it reads "A
     * 123", with three spaces.
     */
    private void showAddress(AddressBean data) {
        defaultAddress = data;
        noAddressLayout.setVisibility(View.GONE);
        addressLayout.setVisibility(View.VISIBLE);
        addressTv.setText(TextUtils.isEmpty(data.getCodeName()) ? "" : data.getCodeName());
        detailAddressTv.setText(TextUtils.isEmpty(data.getAddress()) ? "" : data.getAddress());
        phoneTv.setText(TextUtils.isEmpty(data.getLinker()) ? "" : (data.getLinker() + "   " + (TextUtils.isEmpty(data.getMobile()) ? "" : data.getMobile())));
    }

    private void showInvoice(InvoiceBean data) {
        invoiceData = data;
        // getInvoiceInfo is shown as it is, and the orange color separates a chosen invoice from
        // the prompt color used when none is found.
        invoiceTv.setText(data.getInvoiceInfo());
        invoiceTv.setTextColor(getResources().getColor(R.color.orange));
    }

    private void onChooseTicket() {
        Intent intent = new Intent(this, InvoiceListActivity.class);
        // The result arrives in onActivityResult under 10002, with an invoiceBean extra.
        startActivityForResult(intent, 10002);
    }

    private void onChooseAddress() {
        Intent intent = new Intent(this, AddressListActivity.class);
        // The result arrives in onActivityResult under 10001, with an addressBean extra.
        startActivityForResult(intent, 10001);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_pay_layout);
        // Views must be bound before initView, which uses them straight away.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Total price is the sum of price times tons for each item, and weight is the sum of tons,
     * with empty strings read as 0. For items (price 100, 2.5 t) and (price 50, 1 t), totalPrice
     * is 250 + 50 = 300 and weight is 3.5. A non-empty string that is not a number makes
     * parseDouble throw.
     */
    private void freshGoodsSum(ArrayList<ShoppingBean> data) {
        if (data == null || data.size() == 0) {
            return;
        }

        Double totalPrice = 0.00;
        Double weight = 0.00;

        for (ShoppingBean bean : data) {
            totalPrice = totalPrice + Double.parseDouble(TextUtils.isEmpty(bean.getPrice()) ? "0" : bean.getPrice()) * Double.parseDouble(TextUtils.isEmpty(bean.getEnterpriseCartTon()) ? "0" : bean.getEnterpriseCartTon());
            weight = weight + Double.parseDouble(TextUtils.isEmpty(bean.getEnterpriseCartTon()) ? "0" : bean.getEnterpriseCartTon());
        }
        allPriceTv.setText("￥" + FormatCache.twoDecimalFormat.format(totalPrice));
        // The item count and the weight are wrapped in red font tags and rendered through
        // Html.fromHtml; with two items the count shows 2.
        String varietyText = "共<font color=\'#FF0000\'>" + data.size() + "</font>种商品,总重<font color=\'#FF0000\'>" + FormatCache.threeDecimalFormat.format(weight) + "</font>吨";
        allCount.setText(Html.fromHtml(varietyText));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads both values from storage on every resume, including right after onCreate and
        // after onActivityResult, replacing the choices held in memory. The views are refreshed
        // only when the stored invoice has no info or the stored address has no id; otherwise they
        // are left as they are.
        defaultAddress = MMKV.defaultMMKV().decodeParcelable("defaultAddress", AddressBean.class);
        invoiceData = MMKV.defaultMMKV().decodeParcelable("defaultInvoice", InvoiceBean.class);
        if (invoiceData == null || TextUtils.isEmpty(invoiceData.getInvoiceInfo())) {
            loadInvoice();
        }
        if (defaultAddress == null || TextUtils.isEmpty(defaultAddress.getEnterPriseAddressId())) {
            loadAddress();
        }

    }
}
