package binding;

import android.view.View;

import butterknife.internal.Utils;

/**
 * View lookups for the generated *_ViewBinding classes, on top of ButterKnife's Utils. A missing
 * view or one of another type throws IllegalStateException naming the field from description.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findRequiredView(View source, int id, String description) {
        return Utils.findRequiredView(source, id, description);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String description, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, description, cls);
    }

    public static <T> T findViewAsType(View source, int id, String description, Class<T> cls) {
        return findRequiredViewAsType(source, id, description, cls);
    }

    public static <T> T find(View source, int id, String description, Class<T> cls) {
        return findRequiredViewAsType(source, id, description, cls);
    }
}
