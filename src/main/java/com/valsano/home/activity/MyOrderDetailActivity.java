/*
 * Displays one order passed in the launch intent: its transaction number, product details, prices,
 * tonnage and a progress bar of dots joined by lines. onCreate sets the layout, initView looks up
 * every view, and only then does loadOrder read the order so that fillOrder can write into those
 * views; reordering these steps would leave the views unset. updateStatus turns the numeric status
 * into how many progress steps are marked.
 */
package com.valsano.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.model.GetBuyerOrderListBean;

/**
 * 单个的订单详情
 */
public class MyOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the order read from the "dataBean" extra; it stays null when the extra is absent, and
     * then nothing is filled in.
     */
    public GetBuyerOrderListBean.DataBean dataBean;


    public View backButton;
    public ImageView backImage;
    public TextView topTitle;

    public View line_1;
    public View line_2;
    public View line_3;
    public View line_4;
    public View line_5;
    public View line_6;
    public ImageView iv_dot_1;
    public ImageView iv_dot_2;
    public ImageView iv_dot_3;
    public ImageView iv_dot_4;
    public ImageView iv_dot_5;
    /**
     * lineViews has six entries and iv_dots five; updateStatus indexes both with the same step
     * count and reaches lineViews[5] only for the last step.
     */
    public View[] lineViews;
    public ImageView[] iv_dots;

    public TextView tv_liushui;
    public TextView tv_class;
    public TextView tv_guige;
    public TextView tv_price;
    public TextView tv_name_length;
    public TextView tv_weight;
    public TextView tv_location;
    public TextView tv_time;
    public TextView tv_whole_price;
    public TextView tv_gongyingshang;
    public TextView tv_gonghuodunshu;
    public TextView tv_danjia;
    public TextView tv_dibujiage;

    private void fillOrder(GetBuyerOrderListBean.DataBean dataBean) {

        // Only the first detail entry is shown; the order must carry at least one, since get(0) on
        // an empty list throws.
        GetBuyerOrderListBean.DataBean.OrderDetailListBean detailListBean = dataBean.getOrderDetailList().get(0);


        tv_liushui.setText("交易流水号：" + dataBean.getOrderNo());
        tv_class.setText("" + detailListBean.getPm());
        tv_guige.setText("" + detailListBean.getGg());
        // Prices are shown with two decimals: "1200.000" becomes "1200.00", "1200" becomes
        // "1200.00", and "1200.5" is left as it is.
        String price = detailListBean.getPrice();
        if (price.contains(".000")) {
            price = price.replace(".000", ".00");
        }
        if (!price.contains(".")) {
            price = price + ".00";
        }

        tv_price.setText(price + "元/吨");
        tv_name_length.setText("" + detailListBean.getCz());

        String buyTons = detailListBean.getBuyTons();
        tv_weight.setText("共" + buyTons + "吨");
        tv_location.setText("" + detailListBean.getProductArea());
        tv_time.setText("下单日期：" + dataBean.getOrderDate());

        // The total is cut, not rounded, to two decimals: in "3456.789" the point is at index 4
        // and the length 8 is at least 7, so it becomes "3456.78"; "3456.7" is shorter than 7 and
        // stays unchanged.
        String totalPrice = dataBean.getTotalPrice();

        if (totalPrice.contains(".")) {
            if (totalPrice.length() >= totalPrice.indexOf(".") + 3) {
                totalPrice = totalPrice.substring(0, totalPrice.indexOf(".") + 3);
            }
        }
        tv_whole_price.setText("¥" + totalPrice);
        tv_gongyingshang.setText("" + detailListBean.getProductArea());
        tv_gonghuodunshu.setText(buyTons + "吨");
        String reallyPrice = detailListBean.getReallyPrice();
        // Same two-decimal padding as the list price, with the steps in the opposite order: "980"
        // and "980.000" both end as "980.00".
        if (!reallyPrice.contains(".")) {
            reallyPrice = reallyPrice + ".00";
        }
        if (reallyPrice.contains(".000")) {
            reallyPrice = reallyPrice.replace(".000", ".00");
        }
        tv_danjia.setText(reallyPrice + "元/吨");
        tv_dibujiage.setText("¥" + totalPrice);

        updateStatus(dataBean.getStatus());

    }

    private void updateStatus(int status) {
        // marks the progress steps reached for the given order status
        int finalPosition = 0;
        // Statuses 0 and 1 both mark the first step, 2 to 5 mark that many steps, and any other
        // value leaves finalPosition at 0, so the bar keeps its layout appearance.
        switch (status) {
            case 0:
            case 1:
                finalPosition = 1;
                break;
            case 2:
                finalPosition = 2;
                break;
            case 3:
                finalPosition = 3;
                break;
            case 4:
                finalPosition = 4;
                break;
            case 5:
                finalPosition = 5;
                break;
        }
        for (int i = 0; i < finalPosition; i++) {
            lineViews[i].setVisibility(View.INVISIBLE);
            iv_dots[i].setImageResource(R.drawable.icon_cs);
        }
        // The sixth line has no dot of its own, so it is hidden separately, only at the last step.
        if (finalPosition == 5) {
            lineViews[5].setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_detail);
        initView();
        loadOrder();
    }

    private void loadOrder() {
        // Extras are checked as well, so a launch without a bundle leaves dataBean null instead of
        // failing.
        if (getIntent() != null && getIntent().getExtras() != null) {
            dataBean = (GetBuyerOrderListBean.DataBean) getIntent().getExtras().getSerializable("dataBean");
        }
        if (dataBean != null) {
            fillOrder(dataBean);
        }
    }

    private void initView() {
        line_1 = findViewById(R.id.line_1);
        line_2 = findViewById(R.id.line_2);
        line_3 = findViewById(R.id.line_3);
        line_4 = findViewById(R.id.line_4);
        line_5 = findViewById(R.id.line_5);
        line_6 = findViewById(R.id.line_6);

        iv_dot_1 = (ImageView) findViewById(R.id.iv_dot_1);
        iv_dot_2 = (ImageView) findViewById(R.id.iv_dot_2);
        iv_dot_3 = (ImageView) findViewById(R.id.iv_dot_3);
        iv_dot_4 = (ImageView) findViewById(R.id.iv_dot_4);
        iv_dot_5 = (ImageView) findViewById(R.id.iv_dot_5);

        lineViews = new View[]{line_1, line_2, line_3, line_4, line_5, line_6};
        iv_dots = new ImageView[]{iv_dot_1, iv_dot_2, iv_dot_3, iv_dot_4, iv_dot_5};

        tv_liushui = (TextView) findViewById(R.id.tv_liushui);
        tv_class = (TextView) findViewById(R.id.tv_class);

        backImage = (ImageView) findViewById(R.id.backImageView);
        backButton = findViewById(R.id.topBackBtn);
        topTitle = (TextView) findViewById(R.id.topTitle);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        tv_guige = (TextView) findViewById(R.id.tv_guige);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_name_length = (TextView) findViewById(R.id.tv_name_length);
        tv_weight = (TextView) findViewById(R.id.tv_weight);
        tv_location = (TextView) findViewById(R.id.tv_location);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_whole_price = (TextView) findViewById(R.id.tv_whole_price);
        tv_gongyingshang = (TextView) findViewById(R.id.tv_gongyingshang);
        tv_gonghuodunshu = (TextView) findViewById(R.id.tv_gonghuodunshu);
        tv_danjia = (TextView) findViewById(R.id.tv_danjia);
        tv_dibujiage = (TextView) findViewById(R.id.tv_dibujiage);
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        backImage.setImageResource(R.drawable.top_back_pic);
        topTitle.setText("我的订单");

        backImage.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.topBackBtn ||
                id == R.id.backImageView) {
            finish();
        }
    }
}
