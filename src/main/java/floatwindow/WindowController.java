package floatwindow;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Applies the layout params of a floating window view after its owner has moved it, until
 * release() is called.
 */
public class WindowController {

    private Activity activity;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View view;

    public WindowController(Activity activity, WindowManager windowManager,
                            WindowManager.LayoutParams layoutParams, View view) {
        this.activity = activity;
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
        this.view = view;
    }

    /**
     * Moves the window to the position now in the layout params; does nothing once the view has
     * left the window manager or after release().
     */
    public void update() {
        if (view != null && view.isAttachedToWindow()) {
            windowManager.updateViewLayout(view, layoutParams);
        }
    }

    public void drag() {
        update();
    }

    public void release() {
        activity = null;
        windowManager = null;
        layoutParams = null;
        view = null;
    }
}
