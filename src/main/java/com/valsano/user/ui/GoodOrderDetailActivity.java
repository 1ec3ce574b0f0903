/*
 * Shows one purchase order's items for quoting. Each item is priced in a side drawer, and the
 * whole quote is submitted or withdrawn over the network. Creation binds the views, wires the
 * listeners and loads the order named by the cgId extra. showDetail then fills the labels,
 * rebuilds the item list and decides which controls work for the order status. Confirming the
 * drawer writes the edited row back into list and recomputes quoteCount, totalWeight and
 * totalPrice, which updateOfferInfo renders and both dialogs read. Switching shipping mode while
 * quoting clears every quote; a successful submit opens BidSuccessActivity and finishes, and a
 * successful withdrawal reloads the order.
 */
package com.valsano.user.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.ClickGuard;
import util.DensityUtil;
import util.DialogUtil;
import toasts.ToastHelper;

import app.adapter.OrderOfferAdapter;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ShapeBackGroundView;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.compontent.GoodDetailNestedScrollView;
import com.valsano.user.model.GoodOrderDetailBean;
import com.valsano.user.model.OrderOfferBean;
import com.valsano.user.utils.CallUtils;

import androidx.annotation.Nullable;

import rx.ProgressTransformers;

import ui.dialog.OfferInfoDialog;

import net.BaseObserver;

import api.service.ApiService;

import app.network2.ApiClient;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles its own clicks and shipping-mode radio changes, so each listener in initView is
 * registered as this.
 */
