/*
 * Declares two no-argument hooks: getAccountData and onAccountChanged.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

interface OnDataCallback{

    fun getAccountData()

    fun onAccountChanged()
}
