/*
 * Span whose view is a TextView showing "+" followed by a count, styled with the given color and
 * pixel size. b updates the shown text and the stored copy in t together.
 */
package com.tokenautocomplete;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import ui.tracking.ViewEventTracker;

/**
 * Shows a text view with a "+count" label.
 */
public class b_2 extends e_2 {
	public String t = "";

	public b_2(int count, Context context, int textColor, int textSize, int maxWidth) {
		super(new TextView(context), maxWidth);
		TextView textView = (TextView)a;
		textView.setTextColor(textColor);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		b(count);
	}

	public void b(int count) {
		t = "+" + count;
		ViewEventTracker.setTextValue((TextView) a, t);
	}
}
