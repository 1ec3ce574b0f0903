// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer), which no registry serves. The player
// plays nothing.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Only the cover image and the title show on the player; the playing options have nothing to act
 * on and are ignored.
 */
public class GSYVideoOptionBuilder {
    private View thumbImageView;
    private String videoTitle;

    public GSYVideoOptionBuilder setThumbImageView(View view) {
        thumbImageView = view;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String title) {
        videoTitle = title;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean touch) { return this; }
    public GSYVideoOptionBuilder setUrl(String url) { return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean cache) { return this; }
    public GSYVideoOptionBuilder setRotateViewAuto(boolean auto) { return this; }
    public GSYVideoOptionBuilder setLockLand(boolean lockLand) { return this; }
    public GSYVideoOptionBuilder setPlayTag(String tag) { return this; }
    public GSYVideoOptionBuilder setSeekOnStart(long seekOnStart) { return this; }
    public GSYVideoOptionBuilder setShowFullAnimation(boolean show) { return this; }
    public GSYVideoOptionBuilder setNeedLockFull(boolean need) { return this; }
    public GSYVideoOptionBuilder setPlayPosition(int position) { return this; }
    public GSYVideoOptionBuilder setVideoAllCallBack(GSYSampleCallBack callBack) { return this; }
    public GSYVideoOptionBuilder setGSYVideoProgressListener(GSYVideoProgressListener listener) { return this; }

    /**
     * Puts the cover image under the player's controls and sets its title.
     */
    public void build(StandardGSYVideoPlayer player) {
        if (thumbImageView != null) {
            player.addView(thumbImageView, 0, new ViewGroup.LayoutParams(-1, -1));
        }
        player.getTitleTextView().setText(videoTitle);
    }
}
