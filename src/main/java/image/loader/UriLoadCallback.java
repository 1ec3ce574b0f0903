package image.loader;

import android.net.Uri;

import d.h0_2;

/**
 * Listener for the result of a URI-based image load.
 */
public interface UriLoadCallback {
    /**
     * orientation and exifOrientation arrive as separate ints, so implementations get both values
     * and can tell them apart.
     */
    void onUriLoaded(@h0_2 final android.net.Uri uri,
                          final int orientation,
                          final int exifOrientation,
                          final int imageWidth,
                          final int imageHeight);

    /**
     * Receives any Throwable, not just Exception, unlike BitmapLoadCallback.onBitmapError.
     */
    void onError(@h0_2 final Throwable t);
}
