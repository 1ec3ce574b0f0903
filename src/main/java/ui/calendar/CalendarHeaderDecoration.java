package ui.calendar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsano.home.view.selectdate.CalendarList;

import androidx.annotation.NonNull;

/**
 * Draws a pinned month header at the top of the list. A following month's tag view pushes it up as
 * it scrolls in.
 */
public class CalendarHeaderDecoration extends RecyclerView.ItemDecoration {
    public static final int MODE_LIGHT = 0;
    public static final int MODE_DARK = 1;
    private int mode;
    public Paint headerPaint = new Paint();
    public Paint textPaint = new Paint();
    public Paint tintPaint = new Paint();

    /**
     * Colors are fixed here; setMode later only stores the value and does not repaint.
     */
    public CalendarHeaderDecoration(int mode) {
        this.mode = mode;

        int colorHeader;
        int colorHeaderText;
        int colorTintText;
        if (mode == MODE_LIGHT) {
            colorTintText = 0xff000000;
            colorHeaderText = 0xffffffff;
            colorHeader = 0xffffffff;
        } else {
            colorTintText = 0xffffffff;
            colorHeaderText = 0xff2c2c2c;
            colorHeader = 0xff2c2c2c;
        }
        headerPaint.setColor(colorHeaderText);
        headerPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(colorTintText);
        textPaint.setAntiAlias(true);
        tintPaint.setAntiAlias(true);
        tintPaint.setColor(colorHeader);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        // Needs at least one child, because the header month is taken from the first visible item.
        if (parent.getChildCount() <= 0) {
            return;
        }

        float density = parent.getContext().getResources().getDisplayMetrics().density;
        // The header is 50dp, rounded: at density 3 that is 150.5, stored as 150.
        int height = (int) (50 * density + 0.5f);

        // The adapter must be a CalendarList.DateAdapter; the cast and the data lookup depend
        // on it.
        final CalendarList.DateAdapter adapter = (CalendarList.DateAdapter) parent.getAdapter();
        View _c0 = parent.getChildAt(0); //第一个可见的view
        int c0Position = parent.getChildAdapterPosition(_c0); //第一个可见view的position
        String tagMonth = adapter.items.get(c0Position).getMonthStr();
        String tagName = ""; //没有tag view时为空

        int c1Idx; //tag view相邻的view的top值
        View tagC = null; //tag view相邻的view
        for (int i = 0, nsize = parent.getChildCount(); i < nsize; i++) {
            View ssv = parent.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(ssv);
            // Only the first child whose holder returns 2 from getItemViewType() counts as the tag view.
            if (2 == viewHolder.getItemViewType()) { //发现了tag view
                tagC = ssv;
                int ssp = parent.getChildAdapterPosition(ssv);
                tagName = adapter.items.get(ssp).getMonthStr();
                break;
            }
        }
        c1Idx = tagC != null ? tagC.getTop() : 0;

        int dY = 0;

        //重点在这里，要根据有前一个View的top值挤压当前view，不然就会在页头覆盖一个tag view
        if (!tagName.equals(tagMonth)) { //tag view的title不等于第一个可见view的title
            // When a different month's tag view comes within the header height, the header shifts
            // up by the overlap. With height 150 and a tag top of 100, dY is 50, so the header
            // ends at 100, touching the tag. With no tag view, the header is not shifted.
            if (tagC != null && c1Idx < height) { //临界点
                dY = height - c1Idx;
            }
        }

        //画背景
        canvas.drawRect(parent.getLeft(), 0 - dY, parent.getRight(), height - dY, headerPaint);
        //画文字
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(15 * density + 0.5f);
        // The text baseline is half the visible header height, using integer division, centered
        // horizontally.
        canvas.drawText(tagMonth, parent.getRight() / 2, (height - dY) / 2, textPaint);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
