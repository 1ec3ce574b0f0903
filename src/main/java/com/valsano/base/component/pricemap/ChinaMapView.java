/*
 * Draws each region of a MapData as a rounded square on a centred grid, filled with the region's
 * colour and labelled with its name, and hit-tests taps against the same grid. cellSize and tileOf
 * supply the geometry for both onDraw and onTouchEvent, so what is drawn and what is tapped line
 * up. A tapped region becomes the selection, is outlined on the next draw and has its name passed
 * to the OnChoseProvince listener.
 */
package com.valsano.base.component.pricemap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import chinamap.MapData;
import chinamap.MapRegion;

/**
 * The price map: every region of the MapData drawn as a plain tile of its grid cell, filled with
 * the region's colour and labelled with its name. Tapping a tile outlines it and reports the
 * region's name to the listener.
 */
public class ChinaMapView extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch rectangle shared by onDraw and onTouchEvent; tileOf overwrites it for each region,
     * so nothing is allocated per tile.
     */
    private final RectF tile = new RectF();
    private MapData map;
    /**
     * Compared by reference in onDraw, so only the exact object stored by a tap gets the outline.
     */
    private MapRegion selected;
    private OnChoseProvince onChoseProvince;

    public ChinaMapView(Context context) {
        this(context, null);
    }

    public ChinaMapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Scales by density: at a density of 3 the border is 6 px and the text 33 px.
        float density = context.getResources().getDisplayMetrics().density;
        borderPaint.setStrokeWidth(2 * density);
        textPaint.setTextSize(11 * density);
    }

    public void setMap(MapData map) {
        this.map = map;
        // The old selection belongs to the previous map's regions, so it is dropped.
        selected = null;
        invalidate();
    }

    /**
     * Redraws after the regions' colours were changed.
     */
    public void changeMapColors() {
        invalidate();
    }

    public void setOnChoseProvince(OnChoseProvince listener) {
        this.onChoseProvince = listener;
    }

    /**
     * Side of one grid cell, so that the whole grid fits the view.
     */
    private float cellSize() {
        // Taking the smaller per-axis size keeps cells square and the grid inside the view: a
        // 1080×800 view with 10 columns and 8 rows gives min(108, 100) = 100.
        return Math.min((float) getWidth() / map.getColumns(), (float) getHeight() / map.getRows());
    }

    private void tileOf(MapRegion region, float size, RectF out) {
        // Centres the grid, then steps to the region's cell: with the numbers above the grid is
        // 1000 px wide, so left = 40 + column × 100.
        float left = (getWidth() - size * map.getColumns()) / 2 + region.getColumn() * size;
        float top = (getHeight() - size * map.getRows()) / 2 + region.getRow() * size;
        out.set(left, top, left + size, top + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map == null || map.getRegions() == null) {
            return;
        }
        float size = cellSize();
        // At a 100 px cell the gap is 4, so each tile is inset to 92×92 with a corner radius of 8.
        float gap = size * 0.04f;
        for (MapRegion region : map.getRegions()) {
            tileOf(region, size, tile);
            tile.inset(gap, gap);
            fillPaint.setColor(region.getColor());
            canvas.drawRoundRect(tile, gap * 2, gap * 2, fillPaint);
            if (region == selected) {
                borderPaint.setColor(Color.parseColor("#FF7100"));
                canvas.drawRoundRect(tile, gap * 2, gap * 2, borderPaint);
            }
            // ascent is negative, so subtracting half of descent + ascent puts the text's vertical
            // middle on the tile's centre.
            float baseline = tile.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(region.getName(), tile.centerX(), baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null || map.getRegions() == null) {
            return super.onTouchEvent(event);
        }
        // Claiming the down event is what lets the view receive the up event where the tap is
        // resolved.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float size = cellSize();
            for (MapRegion region : map.getRegions()) {
                // The hit test uses the full cell without the drawing inset, so a tap in the gap
                // still counts; the first region in list order whose cell holds the point wins.
                tileOf(region, size, tile);
                if (tile.contains(event.getX(), event.getY())) {
                    selected = region;
                    invalidate();
                    if (onChoseProvince != null) {
                        onChoseProvince.onChose(region.getName());
                    }
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Hears the name of the region tapped.
     */
    public interface OnChoseProvince {
        void onChose(String province);
    }
}
