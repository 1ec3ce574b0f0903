/*
 * Wraps a view's context with a Material theme overlay taken from the view's attributes or its
 * default style. It then layers any explicit theme attribute from the same attributes on top. The
 * context comes back unchanged when no overlay is set, or when it is already a ContextThemeWrapper
 * using that overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayUtils {
    private static final int[] THEME_ATTRS = new int[]{16842752, R.attr.theme};
    private static final int[] MATERIAL_OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};

    private ThemeOverlayUtils() {
    }

    @StyleRes
    private static int getThemeOverlayFromAttrs(@NonNull Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int androidThemeId = typedArray.getResourceId(0, 0);
        int appThemeId = typedArray.getResourceId(1, 0);
        typedArray.recycle();
        // The first entry of THEME_ATTRS wins over R.attr.theme; 0 means neither is set.
        return androidThemeId != 0 ? androidThemeId : appThemeId;
    }

    @StyleRes
    private static int getMaterialOverlayFromAttrs(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        // The default style attribute and default style resource are honored here, so the overlay
        // can come from a style and not only from the layout attributes.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, MATERIAL_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int overlayId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        return overlayId;
    }

    @NonNull
    public static Context wrapWithThemeOverlay(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        int materialOverlayId = ThemeOverlayUtils.getMaterialOverlayFromAttrs(context, attributeSet, defStyleAttr, defStyleRes);
        // Skip wrapping when the context already carries this overlay.
        boolean alreadyWrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).getThemeResId() == materialOverlayId;
        if (materialOverlayId != 0 && !alreadyWrapped) {
            Context context2 = new ContextThemeWrapper(context, materialOverlayId);
            int themeOverlayId = ThemeOverlayUtils.getThemeOverlayFromAttrs(context, attributeSet);
            if (themeOverlayId != 0) {
                // Applied with force set to true after the overlay, so the explicit theme's values
                // override the overlay's.
                context2.getTheme().applyStyle(themeOverlayId, true);
            }
            return context2;
        }
        return context;
    }
}
