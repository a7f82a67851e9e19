/*
 * Binds chat message rows for the adapter and handles their clicks and long-press menus. convert
 * hides rows with no message; otherwise it binds the time header, then the content a subclass
 * supplies, then extras. A click on the error icon resends the message, and a click on the content
 * frame goes to onContentClick. A long press builds a popup menu by reflection from
 * MessageMenuItem-annotated methods, then invokes the one the user picks. The shared view model is
 * set in onViewHolderCreated from the conversation fragment; until then every getViewModel call is
 * a no-op.
 */
package com.solvator.componentchat.newim.ui.provider.message

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import cn.wildfirechat.message.core.MessageDirection
import cn.wildfirechat.message.core.MessageStatus
import cn.wildfirechat.remote.ChatManager

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.annotation.MessageMenuItem
import com.solvator.componentchat.newim.config.Config
import com.solvator.componentchat.newim.model.datamodel.MessageMenuItemDataModel
import com.solvator.componentchat.newim.model.datamodel.UiMessageDataModel
import com.solvator.componentchat.newim.model.viewmodel.MessageViewModel
import com.solvator.componentchat.newim.ui.adpter.MessageContentAdapter
import com.solvator.componentchat.widget.MessageListPopupWindow

import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.net.URLEncoder

abstract class MessageContentProvider : BaseItemProvider<UiMessageDataModel>() {

    private var messageViewModel: MessageViewModel? = null

    init {
        // The adapter library dispatches onChildClick and onChildLongClick only for view ids
        // registered here, so a new clickable id must be added before its branch can run.
        addChildClickViewIds(R.id.iv_error, R.id.contentFrameLayout)
        addChildLongClickViewIds(R.id.contentFrameLayout)
    }

    protected open fun convertTime(helper: BaseViewHolder, uiMessage: UiMessageDataModel) {
        bindTimeText(helper, uiMessage)
    }

    protected open fun convertExtras(helper: BaseViewHolder, uiMessage: UiMessageDataModel) {
        onConvertExtras(helper, uiMessage)
    }

    abstract fun convertContent(helper: BaseViewHolder, uiMessage: UiMessageDataModel)

    private fun onConvertExtras(helper: BaseViewHolder, uiMessage: UiMessageDataModel) {
        // base implement
    }

    open fun getMenuItemTitle(context: Context?, tag: String?): Pair<String, Int> {
        // Any tag not listed gets a blank title, and showLongClickMenu drops blank titles, so a
        // new annotated menu method also needs a case here to appear.
        return when (tag) {
            "forward" -> {
                ResUtils.getString2(R.string.im_forward) to R.mipmap.im_forward
            }
            "reply" -> {
                ResUtils.getString2(R.string.reply) to R.mipmap.im_reply
            }
            "fav" -> {
                ResUtils.getString2(R.string.im_report_message) to R.mipmap.im_report
            }
            "recall" -> {
                ResUtils.getString2(R.string.im_recall) to R.mipmap.im_recall
            }
            "delete" -> {
                ResUtils.getString2(R.string.delete) to R.mipmap.im_delete
            }
            else -> {
                "" to 0
            }
        }
    }

    open fun getMenuItemSubtitle(context: Context?, tag: String?): String? {
        return ""
    }

    /**
     * Returning true removes the entry from the long-press menu; tags not listed, such as delete,
     * are never hidden by this base rule.
     */
    open fun isMenuItemHidden(uiMessage: UiMessageDataModel, tag: String?): Boolean {
        val message = uiMessage.message
        when (tag) {
            "recall" -> {
                if (message.status == MessageStatus.Sending || message.status == MessageStatus.Send_Failure) {
                    return true
                }
                val serverTime = ChatManager.Instance().serverDeltaTime
                val current = System.currentTimeMillis()
                // True for any message the current user did not send, so recall is offered only on
                // one's own outgoing messages.
                val isNotReceived = message.direction != MessageDirection.Send || message.sender != ChatManager.Instance().userId
                // serverDeltaTime is subtracted to move the message's serverTime onto the local
                // clock, and the limit is scaled to milliseconds and doubled. With a limit of 60,
                // a message sent 120000 ms or more ago loses its recall entry.
                val isExpired = current - (message.serverTime - serverTime) >= 2 * Config.RECALL_TIME_LIMIT * 1000
                return isNotReceived || isExpired
            }
            "reply" -> {
                val sending = message.status == MessageStatus.Sending || message.status == MessageStatus.Send_Failure
                if (sending) {
                    return true
                }
                val adapter = getAdapter() as? MessageContentAdapter
                // With no MessageContentAdapter or fragment the elvis returns false, so reply
                // stays shown; it is hidden only when the input view is not shown.
                return !(adapter?.conversationFragment?.isInputAudioShown ?: return false)
            }
            "fav" -> {
                // The inverse of the recall ownership check: fav is hidden on the user's own sent
                // messages and shown only on other senders' messages.
                return message.direction == MessageDirection.Send && message.sender == ChatManager.Instance().userId
            }
            "forward" -> {
                return message.status == MessageStatus.Sending || message.status == MessageStatus.Send_Failure
            }
        }
        return false
    }

