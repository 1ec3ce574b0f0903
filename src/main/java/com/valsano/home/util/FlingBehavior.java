/*
 * Changes how the app bar handles flings. A new touch on the bar cancels any running fling
 * animation, which it reads by reflection from the parent behavior's scroller. A fling passed on
 * from the scrolling child is cut off once the bar's offset is 0. Both overrides then hand over to
 * the default handling.
 */
package com.valsano.home.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

import androidx.core.view.ViewCompat;

public class FlingBehavior extends AppBarLayout.Behavior {
    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Reads a private field declared three levels up the class hierarchy
    private Object getSuperFieldValue(Object object, String fieldName) {
        Object value = null;
        try {
            // The walk counts superclasses from the runtime class, so a subclass of FlingBehavior
            // changes which class is searched; any failure yields null, which the caller treats as
            // no scroller.
            final Field field = object.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField(fieldName);
            field.setAccessible(true);
            value = field.get(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Aborting on finger down lets the new gesture take over instead of competing with the
            // fling that is still moving the bar.
            final Object scroller = getSuperFieldValue(this, "scroller");
            if (scroller != null && scroller instanceof OverScroller) {
                ((OverScroller) scroller).abortAnimation();
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {

        // A non-touch type marks fling momentum, and an offset of 0 is the bar's top position, so
        // the child's nested scroll is ended there.
        if (type == ViewCompat.TYPE_NON_TOUCH && this.getTopAndBottomOffset() == 0) {
            ViewCompat.stopNestedScroll(target, type);
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }
}
