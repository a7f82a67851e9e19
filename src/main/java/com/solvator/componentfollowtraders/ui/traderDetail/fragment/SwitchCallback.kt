/*
 * Declares a callback that takes a position, a nullable canSwitch flag, a title and content.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

interface SwitchCallback {
    fun switch(position: Int, canSwitch: Boolean?, title: String, content: String)
}
