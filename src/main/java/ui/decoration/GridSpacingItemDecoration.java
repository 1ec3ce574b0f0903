/*
 * Computes per-item offsets that give equal spacing in a grid with spanCount columns, either with
 * spacing on the outer edges as well or only between items. The column is the adapter position
 * modulo spanCount, and the horizontal spacing is shared out by integer division so that every
 * column gets the same total width of offsets.
 */
package ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格样分割线
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    /**
     * @param spanCount   列数
     * @param spacing     间隔大小
     * @param includeEdge 是否包含边缘
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left and right offsets of
            // 30/10, 20/20 and 10/30, so each gap, including the outer edges, totals 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // Only the first row gets spacing on top, so the top edge matches the gaps between
            // rows.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get 0/20, 10/10 and 20/0, so
            // inner gaps are 30 and the outer edges are 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) { // below the top edge
                outRect.top = spacing;
            }
            outRect.bottom = 0; // item bottom
        }
    }
}
