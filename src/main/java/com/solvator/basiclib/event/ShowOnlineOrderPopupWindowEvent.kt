package com.solvator.basiclib.event

/**
 * 在线交易下单弹窗提示
 */
class ShowOnlineOrderPopupWindowEvent(var message: String)
