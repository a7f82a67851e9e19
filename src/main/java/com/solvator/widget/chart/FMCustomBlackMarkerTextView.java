/*
 * Draws a chart marker bubble as a filled rounded rectangle with a downward triangle under it,
 * with the text on top. The arrow's horizontal position comes from arrowOffsetX, which the marker
 * view sets from the highlight's x before each redraw. onDraw clamps that value against the
 * chart's width and this view's width so the arrow points at the selected value when the bubble is
 * pushed against an edge. The bottom padding reserves arrowHeight pixels for the triangle, and one
 * Paint fills both shapes.
 */
package com.solvator.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.solvator.widget.R;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.utils.Utils;

public class FMCustomBlackMarkerTextView extends AppCompatTextView {

    /**
     * One fill paint for the background and the arrow, so both always share the marker color.
     */
    private Paint paint;

    /**
     * Set by the marker view; without it no arrow is drawn, because its position needs the chart's
     * width.
     */
    private Chart chart;

    /**
     * 背景颜色
     */
    private int markerViewColor = Color.parseColor("#FF7241");

    /**
     * 小倒三角高
     */
    private int arrowHeight;

    /**
     * 小倒三角宽
     */
    private int arrowWidth;

    /**
     * 小倒三角基于其父View的偏移
     */
    private int arrowOffsetX = -1;


    /**
     * 三角形
     */
    private Path arrowPath;

    /**
     * 绘制三角
     */
    private boolean drawArrows = true;

    public boolean isDrawArrows() {
        return drawArrows;
    }

    public int getMarkerViewColor() {
        return markerViewColor;
    }

    public FMCustomBlackMarkerTextView(Context context) {
        super(context);

        init(context);
    }

    public FMCustomBlackMarkerTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public FMCustomBlackMarkerTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Must run before setMarkerViewColor can be used, since that setter writes to the paint
     * created here.
     */
    private void init(Context context) {
        arrowHeight = getResources().getDimensionPixelOffset(R.dimen.x10);
        arrowOffsetX = -1;
        // The triangle is twice as wide as it is tall, e.g. a 10 px height gives a 20 px base.
        arrowWidth = arrowHeight * 2;

        paint = new Paint();
        paint.setAntiAlias(true);
        arrowPath = new Path();

        // setMarkerViewColor sets the paint's color again.
        paint.setColor(markerViewColor);
        paint.setStyle(Paint.Style.FILL);


        setTextColor(Color.WHITE);
        // No unit is given, so the size is in scaled pixels.
        setTextSize(11);


        int yPadding = getResources().getDimensionPixelOffset(R.dimen.y11);
        int xPadding = getResources().getDimensionPixelOffset(R.dimen.x21);

        // The bottom padding adds arrowHeight so the text stays inside the rectangle, above the
        // strip where the triangle is drawn.
        setPadding(yPadding, xPadding, yPadding, xPadding+ arrowHeight);
    }



    @Override
    protected void onDraw(Canvas canvas) {
        // Height of the bubble body; the bottom arrowHeight pixels are left for the triangle.
        int realHeight = getHeight()- arrowHeight;
        // 将背景绘制到画布上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Rounded corners with a 9 dp radius need API 21; older versions draw a
            // square-cornered rectangle.
            canvas.drawRoundRect(0, 0, getWidth(), realHeight, Utils.convertDpToPixel(9f), Utils.convertDpToPixel(9f), paint);
        } else {
            canvas.drawRect(0, 0, getWidth(), realHeight, paint);
        }

        // Branches, for a 200 px view on a 1000 px chart: offset 60 stays 60 (left edge), 950
        // becomes 950 − 1000 + 200 = 150 (right edge), 500 becomes 100 (centered). The adjusted
        // value is written back to the field.
        if (chart != null) {
            // 重置三角路径
            arrowPath.reset();

            // 调整小三角定点坐标
            if (arrowOffsetX < getWidth() / 2) {
                // 小三角靠左
                setArrowOffsetX(arrowOffsetX);
            } else if ((arrowOffsetX > chart.getWidth() - getWidth() / 2)) {
                // 小三角靠右
                setArrowOffsetX(arrowOffsetX - chart.getWidth() + getWidth());
            } else {
                // 小三角居中
                setArrowOffsetX(getWidth() / 2);
            }

            // An unset offset of −1 falls into the first branch unchanged, so it is replaced here
            // by the center of the view.
            if (arrowOffsetX == -1) {
                arrowOffsetX = getWidth() / 2;
            }

            if (drawArrows) {

                // 绘制小倒三角
                arrowPath.moveTo(arrowOffsetX - arrowWidth / 2, realHeight);
                arrowPath.lineTo(arrowOffsetX + arrowWidth / 2, realHeight);
                arrowPath.lineTo(arrowOffsetX, getHeight());
                arrowPath.lineTo(arrowOffsetX - arrowWidth / 2, realHeight);
                arrowPath.close();


                canvas.drawPath(arrowPath, paint);
            }

        }

        // Called last so the text is drawn over the background and arrow.
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }


    public void setArrowOffsetX(int arrowOffsetX) {
        this.arrowOffsetX = arrowOffsetX;
    }

    public void setChartView(Chart chart) {
        this.chart = chart;
    }

    public void setDrawArrows(boolean drawArrows) {
        this.drawArrows = drawArrows;
    }

    /**
     * Updates the paint as well as the field so the next draw uses the new color.
     */
    public void setMarkerViewColor(int markerViewColor) {
        this.markerViewColor = markerViewColor;
        paint.setColor(markerViewColor);
    }
}
