/*
 * Draws a five-column daily profit chart: each column has a tinted band above and below a zero
 * line, a bar for each day scaled against the largest absolute profit, a formatted amount above
 * the bar and a date along the bottom. setData or clearData replaces the list and calls
 * invalidate. onDraw then recomputes the column width and text height, draws the bands, and draws
 * either the bars or placeholders. Bars rise from the zero line for non-negative profit and hang
 * below it for negative profit. The paints are shared by both draw methods and reconfigured
 * between uses, so each step sets the properties it relies on before drawing.
 */
package com.solvator.componenttrade.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.ArithUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.DailyProfitModel
import kotlin.math.abs

/**
 * Desc: 每日盈亏View
 */
class DailyProfitView : View {

    /**
     * Pixel height of the "-/-" bounds, refreshed in every onDraw; every vertical position (zero
     * line, bands, baseline) is offset from the bottom by this plus y10, which leaves room for the
     * date row.
     */
    private var textHeight = 0

    /**
     * Colors each day's bar, but drawBands also recolors it to fill the band below the zero line,
     * so drawBars sets its color again for every bar.
     */
    private val barPaint = Paint()
    /**
     * Fills only the band above the zero line.
     */
    private val profitBandPaint = Paint()
    private val textPaint = Paint()
    /**
     * Paints the horizontal baseline along the bottom of the lower band.
     */
    private val axisPaint = Paint()

    /**
     * The view's own list of days, in drawing order; index i is drawn in column i.
     */
    private var dailyList = arrayListOf<DailyProfitModel>()

    /**
     * Horizontal step from one column's left edge to the next, set in onDraw from the current
     * width.
     */
    private var columnWidth = 0f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors delegate here, so the paint setup runs once however the view is
     * created.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL_AND_STROKE
        textPaint.color = ResUtils.getColor(R.color.color_999999)
        textPaint.textSize = ResUtils.getDimension2(R.dimen.x16)
        textPaint.textAlign = Paint.Align.LEFT


        barPaint.strokeCap = Paint.Cap.SQUARE
        barPaint.strokeWidth = ResUtils.getDimension2(R.dimen.x1)
        barPaint.style = Paint.Style.FILL
        barPaint.isAntiAlias = true


        profitBandPaint.strokeCap = Paint.Cap.SQUARE
        profitBandPaint.strokeWidth = ResUtils.getDimension2(R.dimen.x1)
        profitBandPaint.style = Paint.Style.FILL
        profitBandPaint.isAntiAlias = true

