/*
 * Turns an IM send error code into a localized tip text by matching the exact code. Several codes
 * share one text: 101, 8 and 247 all give the forbidden-speech text, and 104 and 246 both give the
 * blocked text. Codes with no branch are logged. Positive ones then fall back to a generic "can't
 * send" text, while zero or negative ones give an empty string, which callers read as "show
 * nothing".
 */
package com.solvator.basiclib.im

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap

class ChatErrorHelper {
    companion object {
        // 根据错误码获取对应的提示文案，未知的非正数错误码返回空字符串
        fun getErrorMessage(errorCode: Int): String {
            // Each branch is a distinct constant, so their order does not matter; a code added
            // here changes what ChatManagerHolder.showErrorTip writes into the conversation.
            return when (errorCode) {

                101 -> {
                    ResUtils.getString2(R.string.chat_followme_message_forbidden_speech)
                }

                102 -> {
                    ResUtils.getString2(R.string.chat_followme_cant_send_message_wait_reply)
                }

                103 -> {
                    ResUtils.getString2(R.string.chat_followme_cant_send_message_more_than_ten)
                }

                104 -> {
                    ResUtils.getString2(R.string.chat_followme_cant_send_message_be_blocked)
                }

                107 -> {
                    ResUtils.getString2(R.string.chat_followme_message_forbidden_illegitimate)
                }

                108 -> {
                    ResUtils.getString2(R.string.basic_chat_silent_by_ownner)
                }

                8 -> {
                    ResUtils.getString2(R.string.chat_followme_message_forbidden_speech)
                }

                9 -> {
                    ResUtils.getString2(R.string.user_not_at_group)
                }

                10 -> {
                    ResUtils.getString2(R.string.invalidate_msg)
                }

                246 -> {
                    ResUtils.getString2(R.string.chat_followme_cant_send_message_be_blocked)
                }

                247 -> {//禁言
                    ResUtils.getString2(R.string.chat_followme_message_forbidden_speech)
                }

                249 -> {//服务端内部错误
                    ResUtils.getString2(R.string.server_error)
                }

                242 -> {
                    ResUtils.getString2(R.string.invalidate_word_msg)
                }

                else -> {
                    // Every unmatched code is logged, including zero and negatives, before the
                    // text is chosen.
                    FMLoggerWrap.logSocket("wfc_im_tag_", "你不能发送消息===$errorCode")
                    // Example: 500 yields the generic text, while 0 or -3 yields "", so no tip
                    // message gets inserted.
                    if (errorCode > 0) ResUtils.getString2(R.string.chat_followme_cant_send_message) else ""
                }
            }
        }
    }
}
