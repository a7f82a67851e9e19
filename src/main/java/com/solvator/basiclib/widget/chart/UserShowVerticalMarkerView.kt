/*
 * Marker view for the volume chart that centers itself vertically on the chart and picks a side
 * horizontally, so it stays inside the content area.
 */
package com.solvator.basiclib.widget.chart

import android.annotation.SuppressLint
import android.content.Context
import com.solvator.basiclib.R
import com.github.mikephil.charting.utils.MPPointF

@SuppressLint("ViewConstructor")
class UserShowVerticalMarkerView(context: Context, private var markerType: Int = 0)
    : SingleMarkerView(context, R.layout.widget_user_show_markview) {

    override fun getOffset(): MPPointF {
        // Starts 6px right of the point and half its own height up.
        return MPPointF(6f, (-height / 2).toFloat())
    }

    //偏移量
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        // The Y shift puts the marker's center at the chart's middle whatever posY is. On the left
        // half of the content, it only moves left by any overflow past the content's right edge.
        // On the right half, it sits fully left of the point with a 6px gap, clamped so it does
        // not pass x 0.
        val offset = offset
        val width = width
        val chartView = chartView
        offset.y += chartView.height / 2 - posY

        // 左侧
        if (posX < (chartView.contentRect.right + chartView.contentRect.left) / 2) {
            // 右侧越界检测
            if (posX + width > chartView.contentRect.right) {
                offset.x = -(posX + width - chartView.contentRect.right)
            }

        } else {  // 右侧
            offset.x = -width - 6f
            // 左侧越界检测
            if (offset.x + posX < 0) {
                offset.x = -posX
            }
        }

        return offset
    }
}
