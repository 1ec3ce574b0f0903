// Stand-in for BadgeView (q.rorbin:badgeview), which no registry serves. It shows the number as
// a small red label over the target's top end corner.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows the badge as a rounded red TextView placed over the target's top end corner, wrapping the
 * target in a FrameLayout when needed; the library's QBadgeView is instead a plain View that draws
 * its badge and number on a canvas.
 */
public class QBadgeView extends TextView implements Badge {
    public QBadgeView(Context context) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFE84E40);
        background.setCornerRadius(dp(9));
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth(dp(8));
        setMinHeight(dp(8));
        setPadding(dp(4), 0, dp(4), 0);
        setVisibility(GONE);
    }

    /**
     * Puts this badge over the target, in place of any badge already there. A target that is not
     * a FrameLayout is first wrapped in one.
     */
    public Badge bindTarget(View target) {
        FrameLayout box;
        if (target instanceof FrameLayout) {
            box = (FrameLayout) target;
        } else {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            box = new FrameLayout(getContext());
            parent.addView(box, index, target.getLayoutParams());
            box.addView(target, new FrameLayout.LayoutParams(-1, -1));
        }
        for (int i = box.getChildCount() - 1; i >= 0; i--) {
            if (box.getChildAt(i) instanceof QBadgeView) {
                box.removeViewAt(i);
            }
        }
        box.addView(this, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        float scale = isDpValue ? getResources().getDisplayMetrics().density : 1f;
        params.setMargins(0, (int) (offsetY * scale), (int) (offsetX * scale), 0);
        setLayoutParams(params);
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        setText(badgeNum > 0 ? String.valueOf(badgeNum) : "");
        setVisibility(badgeNum == 0 ? GONE : VISIBLE);
        return this;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
