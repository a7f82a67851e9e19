/*
 * View that paints a filled triangle pointer, 10 dp wide and 5 dp tall, in a fixed colour from its
 * top-left corner. DIRECTION_DOWN_CENTER points down to the middle of the width.
 * DIRECTION_DOWN_RIGHT draws a right-angled triangle whose vertical side lies on the right edge.
 * setDirection stores the choice and invalidates so onDraw repaints with it.
 */
package com.solvator.followme.widget.MPChartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.DisplayUtils;

public class TriangleView extends View {
    /**
     * 下面中间
     */
    public static final int DIRECTION_DOWN_CENTER = 0;
    /**
     * 下面右边
     */
    public static final int DIRECTION_DOWN_RIGHT = 1;

    /**
     * Triangles point down to the centre until setDirection is called.
     */
    private int direction = DIRECTION_DOWN_CENTER;


    private Context mContext;

    public TriangleView(Context context) {
        super(context);
        this.mContext = context;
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
        // Creates a new Paint and Path on every draw. The Paint's default FILL style fills the
        // closed path.
        Paint p = new Paint();  //palette 调色板
        p.setAntiAlias(true);  //去除锯齿
        Path path = new Path();
        p.setColor(getResources().getColor(R.color.color_f59149));
        float startx = 0;
        float starty = 0;
        Log.i("TAG", "START X = " + startx);
        Log.i("TAG", "START y = " + starty);

        // Sizes come from dp and not from the measured size, so a smaller view clips the triangle.
        int width = DisplayUtils.dip2px(mContext, 10);
        int height = DisplayUtils.dip2px(mContext, 5);

        // A direction other than the two constants leaves the path empty, so nothing is drawn.
        if (direction == DIRECTION_DOWN_CENTER) {
            path.moveTo(startx + 0, starty + 0);
            path.lineTo(startx + width, starty + 0);
            // With width 10 px and height 5 px the corners are (0,0), (10,0) and (5,5); width / 2
            // is integer division.
            path.lineTo(startx + width / 2, starty + height);
        } else if (direction == DIRECTION_DOWN_RIGHT) {
            path.moveTo(startx + 0, starty + 0);
            path.lineTo(startx + width, starty + 0);
            // Corners (0,0), (width,0) and (width,height) put the right angle at the top-right.
            path.lineTo(startx + width, starty + height);
        }

        // Closing the path draws the last edge back to (0,0).
        path.close();
        canvas.drawPath(path, p);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the spec size for AT_MOST and EXACTLY, so wrap_content takes the
        // full available space. UNSPECIFIED falls back to the suggested minimum.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public void setDirection(int direction) {
        this.direction = direction;
        invalidate();
    }
}
