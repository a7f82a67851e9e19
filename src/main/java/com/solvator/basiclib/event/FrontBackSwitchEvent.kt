package com.solvator.basiclib.event

/**
 * 应用从后台回到前台，diffTime 为在后台停留的毫秒数
 */
class FrontBackSwitchEvent(var diffTime: Long)
