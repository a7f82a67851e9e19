/*
 * A header view that shows up to five recent conversations or contact search matches above a list
 * and acts on a tapped entry. The host calls bindViewModel to load recent single and group
 * conversations, or search to load matches for a key. Both wrap the list in an Rx observable that
 * is bound to the activity's DESTROY event. When it emits, they switch the title, divider and
 * "more" controls and replace the adapter data. A tap is routed by the conversation view model's
 * type: open the chat, forward the held content at once, or confirm in a dialog before sending.
 * The context must be an RxAppCompatActivity (and a FragmentActivity for bindViewModel), because
 * both loaders cast it without a check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.solvator.componentchat.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.wildfirechat.message.Message
import cn.wildfirechat.message.MessageContent
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.remote.ChatManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.ShareSuccess
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadAvatarWithOptions
import com.solvator.basiclib.im.ChatManagerHolder
import com.solvator.basiclib.im.message.FMImageMessageContent
import com.solvator.basiclib.manager.ContactManager
import com.solvator.basiclib.net.model.newmodel.viewmodel.ContactMoreDataModel
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.dialog.CustomPromptDialog
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ChatFollowmeDialogChatContactBinding
import com.solvator.componentchat.newim.model.datamodel.ContactDataModel
import com.solvator.componentchat.newim.model.viewmodel.MessageViewModel
import com.solvator.componentchat.newim.model.viewmodel.NewConversationViewModel
import com.solvator.componentchat.newim.ui.adpter.RecentContactAdapter
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

import io.reactivex.Observable

import org.greenrobot.eventbus.EventBus

/**
 * onMoreClick reads headType. A value of 1 sends status 1 with an empty title, and any other value
 * sends status 4 with the last search key.
 */
