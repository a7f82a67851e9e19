/*
 * Wraps the IM client's message queries for the conversation page, turning each result into UI
 * message models. Every load method creates a new MutableLiveData, starts the client query and
 * returns at once; the callback later posts one list, an empty one on failure. Paging is by local
 * message id: older pages go back from fromIndex, newer ones forward from startIndex, and
 * loadAroundMessages joins both sides of a focus message. The clear-message listener is registered
 * in init and removed in onCleared.
 */
package com.solvator.componentchat.newim.model.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.wildfirechat.message.Message
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.model.ConversationInfo
import cn.wildfirechat.remote.ChatManager
import cn.wildfirechat.remote.GetMessageCallback
import cn.wildfirechat.remote.GetRemoteMessageCallback
import cn.wildfirechat.remote.OnClearMessageListener
import com.solvator.componentchat.newim.model.datamodel.UiMessageDataModel

/**
 * Pages of a conversation's messages, and the conversation's own state (unread, silent, cleared).
 * Lives as long as the app (see WfcUIKit.getAppScopeViewModel).
 */
class ConversationViewModel : ViewModel(), OnClearMessageListener {

    /**
     * Receives clears of every conversation, so an observer must compare the posted conversation
     * with its own.
     */
    private val clearConversationLiveData = MutableLiveData<Conversation>()

    init {
        ChatManager.Instance().addClearMessageListener(this)
    }

    override fun onCleared() {
        // Matches the registration in init.
        ChatManager.Instance().removeClearMessageListener(this)
    }

    /** Conversations whose messages were all deleted. */
    fun getClearConversationLiveData(): MutableLiveData<Conversation> {
        return clearConversationLiveData
    }

    override fun onClearMessage(conversation: Conversation) {
        clearConversationLiveData.postValue(conversation)
    }

    fun getConversationInfo(conversation: Conversation?): ConversationInfo? {
        return ChatManager.Instance().getConversation(conversation)
    }

    fun clearUnreadStatus(conversation: Conversation?) {
        ChatManager.Instance().clearUnreadStatus(conversation)
    }

    fun setConversationSilent(conversation: Conversation?, silent: Boolean) {
        ChatManager.Instance().setConversationSilent(conversation, silent)
    }

    /** The newest page of messages. */
    fun getMessages(conversation: Conversation?, withUser: String?): MutableLiveData<List<UiMessageDataModel>> {
        // fromIndex 0 starts from the newest message; PAGE_SIZE gives at most 20 messages.
        return loadOldMessages(conversation, withUser, 0, PAGE_SIZE)
    }

    /** Every local message of the conversation. */
    fun getAllMessages(conversation: Conversation?): MutableLiveData<List<UiMessageDataModel>> {
        // Int.MAX_VALUE as count returns every local message in one list, all held in memory at
        // once.
        return loadOldMessages(conversation, null, 0, Int.MAX_VALUE)
    }

    /**
     * The count messages before fromIndex (a message id; 0 for the newest page), oldest first.
     */
    fun loadOldMessages(conversation: Conversation?, withUser: String?, fromIndex: Long, count: Int): MutableLiveData<List<UiMessageDataModel>> {
        val result = MutableLiveData<List<UiMessageDataModel>>()
        // true asks for messages older than fromIndex; hasMore is ignored, so callers learn the
        // end only from a short or empty page.
        ChatManager.Instance().getMessages(conversation, fromIndex, true, count, withUser, object : GetMessageCallback {
            override fun onSuccess(messages: List<Message>, hasMore: Boolean) {
                result.postValue(toUiMessages(messages))
            }

            override fun onFail(errorCode: Int) {
                // A failure posts an empty list, which looks the same as having no older messages.
                result.postValue(listOf())
            }
        })
        return result
    }

