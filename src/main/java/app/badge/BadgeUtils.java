/*
 * Attaches, detaches, positions and saves Material badge drawables on anchor views. Attaching
 * sizes the badge first, then hosts it either as the FrameLayout's foreground or in the anchor's
 * overlay, as isBeforeJellyBeanMr2 chooses. Detaching and bound updates take the same branch, so
 * the three methods must be used together. saveBadges and restoreBadges convert a sparse array of
 * badges to and from parcelable saved states under the same keys.
 */
package app.badge;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.RestrictTo;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.internal.ParcelableSparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@RestrictTo(value={RestrictTo.Scope.LIBRARY})
public class BadgeUtils {
    // Before API 18 the badge is drawn as the FrameLayout's foreground instead of in the anchor's overlay.
    public static final boolean isBeforeJellyBeanMr2 = Build.VERSION.SDK_INT < 18;

    private BadgeUtils() {
    }

    public static void attachBadge(@NonNull BadgeDrawable badgeDrawable, @NonNull View anchor, @NonNull FrameLayout frameLayout) {
        // Bounds are set before the drawable is hosted so that it is positioned correctly on its
        // first draw.
        BadgeUtils.updateBadgeBounds(badgeDrawable, anchor, frameLayout);
        if (isBeforeJellyBeanMr2) {
            frameLayout.setForeground(badgeDrawable);
        } else {
            anchor.getOverlay().add(badgeDrawable);
        }
    }

    @NonNull
    public static SparseArray<BadgeDrawable> restoreBadges(Context context, @NonNull ParcelableSparseArray array) {
        SparseArray<BadgeDrawable> sparseArray = new SparseArray<>(array.size());
        for (int i = 0; i < array.size(); ++i) {
            int key = array.keyAt(i);
            BadgeDrawable.SavedState savedState = (BadgeDrawable.SavedState) array.valueAt(i);
            if (savedState == null) {
                throw new IllegalArgumentException("BadgeDrawable's savedState cannot be null");
            }
            sparseArray.put(key, BadgeDrawable.createFromSavedState(context, savedState));
        }
        return sparseArray;
    }

    @NonNull
    public static ParcelableSparseArray saveBadges(@NonNull SparseArray<BadgeDrawable> sparseArray) {
        ParcelableSparseArray parcelableSparseArray = new ParcelableSparseArray();
        for (int i = 0; i < sparseArray.size(); ++i) {
            int key = sparseArray.keyAt(i);
            BadgeDrawable badgeDrawable = sparseArray.valueAt(i);
            if (badgeDrawable == null) {
                throw new IllegalArgumentException("badgeDrawable cannot be null");
            }
            parcelableSparseArray.put(key, badgeDrawable.getSavedState());
        }
        return parcelableSparseArray;
    }

    public static void detachBadge(@Nullable BadgeDrawable badgeDrawable, @NonNull View anchor, @NonNull FrameLayout frameLayout) {
        if (badgeDrawable == null) {
            return;
        }
        if (isBeforeJellyBeanMr2) {
            // The foreground is cleared outright, since it holds only one drawable.
            frameLayout.setForeground(null);
        } else {
            anchor.getOverlay().remove(badgeDrawable);
        }
    }

    public static void updateBadgeBounds(@NonNull BadgeDrawable badgeDrawable, @NonNull View anchor, @NonNull FrameLayout frameLayout) {
        Rect rect = new Rect();
        if (isBeforeJellyBeanMr2) {
            // Before API 18 the badge spans the FrameLayout, whose foreground hosts it; otherwise
            // it spans the anchor's own drawing rectangle.
            frameLayout.getDrawingRect(rect);
        } else {
            anchor.getDrawingRect(rect);
        }
        badgeDrawable.setBounds(rect);
        badgeDrawable.updateBadgeCoordinates(anchor, frameLayout);
    }

    public static void setRectAroundCenter(@NonNull Rect rect, float centerX, float centerY, float halfWidth, float halfHeight) {
        // Casting truncates toward zero: center 10 with half-width 3.5 gives left 6 and right 13,
        // a width of 7.
        rect.set((int)(centerX - halfWidth), (int)(centerY - halfHeight), (int)(centerX + halfWidth), (int)(centerY + halfHeight));
    }
}
