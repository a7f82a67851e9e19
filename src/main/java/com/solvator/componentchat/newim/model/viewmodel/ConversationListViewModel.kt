/*
 * Turns the IM client's conversation list, filtered to the given types and lines, into message
 * list rows and keeps it current. The constructor subscribes to nine client listeners and
 * onCleared unsubscribes the same nine. Nearly every callback simply calls loadConversations,
 * which runs on one background thread, posts the total unread count on the EventBus and then posts
 * the new rows. syncConversations only asks for missing users and groups, and the list is rebuilt
 * when their update callbacks fire. Connection status is kept in its own LiveData, seeded on first
 * read and updated from the status callback.
 */
package com.solvator.componentchat.newim.model.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.wildfirechat.message.Message
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.model.ConversationInfo
import cn.wildfirechat.model.GroupInfo
import cn.wildfirechat.model.UserInfo
import cn.wildfirechat.remote.ChatManager
import cn.wildfirechat.remote.OnClearMessageListener
import cn.wildfirechat.remote.OnConnectionStatusChangeListener
import cn.wildfirechat.remote.OnConversationInfoUpdateListener
import cn.wildfirechat.remote.OnGroupInfoUpdateListener
import cn.wildfirechat.remote.OnReceiveMessageListener
import cn.wildfirechat.remote.OnRecallMessageListener
import cn.wildfirechat.remote.OnRemoveConversationListener
import cn.wildfirechat.remote.OnSendMessageListener
import cn.wildfirechat.remote.OnUserInfoUpdateListener
import com.solvator.basiclib.event.NotifyIMModelUnReadCount
import com.solvator.componentchat.newim.model.datamodel.MsgListDataModel
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.Executors

/**
 * The conversation list of the given types and lines, as message list rows, reloaded whenever a
 * message or a conversation changes (each load posts their unread count), and the connection status of the IM client.
 */
