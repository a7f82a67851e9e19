/*
 * Wraps LineChart with white, legend-free, non-scaling defaults. Its touch rule lets mostly
 * vertical swipes go unhandled by the chart, while horizontal drags keep moving the highlight.
 * onTouchEvent stores the down point in downPoint, compares each move against the system touch
 * slop, and clears the point on up or cancel. setLineData builds one styled data set per label and
 * replaces the chart data. setMarker attaches a marker at the top that reports its text through a
 * listener.
 */
package com.solvator.basiclib.widget.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.chart.markerView.UserShowVerticalMarkerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import kotlin.math.abs

/**
 * 更实用的linechart
 */
class FMLineChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LineChart(context, attrs, defStyleAttr) {

    /**
     * System minimum drag distance in pixels, read once in init and used by onTouchEvent.
     */
    private var mTouchSlop = 0

    init {
        legend.setEnabled(false)
        isHighlightPerDragEnabled = true
        description?.setEnabled(false)
        setBackgroundColor(Color.WHITE)
        setDrawGridBackground(false)
        legend?.setEnabled(false)
        setScaleEnabled(false)
        setPinchZoom(false)
        isOverflowCoordinateLine = true
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Parents stop intercepting while onTouchListener.getTouchMode() is non-zero, so a scrolling container
     * cannot steal the highlight drag.
     */
    override fun drawMarkers(canvas: Canvas?) {
        if (onTouchListener.getTouchMode() != 0) {
            requestDisallowInterceptTouchEvent(true)
        }
        super.drawMarkers(canvas)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downPoint.x = event.x
                downPoint.y = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // A move is given up when it has gone past the slop vertically and is more
                // vertical than horizontal. Example with slop 8 and a down point at (100,100): a
                // move to (103,115) returns false, while a move to (120,110) goes on to the chart.
                if (abs(event.y - downPoint.y) > mTouchSlop && abs(event.x - downPoint.x) < abs(
                        event.y - downPoint.y
                    )
                ) {
                    // Returning false skips the chart's own drag and highlight handling for this
                    // move.
                    return false
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                downPoint.x = 0f
                downPoint.y = 0f
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Public; holds the last ACTION_DOWN position, or (0,0) after up or cancel.
     */
    var downPoint = PointF()

    /**
     * colors needs an entry for each label, or indexing fails. A label with no matching entries
     * list gets an empty set, and entries lists beyond the last label are ignored. Each set uses
     * the left axis and is drawn as a horizontal bezier without circles or values. Its highlight
     * is only a dashed vertical line of width 1, with 10 on and 6 off.
     */
    fun setLineData(
        colors: Array<Int>,
        labels: Array<String>,
        vararg entries: ArrayList<Entry>
    ) {

        val dataSets: MutableList<ILineDataSet> = ArrayList()
        for (i in labels.indices) {
            val setComp2Value = LineDataSet(
                if (entries.size > i) entries[i] else ArrayList<Entry>(),
                labels[i]
            )

            setComp2Value.axisDependency = YAxis.AxisDependency.LEFT
            setComp2Value.color = colors[i]
            setComp2Value.lineWidth = 2f
            setComp2Value.circleRadius = 3f
            setComp2Value.fillAlpha = 65
            setComp2Value.fillColor = colors[i]
            setComp2Value.setDrawCircleHole(false)
            setComp2Value.isHighlightCircleEnabled = false
            setComp2Value.setDrawCircles(false)
            setComp2Value.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            setComp2Value.setDrawValues(false)
            setComp2Value.isAutoLabelColor = false

            setComp2Value.setDrawPosition(Highlight.DrawPosition.ALL)//数据点高亮选中区域显示
            setComp2Value.enableDashedHighlightLine(10f, 6f, 0f)//选中虚线
            setComp2Value.setDrawCircles(false)
            setComp2Value.setDrawCircleHole(false)//高亮点有没有圆心
            setComp2Value.highLightColor = ResUtils.getColor(R.color.color_7E8DA0)//高亮颜色

            setComp2Value.setDrawHighlightIndicators(false)//高亮线
            setComp2Value.setDrawHorizontalHighlightIndicator(false)
            setComp2Value.setDrawVerticalHighlightIndicator(true)
            setComp2Value.highlightLineWidth = 1f
            setComp2Value.setHighlightEnabled(true)

            dataSets.add(setComp2Value)
        }
        val data = LineData(dataSets)
        data.setValueTextSize(9f)
        // Replaces any previous data with these sets.
        setData(data)
    }


    /**
     * A null listener keeps the current marker. Otherwise a new UserShowVerticalMarkerView
     * replaces it, with chartView set so it can read the chart's size.
     */
    fun setMarker(onMarkerViewSetText: SingleMarkerView.OnSetTextListener?) {
        if (onMarkerViewSetText != null) {
            setDrawMarkers(true)
            markerView = UserShowVerticalMarkerView(context, 0)
            (markerView as SingleMarkerView).setListener(onMarkerViewSetText)
            (markerView as SingleMarkerView).chartView = this
            (markerView as SingleMarkerView).setPosition(IMarker.MarkerPosition.TOP)
            marker = markerView
        }
    }

}
