// Stand-in for the picture selector kept in the app's base module (from PictureSelector 2.x),
// which is missing from the tree.
package com.valsano.base.picselector.entity;

import config.PickerConfig;

/**
 * One picked file. Nothing is compressed or cropped: the picked copy stands as the compressed and
 * the cut output too.
 */
public class LocalMedia {
    private final String path;
    private final String pictureType;

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }

    public String getCutPath() {
        return path;
    }

    public boolean isCompressed() {
        return true;
    }

    public boolean isCut() {
        return false;
    }

    /**
     * The MIME type, such as "image/jpeg".
     */
    public String getPictureType() {
        return pictureType;
    }

    /**
     * The kind code of config.PickerConfig.
     */
    public int getMimeType() {
        return PickerConfig.isPictureType(pictureType);
    }

    /**
     * Video length is not measured, so this is 0.
     */
    public long getDuration() {
        return 0;
    }
}
