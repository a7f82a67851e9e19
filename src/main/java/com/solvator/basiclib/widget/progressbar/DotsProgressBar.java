/*
 * Draws a horizontal row of dots in which one highlighted dot moves one place to the right every
 * 300 ms and wraps back to the first. Construction calls init, which loads sizes and colours and
 * then calls start. start posts mRunnable, which advances mIndex, redraws the view and posts
 * itself again. stop and detaching from the window cancel the pending tick, while onDestroy also
 * sets isStop so that ticks no longer repost themselves.
 */
package com.solvator.basiclib.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.LogUtils;

public class DotsProgressBar extends View {
    public DotsProgressBar(Context context) {
        super(context);
        init(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private int widthSize;
    private int heightSize;

    private Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Index of the highlighted dot, or -1 before the first tick, so that the first run highlights
     * dot 0.
     */
    private int mIndex = 0;

    private float mRadius;

    private float margin = 20;

    private int mDotCount = 3;

    private int step = 1;

    private void init(Context context) {
        mRadius = context.getResources().getDimension(R.dimen.circle_indicator_radius);
        margin = context.getResources().getDimension(R.dimen.dp_10);
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(ContextCompat.getColor(context, R.color.main_color_orange));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ContextCompat.getColor(context, R.color.main_color_orange_75p));
        start();
    }
    
    /**
     * isStop is never cleared, so after this a call to start runs only a single tick.
     */
    public void onDestroy(){
        isStop=true;
        stop();
    }

    private boolean isStop;
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Returning here also skips the repost, so a hidden view stops cycling until start is
            // called again.
            if (getVisibility() != VISIBLE) {
                return;
            }
            mIndex += step;
            // With 3 dots the index goes -1, 0, 1, 2, then 3 wraps to 0.
            if (mIndex < 0) {
                mIndex = 1;
                step = 1;
            } else if (mIndex > mDotCount - 1) {
                mIndex = 0;
                step = 1;
            }
            invalidate();
            if (!isStop) {
                postDelayed(mRunnable, 300);
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.i("== Dots progress bar ==  onDetachedFromWindow");
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = 0;
        // left offset that centres the row of dots horizontally
        x = (widthSize - mDotCount * mRadius * 2 - (mDotCount + 1) * margin) / 2;
        float y = heightSize / 2;

        for (int i = 0; i < mDotCount; i++) {
            // Example: width 300, radius 5, margin 10 and 3 dots give x = 115 and centres at 130,
            // 150 and 170.
            x += i == 0 ? margin + mRadius : mRadius * 2 + margin;
            if (i == mIndex) {
                canvas.drawCircle(x, y, mRadius, mPaintFill);
            } else {
                canvas.drawCircle(x, y, mRadius, mPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored, and casting mRadius to int before doubling turns a radius of
        // 4.5 into 8.
        heightSize = (int) mRadius * 2 + getPaddingBottom() + getPaddingTop();
        setMeasuredDimension(widthSize, heightSize);
    }

    public void setDotsCount(int dotsCount) {
        // Neither remeasures nor redraws, so the new count shows on the next tick.
        this.mDotCount = dotsCount;
    }

    public void start() {
        mIndex = -1;
        // Clearing any queued tick first keeps two ticks from running at once, which would double
        // the speed.
        removeCallbacks(mRunnable);
        post(mRunnable);
    }

    public void stop() {
        removeCallbacks(mRunnable);
    }
}
