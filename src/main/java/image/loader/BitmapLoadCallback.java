package image.loader;

import android.graphics.Bitmap;
import android.net.Uri;

import d.h0_2;
import d.i0_2;

import ne.c_2;

/**
 * Listener for the result of a bitmap-based image load.
 */
public interface BitmapLoadCallback {

    /**
     * cacheFileUri is the only parameter allowed a different annotation from the rest, so it may
     * be absent.
     */
    void onBitmapLoaded(@h0_2 Bitmap bitmap,
                        @h0_2 c_2 s,
                        @h0_2 Uri sourceUri,
                        @i0_2 Uri cacheFileUri);

    /**
     * Takes Exception rather than Throwable, unlike UriLoadCallback.onError.
     */
    void onBitmapError(@h0_2 Exception e);
}
