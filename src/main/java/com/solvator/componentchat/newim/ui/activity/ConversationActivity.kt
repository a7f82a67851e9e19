/*
 * Hosts one chat conversation screen. It takes a Conversation from saved state or the launching
 * intent, waits for the IM connection status to first report connected, and then hands the
 * conversation to a ConversationFragment that it either reuses by tag or adds itself. For group
 * chats it asks the presenter for group info. The presenter answers through getGroupInfoSuccess,
 * which sets the detail entry by membership and may show the group announcement. Single chats show
 * the detail entry and hide the announcement bar directly. A new intent for a different target
 * reinitialises the same fragment, and the companion builds the intents whose extras this screen
 * reads.
 */
package com.solvator.componentchat.newim.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProviders
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.model.GroupMember
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.objectbox.AnnouncementEntity
import com.solvator.basiclib.event.LoginSuccessEvent
import com.solvator.basiclib.expand.kotlin.observeOnIo
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadCircleAvatar
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.TeamInfoModel
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.SystemBarHelper
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ConversationActivityBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.componentchat.newim.model.datamodel.AnnoucementDataModel
import com.solvator.componentchat.newim.model.viewmodel.IMServiceStatusViewModel
import com.solvator.componentchat.newim.presenter.ConversationPresenter
import com.solvator.componentchat.newim.ui.fragment.ConversationFragment
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe

/**
 * Reachable through this ARouter path as well as through the intents built in the companion
 * object.
 */
