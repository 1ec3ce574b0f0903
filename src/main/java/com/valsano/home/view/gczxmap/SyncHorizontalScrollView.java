/*
 * A horizontal scroll view that copies each of its scroll positions onto one linked view set
 * through setScrollView.
 */
package com.valsano.home.view.gczxmap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class SyncHorizontalScrollView extends HorizontalScrollView {
    public View mView;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void setScrollView(View view) {
        mView = view;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (mView != null) {  //滚动时候滑动的x距离和y距离
            // Both x and y are copied; View.scrollTo does nothing when the position is unchanged,
            // so two views linked to each other stop instead of looping.
            mView.scrollTo(l, t);
        }
    }
}
