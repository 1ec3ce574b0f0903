package anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * Animations of views that open in a list row.
 */
public final class AnimationFactory {

    private AnimationFactory() {
    }

    /**
     * A view that opens slides down from its own top edge and fades in, in 300 ms.
     */
    public static Animation showAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(300);
        return set;
    }
}
