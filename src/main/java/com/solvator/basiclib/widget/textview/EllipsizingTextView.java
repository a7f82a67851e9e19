/*
 * TextView that shortens text running past maxLines and ends it with an ellipsis. The caller's
 * text is kept in fullText; text changes, new line limits and size changes mark the result stale.
 * The next onDraw then recomputes it, measuring with a StaticLayout built like the view's own.
 */
package com.solvator.basiclib.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 多行省略的 TextView：超过 maxLines 时截断，并在最后一行末尾加 "…"（保留文字中的样式）
 */
public class EllipsizingTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "\u2026";

    private CharSequence fullText;
    private boolean isStale = true;
    /**
     * Set while this view writes its own shortened text, so onTextChanged does not take it as new
     * caller text.
     */
    private boolean programmaticChange;

    public EllipsizingTextView(Context context) {
        super(context);
    }

    public EllipsizingTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizingTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        isStale = true;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (!programmaticChange) {
            fullText = text;
            isStale = true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        isStale = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isStale) {
            resetText();
        }
        super.onDraw(canvas);
    }

    private void resetText() {
        isStale = false;
        int maxLines = getMaxLines();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // There is nothing to do with no text, an unlimited or non-positive line limit, or no
        // width yet; the stale flag stays cleared until the next change.
        if (fullText == null || maxLines <= 0 || maxLines == Integer.MAX_VALUE || width <= 0) {
            return;
        }
        Layout layout = createLayout(fullText, width);
        if (layout.getLineCount() <= maxLines) {
            // Restores the full text when a wider view or a higher limit makes it fit again after
            // an earlier cut.
            if (getText() != fullText) {
                setTextInternal(fullText);
            }
            return;
        }
        int end = layout.getLineEnd(maxLines - 1);
        // Starts from everything up to the end of line maxLines. With maxLines 2 and 40 characters
        // there, the loop drops one character per new layout until those characters plus the
        // ellipsis fit two lines, leaving only the ellipsis if nothing fits.
        SpannableStringBuilder workingText = new SpannableStringBuilder(fullText.subSequence(0, end));
        // Trim from the end until the text plus the ellipsis fits within maxLines.
        while (workingText.length() > 0
                && createLayout(new SpannableStringBuilder(workingText).append(ELLIPSIS), width).getLineCount() > maxLines) {
            workingText.delete(workingText.length() - 1, workingText.length());
        }
        setTextInternal(workingText.append(ELLIPSIS));
    }

    private void setTextInternal(CharSequence text) {
        programmaticChange = true;
        try {
            // try/finally clears the flag even if setText throws.
            setText(text);
        } finally {
            programmaticChange = false;
        }
    }

    private Layout createLayout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
