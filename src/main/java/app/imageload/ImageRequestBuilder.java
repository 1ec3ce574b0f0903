package app.imageload;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import b5.h_2;

import b6.a_2;
import b6.f_2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import d.h0_2;
import d.i0_2;
import d.j_2;
import d.l0_2;
import d.q_2;
import d.r_2;
import d.y_2;

import h5.e_2;
import h5.i_2;

import java.io.File;
import java.net.URL;

/**
 * Builder whose chaining overrides return this subclass instead of the base type, so a call chain
 * keeps the app-level type after every step. Each override only calls super and casts the result.
 * The cast throws ClassCastException if the base ever returns a builder of another class. Any new
 * base method that returns a builder therefore needs a matching override here.
 */
public class ImageRequestBuilder<TranscodeType> extends h_2<TranscodeType> implements Cloneable {

    /**
     * Starts a request of another transcode type, seeded from an existing builder. i1 relies on
     * this form to switch to File.
     */
    public ImageRequestBuilder(
            @h0_2 Class<TranscodeType> transcodeClass,
            @h0_2 h_2<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Called from ImageRequestManager.t, so every builder the manager creates there starts out as
     * this type.
     */
    public ImageRequestBuilder(@h0_2 b5.c_2 glide,
                               @h0_2 b5.i_2 requestManager,
                               @h0_2 Class<TranscodeType> transcodeClass,
                               @h0_2 Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The overrides below pass their arguments through unchanged and check nothing themselves. Any
     * bounds on values such as alpha, quality or size are left to the base class.
     */
    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> C0(int width, int height) {
        return (ImageRequestBuilder<TranscodeType>) super.C0(width, height);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> D0(
            @q_2 int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.D0(resourceId);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> E0(@i0_2 Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.E0(drawable);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> F0(@h0_2 Priority priority) {
        return (ImageRequestBuilder<TranscodeType>) super.F0(priority);
    }

    @Override
    @h0_2
    @j_2
    public <Y> ImageRequestBuilder<TranscodeType> K0(@h0_2 e_2<Y> option, @h0_2 Y y) {
        return (ImageRequestBuilder<TranscodeType>) super.K0(option, y);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> L0(@h0_2 h5.c_2 key) {
        return (ImageRequestBuilder<TranscodeType>) super.L0(key);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> M0(@r_2(from = 0, to = 1) float alpha) {
        return (ImageRequestBuilder<TranscodeType>) super.M0(alpha);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> N0(boolean skipMemoryCache) {
        return (ImageRequestBuilder<TranscodeType>) super.N0(skipMemoryCache);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> O0(@i0_2 Resources.Theme theme) {
        return (ImageRequestBuilder<TranscodeType>) super.O0(theme);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> H1(float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.H1(sizeMultiplier);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> I1(
            @i0_2 h_2<TranscodeType> thumbnailRequest) {
        return (ImageRequestBuilder<TranscodeType>) super.I1(thumbnailRequest);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> Z0(
            @i0_2 f_2<TranscodeType> requestListener) {
        return (ImageRequestBuilder<TranscodeType>) super.Z0(requestListener);
    }

    @Override
    @SafeVarargs
    @h0_2
    @j_2
    public final ImageRequestBuilder<TranscodeType> J1(
            @i0_2 h_2<TranscodeType>... thumbnails) {
        return (ImageRequestBuilder<TranscodeType>) super.J1(thumbnails);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> a(@h0_2 a_2<?> requestOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> P0(@y_2(from = 0) int value) {
        return (ImageRequestBuilder<TranscodeType>) super.P0(value);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> i() {
        return (ImageRequestBuilder<TranscodeType>) super.i();
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> Q0(@h0_2 i_2<Bitmap> value) {
        return (ImageRequestBuilder<TranscodeType>) super.Q0(value);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> j() {
        return (ImageRequestBuilder<TranscodeType>) super.j();
    }

    @Override
    @h0_2
    @j_2
    public <Y> ImageRequestBuilder<TranscodeType> T0(@h0_2 Class<Y> resourceClass,
                                                     @h0_2 i_2<Y> value) {
        return (ImageRequestBuilder<TranscodeType>) super.T0(resourceClass, value);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> m() {
        return (ImageRequestBuilder<TranscodeType>) super.m();
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> V0(
            @h0_2 i_2<Bitmap>... transformations) {
        return (ImageRequestBuilder<TranscodeType>) super.V0(transformations);
    }

    /**
     * The cast holds only if the base clone keeps the runtime class, as Object.clone does;
     * otherwise it throws ClassCastException.
     */
    @Override
    @j_2
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @Deprecated
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> W0(
            @h0_2 i_2<Bitmap>... transformations) {
        return (ImageRequestBuilder<TranscodeType>) super
                .W0(transformations);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> o(@h0_2 Class<?> resourceType) {
        return (ImageRequestBuilder<TranscodeType>) super.o(resourceType);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> K1(
            @h0_2 b5.j_2<?, ? super TranscodeType> transitionOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.K1(transitionOptions);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> p() {
        return (ImageRequestBuilder<TranscodeType>) super.p();
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> X0(boolean toUseAnimationPool) {
        return (ImageRequestBuilder<TranscodeType>) super.X0(toUseAnimationPool);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> r(
            @h0_2 k5.h_2 strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.r(strategy);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> Y0(boolean onlyRetrieveFromCache) {
        return (ImageRequestBuilder<TranscodeType>) super.Y0(onlyRetrieveFromCache);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> s() {
        return (ImageRequestBuilder<TranscodeType>) super.s();
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> t() {
        return (ImageRequestBuilder<TranscodeType>) super.t();
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> u(@h0_2 DownsampleStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.u(strategy);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> v(@h0_2 Bitmap.CompressFormat format) {
        return (ImageRequestBuilder<TranscodeType>) super.v(format);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> w(
            @y_2(from = 0, to = 100) int quality) {
        return (ImageRequestBuilder<TranscodeType>) super.w(quality);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> x(@q_2 int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.x(resourceId);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> y(@i0_2 Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.y(drawable);
    }

    @Override
    @h0_2
    public ImageRequestBuilder<TranscodeType> h1(
            @i0_2 h_2<TranscodeType> builder) {
        return (ImageRequestBuilder<TranscodeType>) super.h1(builder);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> z(@q_2 int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.z(resourceId);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> B(@i0_2 Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.B(drawable);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> C() {
        return (ImageRequestBuilder<TranscodeType>) super.C();
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> D(@h0_2 DecodeFormat format) {
        return (ImageRequestBuilder<TranscodeType>) super.D(format);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> E(@y_2(from = 0) long timeMicros) {
        return (ImageRequestBuilder<TranscodeType>) super.E(timeMicros);
    }

    // A File request built from this one, with the base builder's preset options applied.
    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<File> i1() {
        // A new instance is built with File.class rather than casting super.i1(). This makes the
        // result this subclass however the base creates its File builder.
        return new ImageRequestBuilder<File>(File.class, this).a(h_2.q0);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> r1(
            @i0_2 f_2<TranscodeType> requestListener) {
        return (ImageRequestBuilder<TranscodeType>) super.r1(requestListener);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> h(@i0_2 Bitmap bitmap) {
        return (ImageRequestBuilder<TranscodeType>) super.h(bitmap);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> g(@i0_2 Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.g(drawable);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> d(@i0_2 Uri uri) {
        return (ImageRequestBuilder<TranscodeType>) super.d(uri);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> f(@i0_2 File file) {
        return (ImageRequestBuilder<TranscodeType>) super.f(file);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> l(@i0_2 @l0_2 @q_2 Integer resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.l(resourceId);
    }

    @Override
    @j_2
    @h0_2
    public ImageRequestBuilder<TranscodeType> k(@i0_2 Object model) {
        return (ImageRequestBuilder<TranscodeType>) super.k(model);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> q(@i0_2 String string) {
        return (ImageRequestBuilder<TranscodeType>) super.q(string);
    }

    /**
     * Deprecation is carried over for the same reason as on W0.
     */
    @Override
    @j_2
    @Deprecated
    public ImageRequestBuilder<TranscodeType> c(@i0_2 URL url) {
        return (ImageRequestBuilder<TranscodeType>) super.c(url);
    }

    @j_2
    @h0_2
    @Override
    public ImageRequestBuilder<TranscodeType> e(@i0_2 byte[] model) {
        return (ImageRequestBuilder<TranscodeType>) super.e(model);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> s0(boolean skipCache) {
        return (ImageRequestBuilder<TranscodeType>) super.s0(skipCache);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> t0() {
        return (ImageRequestBuilder<TranscodeType>) super.t0();
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> u0() {
        return (ImageRequestBuilder<TranscodeType>) super.u0();
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> v0() {
        return (ImageRequestBuilder<TranscodeType>) super.v0();
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> w0() {
        return (ImageRequestBuilder<TranscodeType>) super.w0();
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> y0(
            @h0_2 i_2<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.y0(transformation);
    }

    @Override
    @h0_2
    @j_2
    public <Y> ImageRequestBuilder<TranscodeType> A0(@h0_2 Class<Y> resourceClass,
                                                     @h0_2 i_2<Y> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super
                .A0(resourceClass, transformation);
    }

    @Override
    @h0_2
    @j_2
    public ImageRequestBuilder<TranscodeType> B0(
            int size) {
        return (ImageRequestBuilder<TranscodeType>) super
                .B0(size);
    }
}
