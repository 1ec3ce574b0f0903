/*
 * Places the same player overlay as a draggable LinearLayout just above an anchor view, and lets
 * the user drag it or tap its buttons. The constructor must run in a fixed order: compute the
 * position and attach this still-empty layout, inflate the children, put one touch listener on all
 * four buttons, then start playing. For each gesture the touch listener decides between a tap,
 * which goes to click with the touched view's id, and a drag, which moves the window through
 * updateViewPosition. Every release also calls WindowController.drag unless stop has run. The
 * state values 1, 0 and -1 match FloatWindow.
 */
package com.valsano.webview.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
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

import com.valsano.webview.R;

public class MyFloatWindow extends LinearLayout {
    private ObjectAnimator animation;
    private Activity context;
    /**
     * Set once a MOVE goes past 10 px. UP then treats the gesture as a drag, even if the finger
     * came back near its start.
     */
    private boolean isMove;
    /**
     * Turned off by stop so that the release which triggered stop does not call drag.
     */
    private boolean canMove = true;
    /**
     * Position and flags of this overlay. updateViewPosition changes x and y in place and pushes
     * them to the window manager.
     */
    private WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    private boolean isPlay;
    private ImageView iv_next;
    private ImageView iv_play;
    private ImageView iv_xuanzhuan;
    private ImageView iv_stop;
    private PlayClickListener onClick;
    /**
     * True once the finger-to-window offset is fixed for the current gesture. UP clears it so the
     * next DOWN measures a new offset.
     */
    private boolean initViewPlace = false;
    private float mTouchStartX;
    private float mTouchStartY;
    /**
     * 1 while a MOVE stays within the 10 px tap range, 0 otherwise. At 0 the listener first loads
     * x and y from the window position.
     */
    public int tag = 0;
    private WindowController windowController;
    private WindowManager windowManager;
    /**
     * Raw touch point of the last DOWN or UP, used as the reference for the 10 px tap test.
     */
    public int oldX = 0;
    public int oldY = 0;
    private float x;
    private float y;

    public MyFloatWindow(Activity context, View anchor) {
        super(context);
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Order matters here. addView comes first, initView then fills the attached layout,
        // initEvent needs the four image views, and play needs iv_play and iv_xuanzhuan. A
        // listener can only be set after the constructor returns, so the initial switch to state 1
        // is never reported.
        inirLayoutParams(anchor);
        initView(context);
        initEvent();
        play();
    }

    /**
     * The id belongs to whichever child was touched, because one listener serves all four buttons.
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

    private void clickXuanzhuan() {
        if (this.iv_play.getVisibility() == View.VISIBLE) {
            this.iv_play.setVisibility(View.GONE);
            this.iv_next.setVisibility(View.GONE);
            this.iv_stop.setVisibility(View.GONE);
        } else {
            this.iv_play.setVisibility(View.VISIBLE);
            this.iv_next.setVisibility(View.VISIBLE);
            this.iv_stop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Outer height of the anchor: measured height plus vertical padding and margins, e.g. 100 + 8
     * + 8 + 4 + 4 = 124. The anchor must already be measured and have LinearLayout.LayoutParams,
     * or the cast throws.
     */
    private int getHeightNeedCut(View anchor) {
        LayoutParams param = (LayoutParams) anchor.getLayoutParams();
        return (((anchor.getMeasuredHeight() + anchor.getPaddingBottom()) + anchor.getPaddingTop()) + param.bottomMargin) + param.topMargin;
    }

    private void inirLayoutParams(View anchor) {
        int[] viewLocation = new int[2];
        anchor.getLocationInWindow(viewLocation);
        this.lp.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        this.lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        this.lp.gravity = Gravity.START|Gravity.TOP;
        this.lp.x = viewLocation[0];
        // Starts from the anchor's top and moves up by its outer height, so the overlay sits above
        // it. With START|TOP gravity these values are offsets from the top-left corner.
        this.lp.y = viewLocation[1] - getHeightNeedCut(anchor);
        this.lp.width = -2;
        this.lp.height = -2;
        // -2 is PixelFormat.TRANSLUCENT; a width and height of -2 are WRAP_CONTENT.
        this.lp.format = -2;
        // Attached while still empty; initView inflates the children into it afterwards.
        this.windowManager.addView(this, this.lp);
    }

