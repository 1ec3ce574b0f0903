/*
 * Builds a ShapeTextView from an attribute set made with Robolectric, feeds it MotionEvents
 * directly and reads the fill colour of its gradientDrawable. The helper fixes the solid colour to
 * green and the corner radius to 4px, and varies only touchSolidColor. The tests can therefore
 * check press, release, cancel and the case with no touch colour against known values.
 */
package com.valsano.base.component;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.valsano.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;

/** The shaped buttons show their touch colour while pressed and their own colour otherwise. */
@RunWith(RobolectricTestRunner.class)
public class ShapeTextViewTest {

    private static ShapeTextView inflate(String touchColor) {
        AttributeSetBuilder attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.solidColor, "#ff00ff00")
                .addAttribute(R.attr.cornesRadius, "4px");
        // Null leaves touchSolidColor out of the set entirely, like a layout that does not declare
        // it.
        if (touchColor != null) {
            attrs.addAttribute(R.attr.touchSolidColor, touchColor);
        }
        AttributeSet set = attrs.build();
        return new ShapeTextView(RuntimeEnvironment.getApplication(), set);
    }

    private static int background(ShapeTextView view) {
        // getDefaultColor reads the colour that the drawable's ColorStateList holds for its
        // default state, which is the colour the view currently paints.
        return view.gradientDrawable.getColor().getDefaultColor();
    }

    private static void touch(ShapeTextView view, int action) {
        // The event is obtained at (1,1) with meta state 0 and handed straight to onTouchEvent, so
        // no window dispatch is involved.
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    @Test
    public void pressedShowsTouchColourAndReleaseRestoresSolidColour() {
        ShapeTextView view = inflate("#ffff0000");
        assertEquals(Color.GREEN, background(view));
        // The "4px" attribute must reach the drawable as 4f, unchanged, with no density scaling.
        assertEquals(4f, view.gradientDrawable.getCornerRadius(), 0f);

        touch(view, MotionEvent.ACTION_DOWN);
        assertEquals(Color.RED, background(view));
        touch(view, MotionEvent.ACTION_UP);
        assertEquals(Color.GREEN, background(view));

        touch(view, MotionEvent.ACTION_DOWN);
        // A cancel after a down must restore green just as an up does.
        touch(view, MotionEvent.ACTION_CANCEL);
        assertEquals(Color.GREEN, background(view));
    }

    @Test
    public void withoutTouchColourPressKeepsSolidColour() {
        ShapeTextView view = inflate(null);
        touch(view, MotionEvent.ACTION_DOWN);
        // Without a touch colour, a press must leave the solid colour in place.
        assertEquals(Color.GREEN, background(view));
    }
}
