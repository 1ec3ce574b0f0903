// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer), which no registry serves. The player
// plays nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A black box with the player's title, back and full-screen controls, and the cover image once
 * built. It plays nothing and never leaves its place for full screen.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        backButton = new ImageView(context);
        addView(backButton, new LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        addView(titleTextView, new LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * There is no separate full-screen player, so this is the one playing.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return this;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }
}
