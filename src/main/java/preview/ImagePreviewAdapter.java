/*
 * Pages a list of LocalMedia in a ViewPager, with one picture_image_preview view per item.
 * instantiateItem picks a file path from the item's cut and compress state and chooses which of
 * two views to show. A PhotoView is shown normally; a SubsamplingScaleImageView is shown when the
 * item is long and not an image. The file loads through Glide: an uncompressed GIF loads as an
 * animation, anything else as a bitmap. Taps on either view call the listener's onClick2, and the
 * play button, shown for video types, opens PictureVideoPlayActivity with the path. Each page view
 * is also its key, and destroyItem removes it.
 */
package preview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.Priority;
import com.valsano.base.picselector.PictureVideoPlayActivity;
import com.valsano.base.picselector.entity.LocalMedia;
import com.valsano.base.picselector.photoview.PhotoView;
import com.valsano.base.picselector.widget.longimage.ImageViewState;
import com.valsano.base.picselector.widget.longimage.SubsamplingScaleImageView;

import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.valsano.base.picselector.widget.longimage.ImageSource;

import com.valsano.base.picselector.photoview.OnViewTapListener;

import config.PickerConfig;

public class ImagePreviewAdapter extends PagerAdapter {

    /**
     * May be null, in which case getCount is 0 and no page is requested.
     */
    private List<LocalMedia> media;
    /**
     * Starts the video player activity from the play button.
     */
    private Context context;
    private PreviewClickListener listener;

    public ImagePreviewAdapter(List<LocalMedia> media, Context context, PreviewClickListener listener) {
        this.media = media;
        this.context = context;
        this.listener = listener;
    }


    @Override
    public int getCount() {
        return media != null ? media.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return arg0 == arg1;
    }

    /**
     * Turns on quick scale, zoom and pan, then shows the bitmap from an ImageViewState built with
     * zero scale and centre (0,0).
     */
    private void setupImageView(Bitmap bitmap, SubsamplingScaleImageView longBm) {
        longBm.setQuickScaleEnabled(true);
        longBm.setZoomEnabled(true);
        longBm.setPanEnabled(true);
        longBm.setDoubleTapZoomDuration(100);
        longBm.setMinimumScaleType(2);
        longBm.setDoubleTapZoomDpi(2);
        longBm.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0, new PointF(0, 0), 0));
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // object is the view that instantiateItem returned for this position.
        viewGroup.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without attaching; addView at the end of the method inserts it.
        View contentView = LayoutInflater.from(container.getContext()).inflate(com.valsano.base.R.layout.picture_image_preview, container, false);
        final PhotoView contentPhotoView = (PhotoView) contentView.findViewById(com.valsano.base.R.id.preview_image);
        final SubsamplingScaleImageView longImageView = (SubsamplingScaleImageView)contentView.findViewById(com.valsano.base.R.id.longImg);
        ImageView play_btn = (ImageView) contentView.findViewById(com.valsano.base.R.id.iv_play);
        // A null entry gives a page with default visibilities, nothing loaded and no listeners.
        final LocalMedia media1 = media.get(position);
        if (media1 != null) {
            final String pictureType = media1.getPictureType();
            // pictureType must be non-null here; e.g. "video/mp4" shows the play button and
            // "image/png" hides it.
            play_btn.setVisibility(pictureType.startsWith("video") ? View.VISIBLE : View.GONE);
            // Not compressed and cut gives the cut path; not compressed and not cut gives the
            // original path; compressed in either case gives the compress path, e.g. isCut=true
            // with isCompressed=true gives getCompressPath().
            final String path = media1.isCut() && !media1.isCompressed() ? media1.getCutPath() : !media1.isCompressed() && (!media1.isCut() || !media1.isCompressed()) ? media1.getPath() : media1.getCompressPath();

            boolean isImage = PickerConfig.isImage(pictureType);
            final boolean isLong=PickerConfig.isLongImage(media1);

            // The long-image view is shown only when isLong is true and isImage false; in every
            // other case the PhotoView shows.
            contentPhotoView.setVisibility(isLong&&!isImage? View.GONE : View.VISIBLE);
            longImageView.setVisibility(isLong&&!isImage? View.VISIBLE : View.GONE);
            // The type is lowercased first, so "image/GIF" matches; a compressed GIF goes to the
            // bitmap branch.
            if (isImage && pictureType.toLowerCase().endsWith("gif") && !media1.isCompressed()) {
                // Animated GIFs are capped at 480x800, given high priority and not written to the
                // disk cache.
                RequestOptions options = new RequestOptions()
                        .override(480, 800)
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(contentView.getContext())
                        .asGif()
                        .load(path)
                        .apply(options)
                        .into(contentPhotoView);
            } else {
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(contentView.getContext())
                        .asBitmap()
                        .load(path)
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>(480, 800) {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if(isLong){
                                    setupImageView(resource,longImageView);
                                }else{
                                    contentPhotoView.setImageBitmap(resource);
                                }
                            }
                        });
            }
            // Both preview views report taps through the same onClick2; when the listener is null,
            // taps do nothing.
            contentPhotoView.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    if (listener != null) {
                        listener.onClick2();
                    }
                }
            });
            longImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick2();
                    }
                }
            });
            play_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the chosen path as the "video_path" extra for
                    // PictureVideoPlayActivity.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("video_path", path);
                    intent.putExtras(bundle);
                    intent.setClass(context, PictureVideoPlayActivity.class);
                    context.startActivity(intent);
                }
            });
        }


        // Index 0 puts the page first among the container's children; the view returned is the key
        // that isViewFromObject compares.
        container.addView(contentView, 0);
        return contentView;
    }

    public interface PreviewClickListener {
        /**
         * Called on a tap of either the photo view or the long-image view.
         */
        void onClick2();
    }
}
