package app.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import b5.i_2;

import b6.f_2;
import b6.g_2;

import d.h0_2;
import d.i0_2;
import d.j_2;
import d.l0_2;
import d.q_2;

import y5.h_2;
import y5.l_2;

import java.io.File;
import java.net.URL;

/**
 * Request manager that hands out ImageRequestBuilder instances, so requests started here keep the
 * app's builder type.
 */
public class ImageRequestManager extends i_2 {

    public ImageRequestManager(@h0_2 b5.c_2 glide, @h0_2 h_2 lifecycle,
                               @h0_2 l_2 treeNode,
                               @h0_2 Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Options of any other type are copied into the app's own options type first.
    @Override
    public void X(@h0_2 g_2 toSet) {
        // Options already of the app type are passed on as they are, without another wrapping
        // step.
        if (toSet instanceof ImageRequestOptions) {
            super.X(toSet);
        } else {
            super.X(new ImageRequestOptions().a(toSet));
        }
    }

    @h0_2
    @Override
    public ImageRequestManager r(
            f_2<Object> requestListener) {
        return (ImageRequestManager) super.r(requestListener);
    }

    /**
     * synchronized on this manager. Concurrent calls to s and V, and to any other synchronized
     * member of this object, run one at a time.
     */
    @h0_2
    @Override
    public synchronized ImageRequestManager s(
            @h0_2 g_2 requestOptions) {
        return (ImageRequestManager) super.s(requestOptions);
    }

    @h0_2
    @Override
    public synchronized ImageRequestManager V(
            @h0_2 g_2 requestOptions) {
        return (ImageRequestManager) super.V(requestOptions);
    }

    /**
     * This is the only place this class creates a builder. The casts in the methods below hold
     * only if the base class obtains its builders through this method; otherwise they throw
     * ClassCastException.
     */
    @h0_2
    @Override
    @j_2
    public <ResourceType> ImageRequestBuilder<ResourceType> t(@h0_2 Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(a, this, resourceClass, b);    }

    @h0_2
    @Override
    @j_2
    public ImageRequestBuilder<Bitmap> u() {
        return (ImageRequestBuilder<Bitmap>) super.u();
    }

    @h0_2
    @Override
    @j_2
    public ImageRequestBuilder<Drawable> v() {
        return (ImageRequestBuilder<Drawable>) super.v();
    }

    @h0_2
    @Override
    @j_2
    public ImageRequestBuilder<File> w() {
        return (ImageRequestBuilder<File>) super.w();
    }

    @h0_2
    @Override
    @j_2
    public ImageRequestBuilder<w5.c_2> x() {
        return (ImageRequestBuilder<w5.c_2>) super.x();
    }

    @h0_2
    @Override
    @j_2
    public ImageRequestBuilder<File> A(@i0_2 Object model) {
        return (ImageRequestBuilder<File>) super.A(model);
    }

    @h0_2
    @Override
    @j_2
    public ImageRequestBuilder<File> B() {
        return (ImageRequestBuilder<File>) super.B();
    }

    @h0_2
    @Override
    @j_2
    public ImageRequestBuilder<Drawable> h(@i0_2 Bitmap bitmap) {
        return (ImageRequestBuilder<Drawable>) super.h(bitmap);
    }

    @h0_2
    @Override
    @j_2
    public ImageRequestBuilder<Drawable> g(@i0_2 Drawable drawable) {
        return (ImageRequestBuilder<Drawable>) super.g(drawable);
    }

    @h0_2
    @Override
    @j_2
    public ImageRequestBuilder<Drawable> q(@i0_2 String string) {
        return (ImageRequestBuilder<Drawable>) super.q(string);
    }

    @h0_2
    @Override
    @j_2
    public ImageRequestBuilder<Drawable> d(@i0_2 Uri uri) {
        return (ImageRequestBuilder<Drawable>) super.d(uri);
    }

    @h0_2
    @Override
    @j_2
    public ImageRequestBuilder<Drawable> f(@i0_2 File file) {
        return (ImageRequestBuilder<Drawable>) super.f(file);
    }

    @h0_2
    @Override
    @j_2
    public ImageRequestBuilder<Drawable> l(@i0_2 @l0_2 @q_2 Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) super.l(resourceId);
    }

    @Override
    @Deprecated
    @j_2
    public ImageRequestBuilder<Drawable> c(@i0_2 URL url) {
        return (ImageRequestBuilder<Drawable>) super.c(url);
    }

    @h0_2
    @Override
    @j_2
    public ImageRequestBuilder<Drawable> e(@i0_2 byte[] model) {
        return (ImageRequestBuilder<Drawable>) super.e(model);
    }

    @h0_2
    @Override
    @j_2
    public ImageRequestBuilder<Drawable> k(@i0_2 Object model) {
        return (ImageRequestBuilder<Drawable>) super.k(model);
    }
}
