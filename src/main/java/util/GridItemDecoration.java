/*
 * Reserves and paints the gaps between the cells of a RecyclerView grid. getItemOffsets works out
 * each cell's four gaps from its column and row. onDraw asks it again for every shown child and
 * fills those gaps with the one paint colour, so the painting follows the layout.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid (GridLayoutManager), painted in one colour: horizontalSpacing
 * between columns, verticalSpacing between rows; includeEdge also puts the column gap on the left
 * and right sides, includeTop the row gap above the first row.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;
    private final boolean includeTop;
    private final Paint paint = new Paint();

    public GridItemDecoration(Context context, int horizontalSpacing, int verticalSpacing, boolean includeEdge,
                              boolean includeTop, int color) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
        this.includeTop = includeTop;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A layout other than GridLayoutManager counts as one column, so every item is column 0.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = position % spanCount;
        if (includeEdge) {
            // With 3 spans and spacing 30, the columns get left/right 30/10, 20/20 and 10/30: each
            // cell gives up 40, and each gap between neighbours adds up to 30.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
        } else {
            // With 3 spans and spacing 30, the columns get left/right 0/20, 10/10 and 20/0: the
            // outer sides stay flush, and the inner gaps still add up to 30.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        }
        // Only the first row, the positions below spanCount, gets a top gap.
        if (includeTop && position < spanCount) {
            outRect.top = verticalSpacing;
        }
        outRect.bottom = verticalSpacing;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            int left = child.getLeft() - offsets.left;
            int right = child.getRight() + offsets.right;
            // The bands above and below reach across the side gaps too; the last two fill the left
            // and right gaps beside the child.
            canvas.drawRect(left, child.getTop() - offsets.top, right, child.getTop(), paint);
            canvas.drawRect(left, child.getBottom(), right, child.getBottom() + offsets.bottom, paint);
            canvas.drawRect(left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            canvas.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), paint);
        }
    }
}
