/*
 * Shows one inquiry's details and lets the user submit a price quote for one of its quotation
 * lines. On creation it binds views, reads the company id from MMKV storage and the contract id
 * and state from the launching intent, adds a header view to the list, and then fetches the
 * detail. A successful fetch fills the header text, replaces the rows in the adapter and, when a
 * state extra was passed, styles the status and sets the adapter mode. Each offer callback from
 * the adapter posts a quote, and a successful post fetches the detail again to refresh the screen.
 */
package com.valsano.user.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.adapter.InquiryDetailAdapter;
import app.network2.ApiClient;

import api.service.ApiService;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.ClickGuard;
import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.R2;
import com.valsano.user.model.InquiryDetailBean;

import androidx.annotation.Nullable;

import net.BaseObserver;

import rx.ProgressTransformers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//询价详情
public class InquiryDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R2.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R2.id.listView)
    public ListView listView;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.topTitle)
    public TextView topTitle;

    /**
     * Taken from the intent extra "contractID"; it keys both the detail request and the quote
     * form.
     */
    private String contractId;
    /**
     * Read from MMKV key "companyID" with "" as default; it is sent as the company in the detail
     * request and as "epId" in the quote form.
     */
    private String companyId;

    private InquiryDetailAdapter adapter;
    /**
     * Single backing list handed to the adapter; each successful load clears and refills it rather
     * than making a new list.
     */
    private List<InquiryDetailBean> quotations = new ArrayList<>();

    private TextView titleView;
    private TextView addressView;
    private TextView deliveryView;
    private TextView phoneView;
    private TextView remarksView;
    private TextView stateView;
    private ImageView offerStopView;
    /**
     * Intent extra that chooses header styling and the adapter mode; only "0", "1" and "2" have
     * styling cases, and null or "" skips both steps.
     */
    private String state;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inquiry_detail_layout);
        // Binding must come before initView, which reads the bound toolbar, title, back button and
        // list view.
        ButterKnife.bind(this);

        initView();
    }

    private void initHeader() {
        // The header is added to the list so it scrolls with the quotation rows; its text views
        // are kept in fields for showDetail to fill.
        View header = LayoutInflater.from(this).inflate(R.layout.inquiry_detail_header, null);
        titleView = header.findViewById(R.id.titleTv);
        addressView = header.findViewById(R.id.addressTv);
        deliveryView = header.findViewById(R.id.deliveryTv);
        phoneView = header.findViewById(R.id.phoneTv);
        remarksView = header.findViewById(R.id.remarksTv);
        stateView = header.findViewById(R.id.stateTv);
        offerStopView = header.findViewById(R.id.offerStop);

        listView.addHeaderView(header);
    }

    private void initView() {
        toolbar.setBackgroundResource(R.color.white);
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        topBackBtn.setOnClickListener(this);
        topTitle.setText("询价详情");

        MMKV kv = MMKV.defaultMMKV();
        companyId = kv.decodeString("companyID", "");
        contractId = getIntent().getStringExtra("contractID");
        state = getIntent().getStringExtra("state");

        // The header is added before setAdapter, since older Android ListView versions accept
        // header views only before an adapter is set.
        initHeader();

        adapter = new InquiryDetailAdapter(this);
        listView.setAdapter(adapter);

        loadDetail();

        // The adapter reports the entered price, name and quotation source id, which go straight
        // into a quote submission.
        adapter.setOfferListener((stPrice, chName, qsId) -> quote(stPrice, chName, qsId));
    }

    /**
     * The progress transformer shows a dialog with empty text while the request runs. The detail
     * is shown only when statuscode is 200 and result parses to a positive integer; for example
     * statuscode 200 with result "0" leaves the screen as it was.
     */
    private void loadDetail() {
        ApiClient.create(ApiService.class).getQuotationDetail(companyId, contractId)
                .compose(ProgressTransformers.withProgressText(this, ""))
                .subscribe(new BaseObserver<InquiryDetailBean>() {
                    @Override
                    public void onSuccess(InquiryDetailBean bean) {
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            showDetail(bean.getData());
                        }
                    }
                });
    }

    private void showDetail(InquiryDetailBean data) {
        // Each field is blank when its value is empty; otherwise the last four get a label prefix,
        // while title and status name show as is.
        titleView.setText(TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
        deliveryView.setText(TextUtils.isEmpty(data.getDeliveryMode()) ? "" : "提货方式：" + data.getDeliveryMode());
        addressView.setText(TextUtils.isEmpty(data.getDelivery()) ? "" : "交货地点：" + data.getDelivery());
        phoneView.setText(TextUtils.isEmpty(data.getCellPhone()) ? "" : "联系方式：" + data.getCellPhone());
        remarksView.setText(TextUtils.isEmpty(data.getRemarks()) ? "" : "备注信息：" + data.getRemarks());
        stateView.setText(TextUtils.isEmpty(data.getStatusName()) ? "" : data.getStatusName());
        // With a null or empty source list, the header text is already updated but the rows from
        // an earlier load stay, and no state styling or mode is applied.
        if (data.getQuotationSourceList() == null || data.getQuotationSourceList().size() == 0)
            return;
        quotations.clear();
        quotations.addAll(data.getQuotationSourceList());
        adapter.setItems(quotations);
        adapter.notifyDataSetChanged();
        if (TextUtils.isEmpty(state))
            return;
        // The intent state overrides the server status name: "0" and "1" recolour and relabel the
        // status text, and "2" hides it in favour of the stop image.
        switch (state) {
            case "0":
                stateView.setBackgroundResource(R.color.offer_bg);
                offerStopView.setVisibility(View.GONE);
                stateView.setText("待报价");
                break;
            case "1":
                stateView.setBackgroundResource(R.color.orange);
                offerStopView.setVisibility(View.GONE);
                stateView.setText("比价中");
                break;
            case "2":
                stateView.setVisibility(View.GONE);
                offerStopView.setVisibility(View.VISIBLE);
                break;
        }
        // Any non-empty state reaches the adapter here, including values that matched no case
        // above.
        adapter.setMode(state);
    }

    private void quote(String stPrice, String chName, String qsId) {
        submitQuote(stPrice, chName, qsId);
    }

    /**
     * Form keys are the names the upPrice request carries. The server message is toasted on every
     * successful response; only statuscode 200 with a positive result triggers a reload, so the
     * list shows the new quote.
     */
    private void submitQuote(String stPrice, String chName, String qsId) {
        Map<String, String> params = new HashMap<>();
        params.put("epId", companyId);
        params.put("contractID", contractId);
        params.put("quotationSourceID", qsId);
        params.put("price", stPrice);
        params.put("steelMillName", chName);
        ApiClient.create(ApiService.class).upPrice(params)
                .compose(ProgressTransformers.withProgressText(this, ""))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastHelper.show(InquiryDetailActivity.this, bean.getMsg());
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            loadDetail();
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Taps that come too soon after an earlier one are dropped, so the back button cannot
        // finish twice.
        if (ClickGuard.isFastClick()) return;

        int id = v.getId();
        if (id == R.id.topBackBtn){
            finish();
        }
    }
}
