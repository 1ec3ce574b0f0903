/*
 * Shows the member's invoices in a list and lets the user delete one or open InvoiceActivity to
 * add one. onCreate binds the views and runs initView, which reads the member id from MMKV and
 * wires the adapter, the confirm dialog and their listeners. onResume then loads the list, so it
 * is refreshed on first start and on every return. A delete runs from the adapter listener to the
 * dialog to deleteInvoice, and a successful delete reloads the list and clears the stored default
 * invoice when it matches.
 */
package com.valsano.shopping.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.valsano.base.ui.BaseActivity;
import com.valsano.shopping.R;
import com.valsano.shopping.model.InvoiceBean;

import androidx.annotation.Nullable;

import net.BaseObserver;

import rx.ProgressTransformers;

import app.shop.ShopApi;
import app.network2.ApiClient;
import app.shopping.dialog.DeleteAddressDialog;
import ui.shopping.InvoiceAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.addInvoiceBtn)
    public ShapeTextView addInvoiceBtn;

    @BindView(R.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R.id.backImageView)
    public ImageView backImageView;
    @BindView(R.id.topTitle)
    public TextView topTitle;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;


    private InvoiceAdapter invoiceAdapter;
    private MMKV storage;
    private DeleteAddressDialog invoiceDialog;
    /**
     * The adapter is always given this same list instance. replaceInvoices and the empty branch of
     * fetchInvoices change it in place and then notify the adapter.
     */
    private List<InvoiceBean> invoices = new ArrayList<>();

    private String memberId;

    private void initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        backImageView.setBackgroundResource(R.drawable.top_back_pic);
        topBackBtn.setOnClickListener(this);
        addInvoiceBtn.setOnClickListener(this);
        topTitle.setText("发票选择");
        storage = MMKV.defaultMMKV();
        // Falls back to "0" when no member id has been stored, and that value is then sent with
        // every request from this screen.
        memberId = storage.decodeString("memberID", "0");
        invoiceAdapter = new InvoiceAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(invoiceAdapter);
        invoiceDialog = new DeleteAddressDialog(this);

        // The adapter reports the id of the row to delete. The dialog keeps that id and hands it
        // back to its own listener on confirm, so deleteInvoice receives the same id.
        invoiceAdapter.setListener(addressId -> {
            invoiceDialog.setAddressId(addressId);
            invoiceDialog.show();
        });

        invoiceDialog.setListener(addressId -> {
            deleteInvoice(addressId);
        });
    }

    /**
     * Sends the delete with invoiceType fixed to "1", the same type used when fetching. The server
     * message is toasted for any response. Only status 200 with a positive result counts as
     * success, and Integer.parseInt throws if result is not an integer string.
     */
    private void deleteInvoice(String invoiceId) {
        Map<String, String> param = new HashMap<>();
        param.put("invoiceId", invoiceId);
        param.put("memberId", memberId);
        param.put("invoiceType", "1");
        ApiClient.create(ShopApi.class)
                .deleteInvoice(param)
                .compose(ProgressTransformers.withProgressText(this, ""))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastHelper.show(InvoiceListActivity.this, baseBean.getMsg());
                        if (baseBean.getStatuscode() == 200 && Integer.parseInt(baseBean.getResult()) > 0) {
                            invoiceDialog.dismiss();
                            // Reloads from the server instead of removing the row from the local
                            // list.
                            fetchInvoices();
                            // Drop the stored default invoice if it was the one just deleted
                            InvoiceBean bean = storage.decodeParcelable("defaultInvoice", InvoiceBean.class);
                            // Calling equals on invoiceId tolerates a stored bean whose id is
                            // null. Removing the key makes OrderPayActivity, which reads
                            // defaultInvoice in onResume, stop picking up the deleted invoice.
                            if (bean != null && invoiceId.equals(bean.getInvoiceId())) {
                                storage.removeValueForKey("defaultInvoice");
                            }

                        }
                    }
                });

    }

    /**
     * The progress dialog is closed in both onSuccess and onError. Any response other than status
     * 200 with a positive result empties the list, so no stale rows stay on screen.
     */
    private void fetchInvoices() {
        final ProgressDialog progressDialog = DialogUtil.showProgress(this, "加载中...");
        ApiClient.create(ShopApi.class)
                .getInvoice(memberId, "1", "0")
                .compose(ProgressTransformers.withProgressText(this, ""))
                .subscribe(new BaseObserver<InvoiceBean>() {
                    @Override
                    public void onSuccess(InvoiceBean addressBean) {
                        DialogUtil.dismissProgress(progressDialog);
                        if (addressBean.getStatuscode() == 200 && Integer.parseInt(addressBean.getResult()) > 0) {
                            replaceInvoices(addressBean.getData());
                        } else {
                            invoices.clear();
                            invoiceAdapter.setInvoices(invoices);
                            invoiceAdapter.notifyDataSetChanged();
                        }
                    }


                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        DialogUtil.dismissProgress(progressDialog);
                    }
                });
    }

    /**
     * Clears and refills the list the adapter already holds, then redraws every row.
     */
    private void replaceInvoices(List<InvoiceBean> data) {
        invoices.clear();
        invoices.addAll(data);
        invoiceAdapter.setInvoices(invoices);
        invoiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // A tap that ClickGuard.isFastClick flags is ignored before any id is checked.
        if (ClickGuard.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.topBackBtn) {
            finish();
        } else if (id == R.id.addInvoiceBtn) {
            Intent intent = new Intent(this, InvoiceActivity.class);
            startActivity(intent);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_list_layout);
        // Views must be bound before initView, which uses them straight away.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first start and on every return to this screen, so invoices added in
        // InvoiceActivity appear without further action.
        fetchInvoices();

    }
}
