package com.solvator.basiclib.event

/**
 * 通知页面刷新，code 区分刷新的页面
 */
class NotifyPageRefreshEvent(var code: Int)
