/*
 * RelativeLayout that wraps its own background in a HoleDrawable and gives that drawable an oval
 * opening over the descendant with id crop. Every constructor wraps the existing background
 * through init. After each layout pass, the oval is rebuilt from that view's current bounds. The
 * layout consumes every touch that reaches its own onTouchEvent, so those touches don't pass on to
 * views behind it.
 */
package com.belbeto.widgets;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.belbeto.activity.R;

import androidx.annotation.RequiresApi;

import drawable.HoleDrawable;

public class MaskRelativeLayout extends RelativeLayout {

    private HoleDrawable background;

    @RequiresApi(api = 21)
    public MaskRelativeLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    @RequiresApi(api = 21)
    public MaskRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    @RequiresApi(api = 21)
    public MaskRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * 用可挖孔的蒙层 Drawable 包装背景
     */
    @RequiresApi(api = 21)
    public void init(Context context, AttributeSet attrs, int defStyle) {
        //包装背景蒙层  在onLayout中重置
        background = new HoleDrawable(getBackground());
        // init runs from every constructor, so background is non-null by the time onLayout uses
        // it.
        setBackground(background);
    }

    /**
     * 禁止此控件点击传递到底层view
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * 布局时重置蒙层区域
     */
    @Override
    @RequiresApi(api = 21)
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after super.onLayout so the crop view's bounds are already final for this pass.
        resetBackgroundHoleArea();
    }

    /**
     * 重置蒙层可穿透区域
     */
    @RequiresApi(api = 21)
    private void resetBackgroundHoleArea() {
        View holeView = findViewById(R.id.crop);
        Path path = null;
        if (holeView != null) {
            path = new Path();
            // The bounds are relative to this layout. A crop view at left 100, top 200, right 300,
            // bottom 400 gives an oval inside that 200 by 200 box.
            path.addOval(holeView.getLeft(), holeView.getTop(), holeView.getRight(), holeView.getBottom(), Path.Direction.CW);
        }
        // When no crop view is found, the drawable keeps whatever hole path it was last given.
        if (path != null) {
            background.setHolePath(path);
        }
    }
}
