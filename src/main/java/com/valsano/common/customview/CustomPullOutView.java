/*
 * Outer layout that reads every touch event through a GestureDetector and turns vertical drag
 * distances into calls on the ScrollCallback set with setOnScrollCallback, such as CustomPullView.
 * Each press clears the long-press flag in onDown and a long press sets it; that flag, with
 * isChart and the detector's result, decides in dispatchTouchEvent whether events also reach the
 * child views.
 */
package com.valsano.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 自定义可拖拽内层的外层布局
 */
public class CustomPullOutView extends LinearLayout {
    private GestureDetector mGestureDetector;
    private boolean isLongPress = false;//是否处于长按状态
    private boolean isChart = true; //判断是否为图表可滑动
    private ScrollCallback onScrollCallback;

    public CustomPullOutView(Context context) {
        this(context, null);
    }

    public CustomPullOutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new PullOutGestureListener());
    }

    // 通过手势将滑动距离回传给回调
    public class PullOutGestureListener implements GestureDetector.OnGestureListener {


        @Override
        public boolean onDown(MotionEvent arg0) {
            // Returning true from onDown makes the detector keep tracking this gesture, so later
            // scroll callbacks arrive.
            isLongPress = false;
            return true;
        }

        @Override
        public void onLongPress(MotionEvent arg0) {
            isLongPress = true;
        }

        @Override
        public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
            return false;
        }


        @Override
        public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
            // arg3 is the vertical distance since the previous scroll event, positive when the
            // finger moves up; the cast drops the fraction, so a 2.7 px move sends 2.
            smoothScrollBy(0, (int) arg3);
            return true;
        }

        @Override
        public void onShowPress(MotionEvent arg0) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent arg0) {
            return true;
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            boolean flag = mGestureDetector.onTouchEvent(ev);
            // While isChart is true every event is passed on to the children as well, whatever the
            // detector returned.
            if (isChart || flag || isLongPress) {
                return super.dispatchTouchEvent(ev);
            }
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void setOnScrollCallback(ScrollCallback onScrollCallback) {
        this.onScrollCallback = onScrollCallback;
    }

    // 将滑动距离回传给回调
    public void smoothScrollBy(int dx, int dy) {
        // Without a callback the distance is dropped.
        if (onScrollCallback != null) {
            onScrollCallback.smoothScrollByOuter(dx, dy);
        }
    }

    /**
     * 滑动回调
     *
     * @param dx
     * @param dy
     */
    public interface ScrollCallback {
        void smoothScrollByOuter(int dx, int dy);
    }
}
