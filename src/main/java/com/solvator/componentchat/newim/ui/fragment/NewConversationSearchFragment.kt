/*
 * Shows conversation and contact search results and acts on a tapped row according to the mode
 * held in a view model shared at activity scope: open a chat, forward pending content at once, or
 * confirm and then share it. search stores the keyword, resets page to 1, passes the key to the
 * header view and asks the presenter for the first page. The presenter answers through
 * onSearchResult, which replaces the list. Each load-more request increments page and is answered
 * through onLoadMoreResult, which appends. initData must run before any click, because every click
 * branch reads the view model's type and content.
 */
package com.solvator.componentchat.newim.ui.fragment

import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.wildfirechat.message.Message
import cn.wildfirechat.message.MessageContent
import cn.wildfirechat.model.Conversation
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.ShareSuccess
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadCircleAvatar
import com.solvator.basiclib.im.ChatManagerHolder
import com.solvator.basiclib.im.message.FMImageMessageContent
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.dialog.CustomPromptDialog
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ChatFollowmeDialogChatContactBinding
import com.solvator.componentchat.databinding.ChatFollowmeFragmentNewConversationSearchBinding
import com.solvator.componentchat.di.component.FragmentComponent
import com.solvator.componentchat.di.other.MFragment
import com.solvator.componentchat.newim.model.datamodel.ContactDataModel
import com.solvator.componentchat.newim.model.viewmodel.MessageViewModel
import com.solvator.componentchat.newim.model.viewmodel.NewConversationViewModel
import com.solvator.componentchat.newim.presenter.NewConversationSearchPresenter
import com.solvator.componentchat.newim.ui.adpter.FollowingAdapter
import com.solvator.componentchat.widget.RecentContactHead
import com.chad.library.adapter.base.entity.MultiItemEntity
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