class ConversationListViewModel(
    private val types: List<Conversation.ConversationType>,
    private val lines: List<Int>
) : ViewModel(), OnReceiveMessageListener, OnSendMessageListener, OnRecallMessageListener,
    OnConversationInfoUpdateListener, OnRemoveConversationListener, OnClearMessageListener,
    OnConnectionStatusChangeListener, OnUserInfoUpdateListener, OnGroupInfoUpdateListener {

    private val conversationListLiveData = MutableLiveData<MutableList<MsgListDataModel>>()
    private val connectionStatusLiveData = MutableLiveData<Int>()
    /**
     * One thread runs loads and syncs one at a time in submission order, so the last submitted
     * load posts last and its rows are what observers end with.
     */
    private val loader = Executors.newSingleThreadExecutor()

    /**
     * Each listener added here has a matching remove in onCleared; a listener added here needs its
     * remove added there too.
     */
    init {
        val chatManager = ChatManager.Instance()
        chatManager.addOnReceiveMessageListener(this)
        chatManager.addSendMessageListener(this)
        chatManager.addRecallMessageListener(this)
        chatManager.addConversationInfoUpdateListener(this)
        chatManager.addRemoveConversationListener(this)
        chatManager.addClearMessageListener(this)
        chatManager.addConnectionChangeListener(this)
        chatManager.addUserInfoUpdateListener(this)
        chatManager.addGroupInfoUpdateListener(this)
    }

    override fun onCleared() {
        val chatManager = ChatManager.Instance()
        chatManager.removeOnReceiveMessageListener(this)
        chatManager.removeSendMessageListener(this)
        chatManager.removeRecallMessageListener(this)
        chatManager.removeConversationInfoUpdateListener(this)
        chatManager.removeRemoveConversationListener(this)
        chatManager.removeClearMessageListener(this)
        chatManager.removeConnectionChangeListener(this)
        chatManager.removeUserInfoUpdateListener(this)
        chatManager.removeGroupInfoUpdateListener(this)
        // Shut down after the listeners are removed, so no callback submits a load to a stopped
        // executor; once shut down, execute rejects new tasks, so no load or sync may be started
        // after the model is cleared.
        loader.shutdown()
    }

    fun conversationListData(): MutableLiveData<MutableList<MsgListDataModel>> {
        return conversationListLiveData
    }

    /**
     * The connection status of the IM client: below 0 disconnected or failed, 0 connecting,
     * 1 connected, 2 receiving.
     */
    fun connectionStatusData(): MutableLiveData<Int> {
        // The first call seeds the value with setValue, which must run on the main thread; later
        // calls return the same LiveData that onConnectionStatusChange keeps updated.
        if (connectionStatusLiveData.value == null) {
            connectionStatusLiveData.value = ChatManager.Instance().connectionStatus
        }
        return connectionStatusLiveData
    }

    /**
     * Reads the conversations off the main thread and posts them as rows.
     */
    fun loadConversations() {
        loader.execute {
            // A null list from the client becomes an empty one, so an empty result still posts an
            // unread total of 0 and an empty row list.
            val infos = ChatManager.Instance().getConversationList(types, lines) ?: listOf()
            // their unread messages: the chat tab's badge
            EventBus.getDefault().post(NotifyIMModelUnReadCount(NotifyIMModelUnReadCount.TYPE_MSG, infos.sumOf { it.unreadCount?.unread ?: 0 }))
            // postValue, because this runs on the loader thread; rows keep the client's order, and
            // each row's title, portrait and digest are looked up while it is built.
            conversationListLiveData.postValue(infos.map { MsgListDataModel.createFromConversation(it) }.toMutableList())
        }
    }

    /**
     * Loads the conversations again; with force even while messages are still being received.
     */
    fun reloadConversations(force: Boolean) {
        // Without force nothing loads while status is 2 (receiving); onReceiveMessage still loads
        // once the last batch arrives.
        if (force || ChatManager.Instance().connectionStatus != 2) {
            loadConversations()
        }
    }

    /**
     * Asks the server again for the users and groups of the conversations that are not known
     * locally yet; their updates reload the list.
     */
    fun syncConversations() {
        loader.execute {
            val chatManager = ChatManager.Instance()
            (chatManager.getConversationList(types, lines) ?: listOf()).forEach { info ->
                val conversation = info.conversation ?: return@forEach
                // Group conversations are checked against group info; any other type is checked as
                // a user whose id is the conversation target.
                if (conversation.type == Conversation.ConversationType.Group) {
                    // The false call asks without refreshing; only when it returns null is the
                    // refreshing call made, and its return value is not used.
                    if (chatManager.getGroupInfo(conversation.target, false) == null) {
                        chatManager.getGroupInfo(conversation.target, true)
                    }
                } else if (chatManager.getUserInfo(conversation.target, false) == null) {
                    chatManager.getUserInfo(conversation.target, true)
                }
            }
        }
    }

    fun setConversationTop(conversationInfo: ConversationInfo, top: Boolean) {
        ChatManager.Instance().setConversationTop(conversationInfo.conversation, top)
        // Loads right away instead of waiting for onConversationTopUpdate, which also loads, so
        // the list may be rebuilt twice.
        loadConversations()
    }

    fun removeConversation(conversationInfo: ConversationInfo, clearMsg: Boolean) {
        // No load here: the list is rebuilt when onConversationRemove fires.
        ChatManager.Instance().removeConversation(conversationInfo.conversation, clearMsg)
    }

    override fun onReceiveMessage(messages: List<Message>, hasMore: Boolean) {
        // hasMore true means further batches are coming; loading only on the last batch avoids
        // rebuilding the list once per batch.
        if (!hasMore) {
            loadConversations()
        }
    }

    /**
     * Each send stage, from the message being saved through success or failure, reloads so the
     * row's digest and time follow the newest message.
     */
    override fun onSendSuccess(message: Message) {
        loadConversations()
    }

    override fun onSendFail(message: Message, errorCode: Int) {
        loadConversations()
    }

    override fun onSendPrepare(message: Message, savedTime: Long) {
        loadConversations()
    }

    override fun onRecallMessage(message: Message) {
        loadConversations()
    }

    override fun onConversationDraftUpdate(conversationInfo: ConversationInfo, draft: String?) {
        loadConversations()
    }

    override fun onConversationTopUpdate(conversationInfo: ConversationInfo, top: Boolean) {
        loadConversations()
    }

    override fun onConversationSilentUpdate(conversationInfo: ConversationInfo, silent: Boolean) {
        loadConversations()
    }

    override fun onConversationUnreadStatusClear(conversationInfo: ConversationInfo) {
        loadConversations()
    }

    override fun onConversationRemove(conversation: Conversation) {
        loadConversations()
    }

    override fun onClearMessage(conversation: Conversation) {
        loadConversations()
    }

    override fun onConnectionStatusChange(status: Int) {
        // postValue lets this callback come from any thread; a status change does not reload the
        // conversations.
        connectionStatusLiveData.postValue(status)
    }

    override fun onUserInfoUpdate(userInfos: List<UserInfo>) {
        loadConversations()
    }

    override fun onGroupInfoUpdate(groupInfos: List<GroupInfo>) {
        loadConversations()
    }
}
