package popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A small focusable popup holding a caller-built view, shown under an anchor; a tap outside
 * closes it.
 */
public class ActionPopup extends PopupWindow {

    public ActionPopup(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setContent(View view) {
        setContentView(view);
    }

    public void setPopupView(View view) {
        setContentView(view);
    }

    public void setPopupContent(View view) {
        setContentView(view);
    }

    /**
     * Shows the popup below anchor.
     */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public void showAtAnchor(View anchor) {
        show(anchor);
    }
}
