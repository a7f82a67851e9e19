/*
 * Exposes an AppBarLayout and a Boolean check for whether it is at the top.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import com.google.android.material.appbar.AppBarLayout

interface UserShowViewRoot {
    fun getAppBarLayout(): AppBarLayout

    fun isAppBarTop(): Boolean
}
