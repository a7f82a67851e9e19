/*
 * Shows the user's contacts under a recent-contacts header with an alphabet side bar, and acts on
 * a tapped contact according to the activity-shared view model: it opens a chat, forwards a
 * message at once, or asks for confirmation and then shares. Loading starts in loadData through
 * the presenter. Contact entities come back to onContactDataResult, which asks the presenter to
 * sort them for the side bar and to query them for the list. onSortResult and getContactResult
 * then fill the side bar and the adapter. The side bar and the scroll listener convert between
 * letters and adapter positions, and both count the header at position 0.
 */
package com.solvator.componentchat.newim.ui.fragment

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.wildfirechat.message.Message
import cn.wildfirechat.model.Conversation
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.objectbox.ContactEntity
import com.solvator.basiclib.event.ShareSuccess
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadAvatarWithSize
import com.solvator.basiclib.im.ChatManagerHolder
import com.solvator.basiclib.im.message.FMImageMessageContent
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.dialog.CustomPromptDialog
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ChatFollowmeDialogChatContactBinding
import com.solvator.componentchat.databinding.ChatFollowmeFragmentNewConversationBinding
import com.solvator.componentchat.di.component.FragmentComponent
import com.solvator.componentchat.di.other.MFragment
import com.solvator.componentchat.newim.model.datamodel.ContactDataModel
import com.solvator.componentchat.newim.model.datamodel.FollowingTitleDataModel
import com.solvator.componentchat.newim.model.datamodel.SideBarDataModel
import com.solvator.componentchat.newim.model.viewmodel.MessageViewModel
import com.solvator.componentchat.newim.model.viewmodel.NewConversationViewModel
import com.solvator.componentchat.newim.presenter.NewConversationPresenter
import com.solvator.componentchat.newim.ui.adpter.FollowingAdapter
import com.solvator.componentchat.widget.IMSideBar
import com.solvator.componentchat.widget.RecentContactHead
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

class NewConversationFragment : MFragment<NewConversationPresenter, ChatFollowmeFragmentNewConversationBinding>(), NewConversationPresenter.View {

    /**
     * Comes from the activity, so every fragment that asks for the same key gets the same
     * instance. Its type picks the click behaviour and its content is the message to forward or
     * share.
     */
    private var conversationViewModel: NewConversationViewModel? = null
    /**
     * Scoped to this fragment and used only to send image shares from the confirm dialog.
     */
    private var messageViewModel: MessageViewModel? = null
    private var recentContactHead: RecentContactHead? = null
    /**
     * Kept in a field because the side-bar listener and the scroll listener need it at event time.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Starts empty; getContactResult swaps in the real rows.
     */
    private var followingAdapter = FollowingAdapter(ArrayList())

    companion object {
        fun newInstance(): NewConversationFragment {
            return NewConversationFragment()
        }
    }


