/*
 * Renders message types with no dedicated provider as a fixed unknown-message tip, registered for
 * view type 0. It keeps the text provider's behaviour but swaps in empty layouts, hides the
 * progress and error views, and drops the fav and reply menu entries.
 */
package com.solvator.componentchat.newim.ui.provider.message

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.model.datamodel.UiMessageDataModel

open class NoneMessageProvider : TextMessageProvider() {
    override val itemViewType: Int
        get() = 0

    override fun getSendLayoutId(): Int {
        return R.layout.empty_tv_send
    }

    override fun getReceiveLayoutId(): Int {
        return R.layout.empty_tv_receive
    }

    override fun convertContent(helper: BaseViewHolder, model: UiMessageDataModel) {
        helper.setText(R.id.tv_tips, ResUtils.getString2(R.string.chat_followme_unknown_message))
            .setGone(R.id.progressBar, true)
            .setGone(R.id.iv_error, true)
    }

    override fun isMenuItemHidden(uiMessage: UiMessageDataModel, tag: String?): Boolean {
        // Fav and reply are always hidden for unknown messages; other tags fall back to the base
        // rules for sending state and recall time.
        return tag == "fav" || tag == "reply" || super.isMenuItemHidden(uiMessage, tag)
    }
}
