/*
 * Draws a horizontal progress bar of four dots joined by a line. The dots and line before and at
 * mStep use the selected bitmap and line color, and the rest use the default ones. The step comes
 * from the first attribute of the JoinProgressView styleable, and onDraw checks that it is in
 * range. Both bitmaps are decoded in the constructor, recycled on detach and decoded again on
 * attach. The layout size feeds the spacing between dots.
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
 * 投资界面我要入驻流程显示条
 * 所以不要用在其他位置
 * */
public class JoinProgressView extends View {

    /**
     * Highest step index, so steps run 0..3 and four dots are drawn.
     */
    private static final int MAX_STEP = 3;

    /** 默认线的颜色 */
    private int mDefaultLineColor;

    /** 已选择线的颜色 */
    private int mSelectedLineColor;

    /** 已选择点的图片 */
    private Bitmap mSelectedBitmap;

    /** 默认点的图片 */
    private Bitmap mDefaultBitmap;

    /** 绘制工具 */
    private Paint mPaint;

    /** 步长,也代表当前进行到第几步,从0开始 */
    private int mStep = 0;

    /**
     * view的宽高
     * */
    private int mWidth;
    private int mHeight;

    public JoinProgressView(Context context) {
        this(context,null);
    }

    public JoinProgressView(Context context, AttributeSet attrs) {
        this(context, attrs,0 );
    }

    public JoinProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mDefaultLineColor = getResources().getColor(R.color.grainsboro);
        mSelectedLineColor = getResources().getColor(R.color.main_color_orange);

        mPaint.setColor(mSelectedLineColor);
        mPaint.setStrokeWidth(DisplayUtils.dip2px(context, 3));

        mSelectedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.follow_v2_update_investor_drop_h);
        mDefaultBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.follow_v2_update_investor_drop);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.JoinProgressView);
        // Index 0 is the first attribute declared in the JoinProgressView styleable; when it is
        // absent the step stays 0.
        mStep = typedArray.getInt(0,0);
        typedArray.recycle();

    }

    /**
     * 检查step是否合理
     * */
    private void checkStep(){
        // Runs on every draw, so an out-of-range step set through the attribute throws only when
        // the view is first drawn, not when it is inflated.
        if (mStep < 0 || mStep > MAX_STEP){
            throw new IllegalProgressException("step illegal");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Covers a view that was detached and is attached again: the recycled bitmaps from
        // onDetachedFromWindow cannot be drawn and must be decoded anew.
        if (mSelectedBitmap == null || mSelectedBitmap.isRecycled()){
            mSelectedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.follow_v2_update_investor_drop_h);
        }
        if (mDefaultBitmap == null || mDefaultBitmap.isRecycled()){
            mDefaultBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.follow_v2_update_investor_drop);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both bitmaps are released here when the view leaves the window and decoded again in
        // onAttachedToWindow when it returns.
        if (mSelectedBitmap != null && !mSelectedBitmap.isRecycled()){
            mSelectedBitmap.recycle();
        }
        if (mDefaultBitmap != null && !mDefaultBitmap.isRecycled()){
            mDefaultBitmap.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 检查步长范围是否正确
        checkStep();
        mPaint.setColor(mSelectedLineColor);

        // Spreads the four dot left edges evenly so the last dot ends at the right edge: width 330
        // with a 30px dot gives (330 - 30) / 3 = 100, so dots start at x 0, 100, 200 and 300.
        int iconsSpacing = (mWidth - mSelectedBitmap.getWidth()) / MAX_STEP;

        // 先画已经选择的线
        canvas.drawLine(mSelectedBitmap.getWidth() / 2, mHeight / 2, mStep * iconsSpacing, mHeight / 2, mPaint);

        // 在画未选择的线
        mPaint.setColor(mDefaultLineColor);
        // The grey segment continues from the same point to the last dot's center, so the two
        // segments meet with no gap.
        canvas.drawLine(mStep * iconsSpacing, mHeight / 2, mWidth - mSelectedBitmap.getWidth() / 2, mHeight / 2, mPaint);

        // 绘制bitmap
        for (int i = 0; i <= MAX_STEP; i++) {
            // Dots up to and including the current step are drawn selected; mStep 1 gives two
            // selected dots and two default ones.
            if (i <= mStep) {
                canvas.drawBitmap(mSelectedBitmap, i * iconsSpacing, mHeight / 2 - mSelectedBitmap.getHeight() / 2, mPaint);
            } else {
                canvas.drawBitmap(mDefaultBitmap, i * iconsSpacing, mHeight / 2 - mSelectedBitmap.getHeight() / 2, mPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are the default for EXACTLY and UNSPECIFIED modes; only AT_MOST is
        // replaced below.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // For wrap_content the height is one dot. The width is four dot widths plus
        // DisplayUtils.dip2px(40); for a 30px dot that is 120 plus that value.
        if (heightMode == MeasureSpec.AT_MOST) {
            mHeight = mDefaultBitmap.getHeight();
        }

        if (widthMode == MeasureSpec.AT_MOST){
            mWidth = mDefaultBitmap.getWidth() * (MAX_STEP + 1) + DisplayUtils.dip2px(getContext(),40);
        }

        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The final laid-out size overrides what onMeasure stored, so the spacing in onDraw always
        // follows the real size.
        mHeight = h;
        mWidth = w;
        invalidate();
    }

}
