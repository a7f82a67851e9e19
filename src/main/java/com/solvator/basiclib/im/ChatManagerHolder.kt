/*
 * A process-wide singleton that wraps a nullable wildfirechat ChatManager to send and insert
 * messages and to resolve display names. Every SDK call goes through chatManager with safe calls,
 * so until it is assigned, sends and inserts do nothing and lookups return fallbacks. Each send
 * goes through sendMessage(Message, callback). That method forwards the SDK callbacks to the
 * caller, and on failure it also writes a local tip into the same conversation through
 * ChatErrorHelper and insertMessage. The toast helpers add toasts on top of that path. Exceptions
 * are caught and printed, so callers see null or empty results rather than throws.
 */
package com.solvator.basiclib.im

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.Toast

import cn.wildfirechat.message.Message
import cn.wildfirechat.message.MessageContent
import cn.wildfirechat.message.core.MessageStatus
import cn.wildfirechat.message.notification.TipNotificationContent
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.model.UserInfo
import cn.wildfirechat.remote.ChatManager
import cn.wildfirechat.remote.SendMessageCallback

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.utils.CustomToast
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.LogUtils

import kotlin.jvm.JvmField

object ChatManagerHolder {
    var retryCount = 0

    var pendingMessageIds = mutableListOf<Long>()

    /**
     * Must be assigned from outside before any send, insert or lookup does real work; while it is
     * null, these methods return null, "" or the given id.
     */
    @SuppressLint("StaticFieldLeak")
    @JvmField
    var chatManager: ChatManager? = null

    /**
     * Read from SPUtils once, when the object is first touched; a later change to the stored value
     * is not seen unless this field is reassigned.
     */
    var imPicSuffix=""
    init{
        imPicSuffix=SPUtils.getInstance().getString("im_pic_suffix","")
    }
    /**
     * 插入消息到数据库，友好处理异常
     */
    @JvmOverloads
    fun insertMessage(
        conversation: Conversation?,
        content: MessageContent,
        sendStatus: MessageStatus = MessageStatus.Sent,
        notify: Boolean = true
    ): Message? = try {
        // The sender is always the current user and the timestamp is local wall-clock time. The
        // result is null when chatManager is null or the insert throws.
        chatManager?.insertMessage(
            conversation,
            chatManager?.userId,
            content,
            sendStatus,
            notify,  //是否通知
            System.currentTimeMillis()
        )
    }catch (e:Exception){
        e.printStackTrace()
        null
    }

    /**
     * 发送消息
     */
    fun sendMessage(message: Message?, sendMessageCallback: SendMessageCallback? = null) {
        try {
            // The wrapper is passed even when the caller's callback is null, so a failed send
            // still produces an error tip.
            chatManager?.sendMessage(message, object : SendMessageCallback {
                override fun onPrepare(messageId: Long, timestamp: Long) {
                    sendMessageCallback?.onPrepare(
                        messageId,
                        timestamp
                    )
                }

                override fun onSuccess(messageUid: Long, timestamp: Long) {
                    sendMessageCallback?.onSuccess(
                        messageUid,
                        timestamp
                    )
                }

                override fun onFail(errorCode: Int) {
                    sendMessageCallback?.onFail(
                        errorCode
                    )
                    // Runs after the caller's onFail, so the caller is notified before the tip row
                    // is inserted.
                    showErrorTip(errorCode, message)
                }
            })
        }catch (e:Exception){
            e.printStackTrace()
            // Logs are flushed so the failure gets persisted even though the exception is
            // swallowed.
            FMLoggerWrap.flush()
        }
    }


    /**
     * 发送消息
     */
    fun sendMessageWithToasts(
        message: Message?,
        preString: String? = "",
        successString: String? = "",
        failedString: String? = ""
    ) {
        // Shown right away, before the send result is known, whatever the outcome.
        if (!preString.isNullOrBlank()) {
            CustomToast.showToast(preString, Toast.LENGTH_SHORT)
        }
        sendMessage(message,object : SendMessageCallback {
            override fun onPrepare(messageId: Long, savedTime: Long) {

            }

            override fun onSuccess(messageUid: Long, timestamp: Long) {
                if (!successString.isNullOrBlank()) {
                    // The toast is attached to whatever activity is on top when the SDK calls
                    // back, not to the one that started the send.
                    CustomToastUtils.showCustomShortView(ActivityUtils.getTopActivity(),successString)
                }
            }

            override fun onFail(errorCode: Int) {
                if (!failedString.isNullOrBlank()) {
                    CustomToastUtils.showCustomShortView(ActivityUtils.getTopActivity(),failedString)
                }
            }
        })
    }

