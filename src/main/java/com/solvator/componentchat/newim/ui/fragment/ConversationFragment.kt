/*
 * Shows one chat conversation as a scrolling message list with an input bar, and switches between
 * the input bar, a follow prompt and a blocked notice based on what the presenter reports.
 * initConversation stores the conversation, and bindConversation wires it up once the view exists;
 * initData runs setupList and initListener first, because bindConversation uses the view models
 * and adapter they create. Message add, update and remove events arrive through forever-observers
 * on the view models and are filtered to this conversation before they touch the adapter. Paging
 * goes both ways: upward history through the adapter's up-fetch module and a pull-to-refresh
 * remote load, and downward pages when the list was opened around a focused message.
 */
package com.solvator.componentchat.newim.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.wildfirechat.message.Message
import cn.wildfirechat.message.core.MessageDirection
import cn.wildfirechat.message.notification.TipNotificationContent
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.model.GroupInfo
import cn.wildfirechat.model.GroupMember
import cn.wildfirechat.model.UserInfo
import cn.wildfirechat.remote.ChatManager
import cn.wildfirechat.remote.GeneralCallback
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.ImAnnouncement
import com.solvator.basiclib.event.ImBlackedEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.click
import com.solvator.basiclib.expand.view.isShow
import com.solvator.basiclib.expand.view.show
import com.solvator.basiclib.im.ChatManagerHolder
import com.solvator.basiclib.im.ImHelper
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ConversationFragmentBinding
import com.solvator.componentchat.di.component.FragmentComponent
import com.solvator.componentchat.di.other.MFragment
import com.solvator.componentchat.newim.config.WfcUIKit
import com.solvator.componentchat.newim.model.datamodel.UiMessageDataModel
import com.solvator.componentchat.newim.model.viewmodel.ConversationViewModel
import com.solvator.componentchat.newim.model.viewmodel.GroupViewModel
import com.solvator.componentchat.newim.model.viewmodel.MessageViewModel
import com.solvator.componentchat.newim.model.viewmodel.SettingViewModel
import com.solvator.componentchat.newim.presenter.ConversationFragmentPresenter
import com.solvator.componentchat.newim.ui.activity.ConversationRoot
import com.solvator.componentchat.newim.ui.adpter.MessageContentAdapter
import com.solvator.componentchat.newim.ui.widget.ConversationInputView
import com.solvator.componentchat.newim.ui.widget.KeyboardAwareLayout
import com.solvator.componentchat.newim.user.UserViewModel
import com.solvator.componentchat.widget.BlockDeleteConfirmPop
import kotlin.Pair
import org.greenrobot.eventbus.Subscribe

/**
 * @Description :会话fragment
 */
