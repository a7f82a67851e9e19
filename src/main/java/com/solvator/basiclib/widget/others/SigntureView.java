/*
 * Captures a handwritten signature: touch moves extend a Path smoothed with quadratic curves. When
 * the finger lifts or the gesture is cancelled, the path is painted into a white offscreen bitmap
 * that keeps all finished strokes. onDraw draws that bitmap, then a placeholder prompt until
 * drawing has begun, then the stroke in progress. onMeasure must run before onSizeChanged, because
 * the bitmap is created from the mWidth and mHeight it stores. The listener hears true on the
 * first move after creation or a clear, and false when clear removes a drawing.
 */
package com.solvator.basiclib.widget.others;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.DisplayUtils;

public class SigntureView extends View {

    /**
     * In dp; converted to pixels in init for both paints.
     */
    private static final int STROKEWIDTH = 5;
    /**
     * Pixel size used when the parent does not fix a dimension.
     */
    private static final int MINSIZE = 800;
    private static final int DRAWDISTANCE = 3;  //触发绘制的最小移动距离

    /**
     * Holds every committed stroke on a white background; it is recreated, and so emptied, on each
     * size change.
     */
    private Bitmap mCacheBitmap;
    private Canvas mCacheCanvas;
    private Paint mPaint;
    private Path mPath;
    private int mWidth;
    private int mHeight;
    private Paint mTextPaint;
    private int mStrokeWidth;
    /**
     * Last point that became part of the path; the next curve starts from it.
     */
    private PointF mTouchPoint;

    /**
     * Set on the first move event and cleared only by clear; it hides the placeholder text and
     * gates the listener calls.
     */
    private boolean hasDrawPath;

    public interface IDrawListener{
        void drawListener(boolean isDraw);
    }
    private IDrawListener iDrawListener;

    public SigntureView(Context context) {
        this(context, null);
    }

    public SigntureView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SigntureView(Context context, @Nullable AttributeSet attrs , int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {

        mStrokeWidth = DisplayUtils.dp2px(getContext(), STROKEWIDTH);
        mPath = new Path();
        mTouchPoint = new PointF();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setColor(ResUtils.getColor(R.color.main_color_orange));
        mPaint.setStrokeWidth(mStrokeWidth);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTextPaint.setColor(ResUtils.getColor(R.color.color_999999));
        mTextPaint.setStrokeWidth(mStrokeWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createCacheBitmap();
    }

    private void createCacheBitmap() {
        mCacheBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        mCacheBitmap.eraseColor(Color.WHITE);
        mCacheCanvas = new Canvas(mCacheBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(mCacheBitmap, 0, 0, mPaint);
        drawDefaultText(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    private void drawDefaultText(Canvas canvas) {
        if (!hasDrawPath) {
            Rect rect = new Rect();
            String mText = getContext().getString(R.string.sign_defalut_text);
            mTextPaint.getTextBounds(mText, 0, mText.length(), rect);
            // The text is centred horizontally, and its baseline sits one text height below the
            // vertical centre: a height of 800 and a 40 px tall text give a baseline at 440.
            int x = mWidth / 2 - rect.width() / 2;
            int y = mHeight / 2 + rect.height();
            canvas.drawText(mText, x, y, mTextPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = measure(widthMeasureSpec);
        mHeight = measure(heightMeasureSpec);
        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * EXACTLY keeps the given size, AT_MOST caps MINSIZE at it, and UNSPECIFIED yields MINSIZE:
     * AT_MOST 600 gives 600, AT_MOST 1080 gives 800.
     */
    private int measure(int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = MINSIZE;
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Resetting does not lose the earlier stroke, because ACTION_UP or ACTION_CANCEL
                // already painted it into the bitmap.
                mPath.reset();
                mTouchPoint.set(event.getX(), event.getY());
                mPath.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(mTouchPoint.x - event.getX());
                float dy = Math.abs(mTouchPoint.y - event.getY());
                // A move of 3 px or less on both axes is dropped and the stored point is kept, so
                // small jitters add up until one axis passes the threshold.
                if (dx > DRAWDISTANCE || dy > DRAWDISTANCE) {
                    // The previous point is the control point and the midpoint is the end, which
                    // rounds corners: from (10,10), a move to (20,14) curves to (15,12), and
                    // (20,14) becomes the next start.
                    float x = (mTouchPoint.x + event.getX()) / 2;
                    float y = (mTouchPoint.y + event.getY()) / 2;
                    mPath.quadTo(mTouchPoint.x, mTouchPoint.y, x, y);
                    mTouchPoint.set(event.getX(), event.getY());
                }
                // Runs on any move, even one below the threshold, so the listener fires once per
                // drawing session.
                if (!hasDrawPath) {
                    hasDrawPath = true;
                    if (iDrawListener != null) {
                        iDrawListener.drawListener(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Committing the path to the cache keeps the stroke after the next ACTION_DOWN
                // resets the path.
                mCacheCanvas.drawPath(mPath, mPaint);
                break;
            case MotionEvent.ACTION_CANCEL:
                mCacheCanvas.drawPath(mPath, mPaint);
                break;
        }
        invalidate();
        // Consuming every event, ACTION_DOWN included, is what makes the view receive the
        // following move and up events.
        return true;
    }

    public void setDrawListener(IDrawListener iDrawListener) {
        this.iDrawListener = iDrawListener;
    }

    /**
     * The listener is told false only if something had been drawn, which mirrors the single true
     * call.
     */
    public void clear() {
        mPath.reset();
        mCacheBitmap.eraseColor(Color.WHITE);
        if (hasDrawPath) {
            hasDrawPath = false;
            if (iDrawListener != null) {
                iDrawListener.drawListener(false);
            }
        }
        invalidate();
    }

    /**
     * Returns the cache bitmap itself, so later strokes and clear calls change what the caller
     * holds.
     */
    public Bitmap getSign() {
        return mCacheBitmap;
    }
}
