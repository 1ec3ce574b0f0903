/*
 * Builds a ValueAnimator that steps a view's layout height from one pixel value to another over
 * AnimationConfig.DURATION. Each frame's value is written into the view's layout params.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class HeightAnimator {
    public static Animator createHeightAnimator(View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(AnimationConfig.DURATION);
        HeightUpdateListener heightUpdateListener = new HeightUpdateListener(view);
        animator.addUpdateListener(heightUpdateListener);
        return animator;
    }

    public static class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final View view;

        private HeightUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int newValue = (int) animator.getAnimatedValue();
            // Passing the params back through setLayoutParams requests a new layout, so each
            // frame's height takes effect; the view must already have layout params.
            layoutParams.height = newValue;
            view.setLayoutParams(layoutParams);
        }
    }
}
