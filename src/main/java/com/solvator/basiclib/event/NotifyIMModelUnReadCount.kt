/*
 * Pairs a message type with its unread count; TYPE_MSG is 0.
 */
package com.solvator.basiclib.event

/**
 * IM 未读数变化
 */
class NotifyIMModelUnReadCount(var type: Int, var unreadCount: Int) {
    companion object {
        const val TYPE_MSG = 0
    }
}
