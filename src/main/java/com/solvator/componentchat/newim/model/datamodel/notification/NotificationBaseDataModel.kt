package com.solvator.componentchat.newim.model.datamodel.notification

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of the notification page. itemType picks the provider: 10000 system message, 20000
 * new follower, 30000 to 30005 custom messages (text, one, two or more images, article, video).
 */
open class NotificationBaseDataModel : MultiItemEntity {
    override var itemType: Int = 0

    /** Id of the notification. */
    var id: String? = null

    /** Time it was sent, formatted. */
    var time: String? = null
}
