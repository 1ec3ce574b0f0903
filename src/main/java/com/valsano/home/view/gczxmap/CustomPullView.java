/*
 * A vertically sliding panel whose offset is held in a Scroller. Drags on it and calls from an
 * inner CustomPullOutView start short scrolls. computeScroll moves the content to the scroller's
 * current position each frame while snapping the target to 0, -halfAdapterHight or -adapterHight.
 * Negative y places the content lower, so 0 is fully raised and -adapterHight fully lowered. The
 * gesture listener records direction, fling and long press in fields that computeScroll and
 * dispatchTouchEvent read later.
 */
package com.valsano.home.view.gczxmap;

import util.DisplayUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import interpolator.PullInterpolator;

public class CustomPullView extends LinearLayout implements CustomPullOutView.ScrollCallback {
    public Interpolator interpolator = new PullInterpolator();
    public GestureDetector mGestureDetector;
    public Scroller mScroller;
    public boolean isMove = false;
    public Context mContext;
    public boolean isFastSlider = false;
    public boolean isLongPress=false;

    public CustomPullView(Context context) {
        this(context, null);
        this.mContext = context;
    }


    public boolean isSliderUp = false;

    public CustomPullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        mScroller = new Scroller(context, interpolator);
        mGestureDetector = new GestureDetector(context, new PullGestureListener());
        // Field initialisers have run by now, so the scroller and default heights exist when this
        // initial 250 dp scroll starts; computeScroll applies its snapping rules to it.
        smoothScrollBy(0, DisplayUtils.dp2px(250.0f, mContext));
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int startY = mScroller.getFinalY();
            // startY is really the scroller's target; only that target is adjusted here, while the
            // current position keeps animating toward it.
            if (isSliderUp) {   //向上移
                if (isFastSlider) {
                    if (Math.abs(startY) >= halfAdapterHight) {
                        mScroller.setFinalY(-halfAdapterHight);
                    } else {
                        mScroller.setFinalY(0);
                    }
                    mScroller.setFinalX(0);

                } else {
                    if (startY >= 0) {
                        mScroller.setFinalX(0);
                        mScroller.setFinalY(0);
                    }
                }
            } else {
                // isInit skips the downward rules for one pass and is reset after every call; for
                // example, with adapterHight 800 and half 450, a downward fling with target -300
                // snaps to -450, and one at -600 snaps to -800.
                if (!isInit) {
                    if (isFastSlider) {   //快速滑动
                        if (Math.abs(startY) <= halfAdapterHight) {
                            mScroller.setFinalY(-halfAdapterHight);
                        } else {
                            mScroller.setFinalY(-adapterHight);
                        }
                        mScroller.setFinalX(0);
                    } else {
                        if (Math.abs(startY) >= adapterHight) {
                            mScroller.setFinalX(0);
                            mScroller.setFinalY(-adapterHight);
                        }
                    }
                }
            }
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
        }
        isInit=false;
        super.computeScroll();
    }

    public int adapterHight = 500;
    /**
     * Until setAdapterHight is called, the half position equals the full 500.
     */
    public int halfAdapterHight = adapterHight;


    public void setAdapterHight(int adapterHight, int offset) {
        this.adapterHight = adapterHight;
        // Integer halves are added, so 800 and 100 give 400 + 50 = 450, and 801 and 101 give the
        // same.
        this.halfAdapterHight = adapterHight / 2 + offset / 2;
    }

    class PullGestureListener implements GestureDetector.OnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            isMove = true;
            isFastSlider = false;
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
            int dy = (int) distanceY;
            int startY = mScroller.getFinalY();

            // Returning true lets dispatchTouchEvent hand these moves on to the children.
            if (Math.abs(distanceY) < Math.abs(distanceX)) {    //滑动方向更偏向于左右,不处理
                return true;
            }


            if (dy>0) { //向上滑动
                isSliderUp = true;
                if (startY >= 0) {
                    mScroller.setFinalX(0);
                    mScroller.setFinalY(0);
                    invalidate();
                    return true;
                }
            } else {   //向下滑动

                isSliderUp=false;
                // Needs child 1 to be a LinearLayout whose child 1 scrolls; once that inner view
                // is scrolled, isMove stays false for the rest of the gesture, because only onDown
                // sets it again.
                if (((LinearLayout) getChildAt(1)).getChildAt(1).getScrollY()>0){//如果scrollView在滑动中不对齐进行平移处理
                    isMove=false;
                    return true;
                }

                if (!isMove) {
                    return false;
                }
                if (Math.abs(startY) >= adapterHight) {
                    mScroller.setFinalX(0);
                    mScroller.setFinalY(-adapterHight);
                    invalidate();
                    return false;
                }
            }
            smoothScrollBy(0, dy);
            // Returning false makes dispatchTouchEvent withhold this move from the children, so a
            // drag that moves the panel does not also reach them.
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            isLongPress=true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The fling moves nothing itself; computeScroll reads the flag on later frames and
            // snaps the target.
            isFastSlider = true;
            return false;
        }


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            int action = ev.getAction();
            boolean result = mGestureDetector.onTouchEvent(ev);

            if (!result&&!isLongPress) { //不是scroll算点击事件，则不拦截点击事件
                //不拦截点击 ，只能拦截滑动
                return result;
            }
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }


    }


    /**
     * 滑动的梯度
     *
     * @param dx
     * @param dy
     */
    public void smoothScrollBy(int dx, int dy) {
        // Each step starts from the previous target, not the current position, so quick successive
        // drags add up on the target.
        mScroller.startScroll(0, mScroller.getFinalY(), 0, dy);
        invalidate();
    }

    public boolean isInit = false;

    /**
     * 内部控件滑动带动整个控件跟着滑动
     * 内部控件变化
     *
     * @param dx 在x轴的滑动距离
     * @param dy 在y轴上的滑动距离
     */
    @Override
    public void smoothScrollByOuter(int dx, int dy) {
        int startY = mScroller.getFinalY();

        if (dy > 0) {     //向上滑动
            isSliderUp = true;
            if (startY >= 0) {
                mScroller.setFinalX(0);
                mScroller.setFinalY(0);

            }
            // A target at or beyond the full height is moved one pixel inside it before the upward
            // step is added.
            if (Math.abs(startY) >= adapterHight) {
                mScroller.setFinalY(-adapterHight + 1);
            }
        } else {    //向下滑动
            isSliderUp = false;
            // At or beyond the full height, the downward step is zeroed so the panel stays at
            // -adapterHight.
            if (Math.abs(startY) >= adapterHight) {
                mScroller.setFinalX(0);
                mScroller.setFinalY(-adapterHight);
                dy = 0;
            }

        }

        smoothScrollBy(0, dy);
    }


}
