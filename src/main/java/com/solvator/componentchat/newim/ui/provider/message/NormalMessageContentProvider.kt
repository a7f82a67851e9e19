/*
 * Binds the shared parts of an ordinary chat message row: sender avatar with certification badge,
 * a coloured sender name in groups, and the sending or error indicator. The message body itself
 * comes from the subclass send and receive layouts. onCreateViewHolder wraps the subclass layout
 * in a send or receive container chosen from the view type. The bind hooks convertTime and
 * convertExtras then fill the container views and, when the model is flagged, flash the row.
 * Avatar taps and long taps are registered in init and routed to overridable handlers.
 */
package com.solvator.componentchat.newim.ui.provider.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.LayoutRes

import cn.wildfirechat.message.Message
import cn.wildfirechat.message.core.MessageDirection
import cn.wildfirechat.message.core.MessageStatus
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.remote.ChatManager

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.im.ChatManagerHolder
import com.solvator.basiclib.im.ImHelper
import com.solvator.basiclib.widget.imageview.AvatarViewPlus
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.model.datamodel.UiMessageDataModel
import com.solvator.componentchat.newim.ui.adpter.MessageContentAdapter

abstract class NormalMessageContentProvider : MessageContentProvider() {

    companion object {
        /**
         * Palette for group sender names; setNameColor picks an entry from a hash, so the same
         * name, sender and group keep the same colour on every rebind.
         */
        val colors = arrayOf(
            R.color.color_cc4b3d,
            R.color.color_f57649,
            R.color.color_e5a733,
            R.color.color_45996f,
            R.color.app_color_link,
            R.color.color_73479e
        )
    }

    init {
        // Registering the avatar id makes the adapter deliver its taps and long taps to
        // onChildClick and onChildLongClick below; without it the avatar handlers never run.
        addChildClickViewIds(R.id.iv_avatar)
        addChildLongClickViewIds(R.id.iv_avatar)
    }

    /**
     * The alpha runs from 0.4 to 0.2 at 500 ms per pass, and repeatCount 2 gives three passes,
     * about 1.5 s. When it ends, the background is cleared and highlight is reset, so a later
     * rebind of the same model does not flash again.
     */
    private fun highlightItem(itemView: View?, uiMessage: UiMessageDataModel) {
        if (itemView != null) {
            val alphaAnimation = AlphaAnimation(0.4f, 0.2f)
            itemView.setBackgroundColor(ResUtils.getColor(R.color.colorPrimary))
            alphaAnimation.repeatCount = 2
            alphaAnimation.duration = 500
            alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    itemView.background = null
                    uiMessage.highlight = false
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            itemView.startAnimation(alphaAnimation)
        }
    }

    /**
     * Not used for inflation here; onCreateViewHolder takes its layouts from getSendLayoutId and
     * getReceiveLayoutId instead.
     */
    override val layoutId: Int
        get() = 0

    /**
     * Each view is looked up with getViewOrNull, so layouts that lack one just skip it. The badge
     * and portrait come from user info read with refresh set to true, and a missing portrait
     * becomes an empty URL. The send status is updated last, whatever the conversation type.
     */
    private fun bindSenderViews(helper: BaseViewHolder, uiMessage: UiMessageDataModel) {
        // 头像
        val iv_avatar = helper.getViewOrNull<AvatarViewPlus>(R.id.iv_avatar)

        val iv_tag = helper.getViewOrNull<ImageView>(R.id.iv_tag)

        // 昵称
        val nameTextView = helper.getViewOrNull<TextView>(R.id.nameTextView)
        val progressBar = helper.getViewOrNull<ProgressBar>(R.id.progressBar)
        // 发送状态
        val iv_error = helper.getViewOrNull<View>(R.id.iv_error)

        if (iv_avatar != null) {
            val defaultChatManager = ChatManagerHolder.chatManager
            val userInfo = defaultChatManager?.getUserInfo(uiMessage.message.sender, true)
            val badgeDrawable = ImHelper.getCertificationBadge(userInfo)
            iv_tag?.apply {
                setImageDrawable(badgeDrawable?.second)
            }
            iv_tag?.setVisibleOrGone(badgeDrawable != null)
            val url = userInfo?.portrait ?: ""
            iv_avatar.setAvatarUrl(url)
        }

        val message = uiMessage.message
        if (message != null) {
            val conversation = message.conversation
            if (conversation != null) {
                // Single chats hide the name, group chats delegate to showSenderName, and other
                // types leave the name view untouched.
                when (conversation.type) {
                    Conversation.ConversationType.Single -> nameTextView?.visibility = View.GONE
                    Conversation.ConversationType.Group -> showSenderName(
                        conversation,
                        message,
                        message.sender, nameTextView
                    )

                    else -> {
                    }
                }

            }
        }
        updateSendStatus(helper, uiMessage, progressBar, iv_error)
    }

    /**
     * The name comes from ChatManagerHolder and falls back to an empty string, and the sender id
     * is stored in the view's tag.
     */
    private fun showSenderName(
        conversation: Conversation,
        message: Message,
        sender: String,
        nameTextView: TextView?
    ) {

        val userSetting = ChatManager.Instance().getUserSetting(5, conversation.target)

        // bindSenderViews calls this only for group conversations, so the first clause holds and
        // the message direction alone decides whether the name shows.
        if ((conversation.type == Conversation.ConversationType.Group || "1" == userSetting) && message.direction != MessageDirection.Send) {
            nameTextView?.visibility = View.VISIBLE

            val memberInfo =
                ChatManagerHolder.getGroupMemberName(conversation.target, sender) ?: ""

            val displayName = memberInfo

            setNameColor(memberInfo, sender, conversation.target, nameTextView)

            nameTextView?.text = displayName
            nameTextView?.tag = sender
        } else {
            // 单聊不显示对方名称
            nameTextView?.visibility = View.GONE
        }


    }

