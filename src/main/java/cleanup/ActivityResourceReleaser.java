package cleanup;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Frees what an image-heavy screen leaves behind when it is destroyed: Glide's in-memory image
 * cache. Call on the main thread.
 */
public class ActivityResourceReleaser {

    public static void release(Context context) {
        Glide.get(context).clearMemory();
    }
}
