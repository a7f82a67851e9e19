package com.solvator.componentchat.newim.ui.provider.notification

import com.solvator.componentchat.R

/**
 * A custom message with three or more images.
 */
class CustomMultiImageProvider : CustomBaseImageProvider() {

    override val layoutId: Int
        get() = R.layout.chat_item_custom_message_multi_image

    override val itemViewType: Int
        get() = 30003
}
