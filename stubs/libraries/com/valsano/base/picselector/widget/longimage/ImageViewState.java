// Stand-in for the picture selector kept in the app's base module (from PictureSelector 2.x),
// which is missing from the tree.
package com.valsano.base.picselector.widget.longimage;

import android.graphics.PointF;

/**
 * Scale, centre and orientation to show an image at. The stand-in view shows the whole image, so
 * nothing is kept.
 */
public class ImageViewState {
    public ImageViewState(float scale, PointF center, int orientation) {
    }
}
