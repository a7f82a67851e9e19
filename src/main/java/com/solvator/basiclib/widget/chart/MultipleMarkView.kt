/*
 * Shows a two-text marker at a highlighted chart point. refreshContent asks the listener for the
 * left and right text, measures the right text, and sizes the divider to that text's height before
 * the base class lays the marker out. getOffsetForDrawingAtPoint starts from getOffset, which
 * centers the marker on the point. Near either edge it then shifts the marker sideways by the
 * overflow plus a dip margin. If setListener is never called, both texts come out empty.
 */
package com.solvator.basiclib.widget.chart

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvator.basiclib.R
import com.solvator.basiclib.utils.DisplayUtils
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * describe: 图标可滑动点击Tip
 */
@SuppressLint("ViewConstructor")
class MultipleMarkView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    private val mTvLeftContent: TextView = findViewById(R.id.markview_tv_left)
    private val mTvRightContent: TextView = findViewById(R.id.markview_tv_right)
    private val mViewLine: View = findViewById(R.id.divider_line)
    private var marginLeft = 10f
    private var marginRight = 10f

    private var mListener: OnSetTextListener? = null;

    private fun getMarginLeft(): Int {
        return DisplayUtils.dip2px(context, marginLeft)
    }

    private fun getMarginRight(): Int {
        return DisplayUtils.dip2px(context, marginRight)
    }

    override fun getOffset(): MPPointF {
        // Moves the marker left by half its width and up by its full height, so it sits centered
        // just above the point.
        return MPPointF(-(width / 2f), (-height).toFloat())
    }

    /***
     * 当是最左边或者最右边的极端位置的时候，处理偏移
     */
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = offset
        var width: Int = width
        val chartView: ViewGroup = chartView
        // The vertical shift is dropped here, so the marker's top edge is drawn at the point's y.
        offset.y = 0f
        // Left edge example: width 200, posX 40, so x = -100 + 100 - 40 + margin = -40 + margin,
        // and the left edge lands margin px inside the chart.
        if (posX < width / 2f) {
            offset.x = offset.x + width / 2 - posX + getMarginLeft()
        } else if (posX > chartView.width - width / 2) {
            offset.x = offset.x - (posX - (chartView.width - width / 2f)) - getMarginRight()
        }
        return offset
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        mTvLeftContent.setText(mListener?.onSetLeftText(e, highlight))
        mTvRightContent.setText(mListener?.onSetRightText(e, highlight))
        // Unspecified specs give the right text its natural height, which the divider then copies.
        var widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        var heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        mTvRightContent.measure(widthSpec, heightSpec)
        // The divider must sit directly in a ConstraintLayout, or this cast throws.
        val params: ViewGroup.MarginLayoutParams =
            mViewLine.layoutParams as ConstraintLayout.LayoutParams;
        params.height = mTvRightContent.measuredHeight
        mViewLine.layoutParams = params
        // This runs last so the base class measures and lays out the marker with the new texts and
        // divider height.
        super.refreshContent(e, highlight)

    }

    interface OnSetTextListener{
        fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence
        fun onSetRightText(e: Entry?, highlight: Highlight?): CharSequence
    }

    fun setListener(listener: OnSetTextListener){
        mListener = listener
    }
}
