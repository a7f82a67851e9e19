/*
 * Draws a horizontal progress line with stage icons, a marker at the current progress and an end
 * icon. Four bitmaps are decoded in the constructor, recycled on detach and decoded again on
 * attach, so drawing relies on the view being attached. onMeasure and onSizeChanged keep mWidth
 * and mHeight current, and onDraw maps progress units to pixels from them. onDraw also stores the
 * marker's x in mProgressX for getProgressX. Progress must lie in 1..mMaxProgress, or both onDraw
 * and setProgress throw IllegalProgressException.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.solvator.followme.R;
import com.solvator.followme.exception.IllegalProgressException;
import com.solvator.basiclib.utils.DisplayUtils;

/**
 * Description: vip等级进度条
 */
public class VipGradeView extends View {
    /**
     * 总阶段数
     */
    private int mMaxStep = 3;
    /**
     * 当前进度
     */
    private int mProgress = 1;
    /**
     * 最大进度
     */
    private int mMaxProgress = 100;

    /**
     * progress的x坐标
     */
    private float mProgressX = 0;

    /**
     * Shared by every draw; onDraw switches its color between the reached and remaining line
     * segments.
     */
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mDefaultLineColor = getResources().getColor(R.color.color_ffdac3);
    private int mSelectedLineColor = getResources().getColor(R.color.main_color_orange);
    private Bitmap mSelectedBitmap;
    private Bitmap mDefaultBitmap;
    private Bitmap mProgressBeginBitmap;
    private Bitmap mProgressOverBitmap;

    private int mWidth;
    private int mHeight;

    public VipGradeView(Context context) {
        this(context, null);
    }

    public VipGradeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipGradeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPaint.setColor(mSelectedLineColor);
        mPaint.setStrokeWidth(DisplayUtils.dip2px(context, 3));

        mSelectedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.follow_v2_my_membermanage_drop_h);
        mDefaultBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.follow_v2_my_membermanage_drop);
        mProgressBeginBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.follow_v2_my_membermanage_drop_begin);
        mProgressOverBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.follow_v2_my_membermanage_drop_over);

        // Only progress (index 0, default 1) and max progress (index 1, default 100) come from
        // XML; the stage count stays 3 unless setMaxStep changes it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VipGradeView);
        mProgress = typedArray.getInt(0, 1);
        mMaxProgress = typedArray.getInt(1, 100);
        typedArray.recycle();
    }

    /**
     * Accepts 1 through mMaxProgress inclusive; zero, negatives or anything above the maximum
     * throw.
     */
    private void checkProgress() {
        if (mProgress <= 0 || mProgress > mMaxProgress) {
            throw new IllegalProgressException("progress illegal");
        }
    }

    public float getProgressX() {
        return mProgressX;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Bitmaps recycled by an earlier detach are decoded again.
        if (mSelectedBitmap == null || mSelectedBitmap.isRecycled()) {
            mSelectedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.follow_v2_my_membermanage_drop_h);
        }
        if (mDefaultBitmap == null || mDefaultBitmap.isRecycled()) {
            mDefaultBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.follow_v2_my_membermanage_drop);
        }
        if (mProgressBeginBitmap == null || mProgressBeginBitmap.isRecycled()) {
            mProgressBeginBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.follow_v2_my_membermanage_drop_begin);
        }
        if (mProgressOverBitmap == null || mProgressOverBitmap.isRecycled()) {
            mProgressOverBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.follow_v2_my_membermanage_drop_over);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Frees the four bitmaps on leaving the window; onAttachedToWindow decodes any recycled
        // ones again before the next draw.
        if (mSelectedBitmap != null && !mSelectedBitmap.isRecycled()) {
            mSelectedBitmap.recycle();
        }
        if (mDefaultBitmap != null && !mDefaultBitmap.isRecycled()) {
            mDefaultBitmap.recycle();
        }
        if (mProgressBeginBitmap != null && !mProgressBeginBitmap.isRecycled()) {
            mProgressBeginBitmap.recycle();
        }
        if (mProgressOverBitmap != null && !mProgressOverBitmap.isRecycled()) {
            mProgressOverBitmap.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 检查参数是否合法
        checkProgress();

        //每一阶级进度
        float perStepProgress = mMaxProgress * 1f / mMaxStep;
        //每单位进度的长度
        float perStepLen = (mWidth - mSelectedBitmap.getWidth()) * 1f / mMaxProgress;

        // Progress units map to pixels as (mWidth minus the stage icon width) / mMaxProgress. For
        // example, width 300, icon width 20 and max 100 give 2.8 px per unit, and with 3 stages
        // there are 33.3 units per stage. The end icon sits at mMaxProgress times that scale, here
        // x 280, centred vertically.
        canvas.drawBitmap(mProgressOverBitmap, mMaxProgress * perStepLen, mHeight / 2 - mProgressOverBitmap.getHeight() / 2, mPaint);

        // 画已经到达的位置线条
        mPaint.setColor(mSelectedLineColor);
        // The reached segment runs from the middle of the first stage icon to the progress point;
        // with progress 50 in the example it spans x 10 to 140.
        canvas.drawLine(mSelectedBitmap.getWidth() / 2, mHeight / 2,
                mProgress * perStepLen, mHeight / 2, mPaint);

        // 在当前进度处绘制标记
        canvas.drawBitmap(mProgressBeginBitmap, mProgress * perStepLen - mProgressBeginBitmap.getWidth() / 2, mHeight / 2 - mProgressBeginBitmap.getHeight() / 2, mPaint);

        // 设置progress的x坐标
        mProgressX = mProgress * perStepLen - mProgressBeginBitmap.getWidth() / 2 + mSelectedBitmap.getWidth() / 2;

        // The remaining segment starts half a marker width past the progress point and ends half a
        // stage icon before the right edge, at x 290 in the example.
        mPaint.setColor(mDefaultLineColor);
        canvas.drawLine(perStepLen * mProgress + mProgressBeginBitmap.getWidth()/2, mHeight / 2, mWidth - mSelectedBitmap.getWidth() / 2, mHeight / 2, mPaint);

        // Stage i is drawn at i times perStepProgress units, which puts it at x 0, 93.3 and 186.7
        // in the example. A stage counts as reached when its start is below the progress, so
        // progress 50 marks stages 0 and 1.
        for (int i = 0; i < mMaxStep; i++) {

            if (i * perStepProgress < mProgress) {
                //绘制已到达阶段的图标
                canvas.drawBitmap(mSelectedBitmap,i * perStepLen * perStepProgress, mHeight / 2 - mSelectedBitmap.getHeight() / 2, mPaint);

            } else {
                //绘制未到达阶段的图标
                canvas.drawBitmap(mDefaultBitmap,i * perStepLen * perStepProgress, mHeight / 2 - mSelectedBitmap.getHeight() / 2, mPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Exact or unspecified specs keep the given size. AT_MOST replaces the height with the
        // default stage icon's height, and the width with that icon's width times the stage count
        // plus 40 dp.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);

        int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (mHeightMode == MeasureSpec.AT_MOST) {
            mHeight = mDefaultBitmap.getHeight();
        }

        if (mWidthMode == MeasureSpec.AT_MOST) {
            mWidth = mDefaultBitmap.getWidth() * mMaxStep + DisplayUtils.dip2px(getContext(), 40);
        }

        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The final laid-out size overrides the measured values and triggers a redraw at the new
        // scale.
        mHeight = h;
        mWidth = w;
        invalidate();
    }


    /**
     * Changes only how many stage icons are drawn and how progress is split among them; the
     * progress value itself is kept.
     */
    public void setMaxStep(int maxStep) {
        mMaxStep = maxStep;
        invalidate();
    }

    /**
     * Throws IllegalProgressException for values outside 1..mMaxProgress; otherwise schedules a
     * redraw at the new position.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        checkProgress();
        invalidate();
    }

}
