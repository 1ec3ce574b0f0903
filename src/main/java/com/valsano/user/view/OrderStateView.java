/*
 * Custom LinearLayout that draws one step of a five-step order progress bar: a numbered badge with
 * a title and connector lines on its left and right. Every constructor inflates the layout and
 * looks up the child views, so initState and setState can be called right after construction.
 * initState chooses the step's title and number and hides the outer connector on the first and
 * last steps, while setState paints the step in the selected color.
 */
package com.valsano.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;

/**
 * @Description:标示订单进度的View
 */
public class OrderStateView extends LinearLayout {
    private Context context;
    private TextView stateTitle;
    private View leftView;
    private View rightView;
    private ShapeTextView numberTv;
    private View view;

    public OrderStateView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public OrderStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public OrderStateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * With attachToRoot true, inflate returns this view itself, so the lookups search the children
     * just added to it.
     */
    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.order_state_layout, this, true);
        leftView = view.findViewById(R.id.leftView);
        rightView = view.findViewById(R.id.rightView);
        stateTitle = view.findViewById(R.id.stateTitle);
        numberTv = view.findViewById(R.id.numberTv);
    }

    /**
     * States outside 1 to 5 change nothing. For example, 3 gives the title 支付 and the number 3 and
     * leaves both connectors visible.
     */
    public void initState(int state) {
        switch (state) {
            case 1:
                // The first step has no step before it, so its left connector is hidden.
                leftView.setVisibility(GONE);
                stateTitle.setText("订单");
                numberTv.setText("1");
                break;
            case 2:
                stateTitle.setText("合同");
                numberTv.setText("2");
                break;
            case 3:
                stateTitle.setText("支付");
                numberTv.setText("3");
                break;
            case 4:
                stateTitle.setText("发货");
                numberTv.setText("4");
                break;
            case 5:
                stateTitle.setText("完成");
                // The last step has no step after it, so its right connector is hidden.
                rightView.setVisibility(GONE);
                numberTv.setText("5");
                break;
        }
    }

    /**
     * Marks the step as reached: the number turns white on the selected color, and both connectors
     * take that color as well, even one that initState has hidden.
     */
    public void setState() {
        numberTv.setTextColor(context.getResources().getColor(R.color.white));
        numberTv.setTouchColor(context.getResources().getColor(R.color.order_select_color));
        numberTv.setSolidColor(context.getResources().getColor(R.color.order_select_color));
        leftView.setBackgroundResource(R.color.order_select_color);
        rightView.setBackgroundResource(R.color.order_select_color);
    }
}
