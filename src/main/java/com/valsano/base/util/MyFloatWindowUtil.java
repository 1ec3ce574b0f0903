/*
 * Shows a small overlay of four image views above other windows through the WindowManager, kept as
 * one shared static instance that getInstance creates or re-shows. Construction inflates the
 * layout; setParentView then places the overlay relative to a given view, adds it via show, and
 * attaches one touch listener to all four images. That listener drags the overlay while the finger
 * moves and treats a short, still press as a click, dispatched by view id to play/pause, next,
 * stop or toggling the three controls. Play state drives a looping rotation of iv_xuanzhuan and is
 * reported to an OnFloatClickListener as integer action codes.
 */
package com.valsano.base.util;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import floatwindow.WindowController;

import com.valsano.base.R;
import com.valsano.base.model.BaseBean;

public class MyFloatWindowUtil extends BaseBean {
    private View contantView;
    private OnFloatClickListener onClick;
    private Activity context;
    private WindowManager windowManager;
    private WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    private WindowController windowController;
    private float x;
    private float y;
    /**
     * Cleared by cancel, so the next getInstance builds a fresh instance.
     */
    private static MyFloatWindowUtil myFloatWindowUtil;
    /**
     * Offsets between the touch point and the overlay origin, subtracted in updateViewPosition.
     */
    private float mTouchStartX;
    private float mTouchStartY;
    private View parentView;
    private boolean canMove = true;
    private boolean initViewPlace = false;
    private ImageView iv_xuanzhuan;
    private ImageView iv_play;
    private ImageView iv_next;
    private ImageView iv_stop;
    private boolean isMove;

    /**
     * On later calls the passed activity is ignored and show runs again, which resets isPlay and
     * calls play, so each call reports action 1 and starts or resumes the rotation.
     */
    public static MyFloatWindowUtil getInstance(Activity activity) {
        if (myFloatWindowUtil == null) {
            myFloatWindowUtil = new MyFloatWindowUtil(activity);
        } else {
            myFloatWindowUtil.show();
        }
        return myFloatWindowUtil;
    }

    private MyFloatWindowUtil(Activity context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        initView(context);
    }

    private boolean isPlay;
    private boolean isShowing;

    private ObjectAnimator animation;

    /**
     * Codes sent by this class: 0 pause, 1 play, 2 next, -1 stop.
     */
    public interface OnFloatClickListener {
        void onAction(int action);
    }

    /**
     * isPlay is read before it is flipped at the end: true pauses and reports 0, false resumes or
     * starts and reports 1. The animator is built lazily as one full turn every 3000 ms at
     * constant speed, repeating forever.
     */
    private void play() {

        if (animation == null) {
            animation = ObjectAnimator.ofFloat(iv_xuanzhuan, "rotation", 0f, 360f);
            animation.setDuration(3000);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(ObjectAnimator.INFINITE);
            animation.setRepeatMode(ObjectAnimator.RESTART);
        }

        int playCode = 0;

        if (isPlay) {
            iv_play.setImageResource(R.drawable.icon_bofang);
            playCode = 0;
            if (animation.isRunning()) {
                animation.pause();
            }
        } else {
            iv_play.setImageResource(R.drawable.icon_zanting);
            playCode = 1;
            // Resume continues from the paused angle; a fresh or cancelled animator starts again
            // from 0 degrees.
            if (animation.isPaused()) {
                animation.resume();
            } else {
                animation.start();

            }
        }

        if (onClick != null) {
            onClick.onAction(playCode);
        }
        isPlay = !isPlay;
    }

    private void next() {
        if (onClick != null) {
            onClick.onAction(2);
        }
    }

    private void stop() {
        // Captured before isShowing is cleared so removeView runs only for a view that was added;
        // WindowManager throws for a view it does not hold.
        boolean wasShowing = isShowing;
        isShowing = false;
        isPlay = false;
        // Blocks move from updating the controller until show sets canMove again.
        canMove = false;
        if (onClick != null) {
            onClick.onAction(-1);
        }

        if (animation != null) {
            iv_xuanzhuan.clearAnimation();
            animation.cancel();
            // Dropping the animator makes the next play build a new one.
            animation = null;
        }
        if (wasShowing) {
            windowManager.removeView(contantView);
        }
    }

    private void initView(Context context) {
        contantView = LayoutInflater.from(context).inflate(R.layout.layout_float, null);
        iv_xuanzhuan = contantView.findViewById(R.id.iv_xuanzhuan);
        iv_play = contantView.findViewById(R.id.play);
        iv_next = contantView.findViewById(R.id.next);
        iv_stop = contantView.findViewById(R.id.stop);

    }

    /**
     * Vertical space of the view, e.g. measured 100, padding 10 and 10, margins 5 and 5 give 130.
     * The cast requires the view's layout params to be LinearLayout.LayoutParams.
     */
    private int getHeightNeedCut(View view) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        return view.getMeasuredHeight() + view.getPaddingBottom() + view.getPaddingTop() + lp.bottomMargin + lp.topMargin;
    }

    public void setOnClick(OnFloatClickListener onClick) {
        this.onClick = onClick;
    }

    /**
     * The controller is created on the first release with the current lp and view, then updated
     * only while canMove is true.
     */
    private void move() {
        if (windowController == null) {
            windowController = new WindowController(context, windowManager, lp, contantView);
        }
        if (canMove) {
            windowController.update();
        }
    }

    /**
     * Puts the overlay's top-left at the view's window position, raised by the view's full height,
     * e.g. location (40, 500) and height 130 give lp (40, 370). The flags keep focus off the
     * overlay and let touches outside it reach windows behind.
     */
    private void inirLayoutParams(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);

        // TYPE_APPLICATION_OVERLAY is required from API 26; older releases use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            lp.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        lp.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        lp.gravity = Gravity.START | Gravity.TOP;
