/*
 * Positions a chart marker so it sits vertically centred on the chart's height and 6 px right of
 * the highlighted point, flipping to the point's left when it would run past the right edge of the
 * content area.
 */
package com.solvator.basiclib.widget.chart.markerView

import android.annotation.SuppressLint
import android.content.Context
import com.solvator.basiclib.R
import com.solvator.basiclib.widget.chart.SingleMarkerView
import com.github.mikephil.charting.utils.MPPointF

@SuppressLint("ViewConstructor")
class UserShowVerticalMarkerView
constructor(
    context: Context,
    private var markerType: Int = 0
) : SingleMarkerView(context, R.layout.widget_user_show_markview) {

    override fun getOffset(): MPPointF {

        // Integer division is used, so a marker 101 px tall gets -50.
        return MPPointF(6F, (-height / 2).toFloat())
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val mOffset2 = offset

        val width = width
        val chart = chartView
        val contentRect = chart.contentRect
        // The returned offset is added to the point, so this cancels posY. With chart height 600,
        // marker height 100 and posY 400, y = -50 + 300 - 400 = -150, and the marker spans 250 to
        // 350 whatever the point.
        mOffset2.y += chart.height / 2 - posY
        val right = contentRect.right - chart.paddingRight
        if (posX < width.toFloat()/2){
            // 左半边保持默认偏移
        }else{
            // 靠近右边缘时，标记显示在点的左侧
            if (posX > right - width){
                // Example: right 1000, width 200, posX 850 > 800, so x becomes -206 and the marker
                // spans 644 to 844.
                mOffset2.x = -width - 6F
            }
        }
        return mOffset2
    }


}
