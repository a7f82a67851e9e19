/*
 * Draws a single horizontal bar whose width is proportional to the sum of two scores relative to a
 * third, capped at 100dp. The bar is split into a background part and a highlighted part at the
 * first score's share. setData stores the scores and requests a new layout. onMeasure derives the
 * bar positions, and onDraw paints them.
 */
package com.solvator.componentfollowtraders.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentfollowtraders.viewModel.ScoreItemInfo
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * 用户综合评分视图
 */
class ScoreView : View {
    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Cap for the bar's full-scale width. It is lowered in onMeasure if the parent gives less
        // room.
        maxWidth = UIUtil.dip2px(context, 100.0).toFloat()
        bgPaint.color = ResUtils.getColor(R.color.color_576780)
        bgPaint.style = Paint.Style.FILL
        fgPaint.color = ResUtils.getColor(R.color.color_ff7241)
        fgPaint.style = Paint.Style.FILL

    }

    private val bgPaint: Paint = Paint()
    private val fgPaint: Paint = Paint()

    private var barHeight: Float = ResUtils.getDimension2(R.dimen.y20)

    private var startX: Float = 0f  //bar结束位置
    private var barStartX: Float = 0f
    private var barEndX: Float = 0f

    private var maxWidth: Float = 0f //最大值
    private var valueA: Float = 0f //第一个值
    private var valueB: Float = 0f //第二个值
    private var valueC: Float = 0f //第三个值


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // startX stays 0 when the inputs are missing or zero, and then nothing is drawn.
        if (startX > 0f) {
            // The highlight runs from barStartX to the right edge. The background fills the part
            // to its left.
            val fgRectF = RectF(barStartX, 0f, measuredWidth.toFloat(), barHeight)
            canvas.drawRect(fgRectF, fgPaint)

            val bgRectF = RectF(0f, 0f, fgRectF.left, barHeight)
            canvas.drawRect(bgRectF, bgPaint)

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (maxWidth > measuredWidth) {
            maxWidth = measuredWidth.toFloat()
        }
        // Guards the divisions below against a zero total or a zero scale, and resets all
        // positions.
        if (valueA + valueB <= 0 || valueC <= 0 || maxWidth <= 0) {
            startX = 0f
            barStartX = 0f
            barEndX = 0f
            return
        }

        // Example: A=2, B=3, C=10, maxWidth=300 gives startX=150, barStartX=60 and barEndX=90. The
        // view becomes 150 wide, with the background drawn over 0..60 and the highlight over
        // 60..150.
        startX = (valueA + valueB) * 1.0f / valueC * maxWidth  //最大值

        barStartX = valueA * 1.0f / (valueA + valueB) * startX //A的占比位置（也就是B和C的结束之后）
        barEndX = 1.0f * valueB / (valueA + valueB) * startX //B的占比位置（也就是C的结束之后

        if (startX > 0f) {
            setMeasuredDimension(startX.toInt(), barHeight.toInt())
        }
    }

    /**
     * Maps secondScore to A, firstScore to B and fourthScore to C. requestLayout is needed because
     * the view's width depends on these values.
     */
    fun setData(info: ScoreItemInfo) {
        valueA = info.secondScore.toFloat()
        valueB = info.firstScore.toFloat()
        valueC = info.fourthScore.toFloat()
        requestLayout()
        invalidate()
    }

}
