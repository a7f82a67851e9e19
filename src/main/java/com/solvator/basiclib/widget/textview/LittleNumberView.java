/*
 * Animates a text label counting up from 0 to a set value. setValue stores the target, and start()
 * runs an eased animator. On each frame the fraction from 0 to 1 goes to the formatter as value
 * times fraction, and to the progress listener. The animator is created on the first start,
 * restarted on later calls, and cancelled when the view leaves its window.
 */
package com.solvator.basiclib.widget.textview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Description 小额数量滚动
 */

public class LittleNumberView extends PriceTextView {

    private double value = 0;//总数量


    //控制动画进度的ValueAnimator
    private ValueAnimator mValueAnimator;

    //动画时长
    private int duration = 300;


    /**
     * 数值格式化
     */
    private IValueFormatter mValueFormatter = null;

    /**
     * 进度监听器
     */
    private OnProgressChangeListener mOnProgressChangeListener;

    public LittleNumberView(Context context) {
        this(context, null);
    }

    public LittleNumberView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LittleNumberView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public double getValue() {
        return value;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setDuration(int duration) {
        // Durations below 300 ms are raised to 300, so a request for 100 ms gives 300.
        if (duration < 300) {
            duration = 300;
        }
        this.duration = duration;
    }

    /**
     * 数值格式化
     */
    public void setIValueFormatter(IValueFormatter formater) {
        mValueFormatter = formater;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener onProgressChangeListener) {
        this.mOnProgressChangeListener = onProgressChangeListener;
    }


    /**
     * 设置数量
     */
    public void setValue(double value) {
        // Only stored; nothing is displayed until start() runs.
        this.value = value;
    }

    /**
     * 开始动画
     */
    public void start() {
        if (mValueAnimator != null) {
            // An animator that is already running is cancelled and then restarted from 0 with the
            // same listeners.
            mValueAnimator.cancel();
        } else {
            mValueAnimator = ValueAnimator.ofInt(0, 1);
            // The duration is read only when the animator is first created, so setDuration after
            // the first start() has no effect.
            mValueAnimator.setDuration(duration);
            mValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    // The animator runs from 0 to 1 as ints, but the fraction gives a smooth
                    // float. Example: target 50 at fraction 0.4 sends 20.0 and 0.4 to the
                    // formatter.
                    float value = animator.getAnimatedFraction();
                    // Without a formatter the text never changes during the animation.
                    if (mValueFormatter != null) {
                        setText(mValueFormatter.getFormattedValue(LittleNumberView.this.value * value, value));
                    }
                    //如果设置了进度变化回调就callback
                    if (mOnProgressChangeListener != null) {
                        mOnProgressChangeListener.onProgressChange(LittleNumberView.this, value);
                    }
                }
            });
        }
        mValueAnimator.start();
    }

    /**
     * 进度监听器，将当前动画进度(取值范围0~1)交给用户处理
     */
    public interface OnProgressChangeListener {
        void onProgressChange(LittleNumberView chartView, float progress);
    }


    /**
     * 数值格式化器
     */
    public interface IValueFormatter {
        CharSequence getFormattedValue(double value, float progress);
    }
}