    /**
     * Like loadOldMessages, but when no local message is older than fromIndex the page before
     * fromMessageUid is fetched from the server.
     */
    fun loadRemoteOldMessages(
        conversation: Conversation?,
        withUser: String?,
        fromIndex: Long,
        fromMessageUid: Long,
        count: Int
    ): MutableLiveData<List<UiMessageDataModel>> {
        val result = MutableLiveData<List<UiMessageDataModel>>()
        ChatManager.Instance().getMessages(conversation, fromIndex, true, count, withUser, object : GetMessageCallback {
            override fun onSuccess(messages: List<Message>, hasMore: Boolean) {
                // The server is asked only when the local page is empty; a short non-empty local
                // page is returned as it is.
                if (messages.isNotEmpty()) {
                    result.postValue(toUiMessages(messages))
                    return
                }
                // The server pages by message uid rather than the local id, which is why both
                // starting points are passed in.
                ChatManager.Instance().getRemoteMessages(conversation, fromMessageUid, count, object : GetRemoteMessageCallback {
                    override fun onSuccess(remoteMessages: List<Message>) {
                        result.postValue(toUiMessages(remoteMessages))
                    }

                    override fun onFail(errorCode: Int) {
                        result.postValue(listOf())
                    }
                })
            }

            override fun onFail(errorCode: Int) {
                result.postValue(listOf())
            }
        })
        return result
    }

    /**
     * The count messages after startIndex, oldest first.
     */
    fun loadNewMessages(conversation: Conversation?, withUser: String?, startIndex: Long, count: Int): MutableLiveData<List<UiMessageDataModel>> {
        val result = MutableLiveData<List<UiMessageDataModel>>()
        // false asks for messages newer than startIndex.
        ChatManager.Instance().getMessages(conversation, startIndex, false, count, withUser, object : GetMessageCallback {
            override fun onSuccess(messages: List<Message>, hasMore: Boolean) {
                result.postValue(toUiMessages(messages))
            }

            override fun onFail(errorCode: Int) {
                result.postValue(listOf())
            }
        })
        return result
    }

    /**
     * The message focusIndex with count messages before it and count after it.
     */
    fun loadAroundMessages(conversation: Conversation?, withUser: String?, focusIndex: Long, count: Int): MutableLiveData<List<UiMessageDataModel>> {
        val result = MutableLiveData<List<UiMessageDataModel>>()
        val chatManager = ChatManager.Instance()
        chatManager.getMessages(conversation, focusIndex, true, count, withUser, object : GetMessageCallback {
            override fun onSuccess(oldMessages: List<Message>, hasMore: Boolean) {
                // Older messages come first, then the focus message, then newer ones, keeping the
                // list oldest first; with count 10 the list holds at most 21 messages and the
                // focus sits at index oldMessages.size.
                val around = ArrayList<Message>(oldMessages)
                // A focus id with no local message is left out rather than failing the load.
                chatManager.getMessage(focusIndex)?.let { around.add(it) }
                // The newer page is requested only after the older one returns, so both sides
                // arrive in one posted list.
                chatManager.getMessages(conversation, focusIndex, false, count, withUser, object : GetMessageCallback {
                    override fun onSuccess(newMessages: List<Message>, hasMore: Boolean) {
                        around.addAll(newMessages)
                        result.postValue(toUiMessages(around))
                    }

                    override fun onFail(errorCode: Int) {
                        // If the newer side fails, the older messages and the focus are still
                        // posted.
                        result.postValue(toUiMessages(around))
                    }
                })
            }

            override fun onFail(errorCode: Int) {
                // If the older side fails, nothing is fetched forward and an empty list is posted.
                result.postValue(listOf())
            }
        })
        return result
    }

    private fun toUiMessages(messages: List<Message>): List<UiMessageDataModel> {
        // Each wrapper starts with every UI flag false and progress 0; wrappers compare equal by
        // message id.
        return messages.map { UiMessageDataModel(it) }
    }

    companion object {
        /**
         * Used only by getMessages; the other loads take their count from the caller.
         */
        private const val PAGE_SIZE = 20
    }
}
