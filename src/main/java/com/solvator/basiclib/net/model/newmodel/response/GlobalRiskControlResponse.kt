/*
 * Holds risk-control settings for a user; unset numbers read zero, flags false, and settings stay
 * empty text.
 */
package com.solvator.basiclib.net.model.newmodel.response

class GlobalRiskControlResponse {
    var EquityProtected: Int = 0
    var UserID: Int = 0
    var firstCharge: Boolean = false //是否首次充值
    var ok: Boolean = false
    var OpenPositionRound: String = ""//开仓是否取整
    var ClosePositionRound: String = ""//平仓是否取整
    var MinLotLimitSetting: String = ""
    var status: String = ""
}
