// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer), which no registry serves. The player
// plays nothing.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Player events for the caller to override; this player raises none.
 */
public class GSYSampleCallBack {
    public void onClickStop(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }
}
