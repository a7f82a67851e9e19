/*
 * A new-follower row of the notification page; itemType 20000 routes it to its provider.
 */
package com.solvator.componentchat.newim.model.datamodel.notification

/**
 * Someone followed the user.
 */
class FollowDataModel : NotificationBaseDataModel() {
    var userId: Int = 0
    var avatarUrl: String? = null
    var nickname: String? = null
    var content: String? = null

    init {
        itemType = 20000
    }
}
