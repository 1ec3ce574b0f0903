/*
 * ListView that measures itself with an effectively unlimited height, so every row is laid out and
 * an enclosing scrolling parent does the scrolling.
 */
package com.valsano.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoscrollListView extends ListView {

	public NoscrollListView(Context context) {
		super(context);
	}

	public NoscrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoscrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// 以最大高度测量，使列表完整展开而不滚动
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifted right by two because MeasureSpec keeps the mode in the top two bits of the int.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
