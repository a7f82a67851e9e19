/*
 * Renders group announcement messages in the chat list and opens the announcement screen when one
 * is tapped. convertContent turns the message's HTML title and body into styled text, and passes
 * the body through the filter, format and emotion steps before binding it. onContentClick packs
 * the group id, the current user's member type and the announcement text into an
 * AnnoucementDataModel for GroupAnnoucementActivity. Sent and received messages share one layout,
 * and only the delete menu entry stays visible.
 */
package com.solvator.componentchat.newim.ui.provider.message

import android.app.Activity
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View

import cn.wildfirechat.model.GroupMember
import cn.wildfirechat.remote.ChatManager

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.im.message.AnnouncementMessageContent
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.hepler.IMDataHelper
import com.solvator.componentchat.newim.model.datamodel.AnnoucementDataModel
import com.solvator.componentchat.newim.model.datamodel.UiMessageDataModel
import com.solvator.componentchat.newim.ui.activity.GroupAnnoucementActivity
import com.solvator.componentchat.newim.ui.adpter.MessageContentAdapter

import java.util.ArrayList

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * im 群公告消息视图
 */
class AnnouncementMessageProvider : NormalMessageContentProvider() {

    override fun getSendLayoutId(): Int = R.layout.conversation_item_announcement

    override fun isMenuItemHidden(uiMessage: UiMessageDataModel, itemTitle: String?): Boolean {
        // Hides every menu item except the one titled "delete". A null title or, say, "copy"
        // returns true and is hidden, while "delete" returns false and stays visible.
        return !"delete".equals(itemTitle)
    }

    override fun convertContent(helper: BaseViewHolder, uiMessage: UiMessageDataModel) {
        // A message whose content is not an AnnouncementMessageContent binds nothing and leaves
        // the views as they are.
        val content = uiMessage.message.content as? AnnouncementMessageContent
        if (content != null) {
            // A null or blank title falls back to the localized group announcement string;
            // otherwise the title's HTML markup is parsed into styled text.
            val title: CharSequence =
                if (content.title.isNullOrBlank()) ResUtils.getString2(R.string.chat_followme_group_announcement) else Html.fromHtml(
                    content.title
                )
            val contentValue =
                if (!TextUtils.isEmpty(content.content)) Html.fromHtml(content.content) else ""

            val pullActions = ArrayList<String>().apply {
                add("7")
                add("8")
                add("21")
            }
            // The body goes through filterFml with the pull action list and then through
            // formatDataWithoutLink with both flags true; only formatedContent from the result is
            // shown.
            val formatSaunnconcementResult = StringFormatHelper.formatDataWithoutLink(
                StringFormatHelper.filterFml(
                    contentValue.toString(),
                    pullActions
                ), true, true
            )
            val spannableStringBuilder =
                SpannableStringBuilder(formatSaunnconcementResult.formatedContent)
            // Emotion spans are applied to the builder before it is bound, so tv_content receives
            // the text with its emotions.
            StringFormatHelper.addEmotions(spannableStringBuilder)
            helper.setText(R.id.tv_title, title)
                .setText(R.id.tv_content, spannableStringBuilder)
        }
    }

    override fun onContentClick(helper: BaseViewHolder, view: View, data: UiMessageDataModel) {
        val model = AnnoucementDataModel()
        val groupId = data.message.conversation.target
        model.author = groupId
        // Looks up the current user in this group; when no member record comes back, the member
        // type falls back to the Normal value.
        val pullReplyMember = ChatManager.Instance()
            .getGroupMember(groupId, ChatManager.Instance().userId)
        val isAdmin =
            pullReplyMember?.type?.value() ?: GroupMember.GroupMemberType.Normal.value()
        model.memberType = isAdmin
        val pullReplyUserInfo =
            IMDataHelper.getUserInfo(groupId)
        // When no user info is found for the group id, the title, publishTime, summary and content
        // fields keep their defaults.
        if (pullReplyUserInfo != null) {
            model.title = pullReplyUserInfo.portrait
            model.publishTime = pullReplyUserInfo.displayName
            model.summary = pullReplyUserInfo.updateDt.toString()
            model.content = pullReplyUserInfo.uid
        }
        val announcementContent = data.message.content as? AnnouncementMessageContent
        // The announcement body is passed in the imageUrl field. It is an empty string when the
        // content is missing or of another type.
        val content = announcementContent?.content ?: ""
        model.imageUrl = content
        model.notify = true
        // After the screen is launched, the conversation's input panel is hidden if the adapter,
        // fragment, binding and input view are all reachable; any null link skips this step.
        GroupAnnoucementActivity.start(context as Activity, model)
        (getAdapter() as? MessageContentAdapter)?.fragment?.binding?.cvInput?.also {
            it.hideInputPanel()
        }
    }

    override fun getReceiveLayoutId(): Int {
        return R.layout.conversation_item_announcement
    }

    override val itemViewType: Int
        get() = 1042

}
