package com.valsano.home.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsano.home.model.SteelMapBean;

/**
 * One price cell of the mill price table: the price of one spec, "-" when the mill has none. The
 * lowest price of a spec (isMinPrice "1") is shown in orange; the cells of a row the user set
 * aside (moved) are grey.
 */
public class PriceRelativeLayout extends RelativeLayout {
    private final TextView priceView;

    public PriceRelativeLayout(Context context) {
        super(context);
        priceView = new TextView(context);
        priceView.setGravity(Gravity.CENTER);
        priceView.setTextSize(12);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(priceView, params);
    }

    public void setPrice(boolean moved, SteelMapBean price) {
        String text = price == null || TextUtils.isEmpty(price.getPrice()) ? "-" : price.getPrice();
        priceView.setText(text);
        if (moved) {
            priceView.setTextColor(Color.parseColor("#B3B3B3"));
        } else if (price != null && "1".equals(price.getIsMinPrice())) {
            priceView.setTextColor(Color.parseColor("#FF7100"));
        } else {
            priceView.setTextColor(Color.parseColor("#333333"));
        }
    }
}
