/*
 * Shows text clipped to a line limit, with a trailing expand label, and can expand it to full
 * length with a collapse label. The text is measured in a DynamicLayout at the view's width. When
 * the text needs more lines than the limit, the line at currentLines is cut so that "..." and the
 * label fit. When the text is fully open, the collapse label is padded with spaces onto the last
 * line or onto a new line. The last two characters of the result carry a click span. Clicking
 * them, or calling performExpand(), animates currentLines between the limit and the full line
 * count, and the text is rebuilt on each frame.
 */
package com.solvator.basiclib.widget.textview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;

import java.util.Locale;

/**
 * Description 可展开收起的TextView
 */

public class ExpandTextView2 extends AppCompatTextView {
    private static final int DEF_MAX_LINE = 2;//默认显示的最大行数
    /**
     * Read from the max_line attribute. Changing it afterwards must go through setmLimitLines so
     * the text is laid out again.
     */
    private int mLimitLines = DEF_MAX_LINE;//限制显示的最大行数
    /**
     * Number of lines shown right now. Below mLineCount the text is collapsed, and equal to it the
     * text is expanded.
     */
    private int currentLines;//当前展示行数
    private int mLineCount;//真实内容的行数
    private TextPaint mPaint;//画笔
    private DynamicLayout mDynamicLayout;//测量layout
    /**
     * Cached from the first non-zero getWidth(); later size changes do not update it.
     */
    private int mWidth;//宽度
    private CharSequence mContent;//真实文本内容
    /**
     * The last text passed to setContent, kept so setmLimitLines can lay it out again.
     */
    private CharSequence currContent;
    private ImageSpan mImageDownSpan;
    private boolean isArrow;//是否使用箭头样式
    private boolean isExpandAble = true;//是否可点击展开收起

    private final String Space = " ";

    private CharacterStyle headerSpan;
    /**
     * Exclusive end of the range that receives headerSpan. A value of 0 turns the header style
     * off.
     */
    private int headerIndex;

    public ExpandTextView2(Context context) {
        this(context, null);
    }

    public ExpandTextView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandTextView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    /**
     * 初始化
     *
     * @param attrs        attrs
     * @param defStyleAttr defStyleAttr
     */
    private void init(AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            // Attributes are read only when inflated from XML. A view built in code keeps the
            // default of 2 lines, no arrow, and clicks enabled.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextViewAttr2, defStyleAttr, 0);
            mLimitLines = typedArray.getInt(R.styleable.ExpandableTextViewAttr2_max_line, DEF_MAX_LINE);
            currentLines = mLimitLines;
            isArrow = typedArray.getBoolean(R.styleable.ExpandableTextViewAttr2_ex_arrow, false);
            isExpandAble = typedArray.getBoolean(R.styleable.ExpandableTextViewAttr2_ex_enable_clickable, true);
            typedArray.recycle();
        }
        mPaint = getPaint();
        // This changes the view's own paint, so the displayed text and the widths measured below
        // use the same style.
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * 展示设置的文本
     *
     * @param content 文本内容
     */
    public void setContent(CharSequence content) {
        setContent(content, null);
    }

    /**
     * 展示设置的文本
     *
     * @param content  文本内容
     * @param callback 绘制完成回调
     */
    public void setContent(final CharSequence content, final DrawSuccessCallback callback) {
        // Every new text starts collapsed, whatever state the previous text was in.
        currentLines = mLimitLines;
        currContent = content;
        if (mWidth == 0) {//获取显示内容的宽度
            mWidth = getWidth();
        }
        if (mWidth == 0) {
            // Before the first layout the width is 0, so the call repeats after a post and waits
            // until measuring is possible.
            post(() -> setContent(content, callback));
        } else {
            setRealContent(content, callback);
        }
    }

    /**
     * 设置展示的内容
     *
     * @param content 内容
     */
    private void setRealContent(CharSequence content, DrawSuccessCallback callback) {
        // Spacing multiplier 1.2 and includePad true match how the lines are counted. The line
        // indices used later all refer to this layout.
        mDynamicLayout = new DynamicLayout(content, mPaint, mWidth, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0.0F, true);
        mLineCount = mDynamicLayout.getLineCount();
        mContent = content;
        setText(getRealContent(mDynamicLayout));
        if (callback != null) {
            callback.drawSuccess();
        }
    }