// 以屏幕左上角为原点，设置x、y初始值
        lp.x = location[0];
        lp.y = location[1] - getHeightNeedCut(view);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.format = PixelFormat.TRANSPARENT;
        show();
    }

    /**
     * For example, a finger at raw (300, 800) with offsets (20, 30) moves the overlay to (280,
     * 770).
     */
    private void updateViewPosition() {
        if (mTouchStartX < 0) {
            lp.x = (int) x;
        } else {
            lp.x = (int) (x - mTouchStartX);
        }
        lp.y = (int) (y - mTouchStartY);
        windowManager.updateViewLayout(contantView, lp);
    }

    private void initEvent() {
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // tag 0 reloads x and y from the overlay position before the event is handled.
                if (tag == 0) {
                    x = lp.x;
                    y = lp.y;
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isMove = false;
                        x = event.getRawX();
                        y = event.getRawY();
                        // 由于画面会整体下移一个绝对位移的值
                        // 因此在获取初始触点时需要减掉
                        if (!initViewPlace) {
                            initViewPlace = true;
                            // Offsets are finger minus origin, e.g. raw (300, 800) over lp (280,
                            // 770) gives (20, 30). ACTION_UP clears initViewPlace, so the next
                            // press takes this branch.
                            mTouchStartX = event.getRawX() - lp.x;
                            mTouchStartY = event.getRawY() - lp.y;
                        } else {
                            mTouchStartX = event.getRawX();
                            mTouchStartY = event.getRawY();
                        }
                        oldX = (int) event.getRawX();
                        oldY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        tag = 1;
                        x = event.getRawX();
                        y = event.getRawY();
                        initViewPlace = true;
                        updateViewPosition();
                        // A jump over 10 px on either axis marks a drag; smaller steps re-anchor
                        // oldX and oldY, so motion under 10 px per event never sets isMove.
                        if (Math.abs(x - oldX) > 10 || Math.abs(y - oldY) > 10) {
                            tag = 0;
                            isMove = true;
                        } else {
                            oldX = (int) event.getRawX();
                            oldY = (int) event.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        initViewPlace = false;
                        x = event.getRawX();
                        y = event.getRawY();
                        // A click needs a release within 10 px of the last anchor and no drag
                        // during the gesture; the touched view's id picks the action.
                        if (Math.abs(x - oldX) <= 10 && Math.abs(y - oldY) <= 10 && !isMove) {
                            click(v.getId());
                        } else {
                            tag = 0;
                        }
                        // Runs after every release, whether it was a click or a drag.
                        move();
                        oldX = (int) event.getRawX();
                        oldY = (int) event.getRawY();
                        break;
                }
                // Consuming every event keeps the images' own click handling from running.
                return true;
            }
        };
        iv_xuanzhuan.setOnTouchListener(onTouchListener);
        iv_play.setOnTouchListener(onTouchListener);
        iv_next.setOnTouchListener(onTouchListener);
        iv_stop.setOnTouchListener(onTouchListener);
    }

    public View getParentView() {
        return parentView;
    }

    /**
     * Before this call lp holds defaults, the overlay is not positioned and no touch handling
     * exists.
     */
    public void setParentView(View parentView) {
        this.parentView = parentView;
        inirLayoutParams(parentView);
        initEvent();
    }

    /**
     * The isShowing guard prevents adding the view twice; every call still ends in the playing
     * state.
     */
    public void show() {
        if (!isShowing) {
            windowManager.addView(contantView, lp);
            isShowing = true;
            canMove = true;
        }
        isPlay = false;
        play();
    }

    /**
     * isShowing is cleared first so the stop call below does not remove the view a second time;
     * stop still reports -1.
     */
    public void cancel() {
        if (isShowing) {
            windowManager.removeViewImmediate(contantView);
            isShowing = false;
        }
        stop();
        iv_xuanzhuan.clearAnimation();
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
        // After this the instance cannot show again; getInstance must build a new one.
        windowManager = null;
        myFloatWindowUtil = null;
        // the controller only exists once the window has been dragged and released
        if (windowController != null) {
            windowController.release();
        }
        windowController = null;
        isPlay = false;
    }

    /**
     * Touch state shared across events: tag becomes 1 during small moves, and oldX and oldY are
     * the anchor for the 10 px threshold.
     */
    public int tag = 0;
    public int oldX = 0;
    public int oldY = 0;

    /**
     * Ids other than these four are ignored.
     */
    private void click(int id) {
        if (id == R.id.play) {
            play();
        } else if (id == R.id.iv_xuanzhuan) {
            clickXuanzhuan();
        } else if (id == R.id.next) {
            next();
        } else if (id == R.id.stop) {
            stop();
        }
    }

    /**
     * The play button's visibility decides whether all three controls are hidden or shown
     * together.
     */
    private void clickXuanzhuan() {
        if (iv_play.getVisibility() == View.VISIBLE) {
            iv_play.setVisibility(View.GONE);
            iv_next.setVisibility(View.GONE);
            iv_stop.setVisibility(View.GONE);
        } else {
            iv_play.setVisibility(View.VISIBLE);
            iv_next.setVisibility(View.VISIBLE);
            iv_stop.setVisibility(View.VISIBLE);
        }
    }
}
