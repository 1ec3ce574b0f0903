// Stand-in for the picture selector kept in the app's base module (from PictureSelector 2.x),
// which is missing from the tree.
package com.valsano.base.picselector.photoview;

import android.view.View;

public interface OnViewTapListener {
    /**
     * x and y are the tap's place in the view.
     */
    void onViewTap(View view, float x, float y);
}
