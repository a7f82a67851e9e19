package com.solvator.componenttrade.model.viewmodel

/**
 * Holds one page of position items, along with a total count that is stored apart from items.size.
 */
class PositionTraderPageBean {
    var items: ArrayList<PositionTraderItemBean> = arrayListOf()
    var total : Int = 0
}
