/*
 * Builds a chart marker from widget_commission_markview that sits centred on the touched point and
 * is pushed back inside the chart near its bottom, left or right edge. A markerType of 0 shows the
 * text bubble, and any other value shows only the indicator image. For nonzero types only the
 * vertical shift applies.
 */
package com.solvator.basiclib.widget.chart

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.github.mikephil.charting.utils.MPPointF

/**
 * <pre>
 *     desc   : 交易佣金的markerView tips
 * </pre>
 */
@SuppressLint("ViewConstructor")
class CommissionMarkerView(
    context: Context,
    private val markerType: Int = 0,
) : SingleMarkerView(context, R.layout.widget_commission_markview) {
    private val mIvIndicator: ImageView = findViewById(R.id.iv_indicator)

    init {
        mTvContent.setTextColor(ResUtils.getColor(R.color.white))
        mTvContent.background = ResUtils.getDrawable2(R.drawable.commission_marker_bg)

        // INVISIBLE rather than GONE keeps the hidden view's space in the layout.
        if (markerType != 0) {
            mTvContent.visibility = View.INVISIBLE
        } else {
            mIvIndicator.visibility = View.INVISIBLE
        }
    }

    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2.0F), (-height / 2).toFloat())
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = offset

        val width = width
        val chartView = chartView

        // bounds check
        if (posY + height > chartView.height) {
            offset.y = -height.toFloat()
        }

        if (markerType != 0) {
            return offset
        }
        // Example: with width 120 and posX 30, offset.x = -60 + 60 - 30 + marginLeft, so the
        // marker's left edge lands at marginLeft.
        if (posX < width / 2.0f) {
            offset.x = offset.x + width / 2 - posX + marginLeft
        } else if (posX > chartView.width - width / 2) {
            offset.x = offset.x - (posX - (chartView.width - width / 2.0f)) - marginRight + 3
        }
        return offset
    }
}
