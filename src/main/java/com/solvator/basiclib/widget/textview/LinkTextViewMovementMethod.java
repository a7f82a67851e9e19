/*
 * A link movement method that lets a listener intercept taps on clickable spans and ignores long
 * presses. For down and up events the touch point is mapped to a text offset. When that offset
 * holds a ClickableSpan, a down event stores the time and an up event dispatches the click. Every
 * other action, and any touch that misses a span, is passed to the scrolling handler.
 */
package com.solvator.basiclib.widget.textview;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

public class LinkTextViewMovementMethod extends LinkMovementMethod {
    private LinkClickListener mListener;
    private long mLastActionDownTime;

    public LinkTextViewMovementMethod(LinkClickListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts from view coordinates to layout coordinates by removing padding and adding
            // the scroll offset, so the line and character lookup match the drawn text.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // An empty range at the touched offset returns the spans that cover that character.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // An up event that comes longer than the long-press timeout after the recorded
                    // down is consumed with no click. The down time is only recorded when the down
                    // lands on a span.
                    if (System.currentTimeMillis() - mLastActionDownTime > ViewConfiguration.getLongPressTimeout()) {
                        return true;
                    }
                    String url = null;
                    if (link[0] instanceof URLSpan){
                        url = ((URLSpan)link[0]).getURL();
                    }
                    // The URL is null for spans that are not URLSpan. A true return from the
                    // listener stops the span's own onClick.
                    if (mListener != null && mListener.onLinkClick(url, link[0])) {
                        return true;
                    }
                    link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    mLastActionDownTime = System.currentTimeMillis();
                }
                return true;
            }
        } else {
            return Touch.onTouchEvent(widget, buffer, event);
        }

        // Touches that miss every span still reach scroll handling, and returning false leaves the
        // event unconsumed.
        Touch.onTouchEvent(widget, buffer, event);
        return false;
    }

    public interface LinkClickListener {
        boolean onLinkClick(String url, ClickableSpan link);
    }
}
