/*
 * Shows one order's detail screen and drives the buyer's actions on it. `initView` reads `orderId`
 * from the intent and `memberId` and the cached `UserBean` from MMKV, then `loadOrderDetail`
 * fetches the order. `showOrderDetail` stores it in `orderDetail`, fills the text fields and
 * progress steps, and sets `currentStatus`, which decides what the single bottom button does:
 * confirm the contract at "1", pay at "2", or confirm receipt at "4". Paying runs through a chain:
 * refresh the user, check the account and password flags, show the balance popup, then the
 * password dialog, then `payOrder`. Viewing the contract asks for storage permission, then opens a
 * local PDF or downloads it first through `PdfDownloadTask`.
 */
package com.valsano.user.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.LogUtil;
import util.CryptoUtils;
import util.ClickGuard;
import util.EventBus;
import toasts.ToastHelper;
import util.DialogUtil;

import app.adapter.OrderDetailAdapter;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.model.BaseBean;
import com.valsano.base.model.UserBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.R2;
import com.valsano.user.model.OrderDetailBean;
import com.valsano.user.view.OrderStateView;

import rx.ProgressTransformers;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.popup2.PayInfoPopup;
import ui.popup2.PayPasswordDialog;

import io.reactivex.Observer;

import api.service.ApiService;
import app.network2.ApiClient;
import net.BaseObserver;
import dialog.PaySuccessDialog;
import event.EventMessage;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.disposables.Disposable;

/**
 * Acts as its own click listener; `initView` registers it on the back image, the contract row and
 * the bottom button.
 */
