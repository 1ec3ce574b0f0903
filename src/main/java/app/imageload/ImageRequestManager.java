/*
 * Subclasses Glide's RequestManager so that chained manager calls return this type and request
 * builders come back as ImageRequestBuilder. Within this class, as is the only place a builder is
 * constructed. asBitmap, asDrawable, load and the other overrides cast what the base returns, so
 * those casts depend on the base creating its builders through as. Options passed to
 * setRequestOptions reach the base as ImageRequestOptions.
 */
package app.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.RequestManager;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.CheckResult;
import androidx.annotation.RawRes;
import androidx.annotation.DrawableRes;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;
import java.net.URL;

public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(@NonNull com.bumptech.glide.Glide glide, @NonNull Lifecycle lifecycle,
                               @NonNull RequestManagerTreeNode treeNode,
                               @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Options of any other type are copied into the app's own options type first.
    @Override
    public void setRequestOptions(@NonNull RequestOptions toSet) {
        // Checking the runtime type avoids wrapping an options object that is already
        // ImageRequestOptions a second time.
        if (toSet instanceof ImageRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            // Applying onto a new instance leaves toSet itself untouched; both branches still
            // store through the base method.
            super.setRequestOptions(new ImageRequestOptions().apply(toSet));
        }
    }

    @NonNull
    @Override
    public ImageRequestManager addDefaultRequestListener(
            RequestListener<Object> requestListener) {
        // The cast relies on the base returning the manager it was called on.
        return (ImageRequestManager) super.addDefaultRequestListener(requestListener);
    }

    /**
     * synchronized on this manager. Concurrent calls to applyDefaultRequestOptions and
     * setDefaultRequestOptions, and to any other synchronized member of this object, run one at
     * a time.
     */
    @NonNull
    @Override
    public synchronized ImageRequestManager applyDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        return (ImageRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    public synchronized ImageRequestManager setDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        // Unlike applyDefaultRequestOptions, which merges into the current defaults, this replaces
        // them.
        return (ImageRequestManager) super.setDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> ImageRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Passes the manager's own glide and context fields, so each builder shares them. The
        // diamond infers ResourceType from resourceClass.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<Bitmap> asBitmap() {
        // The cast holds only if the base asBitmap builds through the as override above, which
        // returns ImageRequestBuilder; asDrawable, asFile and asGif rely on the same routing.
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<File> asFile() {
        return (ImageRequestBuilder<File>) super.asFile();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        return (ImageRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<File> download(@Nullable Object model) {
        // Returns a File-typed builder for model, so the result is the fetched file rather than a
        // decoded image.
        return (ImageRequestBuilder<File>) super.download(model);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<File> downloadOnly() {
        return (ImageRequestBuilder<File>) super.downloadOnly();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        // Every load overload here yields a Drawable builder, matching the base, which starts
        // these loads from a Drawable request.
        return (ImageRequestBuilder<Drawable>) super.load(bitmap);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<Drawable>) super.load(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<Drawable> load(@Nullable String string) {
        return (ImageRequestBuilder<Drawable>) super.load(string);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (ImageRequestBuilder<Drawable>) super.load(uri);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<Drawable> load(@Nullable File file) {
        return (ImageRequestBuilder<Drawable>) super.load(file);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<Drawable> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    @Deprecated
    @CheckResult
    public ImageRequestBuilder<Drawable> load(@Nullable URL url) {
        return (ImageRequestBuilder<Drawable>) super.load(url);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<Drawable> load(@Nullable byte[] model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<Drawable> load(@Nullable Object model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    /**
     * Same as load(Integer): loads a drawable resource.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder<Drawable> loadResource(@RawRes @DrawableRes int resourceId) {
        // The int is boxed to Integer, so overload resolution picks load(Integer) over
        // load(Object) as the more specific match.
        return load(resourceId);
    }
}
