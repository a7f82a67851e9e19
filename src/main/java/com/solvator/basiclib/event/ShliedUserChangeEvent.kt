package com.solvator.basiclib.event

/**
 * 屏蔽用户状态变化
 */
class ShliedUserChangeEvent(var toUserId: Int, var isShlied: Boolean)
