package interpolator;

import android.view.animation.Interpolator;

/**
 * Ease-out curve for the pull view's Scroller: fast at first, slowing to a stop
 * (f(t) = (t - 1)^5 + 1).
 */
public class PullInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    }
}
