// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer), which no registry serves. The player
// plays nothing.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
