/*
 * Shows a contact list whose source and title depend on model.status (1 to 5), and whose click
 * action depends on model.count and on each item's itemType. initData sets the title, builds the
 * RecentContactAdapter, attaches the item click handler and then calls loadContacts, which fills
 * that adapter. Status 5 loads members of one group from live data and caches them in entities. It
 * also adds a search box whose input is debounced through searchWatcher and a main-looper Handler,
 * and filters that cache. A click on an item does one of four things: it returns the picked userId
 * as the activity result, sends a forward tip, asks for confirmation before sharing, or opens a
 * chat, checking group membership first for group items.
 */
package com.solvator.componentchat.newim.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import cn.wildfirechat.message.Message
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.remote.ChatManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.ShareSuccess
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadAvatar
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.im.ChatManagerHolder
import com.solvator.basiclib.im.message.FMImageMessageContent
import com.solvator.basiclib.manager.ContactManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.viewmodel.ContactMoreDataModel
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.dialog.CustomPromptDialog
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ChatFollowmeActivityContactMoreBinding
import com.solvator.componentchat.databinding.ChatFollowmeDialogChatContactBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.componentchat.newim.model.datamodel.ContactDataModel
import com.solvator.componentchat.newim.model.viewmodel.GroupViewModel
import com.solvator.componentchat.newim.model.viewmodel.MessageViewModel
import com.solvator.componentchat.newim.ui.adpter.RecentContactAdapter
import com.solvator.componentchat.newim.user.UserViewModel
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

@Route(path = "/chat/contact/more", name = "更多搜索")
class ContactMoreActivity : MActivity<EPresenter, ChatFollowmeActivityContactMoreBinding>() {

    /**
     * Created empty in initData; every list update, from loading, search or live group data,
     * replaces its contents.
     */
    private var adapter: RecentContactAdapter? = null

    /**
     * Filled by the ARouter syringe from the intent extra "model". status chooses the data source
     * and title, count chooses the click action, title is the search text, subtitle is the group
     * target for status 5, and message is the content to forward or share.
     */
    @Autowired
    @JvmField
    var model: ContactMoreDataModel? = null

    /**
     * Assigned only for status 5 or when a group item is opened; while it is null,
     * subscribeGroupInfos does nothing.
     */
    private var groupViewModel: GroupViewModel? = null

    /**
     * Created only for status 5; for other statuses every handler call below is a null-safe no-op.
     */
    private var handler: Handler? = null

    /**
     * The what code shared by searchWatcher, the handler callback and onDestroy, so all three act
     * on the same pending search.
     */
    private val searchMessageWhat = 1

    /**
     * The full member list from the latest group emission. Search filters this cache rather than
     * the adapter's current data, so each query starts again from all members. It is null until
     * the first emission arrives.
     */
    private var entities: MutableList<MultiItemEntity>? = null

    /**
     * For example, typing "a" and then "b" within 500 ms runs a single search, 500 ms after the
     * "b".
     */
    private val searchDelayMillis = 500L

