package com.solvator.basiclib.event

/**
 * 首页底部 tab 点击
 */
class NotifyMainTabClickEvent(var tabIndex: Int, var preTabIndex: Int)
