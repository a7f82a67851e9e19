/*
 * Callback for a tap on a price row, given the row's index.
 */
package com.solvator.followme.ui.adapter.onlinetrade;

public interface OnPriceClickListener {
    void onPriceClick(int position);
}
