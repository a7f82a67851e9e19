/*
 * Draws a text annotation on a CombinedChart as a callout: a stroked box with a small pointer
 * rising to an anchor point, the text inside it and, while editing is enabled, a drag icon on the
 * bottom-left corner and a delete icon on the top-right corner. The box size comes from the text
 * measured with the line paint, so the paint must be set up before the size is worked out, and
 * setStringText works it out again. drawContent turns the anchor from chart values into pixels and
 * stores the box and text rectangles. onClick tests touches against those stored rectangles, so
 * its hit tests reflect the most recent draw. A tap on the delete circle removes the marker from
 * the chart and tells the listener, a tap on the text reports the text, and any other tap goes to
 * the base class.
 */
package com.solvator.basiclib.widget.chart.markerView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.BitmapUtil;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.BaseLineFreeMarker;
import com.github.mikephil.charting.components.IFreeMarker;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.PointUtils;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public class DrawTextMarker extends BaseLineFreeMarker {
    /**
     * Pixel sizes converted once when the class loads; the plain ints below are dp values
     * converted where they are used, except RADIUSOFFSET, which is applied as raw pixels.
     */
    private static final float CIRCLERADIUS = Utils.convertDpToPixel(7f);
    private static final int STROKEWIDTH = (int) Utils.convertDpToPixel(1f);
    private static final int TEXTSIZE = (int) Utils.convertSpToPixel(12f);
    private static final int OFFSET = 7;
    private static final int EXTRAHEIGHT = 5;
    private static final int ARCWIDTH = 10;
    private static final int TRIANGLEOFFSET = 6;
    private static final int RADIUSOFFSET = 2;
    private Context mContext;
    private String mStringText;
    private Paint mCirclePaint;
    private RectF mRectF;
    private int mWidth;
    private int mHeight;
    private float mCircleRadius;
    private Bitmap mDragBitmap;
    private Bitmap mDeleteBitmap;
    private int mTextHeight;
    private int mTextWidth;
    private float mStrokeWidth;
    private float mTextSize;
    private RectF mTextRectF;
    private OnClickTextListener mOnClickTextListener;
    private CombinedChart mChart;

    public DrawTextMarker(Context context, CombinedChart chart, int tag_id) {
        this(context, chart, tag_id, "AA");
    }

    public DrawTextMarker(Context context, CombinedChart chart, int tag_id, String stringText) {
        super(IFreeMarker.FreeMarkerType.Text, tag_id);
        mContext = context;
        mStringText = stringText;
        mChart = chart;
        mCircleRadius = CIRCLERADIUS;
        mRectF = new RectF();
        mTextRectF = new RectF();
        mDragBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.text_move);
        // The cast applies to the difference before doubling, so each icon is a square two pixels
        // smaller in radius than its circle, e.g. a 21px radius gives (21 - 2) * 2 = 38px.
        mDragBitmap = BitmapUtil.zoomImg(mDragBitmap, (int) (mCircleRadius - RADIUSOFFSET) * 2, (int) (mCircleRadius - RADIUSOFFSET) * 2);
        mDeleteBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.text_delete);
        mDeleteBitmap = BitmapUtil.zoomImg(mDeleteBitmap, (int) (mCircleRadius - RADIUSOFFSET) * 2, (int) (mCircleRadius - RADIUSOFFSET) * 2);
        // initPaint must run first because the text size it sets on mLinePaint is what the size
        // calculation measures with.
        initPaint();
        caclueWidthAndHeight();
    }


    /**
     * Works out the callout size from the measured text. Height is text height plus two OFFSET
     * margins, the pointer gap and one circle radius; width is text width plus two OFFSET margins
     * and two radii. At 3x density with a 40px text: 40 + 42 + 42 = 124px.
     */
    private void caclueWidthAndHeight() {
        mTextWidth = Utils.calcTextWidth(mLinePaint, mStringText);
        mTextHeight = Utils.calcTextHeight(mLinePaint, mStringText);
        mHeight = mTextHeight + (int) (Utils.convertDpToPixel(OFFSET) * 2) + (int) Utils.convertDpToPixel(EXTRAHEIGHT) + (int) mCircleRadius;
        mWidth = mTextWidth + (int) (Utils.convertDpToPixel(OFFSET) * 2) + (int) mCircleRadius * 2;
    }


    /**
     * The circle paint takes mLineColor as it is when this runs.
     */
    private void initPaint() {
        mStrokeWidth = STROKEWIDTH;
        mTextSize = TEXTSIZE;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(mStrokeWidth);
        mLinePaint.setTextSize(mTextSize);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(mLineColor);
        mCirclePaint.setStrokeWidth(mStrokeWidth);
    }

    @Override
    public void drawContent(Canvas canvas, Transformer transformer) {
        // Draws nothing until the marker has an anchor point.
        MPPointF mpPointF = getLeftPoint();
        if (mpPointF == null) {
            return;
        }
        MPPointD mpPointD = transformer.getPixelForValues(mpPointF.x, mpPointF.y);
        mPath.reset();
        mLinePaint.setStrokeWidth(mStrokeWidth);
        // The pointer tip sits on the anchor and the box top sits EXTRAHEIGHT dp below it, between
        // two base points TRIANGLEOFFSET dp to each side.
        float startY = (float) (mpPointD.y + Utils.convertDpToPixel(EXTRAHEIGHT));
        float leftX = (float) (mpPointD.x - Utils.convertDpToPixel(TRIANGLEOFFSET));
        float rightX = (float) (mpPointD.x + Utils.convertDpToPixel(TRIANGLEOFFSET));
        // The box is centred on the anchor and inset by one radius on each side, so the corner
        // circles stay inside mWidth.
        mRectF.set((float) mpPointD.x - mWidth / 2 + mCircleRadius, startY, (float) mpPointD.x + mWidth / 2 - mCircleRadius, (float) mpPointD.y + mHeight - mCircleRadius);
        // The outline starts at the right base of the pointer, goes up to the tip and down to the
        // left base, then runs round the box and comes back to the starting point along the top
        // edge.
        mPath.moveTo(rightX, startY);
        mPath.lineTo((float) mpPointD.x, (float) mpPointD.y);
        mPath.lineTo(leftX, startY);
        mPath.lineTo(mRectF.left, mRectF.top);
        mPath.lineTo(mRectF.left, mRectF.bottom);
        mPath.lineTo(mRectF.right, mRectF.bottom);
        mPath.lineTo(mRectF.right, mRectF.top);
        mPath.lineTo(rightX, mRectF.top);
        // Rounds the outline corners; the effect is cleared right after so later drawing with the
        // shared paint has sharp corners again.
        mLinePaint.setPathEffect(new CornerPathEffect(5));
        canvas.drawPath(mPath, mLinePaint);
        mLinePaint.setPathEffect(null);
        mLinePaint.setStrokeWidth(0);
        // The text rectangle is OFFSET dp in from the left edge and OFFSET dp plus 3px up from the
        // bottom; its bottom is also used as the text baseline.
        mTextRectF.set(mRectF.left + Utils.convertDpToPixel(OFFSET), mRectF.bottom - Utils.convertDpToPixel(OFFSET) - 3 - mTextHeight, mRectF.left + Utils.convertDpToPixel(OFFSET) + mTextWidth, mRectF.bottom - Utils.convertDpToPixel(OFFSET) - 3);
        canvas.drawText(mStringText, mTextRectF.left, mTextRectF.bottom, mLinePaint);
        if (isEditEnable()) {
            // Each icon is drawn at the corner minus the radius plus RADIUSOFFSET, which centres
            // the smaller bitmap inside its circle.
            canvas.drawCircle(mRectF.left, mRectF.bottom, mCircleRadius, mCirclePaint);
            canvas.drawBitmap(mDragBitmap, mRectF.left - mCircleRadius + RADIUSOFFSET, mRectF.bottom - mCircleRadius + RADIUSOFFSET, null);
            canvas.drawCircle(mRectF.right, mRectF.top, mCircleRadius, mCirclePaint);
            canvas.drawBitmap(mDeleteBitmap, mRectF.right - mCircleRadius + RADIUSOFFSET, mRectF.top - mCircleRadius + RADIUSOFFSET, null);
        }

    }


    public int getHeight() {
        return mHeight;
    }

    public String getStringText() {
        return mStringText;
    }

    public int getWidth() {
        return mWidth;
    }


    @Override
    public boolean isInBound(float left, float right, Transformer transformer) {
        MPPointF mpPointF = getLeftPoint();
        if (mpPointF == null) {
            return false;
        }
        MPPointD mpPointD = transformer.getPixelForValues(mpPointF.x, mpPointF.y);
        if ((mpPointD.x - getWidth() / 2 <= left + 1) && (mpPointD.x + getWidth() / 2 >= left - 1) && (mpPointD.y <= right) && (mpPointD.y + getHeight() >= right)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isInLeftBound(float left, float right, Transformer transformer) {
        // Both handle checks use the same box, so a touch anywhere on the callout counts as either
        // end.
        return isInBound(left, right, transformer);
    }

    @Override
    public boolean isInRightBound(float left, float right, Transformer transformer) {
        return isInBound(left, right, transformer);
    }


    @Override
    public boolean onClick(float left, float right, Transformer transformer) {
        if (getLeftPoint() == null) {
            return false;
        }
        if (isEditEnable()) {
            mTouchPoint.x = left;
            mTouchPoint.y = right;
            mTemporaryPoint.x = mRectF.right;
            mTemporaryPoint.y = mRectF.top;
            if (PointUtils.isInCircle(mTouchPoint, mTemporaryPoint, mCircleRadius)) {
                //删除图标
                mChart.getOtherMarkers().remove(this);
                if (mOnClickTextListener != null) {
                    mOnClickTextListener.onClickDelete(this);
                }
                return false;
            } else if (mTextRectF.contains(left, right)) {
                if (mOnClickTextListener != null) {
                    mOnClickTextListener.onClickText(mStringText);
                }
                return false;
            } else {
                return super.onClick(left, right, transformer);
            }
        } else {
            return super.onClick(left, right, transformer);
        }
    }

    public void setOnClickTextListener(OnClickTextListener onClickTextListener) {
        mOnClickTextListener = onClickTextListener;
    }

    /**
     * The new size takes effect at the next draw.
     */
    public void setStringText(String stringText) {
        mStringText = stringText;
        caclueWidthAndHeight();
    }

    /**
     * Callbacks for the two special taps handled in onClick; they run only while editing is
     * enabled.
     */
    public interface OnClickTextListener {
        void onClickText(String text);

        void onClickDelete(DrawTextMarker drawTextMarker);
    }
}
