// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer), which no registry serves. The player
// plays nothing.
package com.shuyu.gsyvideoplayer.utils;

import android.os.Environment;

public class FileUtils {
    private FileUtils() {
    }

    /**
     * The player's folder on external storage.
     */
    public static String getPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/GSYVideo/";
    }
}