@Route(path = "/chat/chat", name = "聊天页面")
class ConversationActivity :
    MActivity<ConversationPresenter, ConversationActivityBinding>(),
        ConversationRoot, ConversationPresenter.View {

    /**
     * Conversation on screen. onCreate sets it from saved state, init sets it from the intent, and
     * onNewIntent may replace it. showAnnouncement, notifyAnnouncement and the announcement close
     * handler dereference it with !!, so they rely on it being set.
     */
    private var conversation: Conversation? = null
    /**
     * Readable from outside but assigned only in initData: either the fragment restored under
     * CONTENT_FRAGMENT_TAG or a newly added one.
     */
    var conversationFragment: ConversationFragment? = null
        private set
    /**
     * Last group info delivered by the presenter. It stays null for single chats and until the
     * first fetch returns, so every handler that uses it checks for null first.
     */
    private var groupInfo: TeamInfoModel? = null

    override fun getLayoutId(): Int {
        return R.layout.conversation_activity
    }

    /**
     * Makes init run only once, on the first connected value; later reconnects or disconnects do
     * not run it again.
     */
    private var initialized = false

    /**
     * On recreation, restores the conversation written by onSaveInstanceState and closes the
     * screen if its target is null or blank. On a fresh start the conversation stays null and init
     * reads it from the intent later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            conversation = savedInstanceState.getParcelable(EXTRA_CONVERSATION)
            LogUtils.e("fire-- ConversationActivity  onCreate==" + (intent.getParcelableExtra<Parcelable>(
                    EXTRA_CONVERSATION) as? Conversation)?.target)
            if (conversation?.target == null || conversation!!.target.isBlank()) {
                finish()
            }
        }
    }

    override fun setTitle(title: String, subTitle: CharSequence) {
        with(mBinding) {
            tvTitle.text = title
            tvSubTitle.text = subTitle
            // 只有当副标题有内容时才显示
            tvSubTitle.setVisibleOrGone(subTitle.isNotBlank()) // 只有当副标题有内容时才显示
        }
    }

    /**
     * Conversation setup waits for the connection status, while the fragment is attached right
     * away so that init can later call initConversation on it.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun initData() {
        val storeViewModel = ViewModelProviders.of(this)[IMServiceStatusViewModel::class.java]
        storeViewModel.connectionStatus().observe(this) { connected ->
            if (!initialized) {
                if (connected) {
                    init()
                    initialized = true
                }
            }
        }
        // After recreation the fragment manager already holds the fragment under this tag, so it
        // is reused instead of adding a second copy to containerFrameLayout.
        val fragment = supportFragmentManager.findFragmentByTag(CONTENT_FRAGMENT_TAG)
        conversationFragment = fragment as? ConversationFragment
        if (conversationFragment == null) {
            conversationFragment = ConversationFragment.newInstance()
            if (conversationFragment != null) {
                supportFragmentManager.beginTransaction()
                        .add(R.id.containerFrameLayout, conversationFragment!!, CONTENT_FRAGMENT_TAG).commit()
            }
        }
        initListeners()
    }

    /**
     * From API 23 on, opens the system prompt for exempting this package from battery
     * optimisation, and only when it is not already exempt. The result comes back under
     * IGNORE_BATTERY_REQUEST_CODE, and any exception is only printed.
     */
    private fun requestIgnoreBatteryOptimization() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val intent = Intent()
                val packageName = packageName
                val pm = getSystemService(POWER_SERVICE) as PowerManager
                if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                    intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                    intent.data = Uri.parse("package:$packageName")
                    startActivityForResult(intent, IGNORE_BATTERY_REQUEST_CODE)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A new intent without a conversation closes the screen. One for the same target changes
     * nothing, so the current chat keeps its state. A different target reinitialises the existing
     * fragment and refreshes the header the same way init does.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val conversation = intent.getParcelableExtra<Conversation>(EXTRA_CONVERSATION)
        if (conversation == null) {
            finish()
            return
        }
        if (this.conversation?.target != conversation.target) {
            this.conversation = intent.getParcelableExtra(EXTRA_CONVERSATION)
            if (this.conversation != null) {
                // -1 is the same default that createIntent uses when no message id is given.
                val toFocusMessageId = intent.getLongExtra("toFocusMessageId", -1)
                val channelPrivateChatUser = intent.getStringExtra("channelPrivateChatUser")
                conversationFragment?.initConversation(this.conversation!!, null, toFocusMessageId,
                        channelPrivateChatUser)
            }

            if (this.conversation?.type == Conversation.ConversationType.Group) {
                if (!TextUtils.isEmpty(this.conversation?.target)) {
                    mPresenter.fetchGroupInfo(this.conversation!!.target)
                }
            } else if (this.conversation?.type == Conversation.ConversationType.Single) {
                with(mBinding) {
                    viewMoreClick.setVisibility(View.VISIBLE)
                    ivToDetail.setVisibility(View.VISIBLE)
                    constAnnouncement.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Only the conversation is saved, under the key that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (conversation != null) {
            LogUtils.e("fire-- ConversationActivity  onSaveInstanceState==" + (intent.getParcelableExtra<Parcelable>(
                    EXTRA_CONVERSATION) as? Conversation)?.target)
            outState.putParcelable(EXTRA_CONVERSATION, conversation)
        }
    }

    /**
     * When collapseInputPanel returns true, the back press is consumed by the fragment; otherwise,
     * or with no fragment, the normal back handling runs.
     */
    override fun onBackPressed() {
        if (conversationFragment == null || !conversationFragment!!.collapseInputPanel()) {
            super.onBackPressed()
        }
    }

    /**
     * Runs once after the connection is up. If onCreate already restored a conversation, the
     * intent's title and focus id are not read, so they stay at empty and -1. Example: a fresh
     * launch with toFocusMessageId 42 passes 42, while a restored screen passes -1.
     */
    private fun init() {
        var messageId: Long = -1
        var conversationTitle: String = ""
        if (conversation == null) {
            conversation = intent.getParcelableExtra(EXTRA_CONVERSATION)
            conversationTitle = intent.getStringExtra("conversationTitle") ?: ""
            messageId = intent.getLongExtra("toFocusMessageId", -1)
        }
        // With no conversation a finish is requested, and the null-safe calls below then do
        // nothing.
        if (conversation == null) {
            finish()
        }
        conversation?.let {
            conversationFragment?.initConversation(it, conversationTitle, messageId, null)

        }
        // Group chats fetch group info, which ends in getGroupInfoSuccess; single chats set up the
        // header here.
        if (conversation?.type == Conversation.ConversationType.Group) {
            if (!TextUtils.isEmpty(conversation?.target)) {
                mPresenter.fetchGroupInfo(conversation!!.target)
            }
        } else if (conversation?.type == Conversation.ConversationType.Single) {
            with(mBinding) {
                viewMoreClick.setVisibility(View.VISIBLE)
                ivToDetail.setVisibility(View.VISIBLE)
                constAnnouncement.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Handlers read conversation and groupInfo at click time, so they see whatever onNewIntent or
     * the presenter set last.
     */
    private fun initListeners() {
        with(mBinding){
            ivBack.setOnClickWithInterval {
                finish()
            }
            ivToDetail.setOnClickWithInterval {
                if (conversation?.type == Conversation.ConversationType.Group) {
                    ActivityRouterHelper.openGroupInfoDetail(this@ConversationActivity,
                            conversation?.target , conversation, groupInfo)
                } else if (conversation?.type == Conversation.ConversationType.Single) {
                    ActivityRouterHelper.openConversationInfo(this@ConversationActivity, conversation)
                }
            }
            // Besides hiding the bar, this stores the announcement as closed, which
            // showAnnouncement later reads back as isClosed.
            ivAnnouncementClose.setOnClickWithInterval {
                constAnnouncement.setVisibleOrGone(false)
                if (groupInfo != null) {
                    mPresenter.saveAnnouncement(groupInfo!!, conversation!!.target, true)
                }
            }
            // Copies groupInfo fields into the model passed to GroupAnnoucementActivity. The
            // member type falls back to Normal when the fragment has no current group member.
            constAnnouncement.setOnClickWithInterval {
                if (groupInfo != null) {
                    val model = AnnoucementDataModel()
                    model.author = groupInfo!!.id.toString()
                    model.memberType = conversationFragment?.getCurrentGroupMember()?.type?.value()
                            ?: GroupMember.GroupMemberType.Normal.value()
                    model.title = groupInfo!!.announcementEditorAvatar
                    model.publishTime = groupInfo!!.announcementEditorNickName
                    model.summary = groupInfo!!.createTime.toString()
                    model.content = groupInfo!!.announcementEditorUserId.toString()
                    model.imageUrl = groupInfo!!.announcement
                    GroupAnnoucementActivity.start(this@ConversationActivity, model)
                }
            }
        }
    }

    /**
     * Stored record for this group's announcement, loaded by showAnnouncement.
     */
    private var announcementEntity: AnnouncementEntity? = null

    /**
     * The bar stays hidden only when the stored record has the same creation time as the group
     * info and is marked closed. Example: closed at createTime 1000 with group info still at 1000
     * means hidden; group info at 2000 shows the bar again. The current info is then saved without
     * the closed flag.
     */
    private fun showAnnouncement() {
        announcementEntity = mPresenter.findAnnouncement(conversation!!.target)
        groupInfo?.let { conversationInfoModel ->
            var isClosed = false
            if (announcementEntity != null) {
                if (announcementEntity!!.announcementCreateTime == conversationInfoModel.createTime) {
                    isClosed = announcementEntity!!.isClosed
                }
            }
            mBinding.constAnnouncement.setVisibleOrGone(!isClosed)
            with(mBinding) {
                tvAnnouncement.text = conversationInfoModel.announcement
                tvUsername.text = conversationInfoModel.announcementEditorNickName
                ivBrokerAvatar.loadCircleAvatar(conversationInfoModel.announcementEditorAvatar,
                        this@ConversationActivity, false, true, R.color.white, 0,
                        R.drawable.bg_placeholder_image)
            }
            mPresenter.saveAnnouncement(conversationInfoModel, conversation!!.target)
        }
    }

    /**
     * After a login success event, reloads the current user's info through observeOnIo. The result
     * is ignored and errors are only printed.
     */
    @Subscribe
    @SuppressLint("CheckResult")
    fun onEvent(event: LoginSuccessEvent) {
        observeOnIo(UserManager.fetchMeInfo()).subscribe(
                { }, { throwable -> throwable.printStackTrace() }
        )
    }

    /**
     * Presenter callback for fetchGroupInfo. The detail entry is always updated, but
     * showAnnouncement runs only for a non-empty announcement; otherwise the bar keeps its
     * previous visibility.
     */
    override fun getGroupInfoSuccess(conversationInfoModel: TeamInfoModel?) {
        groupInfo = conversationInfoModel
        updateGroupNotice()
        if (!TextUtils.isEmpty(conversationInfoModel?.announcement)) {
            showAnnouncement()
        }
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * Sets a black navigation bar with automatic dark icons and keyboardEnable for the soft
     * keyboard. From API 23 on, it also sets the status bar to dark mode against color_F0F1F2.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .navigationBarColor(R.color.black)
            .autoNavigationBarDarkModeEnable(true)
            .keyboardEnable(true)
            .init()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SystemBarHelper.setStatusBarDarkModeForM(window, ResUtils.getColor(R.color.color_F0F1F2))
        }

    }

    override fun useImmersionBar(): Boolean {
        return true
    }

    fun isTitleBarHidden(): Boolean {
        return false
    }

    /**
     * Hides the detail entry with INVISIBLE, which keeps its space, only when the group info says
     * the user is not in the group. Null info or membership shows it.
     */
    private fun updateGroupNotice() {
        with(mBinding){
            if (groupInfo != null && !groupInfo!!.isInGroup) {
                ivToDetail.setVisibility(View.INVISIBLE)
                viewMoreClick.setVisibility(View.INVISIBLE)
            } else {
                ivToDetail.setVisibility(View.VISIBLE)
                viewMoreClick.setVisibility(View.VISIBLE)
            }
        }

    }

    /**
     * Fetches the group info again so that getGroupInfoSuccess redraws the announcement; this
     * needs a conversation to be set.
     */
    override fun notifyAnnouncement() {
        mPresenter.fetchGroupInfo(conversation!!.target)
    }

    /**
     * Keys shared by the intent builders below and by onCreate, init and onNewIntent, which read
     * them.
     */
    companion object {
        const val EXTRA_CONVERSATION = "conversation"
        const val CONTENT_FRAGMENT_TAG = "content"
        private const val IGNORE_BATTERY_REQUEST_CODE = 101

        @JvmOverloads
        fun createIntent(
                context: Context?, type: Conversation.ConversationType?,
                target: String?, line: Int, toFocusMessageId: Long = -1): Intent {
            return buildIntent(context, Conversation(type, target, line), null, toFocusMessageId)
        }

        fun createChannelIntent(
                context: Context?, type: Conversation.ConversationType?,
                target: String?, line: Int, channelPrivateChatUser: String? ): Intent {
            return buildIntent(context, Conversation(type, target, line), channelPrivateChatUser, -1)
        }

        /**
         * All three extras are always written, so channelPrivateChatUser may be stored as null and
         * toFocusMessageId as -1.
         */
        fun buildIntent(
                context: Context?, conversation: Conversation?, channelPrivateChatUser: String?,
                toFocusMessageId: Long): Intent {
            val intent = Intent(context, ConversationActivity::class.java)
            intent.putExtra(EXTRA_CONVERSATION, conversation)
            intent.putExtra("toFocusMessageId", toFocusMessageId)
            intent.putExtra("channelPrivateChatUser", channelPrivateChatUser)
            return intent
        }
    }
}