public class MyOrderDetailActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R2.id.backImageView)
    public ImageView backImageView;
    @BindView(R2.id.topTitle)
    public TextView topTitle;
    @BindView(R2.id.orderLayout)
    public OrderStateView orderLayout;
    @BindView(R2.id.contactStateLayout)
    public OrderStateView contactStateLayout;
    @BindView(R2.id.payLayout)
    public OrderStateView payLayout;
    @BindView(R2.id.sendLayout)
    public OrderStateView sendLayout;
    @BindView(R2.id.finishLayout)
    public OrderStateView finishLayout;
    @BindView(R2.id.orderNoTv)
    public TextView orderNoTv;
    @BindView(R2.id.timeTv)
    public TextView timeTv;
    @BindView(R2.id.priceTv)
    public TextView priceTv;
    @BindView(R2.id.contactLayout)
    public RelativeLayout contactLayout;
    @BindView(R2.id.okBtn)
    public ShapeTextView okBtn;
    @BindView(R2.id.listView)
    public RecyclerView listView;
    @BindView(R2.id.selfTitle)
    public TextView selfTitle;
    @BindView(R2.id.self_state)
    public ShapeTextView self_state;
    @BindView(R2.id.bottomLayout)
    public RelativeLayout bottomLayout;
    @BindView(R2.id.parentLayout)
    public RelativeLayout parentLayout;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    /**
     * Shared by every request, and each new request overwrites it, so a dismiss only closes the
     * dialog most recently stored here.
     */
    private ProgressDialog progressDialog;
    private MMKV kvStore;
    /**
     * `status` comes from the intent and is only forwarded in the "stateRefresh" event. The
     * order's live state is held in `currentStatus`.
     */
    private String memberId, orderId, status;
    /**
     * Starts as the MMKV cached copy and is replaced by `loadUserInfo`; `confirmContract` needs it
     * for `epId`.
     */
    private UserBean user;

    private OrderDetailAdapter adapter;
    /**
     * Stays null until the first successful load; the contract and pay paths read it.
     */
    private OrderDetailBean orderDetail;
    /**
     * One list instance reused across reloads and handed to the adapter.
     */
    private List<OrderDetailBean> orderDetailList = new ArrayList<>();

    private PaySuccessDialog paySuccessDialog;
    private PayInfoPopup balancePayDialog;
    private PayPasswordDialog payPasswordDialog;

    /**
     * Empty until the first load, then "0" to "5"; an empty value matches no `okBtn` branch, so
     * the button does nothing before data arrives.
     */
    private String currentStatus = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_detail);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any branch runs.
        if (ClickGuard.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.backImageView) {
            finish();
        } else if (id == R.id.okBtn) {
            if ("1".equals(currentStatus)) {
                confirmContract();
            } else if ("2".equals(currentStatus)) {
                // 立即付款
                loadUserInfo();

            } else if ("4".equals(currentStatus)) {
                confirmReceipt();
            }
            // The event is posted as soon as the action's request is started, before any response,
            // and carries the intent's original status.
            if (!TextUtils.isEmpty(status)) {
                EventBus.getInstance().post(new EventMessage("stateRefresh", status));
            }

        } else if (id == R.id.contactLayout) {
            // 查看合同
            if (orderDetail == null || TextUtils.isEmpty(orderDetail.getContractUrl())) {
                ToastHelper.show(this, "合同地址是空");
                return;
            }
            // Storage permission is requested first because the contract is read from or written
            // to external storage.
            checkStoragePermissionAndOpen();
        }

    }

    /**
     * Returns silently unless the user, the order and its `orderContractId` are all present. On
     * success it toasts the server message and reloads, so the screen moves past status 1.
     */
    private void confirmContract() {
        if (user == null || orderDetail == null || TextUtils.isEmpty(orderDetail.getOrderContractId())) {
            return;
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("memberId", memberId);
        map.put("epId", user.getCompanyID());
        map.put("orderId", orderId);
        map.put("orderContractId", orderDetail.getOrderContractId());

        progressDialog = DialogUtil.showProgress(this, "");
        ApiClient.create(ApiService.class).createBuyerContract(map).compose(ProgressTransformers.withProgress(this, ""))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        DialogUtil.dismiss(progressDialog);
                        // Success needs a numeric result above zero and statuscode 200; for
                        // example, result "1" with 200 reloads, while result "0" with 200 changes
                        // nothing.
                        if (Integer.parseInt(baseBean.getResult()) > 0 && baseBean.getStatuscode() == 200) {
                            ToastHelper.show(MyOrderDetailActivity.this, baseBean.getMsg());
                            loadOrderDetail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismiss(progressDialog);
                    }
                });
    }


    /**
     * Fetches the raw body on background schedulers and hands it to `PdfDownloadTask` for writing;
     * a failure is only logged and nothing opens.
     */
    private void downloadContract(String url) {
        ApiClient.create(ApiService.class).fetchUrl(url).compose(ProgressTransformers.applySchedulers()).subscribe(new BaseObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                new PdfDownloadTask().execute(responseBody);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.debug("TAG", e.getMessage());
            }
        });
    }

    /**
     * Writes the response to `<app external files dir>/<orderContractId>.pdf` off the main thread,
     * returning the File, or null after a write error; `onPostExecute` then opens it on the UI
     * thread.
     */
    public class PdfDownloadTask extends AsyncTask<ResponseBody, ResponseBody, File> {
        @Override
        public File doInBackground(ResponseBody... responseBody) {
            File filePath = null;
            try {
                // The name comes from the contract id, so a repeat download of the same contract
                // overwrites the same file.
                filePath = new File(getExternalFilesDir(null).getAbsolutePath() + "/" + orderDetail.getOrderContractId() + ".pdf");
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    // Copies in 4096-byte chunks until `read` returns -1; a 10,000-byte body is
                    // written as 4096, 4096 and 1808 bytes.
                    byte[] bytes = new byte[4096];
                    responseBody[0].contentLength();
                    inputStream = responseBody[0].byteStream();
                    outputStream = new FileOutputStream(filePath);
                    while (true) {
                        int readLength = inputStream.read(bytes);
                        if (readLength == -1) {
                            break;
                        }
                        outputStream.write(bytes, 0, readLength);
                    }
                    outputStream.flush();

                } catch (IOException e) {
                    // A failed copy deletes the partial file and returns null, so no viewer is
                    // opened on a truncated PDF.
                    e.printStackTrace();
                    filePath.delete();
                    filePath = null;
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            return filePath;
        }

        @Override
        public void onPostExecute(File file) {
            super.onPostExecute(file);
            // Null means the copy failed.
            if (file == null) {
                return;
            }
            openPdfViewer(file.getAbsolutePath());
        }

    }

    private void checkStoragePermissionAndOpen() {
        RxPermissions rxPermission = new RxPermissions(this);
        // RxPermissions emits a single Boolean for the request, true only when both permissions
        // are granted.
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            openOrDownloadContract();
                        } else {
                            // Tells the user that viewing the contract needs storage permission.
                            ToastHelper.show(MyOrderDetailActivity.this, "查看合同需要存储权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void openOrDownloadContract() {
        // Existence is tested at the shared external storage root. When a file is found there, the
        // viewer is given the app external files path with the same name; otherwise the contract
        // URL is downloaded.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + orderDetail.getOrderContractId() + ".pdf";
        if (ClickGuard.fileExists(path)) {
            openPdfViewer(getExternalFilesDir(null).getAbsolutePath() + "/" + orderDetail.getOrderContractId() + ".pdf");
        } else {
            downloadContract(orderDetail.getContractUrl());
        }

    }

    private void openPdfViewer(String filePath) {
        // The callback only logs the string the reader returns.
        QbSdk.openFileReader(this, filePath, null, s -> LogUtil.debug("TAG", "s == " + s));
    }

    /**
     * Called from `initView` and after each successful action. Only a positive result with
     * statuscode 200 reaches `showOrderDetail`, so a failed load leaves the previous screen as it
     * was.
     */
    private void loadOrderDetail() {
        progressDialog = DialogUtil.showProgress(this, "");
        ApiClient.create(ApiService.class).getOrderDetailByOrderId(memberId, "1", orderId)
                .compose(ProgressTransformers.withProgress(this, ""))
                .subscribe(new BaseObserver<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean orderDetailBean) {
                        DialogUtil.dismiss(progressDialog);
                        if (Integer.parseInt(orderDetailBean.getResult()) > 0 && orderDetailBean.getStatuscode() == 200) {
                            showOrderDetail(orderDetailBean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismiss(progressDialog);
                    }
                });
    }

    /**
     * Toasts the server message whatever the outcome. It hides the bottom bar only on success, and
     * reloads the order in both cases.
     */
    private void confirmReceipt() {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("orderId", orderId);
        progressDialog = DialogUtil.showProgress(this, "");
        ApiClient.create(ApiService.class).confirmTakeDelivery(map).compose(ProgressTransformers.withProgress(this, ""))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismiss(progressDialog);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        DialogUtil.dismiss(progressDialog);
                        ToastHelper.show(MyOrderDetailActivity.this, baseBean.getMsg());
                        if (Integer.parseInt(baseBean.getResult()) > 0 && baseBean.getStatuscode() == 200) {
                            bottomLayout.setVisibility(View.GONE);
                        }
                        loadOrderDetail();
                    }
                });
    }

    /**
     * An empty password toasts "please enter password" and sends nothing. Otherwise the password
     * goes out only as the output of `CryptoUtils.encrypt`, along with the order, the member and
     * source "4".
     */
    private void payWithPassword(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            ToastHelper.show(MyOrderDetailActivity.this, "亲输入密码");
            return;
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("memberId", memberId);
        map.put("orderId", orderId);
        map.put("payPassword", CryptoUtils.encrypt(pwd));
        map.put("source", "4");
        progressDialog = DialogUtil.showProgress(this, "");
        ApiClient.create(ApiService.class).payOrder(map).compose(ProgressTransformers.withProgress(this, ""))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismiss(progressDialog);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        DialogUtil.dismiss(progressDialog);
                        // Outcomes by statuscode and result: 200 with result above zero closes the
                        // password dialog, shows the success dialog and hides the pay bar; 500
                        // with -2 shows a wrong-password message in the dialog; 500 with -1 shows
                        // the locked state; anything else is a toast.
                        if (Integer.parseInt(baseBean.getResult()) > 0 && baseBean.getStatuscode() == 200) {
                            // 支付成功后操作
                            payPasswordDialog.hideKeyboard();
                            payPasswordDialog.dismiss();
                            paySuccessDialog.showDialog(getSupportFragmentManager(), "");
                            // 关闭底部 立即付款
                            bottomLayout.setVisibility(View.GONE);
                        } else if (baseBean.getStatuscode() == 500 && Integer.parseInt(baseBean.getResult()) == -2) {
                            payPasswordDialog.showPasswordError(baseBean.getMsg());
                        } else if (baseBean.getStatuscode() == 500 && Integer.parseInt(baseBean.getResult()) == -1) {
                            payPasswordDialog.showLocked(baseBean.getMsg());
                        } else {
                            ToastHelper.show(MyOrderDetailActivity.this, baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Refreshes the user before paying so the balance and account flags are current;
     * `checkAccountAndPay` runs only after a successful fetch.
     */
    private void loadUserInfo() {
        progressDialog = DialogUtil.showProgress(this, "");
        ApiClient.create(ApiService.class).getUserInfo(memberId)
                .compose(ProgressTransformers.withProgressDialog(this, "正在获取信息", false))
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        // Replaces the cached user, which `confirmContract` also reads later.
                        user = userBean.getData();
                        DialogUtil.dismiss(progressDialog);
                        checkAccountAndPay();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismiss(progressDialog);
                    }
                });
    }

    /**
     * Each dialog is created once, while its listener is rebound on every call. The success
     * dialog's title and tips are set only at creation.
     */
    private void initDialogs() {
        if (payPasswordDialog == null) {
            payPasswordDialog = new PayPasswordDialog(this);
        }
        if (paySuccessDialog == null) {
            paySuccessDialog = new PaySuccessDialog();
            paySuccessDialog.setData("支付完成", getResources().getString(R.string.pay_success_tips), "", "", true);
        }
        // Confirming the success dialog reloads the order; a completed password entry starts the
        // payment.
        paySuccessDialog.setOnConfirmClickListener(this::onPaySuccessClick);
        payPasswordDialog.setOnPasswordCompleteListener(this::onPasswordConfirm);

    }

    /**
     * Needs `user` and `orderDetail` loaded. Without the account flag "1" it opens
     * `OpenZGBActivity`, and without the password flag "1" it opens `PayVerifyActivity`. Otherwise
     * it shows the balance popup, whose confirm leads to `finishPayment`.
     */
    private void checkAccountAndPay() {
        if (!"1".equals(user.getIsHaveZGBAccount())) {
            ToastHelper.show(this, "请先开通中钢宝");
            startActivity(new Intent(this, OpenZGBActivity.class));
            return;
        }
        if (!"1".equals(user.getIsSetPayPassword())) {
            ToastHelper.show(this, "请先设置密码");
            Intent intent = new Intent(this, PayVerifyActivity.class);
            startActivity(intent);
            return;
        }
        if (balancePayDialog == null) {
            // Created lazily and reused, with `updateMoney` called each time so it shows the
            // latest balance and order total.
            balancePayDialog = new PayInfoPopup(this);
        }
        balancePayDialog.updateMoney(user.getAccountBalance(), orderDetail.getTotalPrice());
        balancePayDialog.show(parentLayout);
        balancePayDialog.setPayListener(this::finishPayment);

    }

    /**
     * Marks the progress steps cumulatively; status 4, for example, marks order, contract, pay and
     * send. Values outside 0 to 5 are ignored, and 2 and 3 mark the same steps. A non-numeric
     * status throws from `parseInt`.
     */
    private void updateStateViews(String status) {
        int stateInt = Integer.parseInt(status);
        if (stateInt < 0 || stateInt >= 6) {
            return;
        }
        if (stateInt == 0) {
            orderLayout.setState();
        } else if (stateInt == 1) {
            contactStateLayout.setState();
            orderLayout.setState();

        } else if (stateInt == 2 || stateInt == 3) {
            contactStateLayout.setState();
            orderLayout.setState();
            payLayout.setState();
        } else if (stateInt == 4) {
            contactStateLayout.setState();
            orderLayout.setState();
            payLayout.setState();
            sendLayout.setState();
        } else if (stateInt == 5) {
            contactStateLayout.setState();
            orderLayout.setState();
            payLayout.setState();
            sendLayout.setState();
            finishLayout.setState();
        }
    }

    /**
     * Closes the success dialog and reloads so the paid status shows.
     */
    private void onPaySuccessClick(View view) {
        paySuccessDialog.dismissDialog();
        loadOrderDetail();
    }

    private void onPasswordConfirm(String pwd) {
        payWithPassword(pwd);
    }

    /**
     * Closes the balance popup, clears any earlier digits, and opens password entry;
     * `onPasswordConfirm` fires when entry completes.
     */
    private void finishPayment() {
        balancePayDialog.dismissPopup();
        payPasswordDialog.resetInput();
        payPasswordDialog.showInput();
    }


    /**
     * Stores the detail, which the actions read, and maps the status to `currentStatus`, the
     * button label and bar visibility. Negative values collapse to "0" and values above 5 to "5";
     * status "2" shows the "pay now" bar only for order type "7".
     */
    private void showOrderDetail(OrderDetailBean detail) {
        if (detail == null) return;
        this.orderDetail = detail;
        orderNoTv.setText(TextUtils.isEmpty(detail.getOrderNo()) ? "" : "交易流水号：" + detail.getOrderNo());
        selfTitle.setText(TextUtils.isEmpty(detail.getSellerCompanyName()) ? "" : detail.getSellerCompanyName());
        timeTv.setText(TextUtils.isEmpty(detail.getOrderDate()) ? "" : detail.getOrderDate());
        priceTv.setText(TextUtils.isEmpty(detail.getTotalPrice()) ? "" : "￥" + detail.getTotalPrice());
        // The badge shows only for order type "7".
        self_state.setVisibility("7".equals(detail.getOrderType()) ? View.VISIBLE : View.GONE);

        if (Integer.parseInt(detail.getStatus()) <= 0) {
            contactLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            currentStatus = "0";
        } else if (Integer.parseInt(detail.getStatus()) == 1) {
            contactLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            okBtn.setText("确认合同");
            currentStatus = "1";
        } else if (Integer.parseInt(detail.getStatus()) == 2) {
            contactLayout.setVisibility(View.VISIBLE);
            currentStatus = "2";
            okBtn.setText("立即付款");
            if ("7".equals(detail.getOrderType())) {
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                bottomLayout.setVisibility(View.GONE);
            }
        } else if (Integer.parseInt(detail.getStatus()) == 3) {
            // At status 3 the contract row stays visible, but there is no button action.
            bottomLayout.setVisibility(View.GONE);
            contactLayout.setVisibility(View.VISIBLE);
            currentStatus = "3";
        } else if (Integer.parseInt(detail.getStatus()) == 4) {
            bottomLayout.setVisibility(View.VISIBLE);
            contactLayout.setVisibility(View.VISIBLE);
            okBtn.setText("确认收货");
            currentStatus = "4";
        } else if (Integer.parseInt(detail.getStatus()) >= 5) {
            // 关闭底部所有
            bottomLayout.setVisibility(View.GONE);
            contactLayout.setVisibility(View.VISIBLE);
            currentStatus = "5";
        }
        updateStateViews(detail.getStatus());
        List<OrderDetailBean> list = detail.getOrderDetailList();

        // replace the items of a previous load instead of appending to them
        orderDetailList.clear();
        orderDetailList.addAll(list);
        // The adapter gets the same list instance and a full refresh, so the rows match the latest
        // load.
        adapter.setItems(orderDetailList);
        adapter.notifyDataSetChanged();
    }


    /**
     * Order matters here: listeners, step indices, dialogs, MMKV values and the adapter are all
     * set before `loadOrderDetail`, because `showOrderDetail` uses the adapter and the pay path
     * uses the dialogs.
     */
    private void initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        orderId = getIntent().getStringExtra("orderId");
        status = getIntent().getStringExtra("status");

        backImageView.setBackgroundResource(R.drawable.top_back_pic);
        topTitle.setText("我的订单");

        backImageView.setOnClickListener(this);
        contactLayout.setOnClickListener(this);
        okBtn.setOnClickListener(this);


        // Each progress view gets its step number, 1 to 5, before `updateStateViews` marks any of
        // them.
        orderLayout.initState(1);
        contactStateLayout.initState(2);
        payLayout.initState(3);
        sendLayout.initState(4);
        finishLayout.initState(5);


        initDialogs();
        kvStore = MMKV.defaultMMKV();
        // Defaults to "0" when no member id is stored.
        memberId = kvStore.decodeString("memberID", "0");
        user = kvStore.decodeParcelable("userBean", UserBean.class);

        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new OrderDetailAdapter(this);
        listView.setAdapter(adapter);
        loadOrderDetail();
    }
}
