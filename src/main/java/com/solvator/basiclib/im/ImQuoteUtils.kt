/*
 * Builds the QuoteInfo for replying to a message: its uid, sender, sender name and a digest cut to
 * maxEm characters. A null message gives an empty QuoteInfo.
 */
package com.solvator.basiclib.im

import cn.wildfirechat.message.Message
import cn.wildfirechat.model.QuoteInfo
import cn.wildfirechat.remote.ChatManager

/**
 * @description 构造引用消息
 *
 * */
fun buildQuoteInfo(message: Message?, maxEm: Int = 400): QuoteInfo {
    val quoteInfo = QuoteInfo()
    message?.let {
        quoteInfo.messageUid = message.messageUid
        quoteInfo.userId = message.sender
        quoteInfo.userDisplayName =
            ChatManager.Instance().getUserInfo(message.sender, false).displayName
        quoteInfo.messageDigest = message.content.digest(message)

        // With the default 400, a 450-character digest keeps its first 400 characters.
        if (quoteInfo.messageDigest.length > maxEm) {
            val s = quoteInfo.messageDigest.substring(0, maxEm)
            quoteInfo.messageDigest = s
        }
    }
    return quoteInfo
}
