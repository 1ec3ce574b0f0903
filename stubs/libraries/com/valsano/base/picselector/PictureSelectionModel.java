// Stand-in for the picture selector kept in the app's base module (from PictureSelector 2.x),
// which is missing from the tree. It opens Android's own picker or camera.
package com.valsano.base.picselector;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.valsano.base.picselector.entity.LocalMedia;

import java.util.List;

/**
 * Options of one pick. Only the most items to pick applies to Android's picker; the selector's
 * own screen, crop and compress options have no counterpart there and are ignored.
 */
public class PictureSelectionModel {
    private final Activity activity;
    private final Fragment fragment;
    private final String type;
    private final boolean camera;
    private int maxSelectNum = 1;

    /**
     * type is a MIME type pattern such as "image/*"; camera takes a new one instead of picking.
     */
    public PictureSelectionModel(Activity activity, Fragment fragment, String type, boolean camera) {
        this.activity = activity;
        this.fragment = fragment;
        this.type = type;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Starts the picker or camera; the result comes back to the caller's onActivityResult with
     * this request code.
     */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(type.startsWith("video")
                    ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType(type).addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        }
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) { return this; }
    public PictureSelectionModel videoMaxNum(int videoMaxNum) { return this; }
    public PictureSelectionModel imageSpanCount(int imageSpanCount) { return this; }
    public PictureSelectionModel selectionMode(int selectionMode) { return this; }
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) { return this; }
    public PictureSelectionModel selectionList(List<LocalMedia> selected) { return this; }
    public PictureSelectionModel singleDirectReturn(boolean enable) { return this; }
    public PictureSelectionModel previewImage(boolean enable) { return this; }
    public PictureSelectionModel previewVideo(boolean enable) { return this; }
    public PictureSelectionModel isCamera(boolean enable) { return this; }
    public PictureSelectionModel enableCamera(boolean enable) { return this; }
    public PictureSelectionModel showCameraButton(boolean enable) { return this; }
    public PictureSelectionModel isZoomAnim(boolean enable) { return this; }
    public PictureSelectionModel newStyle(boolean enable) { return this; }
    public PictureSelectionModel openClickSound(boolean enable) { return this; }
    public PictureSelectionModel imageFormat(String suffix) { return this; }
    public PictureSelectionModel cameraFileSuffix(String suffix) { return this; }
    public PictureSelectionModel setOutputSuffix(String suffix) { return this; }
    public PictureSelectionModel compress(boolean enable) { return this; }
    public PictureSelectionModel synOrAsy(boolean sync) { return this; }
    public PictureSelectionModel minimumCompressSize(int kb) { return this; }
    public PictureSelectionModel compressSavePath(String path) { return this; }
    public PictureSelectionModel enableCrop(boolean enable) { return this; }
    public PictureSelectionModel hideBottomControls(boolean hide) { return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean enable) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean enable) { return this; }
    public PictureSelectionModel showCropFrame(boolean show) { return this; }
    public PictureSelectionModel showCropGrid(boolean show) { return this; }
    public PictureSelectionModel rotateEnabled(boolean enable) { return this; }
}
