/*
 * Holds one entry on the trader position page: the symbol name, holding count, code, icon and
 * text, plus visible, enabled and expanded UI flags.
 */
package com.solvator.componenttrade.model.viewmodel

class PositionTraderItemBean {
    //币种
    var name: String = ""
    //持仓量
    var count: Int = 0
    var code: String = ""
    var subText: String = ""

    var level: Int = 0

    var icon: String = ""
    //是否显示详情
    var visible: Boolean = false
    var text: String = ""
    var content: CharSequence = ""
    var enabled: Boolean = false
    var expanded: Boolean = false
}
