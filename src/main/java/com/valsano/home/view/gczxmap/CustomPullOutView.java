/*
 * Runs every touch through a GestureDetector before deciding whether the children see it, and
 * passes vertical drag distances to a ScrollCallback, which CustomPullView implements to move its
 * panel. The listener sets isLongPress, which dispatchTouchEvent reads for the same event.
 * isChart, true unless changed, lets every event through regardless of the detector.
 */
package com.valsano.home.view.gczxmap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 用来区分需要获取触摸滑动事件
 */

public class CustomPullOutView extends LinearLayout {




    public GestureDetector mGestureDetector;

    public CustomPullOutView(Context context) {
        this(context, null);
    }

    public boolean isLongPress=false;

    public CustomPullOutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new PullOutGestureListener());
    }

    public boolean isChart=true;

    class PullOutGestureListener implements GestureDetector.OnGestureListener {


        /**
         * Returning true marks each down event as handled, so every gesture starts by reaching the
         * children; the long-press flag is cleared for the new gesture.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            isLongPress=false;
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {


            // distanceY is the previous y minus the current one, so it is positive when the finger
            // moves up; the fraction is dropped.
            int dy = (int) distanceY;

            smoothScrollBy(0, dy);

            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            isLongPress=true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {

            boolean result = mGestureDetector.onTouchEvent(ev);

            // With isChart false, an event the detector did not handle and that is not part of a
            // long press is answered false without dispatching.
            if (isChart||result||isLongPress) {
                return super.dispatchTouchEvent(ev);
            } else {
                //不拦截点击或者滑动
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 要移动的梯度
     *
     * @param dx
     * @param dy
     */
    public void smoothScrollBy(int dx, int dy) {
        // With no callback set, drag distances are discarded.
        if (onScrollCallback != null) {
            onScrollCallback.smoothScrollByOuter(dx, dy);
        }

    }



    public ScrollCallback onScrollCallback;

    public void setOnScrollCallback(ScrollCallback scrollCallback) {
        onScrollCallback = scrollCallback;
    }

    public interface ScrollCallback {
        void smoothScrollByOuter(int dx, int dy);
    }


}
