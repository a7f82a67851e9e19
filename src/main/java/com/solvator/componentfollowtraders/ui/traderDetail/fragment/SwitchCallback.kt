package com.solvator.componentfollowtraders.ui.traderDetail.fragment

interface SwitchCallback {
    /**
     * canSwitch is nullable, so implementations must handle a missing value.
     */
    fun switch_(position: Int, canSwitch: Boolean?, title: String, content: String)
}