    private void initEvent() {
        OnTouchListener onTouchListener = new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                if (MyFloatWindow.this.tag == 0) {
                    MyFloatWindow.this.x = (float) MyFloatWindow.this.lp.x;
                    MyFloatWindow.this.y = (float) MyFloatWindow.this.lp.y;
                }
                switch (event.getAction()) {
                    // 0, 1 and 2 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_MOVE; other
                    // actions change nothing here.
                    case 0:
                        MyFloatWindow.this.isMove = false;
                        MyFloatWindow.this.x = event.getRawX();
                        MyFloatWindow.this.y = event.getRawY();
                        if (!MyFloatWindow.this.initViewPlace) {
                            MyFloatWindow.this.initViewPlace = true;
                            // Offset example: a window at x 200 and a finger at raw x 230 give 30.
                            // A later move to raw x 400 puts the window at 370, keeping the finger
                            // on the same spot of the overlay.
                            MyFloatWindow.this.mTouchStartX = event.getRawX() - ((float) MyFloatWindow.this.lp.x);
                            MyFloatWindow.this.mTouchStartY = event.getRawY() - ((float) MyFloatWindow.this.lp.y);
                        }
                        MyFloatWindow.this.oldX = (int) event.getRawX();
                        MyFloatWindow.this.oldY = (int) event.getRawY();
                        break;
                    case 1:
                        // Reset so the next gesture measures its own offset.
                        MyFloatWindow.this.initViewPlace = false;
                        MyFloatWindow.this.x = event.getRawX();
                        MyFloatWindow.this.y = event.getRawY();
                        // A release close to the last position without dragging counts as a click
                        if (!(Math.abs(MyFloatWindow.this.x - ((float) MyFloatWindow.this.oldX)) > 10.0f || Math.abs(MyFloatWindow.this.y - ((float) MyFloatWindow.this.oldY)) > 10.0f || MyFloatWindow.this.isMove)) {
                            MyFloatWindow.this.click(view.getId());
                        } else {
                            MyFloatWindow.this.tag = 0;
                        }
                        // Runs for taps and drags alike. After a tap on stop, canMove is false, so
                        // no drag follows.
                        MyFloatWindow.this.move();
                        MyFloatWindow.this.oldX = (int) event.getRawX();
                        MyFloatWindow.this.oldY = (int) event.getRawY();
                        break;
                    case 2:
                        MyFloatWindow.this.tag = 1;
                        MyFloatWindow.this.x = event.getRawX();
                        MyFloatWindow.this.y = event.getRawY();
                        MyFloatWindow.this.initViewPlace = true;
                        // The window follows every move, even moves still inside the tap range.
                        MyFloatWindow.this.updateViewPosition();
                        // Within 10 px of the point where the finger went down, it is still a
                        // tap. Going further marks the gesture as a drag, so UP will not count it
                        // as a click.
                        if (Math.abs(MyFloatWindow.this.x - ((float) MyFloatWindow.this.oldX)) <= 10.0f && Math.abs(MyFloatWindow.this.y - ((float) MyFloatWindow.this.oldY)) <= 10.0f) {
                            break;
                        }
                        MyFloatWindow.this.tag = 0;
                        MyFloatWindow.this.isMove = true;
                        break;
                }
                // Returning true consumes each event, so the rest of the gesture keeps arriving at
                // this listener.
                return true;
            }
        };
        // One shared listener serves all four children, so the gesture fields are shared across
        // them.
        this.iv_xuanzhuan.setOnTouchListener(onTouchListener);
        this.iv_play.setOnTouchListener(onTouchListener);
        this.iv_next.setOnTouchListener(onTouchListener);
        this.iv_stop.setOnTouchListener(onTouchListener);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_float, this);
        this.iv_xuanzhuan = (ImageView) findViewById(R.id.iv_xuanzhuan);
        this.iv_play = (ImageView) findViewById(R.id.play);
        this.iv_next = (ImageView) findViewById(R.id.next);
        this.iv_stop = (ImageView) findViewById(R.id.stop);
    }

    private void move() {
        // Created on the first release and kept for later ones, with the window manager and layout
        // params current at that moment.
        if (this.windowController == null) {
            this.windowController = new WindowController(this.context, this.windowManager, this.lp, this);
        }
        if (this.canMove) {
            this.windowController.drag();
        }
    }

    private void next() {
    }

    private void play() {
        int state = 0;
        if (this.isPlay) {
            this.iv_play.setImageResource(R.drawable.icon_bofang);
            if (this.animation.isRunning()) {
                this.animation.pause();
            }
        } else {
            this.iv_play.setImageResource(R.drawable.icon_zanting);
            if (this.animation == null) {
                // Same rotation as FloatWindow: one turn per 3000 ms, repeating forever (-1 is
                // ValueAnimator.INFINITE), and resuming from the paused angle.
                this.animation = ObjectAnimator.ofFloat(this.iv_xuanzhuan, "rotation", new float[]{0.0f, 360.0f});
                this.animation.setDuration(3000);
                this.animation.setInterpolator(new LinearInterpolator());
                this.animation.setRepeatCount(-1);
                this.animation.setRepeatMode(ValueAnimator.RESTART);
            }
            if (this.animation.isPaused()) {
                this.animation.resume();
            } else {
                this.animation.start();
            }
            state = 1;
        }
        // State is reported before isPlay flips: 1 when starting or resuming, 0 when pausing.
        if (this.onClick != null) {
            this.onClick.onPlayStateChange(state);
        }
        this.isPlay = !this.isPlay;
    }

    private void stop() {
        // Cleared first, so the move that follows this click in the UP handler skips drag.
        this.canMove = false;
        if (this.onClick != null) {
            this.onClick.onPlayStateChange(-1);
        }
        if (this.animation != null) {
            this.iv_xuanzhuan.clearAnimation();
            this.animation.cancel();
            this.animation = null;
        }
        // Removing the view and clearing the window manager ends this instance; updateViewPosition
        // and stop rely on the field and must not run afterwards.
        this.windowManager.removeView(this);
        this.windowManager = null;
    }

    private void updateViewPosition() {
        // The new origin is the raw touch point minus the offset captured at the start of the
        // gesture.
        this.lp.x = (int) (this.x - this.mTouchStartX);
        this.lp.y = (int) (this.y - this.mTouchStartY);
        this.windowManager.updateViewLayout(this, this.lp);
    }

    public void setOnClick(PlayClickListener onClick) {
        this.onClick = onClick;
    }

    /**
     * Receives 1 for playing, 0 for paused and -1 for stopped.
     */
    public interface PlayClickListener {
        void onPlayStateChange(int state);
    }
}
