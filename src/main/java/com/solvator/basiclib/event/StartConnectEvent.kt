package com.solvator.basiclib.event

/**
 * IM 开始连接，重新拉取会话列表
 */
class StartConnectEvent
