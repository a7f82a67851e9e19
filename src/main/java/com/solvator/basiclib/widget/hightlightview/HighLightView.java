/*
 * Draws a translucent full-size overlay with rounded transparent holes over chosen target views,
 * and can place a custom view beside each hole. addViewPosInfos records each target's on-screen
 * rectangle and may attach a positioned custom child. Every layout pass rebuilds a bitmap filled
 * with the mask color, cuts each recorded rectangle out of it with a DST_OUT paint, and onDraw
 * paints that bitmap. Builder attaches the overlay to a parent, registers one target, and installs
 * a tap handler that can dismiss the overlay.
 */
package com.solvator.basiclib.widget.hightlightview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 遮罩高亮View
 */
@SuppressLint("ViewConstructor")
public class HighLightView extends FrameLayout {

    private static final int DEFAULT_RADIUS = 6;

    private static final int DEFAULT_WIDTH_BLUR = 15;
    //    使用 DST_OUT 模式在遮罩上挖出高亮区域
    private static final PorterDuffXfermode MODE_DST_OUT = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    //    数据列表
    private List<ViewPosInfo> mViewPosInfos = new ArrayList<>();
    private Paint mPaint;
    private Bitmap mMaskBitmap;

    private int maskColor;

    private boolean isBlur = true;

    public HighLightView(Context context) {
        // The default mask 0xCC000000 is black at alpha 204 of 255, about 80% opaque, and this
        // constructor turns blur off even though the field starts as true.
        this(context, 0xCC000000, false);
    }

    public HighLightView(Context context, int maskColor, boolean isBlur) {
        super(context);
        this.maskColor = maskColor;
        this.isBlur = isBlur;
        // A FrameLayout skips onDraw by default, and clearing this flag lets the mask bitmap be
        // painted.
        setWillNotDraw(false);
        init();
    }

