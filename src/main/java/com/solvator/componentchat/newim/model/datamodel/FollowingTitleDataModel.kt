package com.solvator.componentchat.newim.model.datamodel

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A title row of the contact list: type 1 a section title, type 2 a letter title whose text is
 * the letter the side bar scrolls to.
 */
class FollowingTitleDataModel(override var itemType: Int, var title: String?) : MultiItemEntity {
    var text: String? = title
}
