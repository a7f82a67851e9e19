package com.solvator.componentsocial.ui.activity.broker

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Gives callers a brand screen's AppBarLayout and CoordinatorLayout, whether the app bar is pinned
 * at the top, and its current vertical offset.
 */
interface BrandViewRoot {

    fun getAppBarLayout():AppBarLayout

    fun getCooLayout(): CoordinatorLayout
    /**
     *
     * 说明 ：AppBarLayout是否吸顶
     */
    fun isAppBarTop(): Boolean

    /**
     *
     * 说明 ：AppBarLayout的垂直偏移量
     */
    fun getAppBarVerticalOffset():Int
}
