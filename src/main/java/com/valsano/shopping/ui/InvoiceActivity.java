/*
 * Form screen for adding, editing or deleting a special VAT invoice profile: company, taxpayer
 * number, registered address and phone, bank, account, recipient and delivery address. An
 * InvoiceBean passed as the "invoiceBean" extra puts the screen in edit mode, which fills the
 * fields and shows the delete action in rightTitle. submitInvoice checks every field in order,
 * posts one InvoiceBean through ShopApi.saveInvoice, then on success caches it as "defaultInvoice"
 * in MMKV and closes. deleteInvoice removes the record on the server, empties the form and drops
 * the cached default if it matches. memberId and companyId are read from MMKV once and sent with
 * each request.
 */
package com.valsano.shopping.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.ClickGuard;
import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.shopping.R;
import com.valsano.shopping.model.InvoiceBean;

import rx.ProgressTransformers;

import java.util.HashMap;
import java.util.Map;

import app.shop.ShopApi;

import app.network2.ApiClient;

import net.BaseObserver;

public class InvoiceActivity extends BaseActivity implements View.OnClickListener{//增值税专用发票

    @BindView(3046)
    public Toolbar toolbar;
    @BindView(2573)
    public ImageView backImageView;
    @BindView(3052)
    public TextView topTitle;
    @BindView(3049)
    public FrameLayout topBackBtn;
    @BindView(2615)
    public AppCompatEditText companyEdit;
    @BindView(2723)
    public AppCompatEditText invoiceFaxNoEdit;
    @BindView(2904)
    public AppCompatEditText registerAddress;
    @BindView(2905)
    public AppCompatEditText registerTel;
    @BindView(2575)
    public AppCompatEditText bankName;
    @BindView(2722)
    public AppCompatEditText invoiceAccountNo;
    @BindView(2724)
    public AppCompatEditText invoiceName;
    @BindView(2725)
    public AppCompatEditText invoiceTel;
    @BindView(2648)
    public AppCompatEditText detailAddress;
    @BindView(2845)
    public ShapeTextView okBtn;
    @BindView(2910)
    public TextView rightTitle;

