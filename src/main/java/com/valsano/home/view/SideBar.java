/*
 * Draws the 26 letters A to Z evenly down the view's height and turns touch positions into
 * letters. Each touch event maps its y position to a letter index. When the index changes, the
 * listener is told and the dialog text view shows the letter; lifting or cancelling clears the
 * highlight and hides the dialog. The chosen field holds the state that onDraw and onTouchEvent
 * share.
 */
package com.valsano.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A–Z index beside a city list. Touching or sliding over it reports the letter under the
 * finger and shows that letter large in the given dialog text view until the finger lifts.
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted letter, or -1 when none is touched; onDraw colours that letter
     * differently.
     */
    private int chosen = -1;
    private TextView dialog;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // The 11sp text size is converted to pixels by hand, because Paint takes pixels.
        paint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The view that shows the touched letter large.
     */
    public void setTextView(TextView dialog) {
        this.dialog = dialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.parseColor("#FF8C00") : Color.parseColor("#666666"));
            // Centres each letter vertically in its cell. Ascent is negative, so subtracting half
            // of descent plus ascent moves the baseline down to the cell's middle.
            float baseline = cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, with a height of 520 each letter gets 20 px, and y = 45 gives 45 / 520 × 26
        // = 2.25, which truncates to 2, or "C". A y at or below the bottom gives 26 and is ignored
        // by the range check.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            if (dialog != null) {
                dialog.setVisibility(View.INVISIBLE);
            }
        } else if (index >= 0 && index < LETTERS.length && index != chosen) {
            chosen = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (dialog != null) {
                dialog.setText(LETTERS[index]);
                dialog.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Returning true claims the whole gesture, so the moves and the final up event keep
        // arriving here.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
