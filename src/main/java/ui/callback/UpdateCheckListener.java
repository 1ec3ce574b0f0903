package ui.callback;

import android.content.Context;

/**
 * Carries only a Context; no version or result is passed.
 */
public interface UpdateCheckListener {
    void onUpdateCheck(Context context);

    /**
     * Same as onUpdateCheck: the provider opens the login screen.
     */
    default void openLogin(Context context) {
        onUpdateCheck(context);
    }

    /**
     * Same as onUpdateCheck: the provider opens the login screen.
     */
    default void toLogin(Context context) {
        onUpdateCheck(context);
    }
}
