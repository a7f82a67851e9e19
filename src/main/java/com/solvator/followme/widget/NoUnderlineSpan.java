package com.solvator.followme.widget;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

public class NoUnderlineSpan extends UnderlineSpan {

	/**
	 * Performs the update when the object should be drawn. Uses the link
	 * color but never draws an underline.
	 */
	@Override
	public void updateDrawState(TextPaint ds) {
		// The color follows the paint's linkColor, so the text still looks like a link.
		ds.setColor(ds.linkColor);
		ds.setUnderlineText(false);
	}

}
