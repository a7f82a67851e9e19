package com.solvator.basiclib.event

/**
 * 提示打开通知权限，spKey 记录上次提示时间
 */
class NotifyOpenNotificationEvent(var content: String, var spKey: String)