    /**
     * Any exception in the three binding steps hides the row instead of crashing the list. Time
     * runs first so a subclass's content binding can override the header view if needed.
     */
    override fun convert(helper: BaseViewHolder, item: UiMessageDataModel) {
        try {
            if (item.message == null) {
                helper.itemView.visibility = View.GONE
                return
            } else {
                helper.itemView.visibility = View.VISIBLE
            }

            convertTime(helper, item)
            convertContent(helper, item)
            convertExtras(helper, item)
        } catch (e: Exception) {
            helper.itemView.visibility = View.GONE
            e.printStackTrace()
        }
    }

    /**
     * Menu entries are sorted ascending by priority: forward 2, reply 3, recall and fav 4, delete
     * 5. Reflection gives no fixed method order, so the order of recall and fav, which tie, is not
     * fixed.
     */
    @MessageMenuItem(priority = 4, tag = "recall")
    @SuppressLint("ResourceType", "NonConstantResourceId")
    open fun recallMessage(itemView: View?, message: UiMessageDataModel) {
        getViewModel()?.recallMessage(message.message)
    }

    @MessageMenuItem(priority = 5, tag = "delete", confirm = false)
    open fun deleteMessage(itemView: View?, message: UiMessageDataModel) {
        getViewModel()?.deleteMessage(message.message)
    }

    @MessageMenuItem(priority = 2, tag = "forward")
    open fun forwardMessage(itemView: View?, message: UiMessageDataModel) {
        val adapter = getAdapter() as? MessageContentAdapter
        adapter?.conversationFragment?.let {
            // Forwards only the message content, and only when the adapter has a conversation
            // fragment to supply the activity.
            ActivityRouterHelper.openNewConversationWithContent(it.getActivityInstance(), 2, message.message.content)
        }
    }

    @MessageMenuItem(priority = 3, tag = "reply")
    open fun replyMessage(itemView: View?, message: UiMessageDataModel) {
        val adapter = getAdapter() as? MessageContentAdapter
        adapter?.conversationFragment?.let {
            it.quoteMessage(message.message)
        }
    }

    @MessageMenuItem(priority = 4, tag = "fav", confirm = true)
    @Throws(UnsupportedEncodingException::class)
    open fun favoriteMessage(itemView: View?, message: UiMessageDataModel) {
        message.message?.let {
            // The content digest is URL-encoded as UTF-8 before it is embedded in the report URL;
            // a null content makes digest null.
            val url = URLEncoder.encode(it.content?.digest(it), "UTF-8")
            NormalWebActivity.openWebPageWithCode(
                UrlManager.getReportUrl(it.messageUid.toString(), UserManager.getUserId().toString(), url, it.messageUid.toString()),
                420000 + 2
            )
        }
    }

