/*
 * Span that turns off underlining without calling super, so it changes nothing else in the paint.
 */
package com.solvator.basiclib.widget.span;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * 去掉下划线的 span：覆盖在链接上时，链接保留颜色但不再画下划线
 */
public class NoUnderlineColorSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
