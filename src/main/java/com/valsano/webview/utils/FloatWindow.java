/*
 * Shows a small overlay window with a spinning disc image and play, next and stop buttons, and
 * reports play-state changes to one listener. initWindow adds the overlay, wires the buttons
 * through initView and then calls play, so a freshly shown window starts spinning and reports
 * state 1. play toggles between playing (1) and paused (0) by pausing or resuming one shared
 * rotation animator. stop reports -1, cancels the animator, removes the view and clears the window
 * manager, so the next initWindow builds a new window. Tapping the disc shows or hides the three
 * buttons.
 */
package com.valsano.webview.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.valsano.base.model.BaseBean;
import com.valsano.webview.R;

public class FloatWindow extends BaseBean {
    private ObjectAnimator animation;
    private Context context;
    /**
     * True while the disc spins. Whenever it is true the animator already exists, which the pause
     * branch of play relies on.
     */
    private boolean isPlay = false;
    /**
     * Tracks whether the view is attached; hide removes the view only when this is true.
     */
    private boolean isShow;
    private ImageView iv_xuanzhuan;
    private ImageView next;
    private PlayWindowListener playWindowListener;
    private ImageView play;
    private ImageView stop;

    private View view;

    /**
     * Non-null from the first initWindow until stop. It also guards initWindow against adding a
     * second view.
     */
    private WindowManager windowManager;

    public FloatWindow(Context context) {
        this.context = context;
    }

    private void clickXuanzhuan() {
        // The play button's visibility stands for all three controls, so they switch together.
        if (this.play.getVisibility() == View.VISIBLE) {
            this.play.setVisibility(View.GONE);
            this.next.setVisibility(View.GONE);
            this.stop.setVisibility(View.GONE);
        } else {
            this.play.setVisibility(View.VISIBLE);
            this.next.setVisibility(View.VISIBLE);
            this.stop.setVisibility(View.VISIBLE);
        }
    }

    private void initView(View view) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.play) {
                    FloatWindow.this.play();
                } else if (id == R.id.next) {
                    FloatWindow.this.next();
                } else if (id == R.id.stop) {
                    FloatWindow.this.stop();
                } else if (id == R.id.iv_xuanzhuan) {
                    FloatWindow.this.clickXuanzhuan();
                }
            }
        };
        // iv_xuanzhuan must be found here before play builds the animator on it.
        play = (ImageView) view.findViewById(R.id.play);
        play.setOnClickListener(listener);
        next = (ImageView) view.findViewById(R.id.next);
        next.setOnClickListener(listener);
        stop = (ImageView) view.findViewById(R.id.stop);
        iv_xuanzhuan = (ImageView) view.findViewById(R.id.iv_xuanzhuan);
        stop.setOnClickListener(listener);
        iv_xuanzhuan.setOnClickListener(listener);
    }

    private void play() {
        int state = 0;
        if (this.isPlay) {
            this.play.setImageResource(R.drawable.icon_bofang);
            if (this.animation.isRunning()) {
                this.animation.pause();
            }
        } else {
            this.play.setImageResource(R.drawable.icon_zanting);
            if (this.animation == null) {
                // Built once and reused, so pause and resume keep the current angle. A rotation
                // from 0 to 360 over 3000 ms, linear and repeated forever, gives one turn every 3
                // seconds.
                this.animation = ObjectAnimator.ofFloat(this.iv_xuanzhuan, "rotation", 0.0f, 360.0f);
                this.animation.setDuration(3000);
                this.animation.setInterpolator(new LinearInterpolator());
                this.animation.setRepeatCount(ValueAnimator.INFINITE);
                this.animation.setRepeatMode(ValueAnimator.RESTART);
            }
            if (this.animation.isPaused()) {
                this.animation.resume();
            } else {
                this.animation.start();
            }
            state = 1;
        }
        // Reports the state before the flag flips: 1 when starting or resuming, 0 when pausing.
        if (this.playWindowListener != null) {
            this.playWindowListener.onPlayStateChange(state);
        }
        this.isPlay = !this.isPlay;
    }

    private void stop() {
        if (this.playWindowListener != null) {
            this.playWindowListener.onPlayStateChange(-1);
        }
        if (this.animation != null) {
            this.iv_xuanzhuan.clearAnimation();
            this.animation.cancel();
            // Dropping the animator makes the next play start a new rotation from 0 degrees.
            this.animation = null;
        }
        hide();
        // Cleared after hide so that hide can still remove the view; with it null, initWindow
        // builds a fresh window.
        this.windowManager = null;
        this.isPlay = false;
    }

    public void hide() {
        // setShow changes only the flag, so after setShow(false) this does nothing and the view
        // stays attached.
        if (this.windowManager != null && this.isShow) {
            this.windowManager.removeView(this.view);
            this.isShow = false;
        }
    }

    /**
     * Passing -1 for both coordinates selects the default placement computed in initWindow.
     */
    public void initWindow() {
        initWindow(-1, -1);
    }

    public boolean isShow() {
        return this.isShow;
    }

    public void setPlayWindowListener(PlayWindowListener listener) {
        this.playWindowListener = listener;
    }

    public void setShow(boolean show) {
        this.isShow = show;
    }

    public void initWindow(int x, int y) {
        // Calling this again does nothing while a window manager is held, including after hide,
        // because only stop clears it.
        if (this.windowManager == null) {
            this.windowManager = (WindowManager) this.context.getSystemService("window");
            // A width and height of -2 are WRAP_CONTENT; the type, flags and format are
            // overwritten below.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(-2, -2, 0, 0, -2);
            // 2002 and 40 are TYPE_PHONE and FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL (8 + 32),
            // the same settings MyFloatWindow uses by name. From API 26 onward overlays must use
            // TYPE_APPLICATION_OVERLAY.
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : 2002;
            params.format = 1;
            params.flags = 40;
            params.x = x;
            params.y = y;
            // Default position example: on a 1080 x 1920 display, x becomes -540 and y becomes
            // 960.
            if (x == -1) {
                params.x = (-this.windowManager.getDefaultDisplay().getWidth()) / 2;
            }
            if (y == -1) {
                params.y = this.windowManager.getDefaultDisplay().getHeight() / 2;
            }
            this.view = LayoutInflater.from(this.context).inflate(R.layout.layout_float, null);
            initView(this.view);
            // isShow is set only after addView returns, so an addView that throws leaves the flag
            // false.
            this.windowManager.addView(this.view, params);
            this.isShow = true;
            play();
        }
    }

    private void next() {
    }

    /**
     * Receives 1 for playing, 0 for paused and -1 for stopped.
     */
    public static interface PlayWindowListener {
        public void onPlayStateChange(int state);
    }

}
