package com.solvator.basiclib.event

/**
 * 横竖屏切换，status 1 竖屏 2 横屏
 */
class ChangeScreenStatus(var status: Int)
