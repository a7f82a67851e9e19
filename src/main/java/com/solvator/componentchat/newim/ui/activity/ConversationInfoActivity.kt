/*
 * Shows chat settings for one conversation: the peer's avatar and name, switches for pinning,
 * muting and blocking, a report link and a delete action. initData turns the routed Conversation
 * into a ConversationInfo and the peer's UserInfo, sets each switch from stored state, then
 * attaches listeners that send every change to ChatManager or a view model. Blocking is routed
 * through a touch handler that asks for confirmation before the switch moves. Deleting also
 * confirms, then clears unread state, removes the conversation and navigates away.
 */
package com.solvator.componentchat.newim.ui.activity

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProviders
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.model.ConversationInfo
import cn.wildfirechat.model.UserInfo
import cn.wildfirechat.remote.ChatManager
import cn.wildfirechat.remote.GeneralCallback
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.ImBlackedEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.im.ImHelper
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.widget.ConfirmPopupView
import com.solvator.basiclib.widget.popupwindow.xpop.CenterPopupView
import com.solvator.basiclib.widget.popupwindow.xpop.OnCancelListener
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ChatFollowmeActivityConversationInfoBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.componentchat.newim.config.WfcUIKit
import com.solvator.componentchat.newim.model.viewmodel.ConversationListViewModel
import com.solvator.componentchat.newim.model.viewmodel.ConversationListViewModelFactory
import com.solvator.componentchat.newim.model.viewmodel.ConversationViewModel
import com.solvator.componentchat.newim.user.UserViewModel
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus

@Route(path = "/chat/conversation_info",
        name = "聊天信息")
class ConversationInfoActivity : MActivity<EPresenter,ChatFollowmeActivityConversationInfoBinding>() {

    @JvmField
    @Autowired
    var conversation: Conversation? = null
    private var userViewModel: UserViewModel? = null
    /**
     * Stays null when ChatManager has no record for the routed conversation; the pin and mute
     * handlers then do nothing.
     */
    private var conversationInfo: ConversationInfo? = null
    private var userInfo: UserInfo? = null

    /**
     * Called from the delete confirmation popup. Unread status is cleared before the conversation
     * is removed, and navigation happens only after both calls.
     */
    private fun deleteConversation(activity: ConversationInfoActivity, view: CenterPopupView?) {
        view?.dismiss()
        ChatManager.Instance().run {
            clearUnreadStatus(activity.conversationInfo?.conversation)
            removeConversation(activity.conversationInfo?.conversation, true)
        }

        ActivityRouterHelper.openMainFragmentClearTop(activity)

    }

    private fun onUserInfoClick(activity: ConversationInfoActivity, view: View) {
        // The peer's uid is reduced with ImHelper.extractFmUserId before opening the trader detail
        // screen.
        ActivityRouterHelper.openTraderDetailByUser(activity, ImHelper.extractFmUserId(activity.userInfo?.uid ?: ""))
    }

    private fun onTopChanged(activity: ConversationInfoActivity, button: CompoundButton, checked: Boolean) {
        val conversationInfo = activity.conversationInfo ?: return
        // ViewModelProviders returns the activity-scoped instance on later toggles, so the
        // factory, built with Single and Group types and the list [0], only matters for the first
        // call.
        val viewModel = ViewModelProviders.of(activity, ConversationListViewModelFactory(listOf(Conversation.ConversationType.Single, Conversation.ConversationType.Group), listOf(0))).get(ConversationListViewModel::class.java)
        viewModel.setConversationTop(conversationInfo, checked)
    }

    private fun onSilentChanged(activity: ConversationInfoActivity, button: CompoundButton, checked: Boolean) {
        val conversationInfo = activity.conversationInfo ?: return
        // Unlike pinning, muting goes through the ConversationViewModel that WfcUIKit provides.
        val viewModel = WfcUIKit.getViewModel(ConversationViewModel::class.java)
        viewModel.setConversationSilent(conversationInfo.conversation, checked)
    }

