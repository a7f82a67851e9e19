/*
 * Lets a conversation screen's host set its title and subtitle and refresh its announcement.
 */
package com.solvator.componentchat.newim.ui.activity

interface ConversationRoot {
    fun setTitle(title: String, subTitle: CharSequence)
    fun notifyAnnouncement()
}
