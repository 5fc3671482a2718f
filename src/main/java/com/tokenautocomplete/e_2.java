package com.tokenautocomplete;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.view.ViewGroup;

/**
 * {@link ReplacementSpan} that draws a view, measured to at most the given width.
 */
public abstract class e_2 extends ReplacementSpan {
	private int b;

	protected View a;

	public e_2(View view, int width) {
		this.b = width;
		this.a = view;
		view.setLayoutParams(new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Draws the view, then restores the canvas.
	 */
	@Override
	public void draw(Canvas canvas, CharSequence text,
									 int start, int end, float x, int top, int y,
									 int bottom, Paint paint) {
		a();

		canvas.save();

		// Centers the view vertically in the line. With top 0, bottom 40 and a view bottom of 20,
		// the offset is 10 and the view is drawn at y 10.
		int bottomOffset = (bottom - top - a.getBottom()) / 2;
		float translateY = bottom - a.getBottom() - bottomOffset;
		canvas.translate(x, translateY);
		a.draw(canvas);

		canvas.restore();
	}

	/**
	 * Lays the view out at the origin, at most b wide and as tall as it wants.
	 */
	private void a() {
		int widthSpec = View.MeasureSpec.makeMeasureSpec(b, View.MeasureSpec.AT_MOST);
		int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		a.measure(widthSpec, heightSpec);
		a.layout(0, 0, a.getMeasuredWidth(), a.getMeasuredHeight());
	}

	/**
	 * Returns the right of the view as its size, growing the font metrics to fit the view's height.
	 */
	@Override
	public int getSize(Paint paint, CharSequence text,
										 int start, int end,
										 Paint.FontMetricsInt fm) {
		a();

		if (fm != null) {
			int height = a.getMeasuredHeight();

			int textHeight = fm.descent - fm.ascent;
			int need = height - textHeight;
			if (need > 0) {
				// An odd surplus goes below the text: need 9 gives ascent 4 and descent 5.
				int ascent = need / 2;
				int descent = need - ascent;
				fm.descent += descent;
				fm.ascent -= ascent;
				fm.bottom += descent;
				fm.top -= ascent;
			}
		}

		// The view was laid out from 0, so this equals its measured width.
		return a.getRight();
	}
}
