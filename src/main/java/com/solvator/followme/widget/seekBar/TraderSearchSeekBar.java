/*
 * A two-thumb range bar drawn entirely on a Canvas: a title at top left, a "left-right" value text
 * with a suffix at top right, then a grey track with a highlighted segment between two ring-shaped
 * thumbs. Thumb positions are kept in pixels measured from the start of the track, after the left
 * padding. The displayed values are derived from them on every draw as position divided by track
 * length times the maximum. Touch moves and releases drag whichever thumb is nearer, reject
 * crossings, keep a minimum gap, and then request a redraw.
 */
package com.solvator.followme.widget.seekBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.LogUtils;

public class TraderSearchSeekBar extends View
{
    public static final String TAG = TraderSearchSeekBar.class.getSimpleName();

    private Context mContext;

    /**
     * Stays -1 until the first draw computes it from the thumb positions.
     */
    private int mLeftValue = -1;

    private int mRightValue = -1;

    private String mSuffix;

    private String mTitle;

    private int mTextSize = 30;

    private int mTitleAndLineDivider = 30;//标题与滑动条之间的距离

    private int mThumbRadius = 10;

    private int mLineHeight = 2;

    private int titleColor;

    private int rangeValueColor;

    private int seekLineColor;

    private int seekLineFocusColor;


    private Paint mPaint;

    /**
     * Pixels from the track start; 0 is the left end.
     */
    private float mLeftThumbPosition = 0;


    /**
     * -1 marks "not yet placed"; the first draw replaces it with the full track length, because
     * the width is unknown in the constructor.
     */
    private float mRightThumbPosition = -1;


    private float mMaxValue;

    private float mMinValue;

    /**
     * Outline width drawn outside mThumbRadius.
     */
    private int mThumbWidth = 1;


    public TraderSearchSeekBar(Context context)
    {
        this(context, null);
    }


