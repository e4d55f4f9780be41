/*
 * Horizontal scrolling tab bar that draws its own lines: a 2-pixel underline along the bottom, a
 * 1-pixel line along the top, and a 6-pixel indicator over the left quarter of the width. The
 * colours are static, so a change affects every instance at its next draw.
 */
package com.dradatro.app.advancedA65702.define.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** 模块栏目条: 画出底线, 分隔线和当前栏目的指示线 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
	public static int dividerColor = 0x1A000000;
	public static int underlineColor = 0x1A000000;
	public static int indicatorColor = 0xFF666666;
	private Paint paint = new Paint();

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Without this, the view can skip onDraw and none of the lines would appear.
		setWillNotDraw(false);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		paint.setColor(underlineColor);
		// For example, with width 400 and height 100, the underline fills y 98 to 100, the top
		// line y 0 to 1, and the indicator x 0 to 100, y 94 to 100.
		canvas.drawRect(0, height - 2, getWidth(), height, paint);
		paint.setColor(dividerColor);
		canvas.drawRect(0, 0, getWidth(), 1, paint);
		paint.setColor(indicatorColor);
		// Drawn last, so it covers the underline where the two overlap.
		canvas.drawRect(0, height - 6, getWidth() / 4, height, paint);
	}
}
