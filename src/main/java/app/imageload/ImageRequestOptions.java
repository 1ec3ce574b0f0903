package app.imageload;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type; ImageRequestManager copies other options into it.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {
}