class RecentContactHead @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Supplies the click mode through getType() and the content to forward. While it is null, the
     * click switch falls to its empty else branch and taps do nothing.
     */
    private var conversationViewModel: NewConversationViewModel? = null
    /**
     * Only bindViewModel sets this, so calling search alone leaves it at 1.
     */
    private var headType = 1

    private var contactTitle: TextView? = null
    private var contactDivider: View? = null
    private var moreButton: TextView? = null
    private var moreDivider: View? = null
    private var contactList: RecyclerView? = null
    private var moreView: View? = null

    /**
     * Starts empty, and each load replaces its data in full.
     */
    private val adapter: RecentContactAdapter = RecentContactAdapter(mutableListOf())

    /**
     * Captured once in bindViewModel. While it is null, a type 3 tap shows op_fail instead of the
     * confirm dialog.
     */
    private var forwardContent: MessageContent? = null

    /**
     * The last key passed to search. onMoreClick sends it as the title when headType is not 1.
     */
    private var searchKey: String = ""

    /**
     * Activity-scoped and obtained in bindViewModel. It is used only to send images and stays null
     * until bindViewModel runs.
     */
    private var messageViewModel: MessageViewModel? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Passing attachToRoot as true makes the layout's children children of this view, which
        // the findViewById lookups below rely on.
        LayoutInflater.from(context).inflate(R.layout.chat_followme_item_new_conversation_head, this, true)
        contactTitle = findViewById(R.id.tv_contact_title)
        contactDivider = findViewById(R.id.view_contact_divider)
        contactList = findViewById(R.id.rv_contact)
        moreButton = findViewById(R.id.tv_contact_more)
        moreDivider = findViewById(R.id.view_contact_divider_more)
        moreView = findViewById(R.id.view_contact_more)

        contactList?.adapter = adapter
        contactList?.layoutManager = LinearLayoutManager(context)
        // The handler indexes this.adapter.data by the tapped position.
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(context, adapter, view, position)
        }
        moreButton?.setOnClickListener {
            onMoreClick(context, it)
        }
    }

    /**
     * 搜索联系人
     */
    @SuppressLint("CheckResult")
    fun search(key: String) {
        searchKey = key
        // The full match list is kept so its size can decide whether "more" shows, while only the
        // first five are filtered and displayed. For example, 8 matches show at most five rows
        // with the more button visible, because 8 > 5.
        val list = ContactManager.searchContacts(key)
        val observable: Observable<List<ContactDataModel>> = Observable.just(list.take(5)).map {
            // filterByKey may drop entries, so the result can be empty even when matches exist,
            // and an empty result hides the header.
            ContactDataModel.filterByKey(it, key)
        }
        // Because the chain is composed with bindUntilEvent(DESTROY), it stops emitting once the
        // activity is destroyed.
        subscribeIoObserveMain(
            observable.compose((context as RxAppCompatActivity).bindUntilEvent(ActivityEvent.DESTROY)))
            .subscribe({ result ->
                if (result.isNotEmpty()) {
                    visibility = VISIBLE
                    // In search mode the title and its divider stay hidden, unlike in
                    // bindViewModel.
                    contactTitle?.visibility = View.GONE
                    contactDivider?.visibility = View.GONE
                    // Compares the unfiltered match count, not the filtered result.
                    if (list.size > 5) {
                        moreButton?.visibility = View.VISIBLE
                        moreDivider?.visibility = View.VISIBLE
                    } else {
                        moreButton?.visibility = View.GONE
                        moreDivider?.visibility = View.GONE
                    }
                    moreView?.visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
                // The list is replaced even when the result is empty, and an empty search result
                // hides the whole header.
                adapter.setNewInstance(result.toMutableList<MultiItemEntity>())
                adapter.notifyDataSetChanged()
            }, {
                // Any error hides the whole header and leaves the old adapter data in place.
                it.printStackTrace()
                visibility = View.GONE
            })
    }

    /**
     * Only headType 1 loads a list. Other head types just store the view model, the forward
     * content and the message view model.
     */
    @SuppressLint("CheckResult")
    fun bindViewModel(headType: Int, viewModel: NewConversationViewModel?) {
        this.headType = headType
        conversationViewModel = viewModel
        forwardContent = viewModel?.getContent()

        messageViewModel = ViewModelProviders.of(context as FragmentActivity).get(MessageViewModel::class.java)
        if (headType == 1) {
            // Fetched directly on the calling thread before the observable is built. Only the
            // first five conversations become items.
            val list = ChatManager.Instance().getConversationList(
                listOf(
                    Conversation.ConversationType.Single,
                    Conversation.ConversationType.Group
                ), listOf(0)
            )
            val observable: Observable<List<ContactDataModel>> = Observable.just(
                list.take(5)).map {
                    ContactDataModel.toContactModels(it)
                }
            subscribeIoObserveMain(
                observable.compose((context as RxAppCompatActivity).bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe({
                    if (it.isNotEmpty()) {
                        visibility = VISIBLE
                        contactTitle?.visibility = View.VISIBLE
                        contactDivider?.visibility = View.VISIBLE
                        // Uses the total conversation count: for example, 3 conversations hide the
                        // more button and 7 show it.
                        if (list.size > 5) {
                            moreButton?.visibility = View.VISIBLE
                            moreDivider?.visibility = View.VISIBLE
                        } else {
                            moreButton?.visibility = View.GONE
                            moreDivider?.visibility = View.GONE
                        }
                        moreView?.visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                    adapter.setNewInstance(it.toMutableList<MultiItemEntity>())
                    adapter.notifyDataSetChanged()
                }, {
                    it.printStackTrace()
                    visibility = View.GONE
                })
        }
    }

    // 点击某项
    private fun onItemClick(context: Context, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val model = this.adapter.data[position]
        val modelData = model as? ContactDataModel
        // Item type 3 maps to a single chat and every other item type maps to a group. The cast to
        // MultiItemEntity is unchecked.
        val type = if ((model as MultiItemEntity).itemType == 3)
            Conversation.ConversationType.Single
        else Conversation.ConversationType.Group
        when (conversationViewModel?.getType()) {

            // 弹框确认后发送
            3 -> {
                // With no content there is nothing to send, so the dialog is skipped.
                if (forwardContent == null) {
                    ToastUtils.show(ResUtils.getString2(R.string.op_fail))
                    return
                }
                showContactDialog(model as? ContactDataModel, type)
            }

            // 打开会话
            1 ->
                if (modelData != null) {
                    // An entry with an empty userId is ignored.
                    if (!TextUtils.isEmpty(modelData.userId)) {
                        val conversation = Conversation(
                            type,
                            modelData.userId
                        )
                        ActivityRouterHelper.openChatWithContext(conversation, context)
                    }
                }

            // 直接转发
            2 -> {
                // Sends the forward without a confirm dialog and then finishes the host activity.
                // A non-contact item gives a conversation with a null target id.
                val message = Message()
                message.conversation = Conversation(type, modelData?.userId)
                message.content = forwardContent
                ChatManagerHolder.sendForwardTip(message)
                (context as? Activity)?.finish()
            }
            else -> {}
        }
    }

    // 点击更多选项
    private fun onMoreClick(context: Context, view: View) {
        // The two branches differ only in status and title.
        val model: ContactMoreDataModel
        if (headType == 1) {
            model = ContactMoreDataModel()
            model.status = 1
            // Carries the view model's type and falls back to 1 when there is no view model.
            model.count = conversationViewModel?.getType() ?: 1
            model.title = ""
            model.setMessage(forwardContent)
        } else {
            model = ContactMoreDataModel()
            model.status = 4
            model.count = conversationViewModel?.getType() ?: 1
            model.title = searchKey
            model.setMessage(forwardContent)
        }
        (context as? Activity)?.let {
            ActivityRouterHelper.openContactMore(it, model)
        }
    }

    /**
     * 显示联系人选择的对话框
     */
    private fun showContactDialog(dataModel: ContactDataModel?, type: Conversation.ConversationType) {
        // Inflated with no parent, and its root becomes the dialog's content view.
        val inflate = LayoutInflater.from(context)
        val binding: ChatFollowmeDialogChatContactBinding? =
            DataBindingUtil.inflate(
                inflate,
                R.layout.chat_followme_dialog_chat_contact,
                null,
                false
            )

        binding?.userNameText?.text = dataModel?.displayText
        binding?.userIcon?.loadAvatarWithOptions(dataModel?.portrait, context)

        // Shows the forward content's digest as a preview line.
        binding?.contentText?.text = forwardContent?.digest(null)

        // The progress bar in this layout is hidden because nothing loads here.
        binding?.progressBar?.visibility = View.GONE

        CustomPromptDialog.Builder(context)
            .setTitleDividerLineVisiable(false)
            .setContentView(binding?.root)
            .setNegativeButton(ResUtils.getString2(R.string.cancel)) { dialogInterface, i -> dismissDialog(dialogInterface, i) }
            .setPositiveButton(ResUtils.getString2(R.string.confirm)
            ) { dialogInterface, i ->
                sendContact(type, dataModel, dialogInterface, i)
            }
            .setPositiveButtonTextColor(ResUtils.getColor(R.color.color_ff6200))
            .create()
            .show()
    }

    /**
     * 向所选联系人发送消息
     */
    private fun sendContact(
        type: Conversation.ConversationType,
        dataModel: ContactDataModel?,
        dialog: DialogInterface,
        which: Int
    ) {
        // The dialog is closed before sending and before the activity is finished.
        dialog.dismiss()

        val message = Message()
        message.conversation = Conversation(type, dataModel?.userId)
        message.content = forwardContent
        // This re-reads getContent() instead of forwardContent. Image content with a non-empty
        // local path is sent through messageViewModel as an image from the decoded path. All other
        // content goes through the share-success tip instead.
        if (!TextUtils.isEmpty((conversationViewModel?.getContent() as? FMImageMessageContent)?.localPath)) {
            messageViewModel?.sendImageMessage(message.conversation, Uri.parse(Uri.decode((conversationViewModel?.getContent() as? FMImageMessageContent)?.localPath)))
            ToastUtils.show(ResUtils.getString2(R.string.share_success))
            (context as Activity).finish()
        } else {
            ChatManagerHolder.sendShareSuccessTip(message)
            // Posts ShareSuccess(true) on the default EventBus, then finishes the host if it is an
            // Activity.
            EventBus.getDefault().post(ShareSuccess(true))
            (context as? Activity)?.finish()
        }
    }

    /**
     * Used for the cancel button; the button index is not used.
     */
    private fun dismissDialog(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
