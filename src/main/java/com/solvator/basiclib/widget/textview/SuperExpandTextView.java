/*
 * Text view that turns raw content into display text through StringFormatHelper. If that text lays
 * out past mLimitLines lines at the current width, it shows only those lines, ending in a tappable
 * ellipsis and expand label. setContent and expand both feed applyContent, which also runs again
 * after a width change. An optional listener may rewrite the final text, another hears expand
 * taps, and a long press copies the full formatted text.
 */
package com.solvator.basiclib.widget.textview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.StringFormatHelper;

/**
 * Description 可展开的TextView: 自定义标签和链接先经 StringFormatHelper 转成展示文本，
 * 超过限制行数时收起，末尾显示 "..." 和展开文字，点击展开文字后展示全部内容
 */
public class SuperExpandTextView extends AppCompatTextView {

    /**
     * 链接在文本中的占位文字，展示时由 StringFormatHelper.dealLinkWithText 替换
     */
    public static final String TARGET = "网页链接";
    /**
     * 默认的展开文字
     */
    public static final String TEXT_EXPEND = "展开";

    private static final int DEF_MAX_LINE = 4;//默认显示的最大行数
    private static final String ELLIPSIS = "...";
    private static final String Space = " ";

    private int mLimitLines = DEF_MAX_LINE;
    /**
     * When false, content is always shown in full.
     */
    private boolean needExpend = true;
    private String expandString = TEXT_EXPEND;
    private boolean needShowCopyView = true;
    //当前是否为收起状态
    private boolean isHide;
    //用户已点击展开
    private boolean isExpanded;
    private String mContent;//原始文本内容
    /**
     * Total view width at the last applyContent, compared in onSizeChanged to decide whether to
     * lay out again.
     */
    private int mLastWidth;

    private OnSetTextViewContentListener setTextViewContentListener;
    private OnBurryListener onBurryListener;

    public SuperExpandTextView(Context context) {
        this(context, null);
    }

