/*
 * Callback pair for a bitmap load. Success delivers the decoded Bitmap, its uCrop ExifInfo, the
 * source Uri and an optional cache-file Uri. Failure delivers the Exception.
 */
package image.loader;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yalantis.ucrop.model.ExifInfo;

/**
 * Listener for the result of a bitmap-based image load.
 */
public interface BitmapLoadCallback {

    void onBitmapLoaded(@NonNull Bitmap bitmap,
                        @NonNull ExifInfo s,
                        @NonNull Uri sourceUri,
                        @Nullable Uri cacheFileUri);

    void onBitmapError(@NonNull Exception e);
}