    override fun initData() {
        // The activity scope and the fixed key let this fragment read the type and content that
        // the host activity stored.
        conversationViewModel = ViewModelProviders.of(
            requireActivity()
        )
            .get("/chat/new_conversation", NewConversationViewModel::class.java)
        messageViewModel = ViewModelProviders.of(this).get(MessageViewModel::class.java)

        recentContactHead = RecentContactHead(context).apply {
            bindViewModel(1, conversationViewModel)
        }

        // The listeners read layoutManager and the adapter only when an event fires, so
        // registering them before those are set up works. If binding is still null, every ?. call
        // here is silently skipped.
        setupListeners()

        binding?.rvFollowing?.setHasFixedSize(true)
        (binding?.rvFollowing?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding?.rvFollowing?.adapter = followingAdapter
        layoutManager = LinearLayoutManager(context)
        binding?.rvFollowing?.layoutManager = layoutManager

        // The header takes adapter position 0, so data index i is shown at adapter position i+1.
        // getPositionForLetter and getSectionLetter both depend on this offset.
        recentContactHead?.let {
            followingAdapter.addHeaderView(it)
        }

        followingAdapter.setEmptyView(R.layout.layout_new_conversation_empty_view)

        // The click position is used directly as an index into followingAdapter.data.
        followingAdapter.setOnItemClickListener { _, _, position ->
            when (conversationViewModel?.type) {
                // Opens a single chat with the tapped contact. Rows that are not contacts, such as
                // section titles, do nothing.
                1 -> {
                    val item = followingAdapter.data[position]
                    if (item is ContactDataModel) {
                        ActivityRouterHelper.openChatWithContext(Conversation(Conversation.ConversationType.Single, item.userId), activityInstance)
                    }
                }

                // Forwards without confirmation and closes the host activity. If there is no
                // content, or the row is not a contact, nothing happens.
                2 -> {
                    val messageContent = conversationViewModel?.content
                    if (messageContent != null) {
                        val item = followingAdapter.data[position]
                        val contactBean = item as? ContactDataModel ?: return@setOnItemClickListener
                        val message = Message()
                        message.conversation = Conversation(Conversation.ConversationType.Single, contactBean?.userId)
                        message.content = messageContent
                        ChatManagerHolder.sendForwardTip(message)
                        activityInstance.finish()
                    }
                }

                // Unlike type 2, missing content shows a failure message. Otherwise the share
                // waits for the user to confirm in the dialog.
                3 -> {
                    val messageContent = conversationViewModel?.content
                    if (messageContent == null) {
                        showMessage(ResUtils.getString(R.string.op_fail))
                        return@setOnItemClickListener
                    }
                    val item = followingAdapter.data[position]
                    showConfirmDialog(item as? ContactDataModel ?: return@setOnItemClickListener)
                }
            }
        }
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.chat_followme_fragment_new_conversation
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun getContactResult(it: List<MultiItemEntity>) {
        followingAdapter.data.clear()
        // The unchecked cast needs the presenter's list to be mutable, because the adapter takes
        // it over as its data.
        followingAdapter.setNewInstance(it as MutableList<MultiItemEntity>)
        followingAdapter.notifyDataSetChanged()
    }

    override fun loadData() {
        presenter.loadContacts()
    }

    /**
     * Both presenter calls get the same raw entity list. Their results arrive separately through
     * onSortResult and getContactResult.
     */
    override fun onContactDataResult(it: List<ContactEntity>) {
        presenter.sortContacts(it)
        presenter.queryContacts(it)
    }

    override fun onSortResult(list: List<SideBarDataModel>) {
        // With no sections the side bar is hidden, not shown blank.
        if (list.isEmpty()) {
            binding?.sideBar?.visibility = View.GONE
        } else {
            binding?.sideBar?.visibility = View.VISIBLE
            binding?.sideBar?.setSortsLabel(list)
        }
    }

    private fun setupListeners() {
        binding?.sideBar?.setOnTouchingLetterChangedListener(object :
            IMSideBar.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(letter: String?) {
                if (!TextUtils.isEmpty(letter)) {
                    // Only the first character is matched. -1 means no section title matched, so
                    // the list stays where it is.
                    val position = getPositionForLetter(letter!![0].toString())

                    if (position != -1) {
                        layoutManager?.scrollToPositionWithOffset(position, 0)
                    }
                }
            }

        })

        binding?.rvFollowing?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Each time the scroll state changes, the side bar's highlight follows the first
            // visible row.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                val firstVisiblePosition =
                    layoutManager?.findFirstVisibleItemPosition()

                // Position 0 is the header, so no letter applies. An empty list gives -1, which
                // goes to the else branch, where getSectionLetter returns null.
                if (firstVisiblePosition == 0) {
                    binding?.sideBar?.clearSelection()
                } else {
                    binding?.sideBar?.selectByLetter(
                        getSectionLetter(
                            firstVisiblePosition!!
                        )
                    )
                }
            }
        })
    }

    /**
     * Finds the section-title row (itemType 2) whose text equals s. For example, a title "B" at
     * data index 3 gives adapter position 4.
     */
    private fun getPositionForLetter(s: String): Int {
        val sideBars = followingAdapter.data
        val titleBar =
            sideBars.firstOrNull { entity ->
                entity is FollowingTitleDataModel && entity.itemType == 2 && entity.text == s
            }

        // +1 skips the header view in front of the data items
        return if (titleBar != null) followingAdapter.data.indexOf(titleBar) + 1 else -1
    }

    /**
     * Reverse of getPositionForLetter: adapter position p reads data[p-1]. For example, position 5
     * reads data index 4. Only contact rows give a letter, so a title row or the header gives
     * null.
     */
    private fun getSectionLetter(position: Int): String? {
        var letter: String? = null
        if (followingAdapter.data.isNotEmpty() && position >= 1 && followingAdapter.itemCount > position - 1) {
            val bean = followingAdapter.data[position - 1]
            if (bean is ContactDataModel) {
                val sortKey = bean.sortKey

                // sort keys starting with '[' belong to the "#" section
                letter = when (val char = sortKey[0]) {
                    '[' -> "#"
                    else -> "$char"
                }
            }
        }

        return letter
    }


    /**
     * The dialog previews the recipient's name, the recipient's avatar and a digest of the
     * content. The progress bar is hidden because nothing is sending yet.
     */
    private fun showConfirmDialog(dataModel: ContactDataModel?) {
        val inflater = LayoutInflater.from(context)
        val binding: ChatFollowmeDialogChatContactBinding? =
            DataBindingUtil.inflate(inflater, R.layout.chat_followme_dialog_chat_contact,
                null, false)

        binding?.userNameText?.text = dataModel?.displayText
        binding?.userIcon?.let {
            loadAvatarWithSize(
                it, dataModel?.portrait, context
            )
        }
        binding?.contentText?.text = conversationViewModel?.content?.digest(null)
        binding?.progressBar?.visibility = View.GONE


        CustomPromptDialog.Builder(context)
            .setTitleDividerLineVisiable(false)
            .setContentView(binding?.root)
            .setNegativeButton(ResUtils.getString(R.string.cancel)) { dialog, which ->
                dialog.dismiss()
            }
            .setPositiveButton(
                ResUtils.getString(R.string.confirm)
            ) { dialog, which ->
                dialog.dismiss()

                // The message is built for both branches, but the image branch uses only its
                // conversation and sends the image from the decoded local path.
                val message = Message()
                message.conversation = Conversation(Conversation.ConversationType.Single, dataModel?.userId)
                message.content = conversationViewModel?.content
                // An image share with a local path goes through messageViewModel, and success is
                // toasted right after the call, without waiting for a result. Any other share
                // sends a tip and posts ShareSuccess(true) on EventBus. Both branches then finish
                // the host.
                if (!TextUtils.isEmpty((conversationViewModel?.content as? FMImageMessageContent)?.localPath)) {
                    messageViewModel?.sendImageMessage(message.conversation,
                        Uri.parse(
                            Uri.decode(
                                (conversationViewModel?.content as? FMImageMessageContent)
                                    ?.localPath
                            )
                        ))
                    ToastUtils.show(ResUtils.getString(R.string.share_success))
                    context.finish()
                } else {
                    ChatManagerHolder.sendShareSuccessTip(message)
                    EventBus.getDefault()
                        .post(ShareSuccess(true))
                    context.finish()
                }
            }
            .setPositiveButtonTextColor(
                ResUtils.getColor(R.color.color_ff6200)
            )
            .create().show()
    }
}
