// Stand-in for the picture selector's mime and config constants, kept in the app's base module
// (from PictureSelector 2.x), which is missing from the tree.
package config;

import android.graphics.BitmapFactory;

import com.valsano.base.picselector.entity.LocalMedia;

/**
 * Media kinds as int codes, and the checks on a picked item's type.
 */
public final class PickerConfig {
    private static final int IMAGE = 1;
    private static final int VIDEO = 2;
    private static final int AUDIO = 3;

    private PickerConfig() {
    }

    public static int ofImage() {
        return IMAGE;
    }

    public static int ofAudio() {
        return AUDIO;
    }

    public static int imageType() {
        return IMAGE;
    }

    /**
     * The configuration with no limits of its own.
     */
    public static PickerConfig defaultConfig() {
        return new PickerConfig();
    }

    /**
     * The kind code of a MIME type such as "image/png".
     */
    public static int isPictureType(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return VIDEO;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return AUDIO;
        }
        return IMAGE;
    }

    public static boolean isImage(String pictureType) {
        return pictureType != null && pictureType.startsWith("image");
    }

    /**
     * True for an image more than three times as tall as it is wide.
     */
    public static boolean isLongImage(LocalMedia media) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(media.getPath(), options);
        return options.outWidth > 0 && options.outHeight > options.outWidth * 3;
    }
}
