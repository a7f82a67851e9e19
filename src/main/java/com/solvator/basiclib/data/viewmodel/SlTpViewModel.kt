/*
 * Mutable holder of an order's type, detail, prices, volume, symbol and stop-loss and take-profit
 * texts for a page.
 */
package com.solvator.basiclib.data.viewmodel

class SlTpViewModel {

    var orderType: Int = 1
    var innerBean: CommonOrderDetailModel? = null
    var openPrice = 0.0
    var volume = 0.0
    var symbolName = ""
    var stopLoss = ""
    var takeProfit = ""
    var typeOfPage = -1

}
