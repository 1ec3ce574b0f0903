// Stand-in for BadgeView (q.rorbin:badgeview), which no registry serves.
package q.rorbin.badgeview;

public interface Badge {
    /**
     * A positive number is shown, 0 hides the badge and a negative number shows a dot.
     */
    Badge setBadgeNumber(int badgeNum);

    /**
     * Moves the badge in from the target's top end corner.
     */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}
