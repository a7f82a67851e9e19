/*
 * Sets up a bar chart with fixed styling when it is constructed: no zoom or scaling, highlighting
 * on tap and drag, a 3000 ms vertical animation, x labels at the bottom, and a left axis with grid
 * and zero lines. Every constructor ends in initBarChart, so the styling is the same however the
 * view is created. setMarker attaches a marker that gets its text from a caller's listener.
 * drawMarkers keeps parent containers from taking the gesture while the chart is being touched.
 */
package com.solvator.basiclib.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.solvator.basiclib.R
import com.solvator.basiclib.widget.chart.markerView.UserShowVerticalMarkerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.utils.Utils

class CustomFollowProfitBarChart : BarChart {
    private var multipleMarkView: MultipleMarkView? = null

    @Suppress("unused")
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
     * Configures the axes, legend and renderer that the superclass constructor has already built,
     * which is why each of the three constructors calls it after super.
     */
    private fun initBarChart() {
        setDrawBarShadow(false)
        description.setEnabled(false)
        setPinchZoom(false)
        setScaleEnabled(false)
        axisRight.setEnabled(false)
        legend.setEnabled(false)
        isHighlightPerDragEnabled = true
        isHighlightPerTapEnabled = true
        animateY(3000)
        rendererXAxis.setAvoidLabelOverlap(true)
        isOverflowCoordinateLine = false
        isDragYEnabled = false

        val xAxis = xAxis
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.color_BCBCBC))
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.setAxisLineWidth(1.0f)
        xAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.color_F7F7F7))
        xAxis.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10.0f)))
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)


        val leftAxis = axisLeft
        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.color_BCBCBC))
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setGridLineWidth(1f)
        leftAxis.setGridColor(ContextCompat.getColor(context, R.color.color_F7F7F7))
        leftAxis.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
        leftAxis.setXOffset(19f)
        leftAxis.setDrawZeroLine(true)
        leftAxis.setZeroLineColor(ContextCompat.getColor(context, R.color.color_F7F7F7))
        leftAxis.setZeroLineWidth(1f)
    }

    override fun drawMarkers(canvas: Canvas?) {
        // While onTouchEvent's listener reports a non-zero getTouchMode(), parents are told not to intercept
        // touches. This stops a scrolling container from taking over the gesture while a marker is
        // shown.
        if (onTouchListener.getTouchMode() != 0) {
            requestDisallowInterceptTouchEvent(true)
        }
        super.drawMarkers(canvas)
    }

    /**
     * Does nothing while multipleMarkView is null; it only passes the listener on to an existing
     * marker.
     */
    fun setMarkViewText(listener: MultipleMarkView.OnSetTextListener) {
        multipleMarkView?.let {
            it.setListener(listener)
        }
    }

    /**
     * A null listener leaves any current marker as it is. Otherwise a new
     * UserShowVerticalMarkerView replaces the old one. The casts rely on it being a
     * SingleMarkerView, and chartView is set so the marker can read the chart's size when it keeps
     * itself in bounds.
     */
    fun setMarker(onMarkerViewSetText: SingleMarkerView.OnSetTextListener?) {
        if (onMarkerViewSetText != null) {
            setDrawMarkers(true)
            markerView = UserShowVerticalMarkerView(context, 0)
            (markerView as SingleMarkerView).setListener(onMarkerViewSetText)
            (markerView as SingleMarkerView).chartView = this
            (markerView as SingleMarkerView).setPosition(IMarker.MarkerPosition.TOP)
            // Installs the same instance as the drawn marker, so markerView and marker refer to
            // one object.
            marker = markerView
        }
    }
}
