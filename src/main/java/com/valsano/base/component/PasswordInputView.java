/*
 * A numeric password field that draws its own boxes: init limits input to digits and sets both
 * paints, and onDraw replaces the text view's drawing with six outlined cells, one dot per
 * character held.
 */
package com.valsano.base.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input of a 6-digit pay password: six boxes, a dot in each box that holds a digit; the digits
 * themselves are never drawn.
 */
public class PasswordInputView extends AppCompatEditText {

    private static final int LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context) {
        super(context);
        init();
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps the text at six characters, matching the six cells onDraw lays
        // out.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setColor(Color.LTGRAY);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.BLACK);
    }

    /**
     * The digits typed so far.
     */
    public String getPassword() {
        return getText() == null ? "" : getText().toString();
    }

    /**
     * super.onDraw is never called, so the characters themselves are not shown; only their count
     * is drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The cells split the width evenly: a 300-pixel-wide, 50-high view gets 50-pixel cells,
        // each outlined 1 pixel inside its edges, with dots of radius 6.25 at their centres.
        float cell = getWidth() / (float) LENGTH;
        float height = getHeight();
        int typed = getPassword().length();
        for (int i = 0; i < LENGTH; i++) {
            canvas.drawRect(i * cell + 1, 1, (i + 1) * cell - 1, height - 1, borderPaint);
            if (i < typed) {
                canvas.drawCircle(i * cell + cell / 2f, height / 2f, Math.min(cell, height) / 8f, dotPaint);
            }
        }
    }
}
