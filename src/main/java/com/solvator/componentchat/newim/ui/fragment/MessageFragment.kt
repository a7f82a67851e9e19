// BaseQuickAdapter.data only has an internal setter
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.solvator.componentchat.newim.ui.fragment

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.wildfirechat.message.Message
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.remote.ChatManager
import cn.wildfirechat.remote.GetRemoteMessageCallback
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.event.IMShutDownEvent
import com.solvator.basiclib.event.NotifyUserAreaChange
import com.solvator.basiclib.event.StartConnectEvent
import com.solvator.basiclib.event.SystemMsgUnreadEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.ConfirmPopupView
import com.solvator.basiclib.widget.popupwindow.xpop.OnCancelListener
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.slidelayout.SlideLayout
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.FragmentMessageListBinding
import com.solvator.componentchat.di.component.FragmentComponent
import com.solvator.componentchat.di.other.MFragment
import com.solvator.componentchat.newim.hepler.IMDataHelper
import com.solvator.componentchat.newim.model.datamodel.MsgListDataModel
import com.solvator.componentchat.newim.model.datamodel.refreshSummary
import com.solvator.componentchat.newim.model.viewmodel.ConversationListViewModel
import com.solvator.componentchat.newim.model.viewmodel.ConversationListViewModelFactory
import com.solvator.componentchat.newim.model.viewmodel.GroupViewModel
import com.solvator.componentchat.newim.model.viewmodel.SettingViewModel
import com.solvator.componentchat.newim.presenter.MessageListPresenter
import com.solvator.componentchat.newim.ui.adpter.MessageAdapter
import com.solvator.componentchat.newim.user.UserViewModel
import io.reactivex.Observable
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.CountDownLatch

/**
 * Shows the chat conversation list as a RecyclerView with an ad header, and keeps it in step with
 * the IM connection. Conversation models arrive through the activity-scoped
 * ConversationListViewModel into onChanged, which rebuilds dataList. A locally built
 * system-notification row, kept in currentMessageModel, is updated from EventBus events and
 * survives each rebuild. Rows without a digest get their latest remote messages fetched once per
 * target. Connection-status changes drive a 60-second reconnectTimer that shows a reconnect prompt
 * when it expires. The presenter supplies the ad, which getAdSuccess sizes to the screen width.
 */
