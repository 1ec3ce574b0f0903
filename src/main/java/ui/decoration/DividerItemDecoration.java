/*
 * Draws solid dividers between RecyclerView children laid out in one direction. The dividers come
 * from the theme's listDivider drawable, from a given drawable resource, or from a filled colour
 * paint. getItemOffsets reserves dividerSize pixels below each child, and onDraw paints that many
 * pixels next to each visible child. Orientation is checked once in the constructor and decides
 * which of the two draw routines runs.
 */
package ui.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The theme attribute read by the base constructor to find the default divider drawable.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    //分割线Item
    private Drawable divider;

    //方向，vertical和horizontal
    private int orientation;

    //分割线高度(或宽度)
    private int dividerSize = 2;

    //画笔
    private Paint paint;

    /**
     * @param context
     * @param orientation RecyclerView的方向
     */
    public DividerItemDecoration(Context context, int orientation) {
        // Only the two LinearLayoutManager orientation constants are accepted; any other value
        // throws.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        // The styled attributes must be recycled once the drawable has been read, which is why
        // a.recycle follows directly.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    public DividerItemDecoration(Context context, int orientation, final int resId) {
        this(context, orientation);
        // The theme drawable loaded by this(...) is replaced by the resource drawable.
        divider = ContextCompat.getDrawable(context, resId);
        // The divider size follows the drawable's intrinsic height; when Drawable reports -1
        // because it has none, the default size is kept.
        if (divider.getIntrinsicHeight() >= 0) {
            dividerSize = divider.getIntrinsicHeight();
        }
    }

    /**
     * The theme drawable from this(...) is kept, so both it and the colour rectangle are drawn
     * whenever the theme provides a listDivider.
     */
    public DividerItemDecoration(Context context, int orientation, int dividerSize, final int dividerColor) {
        this(context, orientation);
        this.dividerSize = dividerSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置分割线的边界
     *
     * @param outRect 边界
     * @param view    子View
     * @param parent  RecyclerView
     * @param state   RecyclerView的状态
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every child gets dividerSize pixels below it and no offset on the other sides.
        outRect.set(0, 0, 0, dividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // VERTICAL draws bars below each child; HORIZONTAL draws them to the right.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    /**
     * 画横向分割线
     *
     * @param c      Canvas
     * @param parent RecyclerView
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // Each bar spans the parent's width inside its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // A bar starts after the child's bottom margin; a child bottom of 200 with margin 8
            // and size 2 gives a bar from 208 to 210.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + dividerSize;
            // The drawable is stretched to the dividerSize band, whatever its intrinsic size.
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    /**
     * 画纵向分割线
     *
     * @param c      Canvas
     * @param parent RecyclerView
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        // Each bar spans the parent's height inside its top and bottom padding.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // A bar starts past the child's right margin and is dividerSize pixels wide.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
