// Stand-in for the picture selector kept in the app's base module (from PictureSelector 2.x),
// which is missing from the tree.
package com.valsano.base.picselector;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays the file named by the "video_path" extra with Android's VideoView, and closes at the end.
 */
public class PictureVideoPlayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        setContentView(video);
        video.setOnCompletionListener(player -> finish());
        video.setVideoPath(getIntent().getStringExtra("video_path"));
        video.start();
    }
}
