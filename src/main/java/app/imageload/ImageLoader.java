package app.imageload;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Entry point for image loading through Glide. Each method returns the app's request manager,
 * tied to the lifecycle of the given context, activity or fragment; Glide builds managers of
 * that type through com.bumptech.glide.GeneratedAppGlideModuleImpl.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    @NonNull
    public static ImageRequestManager with(@NonNull Context context) {
        return (ImageRequestManager) Glide.with(context);
    }

    @NonNull
    public static ImageRequestManager with(@NonNull Activity activity) {
        return (ImageRequestManager) Glide.with(activity);
    }

    @NonNull
    public static ImageRequestManager with(@NonNull FragmentActivity activity) {
        return (ImageRequestManager) Glide.with(activity);
    }

    @NonNull
    public static ImageRequestManager with(@NonNull Fragment fragment) {
        return (ImageRequestManager) Glide.with(fragment);
    }

    /**
     * Same as with(Activity).
     */
    @NonNull
    public static ImageRequestManager get(@NonNull Activity activity) {
        return with(activity);
    }
}
