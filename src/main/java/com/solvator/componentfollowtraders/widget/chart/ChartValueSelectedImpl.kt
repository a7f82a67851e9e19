/*
 * Defines a callback for when a chart point is tapped, receiving a layout.
 */
package com.solvator.componentfollowtraders.widget.chart

import androidx.constraintlayout.widget.ConstraintLayout

interface ChartValueSelectedImpl {
    /**
     * 点击某个点位上
     */
    fun onValueSelected(wrapper: ConstraintLayout)
}
