/*
 * Carries a topic id and a blog id, both 0 unless set.
 */
package com.solvator.basiclib.event

/**
 * 通知关闭页面
 */
class NotifyFinishEvent {
    var topicId: Int = 0
    var blogId: Int = 0
}