class ConversationFragment: MFragment<ConversationFragmentPresenter, ConversationFragmentBinding>(), ConversationInputView.ConversationInputViewListener,
    KeyboardAwareLayout.OnKeyboardShownListener, OnItemLongClickListener, OnItemClickListener, ConversationFragmentPresenter.View {
    /**
     * Cached result of comparing a group-target user setting with "1"; the settings observer
     * redraws the whole list only when this value flips.
     */
    private var attentionHimFlag: Boolean =false
    /**
     * Set by the presenter through hideInputView; while true, getAttentionAndBlocked and the
     * message observer in handleDontAttentionHe make no further visibility changes.
     */
    private var hideInput: Boolean = false
    /**
     * Kept in a field so the same instance can be handed to observeForever on the group members
     * live data.
     */
    private var blackObserver: Observer<List<GroupMember>>? = null
    /**
     * Created in setupList, so it is null until initData has run; every use goes through a safe
     * call.
     */
    private var adapterRef: MessageContentAdapter? = null
    private var groupObserver: Observer<List<GroupInfo>>? = null
    private var conversation: Conversation? = null
    /**
     * Stays true while loadOlderMessages waits for a page; it blocks a second tail load and makes
     * refreshMessages skip its load.
     */
    private var loadingMore: Boolean = false
    /**
     * Set to true when the list was loaded around a focused message rather than at the newest end;
     * it then enables tail paging on scroll and makes the next stored incoming message reload the
     * latest page instead of appending.
     */
    private var noMoreHistory: Boolean = false
    private var conversationViewModel: ConversationViewModel? = null
    private var settingViewModel: SettingViewModel? = null
    private var messageViewModel: MessageViewModel? = null
    private var userViewModel: UserViewModel? = null
    private var groupViewModel: GroupViewModel? = null
    /**
     * Zero or less means no focused message, so loadFocusedMessages loads the latest messages and
     * scrolls to the bottom.
     */
    private var focusMessageId: Long = 0
    private var targetId: String? = null
    private var layoutManager: LinearLayoutManager? = null
    private var groupInfo: GroupInfo? = null
    private var groupMember: GroupMember? = null

    companion object {
        /**
         * onActivityResult passes results for this code to the input view's onUserSelected.
         */
        const val REQUEST_PICK_IMAGE: Int = 100
        /**
         * Page size for the history, remote-history and tail loads; LOAD_AROUND_COUNT is used only
         * when loading around a focused message.
         */
        private const val LOAD_COUNT: Int = 20
        private const val LOAD_AROUND_COUNT: Int = 20

        fun newInstance(): ConversationFragment {
            return ConversationFragment()
        }
    }

    /**
     * These three observers are registered with observeForever in setupList and removed in
     * onDestroy; each one passes the model to a handler that first checks it belongs to this
     * conversation.
     */
    private val addObserver = Observer<UiMessageDataModel> {
        handleMessageAdded(it)
    }

    private val updateObserver = Observer<UiMessageDataModel> {
        handleMessageSent(it)
    }

    private val removeObserver = Observer<UiMessageDataModel> {
        handleMessageRemoved(it)
    }

    /**
     * Fires when a conversation is cleared; the list is emptied only when it matches the one shown
     * here.
     */
    private val conversationObserver = Observer<Conversation> {
        if (it == conversation) {
            adapterRef?.setMessages(null)
            adapterRef?.notifyDataSetChanged()
        }
    }

    private var messages: MutableList<UiMessageDataModel> = mutableListOf()

    private var autoScroll: Boolean = true

    private var title: String = ""
    private var subtitle: CharSequence = ""

    /**
     * On any user info change, a single chat resets the title so updateTitle recomputes it from
     * fresh user data, and the visible rows are redrawn so names and avatars refresh.
     */
    private val userObserver = Observer<List<UserInfo>> {
        if (conversation == null) {
            return@Observer
        }
        if (conversation!!.type.equals(Conversation.ConversationType.Single)) {
            title = ""
            updateTitle()
        }
        // The range is widened by one row above the first visible item; for example, visible rows
        // 5 to 9 give start 4 and a count of 6.
        var start: Int = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val end: Int = layoutManager?.findLastVisibleItemPosition() ?: 0

        if (start > 0) {
            start--
        }
        adapterRef?.notifyItemRangeChanged(start, end - start + 1)
    }

    /**
     * Marks the given message as checked, switches the adapter into checkable mode and redraws
     * everything, so onItemClick then toggles rows instead of hiding the input panel.
     */
    private fun enterCheckMode(message: UiMessageDataModel?) {
        message?.isChecked = true
        adapterRef?.setMode(MessageContentAdapter.getCheckableMode())
        adapterRef?.notifyDataSetChanged()
    }

    /**
     * Shown when the peer is on the local blacklist: the input bar and follow banner are hidden
     * and the notice carries a clickable unblock link.
     */
    private fun hideBlockedState() {
        binding?.cvInput?.show(false)
        binding?.tvBlock?.show(true)
        binding?.tvAttentionTip?.show(false)
        binding?.clTopAttention?.show(false)

        SpanUtils.with(binding?.tvBlock)
            .append(ResUtils.getString(R.string.chat_followme_block_tip))
            .append(ResUtils.getString(R.string.chat_followme_block)).setClickSpan(
                ResUtils.getColor(
                    R.color.color_ff7241
                ), false
            ) {
                // Unblocking removes the peer from the blacklist and then asks the presenter to
                // re-check, which calls getAttentionAndBlocked again to choose the new state.
                ChatManager.Instance()
                    .setBlackList(conversation?.target, false, object : GeneralCallback {
                        override fun onSuccess() {
                            presenter.checkAttentionAndBlocked()
                        }

                        override fun onFail(errorCode: Int) {
                            ToastUtils.show(ResUtils.getString(R.string.opera_fail))
                        }

                    })
            }.create()
    }

    /**
     * Handles a single chat where this user does not follow the peer. The top banner gets the
     * peer's avatar and name, and the input state is then decided from the message history.
     */
    private fun handleDontAttentionHe() {
        val userInfo: UserInfo? = ChatManagerHolder.chatManager?.getUserInfo(
            conversation?.target, false
        )
        binding?.ivTopAttentionAvatar?.setAvatarUrl(userInfo?.portrait ?: "")
        binding?.tvTopAttentionNickname?.text = userInfo?.displayName ?: ""

        val model: LiveData<List<UiMessageDataModel>>? =
            conversationViewModel?.getAllMessages(conversation)
        // Observed with the activity as lifecycle owner, so the state is re-evaluated on every
        // change to the message list.
        model?.observe(activityInstance, Observer {
            if (hideInput) return@Observer
            // If this user has ever sent a message here, the input bar is shown with the follow
            // banner and no tip.
            val message: UiMessageDataModel? =
                it.find { model -> model.message.direction == MessageDirection.Send }
            if (message != null) {
                binding?.clTopAttention?.show(true)
                binding?.cvInput?.show(true)
                binding?.tvAttentionTip?.show(false)
                binding?.tvBlock?.show(false)
            } else if (it.isNotEmpty() && it.last().message.serverTime >= (System.currentTimeMillis() - 3 * 24 * 3600 * 1000)) {
                binding?.clTopAttention?.show(true)
                binding?.cvInput?.show(true)
                binding?.tvAttentionTip?.show(true)
                binding?.tvBlock?.show(false)

                SpanUtils.with(binding?.tvAttentionTip)
                    .append(ResUtils.getStringFormat(R.string.chat_followme_reply_tip, title))
                    .append(ResUtils.getStringFormat(R.string.chat_followme_block2, title))
                    .setClickSpan(ResUtils.getColor(R.color.color_ff7241), false) {
                        // The tip's link opens a confirmation popup: choice 0 opens a
                        // violation-report web page for the peer, and any other choice blocks the
                        // peer.
                        XPopup.Builder(activityInstance)
                            .moveUpToKeyboard(false)
                            .asCustom(
                                BlockDeleteConfirmPop(activityInstance)
                                    .setNickName(title)
                                    .setListener { _, i ->
                                        if (i == 0) {
                                            // The report URL is built from the peer's user id as
                                            // extracted by ImHelper, or from an empty string when
                                            // no user info was found.
                                            val url: String = UrlManager.getViolatorUrl(
                                                ImHelper
                                                    .extractFmUserId(userInfo?.uid ?: "")
                                                    .toString()
                                            )
                                            NormalWebActivity.openWebPage(url, 420001)
                                        } else {

                                            // When blocking succeeds, a toast is shown, unread
                                            // state is cleared and the conversation is removed
                                            // before the activity finishes, so the user does not
                                            // come back to a conversation that was removed.
                                            ChatManager.Instance().setBlackList(
                                                conversation?.target,
                                                true, object : GeneralCallback {
                                                    override fun onSuccess() {
                                                        CustomToastUtils.showCustomShortView(
                                                            activityInstance,
                                                            ResUtils.getString(R.string.chat_followme_blocked_tip)
                                                        )
                                                        ChatManager.Instance()
                                                            .clearUnreadStatus(conversation)
                                                        ChatManager.Instance().removeConversation(
                                                            conversation, true
                                                        )
                                                        activityInstance.finish()
                                                    }

                                                    override fun onFail(errorCode: Int) {
                                                        ToastUtils.show(ResUtils.getString(R.string.opera_fail))
                                                    }

                                                })
                                        }
                                    }
                            ).show()
                    }.create()
            } else {
                // No sent messages and nothing recent: the input bar is hidden and the notice
                // offers only a follow link.
                binding?.cvInput?.show(false)
                binding?.tvAttentionTip?.show(false)
                binding?.clTopAttention?.show(false)
                binding?.tvBlock?.show(true)

                SpanUtils.with(binding?.tvBlock)
                    .append(ResUtils.getStringFormat(R.string.chat_followme_attention_tip, title))
                    .append(ResUtils.getString(R.string.chat_followme_attention))
                    .setClickSpan(ResUtils.getColor(R.color.color_ff7241), false) {
                        // Following goes through the presenter; a successful follow comes back
                        // through attentionHim, which reopens the input bar.
                        presenter.attentionUser(getFmUserId(), true)
                    }.create()
            }
        })
    }

    /**
     * Builds the list and adapter and subscribes to the view models. ConversationViewModel is app
     * scoped, while the others are scoped to this fragment.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun setupList() {
        binding?.swipeRefresh?.setColorSchemeResources(R.color.main_color_orange)
        binding?.tvBlock?.setHighlightColor(ResUtils.getColor(android.R.color.transparent))
        binding?.tvAttentionTip?.setHighlightColor(ResUtils.getColor(android.R.color.transparent))

        binding?.rootView?.addOnKeyboardShownListener(this)
        adapterRef = MessageContentAdapter(this)
        // With up-fetch enabled, reaching the top of the list calls loadMoreHistory, which sets
        // isUpFetching and prepends an older page.
        adapterRef?.upFetchModule?.isUpFetchEnable = true
        adapterRef?.upFetchModule?.setOnUpFetchListener { loadMoreHistory() }
        adapterRef?.setNewInstance(messages)
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = adapterRef

        // The setting, message and user view models come from this fragment's ViewModelProvider;
        // the conversation view model is shared at app scope.
        settingViewModel = ViewModelProviders.of(this).get(SettingViewModel::class.java)
        conversationViewModel =
            WfcUIKit.getAppScopeViewModel(ConversationViewModel::class.java)
        // observeForever keeps these observers active whatever the lifecycle state, so onDestroy
        // must remove each named observer before the fragment goes away.
        conversationViewModel?.getClearConversationLiveData()?.observeForever(conversationObserver)
        messageViewModel = ViewModelProviders.of(this).get(MessageViewModel::class.java)
        messageViewModel?.messageLiveData()?.observeForever(addObserver)
        messageViewModel?.messageUpdateLiveData()?.observeForever(updateObserver)
        messageViewModel?.messageRemovedLiveData()?.observeForever(removeObserver)

        messageViewModel?.mediaUpdateLiveData()?.observe(activityInstance, Observer {
        })

        messageViewModel?.messageListLiveData()?.observe(activityInstance, Observer {
        })

        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        userViewModel?.userInfoLiveData()?.observeForever(userObserver)
        // On any settings update in a group chat, the group-target user setting is compared with
        // "1" again; the list is redrawn only when the result differs from attentionHimFlag.
        settingViewModel?.settingUpdatedLiveData()?.observeForever {
            if (groupInfo == null) return@observeForever

            val isAttentionHim: Boolean =
                ("1".equals(
                    userViewModel?.getUserSetting(
                        5,
                        groupInfo?.target
                    )
                ))
            if (attentionHimFlag != isAttentionHim) {
                attentionHimFlag = isAttentionHim
                adapterRef?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Marks the up-fetch as in progress before the load; loadHistory clears the flag when the page
     * arrives.
     */
    private fun loadMoreHistory() {
        adapterRef?.upFetchModule?.isUpFetching = true
        loadHistory()
    }

    /**
     * Creates and registers the group observers. Both return early until groupInfo has been set by
     * bindConversation.
     */
    private fun bindGroupObservers() {
        groupObserver = Observer {
            if (groupInfo == null || it == null) {
                return@Observer
            }
            // Only the entry for the shown group is used; it replaces the cached groupInfo so the
            // title and member count refresh.
            for (group in it) {
                if (group.target == groupInfo?.target) {
                    groupInfo = group
                    updateTitle()
                    break
                }
            }
        }
        groupViewModel?.groupInfoUpdateLiveData()?.observeForever(groupObserver!!)


        blackObserver = Observer {
            if (it == null || groupInfo == null) {
                return@Observer
            }
            // Looks for this user's own membership record in the shown group and caches it for
            // getCurrentGroupMember.
            for (m in it) {
                if (m.groupId == groupInfo?.target) {
                    if (m.memberId == userViewModel?.getUserId()) {
                        groupMember = m
                        break
                    }
                }
            }

        }

        groupViewModel?.groupMembersUpdateLiveData()?.observeForever(blackObserver!!)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        binding?.cvInput?.conversationInputViewListener = this
        binding?.ivClose?.click { binding?.clTopAttention?.show(false) }
        binding?.btnTopAttention?.click { presenter.attentionUser(getFmUserId(), true) }
        // Opens the peer's home page using the peer's display name from a non-refreshing user info
        // lookup.
        binding?.ivTopAttentionAvatar?.click {
            val current: Conversation? = conversation
            if (current != null) {
                val displayName: String? =
                    ChatManager.Instance().getUserInfo(current.target, false).displayName
                ActivityRouterHelper.toUserHomePage(context, displayName, getFmUserId(), -1, 0, "")
            }
        }

        binding?.swipeRefresh?.setOnRefreshListener { refreshMessages() }

        // Tracks whether the list sits at the bottom: autoScroll is true only when, after
        // scrolling stops, the list cannot scroll further down.
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Dragging the list closes any open input panel.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding?.cvInput?.hideInputPanel()
                }
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }

                val canScrollDown: Boolean = recyclerView.canScrollVertically(1)

                if (!canScrollDown) {
                    autoScroll = true
                    // Tail paging only applies to a list opened around a focused message, because
                    // only then are there newer messages that have not been loaded.
                    if (focusMessageId > 0 && noMoreHistory) {
                        val last: Int = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
                        val size: Int = adapterRef?.itemCount ?: 3

                        // A page is fetched when the last fully visible row is within the final
                        // two; for example, with 40 items, position 38 passes because 38 > 37.
                        // Without an adapter, size falls back to 3.
                        if (last > size - 3) {
                            loadOlderMessages()
                        }
                    }

                } else {
                    autoScroll = false
                }
            }
        })

        // A tap on a message row closes the input panel.
        adapterRef?.setOnItemClickListener { _, _, _ ->
            binding?.cvInput?.hideInputPanel()
        }
    }

    /**
     * @Explain :下拉刷新消息
     */
    private fun refreshMessages() {
        // The spinner is always stopped after 5000 ms, even when the load below is skipped or
        // never answers.
        binding?.swipeRefresh?.postDelayed({ stopRefreshing() }, 5000)
        if (loadingMore) {
            return
        }

        loadNewerMessages()
    }

    private fun stopRefreshing() {
        binding?.swipeRefresh?.isRefreshing = false
    }

    /**
     * A message counts as stored once it has a nonzero local message id; a null model or message
     * gives 0 and counts as not stored.
     */
    private fun isMessageSaved(uiMessage: UiMessageDataModel?): Boolean {
        val messageId: Long = uiMessage?.message?.messageId ?: 0
        return messageId != 0L
    }

    /**
     * True only when both the model and its message exist and the message's conversation equals
     * the one shown here.
     */
    private fun isInCurrentConversation(message: UiMessageDataModel?): Boolean {
        return conversation != null && message != null && message.message != null && conversation == message.message?.conversation
    }

    /**
     * @Description :加载消息内容
     */
    private fun loadFocusedMessages(messageId: Long) {
        lateinit var model: LiveData<List<UiMessageDataModel>>
        // A focused id loads a window of LOAD_AROUND_COUNT messages around it and sets
        // noMoreHistory; otherwise the latest messages load.
        if (messageId > 0) {
            noMoreHistory = true
            model = conversationViewModel?.loadAroundMessages(
                conversation, targetId, messageId, LOAD_AROUND_COUNT
            ) ?: MutableLiveData()
        } else {
            model = conversationViewModel?.getMessages(conversation, targetId) ?: MutableLiveData()
        }

        // The result replaces the whole adapter list. With more than one item, a focused load
        // jumps to the focused row and turns auto-scroll off, while a normal load jumps straight
        // to the bottom.
        model.observe(this, Observer {
            endLoadMore()
            adapterRef?.setMessages(it)

            if ((adapterRef?.itemCount ?: 0) > 1) {
                if (messageId > 0) {
                    val index: Int = adapterRef?.getMessagePosition(messageId) ?: -1
                    if (index != -1) {
                        binding?.recyclerView?.scrollToPosition(index)
                        autoScroll = false
                    }
                } else {
                    autoScroll = true
                    scrollToBottom(0, false)
                }
            }
        })
    }

    /**
     * Appends a page of messages after the last item. It is skipped while pull-to-refresh is
     * active or while another tail load is pending.
     */
    private fun loadOlderMessages() {
        if (binding?.swipeRefresh?.isRefreshing == true) {
            return
        }

        if (loadingMore) {
            return
        }
        loadingMore = true
        val messageAdapter: MessageContentAdapter = adapterRef ?: return
        val conversationViewModel: ConversationViewModel = conversationViewModel ?: return
        var message: UiMessageDataModel? = null

        // The last item is used as the anchor for the next page of later messages.
        message =
            messageAdapter.getItem(messageAdapter.itemCount - 1) as UiMessageDataModel
        // The page is requested after the last item's message id; the observer clears loadingMore
        // and appends any result at the tail.
        val model: LiveData<List<UiMessageDataModel>>? = conversationViewModel.loadNewMessages(
            conversation, targetId, message.message.messageId, LOAD_COUNT
        )
        model?.observe(this, Observer {
            loadingMore = false
            endLoadMore()
            // An empty or null page appends nothing and sets noMoreHistory to false, which turns
            // off tail paging from the scroll listener.
            if (it == null || it.isEmpty()) {
                noMoreHistory = false
            } else {
                messageAdapter.addMessagesAtTail(it)
            }
        })
    }

    /**
     * Pull-to-refresh load that passes both the first item's local id and a server uid to
     * loadRemoteOldMessages and prepends the result. Both values stay Long.MAX_VALUE when the list
     * is empty.
     */
    private fun loadNewerMessages() {
        var minMessageUid: Long = Long.MAX_VALUE
        var minIndex: Long = Long.MAX_VALUE

        if (!adapterRef?.getMessages().isNullOrEmpty()) {
            val minModel: UiMessageDataModel? = adapterRef?.getItem(0) as UiMessageDataModel?
            minIndex = minModel?.message?.messageId ?: Long.MAX_VALUE
            val firstMessageUid: Long = minModel?.message?.messageUid ?: Long.MAX_VALUE

            // When the first item has no server uid yet, the first item in the list that has one
            // is used. For example, if the first item has id 120 and uid 0 and the third has uid
            // 9876, the request uses 120 and 9876.
            if (firstMessageUid <= 0) {
                // first message that already has a server uid
                val uidModel: UiMessageDataModel? =
                    adapterRef?.getMessages()?.firstOrNull { m -> m?.message?.messageUid != 0L }
                minMessageUid = uidModel?.message?.messageUid ?: Long.MAX_VALUE
            } else {
                minMessageUid = firstMessageUid
            }
        }
        // The result is prepended and the spinner stopped; the refresh timeout also stops it.
        val model: LiveData<List<UiMessageDataModel>>? = conversationViewModel?.loadRemoteOldMessages(
            conversation, targetId, minIndex, minMessageUid, LOAD_COUNT
        )
        model?.observe(this, Observer {
            binding?.swipeRefresh?.isRefreshing = false
            adapterRef?.addMessagesAtHead(it)
        })
    }

    /**
     * Loads LOAD_COUNT messages before the first item's message id, or Long.MAX_VALUE when the
     * list is empty, prepends them and ends the up-fetch.
     */
    private fun loadHistory() {
        var index = Long.MAX_VALUE
        if (!adapterRef?.getMessages().isNullOrEmpty()) {
            index =
                (adapterRef?.getItem(0) as UiMessageDataModel?)?.message?.messageId ?: Long.MAX_VALUE
        }

        val history: LiveData<List<UiMessageDataModel>>? =
            conversationViewModel?.loadOldMessages(conversation, targetId, index, LOAD_COUNT)
        history?.observe(this, Observer {
            adapterRef?.addMessagesAtHead(it)
            adapterRef?.upFetchModule?.isUpFetching = false
        })
    }

    /**
     * Handles a new message event for this conversation. Only stored messages are shown, and the
     * unread state is cleared only while the fragment is resumed and the message was received.
     */
    private fun handleMessageAdded(uiMessage: UiMessageDataModel?) {
        if (!isInCurrentConversation(uiMessage)) {
            return
        }
        if (isMessageSaved(uiMessage)) {
            // Sending a message yourself hides the three-day reply tip, since the chat now has a
            // sent message.
            if (binding?.tvAttentionTip?.isShow() == true && uiMessage?.message?.sender == ChatManager.Instance().userId) {
                binding?.tvAttentionTip?.show(false)
            }


            // When the list shows a window around a focused message, the new message is not
            // appended; the latest page is reloaded instead, and paging returns to normal mode.
            if (noMoreHistory) {
                noMoreHistory = false
                reloadFromHistory()
                return
            }
            adapterRef?.addMessage(uiMessage)
            // The list follows new messages only if it was already at the bottom, or if the sender
            // is this user.
            if (autoScroll || uiMessage?.message?.sender == ChatManager.Instance().userId) {
                scrollToBottom(100, false)
            }
        }
        // This check sits outside the stored-message branch, so a received message in this
        // conversation clears the unread state whether or not it is stored yet.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (uiMessage?.message?.direction == MessageDirection.Receive) {
                conversationViewModel?.clearUnreadStatus(conversation)
            }
        }
    }

    /**
     * Update events whose message has no conversation are not filtered out; events for another
     * conversation are dropped.
     */
    private fun handleMessageSent(uiMessage: UiMessageDataModel?) {
        if (uiMessage?.message?.conversation != null && !isInCurrentConversation(uiMessage)) {
            return
        }
        // Together these two checks pass every model whose message is present, stored or not, and
        // pass nothing for a null model or a null message.
        if (uiMessage?.message?.messageId == 0L || isMessageSaved(uiMessage)) {
            adapterRef?.updateMessage(uiMessage)
        }


    }

    /**
     * A removed message is redrawn through notifyMessageChanged rather than taken out of the list,
     * and only if it is stored.
     */
    private fun handleMessageRemoved(uiMessage: UiMessageDataModel?) {
        if (!isInCurrentConversation(uiMessage)) {
            return
        }
        if (isMessageSaved(uiMessage)) {
            adapterRef?.notifyMessageChanged(uiMessage!!)
        }
    }

    /**
     * Replaces the adapter contents with the latest messages for this conversation.
     */
    private fun reloadFromHistory() {
        val history: LiveData<List<UiMessageDataModel>>? =
            conversationViewModel?.getMessages(conversation, targetId)
        history?.observe(this, Observer { adapterRef?.setMessages(it) })
    }

    /**
     * The item count is read now and the scroll is posted with the given delay; nothing happens
     * when the adapter is missing or empty.
     */
    private fun scrollToBottom(delay: Long, smooth: Boolean) {
        val itemCount: Int = adapterRef?.itemCount ?: return
        if (itemCount > 0) {
            binding?.cvInput?.postDelayed({
                if (smooth) {
                    binding?.recyclerView?.smoothScrollToPosition(itemCount - 1)
                } else {
                    binding?.recyclerView?.scrollToPosition(itemCount - 1)
                }
            }, delay)
        }
    }

    /**
     * Pushes the current title to the activity with an empty subtitle first, if one is known, and
     * then recomputes the title and subtitle from the conversation type.
     */
    private fun updateTitle() {
        if (!TextUtils.isEmpty(title)) {
            (activityInstance as? ConversationRoot)?.setTitle(title, "")
        }

        // For a single chat the title becomes the peer's display name. The subtitle is set only
        // when a certification badge exists; otherwise the previous subtitle is kept.
        if (conversation?.type == Conversation.ConversationType.Single) {
            val userInfo: UserInfo? = ChatManagerHolder.chatManager?.getUserInfo(
                conversation?.target, true
            )

            title = userViewModel?.getUserDisplayName(userInfo) ?: ""
            val pair: Pair<String, Drawable>? = ImHelper.getCertificationBadge(userInfo)
            if (pair != null) {
                // The subtitle is the badge image, vertically centred, followed by a fixed-width
                // space and the badge text.
                subtitle = SpanUtils().appendImage(pair.second).setVerticalAlign(SpanUtils.ALIGN_CENTER).appendSpace(
                    ResUtils.getDimension(R.dimen.x4).toInt()
                ).append(pair.first).create()
            }
        } else if (conversation?.type == Conversation.ConversationType.Group) {
            if (groupInfo != null) {
                title = groupInfo!!.name ?: ""

                // A member count above 1 uses the plural string and any other count uses the
                // single-person string; for example, a count of 1 takes the second branch.
                subtitle = if (groupInfo!!.memberCount > 1) ResUtils.getStringFormat(
                    R.string.chat_person,
                    groupInfo!!.memberCount
                ) else ResUtils.getStringFormat(
                    R.string.chat_followme_group_person_single, groupInfo!!.memberCount
                )
            } else {
                title = ""
                subtitle = ""
            }

        } else {
            title = ""
            subtitle = ""
        }

        (activityInstance as? ConversationRoot)?.setTitle(title, subtitle)
    }


    /**
     * Sets up the fragment for the given conversation. It runs from initConversation when the view
     * already exists, or otherwise from initData.
     */
    private fun bindConversation(conversation: Conversation) {
        // For single chats the presenter decides the input state; every other type gets the input
        // bar straight away.
        if (conversation.type == Conversation.ConversationType.Single) {
            presenter.checkAttentionAndBlocked()
        } else {
            binding?.cvInput?.show(true)
            binding?.tvAttentionTip?.show(false)
            binding?.tvBlock?.show(false)
        }

        // For group chats, the group observers are bound before member loading starts, and
        // groupInfo and this user's membership are fetched before the title is built.
        if (conversation.type == Conversation.ConversationType.Group) {
            groupViewModel = ViewModelProviders.of(this).get(GroupViewModel::class.java)
            bindGroupObservers()
            groupViewModel?.loadGroupMembers(conversation.target, true)
            groupInfo = groupViewModel?.getGroupInfo(conversation.target, true)
            groupMember = groupViewModel?.getGroupMember(conversation.target, userViewModel?.getUserId())

            attentionHimFlag =
                ("1".equals(
                    userViewModel?.getUserSetting(
                        5,
                        groupInfo?.target
                    )
                ))
        }

        userViewModel?.getUserInfo(userViewModel?.getUserId(), true)

        binding?.cvInput?.bindConversation(this, conversation, binding?.rootView)
        // Chat rooms get no initial message load here.
        if (conversation.type != Conversation.ConversationType.ChatRoom) {
            loadFocusedMessages(focusMessageId)
        }

        updateTitle()
    }

    /**
     * Reports true when there is no binding yet.
     */
    val isInputAudioShown: Boolean
        get() = binding?.cvInput?.isShow() ?: true

    /**
     * Called after a follow request; success reopens the input bar, hides all prompts and sends a
     * tip notification naming the peer into the chat.
     */
    override fun attentionHim(attentionHim: Boolean) {
        if (attentionHim) {
            binding?.cvInput?.show(true)
            binding?.tvBlock?.show(false)
            binding?.tvAttentionTip?.show(false)
            binding?.clTopAttention?.show(false)

            val tipNotificationContent = TipNotificationContent()
            tipNotificationContent.tip =
                ResUtils.getStringFormat(R.string.chat_followme_message_attention_success, title)
            ChatManagerHolder.sendMessage(
                conversation,
                tipNotificationContent
            )
        }
    }

    /**
     * Picks the input state for a single chat. A hidden input overrides everything, and a local
     * blacklist entry takes priority over not following the peer.
     */
    override fun getAttentionAndBlocked(
        isAttentionHe: Boolean,
        isAttentionMe: Boolean,
        fmBlockedHim: Boolean
    ) {
        if (hideInput) {
            return
        }
        // The blacklist state is read from the local ChatManager, not from the presenter's
        // arguments.
        val isBlackListed: Boolean = ChatManager.Instance().isBlackListed(conversation?.target)
        if (isBlackListed) {
            hideBlockedState()
        } else if (!isAttentionHe) {
            handleDontAttentionHe()
        } else {
            binding?.cvInput?.show(true)
            binding?.clTopAttention?.show(false)
            binding?.tvBlock?.show(false)
            binding?.tvAttentionTip?.show(false)
            binding?.tvBlock?.text = ""
            binding?.tvAttentionTip?.text = ""
        }

        // When a prompt replaced the input bar and the list was at the bottom, it is scrolled back
        // to the bottom after a short delay.
        if (autoScroll && (isBlackListed || !isAttentionHe)) {
            scrollToBottom(10, false)
        }
    }

    /**
     * Both ids come from the conversation target; getWfUserId returns an empty string when there
     * is no conversation.
     */
    override fun getFmUserId(): Int {
        return ImHelper.extractFmUserId(conversation?.target)
    }

    override fun getWfUserId(): String {
        return conversation?.target ?: ""
    }

    /**
     * Stores the flag before hiding the views so later presenter callbacks and message observers
     * see it and keep the views hidden.
     */
    override fun hideInputView(hideInputView: Boolean) {
        hideInput = hideInputView
        if (hideInputView) {
            binding?.tvBlock?.show(false)
            binding?.cvInput?.show(false)
            binding?.tvAttentionTip?.show(false)
            binding?.clTopAttention?.show(false)
        }
    }

    override fun isGroup(): Boolean {
        return conversation?.type == Conversation.ConversationType.Group
    }

    /**
     * Photo-picker results go to onPhotosSelected and REQUEST_PICK_IMAGE results go to
     * onUserSelected; canceled results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PhotoVideoSelectWrap.REQUEST_PICK_PHOTO && resultCode == Activity.RESULT_OK) {
            binding?.cvInput?.onPhotosSelected(data)
        } else if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            binding?.cvInput?.onUserSelected(data)
        }
    }

    /**
     * Releases the presenter and removes the five named forever-observers before the base class
     * destroy.
     */
    override fun onDestroy() {
        presenter.release(false)
        conversationViewModel?.getClearConversationLiveData()?.removeObserver(conversationObserver)
        messageViewModel?.messageLiveData()?.removeObserver(addObserver)
        messageViewModel?.messageUpdateLiveData()?.removeObserver(updateObserver)
        messageViewModel?.messageRemovedLiveData()?.removeObserver(removeObserver)
        userViewModel?.userInfoLiveData()?.removeObserver(userObserver)

        super.onDestroy()
    }

    /**
     * A blacklist change event makes the presenter check the attention and block state again.
     */
    @Subscribe
    fun onEvent(event: ImBlackedEvent) {
        presenter.checkAttentionAndBlocked()
    }

    override fun onInputViewCollapsed() {
    }


    /**
     * Expanding the input panel keeps the newest message visible, but only if the list was already
     * at the bottom.
     */
    override fun onInputViewExpanded() {
        val canScrollDown: Boolean? = binding?.recyclerView?.canScrollVertically(1)
        if (canScrollDown == false) {
            scrollToBottom(100, false)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // In checkable mode a tap toggles that row's checked flag in the messages list, read by
        // adapter position, and redraws just that row.
        if (adapterRef?.getMode() == MessageContentAdapter.getCheckableMode()) {
            messages[position].isChecked = !messages[position].isChecked
            adapterRef?.notifyItemChanged(position)
        } else {
            binding?.cvInput?.hideInputPanel()
        }
    }

    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        return false
    }

    /**
     * The same bottom-keeping rule applies when the keyboard opens, after the input view resets
     * its emoji icon.
     */
    override fun onKeyboardShown() {
        binding?.cvInput?.resetEmojiIcon()
        val canScrollDown: Boolean? = binding?.recyclerView?.canScrollVertically(1)
        if (canScrollDown == false) {
            scrollToBottom(100, false)
        }
    }

    /**
     * The input draft is saved and playback is paused whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        binding?.cvInput?.persistDraft()
        messageViewModel?.pausePlaying()
    }

    /**
     * Reopening the fragment marks the conversation as read.
     */
    override fun onResume() {
        super.onResume()
        conversation?.let { conversationViewModel?.clearUnreadStatus(it) }
    }

    /**
     * Returns true when it closed an attached input panel and false when none was open.
     */
    fun collapseInputPanel(): Boolean {
        if (binding?.rootView?.getCurrentInput() != null) {
            binding?.rootView?.hideAttachedInput(true)
            return true
        }
        return false
    }

    fun quoteMessage(message: Message?) {
        binding?.cvInput?.quoteMessage(message)
    }

    override fun getLayoutId(): Int {
        return R.layout.conversation_fragment
    }

    @Subscribe
    fun onEvent(event: ImAnnouncement) {
        (activityInstance as? ConversationRoot)?.notifyAnnouncement()
    }

    /**
     * Entry point for showing a conversation. Title and targetId are stored before the bind,
     * because updateTitle and the message loads read them.
     */
    fun initConversation(
        conversation: Conversation,
        title: String?,
        focusMessageId: Long,
        target: String?
    ) {

        this.conversation = conversation
        // The presenter is bound first, so that checkAttentionAndBlocked, called from
        // bindConversation, has a bound presenter.
        presenter.bind()
        this.title = title ?: ""
        this.focusMessageId = focusMessageId
        this.targetId = target
        // The view is inflated asynchronously; until it is there, initData binds the conversation.
        if (binding != null) {
            bindConversation(conversation)
        }
    }

    fun addMentionUser(userInfo: UserInfo?) {
        binding?.cvInput?.insertMention(userInfo)
    }

    /**
     * Returns the membership record cached by bindConversation or by the group members observer;
     * it is null outside group chats.
     */
    fun getCurrentGroupMember(): GroupMember? {
        return groupMember
    }

    private fun showUnreadCount(count: Int) {
    }

    private fun clearUnreadCount() {
    }

    fun endLoadMore() {
    }

    /**
     * Order matters: setupList creates the adapter and view models, initListener attaches to the
     * adapter, and only then can bindConversation load messages.
     */
    override fun initData() {
        setupList()
        initListener()
        conversation?.let { bindConversation(it) }
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun isLazyLoadDisabled(): Boolean {
        return true
    }

    override fun loadData() {
    }

}
