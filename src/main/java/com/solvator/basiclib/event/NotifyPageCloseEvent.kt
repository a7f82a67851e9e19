package com.solvator.basiclib.event

/**
 * 通知关闭指定类名的页面
 */
class NotifyPageCloseEvent(var className: String)
