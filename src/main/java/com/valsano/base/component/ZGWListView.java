/*
 * A ListView that measures to the height of all its rows and carries a public boolean set through
 * setDispatchTouchEvent.
 */
package com.valsano.base.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ZGWListView extends ListView {

    public ZGWListView(Context context) {
        super(context);
    }

    public ZGWListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean dspatchTouchEvent;

    // Measure at full height so all items show when nested in a scrolling parent
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by 2 keeps the size within the bits MeasureSpec leaves for size, since
        // its top two bits hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public void setDispatchTouchEvent(boolean b) {
        dspatchTouchEvent = b;
    }
}
