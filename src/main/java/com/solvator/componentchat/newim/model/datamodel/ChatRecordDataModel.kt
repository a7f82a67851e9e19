/*
 * Turns IM conversation search results into list rows. fromSearchResults builds one
 * ChatRecordDataModel per result, in input order, and fills the avatar and name from ChatManager
 * user or group info. For single and group chats the preview text is either the matched message's
 * digest, with emotions added and the search key highlighted, or a formatted count of matching
 * messages. In both cases messageId is set to a message in that conversation.
 */
package com.solvator.componentchat.newim.model.datamodel

import android.text.SpannableString
import android.text.SpannableStringBuilder
import cn.wildfirechat.message.Message
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.model.ConversationSearchResult
import cn.wildfirechat.remote.ChatManager
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.im.ChatManagerHolder
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componentchat.R

class ChatRecordDataModel {
	/**
	 * Stays 0 unless the row is a single or group chat whose info loaded.
	 */
	var messageListType: Int = 0
	var portrait: String? = null
	var displayName: String? = null
	var highlightedContent: SpannableString? = null
	/**
	 * Stays 0 when no message was found, either by default or through the firstOrNull fallback.
	 */
	var messageId: Long = 0
	var conversation: Conversation? = null

	companion object{
		fun fromSearchResults(it: List<ConversationSearchResult>, key: String): ArrayList<ChatRecordDataModel> {
			val result = ArrayList<ChatRecordDataModel>()
			// A row is added for every result, even when user or group info cannot be loaded or
			// the type is neither Single nor Group; such rows carry only the conversation. For
			// example, three results whose third has another type give three rows, and the third
			// has messageListType 0 and null text.
			for (conversationSearchResult in it) {
				val conversation = conversationSearchResult.conversation
				val chatRecordDataModel = ChatRecordDataModel()
				chatRecordDataModel.conversation = conversation
				if (conversation.type === Conversation.ConversationType.Single) {
					// A null user info leaves every display field of this row unset.
					val userInfo = ChatManager.Instance().getUserInfo(conversation.target, false)
					if (userInfo != null) {
						chatRecordDataModel.messageListType = Constants.IM.MessageListType.MESSAGE_LIST_SINGLE
						chatRecordDataModel.portrait = userInfo.portrait
						chatRecordDataModel.displayName = ChatManagerHolder.getFriendDisplayName(userInfo)
						if (conversationSearchResult.marchedMessage != null) {
							// The digest is formatted without links, copied into a builder so
							// emotion spans can be added, and then the key is highlighted in it.
							val formatedContent = StringFormatHelper.formatDataWithoutLink(conversationSearchResult.marchedMessage?.content?.digest(conversationSearchResult.marchedMessage),
									true, true)
							val spannableStringBuilder = SpannableStringBuilder(formatedContent.formatedContent)
							StringFormatHelper.addEmotions(spannableStringBuilder)
							chatRecordDataModel.highlightedContent = StringUtils.highlightText(key, spannableStringBuilder, ResUtils.getColor(R.color.color_ff7241))
							chatRecordDataModel.messageId = conversationSearchResult.marchedMessage.messageId
						} else {
							val marchedCount = conversationSearchResult.marchedCount
							chatRecordDataModel.highlightedContent = SpannableString(ResUtils.getFormattedString(R.string.chat_followme_search_relationship_messages, marchedCount))
                            // With no single matched message, the row points at the first message
                            // this search returns, or at 0 when it returns none.
                            val list: List<Message> = ChatManager.Instance().searchMessage(conversation, key, false, 100, 0)

                            chatRecordDataModel.messageId = list.firstOrNull()?.messageId ?: 0L
						}
					}
				} else if (conversation.type === Conversation.ConversationType.Group) {
					val groupInfo = ChatManager.Instance().getGroupInfo(conversation.target, false)
					if (groupInfo != null) {
						chatRecordDataModel.messageListType = Constants.IM.MessageListType.MESSAGE_LIST_GROUP
						chatRecordDataModel.portrait = groupInfo.portrait
						chatRecordDataModel.displayName = groupInfo.name
						if (conversationSearchResult.marchedMessage != null) {
							val formatedContent = StringFormatHelper.formatDataWithoutLink(conversationSearchResult.marchedMessage?.content?.digest(conversationSearchResult.marchedMessage),
									true, true)
							val spannableStringBuilder = SpannableStringBuilder(formatedContent.formatedContent)
							StringFormatHelper.addEmotions(spannableStringBuilder)
							chatRecordDataModel.highlightedContent = StringUtils.highlightText(key, spannableStringBuilder, ResUtils.getColor(R.color.color_ff7241))
							chatRecordDataModel.messageId = conversationSearchResult.marchedMessage.messageId
						} else {
							val marchedCount = conversationSearchResult.marchedCount
							chatRecordDataModel.highlightedContent = SpannableString(ResUtils.getFormattedString(R.string.chat_followme_search_relationship_messages, marchedCount))
                            val list: List<Message> = ChatManager.Instance().searchMessage(conversation, key, false, 100, 0)

                            chatRecordDataModel.messageId = list.firstOrNull()?.messageId ?: 0L
					}
				}
				}

				result.add(chatRecordDataModel)
			}
			return result
		}
	}

}
