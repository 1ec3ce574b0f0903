/*
 * A clickable linear layout that flips a private selected flag on each click and swaps its
 * background between an open and a closed drawable; setSelected sets the flag directly and redraws
 * the same way.
 */
package com.valsano.base.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.valsano.base.R;

/**
 *
 * 选择Button
 * 
 */
public class SelectorButton extends LinearLayout implements View.OnClickListener{
	private boolean isSelected=false;

	public SelectorButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	public SelectorButton(Context context) {
		super(context);
		setOnClickListener(this);
	}

	private void setBg(){
		if(isSelected){
			setBackgroundResource(R.drawable.btn_open_bg);
		}else{
			setBackgroundResource(R.drawable.btn_close_bg);
		}
	}
	
	@Override
	public boolean isSelected() {
		return isSelected;
	}

	@Override
	public void onClick(View view) {
		// Toggle first, then redraw, so the background always matches the new flag value.
		isSelected=!isSelected;
		setBg();
	}

	@Override
	public void setSelected(boolean selected) {
		this.isSelected = selected;
		setBg();
	}

}