    /**
     * XORs the hash codes of the name, sender and group target, takes the absolute value and
     * reduces it modulo the palette size; a combined value of 14 gives 14 % 6 = 2, the third
     * colour.
     */
    private fun setNameColor(
        displayName: String,
        sender: String,
        target: String,
        nameTextView: TextView?
    ) {
        nameTextView?.also {
            val index =
                kotlin.math.abs(displayName.hashCode() xor target.hashCode() xor sender.hashCode()) % colors.size
            nameTextView.setTextColor(ResUtils.getColor(colors[index]))
        }
    }

    /**
     * Opens the sender's trader detail page at tab 0 only when ImHelper.isPrivateChatAdmin accepts
     * the group and sender info; otherwise the tap does nothing.
     */
    open fun onAvatarClick(helper: BaseViewHolder, view: View, data: UiMessageDataModel) {
        val userInfo = ChatManager.Instance().getUserInfo(data.message.sender, false)
        val groupInfo =
            ChatManager.Instance().getGroupInfo(data.message.conversation.target, false)
        if (ImHelper.isPrivateChatAdmin(groupInfo, userInfo)) {
            ActivityRouterHelper.openTraderDetailByTab(context, ImHelper.extractFmUserId(data.message.sender), 0)
        }
    }

    /**
     * In group chats this adds the sender as a mention in the fragment's input. If the adapter is
     * not a MessageContentAdapter or has no fragment, nothing happens.
     */
    open fun onAvatarLongClick(helper: BaseViewHolder, view: View, data: UiMessageDataModel) {
        if (data.message?.conversation?.type == Conversation.ConversationType.Group) {
            (getAdapter() as? MessageContentAdapter)?.getFragment()
                ?.addMentionUser(ChatManager.Instance().getUserInfo(data.message.sender, false))
        }
    }

    /**
     * The spinner shows only while sending and the error icon only on failure; every other status
     * hides both. Received messages return before either view is touched, so their indicators keep
     * their earlier state.
     */
    open fun updateSendStatus(
        helper: BaseViewHolder,
        data: UiMessageDataModel,
        progressBar: ProgressBar?,
        iv_error: View?
    ) {
        val message = data.message
        if (message != null) {
            val status: MessageStatus = message.status
            val messageDirection = message.direction
            if (messageDirection == MessageDirection.Receive) {
                return
            }
            when (status) {
                MessageStatus.Sending -> {
                    progressBar?.visibility = View.VISIBLE
                    iv_error?.visibility = View.GONE
                }

                MessageStatus.Send_Failure -> {
                    progressBar?.visibility = View.GONE
                    iv_error?.visibility = View.VISIBLE
                }

                MessageStatus.Sent, MessageStatus.Readed -> {
                    progressBar?.visibility = View.GONE
                    iv_error?.visibility = View.GONE
                }

                else -> {
                    progressBar?.visibility = View.GONE
                    iv_error?.visibility = View.GONE
                }
            }
        }
    }

    private fun handleMessage(message: Message) {
    }

    override fun convertExtras(helper: BaseViewHolder, data: UiMessageDataModel) {
        super.convertExtras(helper, data)
        // highlightItem clears the flag when its animation ends, so only a freshly flagged model
        // starts a flash.
        if (data.highlight) {
            highlightItem(helper.itemView, data)
        }
    }


    override fun convertTime(helper: BaseViewHolder, data: UiMessageDataModel) {
        super.convertTime(helper, data)
        // Sender views are bound from the time hook, after the base time binding.
        bindSenderViews(helper, data)

    }

    override fun onChildLongClick(
        helper: BaseViewHolder,
        view: View,
        data: UiMessageDataModel,
        position: Int
    ): Boolean {
        // Returning true marks the avatar long press as consumed; other views get the base
        // handling and its result.
        return when (view.id) {
            R.id.iv_avatar -> {
                onAvatarLongClick(helper, view, data)
                true
            }

            else -> {
                super.onChildLongClick(helper, view, data, position)
            }
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: UiMessageDataModel,
        position: Int
    ) {
        // The base handling always runs first, and the avatar handler is added on top of it.
        super.onChildClick(helper, view, data, position)
        when (view.id) {
            R.id.iv_avatar -> {
                onAvatarClick(helper, view, data)
            }
        }

    }

    @LayoutRes
    abstract fun getSendLayoutId(): Int

    @LayoutRes
    abstract fun getReceiveLayoutId(): Int

    /**
     * A view type that gives zero when shifted right by 24 bits, such as 1031, gets the send
     * container; any other value gets the receive container. The holder wraps the whole container,
     * so id lookups reach both the container views and the content views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        var inflateView: View
        var contentView: View
        if (viewType shr 24 == 0) {
            inflateView = LayoutInflater.from(context)
                .inflate(R.layout.conversation_item_message_container_send, parent, false)
            var faceView: ViewGroup = inflateView.findViewById(R.id.contentFrameLayout)
            contentView = LayoutInflater.from(context).inflate(getSendLayoutId(), faceView, true)
        } else {
            inflateView = LayoutInflater.from(context)
                .inflate(R.layout.conversation_item_message_container_receive, parent, false)
            var faceView: ViewGroup = inflateView.findViewById(R.id.contentFrameLayout)
            contentView = LayoutInflater.from(context).inflate(getReceiveLayoutId(), faceView, true)
        }
        try {
            if (contentView is ImageView) {
                (contentView as ImageView).setImageDrawable(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return BaseViewHolder(inflateView)
    }


}
