package com.solvator.componentchat.newim.config

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.remote.ChatManager
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.im.ChatManagerHolder
import com.solvator.componentchat.newim.model.viewmodel.ConversationListViewModel

/**
 * IM UI kit: starts the IM client once in the main process and holds the ViewModels that live as
 * long as the app (conversation state shared by the chat screens).
 */
class WfcUIKit private constructor() {

    private var application: Application? = null

    /**
     * The message list's conversations, followed app-wide so that the chat tab's unread badge follows them while
     * no message list is open.
     */
    private var unreadConversations: ConversationListViewModel? = null

    companion object {
        private var wfcUIKit: WfcUIKit? = null

        /**
         * App-wide ViewModels; created by init.
         */
        private var viewModelProvider: ViewModelProvider? = null

        @JvmStatic
        fun getWfcUIKit(): WfcUIKit {
            if (wfcUIKit == null) {
                wfcUIKit = WfcUIKit()
            }
            return wfcUIKit!!
        }

        /**
         * Returns the app-wide instance of [modelClass], the same one on every call. Only valid
         * after init.
         */
        @JvmStatic
        fun <T : ViewModel> getAppScopeViewModel(modelClass: Class<T>): T {
            return viewModelProvider!!.get(modelClass)
        }

        @JvmStatic
        fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
            return getAppScopeViewModel(modelClass)
        }
    }

    /**
     * Starts the IM client and, when the IM id and token of a previous login are saved, connects
     * with them. Without them the connection is made by the IM login after the user logs in.
     */
    fun init(application: Application) {
        this.application = application
        ChatManager.init(application, Config.imServerHost())
        ChatManagerHolder.chatManager = ChatManager.Instance()

        viewModelProvider = ViewModelProvider(
            ViewModelStore(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )

        unreadConversations = ConversationListViewModel(
            listOf(Conversation.ConversationType.Single, Conversation.ConversationType.Group), listOf(0))

        val id = SPUtils.getInstance().getString("im_wildfirechat_id", "")
        val token = SPUtils.getInstance().getString("im_wildfirechat_token", "")
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(token)) {
            ChatManagerHolder.chatManager?.connect(id, token)
        }
    }
}
