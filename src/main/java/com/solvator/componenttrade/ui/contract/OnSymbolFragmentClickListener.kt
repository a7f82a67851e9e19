package com.solvator.componenttrade.ui.contract

/**
 * Implemented by a page of the symbol screen that reacts when the screen's tab row is tapped.
 * currentItem is the index of the page shown at the time of the tap.
 */
interface OnSymbolFragmentClickListener {
    fun onFragmentClickListener(currentItem: Int)
}
