/*
 * Draws a vertical picker wheel from a WheelAdapter's row views and turns it by touch. Touches go
 * through a GestureDetector: drags feed scrollRows directly, while flings start the Scroller,
 * whose steps computeScroll hands to scrollRows as pixel deltas. scrollRows keeps offset under one
 * row by moving currentItem and notifying the changing listeners, and once motion ends justify
 * starts a short scroll onto the nearest row. onDraw lays out each visible row's view at the item
 * height and shifts it by its distance from the middle band, minus offset. Row views are cached
 * per index until a new adapter is set.
 */
package com.valsano.style.citypickerview.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import adapter.WheelAdapter;
import app.wheel.OnWheelChangedListener;

/**
 * A vertical wheel: the adapter's rows stacked with the current one in the middle between two
 * lines, visibleItems rows tall. Dragging or flinging turns it; when it stops it settles on the
 * nearest row, and every change of the current row is told to the changing listeners. A cyclic
 * wheel wraps round at its ends; other wheels stop there. Shadows fade the top and bottom rows.
 */
public class WheelView extends View {
    private WheelAdapter viewAdapter;
    /**
     * Index of the row drawn in the middle band; the listeners hear every change made through
     * setCurrentItem or scrolling.
     */
    private int currentItem;
    /**
     * Sets the wanted height in onMeasure; onDraw draws half of it plus one row on each side, so
     * rows sliding in at the edges are filled.
     */
    private int visibleItems = 5;
    private boolean cyclic;
    private boolean drawShadows = true;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GradientDrawable topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{0xEEFFFFFF, 0x00FFFFFF});
    private final GradientDrawable bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
            new int[]{0xEEFFFFFF, 0x00FFFFFF});
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    /**
     * Row views built once per index by rowView and reused on every draw; setViewAdapter clears
     * them so a new adapter's rows are built afresh.
     */
    private final SparseArray<View> rowViews = new SparseArray<>();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * Height of row 0 measured without constraints; 0 until measured, and itemHeight() falls back
     * to 40dp while it stays 0.
     */
    private int itemHeight;
    /**
     * How far the rows are turned past the current one, in pixels; positive shows later rows.
     */
    private int offset;
    /**
     * Scroller position already applied; computeScroll turns each new position into a delta
     * against it, so both fling and startScroll reset it to 0 because they start at 0.
     */
    private int lastScrollY;
    /**
     * True while the settling scroll runs, so computeScroll doesn't start justify again when it
     * ends; a new touch or a fling clears it.
     */
    private boolean justifying;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        linePaint.setColor(0xFFC7C7C7);
        linePaint.setStrokeWidth(2);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stopping the scroller lets a touch catch a spinning wheel, and returning true is
                // needed for the detector to report the later scrolls and flings.
                scroller.forceFinished(true);
                justifying = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous position minus the current one, so dragging up gives a
                // positive value, which raises offset and brings later rows toward the middle.
                scrollRows((int) distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // Velocity is negated so the scroller's Y grows as the finger moves up, matching
                // onScroll's sign; the wide bounds keep the scroller from stopping on its own,
                // leaving the end stops to scrollRows.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -0x7FFFFFF, 0x7FFFFFF);
                justifying = false;
                invalidate();
                return true;
            }
        });
    }

    public void setViewAdapter(WheelAdapter adapter) {
        this.viewAdapter = adapter;
        // Clearing the cached views and the row height makes both be rebuilt from the new adapter.
        rowViews.clear();
        itemHeight = 0;
        offset = 0;
        scroller.forceFinished(true);
        // A current row beyond the new adapter's rows is pulled back onto the last one, e.g. 10
        // with 4 rows becomes 3; no listener is told of this move.
        if (currentItem >= count()) {
            currentItem = Math.max(0, count() - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves straight to index (wrapped on a cyclic wheel, ignored outside the rows otherwise) and
     * tells the listeners when the row changed.
     */
    public void setCurrentItem(int index) {
        int count = count();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // The double modulo wraps negatives as well: with 12 rows, -1 becomes 11 and 13
            // becomes 1.
            index = ((index % count) + count) % count;
        }
        // Dropping any partial turn puts the new row exactly in the middle band.
        offset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setVisibleItems(int count) {
        // At least one row, so the measured height never shrinks to padding alone.
        visibleItems = Math.max(1, count);
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    /**
     * Colour of the lines around the current row, "#RRGGBB" or "RRGGBB"; empty keeps the grey.
     */
    public void setLineColorStr(String color) {
        if (color != null && !color.isEmpty()) {
            // Color.parseColor throws IllegalArgumentException on text that is not a colour; a
            // missing '#' is added, so "C7C7C7" becomes "#C7C7C7".
            linePaint.setColor(Color.parseColor(color.startsWith("#") ? color : "#" + color));
            invalidate();
        }
    }

    /**
     * Thickness of those lines in pixels.
     */
    public void setLineWidth(int width) {
        linePaint.setStrokeWidth(width);
        invalidate();
    }

    private int count() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private View rowView(int index) {
        View view = rowViews.get(index);
        if (view == null) {
            // The adapter gets no view to reuse, so each index owns its view, kept in rowViews
            // from then on.
            view = viewAdapter.getItem(index, null);
            rowViews.put(index, view);
        }
        return view;
    }

    private int itemHeight() {
        // Measured once, from row 0 only; every row is then drawn at this height.
        if (itemHeight == 0 && count() > 0) {
            View first = rowView(0);
            first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = first.getMeasuredHeight();
        }
        if (itemHeight == 0) {
            // Used when there are no rows or row 0 measures 0 tall: 40dp scaled by display
            // density, e.g. 120 px at density 3.
            return (int) (40 * getResources().getDisplayMetrics().density);
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Wants visibleItems rows plus vertical padding, e.g. 5 rows of 120 px with no padding
        // gives 600, and resolveSize lets an exact or smaller height spec win; width is taken from
        // the spec as given.
        int height = resolveSize(itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Turns the wheel by dy pixels, moving the current row on each whole row passed.
     */
    private void scrollRows(int dy) {
        int count = count();
        if (count == 0) {
            return;
        }
        int height = itemHeight();
        offset += dy;
        // Integer division truncates toward zero: with 100 px rows an offset of 250 gives 2 rows
        // and leaves 50, and -250 gives -2 and leaves -50.
        int rows = offset / height;
        int target = currentItem + rows;
        if (cyclic) {
            // A cyclic wheel keeps only the remainder and wraps the target, so it turns past its
            // ends without stopping.
            offset -= rows * height;
            if (rows != 0) {
                setCurrentItemKeepingOffset(((target % count) + count) % count);
            }
        } else {
            // Past either end the current row pins there, the partial turn is dropped and a
            // running fling is stopped, so the wheel halts at its first or last row.
            if (target < 0) {
                target = 0;
                offset = 0;
                scroller.forceFinished(true);
            } else if (target > count - 1) {
                target = count - 1;
                offset = 0;
                scroller.forceFinished(true);
            } else {
                offset -= rows * height;
            }
            // No partial turn beyond an end is kept, e.g. offset -30 on row 0 becomes 0, so the
            // wheel can't be dragged past its ends.
            if (target == 0 && offset < 0 || target == count - 1 && offset > 0) {
                offset = 0;
            }
            setCurrentItemKeepingOffset(target);
        }
        invalidate();
    }

    /**
     * Same change and notification as setCurrentItem, but offset is left as scrollRows set it, so
     * a drag carries on smoothly across row changes.
     */
    private void setCurrentItemKeepingOffset(int index) {
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
    }

    /**
     * Settles on the nearest row once the wheel stops.
     */
    private void justify() {
        int height = itemHeight();
        if (offset == 0) {
            justifying = false;
            return;
        }
        // More than half a row goes on to the next row, otherwise back: with 100 px rows, offset
        // 70 scrolls 30 more (scrollRows then makes the next row current), -70 scrolls -30, and 40
        // or exactly 50 scrolls back to 0.
        int distance = Math.abs(offset) > height / 2 ? (offset > 0 ? height - offset : -height - offset) : -offset;
        lastScrollY = 0;
        justifying = true;
        scroller.startScroll(0, 0, 0, distance, 300);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Called by the framework while drawing; the invalidate keeps frames coming while the
        // scroller runs.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int dy = y - lastScrollY;
            lastScrollY = y;
            if (dy != 0) {
                scrollRows(dy);
            }
            // A fling that has just run out settles at once onto the nearest row.
            if (scroller.isFinished() && !justifying) {
                justify();
            }
            invalidate();
        } else if (!justifying && offset != 0 && !isPressed()) {
            justify();
        } else if (justifying && scroller.isFinished()) {
            justifying = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel returns false so its touches pass on to other views.
        if (!isEnabled() || count() == 0) {
            return false;
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            setPressed(true);
            // Keeps a scrolling parent from taking over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setPressed(false);
            // onFling has already run inside the detector call above, so only a release without a
            // fling settles here; a fling settles in computeScroll when it ends.
            if (scroller.isFinished()) {
                justify();
            }
        }
        return handled || action == MotionEvent.ACTION_UP;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        int width = getWidth();
        int height = itemHeight();
        // Top of the middle band, centred in the view's height.
        int centerTop = (getHeight() - height) / 2;
        if (count > 0) {
            // With 5 visible rows this draws 3 rows on each side of the current one, 7 in all, the
            // extra ones covering rows sliding in while offset is nonzero.
            int half = visibleItems / 2 + 1;
            for (int i = -half; i <= half; i++) {
                int index = currentItem + i;
                if (cyclic) {
                    index = ((index % count) + count) % count;
                } else if (index < 0 || index >= count) {
                    continue;
                }
                View row = rowView(index);
                row.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                row.layout(0, 0, width, height);
                canvas.save();
                // Row i is placed i rows from the band and lifted by offset, so an offset of 30
                // moves every row 30 px up.
                canvas.translate(0, centerTop + i * height - offset);
                row.draw(canvas);
                canvas.restore();
            }
        }
        canvas.drawLine(0, centerTop, width, centerTop, linePaint);
        canvas.drawLine(0, centerTop + height, width, centerTop + height, linePaint);
        if (drawShadows) {
            // The shadows cover everything above and below the middle band.
            topShadow.setBounds(0, 0, width, centerTop);
            topShadow.draw(canvas);
            bottomShadow.setBounds(0, centerTop + height, width, getHeight());
            bottomShadow.draw(canvas);
        }
    }
}