    // Collects declared methods of this class and every superclass up to MessageContentProvider.
    private fun collectMethodsInHierarchy(clazz: Class<*>): List<Method> {
        val methods = mutableListOf<Method>()
        try {
            if (MessageContentProvider::class.java.isAssignableFrom(clazz)) {
                methods.addAll(clazz.declaredMethods)
                // Recursion continues while the class is still a MessageContentProvider, so
                // MessageContentProvider's own annotated methods are included, and the walk ends
                // at its superclass. An override that repeats the annotation appears twice, once
                // per class. An unannotated override is still reached, because invoking the
                // superclass Method dispatches to the override.
                methods.addAll(collectMethodsInHierarchy(clazz.superclass))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return methods
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val adapter = getAdapter() as? MessageContentAdapter
        adapter?.conversationFragment?.let {
            // The view model is scoped to the fragment, so every provider and view holder in one
            // conversation shares the same MessageViewModel; repeated calls only reassign that
            // instance.
            setViewModel(ViewModelProviders.of(it).get(MessageViewModel::class.java))
        }
    }


    override fun onChildClick(helper: BaseViewHolder, view: View, data: UiMessageDataModel, position: Int) {
        super.onChildClick(helper, view, data, position)
        // Exceptions from resend or content-click handling are logged and swallowed so a tap
        // cannot crash the list.
        try {
            when (view.id) {
                R.id.iv_error -> {
                    resendMessage(data)
                }
                R.id.contentFrameLayout -> {
                    onContentClick(helper, view, data)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onChildLongClick(helper: BaseViewHolder, view: View, data: UiMessageDataModel, position: Int): Boolean {
        try {
            // Returning true consumes the long press; other registered ids return false so the
            // event is not consumed.
            return when (view.id) {
                R.id.contentFrameLayout -> {
                    LogUtils.e("fire-- normal provider --onChildLongClick ")
                    showLongClickMenu(helper, view, data)
                    true
                }
                else -> {
                    false
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    // Builds the long-press menu from the methods annotated with MessageMenuItem.
    protected fun showLongClickMenu(helper: BaseViewHolder, view: View, data: UiMessageDataModel) {
        // Each method collected here must take (View?, UiMessageDataModel), because the selector
        // invokes it with exactly those two arguments.
        val allMethods = collectMethodsInHierarchy(this::class.java)
            .filter { it.isAnnotationPresent(MessageMenuItem::class.java) }
        val menuItems = allMethods.map {
            val annotation = it.getAnnotation(MessageMenuItem::class.java)
            MessageMenuItemDataModel(annotation, it, getMenuItemTitle(context, annotation?.tag))
        }
        // Entries with a blank title or hidden for this message are removed before sorting, so no
        // popup appears when nothing remains.
        val filteredItems = menuItems.filter { it.menu.first.isNotBlank() && !isMenuItemHidden(data, it.annotation?.tag) }
        val sortedItems = filteredItems.sortedBy { it.annotation?.priority ?: 0 }

        if (sortedItems.isNotEmpty()) {
            val popupWindow = MessageListPopupWindow(context)
            popupWindow.updateData(sortedItems.map {
                it.menu
            }.toMutableList()).setSelector {
                // The selector index refers to sortedItems, which has the same order as the list
                // passed to updateData, so the tapped title runs its own method.
                sortedItems[it].method.invoke(this@MessageContentProvider, view, data)
            }.showAtView(view, data.message?.direction)
        }

    }

    protected open fun onContentClick(helper: BaseViewHolder, view: View, data: UiMessageDataModel) {
        // base implement.
    }

    open fun resendMessage(data: UiMessageDataModel) {
        val adapter = this.getAdapter()
        // When the failed message is the last item in the list, resendLastMessage is used; a
        // missing adapter or non-message last item falls through to resendMessage.
        if (adapter?.data?.lastOrNull().let {
                it is UiMessageDataModel && it.message?.messageId == data.message.messageId
            }) {
            getViewModel()?.resendLastMessage(data.message)
        } else {
            getViewModel()?.resendMessage(data.message)
        }
    }

    fun setViewModel(viewModel: MessageViewModel?) {
        messageViewModel = viewModel
    }

    fun getViewModel(): MessageViewModel? {
        return messageViewModel
    }

    protected fun getAdapterMode(): Int {
        // Providers used outside a MessageContentAdapter behave as in the adapter's default mode.
        val adapter = getAdapter() as? MessageContentAdapter ?: return MessageContentAdapter.defaultMode
        return adapter.mode
    }

    protected open fun bindTimeText(helper: BaseViewHolder, message: UiMessageDataModel) {
        val headerTimeView = helper.getViewOrNull<TextView>(R.id.timeTextView)
        var position = helper.layoutPosition

        if (message.message == null) {
            headerTimeView?.visibility = View.GONE
        }

        message.message?.let {
            val msgTime = it.serverTime
            if (position > 0) {
                val adapter = this.getAdapter() as? MessageContentAdapter
                // The header appears when this message is more than 60000 ms after the previous
                // row, for example 90000 ms after it. If the previous row has no message, the
                // current time is the baseline, so a past message's difference is not positive and
                // the header stays hidden.
                val lastMsgTime = (adapter?.getItem(position - 1) as? UiMessageDataModel)?.message?.serverTime ?: System.currentTimeMillis()
                if (msgTime - lastMsgTime > 60000L) {
                    headerTimeView?.visibility = View.VISIBLE
                    headerTimeView?.text = TimeUtils.formatShortTime(msgTime)
                } else {
                    headerTimeView?.visibility = View.GONE
                }
            } else {
                // The first row always shows its time, since there is no earlier message to
                // compare against.
                headerTimeView?.visibility = View.VISIBLE
                headerTimeView?.text = TimeUtils.formatShortTime(msgTime)
            }
        }
    }
}