class MessageFragment : MFragment<MessageListPresenter, FragmentMessageListBinding>(),
    MessageListPresenter.View,
    Observer<MutableList<MsgListDataModel>?>, View.OnClickListener {

    companion object {
        fun newInstance() = MessageFragment()

        /**
         * Only single and group conversations are requested from the view model factory, together
         * with messageListTypes.
         */
        private val conversationTypes = listOf(
            Conversation.ConversationType.Single,
            Conversation.ConversationType.Group
        )

        private val messageListTypes = listOf(0)
    }

    private var messageAdapter: MessageAdapter? = null

    //  新会话 / 回话总列表
    private var conversationListViewModel: ConversationListViewModel? = null

    //  设置监听
    private var settingViewModel: SettingViewModel? = null

    private var adHeaderView: View? = null
    private var adImageView: ImageView? = null

    var lastClickTime: Long = 0
    /**
     * Locally created notification row; once set, it is updated in place by later
     * SystemMsgUnreadEvents and is the only entry onChanged keeps when it rebuilds dataList.
     */
    private var currentMessageModel: MsgListDataModel? = null
    private var unusedTimestamp = 0L

    /**
     * The same list instance is handed to the adapter at construction and in every setNewInstance
     * call, so sorting and editing it in place changes what the adapter shows.
     */
    private var dataList: MutableList<MsgListDataModel> = mutableListOf()

    /**
     * Targets whose remote messages were already requested, so loadRemoteMessages asks for each
     * target at most once while this fragment lives; a null target is stored as an empty string.
     */
    private val loadedTargets: MutableList<String> = mutableListOf()     //  已经获取到最新消息的会话集合

    private fun initViews() {
        messageAdapter = MessageAdapter(dataList)

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding?.recyclerView?.layoutManager = linearLayoutManager

        // Turning off motion-event splitting keeps a second finger from pressing another row while
        // one row is being touched.
        binding?.recyclerView?.setMotionEventSplittingEnabled(false)
        binding?.recyclerView?.adapter = messageAdapter      //  消息列表

        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // With headerWithEmptyEnable set, the ad header stays visible above the empty view when
        // the list has no rows.
        messageAdapter?.setEmptyView(createEmptyView())
        messageAdapter?.headerWithEmptyEnable = true

        // The ad header is inflated without a parent; its image stays hidden until getAdSuccess
        // makes it visible.
        adHeaderView = LayoutInflater.from(context)
            .inflate(R.layout.chat_followme_item_message_ad, null)
        adImageView = adHeaderView?.findViewById(R.id.iv_ad) as ImageView?

        adHeaderView?.let {
            messageAdapter?.addHeaderView(it)     //  广告
        }

        OverScrollDecoratorHelper.setUpOverScroll(binding?.recyclerView, 0)

        messageAdapter?.addChildClickViewIds(R.id.cl_root, R.id.cl_sticky, R.id.cl_delete)
        // The position passed here indexes dataList directly, but getViewByPosition needs an
        // adapter position, so the header count is added to reach the row's SlideLayout.
        messageAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val messageModel = dataList[position]
            val slideLayout = adapter.getViewByPosition(
                position + adapter.headerLayoutCount,
                R.id.sl_root
            ) as? SlideLayout

            when (view.id) {
                R.id.cl_root -> {
                    // Taps on a row within 1000 ms of the previous accepted tap are ignored; for
                    // example, taps at 0 ms and 600 ms open only one screen.
                    if ((System.currentTimeMillis() - lastClickTime) < 1000) {
                        return@setOnItemChildClickListener
                    }
                    lastClickTime = System.currentTimeMillis()

                    when (messageModel.itemType) {
                        Constants.IM.MessageListType.MESSAGE_LIST_SINGLE, Constants.IM.MessageListType.MESSAGE_LIST_GROUP -> {
                            messageModel.conversationInfo?.conversation?.let { conversation ->
                                ActivityRouterHelper.openChatWithContext(conversation, getActivityInstance())
                            }
                        }
                        // Rows of item type 5 open the group notification screen instead of a
                        // chat.
                        5 -> {
                            ActivityRouterHelper.openGroupNotification(context)
                        }
                        else -> {
                            //  do nothing
                        }
                    }
                }

                // An open slide menu is closed first, then the pin flag is set to the opposite of
                // the row's current isTop value.
                R.id.cl_sticky -> {
                    if (slideLayout?.isOpen == true) {
                        slideLayout.close()
                    }
                    messageModel.conversationInfo?.let {
                        if (messageModel.isTop) {
                            //取消置顶
                            conversationListViewModel?.setConversationTop(it, false)
                        } else {
                            //置顶
                            conversationListViewModel?.setConversationTop(it, true)
                        }
                    }
                }

                R.id.cl_delete -> {
                    if (slideLayout?.isOpen == true) {
                        slideLayout.close()
                    }
                    // Deletion happens only after the confirm button is pressed; the popup is
                    // dismissed before the conversation is removed through the view model.
                    XPopup.Builder(this.activityInstance)
                        .asCustom(
                            ConfirmPopupView(this.activityInstance)
                                .setTitleContent(
                                    ResUtils.getString2(R.string.delete_message),
                                    ResUtils.getString2(R.string.chat_followme_message_delete_tip)
                                )
                                .setConfirmText(R.string.delete)
                                .setOnClickListener(OnCancelListener {
                                    it?.dismiss()
                                    val conversationInfo = messageModel.conversationInfo

                                    conversationInfo?.let {
                                        conversationListViewModel?.removeConversation(it, true)
                                    }
                                })
                        )
                        .show()
                }
                else -> {
                    //  do nothing
                }
            }
        }

        // The view model is scoped to the activity, not the fragment, so the conversation list and
        // connection status outlive this fragment's view.
        conversationListViewModel = ViewModelProviders.of(
            getActivityInstance(),
            ConversationListViewModelFactory(conversationTypes, messageListTypes)
        )[ConversationListViewModel::class.java]

        val userViewModel = ViewModelProviders.of(this)[UserViewModel::class.java]
        // When user info changes, only the visible rows are rebound; for example, first visible 2
        // and last visible 7 redraw 6 items. These are adapter positions, so the header counts as
        // a row.
        userViewModel.userInfoLiveData().observe(this, {
            if (!messageAdapter?.data.isNullOrEmpty()) {
                val beg = linearLayoutManager.findFirstVisibleItemPosition()
                val end = linearLayoutManager.findLastVisibleItemPosition()
                messageAdapter?.notifyItemRangeChanged(beg, end - beg + 1)
            }
        })


        val groupViewModel = ViewModelProviders.of(this)[GroupViewModel::class.java]
        // Group info updates rebind the visible range in the same way as user info updates.
        groupViewModel.groupInfoUpdateLiveData().observe(this, {
            if (!messageAdapter?.data.isNullOrEmpty()) {
                val beg = linearLayoutManager.findFirstVisibleItemPosition()
                val end = linearLayoutManager.findLastVisibleItemPosition()
                messageAdapter?.notifyItemRangeChanged(beg, end - beg + 1)
            }
        })

        // onTick does nothing; only the end of the 60-second countdown matters, and it comes only
        // if no later status change cancels the timer.
        reconnectTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // On expiry the status text becomes a tappable reconnect prompt and IMShutDownEvent is
            // posted on the default bus.
            override fun onFinish() {
                binding?.textView?.setVisibleOrGone(true)
                binding?.textView?.text = ResUtils.getString2(R.string.chat_followme_connect_status_reconnect)
                EventBus.getDefault().post(IMShutDownEvent())
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        initViews()

        conversationListViewModel?.conversationListData()?.observe(this, this)

        // Each status change first hides the status text. A negative status or 0 restarts the full
        // 60-second countdown, and every other value cancels it.
        conversationListViewModel?.connectionStatusData()?.observe(this, Observer { status ->
            binding?.textView?.setVisibleOrGone(false)
            when {
                status < 0 -> {
                    reconnectTimer?.cancel()
                    reconnectTimer?.start()
                }

                status == 0 -> {
                    reconnectTimer?.cancel()
                    reconnectTimer?.start()
                }

                status == 2 -> {
                    reconnectTimer?.cancel()
                }

                status == 1 -> {
                    reconnectTimer?.cancel()
                }

                else -> {
                    reconnectTimer?.cancel()
                }

            }
        })

        binding?.imageView?.setOnClickListener(this)
        binding?.textView?.setOnClickListener(this)

        // After a settings update, conversations are reloaded and synced unless ChatManager
        // reports connection status 2.
        settingViewModel = ViewModelProviders.of(this)[SettingViewModel::class.java]
        settingViewModel?.settingUpdatedLiveData()?.observe(this, Observer {
            if (ChatManager.Instance().connectionStatus != 2) {
                conversationListViewModel?.reloadConversations(true)
                conversationListViewModel?.syncConversations()
            }
        })

        // A second observer on the same status data loads and syncs conversations whenever the
        // status becomes 1.
        conversationListViewModel?.connectionStatusData()?.observe(this, Observer {
            if (it != null && it == 1) {
                conversationListViewModel?.loadConversations()
                conversationListViewModel?.syncConversations()
            }
        })

        // Requests the ad; the presenter answers through getAdSuccess.
        presenter.getAdData()
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_message_list
    }

    /**
     * Created in initViews and cancelled in onDestroyView so it cannot fire against a destroyed
     * view.
     */
    private var reconnectTimer: CountDownTimer? = null

    /**
     * Rebuilds the whole list from each emission: old rows are dropped, new ones added and sorted,
     * the adapter is reset, and then rows lacking a digest are sent for remote loading.
     */
    override fun onChanged(list: MutableList<MsgListDataModel>?) {
        // Keeps only the entry whose hash code equals currentMessageModel's, which preserves the
        // notification row across updates; when currentMessageModel is null, its hash code is
        // taken as 0.
        dataList.removeAll {
            it.hashCode() != currentMessageModel.hashCode()
        }

        if (!list.isNullOrEmpty()) {
            dataList.addAll(list)
            sortDataList()
        }

        messageAdapter?.setNewInstance(dataList)
        messageAdapter?.notifyDataSetChanged()

        // A null emission is treated as an empty list, which makes loadRemoteMessages return
        // without fetching.
        loadRemoteMessages(list ?: listOf())
    }


    /**
     * 消息列表排序规则：
     * 置顶会话排在前面。
     * 置顶会话与非置顶会话各自按照 timestamp 从新到旧倒序排序。
     */
    private fun sortDataList() {
        // Pinned rows come first and unpinned rows follow, each newest first; for example, pinned
        // timestamps 5 and 9 with an unpinned 20 give the order 9, 5, 20.
        val topList = dataList.filter {
            it.isTop
        }.sortedByDescending {
            //  置顶会话就是按照最新收到的消息排序
            it.timestamp
        }

        val commonList = dataList.filter {
            !it.isTop
        }.sortedByDescending {
            it.timestamp
        }

        // The filtered copies are built before clear(), so clearing the shared list loses nothing.
        dataList.clear()
        dataList.addAll(topList)
        dataList.addAll(commonList)
    }

    @SuppressLint("CheckResult")
    private fun loadRemoteMessages(m: List<MsgListDataModel>) {
        // Selects rows with an empty digest whose target has not yet been requested.
        val listNew = m.filter {
            (it.digest.isNullOrEmpty() && !loadedTargets.contains(it.conversationInfo?.conversation?.target))
        }

        // Targets are recorded before the request returns, so a failed fetch is not retried by
        // later emissions.
        loadedTargets.addAll(listNew.map { it.conversationInfo?.conversation?.target ?: "" })

        if (listNew.isEmpty()) return

        // The blocking wait runs on the IO scheduler; the main-thread subscriber reloads
        // conversations only after every callback has reported back.
        subscribeIoObserveMain(
            Observable.just(listNew).map {
                // The latch counts one per selected row, and both onFail and onSuccess count it
                // down; otherwise await would block forever.
                val listLatch = CountDownLatch(listNew.size)
                it.forEach { c ->
                    ChatManager.Instance().getRemoteMessages(c.conversationInfo?.conversation, 0, 20, object :
                        GetRemoteMessageCallback {
                        override fun onFail(errorCode: Int) {
                            listLatch.countDown()
                        }

                        override fun onSuccess(messages: List<Message>) {
                            // An empty result changes nothing. Otherwise the first row in dataList
                            // that still lacks a digest and has the same target takes its summary
                            // from the last message in the list.
                            val listModel = if (messages.isEmpty()) null else dataList.firstOrNull {
                                it.digest.isNullOrEmpty() && c.conversationInfo?.conversation?.target == it.conversationInfo?.conversation?.target
                            }
                            listModel?.let {
                                it.refreshSummary(messages.last())
                                messageAdapter?.notifyDataSetChanged()
                            }
                            listLatch.countDown()
                        }
                    })
                }
                // Holds the IO thread until every conversation's request has completed or failed.
                listLatch.await()

                ""
            }
        )
            .subscribe({
                conversationListViewModel?.loadConversations()
            }, {
                it.printStackTrace()
            })

    }

    private fun createEmptyView(): View {
        return layoutInflater.inflate(R.layout.layout_message_empty_view, binding?.recyclerView, false)
    }

    /**
     * 拿到广告
     */
    override fun getAdSuccess(ads: AdInfoModel) {
        val layoutParams = adImageView?.layoutParams
        layoutParams?.let {
            it.width = ScreenUtils.getScreenWidth()
            // Keeps the ad's aspect ratio at full screen width; for example, a 750x200 image on a
            // 1080-pixel screen gives a height of 1080*200/750 = 288.
            it.height = ((it.width * 1f * ads.imageHeight) / ads.imageWidth).toInt()
        }
        adImageView?.layoutParams = layoutParams

        GlideApp.with(this)
            .load(ads.image)
            .apply(RequestOptions().centerCrop())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(adImageView!!)
        // The ad image is shown only after an ad arrives, and its click opens the ad's main link.
        adImageView?.visibility = View.VISIBLE
        adImageView?.let {
            it.setOnClickWithInterval {
                WebviewUrlHelper.launchUrlWithSource(context, ads.mainLink, "", false)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.image_view -> {
                ActivityRouterHelper.openNewConversationDefault(context, 1)
            }
            R.id.text_view -> {
                if (binding?.textView?.visibility == View.VISIBLE) {
                    // A reconnect attempt is made only while the prompt is visible and the last
                    // status is negative, with a null status counted as 0; it is also skipped when
                    // ChatManager already reports status 2.
                    if ((conversationListViewModel?.connectionStatusData()?.value
                            ?: 0) < 0
                    ) {
                        if (ChatManager.Instance().getConnectionStatus() != 2) {
                            UserStatusChangeEvent(1).loginIm()
                        }
                    }

                }
            }
            else -> {
                //  do nothing
            }
        }
    }

    /**
     * A change of user area fetches the ad again, because the ad may differ by area.
     */
    @Subscribe
    fun onEvent(event: NotifyUserAreaChange) {
        presenter.getAdData()
    }

    override fun loadData() {

    }


    override fun isEventBusEnabled() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SystemMsgUnreadEvent) {
        // The first event builds the notification row, remembers it in currentMessageModel, and
        // adds it to the list.
        if (currentMessageModel == null) {
            val digest = IMDataHelper.systemMsgDigest(event.category, event.custom)
            val refreshModel =
                MsgListDataModel.createNotification(
                    digest,
                    event.sendTime.toLong(),
                    event.groupUnreadCount
                )
            currentMessageModel = refreshModel
            dataList.add(refreshModel)
            sortDataList()
            messageAdapter?.setNewInstance(dataList)
            messageAdapter?.notifyDataSetChanged()
        } else {
            // On later events the row is updated in place, and it is added again only if no item
            // of type 5 is in the list, for example after onChanged dropped it.
            val item = dataList.firstOrNull {
                it.itemType == 5
            }

            currentMessageModel?.digest = IMDataHelper.systemMsgDigest(event.category, event.custom)
            currentMessageModel?.timestamp = event.sendTime.toLong()
            currentMessageModel?.timeText = TimeUtils.formatShortTime(event.sendTime.toLong())
            currentMessageModel?.unreadCount = event.groupUnreadCount

            if (item == null) {
                dataList.add(currentMessageModel!!)
            }

            sortDataList()
            messageAdapter?.setNewInstance(dataList)
            messageAdapter?.notifyDataSetChanged()
        }
    }

    @Subscribe
    fun onEvent(event: StartConnectEvent) {
        // A connect event loads and syncs conversations without checking the connection status,
        // unlike refreshConversations.
        conversationListViewModel?.loadConversations()
        conversationListViewModel?.syncConversations()
    }


    /**
     * 重新拉取会话列表
     */
    override fun onResume() {
        super.onResume()
        refreshConversations()
    }

    private fun refreshConversations() {
        // Loading and syncing are skipped while ChatManager reports connection status 2.
        if (ChatManager.Instance().connectionStatus == 2) {
            return;
        }
        conversationListViewModel?.loadConversations();
        conversationListViewModel?.syncConversations();
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping the timer here keeps onFinish from touching the binding after the view is gone.
        reconnectTimer?.cancel()
        clearViewCache()
    }
    /**
     * Views found by id, cached until clearViewCache runs in onDestroyView so that views from a
     * destroyed hierarchy are not returned.
     */
    var viewCache = mutableMapOf<Int, View>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Looks up the view by id only on a cache miss while the fragment has a view, and caches
     * non-null results; without a view it returns null and caches nothing.
     */
    override fun findCachedView(id: Int): View? {
        var cachedView = viewCache[id]

        if (cachedView == null) {

            val view = view
            if (view != null) {
                cachedView = view.findViewById(id)
                if (cachedView != null) {
                    viewCache[id] = cachedView
                }
            }
        }
        return cachedView
    }
}
