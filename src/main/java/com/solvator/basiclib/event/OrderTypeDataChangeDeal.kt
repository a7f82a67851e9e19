package com.solvator.basiclib.event

/**
 * 订单类型数据变化
 */
class OrderTypeDataChangeDeal(var code: Int)
