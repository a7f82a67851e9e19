/*
 * Draws a filled center circle with stroked rings around it that grow outward and fade, redrawing
 * itself every delayMilliseconds. spreadRadius and alphas are parallel lists holding each ring's
 * extra radius and its alpha. onDraw paints every ring and, once at least delayMilliseconds have
 * passed since the last step, grows each ring by distance and lowers its alpha. A new ring starts
 * once the newest passes maxSpread, and the oldest is dropped. onSizeChanged sets the circle
 * center, and startSpread schedules the first redraw.
 */
package com.solvator.basiclib.widget.progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.textview.LittleNumberView;

import java.util.ArrayList;
import java.util.List;

public class SpreadView extends LittleNumberView {

    private Paint centerPaint;
    private Paint spreadPaint;
    /**
     * 中心颜色
     */
    private int mCenterColor;
    /**
     * 扩散颜色
     */
    private int mSpreadColor;

    /**
     * 圆心y坐标
     */
    private float centerY;
    /**
     * 圆心x坐标
     */
    private float centerX;
    /**
     * 半径
     */
    private float radius = 100f;
    /**
     * 每次扩散增加的距离
     */
    private float distance = 1;
    /**
     * 最大扩散距离
     */
    private float maxSpread = 80f;
    /**
     * 刷新间隔时间（毫秒）
     */
    private int delayMilliseconds = 16;
    /**
     * 扩散波纹的数量
     */
    private int count = 4;
    /**
     * 每个扩散圆的半径
     */
    private List<Integer> spreadRadius = new ArrayList<>();
    /**
     * 透明度
     */
    private List<Integer> alphas = new ArrayList<>();
    /**
     * 宽度
     */
    private float mSpreadWidth = 3F;
    /**
     * Time of the last animation step; 0 makes the next frame advance at once.
     */
    private long lastSpreadTime = 0;

    public SpreadView(Context context) {
        this(context, null);
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SpreadView, defStyleAttr, 0);

        radius = attributes.getDimension(R.styleable.SpreadView_spread_radius, radius);

        maxSpread = attributes.getDimension(R.styleable.SpreadView_spread_max_spread, maxSpread);
        mCenterColor = attributes.getColor(R.styleable.SpreadView_spread_center_color, ContextCompat.getColor(context, R.color.color_5_ffffff));
        mSpreadColor = attributes.getColor(R.styleable.SpreadView_spread_spread_color, ContextCompat.getColor(context, R.color.color_5_ffffff));
        mSpreadWidth = attributes.getDimension(R.styleable.SpreadView_spread_width, mSpreadWidth);

        distance = attributes.getDimension(R.styleable.SpreadView_spread_distance, distance);

        attributes.recycle();
        centerPaint = new Paint();
        centerPaint.setColor(mCenterColor);
        centerPaint.setAntiAlias(true);
        centerPaint.setAlpha(255);
        // Seeds the first ring at offset 0 and full alpha; onDraw reads the last element, so both
        // lists must never be empty.
        alphas.add(255);
        spreadRadius.add(0);

        spreadPaint = new Paint();
        spreadPaint.setAntiAlias(true);
        spreadPaint.setStyle(Paint.Style.STROKE);
        spreadPaint.setAlpha(255);
        spreadPaint.setColor(mSpreadColor);
        spreadPaint.setStrokeWidth(mSpreadWidth);
    }

    public int getSpreadColor() {
        return mSpreadColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Computed once per frame so all rings advance together; redraws that arrive sooner only
        // repaint without moving the rings.
        boolean next = (System.currentTimeMillis() - lastSpreadTime) >= delayMilliseconds;
        for (int i = 0; i < spreadRadius.size(); i++) {
            int alpha = alphas.get(i);
            spreadPaint.setAlpha(alpha);
            int spreadRadiu = spreadRadius.get(i);
            canvas.drawCircle(centerX, centerY, radius + spreadRadiu, spreadPaint);
            if (next) {
                // A ring whose alpha has reached 0 stops growing and just stays in the list.
                if (alpha > 0) {
                    // Alpha falls linearly over maxSpread*(count-1), using the radius before this
                    // step; e.g. maxSpread 80 and count 4 give a span of 240, so a ring at offset
                    // 120 gets (1-0.5)*255 = 127.
                    alpha = (int) ((1d - spreadRadiu * 1d / (maxSpread * (count-1))) * 255);
                    if (alpha < 0) {
                        alpha = 0;
                    }
                    alphas.set(i, alpha);
                    spreadRadius.set(i, (int) (spreadRadiu + distance));
                }
            } else {
                spreadRadius.set(i, spreadRadiu);
            }
        }
        // A new ring starts at 1 minus the stroke width (e.g. -2 for width 3), inside the center
        // circle's edge, so it is hidden at first.
        if (spreadRadius.get(spreadRadius.size()-1) > maxSpread) {
            spreadRadius.add((int) -mSpreadWidth + 1);
            alphas.add(255);
        }

        // After an append this trims the list back, so at most count-1 rings exist (3 when count
        // is 4).
        if ((spreadRadius.size() >= count)) {
            alphas.remove(0);
            spreadRadius.remove(0);
        }


        // Drawn after the rings so the fill covers their inner parts; the parent then draws on
        // top.
        canvas.drawCircle(centerX, centerY, radius, centerPaint);
        super.onDraw(canvas);

        if (next) {//每16毫秒刷新所有的动画，其他行为不干扰动画流程。
            lastSpreadTime = System.currentTimeMillis();
        }
        // Scheduled on every draw, so the animation keeps running for as long as the view keeps
        // drawing.
        postInvalidateDelayed(delayMilliseconds);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Shifting right by one halves the integer size, e.g. 201 gives 100.
        centerX = w >> 1;
        centerY = h >> 1;
    }

    public void setCenterColor(int centerColor) {
        mCenterColor = centerColor;
        centerPaint.setColor(mCenterColor);
    }

    /**
     * The shader replaces the plain color when the center circle is filled.
     */
    public void setCenterColor(BitmapShader bitmapShader) {
        centerPaint.setShader(bitmapShader);
    }

    public void setSpreadColor(int spreadColor) {
        mSpreadColor = spreadColor;
        spreadPaint.setColor(mSpreadColor);
    }

    public void startSpread() {
        // Resetting the timestamp makes the first scheduled frame advance the rings at once.
        lastSpreadTime = 0;
        postInvalidateDelayed(delayMilliseconds);
    }

    public void stopSpread() {
        Handler handler = getHandler();
        if (handler != null)
            handler.removeCallbacksAndMessages(this);
    }


}
