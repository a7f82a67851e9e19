/*
 * Draws a light-grey chevron as two rounded strokes that meet below the horizontal centre, and
 * animates how deep that meeting point sits. onSizeChanged fixes the full depth once. onDraw reads
 * currentHeight. startArrowAnimation moves currentHeight toward either the full depth (a "V") or
 * paddingTop (a flat line) over 100 ms, redrawing on each frame.
 */
package com.solvator.basiclib.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class ArrowView : View {

    private val paint = Paint()

    /**
     * Full chevron depth in pixels. It stays 0 until the first non-zero layout height arrives in
     * onSizeChanged.
     */
    private var arrowHeight = 0f

    private var currentHeight = 0f

    /**
     * Becomes true on the first animation frame. From then on onDraw keeps the animated height
     * instead of resetting it to full depth.
     */
    private var currentHeightSet = false

    /**
     * Non-null only while an animation is running, because onAnimationEnd clears it.
     * startArrowAnimation relies on this to tell whether one is in progress.
     */
    private var valueAnimator: ValueAnimator? = null


    constructor(context: Context):this(context, null)

    constructor(context: Context,attrs: AttributeSet?):this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        paint.run {
            color = Color.parseColor("#dcdcdc")
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 10f
            style = Paint.Style.STROKE
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Until a height has been set it is replaced by full depth, so the first draw shows
        // the chevron.
        if (!currentHeightSet) {
            currentHeight = arrowHeight
        }

        // The tip's x is the centre of the padded width. For example, width 100 with 10 px padding
        // on each side gives (100-10-10)/2+10 = 50.
        canvas?.drawLine(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            ((width - paddingLeft - paddingRight).toFloat() / 2 + paddingLeft),
            currentHeight,
            paint
        )
        canvas?.drawLine(
            ((width - paddingLeft - paddingRight).toFloat() / 2 + paddingLeft),
            currentHeight,
            width.toFloat() - paddingRight,
            paddingTop.toFloat(),
            paint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // With h = 60 and paddingBottom = 10 the depth becomes 50. Later size changes never alter
        // it.
        if (arrowHeight == 0f && h != 0) {
            arrowHeight = (h - paddingBottom).toFloat()
        }
    }

    fun startArrowAnimation(isArrow: Boolean) {

        // A flatten request is ignored while any animation runs, so it never interrupts one. An
        // arrow request always restarts.
        if (valueAnimator != null && !isArrow) return

        // The old animator is cancelled before the field is reassigned. This way its end listener,
        // which nulls the field, cannot clear the new animator.
        valueAnimator?.cancel()

        valueAnimator = when {
            isArrow -> {
                ObjectAnimator.ofInt(currentHeight.toInt(), arrowHeight.toInt())
            }
            !isArrow -> {
                ObjectAnimator.ofInt(currentHeight.toInt(), paddingTop)
            }
            else -> null
        }

        valueAnimator?.addUpdateListener {
            currentHeight = (it.animatedValue as Int).toFloat()
            currentHeightSet = true
            invalidate()
        }

        valueAnimator?.addListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                valueAnimator = null
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }
        })

        valueAnimator?.duration = 100
        valueAnimator?.start()

    }
}
