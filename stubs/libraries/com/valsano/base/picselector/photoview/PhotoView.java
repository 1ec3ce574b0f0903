// Stand-in for the picture selector kept in the app's base module (from PictureSelector 2.x),
// which is missing from the tree.
// It shows the image as it is, with no zooming.
package com.valsano.base.picselector.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reports each touch that ends on the view.
     */
    public void setOnViewTapListener(OnViewTapListener listener) {
        setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                listener.onViewTap(view, event.getX(), event.getY());
            }
            return true;
        });
    }
}
