/*
 * Supplies the two-image layout for rows whose item view type is 30002, leaving the drawing to
 * CustomBaseImageProvider.
 */
package com.solvator.componentchat.newim.ui.provider.notification

import com.solvator.componentchat.R

/**
 * A custom message with two images.
 */
class CustomDoubleImageProvider : CustomBaseImageProvider() {

    override val layoutId: Int
        get() = R.layout.chat_item_custom_message_double_image

    override val itemViewType: Int
        get() = 30002
}