public class GoodOrderDetailActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Visible while the order is in status "0". Hidden for statuses "2", "3" and "4", and left as
     * it was for "1".
     */
    @BindView(R.id.bottomLayout)
    public RelativeLayout bottomLayout;
    @BindView(R.id.messageEdit)
    public EditText messageEdit;
    @BindView(R.id.tv_count)
    public TextView tv_count;
    @BindView(R.id.invoiceTv)
    public TextView invoiceTv;
    @BindView(R.id.commitBtn)
    public ShapeTextView commitBtn;
    @BindView(R.id.resetBtn)
    public ShapeTextView resetBtn;
    @BindView(R.id.phoneBtn)
    public ShapeBackGroundView phoneBtn;
    /**
     * Shown only for status "2", where bottomLayout is hidden in its place.
     */
    @BindView(R.id.zbLayout)
    public RelativeLayout zbLayout;
    @BindView(R.id.closeBtn)
    public TextView closeBtn;
    @BindView(R.id.okBtn)
    public TextView okBtn;
    @BindView(R.id.operateTv)
    public TextView operateTv;
    @BindView(R.id.chanelTv)
    public TextView chanelTv;
    @BindView(R.id.orderInfoTv)
    public TextView orderInfoTv;
    @BindView(R.id.priceTv)
    public TextView priceTv;
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.freeShippingBtn)
    public RadioButton freeShippingBtn;
    @BindView(R.id.noFreeShippingBtn)
    public RadioButton noFreeShippingBtn;
    @BindView(R.id.priceTypeTv)
    public TextView priceTypeTv;
    @BindView(R.id.offerCountTv)
    public TextView offerCountTv;
    @BindView(R.id.timeTipsTv)
    public TextView timeTipsTv;
    @BindView(R.id.timeTv)
    public TextView timeTv;
    @BindView(R.id.addressTv)
    public TextView addressTv;
    /**
     * Drawer panel whose width initView sets to three quarters of the screen.
     */
    @BindView(R.id.drawerLayout)
    public LinearLayout drawerLayout;
    /**
     * Drawer content that edits one row: drawerOpen loads a row into it with setOfferInfo, and
     * confirm reads the edited row back with getOfferInfo.
     */
    @BindView(R.id.nestedScrollView)
    public GoodDetailNestedScrollView nestedScrollView;

    @BindView(R.id.recycleView)
    public RecyclerView recycleView;

    @BindView(R.id.backImageView)
    public ImageView backImageView;

    @BindView(R.id.topTitle)
    public TextView topTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.mDrawerLayout)
    public DrawerLayout mDrawerLayout;
    /**
     * Created on first use and reused afterwards. Withdraws the current quote through cancelQuote.
     */
    private OfferInfoDialog resetDialog;
    /**
     * Created on first use and reused afterwards. Submits the current quote through commit.
     */
    private OfferInfoDialog quoteDialog;
    //采购订单号
    private String cgId;
    /**
     * Read from MMKV in initView, with "0" when absent. companyId is sent to the server as epId.
     */
    private String memberId, companyId;
    /**
     * Rows shown by the adapter. The same list object is handed to adapter.setList every time, and
     * commit builds the request from it.
     */
    private List<OrderOfferBean> list = new ArrayList<>();
    /**
     * Latest loaded order. resetPrice reads its status and the phone button reads its mobile, so
     * both need a successful load first.
     */
    private GoodOrderDetailBean orderDetail;
    private OrderOfferAdapter adapter;
    /**
     * Reassigned by each request, so only the latest progress dialog is tracked.
     */
    private ProgressDialog progressDialog;
    /**
     * Row index being edited in the drawer, set by drawerOpen and used by confirm; stays -1 until
     * a drawer is opened.
     */
    private int selectPosition = -1;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.good_order_detail_layout);
        // Binding must come before initView, which uses every bound field.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Renders a loaded order and recomputes the counters from its rows. The header labels and list
     * are filled first; the radio state and the action buttons are set from the saved price type
     * and order status.
     */
    private void showDetail(GoodOrderDetailBean data) {
        // Counters start from zero because the loop below only adds to them.
        quoteCount = 0;
        totalPrice = 0d;
        totalWeight = 0d;
        // Assigned before any radio is checked: setChecked fires onCheckedChanged, whose
        // resetPrice reads orderDetail.
        this.orderDetail = data;
        // Null or empty fields are shown as an empty value after the label.
        setLabeledText(addressTv, "收货地区：", "#636363", TextUtils.isEmpty(orderDetail.getDeliveryArea()) ? "" : orderDetail.getDeliveryArea(), "#020202");
        setLabeledText(timeTv, "交货日期：", "#636363", TextUtils.isEmpty(orderDetail.getEndDate()) ? "" : orderDetail.getEndDate(), "#020202");
        setLabeledText(chanelTv, "交易方式：", "#636363", TextUtils.isEmpty(orderDetail.getDealTypeName()) ? "" : orderDetail.getDealTypeName(), "#020202");
        setLabeledText(operateTv, "经营模式：", "#636363", TextUtils.isEmpty(orderDetail.getManageMode()) ? "" : orderDetail.getManageMode(), "#020202");
        setLabeledText(invoiceTv, "发票信息：", "#636363", TextUtils.isEmpty(orderDetail.getReceiptTypeName()) ? "" : orderDetail.getReceiptTypeName(), "#020202");
        setLabeledText(priceTypeTv, "报价类型：", "#636363", TextUtils.isEmpty(orderDetail.getTaxState()) ? "" : orderDetail.getTaxState(), "#020202");
        timeTipsTv.setText("报价截止：" + orderDetail.getEndDate());
        offerCountTv.setText("收到报价(" + orderDetail.getBjCount() + ")");
        List<OrderOfferBean> caiGouDetailList = orderDetail.getCaiGouDetailList();
        // With no item list, the method returns before the remark, shipping mode, totals, list and
        // status controls are touched.
        if (caiGouDetailList == null)
            return;
        String remark = "", priceType = "";
        // Only rows that already carry baoJiaInfo count. The last non-empty price type and remark
        // among them win, and each counted row adds its ton to totalWeight.
        for (int i = 0; i < caiGouDetailList.size(); i++) {
            OrderOfferBean order = caiGouDetailList.get(i);
            if (order.getBaoJiaInfo() != null) {
                if (!TextUtils.isEmpty(order.getBaoJiaInfo().getPriceType())) {
                    priceType = order.getBaoJiaInfo().getPriceType();
                }
                if (!TextUtils.isEmpty(order.getBaoJiaInfo().getRemark())) {
                    remark = order.getBaoJiaInfo().getRemark();
                }
                quoteCount++;
                totalWeight += Double.parseDouble(order.getTon());
            }
        }
        messageEdit.setText(TextUtils.isEmpty(remark) ? "" : remark);
        // A saved "2" locks the form to free shipping, which commit also sends as "2". A saved "1"
        // locks it to the other option. Anything else shows both options with nothing checked.
        if ("2".equals(priceType)) {
            noFreeShippingBtn.setVisibility(View.GONE);
            freeShippingBtn.setVisibility(View.VISIBLE);
            freeShippingBtn.setChecked(true);
        } else if ("1".equals(priceType)) {
            noFreeShippingBtn.setChecked(true);
            noFreeShippingBtn.setVisibility(View.VISIBLE);
            freeShippingBtn.setVisibility(View.GONE);
        } else {
            noFreeShippingBtn.setVisibility(View.VISIBLE);
            freeShippingBtn.setVisibility(View.VISIBLE);
            radioGroup.clearCheck();
        }
        // Unlike confirm, the total price is taken from the server value, not summed from the
        // rows; it stays 0 when the value is empty.
        if (!TextUtils.isEmpty(data.getTotalPrice())) {
            totalPrice = Double.parseDouble(data.getTotalPrice());
        }
        updateOfferInfo(quoteCount, totalWeight, totalPrice);
        list.clear();
        list.addAll(data.getCaiGouDetailList());
        // The adapter is told the status before it gets the rows.
        adapter.setOfferType(data.getOrderStatus());
        adapter.setList(list);
        // Statuses outside "0" to "4" match no case, so visibility and enabled states stay as they
        // were.
        switch (data.getOrderStatus()) {
            case "0": //0报价中 1已报价 2中标 3未中标 4已终止
                setRadioEnabled(true);
                messageEdit.setEnabled(true);
                commitBtn.setVisibility(View.VISIBLE);
                resetBtn.setVisibility(View.GONE);
                commitBtn.setSolidColor(getResources().getColor(R.color.money_little));
                commitBtn.setTouchColor(getResources().getColor(R.color.money_little));
                zbLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                break;
            // Already quoted: the form is read-only, and only the reset button is offered to
            // withdraw the quote.
            case "1":
                messageEdit.setEnabled(false);
                setRadioEnabled(false);
                resetBtn.setVisibility(View.VISIBLE);
                commitBtn.setVisibility(View.GONE);
                commitBtn.setSolidColor(getResources().getColor(R.color.red4));
                commitBtn.setTouchColor(getResources().getColor(R.color.red4));
                break;
            case "2":
                messageEdit.setEnabled(false);
                setRadioEnabled(false);
                zbLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                break;
            case "3":
            case "4":
                messageEdit.setEnabled(false);
                setRadioEnabled(false);
                commitBtn.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                zbLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Colours the label and the value separately with ClickGuard.colorText, joins them with two
     * non-breaking-space entities and parses the result as HTML.
     */
    private void setLabeledText(TextView textView, String label, String labelColor, String text, String textColor) {
        String labelF = ClickGuard.colorText(label, labelColor);
        String textF = ClickGuard.colorText(text, textColor);
        textView.setText(Html.fromHtml(labelF + "&nbsp&nbsp" + textF));
    }

    /**
     * Renders the count, weight and price summary and colours the commit button by whether
     * anything is quoted. For example, 3 rows totalling 12.5 tons read "共报价3条商品，总重12.5吨"; a weight
     * of 10 would print as "10.0".
     */
    private void updateOfferInfo(int quoteCount, double totalWeight, double totalPrice) {
        BigDecimal showTotalPrice = BigDecimal.valueOf(totalPrice);
        if (quoteCount > 0) {
            commitBtn.setSolidColor(getResources().getColor(R.color.orange));
            commitBtn.setTouchColor(getResources().getColor(R.color.orange));
        } else {
            commitBtn.setSolidColor(getResources().getColor(R.color.money_little));
            commitBtn.setTouchColor(getResources().getColor(R.color.money_little));
        }
        String order = ClickGuard.colorText("共报价", "#636363") + ClickGuard.colorText(quoteCount + "", "#FF0000") +
                ClickGuard.colorText("条商品，", "#636363") + ClickGuard.colorText("总重", "#636363")
                + ClickGuard.colorText(totalWeight + "", "#FF0000") +
                ClickGuard.colorText("吨", "#636363");
        orderInfoTv.setText(Html.fromHtml(order));

        // BigDecimal.valueOf uses the double's shortest decimal form, so 1234.565 becomes 1234.565
        // and rounds half-up to 1234.57.
        String price = ClickGuard.colorText("商品总价:", "#636363") + ClickGuard.colorText("￥" + showTotalPrice.setScale(2, BigDecimal.ROUND_HALF_UP), "#FF0000");
        priceTv.setText(Html.fromHtml(price));
    }

    private void initView() {
        // 给toolbar设置顶部padding间距
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        backImageView.setBackgroundResource(R.drawable.top_back_pic);
        topTitle.setText("订单报价");
        backImageView.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        resetBtn.setOnClickListener(this);
        phoneBtn.setOnClickListener(this);

        // The order id comes only from the launching intent, so loadOrderDetail depends on the
        // caller putting "cgId" there.
        cgId = getIntent().getStringExtra("cgId");
        memberId = MMKV.defaultMMKV().decodeString("memberID", "0");
        companyId = MMKV.defaultMMKV().decodeString("companyID", "0");
        offerCountTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ViewGroup.LayoutParams layoutParams = drawerLayout.getLayoutParams();
        // Integer division happens before the multiply: 1080 gives 270 * 3 = 810, and 1081 also
        // gives 810.
        layoutParams.width = DensityUtil.getScreenWidth(this) / 4 * 3;
        drawerLayout.setLayoutParams(layoutParams);
        // Locked closed so swiping cannot open the drawer; it opens only through drawerOpen and
        // closes through okBtn or closeBtn.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        adapter = new OrderOfferAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(adapter);
        // Row taps from the adapter go to drawerOpen with the tapped position and row.
        adapter.setListener((position, order) -> {
            drawerOpen(position, order);
        });
        messageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the "已输入n/300" counter. At 300 or more characters it shows a toast
                // instead, and the counter keeps its last value.
                if (TextUtils.isEmpty(messageEdit.getText().toString())) {
                    tv_count.setText("已输入0/300");
                } else {
                    if (messageEdit.getText().toString().length() >= 300) {
                        ToastHelper.showToast(GoodOrderDetailActivity.this, "您最多可以输入300个字");
                    } else {
                        tv_count.setText("已输入" + messageEdit.getText().toString().length() + "/300");
                    }
                }
            }
        });
        // Runs last because showDetail needs the adapter and listeners set up above.
        loadOrderDetail();
    }

    /**
     * Enables or disables each radio child one by one rather than the group itself.
     */
    public void setRadioEnabled(boolean enabled) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(enabled);
        }
    }

    /**
     * clearCheck reports -1, which matches neither id, so clearing never resets prices. Either
     * real choice clears every quote through resetPrice.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == R.id.freeShippingBtn) {
            resetPrice();
        } else if (i == R.id.noFreeShippingBtn) {
            resetPrice();
        }
    }

    /**
     * Editing is allowed only once a shipping mode is chosen. The drawer is told whether freight
     * applies, which is when the non-free option is checked.
     */
    private void drawerOpen(int position, OrderOfferBean order) {
        if (freeShippingBtn.isChecked() || noFreeShippingBtn.isChecked()) {
            selectPosition = position;
            nestedScrollView.setOfferInfo(order, noFreeShippingBtn.isChecked());
            mDrawerLayout.openDrawer(drawerLayout);
        } else {
            ToastHelper.showToast(this, "请先选择报价方式");
        }
    }

    /**
     * Writes the edited row back and recomputes all totals from the whole list, not incrementally.
     */
    private void confirm() {
        OrderOfferBean order = nestedScrollView.getOfferInfo();
        // A null result returns early and leaves the drawer open.
        if (order == null)
            return;
        mDrawerLayout.closeDrawer(drawerLayout);
        list.set(selectPosition, order);
        adapter.setList(list);
        quoteCount = 0;
        totalWeight = 0d;
        totalPrice = 0d;
        // Only rows with a ton and a quote price count. Each adds price * ton, plus freight * ton
        // when the non-free option is checked. Example: price 500, freight 20 and 2 tons give 1000
        // + 40 = 1040.
        for (OrderOfferBean orderOfferBean : list) {
            if (!TextUtils.isEmpty(orderOfferBean.getTon()) && orderOfferBean.getBaoJiaInfo() != null && !TextUtils.isEmpty(orderOfferBean.getBaoJiaInfo().getQuotePrice())) {
                quoteCount++;
                totalWeight += Double.parseDouble(orderOfferBean.getTon());
                totalPrice += Double.parseDouble(orderOfferBean.getBaoJiaInfo().getQuotePrice()) * Double.parseDouble(orderOfferBean.getTon());
                if (noFreeShippingBtn.isChecked()) {
                    totalPrice += Double.parseDouble(orderOfferBean.getBaoJiaInfo().getFreight()) * Double.parseDouble(orderOfferBean.getTon());
                }
            }
        }
        updateOfferInfo(quoteCount, totalWeight, totalPrice);
    }


    @Override
    public void onClick(View view) {
        // Returns at once when ClickGuard.isFastClick reports true, so a quick repeated tap does
        // nothing.
        if (ClickGuard.isFastClick()) return;
        int vid = view.getId();
        if (vid == R.id.backImageView) {
            finish();
        } else if (vid == R.id.commitBtn) {
            showQuoteDialog();
        } else if (vid == R.id.okBtn) {
            confirm();
        } else if (vid == R.id.closeBtn) {
            mDrawerLayout.closeDrawer(drawerLayout);
        } else if (vid == R.id.resetBtn) {
            showResetDialog();
        } else if (vid == R.id.phoneBtn) {
            // Needs orderDetail from a successful load.
            CallUtils.callPhone(this, orderDetail.getMobile());
        }
    }

    /**
     * Fetches the order for memberId and cgId. showDetail runs only when the parsed result is
     * positive and the status code is 200; in every case the progress dialog is dismissed.
     */
    private void loadOrderDetail() {
        progressDialog = DialogUtil.showProgress(this, "");
        ApiClient.create(ApiService.class).getSelectiveOrderDetailByCgId(memberId, cgId)
                .compose(ProgressTransformers.withProgressText(this, ""))
                .subscribe(new BaseObserver<GoodOrderDetailBean>() {
                    @Override
                    public void onSuccess(GoodOrderDetailBean result) {
                        DialogUtil.dismissProgress(progressDialog);
                        if (Integer.parseInt(result.getResult()) > 0) {
                            if (result.getStatuscode() == 200) {
                                showDetail(result.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissProgress(progressDialog);
                    }
                });
    }

    /**
     * Shared by showDetail, confirm, resetPrice and both dialogs; showQuoteDialog refuses to open
     * while quoteCount is 0.
     */
    private double totalWeight = 0d;
    private double totalPrice = 0d;
    private int quoteCount = 0;

    /**
     * The quote dialog gets the row count, the totals, mode "1" and whether free shipping is
     * checked. Confirming it calls commit.
     */
    private void showQuoteDialog() {
        if (quoteCount == 0) {
            ToastHelper.showToast(this, "请先进行报价");
            return;
        }
        if (quoteDialog == null) {
            quoteDialog = new OfferInfoDialog(this);
        }
        quoteDialog.bindOfferInfo(list.size(), quoteCount, totalWeight, totalPrice, "1", freeShippingBtn.isChecked());
        quoteDialog.show();
        quoteDialog.setCallback(() -> commit());
    }

    /**
     * Builds the submit request from the rows that have baoJiaInfo, setting the remark field of
     * each to the current message text.
     */
    private void commit() {
        GoodOrderDetailBean orderDetailBean = new GoodOrderDetailBean();
        orderDetailBean.setCgId(cgId);
        orderDetailBean.setMemberId(memberId);
        orderDetailBean.setEpId(companyId);
        // Sends "2" for free shipping and "1" otherwise, matching how showDetail reads a saved
        // price type.
        orderDetailBean.setPriceType(freeShippingBtn.isChecked() ? "2" : "1");
        List<OrderOfferBean> baoPriceList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getBaoJiaInfo() != null) {
                OrderOfferBean offerBean = list.get(i).getBaoJiaInfo();
                offerBean.setRemark(TextUtils.isEmpty(messageEdit.getText().toString()) ? "" : messageEdit.getText().toString());
                baoPriceList.add(offerBean);
            }
        }
        orderDetailBean.setQuotedPriceList(baoPriceList);
        submitQuote(orderDetailBean);
    }

    /**
     * Posts the quote. The server message is always toasted; only a positive result with status
     * 200 dismisses the dialog, opens BidSuccessActivity and finishes this screen.
     */
    private void submitQuote(GoodOrderDetailBean orderDetailBean) {
        progressDialog = DialogUtil.showProgress(this, "");
        ApiClient.create(ApiService.class).addQuotedPrice(orderDetailBean)
                .compose(ProgressTransformers.withProgressText(this, ""))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastHelper.showToast(GoodOrderDetailActivity.this, "服务器异常");
                        DialogUtil.dismissProgress(progressDialog);
                    }

                    @Override
                    public void onSuccess(BaseBean result) {
                        DialogUtil.dismissProgress(progressDialog);
                        ToastHelper.showToast(GoodOrderDetailActivity.this, result.getMsg());
                        if (Integer.parseInt(result.getResult()) > 0) {
                            if (result.getStatuscode() == 200) {
                                quoteDialog.dismiss();
                                Intent intent = new Intent(GoodOrderDetailActivity.this, BidSuccessActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * 重置价格
     */
    private void resetPrice() {
        //0报价中 1已报价 2中标 3未中标 4已终止
        if (!"0".equals(orderDetail.getOrderStatus())) return;
        // Runs only in status "0" (quoting); then it clears every row's quote, zeroes and
        // re-renders the totals, and empties the remark.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setBaoJiaInfo(null);
        }
        adapter.setList(list);
        quoteCount = 0;
        totalWeight = 0d;
        totalPrice = 0d;
        updateOfferInfo(quoteCount, totalWeight, totalPrice);
        messageEdit.setText("");
    }

    /**
     * Same dialog type as the quote dialog, but with mode "2"; confirming it calls cancelQuote.
     */
    private void showResetDialog() {
        if (resetDialog == null) {
            resetDialog = new OfferInfoDialog(this);
        }
        resetDialog.bindOfferInfo(list.size(), quoteCount, totalWeight, totalPrice, "2", freeShippingBtn.isChecked());
        resetDialog.show();
        resetDialog.setCallback(() -> cancelQuote());
    }

    /**
     * Withdraws the quote for this order, member and company. On success it reloads the order, so
     * the screen follows the server's new status.
     */
    private void cancelQuote() {
        progressDialog = DialogUtil.showProgress(this, "");
        Map<String, String> params = new HashMap<>();
        params.put("cgId", cgId);
        params.put("memberId", memberId);
        params.put("epId", companyId);
        ApiClient.create(ApiService.class).cancelQuotedPrice(params)
                .compose(ProgressTransformers.withProgressText(this, ""))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissProgress(progressDialog);
                    }

                    @Override
                    public void onSuccess(BaseBean result) {
                        DialogUtil.dismissProgress(progressDialog);
                        ToastHelper.showToast(GoodOrderDetailActivity.this, result.getMsg());
                        if (Integer.parseInt(result.getResult()) > 0) {
                            if (result.getStatuscode() == 200) {
                                resetDialog.dismiss();
                                loadOrderDetail();
                            }
                        }
                    }
                });
    }
}
