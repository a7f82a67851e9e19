/*
 * Lets a text view's links be tapped while other touches pass on to the parent.
 * LocalLinkMovementMethod finds the link under the touch, opens it on release and sets the view's
 * linkHit flag. onTouchEvent clears that flag before handing the event to TextView, which runs the
 * movement method. The flag then decides whether the touch is reported as consumed.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A text view whose links are tapped without the view taking every touch: a touch that lands on no
 * link goes on to the parent (so a list row stays clickable).
 */
public class TextViewFixTouchConsume extends TextView {

    /**
     * Set by LocalLinkMovementMethod during the super call in onTouchEvent.
     */
    boolean linkHit;

    public TextViewFixTouchConsume(Context context) {
        super(context);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clearing first keeps a hit from an earlier event from carrying over to this one.
        linkHit = false;
        boolean res = super.onTouchEvent(event);
        // With LocalLinkMovementMethod, only a link hit consumes the touch; with any other
        // movement method, TextView's own answer stands.
        return linkHit || (getMovementMethod() instanceof LocalLinkMovementMethod ? false : res);
    }

    /** Opens the tapped link and tells the view whether a link was hit. */
    public static class LocalLinkMovementMethod extends LinkMovementMethod {

        /**
         * One shared instance, made lazily on first use.
         */
        private static LocalLinkMovementMethod instance;

        public static LocalLinkMovementMethod getInstance() {
            if (instance == null) {
                instance = new LocalLinkMovementMethod();
            }
            return instance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                // Turns view coordinates into layout coordinates by removing padding and adding
                // scroll, so the right character is found in scrolled text.
                int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
                int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
                Layout layout = widget.getLayout();
                if (layout == null) {
                    return false;
                }
                int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                    } else {
                        // On press, the link's text is selected so it shows highlighted until
                        // release.
                        Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                    }
                    if (widget instanceof TextViewFixTouchConsume) {
                        ((TextViewFixTouchConsume) widget).linkHit = true;
                    }
                    return true;
                }
                // A touch off any link clears the highlight and reports no hit.
                Selection.removeSelection(buffer);
                return false;
            }
            // Moves, cancels and other actions get the normal link handling.
            return super.onTouchEvent(widget, buffer, event);
        }
    }
}
