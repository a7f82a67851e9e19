/*
 * Draws one step of a vertical progress list: a marker in a left gutter that takes 15% of the
 * width, connector lines above and/or below it, and wrapped text in the remaining 85%. setData
 * supplies the text, positionType (0 first, 1 middle, 2 last) and statusType (0 before the
 * selected step, 1 selected, 2 after it). It also requests a new layout, because the measured
 * height follows the text. A single TextPaint is reused for every shape and for the text, so each
 * draw step sets its own style and colour first. Dimensions come from resources in the
 * constructors.
 */
package com.solvator.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.widget.R;

public class ProcessChildView extends View {

    /**
     * 灰色
     */
    private int grayColor = Color.parseColor("#D8D8DE");
    /**
     * 绿色
     */
    private int greenColor = Color.parseColor("#00AA6D");
    /**
     * 橙色
     */
    private int orangeColor = Color.parseColor("#FF6200");

    /**
     * Text colours by status: light for 0, bold black for 1, dark for anything else, chosen in
     * buildLayout.
     */
    private int darkTextColor = Color.parseColor("#333333");
    private int lightTextColor = Color.parseColor("#cccccc");
    private int boldTextColor = Color.parseColor("#000000");

    /**
     * 未选中颜色
     */
    private int inactiveColor = grayColor;
    /**
     * 选中的颜色
     */
    private int activeColor = greenColor;
    /**
     * 状态
     */
    private int statusType = 2;
    /**
     * 类型
     */
    private int positionType = 0;
    private CharSequence text;

    private float textTop;
    private float ringRadius;
    private float dotRadius;
    private float textSize;
    private TextPaint textPaint;


    public ProcessChildView(Context context) {
        super(context);
        initResources();
    }

    public ProcessChildView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    public ProcessChildView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources();
    }

    /**
     * 绘制连接线圆圈
     */
    private void drawDot(Canvas canvas) {
        canvas.save();
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The marker is centred in the 15% gutter, so cx is 7.5% of the width; drawConnector and
        // drawText use the same split.
        final float cx = (float) (getWidth() * 0.15 / 2);
        //对齐第一行字符中间
        final float cy = (float) (textTop + ringRadius + textSize * 0.2);
        // Status 0 is a filled green dot, 1 a filled orange dot and 2 a gray outline; any other
        // value keeps FILL_AND_STROKE and the paint's previous colour.
        if (statusType == 0) {
            textPaint.setColor(greenColor);
        } else if (statusType == 1) {
            textPaint.setColor(orangeColor);
        } else if (statusType == 2) {
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setColor(grayColor);
        }
        canvas.drawCircle(cx, cy, dotRadius, textPaint);
        //当前步骤外加一个圆环
        if (statusType == 1) {
            textPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(cx, cy, ringRadius, textPaint);
        }
        canvas.restore();
    }

    private void drawConnector(Canvas canvas) {
        canvas.save();
        final float cx = (float) (getWidth() * 0.15 / 2);
        //对齐第一行字符中间
        final float cy = (float) (textTop + ringRadius + textSize * 0.2);
        if (positionType == 0) {
            //首条线
            textPaint.setColor(statusType == 0 ? activeColor : inactiveColor);
            // Lines stop at the marker's edge, using the ring radius for the current step and the
            // dot radius otherwise, so they do not cross the marker.
            canvas.drawLine(cx, cy + (statusType == 1 ? ringRadius : dotRadius), cx, getHeight(), textPaint);
        } else if (positionType == 1) {
            //包头尾两端的线
            textPaint.setColor(statusType <= 1 ? activeColor : inactiveColor);
            // Above the marker the line is active for statuses 0 and 1, below it only for status
            // 0, so the selected step's outgoing line is gray.
            canvas.drawLine(cx, 0, cx, cy - (statusType == 1 ? ringRadius : dotRadius), textPaint);

            textPaint.setColor(statusType >= 1 ? inactiveColor : activeColor);
            canvas.drawLine(cx, cy + (statusType == 1 ? ringRadius : dotRadius), cx, getHeight(), textPaint);
        } else if (positionType == 2) {
            //末条线
            textPaint.setColor(statusType <= 1 ? activeColor : inactiveColor);
            canvas.drawLine(cx, 0, cx, cy - (statusType == 1 ? ringRadius : dotRadius), textPaint);
        }
        canvas.restore();
    }

    private void drawText(Canvas canvas) {
        if (text == null) {
            return;
        }
        canvas.save();
        // Text starts after the gutter and textTop below the top, which is why onMeasure adds
        // textTop twice to leave space at the top and bottom.
        canvas.translate((float) (getWidth() * 0.15), textTop);
        textPaint.setStyle(Paint.Style.FILL);
        StaticLayout textLayout = buildLayout(getWidth());
        //绘制文字
        textLayout.draw(canvas);
        canvas.restore();
    }

    @NonNull
    private StaticLayout buildLayout(int width) {
        if (statusType == 0) {
            textPaint.setColor(lightTextColor);
            textPaint.setFakeBoldText(false);
        } else if (statusType == 1) {
            textPaint.setColor(boldTextColor);
            textPaint.setFakeBoldText(true);
        } else {
            textPaint.setColor(darkTextColor);
            textPaint.setFakeBoldText(false);
        }
        // Lines wrap at 85% of the given width with 1.5 line spacing; onMeasure and drawText must
        // pass the same width for the measured height to match what is drawn.
        return new StaticLayout(text, textPaint, (int) (width * 0.85), Layout.Alignment.ALIGN_NORMAL, 1.5f, 0, false);
    }

    private void initResources() {
        textTop = (float) getResources().getDimension(R.dimen.y18);
        ringRadius = (float) getResources().getDimension(R.dimen.x12);
        dotRadius = (float) getResources().getDimension(R.dimen.x8);
        textSize = (float) getResources().getDimension(R.dimen.x30);
        textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
    }

    public void setData(CharSequence text, int positionType, int statusType) {
        Log.d("setParameter", "s=" + text + " ,positionType=" + positionType + " ,statusType=" + statusType);
        this.text = text;
        this.positionType = positionType;
        this.statusType = statusType;
        //内容改变了 需要重新布局View
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDot(canvas);
        drawConnector(canvas);
        drawText(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no text, the default View measurement applies.
        if (TextUtils.isEmpty(text)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The height is computed for the resolved width, x600 unless the parent sets another.
            // A layout 90 px tall with textTop 18 measures 126.
            final int measureWidth = (int) getResources().getDimension(R.dimen.x600);
            int width = resolveSize(measureWidth, widthMeasureSpec);
            StaticLayout layout = buildLayout(width);
            int measureHeight = (int) (layout.getHeight() + textTop * 2);
            int height = resolveSize(measureHeight, heightMeasureSpec);
            setMeasuredDimension(width, height);
        }
    }
}
