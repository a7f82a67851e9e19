/*
 * Draws a looping wave animation masked by a background bitmap. Each frame fills two phase-shifted
 * sine waves rising from the bottom. It then composites the bitmap with DST_ATOP inside an
 * offscreen layer, so the waves appear only where the bitmap has pixels and the bitmap shows above
 * the wave line. Colours and the bitmap resource come from XML attributes in the constructor.
 * onMeasure sizes the view to the bitmap and derives amplitude, frequency, fill height and the
 * draw rectangles, so it must run before the first draw. onDraw advances phase and fill height and
 * reposts itself every 60 ms while animating is set; onVisibilityChanged toggles that flag, and
 * attach and detach decode and recycle the bitmap.
 */
package com.solvator.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.widget.R;

/**
 * 波浪加载View
 */

public class LoadingView extends View {

    //宽度内的波纹周期数
    private float waveCount = 0.5f;
    //波纹的角频率
    private float waveFrequency;
    //波纹的相位
    private float phase = 0;
    //波纹的高度
    private float amplitude = 0;
    //波纹的基准线
    private float baseLine;
    //波纹的动画效果开关
    private boolean animating = true;
    private Paint paint;
    //这是要遮罩上去的图
    private Bitmap bgBitmap;
    //Xfermode
    private Xfermode xfermode;
    /**
     * Height of the wave fill above the bottom edge in pixels; it starts at one eighth of the view
     * height, grows 4 per frame and drops back once it reaches the full height.
     */
    private float scrollY;
    private int currentX;
    private Path wavePath;
    private int secondWaveColor = Color.parseColor("#ff8400");
    private int waveColor = Color.parseColor("#FF6200");
    private int bgResId = R.drawable.loading;

    /** 源图片矩形 */
    private Rect srcRect;
    /** 目标图片矩形 */
    private Rect dstRect;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
    }

    private void drawWaves(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(secondWaveColor);
        // The second wave is offset by π so its crests fall where the first wave's troughs are,
        // and it is drawn on top in waveColor.
        Path wave1 = createWavePath(0);
        canvas.drawPath(wave1, paint);
        paint.setColor(waveColor);
        Path wave2 = createWavePath((float) Math.PI);
        canvas.drawPath(wave2, paint);
    }

    /**
     * 创建波纹路径
     * @param offsetPhase 相位偏移
     */
    @NonNull
    private Path createWavePath(float offsetPhase) {
        if (wavePath == null) {
            wavePath = new Path();
        } else {
            wavePath.reset();
        }

        //一条浪头点的基准线
        wavePath.moveTo(0, getHeight());
        // The baseline sits scrollY above the bottom. The path runs from the bottom-left corner up
        // to it, along the sine, then down to the bottom-right corner, so close() fills everything
        // below the curve.
        baseLine = getHeight() - scrollY;
        wavePath.lineTo(0, baseLine);

        //逐点计算正弦曲线
        for (currentX = 0; currentX < getWidth(); currentX++) {
            // Example: width 200 and waveCount 0.5 give waveFrequency π/200, so x from 0 to 199
            // covers half a period; y moves up to amplitude either side of baseLine, and screen y
            // grows downward.
            float y = (float) (amplitude * Math.sin(currentX * waveFrequency + phase + offsetPhase) + baseLine);
            wavePath.lineTo(currentX, y);
        }
        wavePath.lineTo(getWidth(), getHeight());
        wavePath.close();
        return wavePath;
    }

    private void initAttributes(AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.LoadingView, defStyleAttr, 0);

            waveColor = typedArray.getColor(R.styleable.LoadingView_wave_color, Color.parseColor("#FF6200"));
            secondWaveColor = typedArray.getColor(R.styleable.LoadingView_second_wave_color, Color.parseColor("#ff8400"));
            bgResId = typedArray.getResourceId(R.styleable.LoadingView_bg_img, R.drawable.loading);

            typedArray.recycle();
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        bgBitmap = BitmapFactory.decodeResource(getResources(), bgResId);

        //定义绘制变量
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(waveColor);
        paint.setStyle(Paint.Style.STROKE);

        // DST_ATOP keeps the result inside the bitmap's alpha, showing wave colour where waves
        // were already drawn and bitmap colour elsewhere.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
    }

    private void resetScrollY() {
        // Integer division before widening to float: a height of 100 gives 12, not 12.5.
        scrollY = getHeight() / 8;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (bgBitmap == null || bgBitmap.isRecycled()) {
            bgBitmap = BitmapFactory.decodeResource(getResources(), bgResId);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (bgBitmap != null) {
            bgBitmap.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bgBitmap == null || bgBitmap.isRecycled()) {
            return;
        }

        // The offscreen layer makes the xfermode blend the bitmap only against the waves, not
        // against what the parent already drew; restoreToCount merges the layer back.
        int saveCount = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);

        //draw the background here
        drawWaves(canvas);

        //the waves are the destination image
        paint.setXfermode(xfermode);

        //here we are drawing the "after"
        canvas.drawBitmap(bgBitmap, srcRect, dstRect, paint);
        // Cleared so that drawWaves on the next frame paints normally.
        paint.setXfermode(null);

        //back to the normal state
        canvas.restoreToCount(saveCount);

        //keep waving
        float waveSpeed = 0.5f;
        phase -= waveSpeed;
        // Phase decreases 0.5 per frame and resets once its magnitude reaches width × waveCount; a
        // 200 px wide view wraps after 200 frames.
        if (-phase >= getWidth() * waveCount) {
            phase = 0;
        }

        float scrollSpeed = 4;
        scrollY += scrollSpeed;
        // Once the fill reaches the top, it restarts at one eighth of the height, which loops the
        // rise.
        if (scrollY >= getHeight()) {
            resetScrollY();
        }

        if (animating) {
            // Redraws roughly every 60 ms; the chain stops when animating is false, and
            // onVisibilityChanged restarts it.
            postInvalidateDelayed(60);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view takes the bitmap's pixel size unless the measure spec overrides it, so bgBitmap
        // must already be decoded here.
        int w = bgBitmap.getWidth();
        int h = bgBitmap.getHeight();

        int width = resolveSize(w, widthMeasureSpec);
        int height = resolveSize(h, heightMeasureSpec);

        setMeasuredDimension(width, height);
        //measure the wave height
        amplitude = getMeasuredHeight() / 12;
        waveFrequency = (float) (2 * waveCount * Math.PI / getMeasuredWidth());
        resetScrollY();

        srcRect = new Rect(0, 0, w, h);
        // The whole bitmap is scaled to fill the view.
        dstRect = new Rect(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Restarting only when animating was false avoids posting a second redraw chain next to
        // one still running.
        if (visibility == VISIBLE) {
            if (!animating) {
                animating = true;
                postInvalidateDelayed(60);
            }
        } else {
            animating = false;
        }
    }
}