        axisPaint.strokeCap = Paint.Cap.SQUARE
        axisPaint.strokeWidth = ResUtils.getDimension2(R.dimen.x2)
        axisPaint.style = Paint.Style.FILL
        axisPaint.isAntiAlias = true
        axisPaint.color = Color.parseColor("#F7F7F7")

    }


    /**
     * Requires a non-empty dailyList, because the largest absolute profit is read as the last
     * element of a sorted copy; onDraw checks this before calling.
     */
    private fun drawBars(canvas: Canvas?) {
        val temp = arrayListOf<Double>()

        dailyList.forEach {
            temp.add(abs(it.profit))
        }
        //排序
        temp.sort()

        val maxAbs = temp[temp.size - 1]

        for (i in 0 until dailyList.size) {

            // Scale is the day's share of the largest absolute profit; e.g. profits 30, -60 and 15
            // give maxAbs 60 and scales 0.5, 1.0 and 0.25. When every profit is zero, maxAbs is 0
            // and all bars get height 0 instead of dividing by zero.
            val scale = if (maxAbs != 0.0) {
                abs(ArithUtils.div(dailyList[i].profit, maxAbs, 2))
            } else {
                0.0
            }

            val block = RectF()

            val barReactHeight = (scale.toFloat() * ResUtils.getDimension2(R.dimen.x60))

            // Column i's bar spans x40 from i * columnWidth, which matches the band rectangles
            // drawn by drawBands.
            block.left = i * columnWidth
            block.right = i * columnWidth + ResUtils.getDimension2(R.dimen.x40)
            // The zero line sits textHeight + y10 + y60 above the bottom. Non-negative bars rise
            // above it and negative bars hang below it into the lower band, so a zero profit gives
            // an empty rect.
            if (dailyList[i].profit >= 0) {
                barPaint.color = Color.parseColor("#00945F")
                block.top = ((height.toFloat() - (textHeight.toFloat() + ResUtils.getDimension2(R.dimen.y10)
                        + ResUtils.getDimension2(R.dimen.y60)))) - barReactHeight
                block.bottom = height - (textHeight + ResUtils.getDimension2(R.dimen.y10) + ResUtils.getDimension2(R.dimen.y60))
            } else {
                barPaint.color = Color.parseColor("#DD5555")
                block.top = (height.toFloat() - (textHeight.toFloat() + ResUtils.getDimension2(R.dimen.y10)
                        + ResUtils.getDimension2(R.dimen.y60)))
                block.bottom = (height - (textHeight + ResUtils.getDimension2(R.dimen.y10) + ResUtils.getDimension2(R.dimen.y60))) + barReactHeight
            }

            canvas?.drawRect(block, barPaint)

            // The label color has three cases, unlike the bar's two: a zero profit gets a neutral
            // color.
            if (dailyList[i].profit > 0) {
                textPaint.color = Color.parseColor("#00945F")
            } else if (dailyList[i].profit < 0) {
                textPaint.color = Color.parseColor("#DD5555")
            } else {
                textPaint.color = Color.parseColor("#333333")
            }

            textPaint.typeface = Typeface.createFromAsset(context.assets, "fonts/dinot_medium_ttf.ttf")
            textPaint.isFakeBoldText = true
            textPaint.textSize = ResUtils.getDimension2(R.dimen.y20)
            // The first and last labels are anchored to the view's left and right edges, and the
            // others are centered y20 past their column start. Each label sits y8 above block.top,
            // which for a negative bar is the zero line itself.
            if (i == 0) {
                textPaint.textAlign = Paint.Align.LEFT
                canvas?.drawText(DoubleUtil.addDollarUnitOf2DecimalAndSetComma(dailyList[i].profit),
                    0f,
                    block.top - ResUtils.getDimension2(R.dimen.y8),
                    textPaint)
            } else if (i == dailyList.size - 1) {
                textPaint.textAlign = Paint.Align.RIGHT
                canvas?.drawText(DoubleUtil.addDollarUnitOf2DecimalAndSetComma(dailyList[i].profit),
                    width.toFloat(),
                    block.top - ResUtils.getDimension2(R.dimen.y8),
                    textPaint)
            } else {
                textPaint.textAlign = Paint.Align.CENTER
                canvas?.drawText(DoubleUtil.addDollarUnitOf2DecimalAndSetComma(dailyList[i].profit),
                    (i * columnWidth) + ResUtils.getDimension2(R.dimen.y20), //居中
                    block.top - ResUtils.getDimension2(R.dimen.y8),
                    textPaint)
            }
            // Restores the plain text style before the date row, because the amount label changed
            // the typeface, size, bolding and color.
            textPaint.typeface = Typeface.DEFAULT
            textPaint.textSize = ResUtils.getDimension2(R.dimen.y16)
            textPaint.isFakeBoldText = false
            textPaint.color = Color.parseColor("#999999")

            // Dates use the same edge anchoring as the amounts, with their baseline y2 above the
            // bottom.
            if (i == 0) {
                textPaint.textAlign = Paint.Align.LEFT
                canvas?.drawText(dailyList[i].date, 0f, (height - ResUtils.getDimension2(R.dimen.y2)), textPaint)
            } else if (i == dailyList.size - 1) {
                textPaint.textAlign = Paint.Align.RIGHT
                canvas?.drawText(dailyList[i].date, width.toFloat(), (height - ResUtils.getDimension2(R.dimen.y2)), textPaint)
            } else {
                textPaint.textAlign = Paint.Align.CENTER
                canvas?.drawText(dailyList[i].date,
                    (i * columnWidth) + ResUtils.getDimension2(R.dimen.y20), //居中
                    (height - ResUtils.getDimension2(R.dimen.y2)),
                    textPaint)
            }

        }


    }

    /**
     * For each of five columns, draws a y60-tall band on each side of the zero line, then draws
     * the baseline across the full width at the bottom of the lower band.
     */
    private fun drawBands(canvas: Canvas?) {

        // Colors barPaint for the lower band; drawBars overwrites this color for each bar
        // afterwards.
        barPaint.style = Paint.Style.FILL
        barPaint.color = Color.parseColor("#1ADD5555")

        profitBandPaint.style = Paint.Style.FILL
        profitBandPaint.color = Color.parseColor("#1A00945F")

        for (i in 0 until 5) {
            canvas?.drawRect(
                i * columnWidth,
                (height.toFloat() - (textHeight.toFloat() + ResUtils.getDimension2(R.dimen.y10)
                        + ResUtils.getDimension2(R.dimen.y60))),
                (i * columnWidth) + (ResUtils.getDimension2(R.dimen.x40)),
                height - (textHeight + ResUtils.getDimension2(R.dimen.y10)),
                barPaint
            )

            canvas?.drawRect(
                i * columnWidth,
                (height.toFloat() - (textHeight.toFloat() + ResUtils.getDimension2(R.dimen.y10)
                        + ResUtils.getDimension2(R.dimen.y60) + ResUtils.getDimension2(R.dimen.y60))),
                (i * columnWidth) + (ResUtils.getDimension2(R.dimen.x40)),
                height - (textHeight + ResUtils.getDimension2(R.dimen.y10) + ResUtils.getDimension2(R.dimen.y60)),
                profitBandPaint
            )

        }

        //基线
        canvas?.drawLine(0f,
            (height.toFloat() - (textHeight.toFloat() + ResUtils.getDimension2(R.dimen.y10))),
            width.toFloat(),
            (height.toFloat() - (textHeight.toFloat() + ResUtils.getDimension2(R.dimen.y10))),
            axisPaint
        )
    }

    /**
     * Empties the list and redraws, so onDraw shows the "-/-" placeholders.
     */
    fun clearData() {
        dailyList.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Fits five bars of width x40 with four equal gaps between them; e.g. width 500 and x40 =
        // 40 give (500 - 200) / 4 + 40 = 115, so the last column runs from 460 to exactly 500.
        columnWidth =
            ((width.toFloat() - ResUtils.getDimension2(R.dimen.x40) * 5) / 4) + ResUtils.getDimension2(R.dimen.x40)

        val rect = Rect()
        // Measured with textPaint as it currently stands: size x16 from the constructor on the
        // first draw, and y16 afterwards, since both drawing paths end by setting y16.
        textPaint.getTextBounds("-/-", 0, "-/-".length, rect)

        textHeight = rect.height()

        // Bands are drawn first so the bars and text paint over them.
        drawBands(canvas)

        if (dailyList.isNotEmpty()) {
            drawBars(canvas)
        } else {
            // Without data, each column gets a left-aligned "-/-" whose baseline is the view's
            // bottom edge.
            for (i in 0 until 5) {
                textPaint.typeface = Typeface.DEFAULT
                textPaint.textSize = ResUtils.getDimension2(R.dimen.y16)
                textPaint.isFakeBoldText = false

                textPaint.textAlign = Paint.Align.LEFT
                textPaint.color = Color.parseColor("#999999")

                canvas?.drawText("-/-", i * columnWidth, height.toFloat(), textPaint)
            }
        }
    }

    /**
     * Copies the given elements into the view's own list, so later changes to the caller's list
     * don't reach the chart until setData is called again.
     */
    fun setData(dailyList: ArrayList<DailyProfitModel>) {
        this.dailyList.clear()
        this.dailyList.addAll(dailyList)
        invalidate()
    }

}
