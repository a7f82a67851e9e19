package com.solvator.basiclib.widget.chart

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Callback fired when a point of a chart wrapper is tapped; receives the wrapping layout itself
 * (not the entry or highlight), so a page holding several charts can clear the others' highlights.
 */
interface ChartValueSelectedImpl {
    fun onValueSelected(wrapper: ConstraintLayout)
}
