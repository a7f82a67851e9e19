package com.solvator.componentchat.newim.model.datamodel.notification

/**
 * A custom message from a user: text, images, an article or a video. Clicking it opens the detail
 * page of id.
 */
class CustomNormalDataModel : NotificationBaseDataModel() {
    var avatarUrl: String? = null
    var nickname: String? = null

    /** User id of the sender, as text, for the avatar badge. */
    var userId: String? = null
    var title: String? = null
    var content: String? = null

    /** Cover of an article or video. */
    var cover: String? = null
    var images: MutableList<String>? = null

    init {
        itemType = 30000
    }
}
