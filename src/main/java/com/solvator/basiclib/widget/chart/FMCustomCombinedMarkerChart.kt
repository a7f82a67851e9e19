/*
 * Extends FMCustomCombinedChart with two ways to attach a marker placed at the top: a single-value
 * UserShowVerticalMarkerView, or a MultipleMarkView built from a given layout. Each takes its text
 * from a caller's listener. The marker is also kept in markerView so that setTopOffset can reach
 * it. Whichever setter runs last wins, and a null listener leaves the current marker as it is.
 */
package com.solvator.basiclib.widget.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.solvator.widget.chart.FMCustomCombinedChart
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.MarkerView

/**
 * 配合多种Render的UI组件使用，包含OnMarkerViewSetText监听
 */
@Suppress("MemberVisibilityCanBePrivate")
class FMCustomCombinedMarkerChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FMCustomCombinedChart(context, attrs, defStyleAttr) {

    private var markerView: MarkerView? = null
    var marketColor = Color.parseColor("#454454")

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

    fun setOnMarkerViewSetText(onMarkerViewSetText: MultipleMarkView.OnSetTextListener?, layout: Int) {
        if (onMarkerViewSetText != null) {
            setDrawMarkers(true)
            markerView = MultipleMarkView(context, layout)
            (markerView as MultipleMarkView).setListener(onMarkerViewSetText)
            (markerView as MultipleMarkView).chartView = this
            (markerView as MultipleMarkView).setPosition(IMarker.MarkerPosition.TOP)
            marker = markerView

        }
    }

    fun setTopOffset(topOffset: Int){
        // Does nothing until one of the setters has created a marker.
        markerView?.setTopOffset(topOffset)
    }
}
