/*
 * Single-text version of the chart marker. refreshContent fills tvContent from the listener and
 * lets the base class lay it out. getOffsetForDrawingAtPoint keeps the marker inside the chart
 * near either edge, using a dip margin. Subclasses can adjust the margins and the text view
 * through the protected members.
 */
package com.solvator.basiclib.widget.chart

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.solvator.basiclib.R
import com.solvator.basiclib.utils.DisplayUtils
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

@SuppressLint("ViewConstructor")
open class SingleMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    protected var mTvContent : TextView = findViewById(R.id.tvContent)

    protected var marginLeft = 10f
    protected var marginRight = 10f

    protected fun getMarginLeft(): Int {
        return DisplayUtils.dip2px(context, marginLeft)
    }

    protected fun getMarginRight(): Int {
        return DisplayUtils.dip2px(context, marginRight)
    }

    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2f), (-height).toFloat())
    }

    /***
     * 当是最左边或者最右边的极端位置的时候，处理偏移
     */
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = offset
        var width: Int = width
        val chartView: ViewGroup = chartView
        offset.y = 0f
        if (posX < width / 2f) {
            // Uses the same left shift as the right-edge case below, but mirrored.
            offset.x = offset.x + width / 2 - posX + getMarginLeft()
        } else if (posX > chartView.width - width / 2) {
            // Right edge example: chart 1000, width 200, posX 950, so x = -100 - (950 - 900) -
            // margin = -150 - margin, and the right edge lands margin px inside.
            offset.x = offset.x - (posX - (chartView.width - width / 2f)) - getMarginRight()
        }
        return offset
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // With no listener set, this passes null and the text ends up empty.
        mTvContent.setText(mListener?.onSetLeftText(e, highlight))

        super.refreshContent(e, highlight)

    }

    interface OnSetTextListener{
        fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence
    }

    private var mListener: OnSetTextListener? = null
    fun setListener(listener: OnSetTextListener){
        mListener = listener
    }
}
