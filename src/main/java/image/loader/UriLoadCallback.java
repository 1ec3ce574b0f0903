package image.loader;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Listener for the result of a URI-based image load.
 */
public interface UriLoadCallback {
    /**
     * orientation and exifOrientation arrive as separate ints, so implementations get both values
     * and can tell them apart.
     */
    void onUriLoaded(@NonNull final android.net.Uri uri,
                          final int orientation,
                          final int exifOrientation,
                          final int imageWidth,
                          final int imageHeight);

    /**
     * Receives any Throwable, not just Exception, unlike BitmapLoadCallback.onBitmapError.
     */
    void onError(@NonNull final Throwable t);
}
