/*
 * Shows one contract's details for the signed-in member. onCreate binds the views, then initView
 * reads the member id from MMKV and the contract id and state from the intent extras, and the
 * detail is fetched to fill the totals and the list adapter. The fetched ContractDetailBean is
 * kept in contractDetail and shared by the agree, disagree and read-PDF click paths, which return
 * early while it is null. Agreeing loads the customer's accounts into ContractAgreePopup, whose
 * callbacks submit a chosen account, reload the list or refetch the detail. Reading asks for
 * storage permission, then opens a local PDF or downloads it through PdfDownloadTask first.
 */
package com.valsano.user.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.ClickGuard;
import util.DialogUtil;
import util.LogUtil;
import toasts.ToastHelper;

import app.adapter.ContractDetailAdapter;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.ValueCallback;
import com.valsano.base.component.ShapeBackGroundView;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.R2;
import com.valsano.user.model.ContactAccountBean;
import com.valsano.user.model.ContractDetailBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.ResponseBody;

import api.service.ApiService;

import app.network2.ApiClient;

import net.BaseObserver;

import rx.ProgressTransformers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.List;

import ui.popup2.ContractAgreePopup;
import ui.popup2.ContractDisagreePopup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;

/**
 * Acts as its own click listener; initView registers it on the agree, disagree, back and read
 * buttons.
 */
