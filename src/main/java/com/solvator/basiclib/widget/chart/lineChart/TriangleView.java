/*
 * Draws a filled triangle 10 dp wide and 5 dp tall from the view's top-left corner; MyMarkerView
 * uses it as the bubble pointer. setDirection chooses whether the third vertex falls below the
 * middle, right end or left end of the top edge, then redraws. setColor only stores the paint
 * colour for the next onDraw.
 */
package com.solvator.basiclib.widget.chart.lineChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.DisplayUtils;

/**
 * 下三角形
 */
public class TriangleView extends View {

    /**
     * Direction values compared in onDraw. Any other value adds no edges, so nothing is drawn.
     */
    public static final int DIRECTION_DOWN_CENTER = 0;

    public static final int DIRECTION_DOWN_RIGHT = 1;

    public static final int DIRECTION_DOWN_Left = 2;
    //方向
    private int direction = DIRECTION_DOWN_CENTER;

    /**
     * Set by the one-argument constructor and by setColor. The two-argument and three-argument
     * constructors leave it at 0 until setColor runs.
     */
    private int color;


    private Context mContext;

    public TriangleView(Context context) {
        super(context);
        mContext = context ;
        color = getResources().getColor(R.color.color_f59149);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        Path path = new Path();
        mPaint.setColor(color);
        float x = 0.0f;
        float y = 0.0f;
        Log.i("TAG", "START X = " + x);
        Log.i("TAG", "START y = " + y);
        //此处为了阅读方便,忽略了Canvas画布大小的判断
        int width = DisplayUtils.dip2px(mContext, 10);
        int heigh = DisplayUtils.dip2px(mContext, 5);
        if (direction == DIRECTION_DOWN_CENTER) {
            path.moveTo(x, y);
            path.lineTo(x + width, y);
            path.lineTo(x + width / 2, y + heigh);
        } else if (direction == DIRECTION_DOWN_RIGHT) {
            path.moveTo(x, y);
            path.lineTo(x + width, y);
            path.lineTo(x + width , y +heigh);
        }else if (direction == DIRECTION_DOWN_Left){
            path.moveTo(x, y);
            path.lineTo(x + width, y);
            path.lineTo(x, y +heigh);
        }
        // Closing back to (x, y) adds the third edge, and drawPath fills it with the paint's
        // default fill style.
        path.close();

        canvas.drawPath(path, mPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Uses the size the parent's spec allows, or the suggested minimum when the spec is
        // UNSPECIFIED.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }


    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Invalidates so a new direction shows at once. setColor makes no such call and waits for the
     * next redraw.
     */
    public void setDirection(int direction) {
        this.direction = direction;
        invalidate();

    }
}
