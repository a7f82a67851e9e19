/*
 * Holds subscription and position counts, with equity kept as text.
 */
package com.solvator.basiclib.net.model.newmodel.response

class SubscriptionCountsResponse {
    var subscriptionCounts = 0 //订阅的人数
    var brokers = ""
    var equity = "" //净值
    var positionOrdersCount = 0 //持仓单的个数
    var isSub = false //是否已经订阅过了
}