class NewConversationSearchFragment :
    MFragment<NewConversationSearchPresenter,ChatFollowmeFragmentNewConversationSearchBinding>(),
    NewConversationSearchPresenter.View {

    companion object {
        fun newInstance(): NewConversationSearchFragment {
            return NewConversationSearchFragment()
        }
    }

    private var conversationViewModel: NewConversationViewModel? = null
    private var messageViewModel: MessageViewModel? = null

    private var recentContactHead: RecentContactHead? = null

    private var layoutManager: LinearLayoutManager? = null

    private var followingAdapter = FollowingAdapter(ArrayList())

    private var keyword = ""
    private var page = 1

    override fun getLayoutId(): Int = R.layout.chat_followme_fragment_new_conversation_search

    override fun initData() {
        // Resolved from the activity under the "/chat/new_conversation" key, so any other fragment
        // of the same activity that asks with this key and class gets this same instance,
        // including its type and content.
        conversationViewModel = ViewModelProviders.of(requireActivity())["/chat/new_conversation", NewConversationViewModel::class.java]
        // Scoped to this fragment and used only to send image content from the confirm dialog.
        messageViewModel = ViewModelProviders.of(this)[MessageViewModel::class.java]
        recentContactHead = RecentContactHead(context).apply {
            bindViewModel(2, conversationViewModel)
        }
        // Disabling change animations makes rows affected by the notifyDataSetChanged calls below
        // rebind without a crossfade.
        binding?.rvFollowing?.setHasFixedSize(true)
        (binding?.rvFollowing?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding?.rvFollowing?.adapter = followingAdapter
        layoutManager = LinearLayoutManager(context)
        binding?.rvFollowing?.layoutManager = layoutManager
        recentContactHead?.let {
            followingAdapter.addHeaderView(it)
        }
        followingAdapter.setOnLoadMoreListener {
            // page is raised before the request, so the first load-more after a search asks for
            // page 2. search also passes 0 where this call passes 2.
            page++
            presenter.loadMoreConversations(keyword, 2, page)
        }
        followingAdapter.setOnItemClickListener { _, _, position ->

            when (conversationViewModel?.type) {
                // open a chat with the selected contact or group
                1 -> {
                    (followingAdapter.data[position] as? ContactDataModel)?.let { dataModel ->
                        if (dataModel.itemType == 3) {
                            ActivityRouterHelper.openChatWithContext(Conversation(Conversation.ConversationType.Single, dataModel.userId), activityInstance)
                        } else if (dataModel.itemType == 4) {
                            when (dataModel.statusCode) {
                                1 -> {
                                    ActivityRouterHelper.openApplyGroupInfo(context, dataModel.userId, "71", "", -1)
                                }
                                2 -> {
                                    showMessage(ResUtils.getString(R.string.chat_followme_group_full_tip))
                                }
                                3 -> {
                                    ActivityRouterHelper.openChatWithContext(
                                        Conversation(Conversation.ConversationType.Group, dataModel.userId),
                                        activityInstance
                                    )
                                }
                            }
                        }
                    }
                }

                // send the pending content straight to the selected conversation
                2 -> {

                    // When the shared content is null, the tap is silently ignored in this mode.
                    conversationViewModel?.content?.let {
                        val dataModel = followingAdapter.data[position] as? ContactDataModel ?: return@setOnItemClickListener
                        // Here any itemType other than 4 is sent as a single chat, while the
                        // confirm branch below treats any itemType other than 3 as a group.
                        val conversationType =
                                if (dataModel?.itemType == 4) Conversation.ConversationType.Group else Conversation.ConversationType.Single
                        val message = Message()
                        message.conversation = Conversation(conversationType, dataModel?.userId)
                        message.content = it
                        ChatManagerHolder.forwardMessage(message)
                        // The activity closes straight after forwarding, with no confirmation and
                        // no ShareSuccess event.
                        this@NewConversationSearchFragment.activityInstance.finish()
                    }


                }

                // ask for confirmation before sharing the pending content
                3 -> {
                    // Unlike mode 2, a missing content shows the op_fail toast instead of ignoring
                    // the tap.
                    if (conversationViewModel?.content == null) {
                        showMessage(ResUtils.getString(R.string.op_fail))
                        return@setOnItemClickListener
                    }
                    // Rows that are not ContactDataModel end the click without action.
                    val dataModel = followingAdapter.data[position] as? ContactDataModel ?: return@setOnItemClickListener
                    val conversationType =
                            if (dataModel?.itemType == 3) Conversation.ConversationType.Single else Conversation.ConversationType.Group

                    showConfirmDialog(dataModel, conversationType)
                }
            }
        }
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun loadData() {
    }

    fun search(key: String) {
        keyword = key
        page = 1
        recentContactHead?.search(key)
        // Loads the first page, whose answer comes back through onSearchResult and replaces the
        // whole list.
        presenter.searchConversations(key, 0, page)
    }

    /**
     * Appends the new page and then decides whether more can follow. A page of 7 items ends
     * loading, while a full page of 10 keeps load-more enabled for the next scroll.
     */
    override fun onLoadMoreResult(it: List<MultiItemEntity>) {
        followingAdapter.data.addAll(it)
        followingAdapter.notifyDataSetChanged()
        followingAdapter.loadMoreComplete()
        followingAdapter.setEnableLoadMore(true)
        if (it.isEmpty() || it.size < 10) {
            followingAdapter.loadMoreEnd()
        }
    }

    override fun onSearchResult(it: List<MultiItemEntity>) {
        // The adapter receives a mutable copy of the result, which later load-more pages append
        // to.
        followingAdapter.setNewInstance(it.toMutableList())
        followingAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds a preview with the target's name, avatar and a digest of the pending content, and
     * sends only when confirm is pressed.
     */
    private fun showConfirmDialog(dataModel: ContactDataModel?, type: Conversation.ConversationType) {
        val binding = DataBindingUtil.inflate<ChatFollowmeDialogChatContactBinding>(LayoutInflater.from(context),
                R.layout.chat_followme_dialog_chat_contact, null, false)

        // remark wins whenever it is non-null, even if it is empty. name is used only when remark
        // is null.
        binding?.userNameText?.text = dataModel?.remark ?: dataModel?.name

        binding?.userIcon?.loadCircleAvatar(dataModel?.portrait, context)

        binding?.contentText?.text = conversationViewModel?.content?.digest(null)
        // The progress bar in this layout is hidden up front, because sending happens after the
        // dialog is dismissed.
        binding?.progressBar?.visibility = View.GONE

        CustomPromptDialog.Builder(context)
                .setTitleDividerLineVisiable(false)
                .setContentView(binding?.root)
                .setNegativeButton(ResUtils.getString(R.string.cancel)) { dialog, which ->
                    dialog.dismiss()
                }.setPositiveButton(ResUtils.getString(R.string.confirm)) { dialog, which ->
                    dialog.dismiss()
                    val message = Message()
                    message.conversation = Conversation(type, dataModel?.userId)
                    message.content = conversationViewModel?.content
                    // Image content with a non-empty localPath is sent through messageViewModel
                    // using the decoded path as a Uri. This path shows a success toast instead of
                    // posting ShareSuccess.
                    if (!(conversationViewModel?.content as? FMImageMessageContent)?.localPath.isNullOrEmpty()) {
                        //如果是图片的话，直接发好了。
                        messageViewModel?.sendImageMessage(message.conversation, Uri.parse(Uri.decode((conversationViewModel?.content as? FMImageMessageContent)?.localPath)))
                        ToastUtils.show(ResUtils.getString(R.string.share_success))
                        context.finish()
                    } else {
                        // All other content goes through ChatManagerHolder, and then
                        // ShareSuccess(true) is posted on the default EventBus before the activity
                        // is finished.
                        ChatManagerHolder.sendMessage(message)
                        EventBus.getDefault().post(ShareSuccess(true))
                        (context as? Activity)?.finish()
                    }
                }.setPositiveButtonTextColor(ResUtils.getColor(R.color.color_ff6200)).create().show()

    }

}