    public TraderSearchSeekBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }


    public TraderSearchSeekBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        titleColor = getColor(R.color.color_333333);
        rangeValueColor = getColor(R.color.color_333333);
        seekLineColor = getColor(R.color.color_f3f3f3);
        seekLineFocusColor = getColor(R.color.color_ff6200);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.trader_search_seek_bar);

        // -1 acts as a "not set" marker, so mTextSize keeps its default of 30 unless index 2 is
        // present.
        int size = typedArray.getDimensionPixelSize(2, -1);
        mSuffix = typedArray.getString(0);
        mTitle = typedArray.getString(1);
        // Index 4 is the maximum; the displayed values scale from 0 up to it.
        mMaxValue = typedArray.getFloat(4, 0);
        mMinValue = typedArray.getFloat(3, 0);
        typedArray.recycle();
        if (-1 != size)
        {
            mTextSize = size;
        }


        // One Paint is shared by every draw step, so each step sets its own color, size and
        // alignment before drawing.
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Called first so the -1 marker on the right thumb is replaced before drawRangeText and
        // drawRangeLine read it. It is drawn again last so both thumbs sit on top of the lines.
        drawRightThumb(canvas);

        drawTitle(canvas);
        drawRangeText(canvas);

        drawBackLine(canvas);
        drawRangeLine(canvas);

        drawLeftThumb(canvas);
        drawRightThumb(canvas);
    }


    private void drawRightThumb(Canvas canvas)
    {
        if (mRightThumbPosition == -1)
        {
            mRightThumbPosition = getTotalLength();
        }
        // Stored positions exclude padding, so the left padding is added to get view coordinates.
        drawThumb(canvas, mRightThumbPosition + getPaddingLeft(), getThumbCenterY());
    }


    private void drawLeftThumb(Canvas canvas)
    {
        drawThumb(canvas, mLeftThumbPosition + getPaddingLeft(), getThumbCenterY());
    }


    private void drawRangeLine(Canvas canvas)
    {
        mPaint.setColor(seekLineFocusColor);
        // The highlight runs from the left thumb to the right thumb. It starts at the thumb center
        // line and extends mLineHeight pixels downward, matching the grey track.
        canvas.drawRect(mLeftThumbPosition + getPaddingLeft(), getThumbCenterY(), mRightThumbPosition + getPaddingLeft(), getThumbCenterY() + mLineHeight, mPaint);
    }


    private void drawBackLine(Canvas canvas)
    {
        mPaint.setColor(seekLineColor);
        canvas.drawRect(getPaddingLeft(), getThumbCenterY(), getMeasuredWidth() - getPaddingRight(), getThumbCenterY() + mLineHeight, mPaint);
    }


    private void drawRangeText(Canvas canvas)
    {
        mPaint.setColor(rangeValueColor);
        mPaint.setTextSize(mTextSize);
        //将画笔的起点移动到整个控件的右方
        mPaint.setTextAlign(Paint.Align.RIGHT);

        int totalLength = getTotalLength();


        // Example: width 600 with 20 px padding on each side gives a track of 560. A left thumb at
        // 140 shows 140/560*100 = 25 when the maximum is 100, and a right thumb at 560 shows 100,
        // so the text reads "25-100" plus the suffix.
        mLeftValue = (int) (mLeftThumbPosition / totalLength * mMaxValue);
        mRightValue = (int) (mRightThumbPosition / totalLength * mMaxValue);
        LogUtils.i("left value = " + mLeftValue + " right value = " + mRightValue);
        // Right alignment makes x the text's right end at the inner right edge, and the baseline
        // shares the title's y.
        canvas.drawText(mLeftValue + "-" + mRightValue + mSuffix, getMeasuredWidth() - getPaddingRight(), mTextSize + getPaddingTop(), mPaint);
    }


    private void drawTitle(Canvas canvas)
    {
        mPaint.setColor(titleColor);
        mPaint.setTextSize(mTextSize);
        mPaint.setTextAlign(Paint.Align.LEFT);
        //x 坐标是画笔起点
        canvas.drawText(mTitle == null ? "" : mTitle, getPaddingLeft(), mTextSize + getPaddingTop(), mPaint);
    }


    //绘制滑块
    private void drawThumb(Canvas canvas, float cx, float cy)
    {

        //画小圆点的边框
        mPaint.setColor(getColor(R.color.main_text_color));

        // The outer circle in the text color is then covered by a white circle mThumbRadius wide,
        // leaving a ring mThumbWidth thick.
        canvas.drawCircle(cx, cy, mThumbRadius + mThumbWidth, mPaint);
        //画小圆点填充内层
        mPaint.setColor(getColor(R.color.white));
        mPaint.setAntiAlias(true);

        canvas.drawCircle(cx, cy, mThumbRadius, mPaint);


    }


    private int getColor(int resId)
    {
        return mContext.getResources().getColor(resId);
    }


    private int getThumbCenterY()
    {
        // With the defaults and no padding: 30 + 0 + 30 + 10/2 = 65. The radius is halved with
        // integer division.
        return mTextSize + getPaddingTop() + mTitleAndLineDivider + mThumbRadius / 2;
    }


    private int getTotalLength()
    {
        // Width available to the thumbs, in the same units as the stored positions.
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        float touchEventX = event.getX();


        switch (event.getAction())
        {
            // Nothing moves on press, but returning true still claims the gesture so the MOVE and
            // UP events arrive here.
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Compares the raw touch x with both stored positions; on a tie the left thumb is
                // chosen.
                boolean isLessThanCenter = Math.abs(touchEventX - mLeftThumbPosition) <= Math.abs(touchEventX - mRightThumbPosition);

                float oldLeft = mLeftThumbPosition;
                float oldRight = mRightThumbPosition;

                // Touches at or left of the padding edge change nothing and trigger no redraw.
                if (touchEventX <= getPaddingLeft())
                {


                } else
                {
                    if (isLessThanCenter)
                    {
                        mLeftThumbPosition = touchEventX - getPaddingLeft();
                    } else
                    {
                        int totalLength = getTotalLength();
                        // Only the right thumb is clamped here, to the end of the track.
                        if (touchEventX - getPaddingLeft() > totalLength)
                        {
                            mRightThumbPosition = totalLength;
                        } else
                        {
                            mRightThumbPosition = touchEventX - getPaddingLeft();
                        }

                    }

                    // A move that would put the left thumb at or past the right one is undone
                    // entirely, and no redraw is posted.
                    if (mLeftThumbPosition >= mRightThumbPosition)
                    {
                        mLeftThumbPosition = oldLeft;
                        mRightThumbPosition = oldRight;
                    } else
                    {

                        // Minimum gap is two outer radii: (10 + 1) * 2 = 22 px by default.
                        // Example: right at 300 and left dragged to 290 gives a gap of 10, so left
                        // is pushed back to 278.
                        if (Math.abs(mLeftThumbPosition - mRightThumbPosition) <= (mThumbRadius + mThumbWidth) * 2)
                        {
                            if (isLessThanCenter)
                            {
                                mLeftThumbPosition = mRightThumbPosition - (mThumbRadius + mThumbWidth) * 2;
                            } else
                            {
                                mRightThumbPosition = mLeftThumbPosition + (mThumbRadius + mThumbWidth) * 2;
                            }

                        }
                        // Redraws only after an accepted move; onDraw then recomputes the
                        // displayed values.
                        postInvalidate();
                    }
                }

                break;
        }


        // Every event is consumed, including ones ignored above.
        return true;
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus)
    {
        super.onWindowFocusChanged(hasWindowFocus);
    }
}
