/*
 * Pager navigator for MagicIndicator that draws a centred row of equal dots, with the one at
 * currentIndex in circleColor and the rest in normalColor. onPageSelected moves the selection.
 * onMeasure, onDraw and onTouchEvent share one content-width formula, and onTouchEvent maps a tap
 * back to a dot index for the optional listener.
 */
package com.solvator.basiclib.widget.indicator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import kotlin.math.abs
import kotlin.math.max

/**
 * 圆点指示器：未选中的点用 normalColor 填充，选中的点用 circleColor 填充
 */
@SuppressLint("ViewConstructor")
class CircleNavigator(context: Context) : View(context), IPagerNavigator {

    /** 圆点数量 */
    var circleCount: Int = 0
        set(value) {
            field = value
            // Keeps the selection in range when the count shrinks. The setter does not remeasure,
            // so callers follow it with notifyDataSetChanged.
            if (currentIndex >= value) {
                currentIndex = 0
            }
        }

    /** 选中圆点的颜色 */
    var circleColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private var normalColor: Int = 0
    /**
     * Truncated to whole pixels: 3dp at density 2.75 gives 8.25, stored as 8.
     */
    private var radius: Int = (3 * context.resources.displayMetrics.density).toInt()
    private var circleSpacing: Int = (8 * context.resources.displayMetrics.density).toInt()
    private var currentIndex = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private var circleClickListener: ((Int) -> Unit)? = null
    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun setNormalColor(normalColor: Int) {
        this.normalColor = normalColor
        invalidate()
    }

    fun setRadius(radius: Int) {
        this.radius = radius
        requestLayout()
        invalidate()
    }

    fun setCircleSpacing(circleSpacing: Int) {
        this.circleSpacing = circleSpacing
        requestLayout()
        invalidate()
    }

    fun setCircleClickListener(listener: ((Int) -> Unit)?) {
        circleClickListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Three dots of radius 9 with spacing 24 and no padding need 3*18 + 2*24 = 102 px; with no
        // dots the width is 0.
        val width = if (circleCount <= 0) 0
        else circleCount * radius * 2 + (circleCount - 1) * circleSpacing + paddingLeft + paddingRight
        val height = radius * 2 + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (circleCount <= 0) {
            return
        }
        val contentWidth = circleCount * radius * 2 + (circleCount - 1) * circleSpacing
        // The left edge is the centring offset, but never inside the left padding. In a 200 px
        // view the 102 px row starts at 49, so the dot centres fall at 58, 100 and 142.
        val startX = max(paddingLeft, (width - contentWidth) / 2) + radius
        val centerY = height / 2f
        for (i in 0 until circleCount) {
            paint.color = if (i == currentIndex) circleColor else normalColor
            canvas.drawCircle((startX + i * (radius * 2 + circleSpacing)).toFloat(), centerY, radius.toFloat(), paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a listener, touches fall through to the default View handling.
        val listener = circleClickListener ?: return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // Consuming DOWN is what lets this view receive the matching UP.
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Moves beyond the touch slop count as drags and select nothing.
                if (abs(event.x - downX) <= touchSlop && abs(event.y - downY) <= touchSlop) {
                    val contentWidth = circleCount * radius * 2 + (circleCount - 1) * circleSpacing
                    val startX = max(paddingLeft, (width - contentWidth) / 2)
                    val step = radius * 2 + circleSpacing
                    for (i in 0 until circleCount) {
                        // Each dot owns a slot one step wide, widened by half the spacing on both
                        // sides. With the numbers above, the slots span 37 to 79, 79 to 121 and
                        // 121 to 163, so x = 90 picks index 1.
                        val left = startX + i * step - circleSpacing / 2f
                        if (event.x >= left && event.x < left + step) {
                            listener.invoke(i)
                            break
                        }
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Intermediate scroll offsets are ignored; the highlight jumps only on onPageSelected.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        currentIndex = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onAttachToMagicIndicator() {
    }

    override fun onDetachFromMagicIndicator() {
    }

    /**
     * Remeasures so a new circleCount changes the width, then redraws the dots.
     */
    override fun notifyDataSetChanged() {
        requestLayout()
        invalidate()
    }
}
