/*
 * Shows a screen where the user leaves a name and phone number so customer service can call back
 * about a product. onCreate sets the layout, binds the views through ButterKnife and then runs
 * initView. initView hides the service icon, wires the click listeners and reads the product id
 * from the launching intent. It also prefills the name and phone fields from MMKV storage. Tapping
 * the confirm view runs submitService, which fills one reusable request bean and posts it through
 * CustomerServiceApi behind a progress dialog, then shows a toast with the result.
 */
package com.valsano.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.model.AddCustomerServiceBean;

import net.BaseObserver;

import rx.ProgressTransformers;

import app.network2.ApiClient;

import customer.CustomerServiceApi;

/**
 * 在线客服
 */
public class ServiceOnlineActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are filled by ServiceOnlineActivity_ViewBinding when ButterKnife.bind runs, and
     * they stay null until then.
     */
    @BindView(R.id.topTitle)
    public TextView topTitle;
    @BindView(R.id.tv_ok)
    public TextView tv_ok;
    @BindView(R.id.et_name)
    public EditText et_name;
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.topBackBtn)
    public View topBackBtn;
    @BindView(R.id.backImageView)
    public ImageView backImageView;
    @BindView(R.id.iv_service)
    public ImageView iv_service;

    /**
     * Read from the intent extra "productId"; it is null if the launching intent did not set it.
     */
    public String productId;
    /**
     * Created on the first submit and reused by every later submit from this screen.
     */
    public AddCustomerServiceBean customerServiceBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_online);
        // Binding must come after setContentView, because the views are looked up in the window,
        // and before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topTitle.setText("在线客服");
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).init();

        // The service icon is hidden on this screen.
        iv_service.setVisibility(View.GONE);

        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).init();

        tv_ok.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        topBackBtn.setOnClickListener(this);
        productId = getIntent().getStringExtra("productId");
        MMKV mmkv = MMKV.defaultMMKV();
        // A missing or empty stored value leaves the field with its layout default. The value is
        // read twice, once for the check and once to set the text.
        if (!TextUtils.isEmpty(mmkv.decodeString("fullName"))) {
            et_name.setText(mmkv.decodeString("fullName"));
        }
        if (!TextUtils.isEmpty(mmkv.decodeString("mobile"))) {
            et_phone.setText(mmkv.decodeString("mobile"));
        }
    }

    @Override
    public void onClick(View v) {
        // Both back views simply close the screen; ids not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.backImageView:
            case R.id.topBackBtn:
                finish();
                break;
            case R.id.tv_ok:
                submitService();
                break;
        }
    }


    private void submitService() {
        MMKV mmkv = MMKV.defaultMMKV();
        //增加留言
        if (customerServiceBean == null) {
            customerServiceBean = new AddCustomerServiceBean();
            customerServiceBean.setProductId(productId);
            customerServiceBean.setMemberId(mmkv.decodeString("memberID"));
        }
        // Name and phone are re-read on every submit and sent as typed; empty text is not rejected
        // here.
        customerServiceBean.setName(et_name.getText().toString());
        customerServiceBean.setPhone(et_phone.getText().toString());

        // The progress transformer shows a dialog with empty text while the request is in flight.
        ApiClient.create(CustomerServiceApi.class).addCustomerService(customerServiceBean)
                .compose(ProgressTransformers.withProgressText(this, ""))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable t) {
                        // The base observer's error handling runs first, then the error is logged;
                        // no toast is shown on failure.
                        super.onError(t);
                        Log.e("===========", "ServiceOnlineActivity.callService.onError: " + t.toString());
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Only status code 200 counts as success; any other code shows the
                        // server's message instead.
                        if (baseBean.getStatuscode() == 200) {
                            ToastHelper.show(ServiceOnlineActivity.this, "提交成功，稍后会有人工客服与您联系");
                        } else {
                            // Appending "" turns a null message into the text "null" rather than
                            // passing null to the toast.
                            ToastHelper.show(ServiceOnlineActivity.this, baseBean.getMsg() + "");
                        }
                    }
                });
    }

    /**
     * 打开消息界面
     */
    private void openMessageActivity() {
        Intent intent = new Intent(this, MessageActivity.class);
        startActivity(intent);
    }
}
