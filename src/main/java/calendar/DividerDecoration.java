package calendar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsano.home.view.selectdate.CalendarList;

/**
 * A one-pixel line under each calendar row, light on the white theme and dark on the black one.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public DividerDecoration(int theme) {
        paint.setStyle(Paint.Style.FILL);
        setDividerColor(theme);
    }

    /**
     * Picks the line colour for the given theme (CalendarList.THEME_WHITE or THEME_BLACK).
     */
    public void setDividerColor(int theme) {
        paint.setColor(theme == CalendarList.THEME_WHITE ? 0xFFEEEEEE : 0xFF3A3A3A);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            canvas.drawRect(child.getLeft(), child.getBottom() - 1, child.getRight(), child.getBottom(), paint);
        }
    }
}
