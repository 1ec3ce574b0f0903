/*
 * Runs a two-step order confirmation. On creation it reads the priceId extra, fetches that
 * product's detail and fills the price and delivery views. Each edit to the tonnage field
 * recomputes the total. The firstStep flag is shared by confirmOrder, handleBack and
 * showFirstStep. The first valid press of tv_ok swaps layout_ensure1 for layout_ensure2, and the
 * second press submits the order. Back on step two returns to step one instead of closing.
 * Submission needs a member id stored in MMKV. A successful order hands off through the routed
 * PermissionListener and finishes the screen.
 */
package com.valsano.home.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import router.Router;

import app.network2.ApiClient;
import app.network2.EmptyUtils;

import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.R2;
import com.valsano.home.model.CreateOrderBean;
import com.valsano.home.model.GetProductDetailBean;
import com.valsano.home.util.CallUtils;

import net.BaseObserver;

import rx.ProgressTransformers;

import ui.callback.PermissionListener;
import ui.callback.UpdateCheckListener;

import customer.CustomerServiceApi;

import java.text.NumberFormat;

/**
 * 订单确认
 */

public class EnsureOrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * True while layout_ensure1 is showing. It decides whether tv_ok only advances or also
     * submits, and whether back closes the screen or returns to step one.
     */
    private boolean firstStep = true;
    /**
     * Created on the first submission and reused for later ones, so every field that matters is
     * set again before each request.
     */
    private CreateOrderBean orderBean;
    /**
     * Set from the "priceId" extra in initData. It is used for the detail request, the order, and
     * the service screen, where it is sent as "productId".
     */
    public String priceId = "";
    /**
     * Read again from MMKV on every submission, so logging in while this screen is open is picked
     * up.
     */
    public String memberId = "";
    /**
     * Full delivery line built in showProductDetail and shown in tv_location.
     */
    public String deliveryInfo;
    /**
     * These views are assigned by ButterKnife.bind in onCreate. They are null before that call and
     * after the binder's unbind.
     */
    @BindView(R2.id.topTitle)
    public TextView topTitle;
    @BindView(R2.id.tv_ok)
    public TextView tv_ok;
    @BindView(R2.id.tv_data)
    public TextView tv_data;
    @BindView(R2.id.tv_end_location)
    public TextView tv_end_location;
    @BindView(R2.id.tv_money)
    public TextView tv_money;
    @BindView(R2.id.tv_around_city)
    public TextView tv_around_city;
    @BindView(R2.id.tv_location)
    public TextView tv_location;
    @BindView(R2.id.tv_location_select)
    public TextView tv_location_select;
    @BindView(R2.id.tv_price)
    public TextView tv_price;
    @BindView(R2.id.tv_price_2)
    public TextView tv_price_2;
    @BindView(R2.id.tv_total_ton)
    public TextView tv_total_ton;
    @BindView(R2.id.tv_price_total)
    public TextView tv_price_total;
    @BindView(R2.id.tv_weight)
    public TextView tv_weight;
    @BindView(R2.id.et_count)
    public EditText et_count;
    @BindView(R2.id.topBackBtn)
    public View topBackBtn;
    @BindView(R2.id.layout_ensure1)
    public View layout_ensure1;
    @BindView(R2.id.layout_ensure2)
    public View layout_ensure2;
    @BindView(R2.id.backImageView)
    public ImageView backImageView;
    @BindView(R2.id.iv_service)
    public ImageView iv_service;
    /**
     * Created on the first call to call() and reused afterwards.
     */
    private CallUtils callUtils;

    /**
     * Builds the order from the bound views and sends it. With no member id, or the id "0", it
     * prompts for login instead of sending.
     */
    private void submitOrder(){
        memberId = MMKV.defaultMMKV().decodeString("memberID");
        if(TextUtils.isEmpty(memberId)||memberId.equals("0")){//如果未登录

            toLoginActivity();

        }else {

            // Lazily created. Because the same bean is reused, the fields below overwrite the
            // values from any earlier attempt.
            if (orderBean == null)
                orderBean = new CreateOrderBean();
            orderBean.setPriceId(priceId);
            orderBean.setMemberId(memberId);
            // Sends the raw text of et_count. confirmOrder only checks that the text is non-empty
            // before a submission can happen.
            orderBean.setTotalTon(et_count.getText().toString());
            // Cleared first because the bean is reused. It stays empty unless the user revealed
            // the area selector and it holds text.
            orderBean.setNearbyDeliveryArea("");
            if (!TextUtils.isEmpty(tv_location_select.getText().toString())) {
                orderBean.setNearbyDeliveryArea(tv_location_select.getText().toString());
            }
            // ProgressTransformers shows a progress dialog for the call. The response arrives in
            // the BaseObserver below.
            ApiClient.create(CustomerServiceApi.class).createOrder(orderBean)
                    .compose(ProgressTransformers.withProgressText(this,""))
                    .subscribe(new BaseObserver<BaseBean>() {

                        @Override
                        public void onError(Throwable error) {
                            super.onError(error);
                        }

                        @Override
                        public void onSuccess(BaseBean value) {
                            // Status 200 shows the server message, but the screen leaves only when
                            // result parses to a positive integer. Any other status just shows the
                            // message, so the user stays on step two and can press again.
                            if (value.getStatuscode() == 200) {
                                ToastHelper.show(EnsureOrderActivity.this, value.getMsg() + "");
                                if (Integer.parseInt(value.getResult()) > 0) {

                                    openOrderPage();
                                }
                            }else {
                                ToastHelper.show(EnsureOrderActivity.this, value.getMsg() + "");
                            }
                        }
                    });
        }
    }
    /**
     * Shared by the system back key and both toolbar back views, so all three behave the same on
     * each step.
     */
    private void handleBack() {
        if (firstStep) {
            finish();
        } else {
            showFirstStep();
        }
    }

    /**
     * Fills the price and delivery views from the detail response. tv_price keeps the bare number,
     * and updateTotalPrice later reads it back and multiplies by the entered tonnage.
     */
    private void showProductDetail(GetProductDetailBean valueBean) {
        GetProductDetailBean.DataBean value=valueBean.getData();
        String deliveryArea = value.getDeliveryArea();//交货地
        String productArea = value.getProductArea();
        String pm = value.getPm();
        String cz = value.getCz();
        String price = "" + value.getPrice();
        String totalTon = "" + value.getTotalTon();
        String height=value.getHeight();

        deliveryInfo="交货地:" + deliveryArea + " " + productArea + " " + pm + " " + cz + " " + height + "米";
        tv_location.setText(deliveryInfo);
        tv_data.setText(pm + " " + cz+" "+height);
        // Pads a price with no decimal point, so "3500" becomes "3500.00". A three-zero fraction
        // such as "12.000" is cut to "12.00". Other fractions are left as they are.
        if (!price.contains(".")) price += ".00";
        if (price.contains(".000")) price = price.replace(".000", ".00");

        tv_price_2.setText(price + "元/吨");
        tv_end_location.setText("交货地:" + deliveryArea);
        // Left without a unit because updateTotalPrice parses this text with Double.parseDouble.
        tv_price.setText(price);
        tv_weight.setText(totalTon);
    }

    /**
     * Handles the result of request 10001. A null intent or an empty "provinceandcity" extra
     * leaves the previous selection in place.
     */
    private void onCityPicked(Intent data) {
        if (data == null)
            return;
        if (!EmptyUtils.isEmptyString(data.getStringExtra("provinceandcity")))
            tv_location_select.setText(data.getStringExtra("provinceandcity"));
    }

    /**
     * An empty quantity only shows a toast and changes no state. Otherwise step two is shown. The
     * submission happens only when the flag was already false, meaning on the second valid press.
     */
    private void confirmOrder() {
        if (EmptyUtils.isEmptyString("" + et_count.getText().toString())) {
            ToastHelper.show(this, "请先输入订购数量");
        } else {
            layout_ensure1.setVisibility(View.GONE);
            layout_ensure2.setVisibility(View.VISIBLE);

            // The flag is checked before it is cleared, so the first press never submits.
            if (!firstStep) {
                submitOrder();
            }

            firstStep = false;
        }
    }

    /**
     * Both tv_around_city and tv_location_select call this. It only reveals the selector and never
     * hides it.
     */
    private void showLocationSelect() {
        if (tv_location_select.getVisibility() == View.GONE) {
            tv_location_select.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also restores the flag, so the next tv_ok press advances again rather than submitting.
     */
    private void showFirstStep() {
        layout_ensure1.setVisibility(View.VISIBLE);
        layout_ensure2.setVisibility(View.GONE);
        firstStep = true;
    }

    /**
     * Called with the full field text on every change. An empty text zeroes both totals.
     * Unparsable or non-positive text counts as 0 tons. Example: "2.5" with tv_price "3500.00"
     * gives 8750, which formats as "8750" and becomes "8750.00".
     */
    private void updateTotalPrice(String total) {
        // The label echoes the raw input, including an empty string, before any validation.
        tv_total_ton.setText("合计" + total + "吨   总金额：");
        if (EmptyUtils.isEmptyString(total)) {
            tv_price_total.setText("0.00");
            tv_money.setText("0.00");
            return;
        }
        double count = 0.0;
        double price = 0.0;
        double parsed;
        try {
            parsed = Double.parseDouble(total);
        } catch (NumberFormatException e) {
            parsed = 0.0;
        }
        if (parsed > 0)
            count = parsed;

        // Grouping is turned off so 12000 prints as "12000", not "12,000". The default instance
        // keeps at most three fraction digits, so 0.001 × 3500 prints "3.5".
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setGroupingUsed(false);

        price = count * Double.parseDouble(tv_price.getText().toString());
        String priceString = "" + numberFormat.format(price); //格式化
        if (!priceString.contains("."))
            priceString += ".00";
        if (priceString.contains(".000"))
            priceString = priceString.replace(".000", ".00");

        tv_money.setText(priceString);
        tv_price_total.setText(priceString + "元");
    }

    /**
     * Delegates to whatever implements the routed PermissionListener, passing 0, then closes this
     * screen.
     */
    private void openOrderPage(){
        Router.get(PermissionListener.class).onPermissionResult(this,0);
        finish();
    }


    /**
     * Passes priceId under the key "productId".
     */
    private void openService() {
        Intent intent = new Intent(this, ServiceOnlineActivity.class);
        intent.putExtra("productId", priceId);
        startActivity(intent);
    }

    /**
     * 拨打电话
     *
     * */
    private void call(){
        // Lazily created and then kept for repeat calls.
        if (callUtils==null)
            callUtils=new CallUtils(this);
        callUtils.call("400-000-0000");
    }
    /**
     * Reads priceId, then requests the product detail. Views are filled only on status 200 with a
     * positive result. Errors go to BaseObserver and are also logged.
     */
    private void initData() {
        if (getIntent()!=null)
        priceId = getIntent().getStringExtra("priceId");

        ApiClient.create(CustomerServiceApi.class).getProductDetail(priceId + "")
                .compose(ProgressTransformers.withProgressText(this,""))
                .subscribe(new BaseObserver<GetProductDetailBean>() {

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        Log.e("=======", "EnsureOrderActivity.initData.onError: "+error.toString() );
                    }

                    @Override
                    public void onSuccess(GetProductDetailBean value) {
                        if (value.getStatuscode() == 200) {
                            if (Integer.parseInt(value.getResult()) > 0)
                                showProductDetail(value);
                        }

                    }
                });
    }


    /**
     * Registers this activity as the click handler for every interactive view. It also hooks the
     * tonnage field so totals follow each keystroke.
     */
    private void initView() {
        topTitle.setText("订单确认");
        ImmersionBar.setTitleBar(this,toolbar);
        ImmersionBar.with(this).init();
        iv_service.setVisibility(View.VISIBLE);
        tv_location_select.setOnClickListener(this);
        tv_around_city.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        iv_service.setOnClickListener(this);
        topBackBtn.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        // Only onTextChanged does work, and it passes the whole current text rather than the
        // changed range.
        et_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateTotalPrice(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shows the login prompt and hands control to the routed UpdateCheckListener.
     */
    private void toLoginActivity(){
        ToastHelper.show(this,"请先登录");
        Router.get(UpdateCheckListener.class).onUpdateCheck(this);
    }

    /**
     * Request 10001 is routed whatever the result code. onCityPicked copes with a null intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10001:
                onCityPicked(data);
                break;
        }
    }

    /**
     * Replaces the default finish so that back on step two returns to step one.
     */
    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * tv_around_city and tv_location_select do the same thing: both reveal the area selector.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.backImageView
                || id == R.id.topBackBtn) {
            handleBack();
        } else if (id == R.id.tv_ok) {
            confirmOrder();
        } else if (id == R.id.iv_service) {
            openService();
        } else if (id == R.id.tv_around_city) {
            showLocationSelect();
        } else if (id == R.id.tv_location_select) {
            showLocationSelect();
        }

    }

    /**
     * The layout must be set before binding, and binding must happen before initView touches the
     * views. initData runs last, so its asynchronous result finds the views ready.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ensure_order);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    /**
     * Places the call only when the CallUtils permission request came back with its first
     * permission granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode==CallUtils.REQUEST_CALL_PHONE_PERMISSION&&grantResults.length>0&&grantResults[0]== PackageManager.PERMISSION_GRANTED){
            //如果是电话请求
            call();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
