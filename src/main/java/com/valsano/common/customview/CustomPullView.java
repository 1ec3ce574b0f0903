/*
 * Pull-down layout whose scroll offset runs from 0 down to -adapterHight, animated by a Scroller
 * with PullInterpolator. Drags come from its own GestureDetector in dispatchTouchEvent or from an
 * outer CustomPullOutView through smoothScrollByOuter; both record the direction in isSliderUp and
 * add the distance to the Scroller's final Y. computeScroll applies each frame and snaps the
 * target, so after a fling it settles on 0, -halfAdapterHight or -adapterHight.
 */
package com.valsano.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import util.DensityUtil;

import interpolator.PullInterpolator;

public class CustomPullView extends LinearLayout implements CustomPullOutView.ScrollCallback {
	private Scroller mScroller;
	private Context mContext;
	private Interpolator interpolator = new PullInterpolator();
	private GestureDetector mGestureDetector;
	private boolean isMove = false;// 判断是大表格是否在移动状态
	private boolean isFastSlider = false;// 判断是否为快速滑动类型
	private boolean isLongPress = false;// 判断是否处于长按状态
	private boolean isSliderUp = false; // 判断滑动方向 true上滑动 false下滑动
	private boolean isInit = false;// 判断是否为初始化界面
	private int adapterHight = 500;// 适配器高度
	private int halfAdapterHight = 500;// 适配器高度一半

	public CustomPullView(Context context) {
		this(context, null);
		mContext = context;

	}

	public CustomPullView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mScroller = new Scroller(context, interpolator);
		mGestureDetector = new GestureDetector(context,
				new PullGestureListener());
		// Queues an animated scroll of 250 dp, converted to pixels, before any height is set, so
		// computeScroll first handles it against the default height of 500.
		smoothScrollBy(0, DensityUtil.dip2px(250.0F, mContext));
	}

	public class PullGestureListener implements GestureDetector.OnGestureListener {

		@Override
		public boolean onDown(MotionEvent arg0) {
			isMove = true;
			isFastSlider = false;
			isLongPress = false;
			return true;
		}

		@Override
		public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
							   float arg3) {
			isFastSlider = true;
			return false;
		}

		@Override
		public void onLongPress(MotionEvent arg0) {
			isLongPress = true;
		}

		@Override
		public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
								float arg3) {
			int moveMiddle = (int) arg3;
			int moveMiddleY = mScroller.getFinalY();

			// Mostly horizontal moves are ignored but return true, so dispatchTouchEvent hands
			// them to the children.
			if (Math.abs(arg3) < Math.abs(arg2)) {
				return true;
			}
			if (moveMiddle > 0) {// 上滑动
				isSliderUp = true;
				if (moveMiddleY >= 0) {
					mScroller.setFinalX(0);
					mScroller.setFinalY(0);
					invalidate();
					return true;
				}
			} else {// 下滑动
				isSliderUp = false;
				// 判断大表格是否滑动到头部
				View listview = ((LinearLayout) getChildAt(1))
						.getChildAt(1);
				// While the list is scrolled away from its top it takes the drag, and isMove stays
				// false so later downward moves return false until the next press.
				if (listview.getScrollY() > 0) {
					isMove = false;
					return true;
				} else if (!isMove) {
					return false;
				}

				if (Math.abs(moveMiddleY) >= adapterHight) {
					mScroller.setFinalX(0);
					mScroller.setFinalY(-adapterHight);
					invalidate();
					return false;
				}
			}
			// Returning false keeps the event from the children while this view itself moves.
			smoothScrollBy(0, moveMiddle);

			return false;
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
			if (flag || isLongPress) {
				return super.dispatchTouchEvent(ev);
			}

			return flag;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void computeScroll() {
		// 先判断mScroller滚动是否完成
		if (mScroller.computeScrollOffset()) {
			int moveY = mScroller.getFinalY();
			if (isSliderUp) {
				if (isFastSlider) {
					int pullY = Math.abs(moveY);
					// Example with setAdapterHight(600, 200): halfAdapterHight is 400, so an
					// upward fling ending at final Y -450 settles at -400 and one at -300 closes
					// to 0.
					if (pullY >= halfAdapterHight) {
						mScroller.setFinalY(-halfAdapterHight);
					} else {
						mScroller.setFinalY(0);
					}
					mScroller.setFinalX(0);
				} else {
					if (moveY >= 0) {
						mScroller.setFinalX(0);
						mScroller.setFinalY(0);
					}
				}
			} else {
				if (!isInit) {
					if (isFastSlider) {
						int pullY = Math.abs(moveY);
						// Downward fling with the same 400 threshold: a target of -350 settles at
						// -400 and -450 opens fully to -600.
						if (pullY <= halfAdapterHight) {
							mScroller.setFinalY(-halfAdapterHight);
						} else {
							mScroller.setFinalY(-adapterHight);
						}
						mScroller.setFinalX(0);
					} else {
						if (Math.abs(moveY) >= adapterHight) {
							mScroller.setFinalX(0);
							mScroller.setFinalY(-adapterHight);
						}
					}
				}
			}
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
		}
		isInit = false;
		super.computeScroll();
	}

	/**
	 * 设置适配器的高度
	 * @param adapterHight
	 * @param listHight
	 */
	public void setAdapterHight(int adapterHight, int listHight) {
		this.adapterHight = adapterHight ;
		// Each half is divided separately, so (601, 201) gives 300 + 100 = 400 rather than 401.
		this.halfAdapterHight = adapterHight / 2 + listHight / 2;
	}

	/**
	 * 滑动方法
	 *
	 * @param dx
	 * @param dy
	 */
	public void smoothScrollBy(int dx, int dy) {
		// Starts from the previous target, not the current position, so calls made before an
		// animation ends add up; dx is ignored and X stays 0.
		mScroller.startScroll(0, mScroller.getFinalY(), 0, dy);
		invalidate();
	}

	@Override
	public void smoothScrollByOuter(int dx, int dy) {
		int moveY = mScroller.getFinalY();
		if (dy > 0) { // y大于0为上滑动
			isSliderUp = true;
			if (moveY >= 0) {
				mScroller.setFinalX(0);
				mScroller.setFinalY(0);
			}
			if (Math.abs(moveY) >= adapterHight) {
				mScroller.setFinalY(-adapterHight + 1);
			}
		} else {
			isSliderUp = false;
			if (Math.abs(moveY) >= adapterHight) {
				mScroller.setFinalX(0);
				mScroller.setFinalY(-adapterHight);
				// At the full pull, further downward distance is dropped so the target stays at
				// -adapterHight.
				dy = 0;
			}
		}
		smoothScrollBy(0, dy);
	}

}
