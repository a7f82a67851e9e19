/*
 * Mutable holder for a category, a custom payload, a send time and a group unread count.
 */
package com.solvator.basiclib.event

/**
 * 系统通知未读数及最新一条通知
 */
class SystemMsgUnreadEvent {
    var category: Int = 0
    var custom: String? = null
    var sendTime: Long = 0L
    var groupUnreadCount: Int = 0
}
