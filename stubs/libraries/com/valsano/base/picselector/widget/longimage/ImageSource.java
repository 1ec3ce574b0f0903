// Stand-in for the picture selector kept in the app's base module (from PictureSelector 2.x),
// which is missing from the tree.
package com.valsano.base.picselector.widget.longimage;

import android.graphics.Bitmap;

public final class ImageSource {
    final Bitmap bitmap;

    private ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static ImageSource bitmap(Bitmap bitmap) {
        return new ImageSource(bitmap);
    }
}