    public SuperExpandTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SuperExpandTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnLongClickListener(v -> {
            // Returning false lets other long-press handling run when copying is off or the view
            // shows nothing.
            if (!needShowCopyView || TextUtils.isEmpty(getText())) {
                return false;
            }
            copyContent();
            return true;
        });
    }

    /**
     * 展示设置的文本，每次设置都从收起状态开始
     *
     * @param content 文本内容
     */
    public void setContent(@Nullable String content) {
        // Null is stored as an empty string, so once content is set, later layouts never see null.
        mContent = content == null ? "" : content;
        isExpanded = false;
        applyContent();
    }

    public String getContent() {
        return mContent;
    }

    /**
     * 展开全部内容
     */
    public void expand() {
        isExpanded = true;
        applyContent();
    }

    /**
     * 是否在超出行数时收起
     */
    public void setNeedExpend(boolean needExpend) {
        // Like the other setters here, this does not re-layout; the new value applies at the next
        // setContent, expand or width change.
        this.needExpend = needExpend;
    }

    /**
     * 收起时末尾 "..." 后显示的文字
     */
    public void setExpandString(@Nullable String expandString) {
        // A null label is stored as empty, which collapses to a bare ellipsis.
        this.expandString = expandString == null ? "" : expandString;
    }

    public String getExpandString() {
        return expandString;
    }

    /**
     * The line limit applies to contents set afterwards.
     */
    public void setLimitLines(int limitLines) {
        this.mLimitLines = limitLines;
    }

    /**
     * 长按时是否可以复制内容
     */
    public void setNeedShowCopyView(boolean needShowCopyView) {
        this.needShowCopyView = needShowCopyView;
    }

    /**
     * 当前是否为收起状态（末尾为展开文字）
     */
    public boolean isHide() {
        return isHide;
    }

    /**
     * 文本在设置到控件前交给监听修改，返回值为最终展示的内容
     */
    public void setSetTextViewContentListener(@Nullable OnSetTextViewContentListener listener) {
        this.setTextViewContentListener = listener;
    }

    /**
     * 点击展开文字时的埋点回调
     */
    public void setOnBurryListenerr(@Nullable OnBurryListener listener) {
        this.onBurryListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The line breaks depend on the width, so the content is laid out again once the width is
        // known or has changed.
        if (w != mLastWidth && mContent != null) {
            // Posted, so the text is set after the current layout pass rather than inside it.
            post(this::applyContent);
        }
    }

    private void applyContent() {
        if (mContent == null) {
            return;
        }
        StringFormatHelper.FormatData data = StringFormatHelper.formatData(mContent, true);
        SpannableStringBuilder full = StringFormatHelper.dealLinkWithText(data);

        // Before the first layout the width is 0 or less, so the full text is shown uncollapsed
        // until onSizeChanged lays it out again.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        mLastWidth = getWidth();
        SpannableStringBuilder result;
        isHide = false;
        if (needExpend && !isExpanded && width > 0) {
            // Built with the view's paint and spacing so its line count matches what the view
            // would show: 6 lines against the default limit of 4 collapses, and 4 lines does not.
            StaticLayout layout = new StaticLayout(full, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
            if (layout.getLineCount() > mLimitLines) {
                result = getHideContent(full, layout, width);
                isHide = true;
            } else {
                result = full;
            }
        } else {
            result = full;
        }

        if (setTextViewContentListener != null) {
            // A null return keeps the unchanged text.
            SpannableStringBuilder changed = setTextViewContentListener.onSetContent(result);
            if (changed != null) {
                result = changed;
            }
        }
        setText(result);
        // This method only adds the movement method and never removes it once any clickable span
        // has appeared.
        if (result.getSpans(0, result.length(), ClickableSpan.class).length > 0) {
            // ClickableSpan only receives taps when a link movement method is set.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 收起时展示的内容: 限制行数内的文字 + "..." + 展开文字（可点击）
     */
    @NonNull
    private SpannableStringBuilder getHideContent(SpannableStringBuilder full, StaticLayout layout, int width) {
        // A blank label leaves only the ellipsis, and a label that is itself an ellipsis is used as
        // it is.
        String end;
        // For example, label 展开 gives "... 展开", a blank label gives "...", and "...more" is used
        // unchanged.
        if (TextUtils.isEmpty(expandString.trim())) {
            end = ELLIPSIS;
        } else if (expandString.startsWith(ELLIPSIS)) {
            end = expandString;
        } else {
            end = ELLIPSIS + Space + expandString;
        }
        TextPaint paint = getPaint();
        // Layout lines are counted from 0, so this is the last line allowed to show.
        int lastLine = mLimitLines - 1;
        int lineStart = layout.getLineStart(lastLine);
        int lineEnd = layout.getLineEnd(lastLine);
        float endWidth = paint.measureText(end);
        // The last visible line is cut back until it and the ending fit in one line; a line break
        // inside it is dropped too.
        int position = lineEnd;
        // With width 300 and a 60 px ending, characters come off the line's end until its measured
        // width is at most 240; if none fit, the ending starts the line alone.
        while (position > lineStart
                && (paint.measureText(full, lineStart, position) + endWidth > width
                || full.charAt(position - 1) == '\n')) {
            position--;
        }
        // Spans inside the kept text come along through subSequence, so links in the visible part
        // stay styled.
        SpannableStringBuilder ssb = new SpannableStringBuilder(full.subSequence(0, position));
        ssb.append(end);
        // The span covers the whole ending, ellipsis included; EXCLUSIVE_EXCLUSIVE keeps text that
        // a listener appends afterwards out of it.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The tap callback runs before expand replaces the text.
                if (onBurryListener != null) {
                    onBurryListener.onBurry();
                }
                expand();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The ending keeps the ordinary text color and has no underline, unlike a default
                // link.
                ds.setColor(getCurrentTextColor());
                ds.setUnderlineText(false);
            }
        }, ssb.length() - end.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * 复制展示的全部文本
     */
    private void copyContent() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        // Copies the whole formatted content, not the collapsed text and not any listener's
        // changes.
        String text = StringFormatHelper.dealLinkWithText(StringFormatHelper.formatData(mContent, true)).toString();
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        Toast.makeText(getContext(), ResUtils.getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
    }

    public interface OnSetTextViewContentListener {
        /**
         * Gets the text about to be set; returning null keeps it.
         */
        SpannableStringBuilder onSetContent(SpannableStringBuilder content);
    }

    public interface OnBurryListener {
        void onBurry();
    }
}
