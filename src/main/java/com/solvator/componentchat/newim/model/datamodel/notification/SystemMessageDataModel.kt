package com.solvator.componentchat.newim.model.datamodel.notification

/**
 * A system message. category picks the icon; url, when set, opens on click.
 */
class SystemMessageDataModel : NotificationBaseDataModel() {
    var category: Int = 0
    var title: String? = null
    var content: String? = null
    var url: String? = null

    init {
        itemType = 10000
    }
}
