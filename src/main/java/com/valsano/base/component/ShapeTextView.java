/*
 * Gives a TextView a background drawn by a GradientDrawable whose fill, gradient, stroke, corners
 * and shape come from the ShapeTextview XML attributes. When inflated with attributes, initData
 * reads them once, builds the drawable and installs it as the background. The drawable is kept in
 * the gradientDrawable field, and the setters and touch handling change it in place. On press and
 * release, onTouchEvent swaps the fill between touchColor and solidColor, but only when a nonzero
 * touch color was given.
 */
package com.valsano.base.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.valsano.base.R;

@SuppressLint("AppCompatCustomView")
public class ShapeTextView extends TextView {

    public ShapeTextView(Context context) {
        super(context);
    }

    /**
     * Inflation from XML goes through this constructor, so it is the one that reads the attributes
     * and builds the background.
     */
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context, attrs);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int gradientStartColor;
    private int gradientEndColor;
    private int gradientCenterColor;
    private int touchColor;
    private int cornesRadius;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomLeftRadius;
    private int bottomRightRadius;
    private int solidColor;
    private int stroke_Width;
    private int stroke_Color;
    private int strokeDashWidth;
    private int strokeDashGap;
    private int gradientRadius;
    private int gradientType;
    private int shapeType;
    public GradientDrawable gradientDrawable;
    public boolean gradientUseLevel;
    private int gradientOrientation;
    private int gradientAngle;

    private void initData(Context context, AttributeSet attrs) {
        // Colors default to 0, which is fully transparent, so an unset fill or stroke draws
        // nothing. Dimensions come back in pixels and are truncated to int, and the -1 defaults
        // mark the enum attributes as unset for the checks below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextview);
        solidColor = typedArray.getColor(R.styleable.ShapeTextview_solidColor, 0x00000000);
        stroke_Color = typedArray.getColor(R.styleable.ShapeTextview_stroke_Color, 0x00000000);
        gradientStartColor = typedArray.getColor(R.styleable.ShapeTextview_gradientStartColor, 0x00000000);
        gradientEndColor = typedArray.getColor(R.styleable.ShapeTextview_gradientEndColor, 0x00000000);
        gradientCenterColor = typedArray.getColor(R.styleable.ShapeTextview_gradientCenterColor, 0x00000000);
        touchColor = typedArray.getColor(R.styleable.ShapeTextview_touchSolidColor, 0x00000000);
        cornesRadius = (int) typedArray.getDimension(R.styleable.ShapeTextview_cornesRadius, 0);
        topLeftRadius = (int) typedArray.getDimension(R.styleable.ShapeTextview_topLeftRadius, 0);
        topRightRadius = (int) typedArray.getDimension(R.styleable.ShapeTextview_topRightRadius, 0);
        bottomLeftRadius = (int) typedArray.getDimension(R.styleable.ShapeTextview_bottomLeftRadius, 0);
        bottomRightRadius = (int) typedArray.getDimension(R.styleable.ShapeTextview_bottomRightRadius, 0);
        stroke_Width = (int) typedArray.getDimension(R.styleable.ShapeTextview_stroke_Width, 0);
        strokeDashWidth = (int) typedArray.getDimension(R.styleable.ShapeTextview_strokeDashWidth, 0);
        strokeDashGap = (int) typedArray.getDimension(R.styleable.ShapeTextview_strokeDashGap, 0);
        gradientAngle = (int) typedArray.getDimension(R.styleable.ShapeTextview_gradientAngle, 0);
        gradientRadius = (int) typedArray.getDimension(R.styleable.ShapeTextview_gradientRadius, 0);
        gradientUseLevel = typedArray.getBoolean(R.styleable.ShapeTextview_gradientUseLevel, false);
        gradientType = typedArray.getInt(R.styleable.ShapeTextview_gradientType, -1);
        gradientOrientation = typedArray.getInt(R.styleable.ShapeTextview_gradientOrientation, -1);
        shapeType = typedArray.getInt(R.styleable.ShapeTextview_shapeType, -1);
        typedArray.recycle();
        gradientDrawable = new GradientDrawable();
        // Dash width and gap of 0 give a solid line, and a stroke width of 0 gives no visible
        // border.
        gradientDrawable.setStroke(stroke_Width, stroke_Color, strokeDashWidth, strokeDashGap);
        // A set orientation switches to a three-stop gradient of start, center and end colors and
        // ignores solidColor; otherwise the background is a flat solidColor fill.
        if (gradientOrientation != -1) {
            gradientDrawable.setOrientation(getOrientation(gradientOrientation));
            gradientDrawable.setColors(new int[]{gradientStartColor, gradientCenterColor, gradientEndColor});
        } else {
            gradientDrawable.setColor(solidColor);
        }
        if (shapeType != -1) {
            // The raw attribute value is passed straight through as a GradientDrawable shape
            // constant.
            gradientDrawable.setShape(shapeType);
        }

        // Radii are skipped for value 1, GradientDrawable.OVAL. For other shapes a nonzero
        // cornesRadius wins over the four per-corner values.
        if (shapeType != 1) {
            if (cornesRadius != 0) {
                gradientDrawable.setCornerRadius(cornesRadius);// 矩形:所有角度数
            } else {
                // The array holds an x and y radius per corner in the order top-left, top-right,
                // bottom-right, bottom-left; with only topLeftRadius at 8 it becomes
                // {8,8,0,0,0,0,0,0}.
                gradientDrawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius,
                        topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});// 任意角个数8
            }
        }

        if (gradientUseLevel) {
            gradientDrawable.setUseLevel(gradientUseLevel);
        }
        if (gradientType != -1) {
            gradientDrawable.setGradientType(gradientType);
        }

        gradientDrawable.setGradientRadius(gradientRadius);
        setBackgroundDrawable(gradientDrawable);
    }

    /**
     * Maps the orientation attribute values 0 to 7 onto the eight GradientDrawable directions in
     * the order listed; for example 3 gives LEFT_RIGHT and 6 gives TOP_BOTTOM.
     */
    private GradientDrawable.Orientation getOrientation(int orientation) {
        GradientDrawable.Orientation orientations = null;
        switch (orientation) {
            case 0:
                orientations = GradientDrawable.Orientation.BL_TR;
                break;
            case 1:
                orientations = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 2:
                orientations = GradientDrawable.Orientation.BR_TL;
                break;
            case 3:
                orientations = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case 4:
                orientations = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 5:
                orientations = GradientDrawable.Orientation.TL_BR;
                break;
            case 6:
                orientations = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 7:
                orientations = GradientDrawable.Orientation.TR_BL;
                break;
        }
        return orientations;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touchColor of 0 turns the pressed effect off; otherwise setColor replaces the
                // current fill or gradient colors with the flat touch color.
                if (touchColor != 0) {
                    gradientDrawable.setColor(touchColor);
                    setBackgroundDrawable(gradientDrawable);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            // Cancel is handled with up so the fill returns to solidColor even when a parent takes
            // over the gesture.
            case MotionEvent.ACTION_UP:
                if (touchColor != 0) {
                    gradientDrawable.setColor(solidColor);
                    setBackgroundDrawable(gradientDrawable);
                }
                break;
        }
        // The default handling still runs, so click listeners keep working.
        return super.onTouchEvent(event);
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
        gradientDrawable.setColor(solidColor);
    }

    /**
     * The color is remembered so the one-argument setStroke can change only the width; the width
     * itself is not stored.
     */
    public void setStroke(int stroke_Width, int stroke_Color) {
        this.stroke_Color = stroke_Color;
        gradientDrawable.setStroke(stroke_Width, stroke_Color);
    }

    public void setStroke(int stroke_Width) {
        gradientDrawable.setStroke(stroke_Width, stroke_Color);
    }

    /**
     * Takes effect on the next press, since onTouchEvent reads the field each time.
     */
    public void setTouchColor(int touchColor) {
        this.touchColor = touchColor;
    }
}