public class DetailContractActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R2.id.tv_contract_agree)
    public ShapeTextView tv_contract_agree;
    @BindView(R2.id.tv_contract_disagree)
    public ShapeTextView tv_contract_disagree;
    @BindView(R2.id.tv_tatoal_ton)
    public TextView tv_tatoal_ton;
    @BindView(R2.id.tv_tatoal_money)
    public TextView tv_tatoal_money;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.lv_detail_contract)
    public ListView lv_detail_contract;
    @BindView(R2.id.layout_contract_detail_refresh)
    public SmartRefreshLayout layout_contract_detail_refresh;
    @BindView(R2.id.topTitle)
    public TextView topTitle;
    @BindView(R2.id.parentLayout)
    public LinearLayout parentLayout;
    @BindView(R2.id.topBack)
    public FrameLayout topBack;
    @BindView(R2.id.agreeLayout)
    public LinearLayout agreeLayout;
    @BindView(R2.id.readContactLayout)
    public LinearLayout readContactLayout;
    @BindView(R2.id.readContactBtn)
    public ShapeBackGroundView readContactBtn;

    private ContractDetailAdapter contractAdapter;
    /**
     * The pattern keeps at least one integer digit and exactly three decimals, so 12.5 formats as
     * "12.500", and 12.3456 rounds to "12.346".
     */
    private DecimalFormat tonFormat = new DecimalFormat("0.000");
    /**
     * Always two decimals, so a price of 3 shows as "3.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * initView fills all three before the first fetch; memberId and contractId are the query keys,
     * and contractState only sets the first button layout.
     */
    private String memberId, contractState, contractId;
    private ContractAgreePopup contactDialog;
    /**
     * Stays null until a fetch returns statuscode 200 with a positive result; every later action
     * reads its customer id, contract id, number or PDF URL.
     */
    private ContractDetailBean contractDetail;
    private ContractDisagreePopup disagreeDialog;
    /**
     * Replaced on each refresh and dismissed in both the success and error callbacks of that
     * fetch.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife binds, and initView must run before the fetch
        // because it reads the ids the request uses.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_contract);
        ButterKnife.bind(this);
        initView();
        refreshContractDetail();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only logs each permission name; the storage grant itself is handled by the RxPermissions
        // subscription in requestStoragePermission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length; i++) {
            LogUtil.log("TAG", "permissions == " + permissions[i]);
        }
    }

    /**
     * Asks for both storage permissions together, and RxPermissions reports them as one combined
     * Boolean.
     */
    private void requestStoragePermission() {
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // When the permission is granted, the PDF is opened or downloaded; when it
                        // is refused, a toast says that viewing the contract needs storage
                        // permission.
                        if (granted) {
                            openOrDownloadPdf();
                        } else {
                            ToastHelper.show(DetailContractActivity.this, "查看合同需要存储权限");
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

    /**
     * Sets a dark status bar font, registers the click listeners and the title, and configures the
     * refresh header and footer.
     */
    private void initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        tv_contract_agree.setOnClickListener(this);
        tv_contract_disagree.setOnClickListener(this);
        topBack.setOnClickListener(this);
        readContactBtn.setOnClickListener(this);
        topTitle.setText("合同详情");
        layout_contract_detail_refresh.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Scale));
        layout_contract_detail_refresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        layout_contract_detail_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // No paging exists, so load-more and pull-to-refresh both refetch the same whole
            // detail.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshContractDetail();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshContractDetail();
            }
        });
        // The launching intent must carry extras, or getExtras() returns null and the lookups
        // throw NullPointerException.
        memberId = MMKV.defaultMMKV().decodeString("memberID");
        contractId = getIntent().getExtras().getString("contractID");
        contractState = getIntent().getExtras().getString("state");
        // Sets a first layout from the intent's state; showContractDetail later replaces it with
        // the status from the server.
        updateActionLayout(contractState);
    }

    private void updateActionLayout(String contractState) {
        // State "2" shows only the read-contract button; any other value, including null, shows
        // the agree and disagree buttons.
        if ("2".equals(contractState)) {
            readContactLayout.setVisibility(View.VISIBLE);
            agreeLayout.setVisibility(View.GONE);
        } else {
            agreeLayout.setVisibility(View.VISIBLE);
            readContactLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_contract_agree) {
            // A tap before the detail has loaded, or one on a detail with an empty customer id, is
            // ignored.
            if (contractDetail == null || TextUtils.isEmpty(contractDetail.getCustomerID())) {
                return;
            }
            loadContactAccounts(contractDetail.getCustomerID());
        } else if (v.getId() == R.id.tv_contract_disagree) {
            showDisagreeDialog();
        } else if (v.getId() == R.id.topBack) {
            finish();
        } else if (v.getId() == R.id.readContactBtn) {
            requestStoragePermission();
        }
    }

    public void showDisagreeDialog() {
        if (contractDetail == null) {
            return;
        }
        // Created once and reused, but the contract id is set again on every show.
        if (disagreeDialog == null) {
            disagreeDialog = new ContractDisagreePopup(this);
        }
        disagreeDialog.setContractId(contractDetail.getContractID());
        disagreeDialog.show(parentLayout);
        // Set after show, so any dismissal of the popup ends this screen.
        disagreeDialog.setDismissListener(() -> {
            closeActivity();
        });
    }

    private void closeActivity() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10001 returning RESULT_OK reloads the account list for the loaded
        // contract's customer.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            loadContactAccounts(contractDetail.getCustomerID());
        }
    }

    /**
     * ioToMain delivers the result on the main thread, and each success reopens the agree popup
     * with the fresh list.
     */
    private void loadContactAccounts(String customerId) {
        ApiClient.create(ApiService.class).getCustomerAccountList(customerId)
                .compose(ProgressTransformers.ioToMain())
                .subscribe(new BaseObserver<ContactAccountBean>() {
                               @Override
                               public void onSuccess(ContactAccountBean bean) {
                                   showContactDialog(bean.getData());
                               }
                           }
                );
    }

    private void submitContactAccount(ContactAccountBean accountBean) {
        ApiClient.create(ApiService.class).manageCustomerAccount(accountBean)
                .compose(ProgressTransformers.ioToMain())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // The server message is shown whatever the outcome; the list reloads only
                        // when statuscode is 200 and result parses to a positive integer, so "1"
                        // reloads and "0" does not.
                        ToastHelper.show(DetailContractActivity.this, bean.getMsg());
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            loadContactAccounts(contractDetail.getCustomerID());
                        }
                    }
                });
    }

    /**
     * Both the success and error callbacks dismiss the loading dialog and stop the spinners, so
     * neither gesture leaves the header or footer spinning.
     */
    private void refreshContractDetail() {
        progressDialog = DialogUtil.showLoading(this, "加载中...");
        ApiClient.create(ApiService.class).getContractDetail(memberId, contractId)
                .compose(ProgressTransformers.withProgressText(this, ""))
                .subscribe(new BaseObserver<ContractDetailBean>() {
                    @Override
                    public void onSuccess(ContractDetailBean bean) {
                        DialogUtil.dismiss(progressDialog);
                        stopRefreshing();
                        // A response that is not 200, or whose result is not above zero, leaves
                        // the earlier content on screen.
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            showContractDetail(bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismiss(progressDialog);
                        stopRefreshing();
                    }
                });
    }

    private void showContractDetail(ContractDetailBean data) {
        // Stored before the empty check, so the action buttons can work even when the contract has
        // no source rows.
        contractDetail = data;
        stopRefreshing();
        // With no source rows the method returns before the totals, list and button layout are
        // updated, and they keep their earlier values.
        if (data.getContractSourceList() == null || data.getContractSourceList().size() == 0) {
            return;
        }
        // An empty total shows "0.000", while "12.5" is parsed and shown as "12.500"; the money
        // line below works the same way with two decimals.
        tv_tatoal_ton.setText("总吨位：" + (TextUtils.isEmpty(data.getAllTon()) ? "0.000" : tonFormat.format(Double.parseDouble(data.getAllTon()))) + "吨");
        tv_tatoal_money.setText("总金额：" + (TextUtils.isEmpty(data.getAllPrice()) ? "0.00" : priceFormat.format(Double.parseDouble(data.getAllPrice()))) + "元");
        // The adapter is created and attached once; later loads only swap its data and notify the
        // list.
        if (contractAdapter == null) {
            contractAdapter = new ContractDetailAdapter(this);
            lv_detail_contract.setAdapter(contractAdapter);
        }
        contractAdapter.setContracts(data.getContractSourceList());
        contractAdapter.notifyDataSetChanged();

        // The server's status overrides the state passed in the intent.
        updateActionLayout(data.getStatus());
    }

    /**
     * Both are finished because either a refresh or a load-more gesture can start the fetch.
     */
    private void stopRefreshing() {
        layout_contract_detail_refresh.finishLoadMore();
        layout_contract_detail_refresh.finishRefresh();
    }

    private void showContactDialog(List<ContactAccountBean> accounts) {
        // Reused across loads; setContractInfo gives it the latest contract, customer and accounts
        // each time.
        if (contactDialog == null) {
            contactDialog = new ContractAgreePopup(this);
        }
        contactDialog.setContractInfo(contractDetail.getContractID(), contractDetail.getCustomerID(), accounts);
        contactDialog.show(parentLayout);
        contactDialog.setCallback(new ContractAgreePopup.ContractAgreeListener() {
            @Override
            public void onContractAgreed() {
                // After an agreement the detail is fetched again, which can switch the buttons
                // through the new status.
                refreshContractDetail();
            }

            @Override
            public void onAccountChosen(ContactAccountBean accountChosen) {
                submitContactAccount(accountChosen);
            }

            @Override
            public void onCancel() {
                // Cancelling reloads the accounts, and that reopens the popup with a fresh list.
                loadContactAccounts(contractDetail.getCustomerID());
            }
        });
    }

    /**
     * onSuccess runs on the main thread, so writing the body to disk is handed to an AsyncTask; a
     * failure is only logged.
     */
    private void downloadPdf(String url) {
        ApiClient.create(ApiService.class).fetchUrl(url)
                .compose(ProgressTransformers.ioToMain())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        //代表请求成功返回了
                        //以下代码将返回的body写入文件然后保存
                        PdfDownloadTask pdfDownloadTask = new PdfDownloadTask();
                        pdfDownloadTask.execute(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.log("TAG", e.getMessage());
                    }
                });
    }

    private void openPdfFile(String path) {
        // The callback only logs the string the reader returns.
        com.tencent.smtt.sdk.QbSdk.openFileReader(this, path, null, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                LogUtil.log("TAG", "s == " + s);
            }
        });
    }

    /**
     * Checks for <external storage root>/<customerId>.pdf; if that exists it opens <app external
     * files dir>/<contractNumber>.pdf, otherwise it downloads from the detail's PDF URL.
     */
    private void openOrDownloadPdf() {
        if (contractDetail != null && !TextUtils.isEmpty(contractDetail.getCustomerID())) {
            String cutomerId = contractDetail.getCustomerID();
            String fileName = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + cutomerId + ".pdf";
            boolean isPdfDownloaded = ClickGuard.fileExists(fileName);
            if (isPdfDownloaded) {
                String filePath = getExternalFilesDir(null).getAbsolutePath() + "/"
                        + contractDetail.getContractNumber() + ".pdf";
                openPdfFile(filePath);
            } else {
                downloadPdf(contractDetail.getPdf());
            }
        }
    }

    /**
     * An inner class, so it can read contractDetail and the activity's files directory; the result
     * is the written File, or null on failure.
     */
    public class PdfDownloadTask extends AsyncTask<ResponseBody, ResponseBody, File> {
        @Override
        public File doInBackground(ResponseBody... downloadBodies) {
            File outputFile = null;
            InputStream is = null;
            OutputStream os = null;
            try {
                outputFile = new File(getExternalFilesDir(null).getAbsolutePath() + "/"
                        + contractDetail.getContractNumber() + ".pdf");
                byte[] data = new byte[4096];
                int count;
                long total = 0;
                // contentLength is -1 when the server does not send a length, which only affects
                // the log line.
                long fileSize = downloadBodies[0].contentLength();
                is = downloadBodies[0].byteStream();
                os = new FileOutputStream(outputFile);
                // read returns -1 at the end of the stream; a short final read is written with
                // only its count bytes, so chunks of 4096, 4096 and 1200 give a total of 9392.
                while ((count = is.read(data)) != -1) {
                    os.write(data, 0, count);
                    total += count;
                    LogUtil.log("TAG", "file download: " + total + " of " + fileSize);
                }
                // Flushes before the finally block closes the streams, so the buffered bytes reach
                // the file.
                os.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // A failed copy returns null so that onPostExecute opens nothing.
                outputFile = null;
            } finally {
                try {
                    if (is != null) is.close();
                    if (os != null) os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return outputFile;
        }

        @Override
        public void onPostExecute(File file) {
            super.onPostExecute(file);
            if (file == null) return;
            openPdfFile(file.getAbsolutePath());
        }
    }
}
