/*
 * A link span that keeps URLSpan's link behavior but turns off the underline after the parent has
 * styled the text.
 */
package com.solvator.followme.widget;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class URLSpanNoUnderline extends URLSpan {
    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(false);
    }
}