    //单位id
    private String companyId;
    //用户id
    private String memberId;
    /**
     * Invoice being edited, or null for a new entry. After a successful delete it becomes an empty
     * InvoiceBean and is no longer null.
     */
    private InvoiceBean invoice;
    private MMKV mmkv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_add_layout);
        ButterKnife.bind(this);
        initView();
    }

    //初始化View
    private void initView() {
        ImmersionBar.setTitleBar(this,toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        toolbar.setBackgroundResource(R.color.white);
        backImageView.setImageResource(R.drawable.top_back_pic);
        topBackBtn.setOnClickListener(this);
        rightTitle.setOnClickListener(this);
        okBtn.setOnClickListener(this);

        topTitle.setText("增值税专用发票");
        rightTitle.setText("删除");
        mmkv = MMKV.defaultMMKV();
        // Both ids default to "0" when nothing is stored.
        memberId = mmkv.decodeString("memberID","0");
        companyId = mmkv.decodeString("companyID","0");
        invoice = getIntent().getParcelableExtra("invoiceBean");
        // Without the extra, the screen starts blank and hides the delete action, since there is
        // no invoice id to delete.
        if (invoice != null){
            initData();
            rightTitle.setVisibility(View.VISIBLE);
        } else
            rightTitle.setVisibility(View.GONE);
    }

    //给布局上的控件赋值
    private void initData() {
        // Each field shows "" when its getter returns null or empty. This is how the same method
        // clears the form when invoice is a fresh InvoiceBean.
        companyEdit.setText(TextUtils.isEmpty(invoice.getInvoiceInfo()) ? "" : invoice.getInvoiceInfo());
        invoiceFaxNoEdit.setText(TextUtils.isEmpty(invoice.getInvoiceFaxNo()) ? "" : invoice.getInvoiceFaxNo());
        registerAddress.setText(TextUtils.isEmpty(invoice.getInvoiceRegAddress()) ? "" : invoice.getInvoiceRegAddress());
        registerTel.setText(TextUtils.isEmpty(invoice.getInvoiceRegTel()) ? "" : invoice.getInvoiceRegTel());
        bankName.setText(TextUtils.isEmpty(invoice.getInvoiceBankName()) ? "" : invoice.getInvoiceBankName());
        invoiceAccountNo.setText(TextUtils.isEmpty(invoice.getInvoiceAccountNo()) ? "" : invoice.getInvoiceAccountNo());
        invoiceName.setText(TextUtils.isEmpty(invoice.getInvoiceName()) ? "" : invoice.getInvoiceName());
        invoiceTel.setText(TextUtils.isEmpty(invoice.getInvoiceTel()) ? "" : invoice.getInvoiceTel());
        detailAddress.setText(TextUtils.isEmpty(invoice.getInvoiceAddress()) ? "" : invoice.getInvoiceAddress());
    }

    //点击事件
    @Override
    public void onClick(View v) {
        // Every click is first passed to ClickGuard.isFastClick. When it returns true, the click
        // is ignored for all three buttons.
        if (ClickGuard.isFastClick())
            return;
        if(v.getId() == R.id.topBackBtn)
            finish();
        else if (v.getId() == R.id.okBtn)
            submitInvoice();
        else if (v.getId() == R.id.rightTitle)
            deleteInvoice(invoice.getInvoiceId());
    }

    /**
     * 删除发票信息
     */
    private void deleteInvoice(String invoiceId) {
        Map<String,String> map = new HashMap<>();
        map.put("invoiceId", invoiceId);
        map.put("memberId", memberId);
        // invoiceType "1" is the same type that submitInvoice sets on saved invoices.
        map.put("invoiceType", "1");
        ApiClient.create(ShopApi.class).deleteInvoice(map)
                .compose(ProgressTransformers.withProgressText(this,""))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastHelper.show(InvoiceActivity.this,bean.getMsg());
                        // Success needs statuscode 200 and a result that parses above zero. The
                        // form is then reset from an empty InvoiceBean and the delete action is
                        // hidden, leaving the screen open for entering a new invoice.
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0){
                            invoice = new InvoiceBean();
                            initData();
                            rightTitle.setVisibility(View.GONE);
                            // The cached default is removed only when its invoiceId equals the
                            // deleted one.
                            InvoiceBean defaultInvoice = mmkv.decodeParcelable("defaultInvoice", InvoiceBean.class);
                            if (defaultInvoice != null && invoiceId.equals(defaultInvoice.getInvoiceId()))
                                mmkv.removeValueForKey("defaultInvoice");
                        }
                    }
                });
    }

    /**
     * 提交发票信息
     */
    private void submitInvoice() {
        // Fields are checked top to bottom, and only the first empty one is reported. For example,
        // with company and bank name both blank, only the company prompt shows. Nothing is sent
        // until all nine are filled.
        if (TextUtils.isEmpty(companyEdit.getText().toString()))
            ToastHelper.show(this,"请填写单位名称");
        else if (TextUtils.isEmpty(invoiceFaxNoEdit.getText().toString()))
            ToastHelper.show(this,"请填写纳税人识别号");
        else if (TextUtils.isEmpty(registerAddress.getText().toString()))
            ToastHelper.show(this,"请填写注册地址");
        else if (TextUtils.isEmpty(registerTel.getText().toString()))
            ToastHelper.show(this,"请填写注册电话");
        else if (TextUtils.isEmpty(bankName.getText().toString()))
            ToastHelper.show(this,"请输入开户银行");
        else if (TextUtils.isEmpty(invoiceAccountNo.getText().toString()))
            ToastHelper.show(this,"请输入银行账号");
        else if (TextUtils.isEmpty(invoiceName.getText().toString()))
            ToastHelper.show(this,"请填写收票人姓名");
        else if (TextUtils.isEmpty(invoiceTel.getText().toString()))
            ToastHelper.show(this,"请填写收票人手机号");
        else if (TextUtils.isEmpty(detailAddress.getText().toString()))
            ToastHelper.show(this,"请输入街道等具体位置");
        else {
            InvoiceBean invoiceBean = new InvoiceBean();
            invoiceBean.setInvoiceInfo(companyEdit.getText().toString());
            invoiceBean.setInvoiceFaxNo(invoiceFaxNoEdit.getText().toString());
            invoiceBean.setInvoiceRegAddress(registerAddress.getText().toString());
            invoiceBean.setInvoiceRegTel(registerTel.getText().toString());
            invoiceBean.setInvoiceBankName(bankName.getText().toString());
            invoiceBean.setInvoiceAccountNo(invoiceAccountNo.getText().toString());
            invoiceBean.setInvoiceName(invoiceName.getText().toString());
            invoiceBean.setInvoiceTel(invoiceTel.getText().toString());
            invoiceBean.setInvoiceAddress(detailAddress.getText().toString());
            invoiceBean.setEpId(companyId);
            invoiceBean.setMemberId(memberId);
            invoiceBean.setInvoiceType("1");
            // The existing invoiceId is copied onto the request only in edit mode. For a new entry
            // the id is left unset.
            if (invoice != null) {
                invoiceBean.setInvoiceId(invoice.getInvoiceId());
            }
            ApiClient.create(ShopApi.class).saveInvoice(invoiceBean)
                    .compose(ProgressTransformers.ioToMain())
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean) {
                            ToastHelper.show(InvoiceActivity.this,bean.getMsg());
                            if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0){
                                // The bean just built from the form is cached as the default
                                // invoice, not a copy returned by the server, so its id is only
                                // the one copied in edit mode.
                                MMKV.defaultMMKV().encode("defaultInvoice", invoiceBean);
                                finish();
                            }
                        }
                    });
        }
    }
}
