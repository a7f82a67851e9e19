/*
 * Callbacks for order taps, each receiving the tapped order type.
 */
package com.solvator.componenttrade.ui.contract

interface OnOrderClickListener {
     fun onBuzzCutOrderClick(orderType: Int)

     fun onHistoryOrderClick(orderType: Int)
}