    /**
     * Builds a preview of the target's name, avatar and the message digest, and sends the content
     * only when the positive button is pressed.
     */
    private fun showShareDialog(dataModel: ContactDataModel?, type: Conversation.ConversationType) {
        val dialogView = DataBindingUtil.inflate<ChatFollowmeDialogChatContactBinding>(
            LayoutInflater.from(this),
            R.layout.chat_followme_dialog_chat_contact,
            null,
            false
        )
        dialogView.userNameText.text = dataModel?.displayText
        dialogView.userIcon.loadAvatar(dataModel?.portrait, this)
        dialogView.contentText.text = model?.message?.digest(null)
        // The progress bar is hidden because the preview needs no loading.
        dialogView.progressBar.visibility = View.GONE
        val dialog = CustomPromptDialog.Builder(this@ContactMoreActivity)
            .setTitleDividerLineVisiable(false)
            .setContentView(dialogView.root)
            .setNegativeButton(
                ResUtils.getString2(R.string.cancel)
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(
                ResUtils.getString2(R.string.confirm),
                DialogInterface.OnClickListener { sendDialog, _ ->

                    sendDialog.dismiss()
                    // The item's userId becomes the conversation target for both single and group
                    // types; type comes from the click handler.
                    val message = Message()
                    message.conversation = Conversation(type, dataModel?.userId)
                    message.content = model?.message

                    // Image content with a local file is sent again as a new image message from
                    // that file instead of a share tip. So no ShareSuccess event is posted for
                    // those; only a toast is shown.
                    if (message.content is FMImageMessageContent &&
                        !TextUtils.isEmpty((message.content as FMImageMessageContent).localPath)
                    ) {
                        val viewModel = ViewModelProviders.of(this@ContactMoreActivity)
                            .get(MessageViewModel::class.java)
                        val conversation = message.conversation
                        val messageContent = message.content
                        // localPath is URI-decoded and then parsed, so a percent-encoded path is
                        // passed to sendImageMessage as a plain Uri.
                        viewModel.sendImageMessage(
                            conversation,
                            Uri.parse(
                                Uri.decode(
                                    (messageContent as? FMImageMessageContent)?.localPath
                                )
                            )
                        )

                        ToastUtils.show(ResUtils.getString2(R.string.share_success))
                        finish()
                    } else {
                        // All other content goes through sendShareSuccessTip with the prepared
                        // message. ShareSuccess(true) is posted on the default EventBus so
                        // subscribers can react before this screen closes.
                        ChatManagerHolder.sendShareSuccessTip(message)
                        EventBus.getDefault().post(ShareSuccess(true))
                        finish()
                    }

                })
            .setPositiveButtonTextColor(ResUtils.getColor(R.color.color_ff6200))
            .create()
        dialog.show()
    }

    /**
     * A null or empty targetId is ignored silently, so no chat opens.
     */
    private fun openConversation(type: Conversation.ConversationType, targetId: String?) {
        targetId?.let {
            if (!TextUtils.isEmpty(it)) {
                ActivityRouterHelper.openChatWithContext(
                    Conversation(type, targetId),
                    this@ContactMoreActivity
                )
            }
        }

    }


    /**
     * Each call asks loadGroupMembers for a fresh LiveData for the group in model.subtitle and
     * observes it. Null emissions are skipped. Conversion to ContactDataModel runs through
     * subscribeIoObserveMain, and the result is stored in entities and shown in the adapter on the
     * main thread. Errors are only printed.
     */
    private fun subscribeGroupInfos() {
        val groupInfosLiveData =
            groupViewModel?.loadGroupMembers(model?.subtitle, false)
        groupInfosLiveData?.observe(this, Observer { userInfoEntities ->
            if (userInfoEntities == null) {
                return@Observer
            }
            Observable.just(userInfoEntities)
                .map { ContactDataModel.createFromUIUserInfos(userInfoEntities) }
                .subscribeIoObserveMain()
                .subscribe({
                    entities = it
                    adapter?.setNewInstance(it)
                    adapter?.notifyDataSetChanged()
                }, {
                    it.printStackTrace()
                })
        })
    }


    /**
     * The branch follows status: 1 shows single and group conversations, 2 shows single
     * conversations filtered by title, 3 shows group search results, 4 shows contact search
     * results and 5 shows live members of the subtitle group. Any other status leaves the adapter
     * empty. Status 5 also runs this again when the search box is cleared.
     */
    private fun loadContacts() {
        if (model?.status == 1) {
            val conversations = ChatManager.Instance().getConversationList(
                listOf(
                    Conversation.ConversationType.Single,
                    Conversation.ConversationType.Group
                ), listOf(0)
            )
            adapter?.setNewInstance(ContactDataModel.createFromConversations(conversations))
            adapter?.notifyDataSetChanged()
        } else if (model?.status == 2) {
            val conversations = ChatManager.Instance().getConversationList(
                listOf(
                    Conversation.ConversationType.Single
                ), listOf(0)
            )
            adapter?.setNewInstance(ContactDataModel.createFromConversationsFiltered(
                conversations,
                model?.title ?: ""
            ))
            adapter?.notifyDataSetChanged()
        } else if (model?.status == 3) {
            val searchResults = ChatManager.Instance().searchGroups(model?.title)
            adapter?.setNewInstance(
                ContactDataModel.createFromGroupSearchResults(searchResults, model?.title ?: ""))
            adapter?.notifyDataSetChanged()
        } else if (model?.status == 4) {
            val searchResults = ContactManager.searchContacts(model?.title ?: "")
            adapter?.setNewInstance(
                ContactDataModel.createFromContacts(searchResults, model?.title ?: ""))

            adapter?.notifyDataSetChanged()
        } else if (model?.status == 5) {
            // ViewModelProviders.of with this activity returns the same ViewModel instance on
            // repeated calls, so a later reload reuses it.
            groupViewModel = ViewModelProviders.of(this@ContactMoreActivity)
                .get(GroupViewModel::class.java)

            val userViewModel = ViewModelProviders.of(this@ContactMoreActivity)
                .get(UserViewModel::class.java)

            subscribeGroupInfos()

            // A reload happens only when an updated group's target equals model.subtitle; updates
            // to other groups are ignored.
            groupViewModel?.groupInfoUpdateLiveData()
                ?.observe(this@ContactMoreActivity,
                    Observer { groupInfos ->
                        groupInfos?.find {
                            it.target == model?.subtitle
                        }?.let {
                            subscribeGroupInfos()
                        }
                    })
            // Any member update or user info update triggers a reload, without checking which
            // group or user changed.
            groupViewModel?.groupMembersUpdateLiveData()
                ?.observe(this@ContactMoreActivity,
                    Observer { subscribeGroupInfos() })
            userViewModel?.userInfoLiveData()?.observe(this, Observer { subscribeGroupInfos() })
        }
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending search so the handler callback cannot read the binding after the
        // activity is destroyed.
        if (handler?.hasMessages(searchMessageWhat) == true) {
            handler?.removeMessages(searchMessageWhat)
        }
    }

    // Debounces search input: each change restarts the delayed search message
    private val searchWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (handler != null && handler?.hasMessages(searchMessageWhat) == true) {
                handler?.removeMessages(searchMessageWhat)
            }
            // The delay restarts from the latest edit because any earlier pending message was
            // removed first.
            handler?.sendEmptyMessageDelayed(searchMessageWhat, searchDelayMillis)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.chat_followme_activity_contact_more
    }

