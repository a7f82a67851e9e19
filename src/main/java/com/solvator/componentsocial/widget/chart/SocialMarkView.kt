/*
 * A MarkerView that shows two texts supplied by an OnSetTextListener for the highlighted entry,
 * with " , " after the left one. getOffset centres the marker above the point.
 * getOffsetForDrawingAtPoint zeroes the vertical offset and shifts the marker inward, plus a dp
 * margin, when it would cross either side of the chart.
 */
package com.solvator.componentsocial.widget.chart

import android.content.Context
import android.view.View
import android.widget.TextView
import com.solvator.basiclib.utils.DisplayUtils
import com.solvator.componentsocial.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class SocialMarkView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    /**
     * Without a listener the left text is just " , " and the right text is empty.
     */
    private var listener: OnSetTextListener? = null

    private var marginLeftDp = 10f

    private var marginRightDp = 10f

    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2f), (-height).toFloat())
    }

    /**
     * Converted from dp on every read, so it follows the current display density.
     */
    private val marginLeft: Int
        get() = DisplayUtils.dip2px(context, marginLeftDp)

    private val marginRight: Int
        get() = DisplayUtils.dip2px(context, marginRightDp)

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val mOffset = offset
        val width = width
        val chartView = chartView
        mOffset.y = 0f
        // Example: width 200 and posX 40 give x = -100 + 100 - 40 + margin, so the marker's left
        // edge lands at margin.
        if (posX < width / 2f) {
            mOffset.x = (mOffset.x + width / 2 - posX + marginLeft)
        } else if (posX > chartView.width - width / 2) {
            mOffset.x =
                (mOffset.x - (posX - (chartView.width - width / 2f)) - marginRight).toFloat()
        }
        return mOffset
    }

    private val leftText: TextView = findViewById(R.id.tvLeftMarkView)
    private val rightText: TextView = findViewById(R.id.tvRightMarkView)


    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        leftText.text = "${listener?.onSetLeftText(e, highlight) ?: ""}" + " , "

        rightText.text = listener?.onSetRightText(e, highlight)
        // Measures rightText on its own before the parent refresh measures and lays out the whole
        // marker.
        val w: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val h: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        rightText.measure(w, h) //调用rightText.getMeasuredWidth()即可获取测量后的宽度
        super.refreshContent(e, highlight)
    }


    fun setListener(listener: OnSetTextListener) {
        this.listener = listener
    }

    interface OnSetTextListener {
        fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence
        fun onSetRightText(e: Entry?, highlight: Highlight?): CharSequence
    }
}
