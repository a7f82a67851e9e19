/*
 * Plots trade prices as vertical ticks across the width. setData finds the lowest and highest
 * price across both lists, maps each price linearly into 0..measuredWidth, stores the x values in
 * saleDots and buyDots, and redraws. onDraw chooses one of three layouts. With no dots it draws 25
 * grey scale ticks. When every price is equal it draws one coloured line and a single label.
 * Otherwise it draws both tick sets with price labels for the minimum, maximum and latest price.
 * Each draw step sets linePaint's colour, width and style itself, because the same paint is shared
 * and left altered by the previous step. Positions use measuredWidth at the moment setData runs
 * and are not recomputed later.
 */
package com.solvator.componenttrade.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componenttrade.R

/**
 * 功能:成交分布
 */
class PriceDistributionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Shared by the scale, both marker sets and the single-side line.
     */
    private val linePaint = Paint()
    private val textPaint = Paint()

    /**
     * sale 和 buy 两边价格对应的横坐标
     */
    private val saleDots = ArrayList<Double>()
    /**
     * x positions in pixels, not prices.
     */
    private val buyDots = ArrayList<Double>()

    /**
     * Decimal places passed to DoubleUtil.formatDecimal for every price label.
     */
    private var digits = 2
    /**
     * Price range from the last setData; it maps prices to x and feeds the end labels.
     */
    private var maxPrice = 0.0
    private var minPrice = 0.0
    /**
     * Latest trade price, taken from setData's priceMaxCount.
     */
    private var currentPrice = 0.0

    init {

        // Grey text at size x24 for all three price labels.
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL_AND_STROKE
        textPaint.color = ResUtils.getColor(R.color.color_999999)
        textPaint.textSize = ResUtils.getDimension2(R.dimen.x24)

        // Starting values only; every draw step overwrites them.
        linePaint.apply {
            color = ResUtils.getColor(R.color.color_dcdcdc)
            strokeCap = Paint.Cap.SQUARE
            strokeWidth = ResUtils.getDimension2(R.dimen.x1)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    /**
     * 绘制最新成交价格标签,价格是浮空在线条上的
     */
    private fun drawCurrentPriceLabel(canvas: Canvas?) {
        // 价格相等就没必要绘制
        if (currentPrice != minPrice && currentPrice != maxPrice) {
            // 当前价格的横坐标位置
            val distance = (currentPrice - minPrice) / ((maxPrice - minPrice) / measuredWidth)
            // 需要在最大值价格和最小值价格,offsetLeft,offsetRight三个值之间可以相互过滤,不能相互覆盖
            val offsetLeft = textPaint.measureText(DoubleUtil.formatDecimal(minPrice, digits))
            // Label widths are measured in the same format they are drawn in, so the collision
            // checks match the drawn text.
            val offsetRight = textPaint.measureText(DoubleUtil.formatDecimal(maxPrice, digits))
            val offsetCenter = textPaint.measureText(DoubleUtil.formatDecimal(currentPrice, digits))
            // With CENTER alignment, the x passed to drawText is the label's midpoint.
            textPaint.textAlign = Paint.Align.CENTER
            when {
                // Left collision: with offsetLeft 60 and offsetCenter 60, a label that would
                // overlap the min label is centred at 120 instead, so it spans 90 to 150.
                distance - offsetCenter / 2 < offsetLeft -> // 需要设置字体,所以设置了一个 offsetLeft的的距离
                    canvas?.drawText(DoubleUtil.formatDecimal(currentPrice, digits), offsetLeft + offsetCenter, height - 10f, textPaint)
                // Mirror case: a label that would overlap the max label at the right edge is
                // pulled left by the max label's width plus its own width.
                distance + offsetCenter / 2 > measuredWidth - offsetRight ->
                    canvas?.drawText(DoubleUtil.formatDecimal(currentPrice, digits), measuredWidth - offsetRight - offsetCenter, height - 10f, textPaint)
                else ->
                    canvas?.drawText(DoubleUtil.formatDecimal(currentPrice, digits), distance.toFloat(), height - 10f, textPaint)
            }
        }
    }

    /**
     * 绘制买的部分
     */
    private fun drawBuyMarkers(canvas: Canvas?) {
        // Green ticks of width x1, each running from y68 up to the top.
        linePaint.apply {
            // 颜色
            color = ResUtils.getColor(R.color.color_00b876)
            // 设置画笔的粗细
            strokeWidth = ResUtils.getDimension2(R.dimen.x1)
            // 设置空心
            style = Paint.Style.STROKE
        }

        // 绘画每一条小线条
        buyDots.forEach {
            canvas?.drawLine(it.toFloat(), ResUtils.getDimension2(R.dimen.y68), it.toFloat(), 0f, linePaint)
        }
    }

    /**
     * Used when every price is the same. A range of zero width has no position to map to, so one
     * line is drawn at x = 0. It is red if sales outnumber buys, otherwise green, so ties go to
     * buy.
     */
    private fun drawSingleSideLine(canvas: Canvas?) {
        // 选择颜色
        if (saleDots.size > buyDots.size) {
            linePaint.color = ResUtils.getColor(R.color.color_f56262)
        } else {
            linePaint.color = ResUtils.getColor(R.color.color_00b876)
        }
        linePaint.strokeWidth = ResUtils.getDimension2(R.dimen.x1)
        linePaint.style = Paint.Style.STROKE
        canvas?.drawLine(0f, ResUtils.getDimension2(R.dimen.y68), 0f, 0f, linePaint)
    }

    /**
     * 绘制初始的刻度
     */
    private fun drawScale(canvas: Canvas?) {
        // Grey x2 ticks for the empty state.
        linePaint.apply {
            color = ResUtils.getColor(R.color.color_dcdcdc)
            strokeWidth = ResUtils.getDimension2(R.dimen.x2)
            style = Paint.Style.FILL
        }

        (0..24).forEach {
            // 刻度均等分
            val step = it / (25.0 / measuredWidth)
            // it / (25.0 / w) equals it * w / 25; with width 500 the ticks fall at 0, 20, and so
            // on up to 480, with none at the right edge.
            canvas?.drawLine(step.toFloat(), ResUtils.getDimension2(R.dimen.y68), step.toFloat(), 0f, linePaint)
        }
    }

    /**
     * 绘制卖的部分
     */
    private fun drawSaleMarkers(canvas: Canvas?) {
        // Red x1 ticks; they must set STROKE again since drawScale may have left FILL.
        linePaint.color = ResUtils.getColor(R.color.color_f56262)
        linePaint.strokeWidth = ResUtils.getDimension2(R.dimen.x1)
        linePaint.style = Paint.Style.STROKE
        saleDots.forEach {
            canvas?.drawLine(it.toFloat(), ResUtils.getDimension2(R.dimen.y68), it.toFloat(), 0f, linePaint)
        }
    }

    /**
     * 清除
     */
    fun clearData() {
        // Only the dots are cleared, so onDraw falls back to the scale; prices and digits keep
        // their old values.
        saleDots.clear()
        buyDots.clear()
        invalidate()
    }

    /**
     * 设置买卖价格数据
     */
    fun setData(saleList: ArrayList<Double>, buyList: ArrayList<Double>, priceMaxCount: Double, digits: Int) {
        // currentPrice and digits are updated even when both lists turn out empty.
        this.currentPrice = priceMaxCount
        this.digits = digits
        val priceList = ArrayList<Double>().apply {
            addAll(saleList)
            addAll(buyList)
            // Sorting the merged list puts the minimum first and the maximum last.
            sort()
        }
        if (priceList.isEmpty()) {
            clearData()
            return
        }
        // Min and max cover both sides, so sale and buy ticks share one axis.
        minPrice = priceList[0]
        maxPrice = priceList[priceList.size - 1]
        saleDots.clear()
        buyDots.clear()
        if (saleList.isNotEmpty()) {
            saleList.forEach {
                // Linear mapping: with min 10, max 20 and width 400, a price of 12.5 gives 2.5 /
                // (10 / 400) = 100 px.
                val distance = (it - minPrice) / ((maxPrice - minPrice) / measuredWidth)
                saleDots.add(distance)
            }
        }
        if (buyList.isNotEmpty()) {
            buyList.forEach {
                val distance = (it - minPrice) / ((maxPrice - minPrice) / measuredWidth)
                buyDots.add(distance)
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The scale shows only when both sides have no dots.
        if (saleDots.isEmpty() && buyDots.isEmpty()) {
            // 初始刻度
            drawScale(canvas)
            return
        }
        // 单边的时候
        if (maxPrice == minPrice) {
            drawSingleSideLine(canvas)
            textPaint.textAlign = Paint.Align.LEFT
            // 显示价格的浮空位置
            canvas?.drawText(DoubleUtil.formatDecimal(minPrice, digits), 0f, height - 10f, textPaint)
        } else {
            // The side with more ticks is drawn first so the smaller side stays visible on top; on
            // a tie, sale is drawn on top.
            if (saleDots.size > buyDots.size) {
                // 绘制卖的部分
                drawSaleMarkers(canvas)
                // 绘制买的部分
                drawBuyMarkers(canvas)
            } else {
                // 绘制买的部分
                drawBuyMarkers(canvas)
                // 绘制卖的部分
                drawSaleMarkers(canvas)
            }

            // 左侧价格标签
            textPaint.textAlign = Paint.Align.LEFT
            // Labels share a baseline 10 px above the bottom; the min label is left-aligned at 0
            // and the max label right-aligned at the width.
            canvas?.drawText(DoubleUtil.formatDecimal(minPrice, digits), 0f, height - 10f, textPaint)

            // 右侧价格标签
            textPaint.textAlign = Paint.Align.RIGHT
            canvas?.drawText(DoubleUtil.formatDecimal(maxPrice, digits), width.toFloat(), height - 10f, textPaint)

            // 最新成交价格标签
            drawCurrentPriceLabel(canvas)
        }
    }
}
