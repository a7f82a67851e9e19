package com.solvator.basiclib.event

/**
 * IM 拉黑状态变化
 */
class ImBlackedEvent(var blocked: Boolean = false)