    private fun onBlockTouch(activity: ConversationInfoActivity, view: View?, event: MotionEvent): Boolean {
        val action = event.action
        // Only the finger-up event is checked; down and move events fall through to the false
        // return and reach the switch normally.
        if (action == MotionEvent.ACTION_UP) {
            // An unchecked switch means the tap would turn blocking on.
            if (!activity.binding.sbBlock.isChecked) {
                // Blocking asks for confirmation first; unblocking goes straight through
                XPopup.Builder(activity)
                        .asCustom(ConfirmPopupView(activity)
                                .setTitleContent(ResUtils.getString2(R.string.chat_followme_block_message),
                                        ResUtils.getFormattedString(R.string.chat_followme_message_block_tip, activity.userInfo?.displayName))
                                .setConfirmText(R.string.chat_followme_block_message)
                                .setOnClickListener(OnCancelListener { view ->
                                    resetBlockSwitch(activity, view)
                                })).show()
                // Consuming the up event stops the switch from toggling itself, so
                // onBlackListChanged does not run until the popup is confirmed.
                return true
            }
        }

        // Returning false lets the switch handle the event, so unblocking toggles it at once and
        // fires onBlackListChanged with false.
        return false
    }

    /**
     * Runs when the block popup is confirmed. Setting isChecked to true fires the checked-change
     * listener, which performs the actual setBlackList(uid, true) call.
     */
    private fun resetBlockSwitch(activity: ConversationInfoActivity, view: CenterPopupView?) {
        view?.dismiss()
        activity.binding.sbBlock.isChecked = true
    }

    private fun onBlackListChanged(activity: ConversationInfoActivity, button: CompoundButton?, checked: Boolean) {
        val chatManager = ChatManager.Instance()
        chatManager.setBlackList(activity.userInfo?.uid, checked, object : GeneralCallback {
            override fun onSuccess() {
                // Other screens learn the new block state through this EventBus event, posted only
                // after the server call succeeds.
                EventBus.getDefault().post(ImBlackedEvent(checked))
            }

            override fun onFail(errorCode: Int) {
                // On failure only a toast is shown; the switch keeps the state the user selected.
                ToastUtils.show(ResUtils.getString2(R.string.opera_fail))
            }
        })
    }

    private fun onReportClick(activity: ConversationInfoActivity, view: View) {
        val target = activity.userInfo?.uid
        if (activity.userInfo != null) {
            // The report page is opened for a result with request code 420001, using the extracted
            // user id as the violator.
            NormalWebActivity.openWebPageForResult(UrlManager.getViolatorUrl(ImHelper.extractFmUserId(target ?: "").toString()), 420001)
        }
    }

    private fun onDeleteClick(activity: ConversationInfoActivity, view: View) {
        XPopup.Builder(activity)
                .asCustom(ConfirmPopupView(activity)
                        .setTitleContent(ResUtils.getString2(R.string.delete_message),
                                ResUtils.getString2(R.string.chat_followme_message_delete_tip))
                        .setConfirmText(R.string.delete)
                        .setOnClickListener(OnCancelListener { view ->
                            deleteConversation(activity, view)
                        })).show()
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.chat_followme_activity_conversation_info
    }

    /**
     * The lint warning is suppressed because sbBlock gets a touch listener without a performClick
     * override.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        // This relies on the injector having already filled conversation from the Intent.
        conversationInfo = ChatManager.Instance().getConversation(conversation)
        val target = conversationInfo?.conversation?.target
        // Both the report visibility and the displayed name and avatar depend on this lookup.
        userInfo = userViewModel?.getUserInfo(target, true)
        // The report link is hidden for official accounts and shown for everyone else.
        if (ImHelper.isOfficialAccount(userInfo)) {
            binding.tvReport.visibility = View.GONE
        } else {
            binding.tvReport.visibility = View.VISIBLE
        }
        binding.ivAvatar.setAvatarUrl(userInfo?.portrait)
        binding.tvName.text = userInfo?.displayName
        // Switch states are set before any listener is attached, so this setup does not trigger
        // pin, mute or blacklist calls.
        binding.sbTop.isChecked = conversationInfo?.isTop == true
        binding.sbMute.isChecked = conversationInfo?.isSilent == true
        binding.sbBlock.isChecked = ChatManager.Instance().isBlackListed(target)

        binding.clInfo.setOnClickListener { view -> onUserInfoClick(this, view) }
        binding.sbTop.setOnCheckedChangeListener { button, checked -> onTopChanged(this, button, checked) }
        binding.sbMute.setOnCheckedChangeListener { button, checked -> onSilentChanged(this, button, checked) }
        // The touch listener runs before the switch's own click handling, which lets it hold back
        // the block toggle until confirmation.
        binding.sbBlock.setOnTouchListener { view, motionEvent -> onBlockTouch(this, view, motionEvent) }
        binding.sbBlock.setOnCheckedChangeListener { button, checked -> onBlackListChanged(this, button, checked) }
        binding.tvReport.setOnClickListener { view -> onReportClick(this, view) }
        binding.tvDelete.setOnClickListener { view -> onDeleteClick(this, view) }
    }
}