    /**
     * The order matters: the adapter and click listener must exist before loadContacts fills the
     * adapter, and the status-5 search wiring comes last.
     */
    override fun initData() {
        when (model?.status) {
            1, 2, 3 -> {
                mBinding.headView.setMainTitle(ResUtils.getString2(R.string.chat_followme_recently_contact))
            }
            4 -> {
                mBinding.headView.setMainTitle(ResUtils.getString2(R.string.chat_followme_im_friend))
            }
            5 -> {
                mBinding.headView.setMainTitle(ResUtils.getString2(R.string.chat_followme_select_at))
                // The search container clParent is made visible only for the status-5 member list.
                mBinding.clParent.setVisibleOrGone(true)
            }
            else -> {
                mBinding.headView.setMainTitle(ResUtils.getString2(R.string.select))
            }
        }

        adapter = RecentContactAdapter(ArrayList())
        mBinding.rvContacts.setAdapter(adapter)
        mBinding.rvContacts.layoutManager = LinearLayoutManager(this)

        adapter?.setOnItemClickListener { _, _, position ->
            val entity = adapter?.data?.get(position)
            val dataModel = entity as? ContactDataModel
            var type: Conversation.ConversationType = Conversation.ConversationType.Single
            // itemType 5 puts the picked userId into this activity's own intent and returns it
            // with RESULT_OK to the caller.
            if (dataModel?.itemType == 5) {
                intent.putExtra("userId", dataModel.userId)
                setResult(Activity.RESULT_OK, intent)
                finish()

            } else {
                // Only itemType 4 is treated as a group; every other item type opens or targets a
                // single conversation.
                if (dataModel?.itemType == 4) {
                    type = Conversation.ConversationType.Group
                }

                // count 2 forwards at once without confirmation. A null message shows op_fail and
                // keeps the screen open.
                if (model?.count == 2) {
                    val message = Message()
                    message.conversation =
                        Conversation(type, dataModel?.userId)

                    if (model?.message == null) {
                        CustomToastUtils.showCustomShortView(
                            this@ContactMoreActivity,
                            ResUtils.getString2(R.string.op_fail)
                        )
                        return@setOnItemClickListener
                    }
                    message.content = model?.message
                    ChatManagerHolder.sendForwardTip(message)
                    finish()

                } else if (model?.count == 3) {

                    // count 3 has the same null guard but goes through the confirmation dialog in
                    // showShareDialog.
                    if (model?.message == null) {
                        CustomToastUtils.showCustomShortView(
                            this@ContactMoreActivity,
                            ResUtils.getString2(R.string.op_fail)
                        )
                        return@setOnItemClickListener
                    }
                    showShareDialog(dataModel, type)

                } else {

                    // The default action opens a chat. For a group, it first loads the members
                    // with the flag true and looks for the current user's uid. If the user is
                    // absent, the apply-group screen opens with the fixed arguments shown instead
                    // of the chat.
                    dataModel?.let {
                        if (type == Conversation.ConversationType.Group) {

                            groupViewModel = ViewModelProviders.of(this)
                                .get(GroupViewModel::class.java)

                            groupViewModel?.loadGroupMembers(dataModel.userId, true)
                                ?.observe(
                                    this@ContactMoreActivity,
                                    Observer { myUserInfo ->
                                        val isJoinedInGroup =
                                            myUserInfo.find { it.uid == ChatManager.Instance().userId } != null
                                        if (!isJoinedInGroup) {
                                            ActivityRouterHelper.openApplyGroupInfo(
                                                this@ContactMoreActivity,
                                                dataModel.userId,
                                                "71",
                                                "",
                                                -1
                                            )
                                        } else {
                                            openConversation(type, dataModel.userId)
                                        }
                                    })
                        } else {
                            openConversation(type, dataModel.userId)
                        }

                    }

                }
            }
        }
        loadContacts()
        if (model?.status == 5) {
            // The callback runs on the main looper and returns true for every message, marking it
            // as handled.
            handler = Handler(
                mainLooper
            ) { msg ->
                if (msg.what == searchMessageWhat) {
                    // The text is trimmed and matched without case. For example, "  ann " matches
                    // a displayText of "Joanna".
                    val searchText = mBinding.etSearch.text.toString().trim()
                    if (!TextUtils.isEmpty(searchText)) {
                        // This casts every cached entity to ContactDataModel. If entities is still
                        // null, the adapter receives a null list.
                        val searchResults = entities?.filter {
                            (it as ContactDataModel).displayText?.contains(
                                searchText,
                                true
                            ) == true
                        }
                        adapter?.setNewInstance(searchResults?.toMutableList())

                    } else {
                        // Blank input restores the full list by loading again rather than by
                        // reusing entities.
                        loadContacts()
                    }
                }
                true
            }
            mBinding.etSearch.addTextChangedListener(searchWatcher)
            // While the search box has focus, tvEmpty and ivImage are hidden; they reappear when
            // focus leaves.
            mBinding.etSearch.setOnFocusChangeListener { _, hasFocus ->
                mBinding.tvEmpty.setVisibleOrGone(!hasFocus)
                mBinding.ivImage.setVisibleOrGone(!hasFocus)
            }

        }
    }


}
