package com.solvator.basiclib.event

/**
 * IM 连接断开，重连失败
 */
class IMShutDownEvent
