/*
 * Draws a chart highlight marker whose text rows come from a listener. The marker's bottom edge is
 * pinned to the chart's vertical middle, and it is shifted sideways to stay inside the chart.
 * refreshContent asks the listener for up to four strings and fills the title and three rows in
 * order. Blank or missing rows are hidden. A row whose text contains a given string resource gets
 * a leading icon.
 */
package com.solvator.componentsocial.widget.chart

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DisplayUtils
import com.solvator.componentsocial.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

@SuppressLint("ViewConstructor")
class BrandQuoteMarkerView : MarkerView {
    /**
     * Field initializers run after the super constructor has inflated the marker layout, so
     * findViewById can find these views here. The title is index 0 of textViews.
     */
    private val titleView: TextView = findViewById(R.id.tv_title)

    private val textViews: List<TextView> = listOf(titleView,
                                   findViewById(R.id.tv1),
                                   findViewById(R.id.tv2),
                                   findViewById(R.id.tv3))
    private var textListener: OnSetTextListener? = null

    private var marginLeftDp = 10f
    private var marginRightDp = 10f
    /**
     * Both margins are stored in dp and are converted to pixels on every call.
     */
    fun getMarginLeft() = DisplayUtils.dip2px(context, marginLeftDp)

    fun getMarginRight() = DisplayUtils.dip2px(context, marginRightDp)

    fun setListener(listener: OnSetTextListener) {
        textListener = listener
    }

    constructor(context: Context, markerType: Int = 0) : super(context, R.layout.widget_brand_quote_markview)

    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2f), -height.toFloat())
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {

        val offset = offset

        val width = width

        val chart = getChartView()
        var mPosX = posX
        var mPosY = posY

        // The offset becomes -height + chart.height/2 - posY, so the drawn top is chart.height/2 -
        // height, whatever the touch Y. For example, with a chart height of 400, a marker height
        // of 100 and posY 300, the offset is -200 and the top is drawn at 100. getOffset builds a
        // new point on each call, so this += does not build up across draws.
        offset.y += chart.height / 2 - mPosY

        // 修正 X 偏移：标记在左半边时放到右侧，在右半边时放到左侧
        val chartContentWidth = chart.contentRect.right - chart.contentRect.left
        if (posX < chart.contentRect.left + chartContentWidth / 2) {
            // 左侧，放到右边
            val tooltipRight = posX + width
            // In the left half, x keeps the centering offset unless posX + width passes the
            // content's right edge. For example, with right 1000, posX 400 and width 700, the
            // overflow is 100 and offset.x becomes -100.
            if (tooltipRight > chart.contentRect.right) {
                offset.x = -(tooltipRight - chart.contentRect.right).toFloat()
            }
        } else {
            // 右侧，放到左边
            offset.x = -width.toFloat() - 6
            val tooltipLeft = posX + offset.x
            // With posX 250 and width 300, posX - 306 = -56 is below 0, so offset.x = -250 puts
            // the marker's left edge at x 0.
            if (tooltipLeft < 0) {
                offset.x = -mPosX
            }
        }

        return offset
    }


    /**
     * Entries past the fourth are ignored. If there is no listener, no row is touched.
     */
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        val publicList = textListener?.onSetLeftText(e, highlight)
        publicList?.let { list ->
            for ((index, _) in list.withIndex()) {
                if (index >= textViews.size) {
                    break
                }
                textViews[index].text = list[index]
                val text = textViews[index].text
                textViews[index].visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
                if (list[index].contains(ResUtils.getString2(R.string.social_brand_quote_fre))) {
                    // setCompoundDrawables draws nothing without bounds, so the bounds are set to
                    // the drawable's minimum size.
                    val drawable = ResUtils.getDrawable2(R.drawable.selector_profit_c4cad1)?.apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }
                    textViews[index].setCompoundDrawables(drawable, null, null, null)
                } else {
                    textViews[index].setCompoundDrawables(null, null, null, null)
                }
            }

        }
        // Rows that the loop did not reach keep the previous highlight's text, so rows 2 and 3 are
        // hidden when the list is too short for them. The title and row 1 are not reset this way.
        if ((publicList?.size ?: 0) < 3) {
            textViews[2].visibility = View.GONE
        }
        if ((publicList?.size ?: 0) < 4) {
            textViews[3].visibility = View.GONE
        }

        // MarkerView's own refreshContent measures and lays out the view, so it runs after the
        // texts change.
        super.refreshContent(e, highlight)
    }


    interface OnSetTextListener {
        fun onSetLeftText(e: Entry?, highlight: Highlight?): List<CharSequence>
    }

}
