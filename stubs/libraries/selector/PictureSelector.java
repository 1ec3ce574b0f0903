// Stand-in for the picture selector's entry class, kept in the app's base module (from
// PictureSelector 2.x), which is missing from the tree. It uses Android's own picker and camera.
package selector;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.valsano.base.picselector.PictureSelectionModel;
import com.valsano.base.picselector.entity.LocalMedia;

import config.PickerConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts a pick for an activity or a fragment, and turns the result into files in the app's
 * cache folder, one LocalMedia each.
 */
public final class PictureSelector {
    private static Context appContext;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment, Context context) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = context.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null, activity);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment, fragment.requireContext());
    }

    /**
     * mimeType is a code of config.PickerConfig.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, fragment, typeOf(mimeType), false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, fragment, typeOf(mimeType), true);
    }

    public PictureSelectionModel setImageConfig(PickerConfig config) {
        return new PictureSelectionModel(activity, fragment, "image/*", false);
    }

    public PictureSelectionModel setVideoConfig(PickerConfig config) {
        return new PictureSelectionModel(activity, fragment, "video/*", false);
    }

    /**
     * Unlike the library, whose result intent carries the chosen LocalMedia list in its extras,
     * this stub copies each returned content Uri, or the camera's thumbnail Bitmap, into a new
     * cache file and builds a LocalMedia from that file. It relies on create having run first so
     * that appContext is set.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        try {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    result.add(copy(clip.getItemAt(i).getUri()));
                }
            } else if (data.getData() != null) {
                result.add(copy(data.getData()));
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                // The camera without an output file gives back a small photo.
                File file = newFile("png");
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                result.add(new LocalMedia(file.getPath(), "image/png"));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot copy the picked file", e);
        }
        return result;
    }

    public static List<LocalMedia> obtainResult(Intent data) {
        return obtainMultipleResult(data);
    }

    private static String typeOf(int mimeType) {
        return mimeType == PickerConfig.ofAudio() ? "audio/*" : "image/*";
    }

    private static LocalMedia copy(Uri uri) throws IOException {
        ContentResolver resolver = appContext.getContentResolver();
        String type = resolver.getType(uri);
        if (type == null) {
            type = "image/jpeg";
        }
        File file = newFile(MimeTypeMap.getSingleton().getExtensionFromMimeType(type));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return new LocalMedia(file.getPath(), type);
    }

    private static File newFile(String extension) {
        String name = "picked_" + System.nanoTime() + (extension != null ? "." + extension : "");
        return new File(appContext.getCacheDir(), name);
    }
}
