package com.valsano.base.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ZGWGridView extends GridView {

    public ZGWGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Measure at full height so all items show when nested in a scrolling parent
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by 2 keeps the size inside the 30 bits MeasureSpec leaves for size; the
        // top two bits hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
