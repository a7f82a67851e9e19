/*
 * Draws a half-circle gauge in the top half of an oval that is twice the view's height. A grey or
 * buy-coloured track, a sale arc and a white pointer line are drawn from the bottom centre.
 * updateRatios stores the ratios, switches both paints to their trade colours and redraws, and
 * reset restores 0.5 and grey. onDraw paints the track, then the sale arc over its left part, then
 * the pointer on top. The buy share shows as whatever part of the track the sale arc leaves
 * uncovered.
 */
package com.solvator.componenttrade.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componenttrade.R

/**
 * 功能:仓位控件
 */
class PositionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Sweep of the whole gauge in degrees; the sale arc sweeps ARC_ANGLE * saleRatio, so 0.3
         * gives 54 degrees.
         */
        private const val ARC_ANGLE = 180
    }

    /**
     * buyPaint strokes the full track and salePaint the sale arc; both stay grey until
     * updateRatios recolours them.
     */
    private val buyPaint = Paint()
    private val salePaint = Paint()
    private var buyRatio = 0.5f
    private var saleRatio = 0.5f

    init {
        salePaint.apply {
            // 线条颜色
            color = Color.parseColor("#dcdcdc")
            // 设置线条始末点的绘制风格。
            strokeCap = Paint.Cap.SQUARE
            // 画线宽度
            strokeWidth = ResUtils.getDimension2(R.dimen.x12)
            // 画笔风格是描边模式
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
        buyPaint.apply {
            color = Color.parseColor("#dcdcdc")
            strokeCap = Paint.Cap.SQUARE
            strokeWidth = ResUtils.getDimension2(R.dimen.x12)
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    }

    /**
     * 绘制轨道的底
     */
    private fun drawTrack(canvas: Canvas?) {
        // Inset by half the stroke so the stroke stays inside the view; with height doubled the
        // oval's centre lies on the bottom edge, so the arc from 180 degrees over the top shows
        // only the upper half.
        val oval = RectF(
            salePaint.strokeWidth / 2,
            salePaint.strokeWidth / 2,
            width - salePaint.strokeWidth / 2,
            height * 2 - salePaint.strokeWidth / 2)
        // 画的是圆弧
        canvas?.drawArc(oval, 180f, ARC_ANGLE.toFloat(), false, buyPaint)
    }

    /**
     * 绘制指针
     */
    private fun drawPointer(canvas: Canvas?) {
        // A fresh Paint is built on every draw.
        val pointerPaint = Paint()
        pointerPaint.color = Color.WHITE
        pointerPaint.strokeWidth = ResUtils.getDimension2(R.dimen.x12)
        pointerPaint.strokeCap = Paint.Cap.SQUARE
        pointerPaint.style = Paint.Style.STROKE

        // Outside 0.01..0.99 no pointer is drawn at all.
        if (saleRatio in 0.01..0.99) {
            // position is where a line from the bottom centre, at saleRatio * 180 degrees from the
            // left horizontal, crosses the top edge; with width 200, height 100 and ratio 0.25 the
            // angle is 45 degrees, so x = 100 - 100 / 1 = 0.
            val position = if (saleRatio < 0.5f) {
                // 根据比例算出底部线段和可点延长线的焦点x的坐标
                width / 2 - height / Math.tan(Math.toRadians(saleRatio * 180.0))
            } else if (saleRatio == 0.5f) {
                // Exactly 0.5 is a vertical line, and it avoids tan(90 degrees).
                width / 2
            } else {
                // Mirror of the left case, measuring the angle from the right horizontal.
                width / 2 + height / Math.tan(Math.toRadians(180.0 - saleRatio * 180.0))
            }
            // Small ratios can put the top end outside the view, where the canvas clips it.
            canvas?.drawLine((width / 2).toFloat(), height.toFloat(), position.toFloat(), 0f, pointerPaint)
        }
    }

    /**
     * 绘制卖的部分的圆弧
     */
    private fun drawSaleArc(canvas: Canvas?) {
        val oval = RectF(
            salePaint.strokeWidth / 2,
            salePaint.strokeWidth / 2,
            width - salePaint.strokeWidth / 2,
            height * 2 - salePaint.strokeWidth / 2)
        // Sweeps clockwise from the left end, so the sale share is the left part of the gauge.
        canvas?.drawArc(oval, 180f, ARC_ANGLE * saleRatio, false, salePaint)
    }

    /**
     * 复原,把卖和买部分都恢复原值
     */
    fun reset() {
        // The ratios go back to 0.5, so the pointer is vertical again.
        buyRatio = 0.5f
        saleRatio = 0.5f
        salePaint.color = Color.parseColor("#dcdcdc")
        buyPaint.color = Color.parseColor("#dcdcdc")
        this.invalidate()
    }


    /**
     *  更新所占比例
     *  @param sale 卖的比例
     *  @param buy 买的比例
     */
    fun updateRatios(sale: Float, buy: Float) {
        // Values are stored unchecked; nothing forces sale + buy to equal 1.
        this.saleRatio = sale
        this.buyRatio = buy
        salePaint.color = ResUtils.getColor(R.color.color_f56262)
        buyPaint.color = ResUtils.getColor(R.color.color_00b876)
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The track must come first so the sale arc covers it.
        drawTrack(canvas)
        // 卖的部分人为左侧的圆弧
        drawSaleArc(canvas)

        // Drawn last so the pointer stays above both arcs.
        drawPointer(canvas)
    }
}
