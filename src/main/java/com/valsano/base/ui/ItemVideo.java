package com.valsano.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The video player of a feed row: a standard player placed in a list item layout, built per row
 * by its holder.
 */
public class ItemVideo extends StandardGSYVideoPlayer {

    public ItemVideo(Context context) {
        super(context);
    }

    public ItemVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