    /**
     * Needs a measured size, because the bitmap is allocated at the measured width and height;
     * onLayout calls it after measurement. A new bitmap is made on each call, so changes to the
     * mask color, blur or list of holes show after the next layout.
     */
    private void buildMask() {

        mMaskBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mMaskBitmap);
//填充整个Bitmap背景颜色
        canvas.drawColor(maskColor);
//设置为挖空的处理方式
        mPaint.setXfermode(MODE_DST_OUT);
        if (isBlur) {
//画笔打上阴影
            mPaint.setMaskFilter(new BlurMaskFilter(DEFAULT_WIDTH_BLUR, BlurMaskFilter.Blur.SOLID));
        }
        // The rectangles are screen coordinates from getLocationOnScreen, while the bitmap is
        // drawn at this view's origin, so the holes line up with their targets when this view
        // starts at the screen's top-left corner.
        for (ViewPosInfo rectF : mViewPosInfos) {
//绘制矩形区域
            canvas.drawRoundRect(rectF.highLightViewRectF, DEFAULT_RADIUS, DEFAULT_RADIUS, mPaint);
        }
    }

    /**
     * 初始化画笔
     */
    private void init() {
        mPaint = new Paint();
//防抖动
        mPaint.setDither(true);
//抗锯齿
        mPaint.setAntiAlias(true);
//填充
        mPaint.setStyle(Paint.Style.FILL);
//只用于绘制透明的，所以这里的颜色无所谓
        mPaint.setColor(Color.WHITE);
        mPaint.setPathEffect(new DashPathEffect(new float[]{5, 5, 5, 5}, 1));
        mPaint.setStrokeWidth(1);
    }


    /**
     * Reads the target's position when called, so the target must already be laid out; a zero-size
     * target gives an empty hole. The custom view is added only when both it and the margin
     * callback are given, and the hole is recorded either way.
     */
    @SuppressLint("RtlHardcoded")
    public void addViewPosInfos(View highLightView, View customView,
                                ViewPosInfo.CustomViewLocationMargin customViewLocationMargin) {

        ViewPosInfo viewPosInfo = new ViewPosInfo();

        //包含高亮View在屏幕中的位置信息
        ViewPosInfo temp = viewPosInfo;
        highLightView.getLocationOnScreen(temp.highLightViewLocation);
        //位置矩形
        temp.highLightViewRectF = new RectF(
                temp.highLightViewLocation[0],
                temp.highLightViewLocation[1],
                temp.highLightViewLocation[0] + highLightView.getWidth(),
                temp.highLightViewLocation[1] + highLightView.getHeight());


        if (customView != null && customViewLocationMargin != null) {


            viewPosInfo.margin = customViewLocationMargin;
            viewPosInfo.customView = customView;
            LayoutParams resultLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The callback turns the hole rectangle into margins for a wrap-content child of this
            // FrameLayout.
            Rect customViewMargin = customViewLocationMargin.getCustomViewLocationMargin(viewPosInfo.highLightViewRectF);
            resultLayoutParams.setMargins(customViewMargin.left, customViewMargin.top, customViewMargin.right, customViewMargin.bottom);

//设置自定义view显示X位置
            if (customViewMargin.left == 0 && customViewMargin.right != 0) {
                resultLayoutParams.gravity = Gravity.RIGHT;
            } else if (customViewMargin.right == 0 && customViewMargin.left != 0) {
                resultLayoutParams.gravity = Gravity.LEFT;
            }
//设置自定义view显示Y位置
            if (customViewMargin.top == 0 && customViewMargin.bottom != 0) {
                resultLayoutParams.gravity |= Gravity.BOTTOM;
            } else if (customViewMargin.bottom == 0 && customViewMargin.top != 0) {
                resultLayoutParams.gravity |= Gravity.TOP;
            }

            viewPosInfo.customView.setLayoutParams(resultLayoutParams);
            addView(viewPosInfo.customView);
            viewPosInfo.margin.onAddCustomView(this, viewPosInfo.customView);
        }


        mViewPosInfos.add(viewPosInfo);

    }

    @Override
    protected void onDraw(Canvas canvas) {
//从(0，0）位置绘制遮罩
        canvas.drawBitmap(mMaskBitmap, 0, 0, null);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        buildMask();
    }

    /**
     * Takes the offered sizes whatever the spec mode, then measures the children against an exact
     * full size, so wrap-content custom views are capped at the overlay's size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    public int getMaskColor() {
        return maskColor;
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    public boolean isBlur() {
        return isBlur;
    }

    public void setBlur(boolean blur) {
        isBlur = blur;
    }

    public List<ViewPosInfo> getViewPosInfos() {
        return mViewPosInfos;
    }

    /**
     * Matches on the stored screen position, comparing the rectangle's left and top truncated to
     * int, and removes only the first match; the break right after the removal ends the loop
     * before the iterator is used again. The old hole stays in the mask until the next layout
     * rebuilds it.
     */
    public void removeViewPostInfos(RectF rectF) {
        int[] location = {(int) rectF.left, (int) rectF.top};
        for (ViewPosInfo rectF1 : mViewPosInfos) {
            if (rectF1.highLightViewLocation[0] == location[0] && rectF1.highLightViewLocation[1] == location[1]) {
                mViewPosInfos.remove(rectF1);
                break;
            }
        }
    }

    /**
     * Holds one overlay and one target: settings are collected first, and show attaches
     * everything. setParentView must be called before show or dismiss.
     */
    public static class Builder {
        private Context mContext;
        private HighLightView highLightView;
        private View targetView;
        private View customView;
        private ViewPosInfo.CustomViewLocationMargin margin;
        private ViewGroup mParentView;
        private boolean isCancelAble;
        private boolean isShow;
        private View.OnClickListener mOnClickListener;

        public Builder(Context mContext) {
            highLightView = new HighLightView(mContext);
            this.mContext = mContext;
        }

        public Builder addHighLightView(View highLightView, View customView, ViewPosInfo.CustomViewLocationMargin margin) {
            this.targetView = highLightView;
            this.customView = customView;
            this.margin = margin;
            return this;
        }

        public Builder addHighLightView(View highLightView) {
            this.targetView = highLightView;
            return this;
        }

        public Builder setParentView(ViewGroup mParentView) {
            this.mParentView = mParentView;
            return this;
        }

        public void dismiss() {
            mParentView.removeView(highLightView);
            isShow = false;
        }

        public Builder setCancelAble(boolean cancelAble) {
            isCancelAble = cancelAble;
            return this;
        }

        public Builder setOnCancelClickListener(View.OnClickListener onClickListener) {
            this.mOnClickListener = onClickListener;
            return this;
        }

        public View.OnClickListener getCancelOnClickListener() {
            return mOnClickListener;
        }

        public Builder setBlur(boolean blur) {
            highLightView.setBlur(blur);
            return this;
        }

        /**
         * If the parent is not a FrameLayout, its first child is moved into a new full-size
         * FrameLayout, which then becomes the parent so the overlay can stack over the content.
         * Any HighLightView already in the parent is removed before this one is added.
         */
        public Builder show() {
            if (!(mParentView instanceof FrameLayout)) {
                FrameLayout frameLayout = new FrameLayout(mContext);
                LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);
                frameLayout.setLayoutParams(lp);
                View mContentView = mParentView.getChildAt(0);
                mParentView.removeView(mContentView);
                frameLayout.addView(mContentView);
                mParentView.addView(frameLayout);
                mParentView = frameLayout;
            }
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
            highLightView.setLayoutParams(layoutParams);
            for (int i = 0; i < mParentView.getChildCount(); i++) {
                if (mParentView.getChildAt(i) instanceof HighLightView) {
                    mParentView.removeView(mParentView.getChildAt(i));
                }
            }
            mParentView.addView(highLightView);
            // A custom view still attached from an earlier show is detached first, because adding
            // a view that already has a parent throws.
            if (customView != null && customView.getParent() == highLightView) {
                highLightView.removeView(customView);
            }
            // Each call to show appends one more recorded hole to the same overlay.
            highLightView.addViewPosInfos(targetView, customView, margin);
            // A tap on the overlay runs the cancel listener first and then, if the overlay is
            // cancelable, removes it from its parent.
            highLightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(v);
                    }
                    if (isCancelAble) {
                        dismiss();
                    }
                }
            });
            isShow = true;
            return this;
        }

        public boolean isShow() {
            return isShow;
        }

        /**
         * The decor view is a FrameLayout, so show uses it directly and the overlay covers the
         * whole window.
         */
        public Builder setParentView(Activity mContext) {
            ViewGroup v = (ViewGroup) mContext.getWindow().getDecorView();
            return setParentView(v);
        }
    }

    public static class ViewPosInfo {
        /**
         * Stays at -1, -1 until addViewPosInfos fills it with the target's on-screen x and y.
         */
        private int[] highLightViewLocation = {-1, -1};
        private RectF highLightViewRectF;
        private View customView;
        private CustomViewLocationMargin margin;

        public View getCustomView() {
            return customView;
        }

        public RectF getHighLightViewRectF() {
            return highLightViewRectF;
        }

        /**
         * 自定义View
         * 获取自定义View相对目标高亮View的边距
         */
        public interface CustomViewLocationMargin {
            Rect getCustomViewLocationMargin(RectF rectF);

            void onAddCustomView(HighLightView highLightView, View view);
        }
    }
}
