package com.solvator.componentchat.newim.ui.provider.notification

import com.solvator.componentchat.R

/**
 * A custom message with an article with its cover.
 */
class CustomArticleProvider : CustomBaseImageProvider() {

    override val layoutId: Int
        get() = R.layout.chat_item_custom_message_article

    override val itemViewType: Int
        get() = 30004
}
