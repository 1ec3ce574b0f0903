/*
 * A linear layout whose background is a GradientDrawable configured from the ShapeTextview XML
 * attributes. Inflating with attributes goes through the two-argument constructor into initData,
 * which reads each attribute into a field, builds the drawable and sets it as the background.
 * setSolidColor later recolors that drawable in place, so it works only after that constructor has
 * created it; the one- and three-argument constructors leave the drawable null.
 */
package com.valsano.base.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.valsano.base.R;

/**
 * 动态背景可继承控件
 * 
 */

public class ShapeBackGroundView extends LinearLayout {
	/**
	 * Public and null until initData assigns it.
	 */
	public GradientDrawable gradientDrawable;
	// 整个控件的背景颜色
	private int solidColor;
	// 边框颜色
	private int stroke_Color;
	// 渐变开始颜色
	private int gradientStartColor;
	// 渐变结束颜色
	private int gradientEndColor;
	// 渐变中间颜色
	private int gradientCenterColor;
	// 触摸颜色
	private int touchColor;
	// 圆角半径
	private int cornesRadius;
	// 左上角半径
	private int topLeftRadius;
	// 右上角半径
	private int topRightRadius;
	// 左下角半径
	private int bottomLeftRadius;
	// 右下角半径
	private int bottomRightRadius;
	// 边框宽度
	private int stroke_Width;
	// 边框虚线宽度
	private int strokeDashWidth;
	// 边框虚线间隔宽度
	private int strokeDashGap;
	// 渐变的角度
	private int gradientAngle;
	// 渐变圆半径（渐变类型为radial时才可用）
	private int gradientRadius;
	// 渐变类型(linear 线性渐变，radial 放射渐变，sweep扫描线渐变)
	private int gradientType;
	// 渐变方向 (left_Right 左右，right_left 右左，top_Bottom 上下，bottom_Top 下上，tl_BR左上右下，tr_BL右上左下，bl_TR左下右上，br_TL右下左上)
	private int gradientOrientation;
	// 是否开启动态背景根据百分比
	public boolean gradientUseLevel = false;
	// （矩形、椭圆形、圆、线型）
	private int shapeType;

	public ShapeBackGroundView(Context context) {
		super(context);
	}

	public ShapeBackGroundView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Turns the orientation attribute value into a GradientDrawable orientation: 0 is BL_TR
	 * through 7 is TR_BL, e.g. 6 gives TOP_BOTTOM, and any value outside 0 to 7 yields null.
	 */
	private GradientDrawable.Orientation getOrientation(int orientation) {
		GradientDrawable.Orientation orien = null;
		switch (orientation) {
		case 0:
			orien = GradientDrawable.Orientation.BL_TR;
			break;
		case 1:
			orien = GradientDrawable.Orientation.BOTTOM_TOP;
			break;
		case 2:
			orien = GradientDrawable.Orientation.BR_TL;
			break;
		case 3:
			orien = GradientDrawable.Orientation.LEFT_RIGHT;
			break;
		case 4:
			orien = GradientDrawable.Orientation.RIGHT_LEFT;
			break;
		case 5:
			orien = GradientDrawable.Orientation.TL_BR;
			break;
		case 6:
			orien = GradientDrawable.Orientation.TOP_BOTTOM;
			break;
		case 7:
			orien = GradientDrawable.Orientation.TR_BL;
			break;
		}
		return orien;
	}

	// 初始化数据
	private void initData(Context context, AttributeSet attrs) {
		// Missing attributes default to transparent colors, zero sizes, false, or -1 for type,
		// orientation and shape; -1 is checked below to skip those settings.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextview);

		solidColor = typedArray.getColor(R.styleable.ShapeTextview_solidColor, Color.TRANSPARENT);
		stroke_Color = typedArray.getColor(R.styleable.ShapeTextview_stroke_Color, Color.TRANSPARENT);
		gradientStartColor = typedArray.getColor(R.styleable.ShapeTextview_gradientStartColor, Color.TRANSPARENT);
		gradientEndColor = typedArray.getColor(R.styleable.ShapeTextview_gradientEndColor, Color.TRANSPARENT);
		gradientCenterColor = typedArray.getColor(R.styleable.ShapeTextview_gradientCenterColor, Color.TRANSPARENT);
		touchColor = typedArray.getColor(R.styleable.ShapeTextview_touchSolidColor, Color.TRANSPARENT);

		// Dimensions arrive as float pixels and are truncated, e.g. 2.75px is stored as 2.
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
		// Recycling comes after all reads because the TypedArray may not be used afterwards.
		typedArray.recycle();

		gradientDrawable = new GradientDrawable();
		// Applied unconditionally; width 0 with the default transparent color shows no border.
		gradientDrawable.setStroke(stroke_Width, stroke_Color, strokeDashWidth, strokeDashGap);

		// Any valid orientation makes the fill a gradient of start, center and end colors,
		// overriding solidColor; missing stop colors stay transparent.
		if (gradientOrientation != -1) {
			gradientDrawable.setOrientation(getOrientation(gradientOrientation));
			int[] colors = new int[] { gradientStartColor, gradientCenterColor, gradientEndColor };
			gradientDrawable.setColors(colors);
		} else {
			gradientDrawable.setColor(solidColor);
		}

		if (shapeType != -1) {
			gradientDrawable.setShape(shapeType);
		}

		// Ovals skip corners. A non-zero cornesRadius is used for all corners; otherwise each
		// corner gets its own radius as an x,y pair in the order top-left, top-right,
		// bottom-right, bottom-left, e.g. bottomLeft 6 alone gives {0,0,0,0,0,0,6,6}.
		if (shapeType != GradientDrawable.OVAL) {
			if (cornesRadius != 0) {
				gradientDrawable.setCornerRadius(cornesRadius);
			} else {
				gradientDrawable.setCornerRadii(new float[] { topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius });
			}
		}
		// Only turned on when true; false leaves the drawable's own default.
		if (gradientUseLevel) {
			gradientDrawable.setUseLevel(gradientUseLevel);
		}
		if (gradientType != -1) {
			gradientDrawable.setGradientType(gradientType);
		}
		// Always set, including zero; it matters only for radial gradients.
		gradientDrawable.setGradientRadius(gradientRadius);
		// Setters change this same instance afterwards, so the view does not need the background
		// set again.
		setBackgroundDrawable(gradientDrawable);
	}

	/**
	 * 设置背景颜色
	 */
	public void setSolidColor(int color) {
		this.solidColor = color;
		// Overwrites the whole fill, gradient colors included, with one solid color.
		gradientDrawable.setColor(solidColor);
	}

	/**
	 * 设置触摸颜色
	 */
	public void setTouchColor(int color) {
		touchColor = color;
	}

	/**
	 * Only this constructor runs initData, so only views created with attributes get a drawable.
	 */
	public ShapeBackGroundView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initData(context, attrs);
	}
}
