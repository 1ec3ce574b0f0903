/*
 * Binds one recommended-video row to a GSY-based player that resumes playback from where the user
 * last stopped. Each bind rebuilds the player options: it loads a thumbnail into a reused
 * ImageView and reads a saved seek offset from an MMKV store. The callbacks it installs write that
 * offset back. The progress listener keeps playPosition current so that onClickStop can save it,
 * and finishing playback resets the saved value to 0.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.mmkv.MMKV;
import com.valsano.base.ui.ItemVideo;
import com.valsano.home.R;
import com.valsano.home.model.HomeChildBean;

import app.imageload.ImageLoader;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

public class TuiJianVideoHolder extends RecyclerView.ViewHolder {
    /**
     * Play tag set on every player built here, so the player library can tell these rows' players
     * apart from others.
     */
    public static final String PLAY_TAG = "TuiJianVideoHolder";

    private Context context;
    private ImageView thumbView;
    private ItemVideo videoPlayer;
    private GSYVideoOptionBuilder videoBuilder;
    /**
     * The last reported playback position, updated by the progress listener and saved when the
     * user stops playback.
     */
    private int playPosition = 0;

    /**
     * Named MMKV store that holds one resume offset per key, where each key is the video URL with
     * the row position appended.
     */
    private MMKV cache=MMKV.mmkvWithID("tuijian_video");

    public TuiJianVideoHolder(Context context, View itemView) {
        super(itemView);
        this.context=context;
        // Created once per holder and reused on every bind, which is why bind detaches it first.
        thumbView = new ImageView(context);

        videoPlayer = (ItemVideo) itemView.findViewById(R.id.video_item_player);

        videoBuilder = new GSYVideoOptionBuilder();



    }

    private void enterFullscreen(StandardGSYVideoPlayer player) {
        player.startWindowFullscreen(context, true, true);
    }


    public void bind(int position, HomeChildBean bean) {
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);


        // A view can have only one parent, and Android throws when adding a view that already has
        // one, so the thumbnail is removed from the previous player before it is handed over
        // again.
        if (thumbView.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) thumbView.getParent();
            viewGroup.removeView(thumbView);
        }


        ImageLoader.with(context.getApplicationContext()).setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.drawable.defult_icon).placeholder(R.drawable.defult_icon)).load(bean.getUrl()).into(thumbView);

        // For example, URL "a.mp4" at position 3 reads key "a.mp43"; a key that was never saved
        // gives 0, so playback starts from the beginning.
        int defaultSeekTo=cache.decodeInt(bean.getUrl()+position,0);



        videoBuilder
                .setIsTouchWiget(false)

                .setThumbImageView(thumbView)
                .setUrl(bean.getUrl())
                .setVideoTitle("这是title")
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(PLAY_TAG)
                .setSeekOnStart(defaultSeekTo)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setPlayPosition(position).setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);

                // Saves the last position reported by the progress listener under the same
                // URL-plus-position key that bind reads.
                cache.encode(url+position,playPosition);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);

                // Playback that reaches the end resets the key to 0, so the next play starts from
                // the beginning.
                cache.encode(url+position,0);

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                // The first callback argument is cast to String and shown as the full-screen
                // title.
                videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
            }


        }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                playPosition = currentPosition;
            }
        }).build(videoPlayer);


        //不显示标题跟返回键
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        // The row player hides its title and back button; only the full-screen player gets the
        // title shown above.
        videoPlayer.getBackButton().setVisibility(View.GONE);
        //全屏点击事件
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default fullscreen handler is replaced, so taps go through enterFullscreen
                // with the holder's own context.
                enterFullscreen(videoPlayer);
            }
        });


    }
}