    /**
     * 在会话 conversation 中发送 content
     */
    fun sendMessage(conversation: Conversation?, content: MessageContent, sendMessageCallback: SendMessageCallback? = null) {
        // Only conversation and content are set; every other Message field keeps its default.
        val message = Message()
        message.conversation = conversation
        message.content = content
        sendMessage(message, sendMessageCallback)
    }

    /**
     * 转发消息（同 sendForwardTip）
     */
    fun forwardMessage(message: Message?) {
        // Shows the forward tip toast before sending and no toast on success or failure.
        sendForwardTip(message)
    }

    fun sendForwardTip(message: Message?) {
        sendMessageWithToasts(message,ResUtils.getString2(R.string.chat_followme_forward_tip))
    }

    fun sendShareSuccessTip(message: Message?) {
        // Only a success toast; nothing is shown before the send or on failure.
        sendMessageWithToasts(message, successString = ResUtils.getString2(R.string.share_success))
    }

    // 根据错误码在会话中插入对应的提示消息
    private fun showErrorTip(errorCode: Int, message: Message?) {
        try {
            LogUtils.e("fire--ChatManagerHolder--handleErrorCode=== $errorCode")
            val str = ChatErrorHelper.getErrorMessage(errorCode)

            // Blank means a code of zero or below had no mapping, so no tip row is written.
            if (str.isNotBlank()) {
                val notificationContent = TipNotificationContent().apply {
                    // 设置通知内容
                    tip = str
                    // The numeric code is stored as text beside the tip, so the tip can be linked
                    // back to the code that caused it.
                    extra = "$errorCode"
                }
                // 消息提示写入数据库
                insertMessage(message?.conversation, notificationContent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取用户显示名称
     */
    fun getFriendDisplayName(userInfo: UserInfo?): String? {
        // Priority is friendAlias, then displayName unless it equals the placeholder "用户", then
        // uid. A null userInfo or a thrown exception gives "".
        return try {
            if (userInfo == null) {
                ""
            } else {
                if (!TextUtils.isEmpty(userInfo.friendAlias)) {
                    userInfo.friendAlias
                } else if (!TextUtils.isEmpty(userInfo.displayName) && userInfo.displayName != "用户") {
                    userInfo.displayName
                } else {
                    userInfo.uid
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getUserDisplayName(userId: String?): String? {
        return try {
            // With a null chatManager the lookup yields null, so the result is "".
            getFriendDisplayName(chatManager?.getUserInfo(userId, true))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 获取群成员显示名称
     */
    fun getGroupMemberName(groupId: String?, memberId: String): String? {
        return try {
            // Priority is groupAlias, friendAlias, displayName (skipping "用户"), then memberId. A
            // null lookup also falls back to memberId, but an exception gives "".
            val userInfo = chatManager?.getUserInfo(memberId, groupId, true)
            if (userInfo == null) {
                memberId
            } else {
                if (!TextUtils.isEmpty(userInfo.groupAlias)) {
                    userInfo.groupAlias
                } else if (!TextUtils.isEmpty(userInfo.friendAlias)) {
                    userInfo.friendAlias
                } else if (!TextUtils.isEmpty(userInfo.displayName) && userInfo.displayName != "用户") {
                    userInfo.displayName
                } else {
                    memberId
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 获取群成员显示名称
     */
    fun getDisplayAlias(userInfo: UserInfo): String? {
        // Same priority as getGroupMemberName, applied to a UserInfo the caller already has, with
        // uid as the last fallback.
        return try {
            if (!TextUtils.isEmpty(userInfo.groupAlias)) {
                userInfo.groupAlias
            } else if (!TextUtils.isEmpty(userInfo.friendAlias)) {
                userInfo.friendAlias
            } else if (!TextUtils.isEmpty(userInfo.displayName) && userInfo.displayName != "用户") {
                userInfo.displayName
            } else {
                userInfo.uid
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
