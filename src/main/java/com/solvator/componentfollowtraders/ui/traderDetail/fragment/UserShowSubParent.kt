/*
 * Contract for a parent that can be asked to scroll by an integer distance.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

interface UserShowSubParent {

    fun scroll(distance: Int)
}
