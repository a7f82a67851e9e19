package com.solvator.componentchat.newim.model.datamodel

import cn.wildfirechat.message.Message

/**
 * A message of the conversation page with the state its row shows: audio playing or downloading,
 * download progress, ticked in check mode, and a brief highlight after a jump to it.
 */
class UiMessageDataModel(var message: Message) {
    var isPlaying: Boolean = false
    var isDownloading: Boolean = false
    var progress: Int = 0
    var isChecked: Boolean = false
    var highlight: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiMessageDataModel) return false
        return message.messageId == other.message.messageId
    }

    override fun hashCode(): Int {
        return message.messageId.hashCode()
    }
}
