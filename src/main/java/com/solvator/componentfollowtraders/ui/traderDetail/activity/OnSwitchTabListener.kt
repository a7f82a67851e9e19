/*
 * Declares a tab switch by index and a Boolean account-info query.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

interface OnSwitchTabListener{

    fun switch_(tabIndex: Int)

    fun getAccountInfo():Boolean
}
