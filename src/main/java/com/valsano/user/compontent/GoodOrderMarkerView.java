/*
 * Chart marker that shows the highlighted entry's Y value as a rounded count followed by "单",
 * centred above the touched point. The chart calls refreshContent to update the text, then
 * getOffset to position the marker.
 */
package com.valsano.user.compontent;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.valsano.user.R;

public class GoodOrderMarkerView extends MarkerView {

    private TextView contentTv;

    public GoodOrderMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentTv = findViewById(R.id.contentTv);
    }

    @Override
    public MPPointF getOffset() {

        // Half the width left and the full height up puts the marker's bottom centre on the point;
        // 100×40 gives (-50, -40).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Zero decimals with thousands grouping, so 7.4 reads "7单". The text is set before
        // super.refreshContent, which re-measures the marker, so its size fits the new text.
        contentTv.setText(Utils.formatNumber(e.getY(), 0, true) + "单");
        super.refreshContent(e, highlight);
    }
}