    private CharSequence getRealContent(DynamicLayout mDynamicLayout) {
        if (TextUtils.isEmpty(mContent)) {
            mContent = getText();
        }
        // Text that fits within the limit gets no label and no click span, only the optional
        // header style.
        if (mLineCount <= mLimitLines) {
            SpannableString spannableString = new SpannableString(mContent);
            //给部分文本加样式
            if (headerIndex != 0 && headerIndex <= mContent.length() && headerSpan != null) {
                spannableString.setSpan(headerSpan, 0, headerIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            return spannableString;
        }
        CharSequence result;
        if (currentLines < mLineCount) {//收起的
            result = getHideString(mDynamicLayout);
        } else {//展开的
            result = getExpandEndContent(mDynamicLayout);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(result);
        //给指定文本加样式
        if (headerIndex != 0 && headerIndex <= result.length() && headerSpan != null) {
            spannableStringBuilder.setSpan(headerSpan, 0, headerIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // The click span covers the last two characters of the label text, for example the arrow
        // and the space before it.
        if (isExpandAble) {
            //末尾展开收起文字的点击事件
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    startClickAnimation();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ResUtils.getColor(R.color.color_333333));
                    ds.setUnderlineText(false);
                }
            }, result.length() - 2, result.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // A ClickableSpan only receives taps when a link movement method is installed.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        return spannableStringBuilder;
    }

    /**
     * 展开时候展示的文字内容
     *
     * @param layout 测量Layout
     */
    @NonNull
    private CharSequence getExpandEndContent(DynamicLayout layout) {
        String content = getExpandEndContent();
        if (TextUtils.isEmpty(content)) {
            return mContent;
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(mContent);
        //获取行数 为了方便比较
        int expandLines = mLineCount;

        //倒数第二行的宽度 倒数第一行的宽度 展开文字的宽度
        float secondLastLineWidth = layout.getLineWidth(expandLines - 2);
        float lastLineWidth = layout.getLineWidth(expandLines - 1);
        float targetWidth = mPaint.measureText(content);
        //倒数第二行和倒数第一行之间的间隔宽度， 判断一行是否能否放下
        float mid = secondLastLineWidth - lastLineWidth;

        //如果间距可以放下 展开文字 否则换行
        if (mid >= targetWidth) {
            int spaceCount = getFitSpaceCount(mid, targetWidth);
            for (int j = 0; j < spaceCount; j++) {
                ssb.append(Space);
            }
        } else {
            ssb.append("\n");
            //换行后添加空格使展开文字与倒数第二行末尾对齐
            int spaceCount = getFitSpaceCount(secondLastLineWidth, targetWidth);
            for (int j = 0; j < spaceCount; j++) {
                ssb.append(Space);
            }
        }
        ssb.append(content);
        // toString() returns plain text, so the header span is applied afterwards by
        // getRealContent.
        return ssb.toString();
    }

    /**
     * 展开文字字符串内容
     */
    private String getExpandEndContent() {
        // Two leading spaces separate the label from the text. An empty string here makes the
        // expanded text come back unchanged.
        return isExpandAble ? String.format(Locale.getDefault(), "  %s", isArrow ? "\uFE3D" : (ResUtils.getString2(R.string.hide_text))) : "";
    }

    /**
     * 计算放多少个空格的时候能够和行末尾平分
     *
     * @param maxWidth   目标宽度
     * @param targetWidth 需要的宽度
     * @return 返回需要的空格个数
     */
    private int getFitSpaceCount(float maxWidth, float targetWidth) {
        // Finds the first count where count spaces plus the label reach maxWidth, then returns one
        // less. Example: max 100, label 40, space 10 gives count 6, so 5 is returned (90 ≤ 100).
        float spaceWidth = mPaint.measureText(Space);
        int count = 0;
        while (count * spaceWidth + targetWidth < maxWidth) {
            count++;
        }
        return count - 1;
    }

    /**
     * 收起的文字内容
     *
     * @param layout 测量Layout
     */
    @NonNull
    private CharSequence getHideString(DynamicLayout layout) {
        String content = getHideEndContent();
        if (TextUtils.isEmpty(content)) {
            return mContent;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // During the animation currentLines grows or shrinks, so the cut moves one line at a time.
        int index = currentLines - 1;
        int lineEnd = layout.getLineEnd(index);
        int lineStart = layout.getLineStart(index);
        float targetWidth = mPaint.measureText(content);
        float lineWidth = layout.getLineWidth(index);

        int position = getFitPosition(lineEnd, lineStart, lineWidth, targetWidth, 0);

        spannableStringBuilder.append(mContent.subSequence(0, position));
        spannableStringBuilder.append(content);
        return spannableStringBuilder;
    }

    /**
     * 计算总体内容下折叠时显示内容的位置 已知一行的宽度 在该行开始结束的索引值 以及结束后的省略号的宽度，求折叠展示是的末尾位置索引值
     *
     * @param lineEnd     末行的结束索引值
     * @param lineStart   末行的开始索引值
     * @param lineWidth   末行的宽度
     * @param targetWidth 省略号的宽度
     * @param minus       一个偏移量，类似预估值 eg 当知道省略号3个点的宽度则当minus逐渐累加空格的宽度，可以得到 xxx........yyy 省略号的位置索引值
     * @return 折叠展示时末尾在内容中的位置索引值
     */
    private int getFitPosition(int lineEnd, int lineStart, float lineWidth, float targetWidth, float minus) {
        // Estimates a cut point by scaling the line's character count to the width left over.
        // Example: width 300, label 60, 30 chars gives 240 * 30 / 300 = 24.
        int end = (int) ((lineWidth - (targetWidth + minus)) * (lineEnd - lineStart) / lineWidth);
        if (end < 0) {
            // When nothing is left for text on the line, the whole line is kept.
            return lineEnd;
        }
        String lastContent = mContent.toString().substring(lineStart, lineStart + end);
        //放不下时累加一个空格宽度的偏移量后重新计算
        if (mPaint.measureText(lastContent) <= lineWidth - targetWidth) {
            return end + lineStart;
        }
        // Each retry reserves another space width, which shrinks end until the measured prefix
        // fits.
        return getFitPosition(lineEnd, lineStart, lineWidth, targetWidth, minus + mPaint.measureText(Space));
    }

    /**
     * string隐藏时候的末尾内容
     */
    private String getHideEndContent() {
        // Without clicks enabled, collapsed text ends with only "..." and has no label.
        return isExpandAble ? String.format(Locale.getDefault(), "...   %s", isArrow ? "\uFE3E" : (ResUtils.getString2(R.string.expand_text))) : "...";
    }

    /**
     * 展开或收起事件
     */
    public void performExpand() {
        startClickAnimation();
    }


    private void startClickAnimation() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1f);
        // The direction is fixed when the click happens, so every frame moves in the same
        // direction.
        final boolean isExpand = currentLines < mLineCount;
        valueAnimator.addUpdateListener(animation -> {
            Float value = (Float) animation.getAnimatedValue();
            if (isExpand) {
                // Example: limit 2, 10 lines, value 0.5 gives 2 + 4 = 6 lines. At value 1
                // currentLines equals mLineCount, so the expanded form is built.
                currentLines = mLimitLines + (int) ((mLineCount - mLimitLines) * value);
            } else {
                currentLines = mLimitLines + (int) ((mLineCount - mLimitLines) * (1 - value));
            }
            //执行动画时注意首先要装换文字样式
            setText(getRealContent(mDynamicLayout));
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    public void setHeaderSpan(int headerIndex, CharacterStyle headerSpan) {
        // Takes effect the next time the text is rebuilt, such as setContent or a click, not right
        // away.
        this.headerIndex = headerIndex;
        this.headerSpan = headerSpan;
    }

    public interface DrawSuccessCallback{
        void drawSuccess();
    }

    public CharSequence getContent() {
        return mContent;
    }

    public int getmLineCount() {
        return mLineCount;
    }

    public void setmLimitLines(int maxLine) {
        this.mLimitLines = maxLine;
        setContent(currContent);
    }
}
