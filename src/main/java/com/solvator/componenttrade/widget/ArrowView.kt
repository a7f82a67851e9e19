/*
 * Draws two round-capped strokes from the top-left and top-right padding corners to a shared
 * midpoint whose y is currentY. With currentY at endY the strokes form a downward chevron, and at
 * paddingTop they form a flat line. animate(isArrow) moves currentY between these two ends over
 * 100 ms and invalidates on each frame, while onDraw treats the view as an arrow until the first
 * animation frame has run.
 */
package com.solvator.componenttrade.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componenttrade.R

class ArrowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Y of the shared midpoint of the two strokes, in view pixels.
     */
    private var currentY: Float = 0F

    /**
     * Stays false until the first animation frame; onDraw relies on it to pin currentY to endY so
     * the view first appears as an arrow.
     */
    private var currentYSet = false

    /**
     * Bottom of the content area; set once from the first non-zero height and not changed by later
     * size changes.
     */
    private var endY: Float = 0F

    /**
     * Non-null while an animation runs; onAnimationEnd sets it back to null.
     */
    private var animator: ValueAnimator? = null

    private val paint = Paint()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (endY == 0F) {
            if (h != 0)
                endY = h.toFloat() - paddingBottom
        }
    }

    init {
        paint.color = ResUtils.getColor(R.color.color_dcdcdc)
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = 10f
        paint.style = Paint.Style.STROKE
    }

    fun animate(isArrow: Boolean) {
        // While an animation runs, a request to flatten is dropped, but a request to show the
        // arrow cancels it and restarts from the current y.
        if (animator != null && !isArrow) return
        if (animator != null) {
            animator?.cancel()
        }

        // 箭头时中点移到 endY，否则回到 paddingTop 成为直线
        animator = when {
            // Starting from currentY lets a new animation continue from wherever the last one
            // stopped; toInt truncates, so a currentY of 37.6 starts the animation at 37.
            isArrow -> ObjectAnimator.ofInt(currentY.toInt(), endY.toInt())
            !isArrow -> ObjectAnimator.ofInt(currentY.toInt(), paddingTop)
            else -> null
        }?.apply {
            addUpdateListener {
                // ofInt yields Int values, which are turned into Float for drawing.
                currentY = it.animatedValue as Int * 1f
                currentYSet = true
                invalidate()
            }
        }

        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                // Clearing the field lets the next flatten request get past the guard at the top
                // of animate.
                animator = null
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {

            }
        })
        // Duration is in milliseconds.
        animator?.duration = 100
        animator?.start()
    }

    /**
     * Both strokes meet at the horizontal middle of the padded content: with width 100 and left
     * and right padding of 10, that is 10 + 80 / 2 = 50.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Until an animation has set currentY, the draw shows the arrow.
        if (!currentYSet) {
            currentY = endY
        }
        //左起点开始(左上)   结束点水平居中(左下)
        canvas?.drawLine(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            paddingLeft + (width - paddingLeft - paddingRight) / 2F,
            currentY,
            paint
        )

        //结束点水平居中(中间底部) 到 右端(右上)
        canvas?.drawLine(
            paddingLeft + (width - paddingLeft - paddingRight) / 2F,
            currentY,
            width - paddingRight.toFloat(),
            paddingTop.toFloat(),
            paint
        )
    }
}
