/*
 * Styles an MPAndroidChart scatter chart. It turns off the description, legend and right axis, and
 * enables pinch zoom, drag and highlight-on-drag. It also runs a three-second X animation, puts X
 * labels at the bottom, and draws left-axis grid and zero lines with dollar-formatted labels.
 * Every constructor runs initBarChart, which also attaches a SingleMarkerView above the
 * highlighted point. drawMarkers keeps parent views from intercepting touches while a point is
 * highlighted during a gesture. setMarkViewText forwards a text listener to that marker.
 */
package com.solvator.componentfollowtraders.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.solvator.basiclib.widget.chart.SingleMarkerView
import com.solvator.componentfollowtraders.R
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.utils.Utils
import kotlin.math.abs

class CustomFollowScatterBarChart : ScatterChart {

    /**
     * Kept in a field so setMarkViewText can reach the marker after initBarChart has created it.
     */
    private var markerView: SingleMarkerView? = null

    constructor(context: Context) : super(context) {
        initBarChart()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
       initBarChart()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initBarChart()
    }

    /**
     * Puts the minus before the dollar sign, so -12.5 becomes "-$12.5" and 3.0 becomes "$3.0".
     */
    private fun formatDollarLabel(value: Float, axis: AxisBase?): String {
        return if (value >= 0) {
            "$${value}"
        } else {
            "-$${abs(value)}"
        }
    }

    private fun initBarChart() {

        //不显示图表的说明 不设置的话会有一个默认的描述
        description.setEnabled(false)
        //设置能够缩放
        setPinchZoom(true)

        //能否拖动
        isDragEnabled = true
        isScaleEnabled = true
        //是否显示右侧的轴线
        axisRight.setEnabled(false)
        //是否显示图例说明
        legend.setEnabled(false)
        isHighlightPerDragEnabled = true

        animateX(3000)


        val xAxis = xAxis
        //设置x轴字体颜色
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.color_BCBCBC))
        xAxis.setDrawGridLines(false)

        //是否显示x轴上的刻度
        xAxis.setDrawAxisLine(false)

        xAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.color_F7F7F7))

        //设置横坐标文字大小
        xAxis.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))

        //设置X轴的文字在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawFirstLabelInside(true)


        //修改左侧Y轴的大小及分段数量
        val leftAxis = axisLeft
        //设置Y轴字体颜色
        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.color_BCBCBC))
        //设置Y轴是否可见
        leftAxis.setDrawGridLines(true)
        //设置是否显示刻度小圈小横线
        leftAxis.setDrawAxisLine(false)
        //设置刻度宽度
        leftAxis.setGridLineWidth(1f)
        //设置分割线颜色
        leftAxis.setGridColor(
            ContextCompat.getColor(
                context, R.color.color_F7F7F7
            )
        )
        //设置Y轴字体大小
        leftAxis.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
        //设置Y轴显示数目，每个之间的差距都是一样的
        leftAxis.setXOffset(19f)
        leftAxis.setDrawZeroLine(true)
        //设置0线颜色
        leftAxis.setZeroLineColor(
            ContextCompat.getColor(
                context, R.color.color_F7F7F7
            )
        )
        //设置0线宽度
        leftAxis.setZeroLineWidth(1f)
        // Every left-axis label goes through formatDollarLabel.
        leftAxis.setValueFormatter { f, base ->
            formatDollarLabel(f, base)
        }

        markerView = SingleMarkerView(context, R.layout.widget_single_markview)
        // The marker gets a reference to this chart, and assigning it to marker makes the chart
        // draw it for highlighted values.
        markerView!!.chartView = this
        markerView!!.position = IMarker.MarkerPosition.TOP
        marker = markerView
    }

    override fun drawMarkers(canvas: Canvas?) {
        // Touch mode 0 means no gesture is in progress, so normal drawing is enough.
        if (!isDrawMarkersEnabled || mIndicesToHighlight == null || mIndicesToHighlight.isEmpty() || onTouchListener.touchMode == 0) {
            super.drawMarkers(canvas)
            return
        }
        // 有高亮点且处于触摸状态时，不让父布局拦截触摸事件
        requestDisallowInterceptTouchEvent(true)
        super.drawMarkers(canvas)
    }


    fun setMarkViewText(listener: SingleMarkerView.OnSetTextListener) {
        // The safe call makes this do nothing if the marker was never created.
        markerView?.setListener(listener)
    }

}
