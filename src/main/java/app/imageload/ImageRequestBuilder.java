/*
 * Wraps Glide's RequestBuilder so that every chained option and load call hands back this subclass
 * instead of the base type, which keeps a caller's chain fully typed from start to finish. All
 * methods but getDownloadOnlyRequest forward to the base method of the same name and cast its
 * result, adding no behaviour, so the builder's model, options and listeners all live in the base
 * class. Builders are constructed by ImageRequestManager.as, and getDownloadOnlyRequest makes its
 * File-typed variant from an existing builder through the two-argument constructor.
 */
package app.imageload;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.CheckResult;
import androidx.annotation.RawRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import java.io.File;
import java.net.URL;

/**
 * The casts in the overrides below hold only while each base call returns this builder, or a copy
 * of it with the same runtime class. A base method that returned a fresh plain RequestBuilder
 * would make the matching override throw ClassCastException. Cloneable lets clone copy a
 * configured builder, so one chain can be branched into several requests.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Starts a request of another transcode type, seeded from an existing builder.
     * getDownloadOnlyRequest relies on this form to switch to File.
     */
    public ImageRequestBuilder(
            @NonNull Class<TranscodeType> transcodeClass,
            @NonNull RequestBuilder<?> other) {
        // Only the result type changes here; whatever the base copies from other carries over
        // unchanged.
        super(transcodeClass, other);
    }

    /**
     * Called from ImageRequestManager.as, so every builder the manager creates there starts out as
     * this type.
     */
    public ImageRequestBuilder(@NonNull com.bumptech.glide.Glide glide,
                               @NonNull com.bumptech.glide.RequestManager requestManager,
                               @NonNull Class<TranscodeType> transcodeClass,
                               @NonNull Context context) {
        // No state of its own is added, so all four arguments go straight to the base.
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Width and height are in pixels. For example, override(200, 100) decodes to fit 200 by 100
     * rather than the target view's measured size.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> override(int width, int height) {
        return (ImageRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> placeholder(
            @DrawableRes int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (ImageRequestBuilder<TranscodeType>) super.priority(priority);
    }

    /**
     * Y ties the value's type to the option's, so passing a value of a mismatched type does not
     * compile.
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> ImageRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y y) {
        return (ImageRequestBuilder<TranscodeType>) super.set(option, y);
    }

    /**
     * The key takes part in cache lookups, so changing it stops an earlier cached result for the
     * same model from being reused.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key key) {
        return (ImageRequestBuilder<TranscodeType>) super.signature(key);
    }

    /**
     * Alpha scales the target size. For example, 0.5 against a 400 by 300 target asks for 200 by
     * 150; the annotation marks 0 to 1 as the accepted range.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0, to = 1) float alpha) {
        return (ImageRequestBuilder<TranscodeType>) super.sizeMultiplier(alpha);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (ImageRequestBuilder<TranscodeType>) super.theme(theme);
    }

    /**
     * Loads the same model at a fraction of the target size as a quick preview. For example, 0.25
     * on an 800-pixel-wide target first decodes a 200-pixel-wide thumbnail.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * The parameter is the base RequestBuilder type, so a plain builder or one of this class is
     * accepted; null is forwarded as is.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (ImageRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    /**
     * Adds to the listeners already set, whereas listener replaces them.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> addListener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        return (ImageRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final ImageRequestBuilder<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType>... thumbnails) {
        return (ImageRequestBuilder<TranscodeType>) super.thumbnail(thumbnails);
    }

    /**
     * Merges requestOptions into this builder's options; a setting given here overrides the same
     * setting made earlier in the chain.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * The value is a duration in milliseconds, and the annotation marks it as non-negative.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> timeout(@IntRange(from = 0) int value) {
        return (ImageRequestBuilder<TranscodeType>) super.timeout(value);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> centerCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.centerCrop();
    }

    /**
     * Each transform call replaces earlier transformations, such as one set by centerCrop, rather
     * than stacking with them. The varargs form is how several are combined.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> value) {
        return (ImageRequestBuilder<TranscodeType>) super.transform(value);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> centerInside() {
        return (ImageRequestBuilder<TranscodeType>) super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> ImageRequestBuilder<TranscodeType> transform(@NonNull Class<Y> resourceClass,
                                                     @NonNull Transformation<Y> value) {
        return (ImageRequestBuilder<TranscodeType>) super.transform(resourceClass, value);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> circleCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> transform(
            @NonNull Transformation<Bitmap>... transformations) {
        return (ImageRequestBuilder<TranscodeType>) super.transform(transformations);
    }

    /**
     * The copy is independent, so options added to it later do not reach this builder. The cast
     * holds because cloning keeps the runtime class of the object being copied.
     */
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Kept deprecated to match the base method it forwards to.
     */
    @Override
    @Deprecated
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> transforms(
            @NonNull Transformation<Bitmap>... transformations) {
        return (ImageRequestBuilder<TranscodeType>) super
                .transforms(transformations);
    }

    /**
     * resourceType names the class the data is decoded into before it is transcoded to
     * TranscodeType.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceType) {
        return (ImageRequestBuilder<TranscodeType>) super.decode(resourceType);
    }

    /**
     * The ? super TranscodeType bound lets transition options written for a supertype, such as
     * Drawable, serve a builder of one of its subtypes.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> transition(
            @NonNull com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> disallowHardwareConfig() {
        return (ImageRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> useAnimationPool(boolean toUseAnimationPool) {
        return (ImageRequestBuilder<TranscodeType>) super.useAnimationPool(toUseAnimationPool);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(
            @NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean onlyRetrieveFromCache) {
        return (ImageRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(onlyRetrieveFromCache);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> dontAnimate() {
        return (ImageRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> dontTransform() {
        return (ImageRequestBuilder<TranscodeType>) super.dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (ImageRequestBuilder<TranscodeType>) super.encodeFormat(format);
    }

    /**
     * Quality follows the 0 to 100 scale of Bitmap.compress, so 90 keeps more detail than 50 at a
     * larger encoded size; lossless formats such as PNG ignore it.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> encodeQuality(
            @IntRange(from = 0, to = 100) int quality) {
        return (ImageRequestBuilder<TranscodeType>) super.encodeQuality(quality);
    }

    /**
     * Shown when the load fails, unlike fallback, which covers a null model.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.error(drawable);
    }

    /**
     * The given builder runs its own request only after the primary request has failed.
     */
    @Override
    @NonNull
    public ImageRequestBuilder<TranscodeType> error(
            @Nullable RequestBuilder<TranscodeType> builder) {
        return (ImageRequestBuilder<TranscodeType>) super.error(builder);
    }

    /**
     * Shown when the model passed to load is null, rather than when loading fails.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> fallback(@DrawableRes int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.fallback(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.fallback(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> fitCenter() {
        return (ImageRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> format(@NonNull DecodeFormat format) {
        return (ImageRequestBuilder<TranscodeType>) super.format(format);
    }

    /**
     * timeMicros is in microseconds, so a frame two seconds into a video is frame(2_000_000).
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> frame(@IntRange(from = 0) long timeMicros) {
        return (ImageRequestBuilder<TranscodeType>) super.frame(timeMicros);
    }

    // A File request built from this one, with the base builder's preset options applied.
    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<File> getDownloadOnlyRequest() {
        // A new instance is built with File.class rather than casting super.getDownloadOnlyRequest(). This makes the
        // result this subclass however the base creates its File builder.
        return new ImageRequestBuilder<File>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Replaces any listeners set before, including those added through addListener.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> listener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        return (ImageRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (ImageRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        return (ImageRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> load(@Nullable File file) {
        return (ImageRequestBuilder<TranscodeType>) super.load(file);
    }

    /**
     * An int argument is autoboxed and still lands here rather than in load(Object), because
     * Integer is the more specific parameter type.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // The overloads above are more specific, so this one is picked only for models whose
        // static type matches none of them.
        return (ImageRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> load(@Nullable String string) {
        return (ImageRequestBuilder<TranscodeType>) super.load(string);
    }

    /**
     * Deprecation is carried over for the same reason as on transforms.
     */
    @Override
    @CheckResult
    @Deprecated
    public ImageRequestBuilder<TranscodeType> load(@Nullable URL url) {
        return (ImageRequestBuilder<TranscodeType>) super.load(url);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> load(@Nullable byte[] model) {
        return (ImageRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * With true, the request fails instead of fetching when nothing is in the cache.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean skipCache) {
        return (ImageRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(skipCache);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> optionalCenterCrop() {
        // Unlike centerCrop, the optional forms skip resource types that have no matching
        // transformation instead of failing on them.
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> optionalCenterInside() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> optionalFitCenter() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> optionalTransform(
            @NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> ImageRequestBuilder<TranscodeType> optionalTransform(@NonNull Class<Y> resourceClass,
                                                     @NonNull Transformation<Y> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super
                .optionalTransform(resourceClass, transformation);
    }

    /**
     * A single size sets both dimensions, so override(100) asks for the same square target as
     * override(100, 100).
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> override(
            int size) {
        return (ImageRequestBuilder<TranscodeType>) super
                .override(size);
    }
}
